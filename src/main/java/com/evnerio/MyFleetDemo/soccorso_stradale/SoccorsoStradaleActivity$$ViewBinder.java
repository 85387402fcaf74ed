/*
 * Connects SoccorsoStradaleActivity to its layout. bind looks up each required view by id in the
 * source, casts it into the matching activity field, and gives four views listeners that forward
 * to the activity's one onClick method. unbind clears the fields again.
 */
package com.evnerio.MyFleetDemo.soccorso_stradale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SoccorsoStradaleActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsoStradaleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view id missing from the layout makes findRequiredView fail at once, and the description
   * string names the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtCoordinate, "field 'txtCoordinate'");
    target.txtCoordinate = finder.castView(view, R.id.txtCoordinate, "field 'txtCoordinate'");
    view = finder.findRequiredView(source, R.id.txtTempo, "field 'txtTempo'");
    target.txtTempo = finder.castView(view, R.id.txtTempo, "field 'txtTempo'");
    view = finder.findRequiredView(source, R.id.txtGruppo, "field 'txtGruppo'");
    target.txtGruppo = finder.castView(view, R.id.txtGruppo, "field 'txtGruppo'");
    view = finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'");
    target.txtRating = finder.castView(view, R.id.txtRating, "field 'txtRating'");
    view = finder.findRequiredView(source, R.id.btnRichiedi, "field 'btnRichiedi' and method 'onClick'");
    target.btnRichiedi = finder.castView(view, R.id.btnRichiedi, "field 'btnRichiedi'");
    // The debouncing listener drops a click that comes while an earlier click is still being
    // handled, so a quick double tap on btnRichiedi sends one insert request, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.listSoccorso, "field 'listSoccorso'");
    target.listSoccorso = finder.castView(view, R.id.listSoccorso, "field 'listSoccorso'");
    // btnQualita, linearInfo and linearLogout are only wired for clicks and are kept in no field,
    // so onClick must tell them apart by id.
    view = finder.findRequiredView(source, R.id.btnQualita, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the seven bound fields are cleared here. The click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtCoordinate = null;
    target.txtTempo = null;
    target.txtGruppo = null;
    target.txtRating = null;
    target.btnRichiedi = null;
    target.listSoccorso = null;
  }
}
