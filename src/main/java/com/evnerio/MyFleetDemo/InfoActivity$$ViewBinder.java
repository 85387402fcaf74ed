/*
 * Connects an InfoActivity to its layout: bind finds three views by id, stores them in the
 * activity's fields, and gives the two row layouts click listeners that both forward to the
 * activity's onClick, while unbind sets those fields back to null. bind has to run after the
 * layout is inflated, because findRequiredView needs the views to exist in source.
 */
package com.evnerio.MyFleetDemo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.linearInfo, "field 'linearInfo' and method 'onClick'");
    target.linearInfo = finder.castView(view, R.id.linearInfo, "field 'linearInfo'");
    // The debouncing listener drops a tap that arrives while an earlier one is still pending.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLogout, "field 'linearLogout' and method 'onClick'");
    target.linearLogout = finder.castView(view, R.id.linearLogout, "field 'linearLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.linearInfo = null;
    target.linearLogout = null;
  }
}
