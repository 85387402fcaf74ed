/*
 * Connects the views of the witness-data layout to DatiTestimoniActivity. bind looks up each
 * required view by resource id in source, casts it to the type of the matching field and stores it
 * on the target. It also wires seven clickable views to the target's single onClick method. unbind
 * clears the same field references again. The activity gets this binding through
 * ButterKnife.bind(this) in its onCreate, so the fields are usable only after that call.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

/**
 * Generic over T so that any subclass of DatiTestimoniActivity can be bound by the same code; the
 * fields it writes are protected, which it can reach because it sits in the same package as the
 * activity.
 */
public class DatiTestimoniActivity$$ViewBinder<T extends DatiTestimoniActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object handed to ButterKnife.bind (here the activity itself) and finder resolves
   * ids against it. A missing id makes findRequiredView fail with the quoted description, so every
   * view listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the castView or
    // setOnClickListener call right after it.
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    // castView casts to the declared type of the field; a view of another class fails here with
    // the same field description.
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.btnDatiTestimoni, "field 'btnDatiTestimoni'");
    target.btnDatiTestimoni = finder.castView(view, R.id.btnDatiTestimoni, "field 'btnDatiTestimoni'");
    view = finder.findRequiredView(source, R.id.checkSi, "field 'checkSi'");
    target.checkSi = finder.castView(view, R.id.checkSi, "field 'checkSi'");
    view = finder.findRequiredView(source, R.id.checkNo, "field 'checkNo'");
    target.checkNo = finder.castView(view, R.id.checkNo, "field 'checkNo'");
    view = finder.findRequiredView(source, R.id.editNomeCognome, "field 'editNomeCognome'");
    target.editNomeCognome = finder.castView(view, R.id.editNomeCognome, "field 'editNomeCognome'");
    view = finder.findRequiredView(source, R.id.editCodFisc, "field 'editCodFisc'");
    target.editCodFisc = finder.castView(view, R.id.editCodFisc, "field 'editCodFisc'");
    view = finder.findRequiredView(source, R.id.editDataDi, "field 'editDataDi'");
    target.editDataDi = finder.castView(view, R.id.editDataDi, "field 'editDataDi'");
    view = finder.findRequiredView(source, R.id.editDatiCitta, "field 'editDatiCitta'");
    target.editDatiCitta = finder.castView(view, R.id.editDatiCitta, "field 'editDatiCitta'");
    view = finder.findRequiredView(source, R.id.editDatiIndirizzo, "field 'editDatiIndirizzo'");
    target.editDatiIndirizzo = finder.castView(view, R.id.editDatiIndirizzo, "field 'editDatiIndirizzo'");
    view = finder.findRequiredView(source, R.id.editDatiProvincia, "field 'editDatiProvincia'");
    target.editDatiProvincia = finder.castView(view, R.id.editDatiProvincia, "field 'editDatiProvincia'");
    view = finder.findRequiredView(source, R.id.editDatiCap, "field 'editDatiCap'");
    target.editDatiCap = finder.castView(view, R.id.editDatiCap, "field 'editDatiCap'");
    view = finder.findRequiredView(source, R.id.editDatiStato, "field 'editDatiStato'");
    target.editDatiStato = finder.castView(view, R.id.editDatiStato, "field 'editDatiStato'");
    view = finder.findRequiredView(source, R.id.editDatiTelefono, "field 'editDatiTelefono'");
    target.editDatiTelefono = finder.castView(view, R.id.editDatiTelefono, "field 'editDatiTelefono'");
    view = finder.findRequiredView(source, R.id.editDatiEmail, "field 'editDatiEmail'");
    target.editDatiEmail = finder.castView(view, R.id.editDatiEmail, "field 'editDatiEmail'");
    view = finder.findRequiredView(source, R.id.editNumeroDocumento, "field 'editNumeroDocumento'");
    target.editNumeroDocumento = finder.castView(view, R.id.editNumeroDocumento, "field 'editNumeroDocumento'");
    view = finder.findRequiredView(source, R.id.editTipoPatente, "field 'editTipoPatente'");
    target.editTipoPatente = finder.castView(view, R.id.editTipoPatente, "field 'editTipoPatente'");
    view = finder.findRequiredView(source, R.id.editValidaSinoAl, "field 'editValidaSinoAl'");
    target.editValidaSinoAl = finder.castView(view, R.id.editValidaSinoAl, "field 'editValidaSinoAl'");
    // Fields ending in 2 are a second set of the same inputs, looked up in the same order as the
    // first set.
    view = finder.findRequiredView(source, R.id.editNomeCognome2, "field 'editNomeCognome2'");
    target.editNomeCognome2 = finder.castView(view, R.id.editNomeCognome2, "field 'editNomeCognome2'");
    view = finder.findRequiredView(source, R.id.editCodFisc2, "field 'editCodFisc2'");
    target.editCodFisc2 = finder.castView(view, R.id.editCodFisc2, "field 'editCodFisc2'");
    view = finder.findRequiredView(source, R.id.editDataDi2, "field 'editDataDi2'");
    target.editDataDi2 = finder.castView(view, R.id.editDataDi2, "field 'editDataDi2'");
    view = finder.findRequiredView(source, R.id.editDatiCitta2, "field 'editDatiCitta2'");
    target.editDatiCitta2 = finder.castView(view, R.id.editDatiCitta2, "field 'editDatiCitta2'");
    view = finder.findRequiredView(source, R.id.editDatiIndirizzo2, "field 'editDatiIndirizzo2'");
    target.editDatiIndirizzo2 = finder.castView(view, R.id.editDatiIndirizzo2, "field 'editDatiIndirizzo2'");
    view = finder.findRequiredView(source, R.id.editDatiProvincia2, "field 'editDatiProvincia2'");
    target.editDatiProvincia2 = finder.castView(view, R.id.editDatiProvincia2, "field 'editDatiProvincia2'");
    view = finder.findRequiredView(source, R.id.editDatiCap2, "field 'editDatiCap2'");
    target.editDatiCap2 = finder.castView(view, R.id.editDatiCap2, "field 'editDatiCap2'");
    view = finder.findRequiredView(source, R.id.editDatiStato2, "field 'editDatiStato2'");
    target.editDatiStato2 = finder.castView(view, R.id.editDatiStato2, "field 'editDatiStato2'");
    view = finder.findRequiredView(source, R.id.editDatiTelefono2, "field 'editDatiTelefono2'");
    target.editDatiTelefono2 = finder.castView(view, R.id.editDatiTelefono2, "field 'editDatiTelefono2'");
    view = finder.findRequiredView(source, R.id.editDatiEmail2, "field 'editDatiEmail2'");
    target.editDatiEmail2 = finder.castView(view, R.id.editDatiEmail2, "field 'editDatiEmail2'");
    view = finder.findRequiredView(source, R.id.editNumeroDocumento2, "field 'editNumeroDocumento2'");
    target.editNumeroDocumento2 = finder.castView(view, R.id.editNumeroDocumento2, "field 'editNumeroDocumento2'");
    view = finder.findRequiredView(source, R.id.editTipoPatente2, "field 'editTipoPatente2'");
    target.editTipoPatente2 = finder.castView(view, R.id.editTipoPatente2, "field 'editTipoPatente2'");
    view = finder.findRequiredView(source, R.id.editValidaSinoAl2, "field 'editValidaSinoAl2'");
    target.editValidaSinoAl2 = finder.castView(view, R.id.editValidaSinoAl2, "field 'editValidaSinoAl2'");
    // btnInvia is both kept as a field and given a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.btnInvia, "field 'btnInvia' and method 'onClick'");
    target.btnInvia = finder.castView(view, R.id.btnInvia, "field 'btnInvia'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession after the first one,
    // so rapid taps on the same view reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The views from here on are bound for clicks only: no field keeps them. All of them call the
    // same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btnDatiSinistro, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnDatiPersonali, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnAllegati, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnDatiControparte, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views. Once this
   * has run, the target must not read these fields, since they are all null.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.btnDatiTestimoni = null;
    target.checkSi = null;
    target.checkNo = null;
    target.editNomeCognome = null;
    target.editCodFisc = null;
    target.editDataDi = null;
    target.editDatiCitta = null;
    target.editDatiIndirizzo = null;
    target.editDatiProvincia = null;
    target.editDatiCap = null;
    target.editDatiStato = null;
    target.editDatiTelefono = null;
    target.editDatiEmail = null;
    target.editNumeroDocumento = null;
    target.editTipoPatente = null;
    target.editValidaSinoAl = null;
    target.editNomeCognome2 = null;
    target.editCodFisc2 = null;
    target.editDataDi2 = null;
    target.editDatiCitta2 = null;
    target.editDatiIndirizzo2 = null;
    target.editDatiProvincia2 = null;
    target.editDatiCap2 = null;
    target.editDatiStato2 = null;
    target.editDatiTelefono2 = null;
    target.editDatiEmail2 = null;
    target.editNumeroDocumento2 = null;
    target.editTipoPatente2 = null;
    target.editValidaSinoAl2 = null;
    target.btnInvia = null;
  }
}
