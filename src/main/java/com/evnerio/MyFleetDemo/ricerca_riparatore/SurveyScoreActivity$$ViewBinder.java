/*
 * Connects SurveyScoreActivity to its layout: bind looks up the list and header views by id, casts
 * them into the activity's fields, and sends clicks on the info and logout rows to the activity's
 * onClick through ButterKnife's debouncing listener, while unbind clears the two view fields.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SurveyScoreActivity$$ViewBinder<T extends SurveyScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listViewSurveyScore, "field 'listViewSurveyScore'");
    target.listViewSurveyScore = finder.castView(view, R.id.listViewSurveyScore, "field 'listViewSurveyScore'");
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    // Both rows share one handler, and onClick tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.listViewSurveyScore = null;
    target.txtHeader = null;
  }
}
