/*
 * Binds the order activity's views. bind looks up each required view in the source and casts it
 * into the matching field of the target. It also attaches debounced click listeners to the two
 * layouts, and both forward to the target's onClick. unbind clears the six text view fields again.
 */
package com.evnerio.MyFleetDemo.ordine_vetture;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class OrdineVettureActivity$$ViewBinder<T extends OrdineVettureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error that is raised when a required
    // view is absent from the source.
    view = finder.findRequiredView(source, R.id.txtDataPrevisto, "field 'txtDataPrevisto'");
    target.txtDataPrevisto = finder.castView(view, R.id.txtDataPrevisto, "field 'txtDataPrevisto'");
    view = finder.findRequiredView(source, R.id.txtDataConcessionaire, "field 'txtDataConcessionaire'");
    target.txtDataConcessionaire = finder.castView(view, R.id.txtDataConcessionaire, "field 'txtDataConcessionaire'");
    view = finder.findRequiredView(source, R.id.txtDataConsegna, "field 'txtDataConsegna'");
    target.txtDataConsegna = finder.castView(view, R.id.txtDataConsegna, "field 'txtDataConsegna'");
    view = finder.findRequiredView(source, R.id.txtDataVincolo, "field 'txtDataVincolo'");
    target.txtDataVincolo = finder.castView(view, R.id.txtDataVincolo, "field 'txtDataVincolo'");
    view = finder.findRequiredView(source, R.id.txtDataImmatricolazione, "field 'txtDataImmatricolazione'");
    target.txtDataImmatricolazione = finder.castView(view, R.id.txtDataImmatricolazione, "field 'txtDataImmatricolazione'");
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // double tap reaches the target's onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the six text view references are nulled, so the target stops holding them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.txtDataPrevisto = null;
    target.txtDataConcessionaire = null;
    target.txtDataConsegna = null;
    target.txtDataVincolo = null;
    target.txtDataImmatricolazione = null;
    target.txtHeader = null;
  }
}
