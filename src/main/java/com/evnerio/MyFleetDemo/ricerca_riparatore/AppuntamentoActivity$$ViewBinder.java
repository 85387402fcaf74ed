/*
 * Wires the appointment screen's layout views into the activity's fields and sends clicks on three
 * of them to the activity's single onClick method. bind looks up each id in the given source,
 * casts it to the field's declared type, assigns it, and attaches debounced click listeners.
 * unbind later clears the same fields. The two methods must stay in step: every field that bind
 * assigns is nulled in unbind, and a view bound only for its click, such as the send button, has
 * no field to clear.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class AppuntamentoActivity$$ViewBinder<T extends AppuntamentoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind of the target, looking views up under source in a fixed order. The
   * description string passed with each id is what the library puts into its error message when a
   * lookup or cast fails. Because every lookup here is required, a layout that lacks any of these
   * ids stops the bind at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows the same pattern: find the required view, then cast it to the type of the
    // target field with the same name. A view whose type does not match the field fails at the
    // cast rather than later in the activity.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.linearInfo, "field 'linearInfo' and method 'onClick'");
    target.linearInfo = finder.castView(view, R.id.linearInfo, "field 'linearInfo'");
    // The activity handles clicks from three views through one onClick, which tells them apart by
    // view id. DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.linearLogout, "field 'linearLogout' and method 'onClick'");
    target.linearLogout = finder.castView(view, R.id.linearLogout, "field 'linearLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    // The text fields and check boxes below are bound for their values only and get no listeners
    // here.
    view = finder.findRequiredView(source, R.id.editNominativo, "field 'editNominativo'");
    target.editNominativo = finder.castView(view, R.id.editNominativo, "field 'editNominativo'");
    view = finder.findRequiredView(source, R.id.editTelefone, "field 'editTelefone'");
    target.editTelefone = finder.castView(view, R.id.editTelefone, "field 'editTelefone'");
    view = finder.findRequiredView(source, R.id.editCentroServizi, "field 'editCentroServizi'");
    target.editCentroServizi = finder.castView(view, R.id.editCentroServizi, "field 'editCentroServizi'");
    view = finder.findRequiredView(source, R.id.editAddress1, "field 'editAddress1'");
    target.editAddress1 = finder.castView(view, R.id.editAddress1, "field 'editAddress1'");
    view = finder.findRequiredView(source, R.id.editAddress2, "field 'editAddress2'");
    target.editAddress2 = finder.castView(view, R.id.editAddress2, "field 'editAddress2'");
    view = finder.findRequiredView(source, R.id.editAddress3, "field 'editAddress3'");
    target.editAddress3 = finder.castView(view, R.id.editAddress3, "field 'editAddress3'");
    view = finder.findRequiredView(source, R.id.checkRiparazioneMec, "field 'checkRiparazioneMec'");
    target.checkRiparazioneMec = finder.castView(view, R.id.checkRiparazioneMec, "field 'checkRiparazioneMec'");
    view = finder.findRequiredView(source, R.id.checkTagliandoMec, "field 'checkTagliandoMec'");
    target.checkTagliandoMec = finder.castView(view, R.id.checkTagliandoMec, "field 'checkTagliandoMec'");
    view = finder.findRequiredView(source, R.id.checkRiparazioneCar, "field 'checkRiparazioneCar'");
    target.checkRiparazioneCar = finder.castView(view, R.id.checkRiparazioneCar, "field 'checkRiparazioneCar'");
    view = finder.findRequiredView(source, R.id.checkRilevazioneDanniCar, "field 'checkRilevazioneDanniCar'");
    target.checkRilevazioneDanniCar = finder.castView(view, R.id.checkRilevazioneDanniCar, "field 'checkRilevazioneDanniCar'");
    view = finder.findRequiredView(source, R.id.checkSostituzioneGom, "field 'checkSostituzioneGom'");
    target.checkSostituzioneGom = finder.castView(view, R.id.checkSostituzioneGom, "field 'checkSostituzioneGom'");
    view = finder.findRequiredView(source, R.id.checkCambioGom, "field 'checkCambioGom'");
    target.checkCambioGom = finder.castView(view, R.id.checkCambioGom, "field 'checkCambioGom'");
    view = finder.findRequiredView(source, R.id.checkCristalliAlt, "field 'checkCristalliAlt'");
    target.checkCristalliAlt = finder.castView(view, R.id.checkCristalliAlt, "field 'checkCristalliAlt'");
    view = finder.findRequiredView(source, R.id.checkRitiroNuovoAlt, "field 'checkRitiroNuovoAlt'");
    target.checkRitiroNuovoAlt = finder.castView(view, R.id.checkRitiroNuovoAlt, "field 'checkRitiroNuovoAlt'");
    view = finder.findRequiredView(source, R.id.checkRestituzioneVettureAlt, "field 'checkRestituzioneVettureAlt'");
    target.checkRestituzioneVettureAlt = finder.castView(view, R.id.checkRestituzioneVettureAlt, "field 'checkRestituzioneVettureAlt'");
    view = finder.findRequiredView(source, R.id.checkRevisioneAlt, "field 'checkRevisioneAlt'");
    target.checkRevisioneAlt = finder.castView(view, R.id.checkRevisioneAlt, "field 'checkRevisioneAlt'");
    view = finder.findRequiredView(source, R.id.editNote, "field 'editNote'");
    target.editNote = finder.castView(view, R.id.editNote, "field 'editNote'");
    // The send button is looked up only to attach the click listener. No target field is assigned,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnInviaApp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
  }

  /**
   * Nulls every field that bind assigned, so the target no longer holds the views. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.linearInfo = null;
    target.linearLogout = null;
    target.editNominativo = null;
    target.editTelefone = null;
    target.editCentroServizi = null;
    target.editAddress1 = null;
    target.editAddress2 = null;
    target.editAddress3 = null;
    target.checkRiparazioneMec = null;
    target.checkTagliandoMec = null;
    target.checkRiparazioneCar = null;
    target.checkRilevazioneDanniCar = null;
    target.checkSostituzioneGom = null;
    target.checkCambioGom = null;
    target.checkCristalliAlt = null;
    target.checkRitiroNuovoAlt = null;
    target.checkRestituzioneVettureAlt = null;
    target.checkRevisioneAlt = null;
    target.editNote = null;
  }
}
