/*
 * Binds the views of a ShowOnMapActivity after its layout is set. Each view is looked up by id
 * through the Finder, cast and stored in the matching activity field. Five clickable views get
 * listeners that forward to the activity's single onClick method. unbind nulls the four stored
 * fields again.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class ShowOnMapActivity$$ViewBinder<T extends ShowOnMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error if the id is not in the layout, and the text passed with
   * it names the field or method for that message; the view fields must be filled before any click
   * can reach onClick.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = finder.castView(view, R.id.imgRefresh, "field 'imgRefresh'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a burst
    // of taps on the same control triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMapAreaSelection, "field 'btnMapAreaSelection' and method 'onClick'");
    target.btnMapAreaSelection = finder.castView(view, R.id.btnMapAreaSelection, "field 'btnMapAreaSelection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMapTutti, "field 'btnMapTutti' and method 'onClick'");
    target.btnMapTutti = finder.castView(view, R.id.btnMapTutti, "field 'btnMapTutti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linearLogout and linearInfo only need a click listener, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four view fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.imgRefresh = null;
    target.btnMapAreaSelection = null;
    target.btnMapTutti = null;
  }
}
