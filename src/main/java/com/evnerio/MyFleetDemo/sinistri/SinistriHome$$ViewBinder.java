/*
 * Wires the views of a SinistriHome screen to its fields and its click handler. bind looks up each
 * view by id in the source, casts it and stores it on the target, and gives three views a
 * debouncing click listener that forwards to target.onClick. unbind only clears the four view
 * fields; the listeners set in bind stay on their views.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SinistriHome$$ViewBinder<T extends SinistriHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.<TextView>castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtSinistri, "field 'txtSinistri'");
    target.txtSinistri = finder.<TextView>castView(view, R.id.txtSinistri, "field 'txtSinistri'");
    // The linearSinistri view is both stored and clickable, so one lookup feeds the field cast and
    // the listener below.
    view = finder.findRequiredView(source, R.id.linearSinistri, "field 'linearSinistri' and method 'onClick'");
    target.linearSinistri = finder.<LinearLayout>castView(view, R.id.linearSinistri, "field 'linearSinistri'");
    // DebouncingOnClickListener calls doClick, which passes the clicked view on so onClick can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.<LinearLayout>castView(view, R.id.linContainer, "field 'linContainer'");
    // linearLogout and linearInfo are looked up only to attach listeners; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtSinistri = null;
    target.linearSinistri = null;
    target.linContainer = null;
  }
}
