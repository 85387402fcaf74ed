/*
 * Connects a SinistriActivity to its layout. bind finds each required view in source, casts it and
 * stores it in txtHeader, btnSinistro and listMain. It also sends clicks on btnSinistro,
 * linearInfo and linearLogout to target.onClick. unbind clears only the three stored fields.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SinistriActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.sinistri.SinistriActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.btnSinistro, "field 'btnSinistro' and method 'onClick'");
    target.btnSinistro = finder.castView(view, R.id.btnSinistro, "field 'btnSinistro'");
    // The debouncing listener hands the click to doClick, and all three listeners forward to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.listMain, "field 'listMain'");
    target.listMain = finder.castView(view, R.id.listMain, "field 'listMain'");
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners stay on their views, and linearInfo and
   * linearLogout never had fields to clear.
   */
  @Override
  public void unbind(T target) {
    target.txtHeader = null;
    target.btnSinistro = null;
    target.listMain = null;
  }
}
