/*
 * Fills the three view fields of a DocumentsAdapter.Holder from a row view through the ButterKnife
 * Finder in bind. unbind nulls those fields again.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class DocumentsAdapter$Holder$$ViewBinder<T extends DocumentsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.logoChildDocument, "field 'logoChildDocument'");
    target.logoChildDocument = finder.castView(view, R.id.logoChildDocument, "field 'logoChildDocument'");
    view = finder.findRequiredView(source, R.id.txtDataChildDocument, "field 'txtDataChildDocument'");
    target.txtDataChildDocument = finder.castView(view, R.id.txtDataChildDocument, "field 'txtDataChildDocument'");
    view = finder.findRequiredView(source, R.id.viewDocument, "field 'viewDocument'");
    // viewDocument is a plain View, so no cast step is needed.
    target.viewDocument = view;
  }

  @Override public void unbind(T target) {
    target.logoChildDocument = null;
    target.txtDataChildDocument = null;
    target.viewDocument = null;
  }
}
