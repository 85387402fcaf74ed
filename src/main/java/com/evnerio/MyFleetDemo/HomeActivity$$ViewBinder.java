/*
 * Connects HomeActivity's views to its layout for Butter Knife. bind looks up the recycler view
 * and the header text view by id and stores them in the target's fields, then routes clicks on
 * both linearInfo and linearLogout to the one target.onClick method; unbind clears only the two
 * fields.
 */
package com.evnerio.MyFleetDemo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class HomeActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViewHome, "field 'recyclerViewHome'");
    target.recyclerViewHome = finder.castView(view, R.id.recyclerViewHome, "field 'recyclerViewHome'");
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    // DebouncingOnClickListener drops rapid repeat taps; both views share onClick, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The click listeners set in bind are left in place here.
   */
  @Override public void unbind(T target) {
    target.recyclerViewHome = null;
    target.txtHeader = null;
  }
}
