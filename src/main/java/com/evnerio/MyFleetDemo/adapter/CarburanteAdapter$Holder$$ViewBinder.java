/*
 * Binds the txtChild text view of a CarburanteAdapter row to the Holder's txtTitleOfCarburante
 * field, failing with that field name if the view is missing or not a TextView. unbind clears the
 * field.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class CarburanteAdapter$Holder$$ViewBinder<T extends CarburanteAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtChild, "field 'txtTitleOfCarburante'");
        target.txtTitleOfCarburante = finder.castView(view, R.id.txtChild, "field 'txtTitleOfCarburante'");
    }

    @Override public void unbind(T target) {
        target.txtTitleOfCarburante = null;
    }
}
