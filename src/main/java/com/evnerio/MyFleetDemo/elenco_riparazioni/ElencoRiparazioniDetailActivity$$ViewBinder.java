/*
 * Wires the repair detail screen's layout views and click handling into an
 * ElencoRiparazioniDetailActivity for ButterKnife. bind looks up each required view by id in
 * source, casts it to the type of the matching activity field and stores it, and gives five views
 * a debounced listener that forwards every click to target.onClick, which then branches on the
 * view id. unbind clears the same sixteen fields so the activity no longer holds the views; it
 * leaves the listeners attached. bind has to run after the layout is inflated, since every lookup
 * searches views already present in source.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

/**
 * The generic bound lets the binder serve subclasses of the activity as well, writing straight
 * into the fields, which is why those fields cannot be private.
 */
public class ElencoRiparazioniDetailActivity$$ViewBinder<T extends ElencoRiparazioniDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each description string is used only in the error that findRequiredView or castView raises
     * when a view is missing or has the wrong type, so a layout lacking one of these ids fails
     * here instead of later with a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This view is both stored in a field and given a click listener, so it is looked up once
        // and the local view is reused for both steps.
        view = finder.findRequiredView(source, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio' and method 'onClick'");
        target.btnValutazioneServizio = finder.castView(view, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio'");
        // DebouncingOnClickListener ignores further clicks for a moment after one is delivered, so
        // a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtHeader = finder.castView(finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'"), R.id.txtHeader, "field 'txtHeader'");
        target.txtFornitori = finder.castView(finder.findRequiredView(source, R.id.txtFornitori, "field 'txtFornitori'"), R.id.txtFornitori, "field 'txtFornitori'");
        target.txtTelefono = finder.castView(finder.findRequiredView(source, R.id.txtTelefono, "field 'txtTelefono'"), R.id.txtTelefono, "field 'txtTelefono'");
        target.txtDataNoleggio = finder.castView(finder.findRequiredView(source, R.id.txtDataNoleggio, "field 'txtDataNoleggio'"), R.id.txtDataNoleggio, "field 'txtDataNoleggio'");
        target.txtTarga = finder.castView(finder.findRequiredView(source, R.id.txtTarga, "field 'txtTarga'"), R.id.txtTarga, "field 'txtTarga'");
        target.txtDataLavoriPrevista = finder.castView(finder.findRequiredView(source, R.id.txtDataLavoriPrevista, "field 'txtDataLavoriPrevista'"), R.id.txtDataLavoriPrevista, "field 'txtDataLavoriPrevista'");
        target.txtDataAccettazione = finder.castView(finder.findRequiredView(source, R.id.txtDataAccettazione, "field 'txtDataAccettazione'"), R.id.txtDataAccettazione, "field 'txtDataAccettazione'");
        target.txtDataFineLavori = finder.castView(finder.findRequiredView(source, R.id.txtDataFineLavori, "field 'txtDataFineLavori'"), R.id.txtDataFineLavori, "field 'txtDataFineLavori'");
        target.txtDataAvvisoCliente = finder.castView(finder.findRequiredView(source, R.id.txtDataAvvisoCliente, "field 'txtDataAvvisoCliente'"), R.id.txtDataAvvisoCliente, "field 'txtDataAvvisoCliente'");
        target.txtDataRitiroVeicolo = finder.castView(finder.findRequiredView(source, R.id.txtDataRitiroVeicolo, "field 'txtDataRitiroVeicolo'"), R.id.txtDataRitiroVeicolo, "field 'txtDataRitiroVeicolo'");
        target.txtTipoIntervento = finder.castView(finder.findRequiredView(source, R.id.txtTipoIntervento, "field 'txtTipoIntervento'"), R.id.txtTipoIntervento, "field 'txtTipoIntervento'");
        target.txtRating = finder.castView(finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'"), R.id.txtRating, "field 'txtRating'");
        target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
        target.layoutRating = finder.castView(finder.findRequiredView(source, R.id.layoutRating, "field 'layoutRating'"), R.id.layoutRating, "field 'layoutRating'");
        target.editDataNoleggio = finder.castView(finder.findRequiredView(source, R.id.editDataNoleggio, "field 'editDataNoleggio'"), R.id.editDataNoleggio, "field 'editDataNoleggio'");
        // The remaining four views have no field; they are looked up only to attach the listener,
        // reusing the local view variable.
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
        view = finder.findRequiredView(source, R.id.btnCall, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnDettaglioLavoro, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets every field assigned in bind back to null; the click-only views need nothing here
     * because no field refers to them.
     */
    @Override public void unbind(T target) {
        target.btnValutazioneServizio = null;
        target.txtHeader = null;
        target.txtFornitori = null;
        target.txtTelefono = null;
        target.txtDataNoleggio = null;
        target.txtTarga = null;
        target.txtDataLavoriPrevista = null;
        target.txtDataAccettazione = null;
        target.txtDataFineLavori = null;
        target.txtDataAvvisoCliente = null;
        target.txtDataRitiroVeicolo = null;
        target.txtTipoIntervento = null;
        target.txtRating = null;
        target.ratingBar = null;
        target.layoutRating = null;
        target.editDataNoleggio = null;
    }
}
