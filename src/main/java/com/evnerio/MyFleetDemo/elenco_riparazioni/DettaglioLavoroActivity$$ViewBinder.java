/*
 * Shows the component descriptions recorded for one repair, chosen by the idriparazione extra of
 * the launching intent. The binder looks up the header text and the list in the given source and
 * stores them in the activity's fields. Clicks on the info and logout areas go to the activity's
 * onClick through debouncing listeners. The activity's fields must be bound before it reads them,
 * and unbind clears only the two view fields, not the listeners.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class DettaglioLavoroActivity$$ViewBinder<T extends DettaglioLavoroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The click targets are looked up as required views too, so bind fails when linearInfo or
    // linearLogout is missing instead of skipping the listener.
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
    target.txtHeader = null;
    target.listview = null;
  }
}
