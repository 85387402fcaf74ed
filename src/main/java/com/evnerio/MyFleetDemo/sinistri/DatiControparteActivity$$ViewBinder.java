/*
 * Fills the activity's view fields and attaches its click handler by looking up resource ids under
 * source through the ButterKnife finder. bind works in pairs: findRequiredView locates the view
 * for an id, then castView assigns it to the matching target field as that field's type. Both
 * steps reuse one local variable. Seven ids get a debouncing click listener that passes the tapped
 * view to target.onClick, which tells them apart by id. btnInvia is the one id that is both stored
 * in a field and given a click handler. unbind nulls the 45 fields that bind set.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

/**
 * The bound on T lets bind and unbind write the activity's view fields directly, so those fields
 * cannot be private. Each field name and type used here must match a declaration in
 * DatiControparteActivity, or the two stop compiling together.
 */
public class DatiControparteActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.sinistri.DatiControparteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it. source is whatever the finder
   * searches. Every lookup here is required, so the first id missing from the layout stops binding
   * with an error instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reassigned for every id, so each lookup must be used by the castView or
    // setOnClickListener right after it, before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent under source. The quoted description goes into
    // that error so it names the field whose view is missing.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    // castView converts to the declared field type, a TextView here, inferred from the assignment.
    // A widget of another type under this id raises an error carrying the same description rather
    // than a bare ClassCastException later.
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.btnDatiControparte, "field 'btnDatiControparte'");
    target.btnDatiControparte = finder.castView(view, R.id.btnDatiControparte, "field 'btnDatiControparte'");
    // The checkbox fields run from checkSi to checkCopre. Only some of them get a change listener
    // in the activity, which the binder does not decide.
    view = finder.findRequiredView(source, R.id.checkSi, "field 'checkSi'");
    target.checkSi = finder.castView(view, R.id.checkSi, "field 'checkSi'");
    view = finder.findRequiredView(source, R.id.checkNo, "field 'checkNo'");
    target.checkNo = finder.castView(view, R.id.checkNo, "field 'checkNo'");
    view = finder.findRequiredView(source, R.id.checkPersone, "field 'checkPersone'");
    target.checkPersone = finder.castView(view, R.id.checkPersone, "field 'checkPersone'");
    view = finder.findRequiredView(source, R.id.checkCosse, "field 'checkCosse'");
    target.checkCosse = finder.castView(view, R.id.checkCosse, "field 'checkCosse'");
    view = finder.findRequiredView(source, R.id.checkUfficio, "field 'checkUfficio'");
    target.checkUfficio = finder.castView(view, R.id.checkUfficio, "field 'checkUfficio'");
    view = finder.findRequiredView(source, R.id.checkIntermediario, "field 'checkIntermediario'");
    target.checkIntermediario = finder.castView(view, R.id.checkIntermediario, "field 'checkIntermediario'");
    view = finder.findRequiredView(source, R.id.checkCopre, "field 'checkCopre'");
    target.checkCopre = finder.castView(view, R.id.checkCopre, "field 'checkCopre'");
    // From editNome up to editDescParti every field is an EditText. Each pair writes a distinct
    // field, so the order of the pairs has no effect on the result.
    view = finder.findRequiredView(source, R.id.editNome, "field 'editNome'");
    target.editNome = finder.castView(view, R.id.editNome, "field 'editNome'");
    view = finder.findRequiredView(source, R.id.editIVA, "field 'editIVA'");
    target.editIVA = finder.castView(view, R.id.editIVA, "field 'editIVA'");
    view = finder.findRequiredView(source, R.id.editCitta, "field 'editCitta'");
    target.editCitta = finder.castView(view, R.id.editCitta, "field 'editCitta'");
    view = finder.findRequiredView(source, R.id.editIndirizzo, "field 'editIndirizzo'");
    target.editIndirizzo = finder.castView(view, R.id.editIndirizzo, "field 'editIndirizzo'");
    view = finder.findRequiredView(source, R.id.editProvincia, "field 'editProvincia'");
    target.editProvincia = finder.castView(view, R.id.editProvincia, "field 'editProvincia'");
    view = finder.findRequiredView(source, R.id.editCap, "field 'editCap'");
    target.editCap = finder.castView(view, R.id.editCap, "field 'editCap'");
    view = finder.findRequiredView(source, R.id.editStato, "field 'editStato'");
    target.editStato = finder.castView(view, R.id.editStato, "field 'editStato'");
    view = finder.findRequiredView(source, R.id.editTelefono, "field 'editTelefono'");
    target.editTelefono = finder.castView(view, R.id.editTelefono, "field 'editTelefono'");
    view = finder.findRequiredView(source, R.id.editEmail, "field 'editEmail'");
    target.editEmail = finder.castView(view, R.id.editEmail, "field 'editEmail'");
    // The editDati and Agenzia groups mirror the owner address fields above under separate ids, so
    // a layout rename must be repeated in every group it affects.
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
    view = finder.findRequiredView(source, R.id.editNumeroPatente, "field 'editNumeroPatente'");
    target.editNumeroPatente = finder.castView(view, R.id.editNumeroPatente, "field 'editNumeroPatente'");
    view = finder.findRequiredView(source, R.id.editTipoPatente, "field 'editTipoPatente'");
    target.editTipoPatente = finder.castView(view, R.id.editTipoPatente, "field 'editTipoPatente'");
    view = finder.findRequiredView(source, R.id.editValidaSinoAl, "field 'editValidaSinoAl'");
    target.editValidaSinoAl = finder.castView(view, R.id.editValidaSinoAl, "field 'editValidaSinoAl'");
    view = finder.findRequiredView(source, R.id.editAssicurazione, "field 'editAssicurazione'");
    target.editAssicurazione = finder.castView(view, R.id.editAssicurazione, "field 'editAssicurazione'");
    view = finder.findRequiredView(source, R.id.editPolizza, "field 'editPolizza'");
    target.editPolizza = finder.castView(view, R.id.editPolizza, "field 'editPolizza'");
    view = finder.findRequiredView(source, R.id.editCartaVerde, "field 'editCartaVerde'");
    target.editCartaVerde = finder.castView(view, R.id.editCartaVerde, "field 'editCartaVerde'");
    view = finder.findRequiredView(source, R.id.editDataScadenza, "field 'editDataScadenza'");
    target.editDataScadenza = finder.castView(view, R.id.editDataScadenza, "field 'editDataScadenza'");
    view = finder.findRequiredView(source, R.id.editDenominazione, "field 'editDenominazione'");
    target.editDenominazione = finder.castView(view, R.id.editDenominazione, "field 'editDenominazione'");
    view = finder.findRequiredView(source, R.id.editCittaAgenzia, "field 'editCittaAgenzia'");
    target.editCittaAgenzia = finder.castView(view, R.id.editCittaAgenzia, "field 'editCittaAgenzia'");
    view = finder.findRequiredView(source, R.id.editIndirizzoAgenzia, "field 'editIndirizzoAgenzia'");
    target.editIndirizzoAgenzia = finder.castView(view, R.id.editIndirizzoAgenzia, "field 'editIndirizzoAgenzia'");
    view = finder.findRequiredView(source, R.id.editProvinciaAgenzia, "field 'editProvinciaAgenzia'");
    target.editProvinciaAgenzia = finder.castView(view, R.id.editProvinciaAgenzia, "field 'editProvinciaAgenzia'");
    view = finder.findRequiredView(source, R.id.editCapAgenzia, "field 'editCapAgenzia'");
    target.editCapAgenzia = finder.castView(view, R.id.editCapAgenzia, "field 'editCapAgenzia'");
    view = finder.findRequiredView(source, R.id.editStatoAgenzia, "field 'editStatoAgenzia'");
    target.editStatoAgenzia = finder.castView(view, R.id.editStatoAgenzia, "field 'editStatoAgenzia'");
    view = finder.findRequiredView(source, R.id.editTelefonoAgenzia, "field 'editTelefonoAgenzia'");
    target.editTelefonoAgenzia = finder.castView(view, R.id.editTelefonoAgenzia, "field 'editTelefonoAgenzia'");
    view = finder.findRequiredView(source, R.id.editEmailAgenzia, "field 'editEmailAgenzia'");
    target.editEmailAgenzia = finder.castView(view, R.id.editEmailAgenzia, "field 'editEmailAgenzia'");
    view = finder.findRequiredView(source, R.id.editDescParti, "field 'editDescParti'");
    target.editDescParti = finder.castView(view, R.id.editDescParti, "field 'editDescParti'");
    // The description mentions both the field and the method because this single lookup serves
    // both the btnInvia assignment and its click wiring.
    view = finder.findRequiredView(source, R.id.btnInvia, "field 'btnInvia' and method 'onClick'");
    // Only the field is named here, since the cast concerns only the field assignment.
    target.btnInvia = finder.castView(view, R.id.btnInvia, "field 'btnInvia'");
    // The listener goes on the same view instance that btnInvia now references.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick only for a tap that is not a quick repeat, which
        // keeps a double tap from running onClick twice.
        @Override public void doClick(
          View p0
        ) {
          // The view itself is forwarded rather than an id, and onClick switches on view.getId()
          // to separate the seven sources.
          target.onClick(p0);
        }
      });
    // This id and the ones after it are looked up only to wire clicks. No field holds them, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btnDatiSinistro, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each section button gets its own listener instance, but all of them call the same
    // target.onClick.
    view = finder.findRequiredView(source, R.id.btnDatiPersonali, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnAllegati, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnDatiTestimoni, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // linearLogout and linearInfo share onClick with the section buttons. The switch in onClick
    // routes them to logout confirmation and back navigation.
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This is the last required lookup. A layout without linearInfo fails binding even though
    // every field was already assigned.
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
   * Nulls only the fields. The click listeners attached in bind stay on their views. After this
   * call the activity must not read these fields, since every one of them is null.
   */
  @Override public void unbind(T target) {
    // The order of these assignments does not matter, since each clears an independent field.
    target.txtHeader = null;
    target.btnDatiControparte = null;
    target.checkSi = null;
    target.checkNo = null;
    target.checkPersone = null;
    target.checkCosse = null;
    target.checkUfficio = null;
    target.checkIntermediario = null;
    target.checkCopre = null;
    target.editNome = null;
    target.editIVA = null;
    target.editCitta = null;
    target.editIndirizzo = null;
    target.editProvincia = null;
    target.editCap = null;
    target.editStato = null;
    target.editTelefono = null;
    target.editEmail = null;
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
    target.editNumeroPatente = null;
    target.editTipoPatente = null;
    target.editValidaSinoAl = null;
    target.editAssicurazione = null;
    target.editPolizza = null;
    target.editCartaVerde = null;
    target.editDataScadenza = null;
    target.editDenominazione = null;
    target.editCittaAgenzia = null;
    target.editIndirizzoAgenzia = null;
    target.editProvinciaAgenzia = null;
    target.editCapAgenzia = null;
    target.editStatoAgenzia = null;
    target.editTelefonoAgenzia = null;
    target.editEmailAgenzia = null;
    target.editDescParti = null;
    // btnInvia is cleared like the other fields even though its view also carries a listener.
    target.btnInvia = null;
  }
}
