/*
 * Connects an AllegatiActivity's views to its fields and its click handler. bind looks up each
 * view by id in the given source. It assigns seven views to fields of the target and gives nine
 * views a debouncing click listener, all forwarding to the one target.onClick, which tells them
 * apart by view id. unbind clears only the assigned fields and leaves the listeners on the views.
 * bind has to run before the activity reads any of these fields.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.utility.CirclePageIndicator;

/**
 * Binder for AllegatiActivity; T is the activity subtype being bound.
 */
public class AllegatiActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.sinistri.AllegatiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is where views are looked up, typically the activity itself; the target receives
   * the fields and click callbacks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // bind never leaves a bound field null.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    // castView converts the found View to the declared field type, here TextView, and uses the
    // same description if the cast fails.
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.btnAllegati, "field 'btnAllegati'");
    target.btnAllegati = finder.castView(view, R.id.btnAllegati, "field 'btnAllegati'");
    // btnScataFoto is both stored in a field and wired to onClick, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btnScataFoto, "field 'btnScataFoto' and method 'onClick'");
    target.btnScataFoto = finder.castView(view, R.id.btnScataFoto, "field 'btnScataFoto'");
    // The debouncing listener drops clicks that arrive before the main thread runs its next posted
    // task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnScegliFoto, "field 'btnScegliFoto' and method 'onClick'");
    target.btnScegliFoto = finder.castView(view, R.id.btnScegliFoto, "field 'btnScegliFoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnInvia, "field 'btnInvia' and method 'onClick'");
    target.btnInvia = finder.castView(view, R.id.btnInvia, "field 'btnInvia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // linearInfo and the four ids after it have no field, only a listener, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDatiPersonali, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDatiTestimoni, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDatiSinistro, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDatiControparte, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the seven fields set in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.btnAllegati = null;
    target.btnScataFoto = null;
    target.btnScegliFoto = null;
    target.btnInvia = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
