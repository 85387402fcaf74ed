/*
 * Wires a ProgrammataActivity to its layout. bind looks up the header text view and the program
 * table and stores them in the target's fields. It also gives the logout and info views debounced
 * click listeners that both forward to target.onClick. unbind clears only the two view fields.
 */
package com.evnerio.MyFleetDemo.programmata;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class ProgrammataActivity$$ViewBinder<T extends ProgrammataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so a layout missing
    // any of these views breaks at bind time.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.mainTableProgram, "field 'mainTableProgram'");
    target.mainTableProgram = finder.castView(view, R.id.mainTableProgram, "field 'mainTableProgram'");
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Click listeners stay attached to their views; only the field references are released here.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.mainTableProgram = null;
  }
}
