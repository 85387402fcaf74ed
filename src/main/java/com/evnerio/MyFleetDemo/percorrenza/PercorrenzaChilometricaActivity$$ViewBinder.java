/*
 * Wires the kilometre-reading screen's views into the activity's fields and sends its three
 * clickable views to the activity's single onClick handler. bind must run after the layout is in
 * place, because each lookup searches source for the id and fails with the given description if
 * the id is absent. unbind clears the same thirteen fields afterwards.
 */
package com.evnerio.MyFleetDemo.percorrenza;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class PercorrenzaChilometricaActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.percorrenza.PercorrenzaChilometricaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. castView converts it to the field's
   * declared type, so a layout element of the wrong type shows up at bind time rather than on
   * first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtTarga, "field 'txtTarga'");
    target.txtTarga = finder.castView(view, R.id.txtTarga, "field 'txtTarga'");
    view = finder.findRequiredView(source, R.id.txtCliente, "field 'txtCliente'");
    target.txtCliente = finder.castView(view, R.id.txtCliente, "field 'txtCliente'");
    view = finder.findRequiredView(source, R.id.txtKM, "field 'txtKM'");
    target.txtKM = finder.castView(view, R.id.txtKM, "field 'txtKM'");
    view = finder.findRequiredView(source, R.id.txtDurata, "field 'txtDurata'");
    target.txtDurata = finder.castView(view, R.id.txtDurata, "field 'txtDurata'");
    view = finder.findRequiredView(source, R.id.txtKmUltimaRilevazione, "field 'txtKmUltimaRilevazione'");
    target.txtKmUltimaRilevazione = finder.castView(view, R.id.txtKmUltimaRilevazione, "field 'txtKmUltimaRilevazione'");
    view = finder.findRequiredView(source, R.id.txtDataInizioContratto, "field 'txtDataInizioContratto'");
    target.txtDataInizioContratto = finder.castView(view, R.id.txtDataInizioContratto, "field 'txtDataInizioContratto'");
    view = finder.findRequiredView(source, R.id.txtDataUltimaRilevazione, "field 'txtDataUltimaRilevazione'");
    target.txtDataUltimaRilevazione = finder.castView(view, R.id.txtDataUltimaRilevazione, "field 'txtDataUltimaRilevazione'");
    view = finder.findRequiredView(source, R.id.txtProiezione, "field 'txtProiezione'");
    target.txtProiezione = finder.castView(view, R.id.txtProiezione, "field 'txtProiezione'");
    view = finder.findRequiredView(source, R.id.txtEccedenza, "field 'txtEccedenza'");
    target.txtEccedenza = finder.castView(view, R.id.txtEccedenza, "field 'txtEccedenza'");
    view = finder.findRequiredView(source, R.id.editKm, "field 'editKm'");
    target.editKm = finder.castView(view, R.id.editKm, "field 'editKm'");
    // btnInvia is both a field and a click source, so its description names both roles. The
    // listener is attached to the same view object that was just assigned.
    view = finder.findRequiredView(source, R.id.btnInvia, "field 'btnInvia' and method 'onClick'");
    target.btnInvia = finder.castView(view, R.id.btnInvia, "field 'btnInvia'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the send button
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The maintable id is stored in the mainTableLayout field; the names differ, so search by id
    // when changing the layout.
    view = finder.findRequiredView(source, R.id.maintable, "field 'mainTableLayout'");
    target.mainTableLayout = finder.castView(view, R.id.maintable, "field 'mainTableLayout'");
    // linearInfo and linearLogout get only listeners and no field, so unbind has nothing to clear
    // for them.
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

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtTarga = null;
    target.txtCliente = null;
    target.txtKM = null;
    target.txtDurata = null;
    target.txtKmUltimaRilevazione = null;
    target.txtDataInizioContratto = null;
    target.txtDataUltimaRilevazione = null;
    target.txtProiezione = null;
    target.txtEccedenza = null;
    target.editKm = null;
    target.btnInvia = null;
    target.mainTableLayout = null;
  }
}
