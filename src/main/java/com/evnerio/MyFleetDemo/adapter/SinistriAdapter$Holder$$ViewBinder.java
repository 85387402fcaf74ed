/*
 * Fills an accident-list row holder. It finds the date, locality and address TextViews in the
 * source view by id, casts them and assigns them to the holder's fields, and unbind sets those
 * three fields back to null. findRequiredView fails instead of returning null when an id is
 * missing, so the row layout must contain all three ids.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class SinistriAdapter$Holder$$ViewBinder<T extends SinistriAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txtDateChildSinistri, "field 'txtDateChildSinistri'");
    target.txtDateChildSinistri = (TextView) finder.castView(view, R.id.txtDateChildSinistri, "field 'txtDateChildSinistri'");
    view = (View) finder.findRequiredView(source, R.id.txtLocalitaChildSinistri, "field 'txtLocalitaChildSinistri'");
    target.txtLocalitaChildSinistri = (TextView) finder.castView(view, R.id.txtLocalitaChildSinistri, "field 'txtLocalitaChildSinistri'");
    view = (View) finder.findRequiredView(source, R.id.txtIndirizzoChildSinistri, "field 'txtIndirizzoChildSinistri'");
    target.txtIndirizzoChildSinistri = (TextView) finder.castView(view, R.id.txtIndirizzoChildSinistri, "field 'txtIndirizzoChildSinistri'");
  }

  @Override public void unbind(T target) {
    target.txtDateChildSinistri = null;
    target.txtLocalitaChildSinistri = null;
    target.txtIndirizzoChildSinistri = null;
  }
}
