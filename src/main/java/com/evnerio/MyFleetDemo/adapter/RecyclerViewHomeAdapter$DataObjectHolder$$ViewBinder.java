/*
 * Finds the text, root layout and image views of a home dashboard row in the source view by id,
 * casts each to its widget type and stores it in the matching field of the row holder. unbind sets
 * those same three fields back to null.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;

public class RecyclerViewHomeAdapter$DataObjectHolder$$ViewBinder<T extends RecyclerViewHomeAdapter.DataObjectHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the row layout
    // must contain all three ids.
    view = (View) finder.findRequiredView(source, R.id.txtmanu, "field 'txtmanu'");
    target.txtmanu = (TextView) finder.castView(view, R.id.txtmanu, "field 'txtmanu'");
    view = (View) finder.findRequiredView(source, R.id.relChildRoot, "field 'relChildRoot'");
    target.relChildRoot = (RelativeLayout) finder.castView(view, R.id.relChildRoot, "field 'relChildRoot'");
    view = (View) finder.findRequiredView(source, R.id.imgDashboard, "field 'imgDashboard'");
    target.imgDashboard = (ImageView) finder.castView(view, R.id.imgDashboard, "field 'imgDashboard'");
  }

  @Override public void unbind(T target) {
    target.txtmanu = null;
    target.relChildRoot = null;
    target.imgDashboard = null;
  }
}
