/*
 * Connects the claim-details layout to a DatiSinistroActivity. bind looks up ten views by id in
 * the given source, casts each one to its field's type and stores it on the target. It also
 * attaches click listeners to seven views, and every one of them forwards to the target's single
 * onClick. unbind later clears the ten view fields, but it leaves the listeners on the views.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

/**
 * The binder is typed on T, so it serves DatiSinistroActivity and any subclass of it. The finder
 * resolves each id inside source.
 */
public class DatiSinistroActivity$$ViewBinder<T extends DatiSinistroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and its description string names the field in
    // that error. A layout that lacks any of these ids therefore fails here, at bind time.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.btnDatiSinistro, "field 'btnDatiSinistro'");
    target.btnDatiSinistro = finder.castView(view, R.id.btnDatiSinistro, "field 'btnDatiSinistro'");
    view = finder.findRequiredView(source, R.id.editDate, "field 'editDate'");
    target.editDate = finder.castView(view, R.id.editDate, "field 'editDate'");
    view = finder.findRequiredView(source, R.id.editTime, "field 'editTime'");
    target.editTime = finder.castView(view, R.id.editTime, "field 'editTime'");
    view = finder.findRequiredView(source, R.id.editCitta, "field 'editCitta'");
    target.editCitta = finder.castView(view, R.id.editCitta, "field 'editCitta'");
    view = finder.findRequiredView(source, R.id.editIndirizzo, "field 'editIndirizzo'");
    target.editIndirizzo = finder.castView(view, R.id.editIndirizzo, "field 'editIndirizzo'");
    view = finder.findRequiredView(source, R.id.editProvincia, "field 'editProvincia'");
    target.editProvincia = finder.castView(view, R.id.editProvincia, "field 'editProvincia'");
    view = finder.findRequiredView(source, R.id.editTarga, "field 'editTarga'");
    target.editTarga = finder.castView(view, R.id.editTarga, "field 'editTarga'");
    view = finder.findRequiredView(source, R.id.editModello, "field 'editModello'");
    target.editModello = finder.castView(view, R.id.editModello, "field 'editModello'");
    // btnInvia both fills a field and gets a listener, so its lookup text names the field and the
    // method. The view is kept in the local so the listener can be attached.
    view = finder.findRequiredView(source, R.id.btnInvia, "field 'btnInvia' and method 'onClick'");
    target.btnInvia = finder.castView(view, R.id.btnInvia, "field 'btnInvia'");
    // Each DebouncingOnClickListener filters rapid repeat taps before calling doClick. doClick
    // passes on the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views are looked up only to attach listeners. No field keeps them, so
    // unbind does not touch them.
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
    view = finder.findRequiredView(source, R.id.btnDatiPersonali, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDatiTestimoni, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAllegati, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDatiControparte, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the ten fields that bind assigned; it does not detach any listener.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.btnDatiSinistro = null;
    target.editDate = null;
    target.editTime = null;
    target.editCitta = null;
    target.editIndirizzo = null;
    target.editProvincia = null;
    target.editTarga = null;
    target.editModello = null;
    target.btnInvia = null;
  }
}
