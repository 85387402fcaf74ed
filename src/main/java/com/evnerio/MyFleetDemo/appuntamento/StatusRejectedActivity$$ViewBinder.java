/*
 * Connects the rejected-appointments screen's fields and click handling to its inflated layout.
 * bind looks up each view by id and assigns the header text, the list and the rejected button to
 * the activity's fields. The approved, in-progress, all, info and logout views get listeners that
 * forward to the activity's single onClick. unbind clears only the three fields, since the
 * clickable views are never stored on the activity.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class StatusRejectedActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.appuntamento.StatusRejectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, so a layout
    // without any of these views stops the screen from opening.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.listAppuntamento, "field 'listAppuntamento'");
    target.listAppuntamento = finder.castView(view, R.id.listAppuntamento, "field 'listAppuntamento'");
    view = finder.findRequiredView(source, R.id.btnRejected, "field 'btnRejected'");
    target.btnRejected = finder.castView(view, R.id.btnRejected, "field 'btnRejected'");
    view = finder.findRequiredView(source, R.id.btnApproved, "method 'onClick'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so double taps do not launch a target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnInProgress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtHeader = null;
    target.listAppuntamento = null;
    target.btnRejected = null;
  }
}
