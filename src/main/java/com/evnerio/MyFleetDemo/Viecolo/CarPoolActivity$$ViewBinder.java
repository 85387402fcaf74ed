/*
 * Binds CarPoolActivity's views with ButterKnife. It looks up the header text and the car-pool
 * table by id and stores them in the target's fields. It then attaches debounced click listeners
 * to the logout, info and car-pool button views, and all three forward to the target's single
 * onClick. unbind clears only the two fields and leaves the listeners on the views.
 */
package com.evnerio.MyFleetDemo.Viecolo;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class CarPoolActivity$$ViewBinder<T extends CarPoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted description, when the id is absent, so every one
    // of these five ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.tableCarPool, "field 'tableCarPool'");
    target.tableCarPool = finder.castView(view, R.id.tableCarPool, "field 'tableCarPool'");
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCarPool, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.tableCarPool = null;
  }
}
