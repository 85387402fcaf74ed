/*
 * Wires CentriServiziActivity to its inflated layout. bind looks up each required view by id and
 * casts it into the matching activity field, and it sends clicks on the search button and on the
 * two header areas to the activity's single onClick through ButterKnife's debouncing listener,
 * which drops rapid repeat clicks. unbind clears the five view fields again.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class CentriServiziActivity$$ViewBinder<T extends CentriServiziActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.seekText, "field 'seekText'");
    target.seekText = finder.castView(view, R.id.seekText, "field 'seekText'");
    view = finder.findRequiredView(source, R.id.kmSeek, "field 'kmSeek'");
    target.kmSeek = finder.castView(view, R.id.kmSeek, "field 'kmSeek'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // One lookup serves both the field and the listener, so the description names both for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.btnRicerca, "field 'btnRicerca' and method 'onClick'");
    target.btnRicerca = finder.castView(view, R.id.btnRicerca, "field 'btnRicerca'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linearInfo and linearLogout get only a listener and no field, so unbind has nothing to clear
    // for them.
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

  /**
   * Listeners set in bind stay on the views; only the field references are released here.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.seekText = null;
    target.kmSeek = null;
    target.listView = null;
    target.btnRicerca = null;
  }
}
