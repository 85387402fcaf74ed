/*
 * Binds StatusApprovedActivity's layout views to its fields and its click handler through
 * ButterKnife's finder. bind looks up three views into fields and attaches debouncing listeners to
 * five others, all of which forward to the single target.onClick, which tells them apart by view
 * id; unbind clears only the three fields.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class StatusApprovedActivity$$ViewBinder<T extends StatusApprovedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the given field description when the id is
    // missing from the layout, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.listAppuntamento, "field 'listAppuntamento'");
    target.listAppuntamento = finder.castView(view, R.id.listAppuntamento, "field 'listAppuntamento'");
    view = finder.findRequiredView(source, R.id.btnApproved, "field 'btnApproved'");
    target.btnApproved = finder.castView(view, R.id.btnApproved, "field 'btnApproved'");
    // These five views get no field; they are looked up only to attach a listener, and each
    // listener passes on the clicked view so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.btnInProgress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRejected, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the three field references so the target stops holding those views; the listeners
   * attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.listAppuntamento = null;
    target.btnApproved = null;
  }
}
