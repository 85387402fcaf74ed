/*
 * Binds the info button, question TextView and RatingBar of a SurveyQuestionAdapter.Holder by
 * finding each id in the source view and casting it to the field's type, and sets all three fields
 * back to null in unbind.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class SurveyQuestionAdapter$Holder$$ViewBinder<T extends SurveyQuestionAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing, so the row
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.btnSurveyInfoChildServey, "field 'btnSurveyInfoChildServey'");
    target.btnSurveyInfoChildServey = finder.castView(view, R.id.btnSurveyInfoChildServey, "field 'btnSurveyInfoChildServey'");
    view = finder.findRequiredView(source, R.id.txtQuesSurveyChildServey, "field 'txtQuesSurveyChildServey'");
    target.txtQuesSurveyChildServey = finder.castView(view, R.id.txtQuesSurveyChildServey, "field 'txtQuesSurveyChildServey'");
    view = finder.findRequiredView(source, R.id.ratingBarChildServey, "field 'ratingBarChildServey'");
    target.ratingBarChildServey = finder.castView(view, R.id.ratingBarChildServey, "field 'ratingBarChildServey'");
  }

  /**
   * After unbind the holder no longer references the row views, so any later use of these fields
   * needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.btnSurveyInfoChildServey = null;
    target.txtQuesSurveyChildServey = null;
    target.ratingBarChildServey = null;
  }
}
