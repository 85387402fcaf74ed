/*
 * Looks up each annotated view of a CentroDetailActivity by resource id, stores it in the matching
 * target field, and sends clicks on seven views to the target's single onClick handler through
 * debouncing listeners. bind must run before the activity touches any bound field. unbind clears
 * only the nine field references and leaves the click listeners on the views. findRequiredView
 * fails with the given description when an id is missing from the layout, so each string names the
 * field or method concerned.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

/**
 * ViewBinder for the butterknife annotations
 */
public class CentroDetailActivity$$ViewBinder<T extends CentroDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found once in source and cast to the field's type. The same reference is then
     * reused to attach its listener, so the field and the listener always refer to the same
     * widget.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
        target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
        view = finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'");
        target.txtRating = finder.castView(view, R.id.txtRating, "field 'txtRating'");
        // This id is both a field and a click target, so its description names both for the
        // missing-view message.
        view = finder.findRequiredView(source, R.id.btnAppuntemento, "field 'btnAppuntemento' and method 'onClick'");
        target.btnAppuntemento = finder.castView(view, R.id.btnAppuntemento, "field 'btnAppuntemento'");
        // ButterKnife's debouncing listener ignores further clicks until the previous one has been
        // handled on the main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgInfo, "field 'imgInfo' and method 'onClick'");
        target.imgInfo = finder.castView(view, R.id.imgInfo, "field 'imgInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgType, "field 'imgType'");
        target.imgType = finder.castView(view, R.id.imgType, "field 'imgType'");
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.editFornitori, "field 'editFornitori'");
        target.editFornitori = finder.castView(view, R.id.editFornitori, "field 'editFornitori'");
        view = finder.findRequiredView(source, R.id.editPhoneNo, "field 'editPhoneNo'");
        target.editPhoneNo = finder.castView(view, R.id.editPhoneNo, "field 'editPhoneNo'");
        view = finder.findRequiredView(source, R.id.editIndirizzo, "field 'editIndirizzo'");
        target.editIndirizzo = finder.castView(view, R.id.editIndirizzo, "field 'editIndirizzo'");
        // The last five ids have no field. They are looked up only to attach a listener, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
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
        view = finder.findRequiredView(source, R.id.btnQualita, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnPercorso, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Drops the view references so the target no longer holds them; the listeners set in bind stay
     * on the views.
     */
    @Override public void unbind(T target) {
        target.txtHeader = null;
        target.txtRating = null;
        target.btnAppuntemento = null;
        target.imgInfo = null;
        target.imgType = null;
        target.ratingBar = null;
        target.editFornitori = null;
        target.editPhoneNo = null;
        target.editIndirizzo = null;
    }
}
