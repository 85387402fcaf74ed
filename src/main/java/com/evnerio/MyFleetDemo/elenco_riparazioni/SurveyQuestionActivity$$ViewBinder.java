/*
 * Connects the views declared in SurveyQuestionActivity's layout to the activity's bound fields
 * and sends clicks on two containers to its onClick. bind must run after the layout is set,
 * because it looks every id up in the source view tree; unbind only clears the five view fields
 * again.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SurveyQuestionActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id stops binding with an error naming the
    // field. castView then converts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtHeaderValutazione, "field 'txtHeaderValutazione'");
    target.txtHeaderValutazione = finder.castView(view, R.id.txtHeaderValutazione, "field 'txtHeaderValutazione'");
    view = finder.findRequiredView(source, R.id.surveyList, "field 'surveyList'");
    target.surveyList = finder.castView(view, R.id.surveyList, "field 'surveyList'");
    view = finder.findRequiredView(source, R.id.txtInvia, "field 'txtInvia'");
    target.txtInvia = finder.castView(view, R.id.txtInvia, "field 'txtInvia'");
    view = finder.findRequiredView(source, R.id.imgTopBarLogout, "field 'imgTopBarLogout'");
    target.imgTopBarLogout = finder.castView(view, R.id.imgTopBarLogout, "field 'imgTopBarLogout'");
    // Both containers share one onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not submit twice.
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtHeaderValutazione = null;
    target.surveyList = null;
    target.txtInvia = null;
    target.imgTopBarLogout = null;
  }
}
