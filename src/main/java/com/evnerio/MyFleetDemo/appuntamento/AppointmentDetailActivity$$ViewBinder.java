/*
 * Looks up each view of an AppointmentDetailActivity layout by resource id and stores it in the
 * matching field of the activity, then routes clicks on the logout and info rows to the activity's
 * single onClick method. bind must run after the activity's layout is set, because
 * findRequiredView throws when an id is not in the view hierarchy. unbind clears every field that
 * bind assigned so the activity no longer holds the views, but it leaves the two click listeners
 * attached.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

/**
 * Typed on T so the same binder serves AppointmentDetailActivity and any subclass; it writes the
 * activity's protected fields directly, so it has to stay in the activity's package.
 */
public class AppointmentDetailActivity$$ViewBinder<T extends AppointmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids (the activity itself when ButterKnife.bind(this) is
   * used); each quoted description appears only in the error message when a view is missing or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field is filled in two steps: the required lookup fails fast if the id is absent, and
    // castView then converts the view to the field's declared widget type, failing with the same
    // description if the layout uses a different class.
    view = finder.findRequiredView(source, R.id.editNote, "field 'editNote'");
    target.editNote = finder.castView(view, R.id.editNote, "field 'editNote'");
    view = finder.findRequiredView(source, R.id.checkRiparazione, "field 'checkRiparazione'");
    target.checkRiparazione = finder.castView(view, R.id.checkRiparazione, "field 'checkRiparazione'");
    view = finder.findRequiredView(source, R.id.checkTagliando, "field 'checkTagliando'");
    target.checkTagliando = finder.castView(view, R.id.checkTagliando, "field 'checkTagliando'");
    view = finder.findRequiredView(source, R.id.checkCarrozzeria, "field 'checkCarrozzeria'");
    target.checkCarrozzeria = finder.castView(view, R.id.checkCarrozzeria, "field 'checkCarrozzeria'");
    view = finder.findRequiredView(source, R.id.checkRilevazione, "field 'checkRilevazione'");
    target.checkRilevazione = finder.castView(view, R.id.checkRilevazione, "field 'checkRilevazione'");
    view = finder.findRequiredView(source, R.id.checkSostituzione, "field 'checkSostituzione'");
    target.checkSostituzione = finder.castView(view, R.id.checkSostituzione, "field 'checkSostituzione'");
    view = finder.findRequiredView(source, R.id.checkCambio, "field 'checkCambio'");
    target.checkCambio = finder.castView(view, R.id.checkCambio, "field 'checkCambio'");
    view = finder.findRequiredView(source, R.id.checkCristalli, "field 'checkCristalli'");
    target.checkCristalli = finder.castView(view, R.id.checkCristalli, "field 'checkCristalli'");
    view = finder.findRequiredView(source, R.id.checkRitiroNuovo, "field 'checkRitiroNuovo'");
    target.checkRitiroNuovo = finder.castView(view, R.id.checkRitiroNuovo, "field 'checkRitiroNuovo'");
    view = finder.findRequiredView(source, R.id.checkRestituzioneVetture, "field 'checkRestituzioneVetture'");
    target.checkRestituzioneVetture = finder.castView(view, R.id.checkRestituzioneVetture, "field 'checkRestituzioneVetture'");
    view = finder.findRequiredView(source, R.id.checkRevisione, "field 'checkRevisione'");
    target.checkRevisione = finder.castView(view, R.id.checkRevisione, "field 'checkRevisione'");
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtNominativo, "field 'txtNominativo'");
    target.txtNominativo = finder.castView(view, R.id.txtNominativo, "field 'txtNominativo'");
    view = finder.findRequiredView(source, R.id.txtTelefone, "field 'txtTelefone'");
    target.txtTelefone = finder.castView(view, R.id.txtTelefone, "field 'txtTelefone'");
    view = finder.findRequiredView(source, R.id.txtCentroServizi, "field 'txtCentroServizi'");
    target.txtCentroServizi = finder.castView(view, R.id.txtCentroServizi, "field 'txtCentroServizi'");
    view = finder.findRequiredView(source, R.id.txtDate1, "field 'txtDate1'");
    target.txtDate1 = finder.castView(view, R.id.txtDate1, "field 'txtDate1'");
    view = finder.findRequiredView(source, R.id.txtDate2, "field 'txtDate2'");
    target.txtDate2 = finder.castView(view, R.id.txtDate2, "field 'txtDate2'");
    view = finder.findRequiredView(source, R.id.txtDate3, "field 'txtDate3'");
    target.txtDate3 = finder.castView(view, R.id.txtDate3, "field 'txtDate3'");
    view = finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txtApprovata, "field 'txtApprovata'");
    target.txtApprovata = finder.castView(view, R.id.txtApprovata, "field 'txtApprovata'");
    // The two clickable rows are looked up but not stored in any field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap does not call
    // onClick twice; both rows share target.onClick, which tells them apart by view id.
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
  }

  /**
   * Nulls exactly the twenty fields that bind assigned (the note, ten check boxes and nine text
   * views); any later access to them from the activity would see null.
   */
  @Override public void unbind(T target) {
    target.editNote = null;
    target.checkRiparazione = null;
    target.checkTagliando = null;
    target.checkCarrozzeria = null;
    target.checkRilevazione = null;
    target.checkSostituzione = null;
    target.checkCambio = null;
    target.checkCristalli = null;
    target.checkRitiroNuovo = null;
    target.checkRestituzioneVetture = null;
    target.checkRevisione = null;
    target.txtHeader = null;
    target.txtNominativo = null;
    target.txtTelefone = null;
    target.txtCentroServizi = null;
    target.txtDate1 = null;
    target.txtDate2 = null;
    target.txtDate3 = null;
    target.txtStatus = null;
    target.txtApprovata = null;
  }
}
