/*
 * Binds an ElencoRiparazioniActivity's list, no-data text and header to views found in the given
 * source. It also routes clicks on the info and logout areas to the activity's onClick through
 * debouncing listeners, which drop repeated taps. unbind clears only the three view fields.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class ElencoRiparazioniActivity$$ViewBinder<T extends ElencoRiparazioniActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the type of the field being assigned, so the listview view must be a
    // PullToRefreshListView for bind to succeed.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    // Both click areas are required views, so a layout lacking either one makes bind fail.
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.txtNoData = null;
    target.txtHeader = null;
  }
}
