/*
 * Binds MulteRinotificateActivity's header text and row container, and routes taps on the info and
 * logout views to its onClick. Those two views are looked up only to attach the listener and are
 * stored in no field, so unbind clears just the two stored fields.
 */
package com.evnerio.MyFleetDemo.multe_rinotificate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class MulteRinotificateActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.multe_rinotificate.MulteRinotificateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.layoutParent, "field 'layoutParent'");
    target.layoutParent = finder.castView(view, R.id.layoutParent, "field 'layoutParent'");
    // The description names only the method, so a missing view reports that onClick could not be
    // bound.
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
    target.layoutParent = null;
  }
}
