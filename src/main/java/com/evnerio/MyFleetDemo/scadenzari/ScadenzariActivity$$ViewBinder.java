/*
 * Binds the ScadenzariActivity layout to the activity's fields and click handler. Each view id is
 * looked up in source and cast into its field. The five clickable ids all route their clicks to
 * the activity's single onClick, which tells them apart by view id. bind must run before the
 * activity reads any of these fields, and unbind clears them afterwards.
 */
package com.evnerio.MyFleetDemo.scadenzari;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class ScadenzariActivity$$ViewBinder<T extends ScadenzariActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from source, and the quoted description goes
    // into the message. A layout lacking any of these ids therefore fails here, not later as a
    // null field.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtNominativo, "field 'txtNominativo'");
    target.txtNominativo = finder.castView(view, R.id.txtNominativo, "field 'txtNominativo'");
    view = finder.findRequiredView(source, R.id.btnPatente, "field 'btnPatente' and method 'onClick'");
    target.btnPatente = finder.castView(view, R.id.btnPatente, "field 'btnPatente'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // tab button starts only one load.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnRevisione, "field 'btnRevisione' and method 'onClick'");
    target.btnRevisione = finder.castView(view, R.id.btnRevisione, "field 'btnRevisione'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnInvia, "field 'btnInvia' and method 'onClick'");
    target.btnInvia = finder.castView(view, R.id.btnInvia, "field 'btnInvia'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editPatente, "field 'editPatente'");
    target.editPatente = finder.castView(view, R.id.editPatente, "field 'editPatente'");
    view = finder.findRequiredView(source, R.id.editRevisione, "field 'editRevisione'");
    target.editRevisione = finder.castView(view, R.id.editRevisione, "field 'editRevisione'");
    view = finder.findRequiredView(source, R.id.layoutPatente, "field 'layoutPatente'");
    target.layoutPatente = finder.castView(view, R.id.layoutPatente, "field 'layoutPatente'");
    view = finder.findRequiredView(source, R.id.layoutRevisione, "field 'layoutRevisione'");
    target.layoutRevisione = finder.castView(view, R.id.layoutRevisione, "field 'layoutRevisione'");
    // linearLogout and linearInfo get no field, only a click listener, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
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
   * Nulls only the nine bound fields; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtNominativo = null;
    target.btnPatente = null;
    target.btnRevisione = null;
    target.btnInvia = null;
    target.editPatente = null;
    target.editRevisione = null;
    target.layoutPatente = null;
    target.layoutRevisione = null;
  }
}
