/*
 * Wires the login screen's views for ButterKnife. bind looks up each view by id in source, fails
 * if a required view is missing, and casts it into the matching field of target. It routes clicks
 * on the remember-me box, the login button and the forgot-password text through debouncing
 * listeners to target.onClick. unbind clears the four fields.
 */
package com.evnerio.MyFleetDemo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editNome, "field 'editNome'");
    target.editNome = finder.castView(view, R.id.editNome, "field 'editNome'");
    view = finder.findRequiredView(source, R.id.editCogNome, "field 'editCogNome'");
    target.editCogNome = finder.castView(view, R.id.editCogNome, "field 'editCogNome'");
    view = finder.findRequiredView(source, R.id.editTarga, "field 'editTarga'");
    target.editTarga = finder.castView(view, R.id.editTarga, "field 'editTarga'");
    // This one view is both a bound field and a click source, so its description names both uses
    // for the error message.
    view = finder.findRequiredView(source, R.id.btnRememberMe, "field 'btnRememberMe' and method 'onClick'");
    target.btnRememberMe = finder.castView(view, R.id.btnRememberMe, "field 'btnRememberMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button and the forgot-password text have no field on the activity, so only a click
    // listener is attached to them.
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewForgotPassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.editNome = null;
    target.editCogNome = null;
    target.editTarga = null;
    target.btnRememberMe = null;
  }
}
