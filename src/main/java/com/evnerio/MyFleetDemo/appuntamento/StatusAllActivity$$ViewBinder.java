/*
 * Binds the header text, the appointment list and the "all" button of StatusAllActivity to its
 * fields. It routes clicks from the approved, rejected, in-progress, info and logout views to the
 * activity's single onClick. The three status buttons and the two rows get only listeners, not
 * fields, so unbind clears just the three stored references.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

/**
 * Writes the activity's protected fields directly, so it must live in the same package as
 * StatusAllActivity.
 */
public class StatusAllActivity$$ViewBinder<T extends StatusAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.listAppuntamento, "field 'listAppuntamento'");
    target.listAppuntamento = finder.castView(view, R.id.listAppuntamento, "field 'listAppuntamento'");
    view = finder.findRequiredView(source, R.id.btnAll, "field 'btnAll'");
    target.btnAll = finder.castView(view, R.id.btnAll, "field 'btnAll'");
    // Every click target uses a debouncing listener, so a rapid second tap does not open a second
    // screen; onClick distinguishes the views by id.
    view = finder.findRequiredView(source, R.id.btnApproved, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRejected, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnInProgress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the three fields assigned in bind are nulled; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.listAppuntamento = null;
    target.btnAll = null;
  }
}
