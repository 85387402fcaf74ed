/*
 * Binds the score TextView and RatingBar of a SurveyScoreAdapter.Holder by finding each id in the
 * source view and casting it to the field's type, and sets both fields back to null in unbind.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class SurveyScoreAdapter$Holder$$ViewBinder<T extends SurveyScoreAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // row layout, so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.txtChildSurveyScore, "field 'txtChildSurveyScore'");
    target.txtChildSurveyScore = finder.castView(view, R.id.txtChildSurveyScore, "field 'txtChildSurveyScore'");
    view = finder.findRequiredView(source, R.id.ratingBarChildSurveyScore, "field 'ratingBarChildSurveyScore'");
    target.ratingBarChildSurveyScore = finder.castView(view, R.id.ratingBarChildSurveyScore, "field 'ratingBarChildSurveyScore'");
  }

  @Override public void unbind(T target) {
    target.txtChildSurveyScore = null;
    target.ratingBarChildSurveyScore = null;
  }
}
