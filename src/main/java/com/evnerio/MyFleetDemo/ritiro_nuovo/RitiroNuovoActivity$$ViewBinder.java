/*
 * Connects RitiroNuovoActivity's layout to its fields and sends clicks on five views to its single
 * onClick method. bind looks up each id in source through the Finder and casts it into the
 * matching field of target. It attaches a ButterKnife DebouncingOnClickListener wherever a click
 * is handled. unbind later clears the twelve stored fields. bind must run before the activity
 * reads any of these fields, and every field named here must exist on the activity with an
 * assignable type.
 */
package com.evnerio.MyFleetDemo.ritiro_nuovo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class RitiroNuovoActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.ritiro_nuovo.RitiroNuovoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup only names the field or method in the error
   * raised when the id cannot be found or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from source,
    // so a layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtCentroServizi, "field 'txtCentroServizi'");
    target.txtCentroServizi = finder.castView(view, R.id.txtCentroServizi, "field 'txtCentroServizi'");
    view = finder.findRequiredView(source, R.id.txtLocalita, "field 'txtLocalita'");
    target.txtLocalita = finder.castView(view, R.id.txtLocalita, "field 'txtLocalita'");
    view = finder.findRequiredView(source, R.id.txtProvincia, "field 'txtProvincia'");
    target.txtProvincia = finder.castView(view, R.id.txtProvincia, "field 'txtProvincia'");
    view = finder.findRequiredView(source, R.id.txtIndirizzo, "field 'txtIndirizzo'");
    target.txtIndirizzo = finder.castView(view, R.id.txtIndirizzo, "field 'txtIndirizzo'");
    view = finder.findRequiredView(source, R.id.txtCap, "field 'txtCap'");
    target.txtCap = finder.castView(view, R.id.txtCap, "field 'txtCap'");
    view = finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'");
    target.txtRating = finder.castView(view, R.id.txtRating, "field 'txtRating'");
    view = finder.findRequiredView(source, R.id.txtDataVettureDisponible, "field 'txtDataVettureDisponible'");
    target.txtDataVettureDisponible = finder.castView(view, R.id.txtDataVettureDisponible, "field 'txtDataVettureDisponible'");
    // This view is both stored and clickable, so one lookup serves both uses, and its description
    // names both.
    view = finder.findRequiredView(source, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio' and method 'onClick'");
    target.btnValutazioneServizio = finder.castView(view, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio'");
    // Every listener in bind calls the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.editDataRitiroVettura, "field 'editDataRitiroVettura'");
    target.editDataRitiroVettura = finder.castView(view, R.id.editDataRitiroVettura, "field 'editDataRitiroVettura'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.layoutRating, "field 'layoutRating'");
    target.layoutRating = finder.castView(view, R.id.layoutRating, "field 'layoutRating'");
    // These four views are looked up only to attach a listener, and no field keeps them.
    view = finder.findRequiredView(source, R.id.btnAppuntemento, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnInviaRitro, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the stored fields are cleared, and the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtCentroServizi = null;
    target.txtLocalita = null;
    target.txtProvincia = null;
    target.txtIndirizzo = null;
    target.txtCap = null;
    target.txtRating = null;
    target.txtDataVettureDisponible = null;
    target.btnValutazioneServizio = null;
    target.editDataRitiroVettura = null;
    target.ratingBar = null;
    target.layoutRating = null;
  }
}
