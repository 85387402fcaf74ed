/*
 * Fills and clears the three view fields of a CertificatoAssicurativoAdapter.DataObjectHolder.
 * bind looks up each id under the given source through the ButterKnife Finder and stores the
 * result in the holder. unbind sets the same fields back to null.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class CertificatoAssicurativoAdapter$DataObjectHolder$$ViewBinder<T extends CertificatoAssicurativoAdapter.DataObjectHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the id is absent. A row layout
    // that lacks any of these three ids therefore cannot be bound.
    view = finder.findRequiredView(source, R.id.logoChildDocument, "field 'logoChildDocument'");
    target.logoChildDocument = finder.castView(view, R.id.logoChildDocument, "field 'logoChildDocument'");
    view = finder.findRequiredView(source, R.id.txtDataChildDocument, "field 'txtDataChildDocument'");
    target.txtDataChildDocument = finder.castView(view, R.id.txtDataChildDocument, "field 'txtDataChildDocument'");
    view = finder.findRequiredView(source, R.id.viewDocument, "field 'viewDocument'");
    // viewDocument is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.viewDocument = view;
  }

  @Override public void unbind(T target) {
    target.logoChildDocument = null;
    target.txtDataChildDocument = null;
    target.viewDocument = null;
  }
}
