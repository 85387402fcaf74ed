/*
 * Binds the two TextViews of a SoccorsoAdapter.Holder by finding each id in the source view and
 * casting it to the field's type, and clears both fields again in unbind.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class SoccorsoAdapter$Holder$$ViewBinder<T extends SoccorsoAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when this id is absent from the
    // row layout.
    view = finder.findRequiredView(source, R.id.txtDataChildSoccorso, "field 'txtDataChildSoccorso'");
    target.txtDataChildSoccorso = finder.castView(view, R.id.txtDataChildSoccorso, "field 'txtDataChildSoccorso'");
    view = finder.findRequiredView(source, R.id.txtDateChildSoccorso, "field 'txtDateChildSoccorso'");
    target.txtDateChildSoccorso = finder.castView(view, R.id.txtDateChildSoccorso, "field 'txtDateChildSoccorso'");
  }

  @Override public void unbind(T target) {
    target.txtDataChildSoccorso = null;
    target.txtDateChildSoccorso = null;
  }
}
