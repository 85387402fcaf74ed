/*
 * Binds the type, title and time TextViews of an ElencoRiparazioniAdapter.Holder from a row view
 * in bind, casting each found view to its field type. unbind clears all three fields.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class ElencoRiparazioniAdapter$Holder$$ViewBinder<T extends ElencoRiparazioniAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if the row layout has no view with this id.
    view = finder.findRequiredView(source, R.id.txtTypeChildElenco, "field 'txtTypeChildElenco'");
    target.txtTypeChildElenco = finder.castView(view, R.id.txtTypeChildElenco, "field 'txtTypeChildElenco'");
    view = finder.findRequiredView(source, R.id.txtTitleChildElenco, "field 'txtTitleChildElenco'");
    target.txtTitleChildElenco = finder.castView(view, R.id.txtTitleChildElenco, "field 'txtTitleChildElenco'");
    view = finder.findRequiredView(source, R.id.txtTimeChildElenco, "field 'txtTimeChildElenco'");
    // castView checks that the found view fits the declared field type before the assignment.
    target.txtTimeChildElenco = finder.castView(view, R.id.txtTimeChildElenco, "field 'txtTimeChildElenco'");
  }

  @Override public void unbind(T target) {
    target.txtTypeChildElenco = null;
    target.txtTitleChildElenco = null;
    target.txtTimeChildElenco = null;
  }
}
