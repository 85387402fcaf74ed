/*
 * Connects GommeActivity's annotated fields and its click handler to the views of the inflated
 * layout. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's type and stores it on the target. For the four clickable ids it also attaches a listener
 * that forwards to the target's single onClick(View). unbind later clears the stored references,
 * so bind must run first, and the target must not use these fields after unbind.
 */
package com.evnerio.MyFleetDemo.gomme;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class GommeActivity$$ViewBinder<T extends GommeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if an id is absent from source the Finder throws and
   * binding stops at that id. The quoted text names the field or method in that error. The single
   * view local is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtDataUltimoCambio, "field 'txtDataUltimoCambio'");
    target.txtDataUltimoCambio = finder.castView(view, R.id.txtDataUltimoCambio, "field 'txtDataUltimoCambio'");
    view = finder.findRequiredView(source, R.id.txtKmUltimoCamboiGomme, "field 'txtKmUltimoCamboiGomme'");
    target.txtKmUltimoCamboiGomme = finder.castView(view, R.id.txtKmUltimoCamboiGomme, "field 'txtKmUltimoCamboiGomme'");
    view = finder.findRequiredView(source, R.id.txtCambiGommeRight, "field 'txtCambiGommeRight'");
    target.txtCambiGommeRight = finder.castView(view, R.id.txtCambiGommeRight, "field 'txtCambiGommeRight'");
    view = finder.findRequiredView(source, R.id.txtMarcaUltimo, "field 'txtMarcaUltimo'");
    target.txtMarcaUltimo = finder.castView(view, R.id.txtMarcaUltimo, "field 'txtMarcaUltimo'");
    view = finder.findRequiredView(source, R.id.txtMisuraUltimo, "field 'txtMisuraUltimo'");
    target.txtMisuraUltimo = finder.castView(view, R.id.txtMisuraUltimo, "field 'txtMisuraUltimo'");
    view = finder.findRequiredView(source, R.id.txtGommeEstive, "field 'txtGommeEstive'");
    target.txtGommeEstive = finder.castView(view, R.id.txtGommeEstive, "field 'txtGommeEstive'");
    view = finder.findRequiredView(source, R.id.checkGommeEstiveInvernali, "field 'checkGommeEstiveInvernali'");
    target.checkGommeEstiveInvernali = finder.castView(view, R.id.checkGommeEstiveInvernali, "field 'checkGommeEstiveInvernali'");
    // This id is both a bound field and a click source, so the view fetched here is cast into
    // btnAppuntamento and also given the listener below.
    view = finder.findRequiredView(source, R.id.btnAppuntamento, "field 'btnAppuntamento' and method 'onClick'");
    target.btnAppuntamento = finder.castView(view, R.id.btnAppuntamento, "field 'btnAppuntamento'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler receives the clicked view, and onClick tells the four sources apart by its
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAppuntomento, "field 'txtAppuntomento'");
    target.txtAppuntomento = finder.castView(view, R.id.txtAppuntomento, "field 'txtAppuntomento'");
    view = finder.findRequiredView(source, R.id.txtGommeStagionaleDisponibile, "field 'txtGommeStagionaleDisponibile'");
    target.txtGommeStagionaleDisponibile = finder.castView(view, R.id.txtGommeStagionaleDisponibile, "field 'txtGommeStagionaleDisponibile'");
    view = finder.findRequiredView(source, R.id.editConformita, "field 'editConformita'");
    target.editConformita = finder.castView(view, R.id.editConformita, "field 'editConformita'");
    view = finder.findRequiredView(source, R.id.layoutRating, "field 'layoutRating'");
    target.layoutRating = finder.castView(view, R.id.layoutRating, "field 'layoutRating'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'");
    target.txtRating = finder.castView(view, R.id.txtRating, "field 'txtRating'");
    view = finder.findRequiredView(source, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio' and method 'onClick'");
    target.btnValutazioneServizio = finder.castView(view, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewGomme, "field 'viewGomme'");
    // viewGomme is declared as a plain View, so the found view is stored without a cast step.
    target.viewGomme = view;
    view = finder.findRequiredView(source, R.id.layoutAppuntomento, "field 'layoutAppuntomento'");
    target.layoutAppuntomento = finder.castView(view, R.id.layoutAppuntomento, "field 'layoutAppuntomento'");
    // linearInfo and linearLogout have no field on the target. They are looked up only to attach
    // the click listener, so unbind has nothing to clear for them.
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
  }

  /**
   * Nulls each of the eighteen bound fields so the target no longer holds the views. Listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtDataUltimoCambio = null;
    target.txtKmUltimoCamboiGomme = null;
    target.txtCambiGommeRight = null;
    target.txtMarcaUltimo = null;
    target.txtMisuraUltimo = null;
    target.txtGommeEstive = null;
    target.checkGommeEstiveInvernali = null;
    target.btnAppuntamento = null;
    target.txtAppuntomento = null;
    target.txtGommeStagionaleDisponibile = null;
    target.editConformita = null;
    target.layoutRating = null;
    target.ratingBar = null;
    target.txtRating = null;
    target.btnValutazioneServizio = null;
    target.viewGomme = null;
    target.layoutAppuntomento = null;
  }
}
