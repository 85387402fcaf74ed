/*
 * Binds the rating and type TextViews of an IndiceQualitaAdapter.Holder from a row view in bind.
 * unbind sets both fields back to null.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class IndiceQualitaAdapter$Holder$$ViewBinder<T extends IndiceQualitaAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here, naming the field, rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.txtRatingChildQuality, "field 'txtRatingChildQuality'");
    target.txtRatingChildQuality = finder.castView(view, R.id.txtRatingChildQuality, "field 'txtRatingChildQuality'");
    view = finder.findRequiredView(source, R.id.txtTypeChildQuality, "field 'txtTypeChildQuality'");
    target.txtTypeChildQuality = finder.castView(view, R.id.txtTypeChildQuality, "field 'txtTypeChildQuality'");
  }

  @Override public void unbind(T target) {
    target.txtRatingChildQuality = null;
    target.txtTypeChildQuality = null;
  }
}
