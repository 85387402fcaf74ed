/*
 * Connects the ManutenzioneHome screen to its layout. bind looks up each required view in source
 * through the finder, casts it to the type of the target field and stores it there. It also gives
 * the five menu rows a click listener that forwards every tap to the target's single onClick,
 * which tells the rows apart by view id. unbind clears the same ten fields but leaves the
 * listeners on the views.
 */
package com.evnerio.MyFleetDemo.manutenzione;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class ManutenzioneHome$$ViewBinder<T extends com.evnerio.MyFleetDemo.manutenzione.ManutenzioneHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from
    // source, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtRicerca, "field 'txtRicerca'");
    target.txtRicerca = finder.castView(view, R.id.txtRicerca, "field 'txtRicerca'");
    view = finder.findRequiredView(source, R.id.txtAppunta, "field 'txtAppunta'");
    target.txtAppunta = finder.castView(view, R.id.txtAppunta, "field 'txtAppunta'");
    view = finder.findRequiredView(source, R.id.txtElenco, "field 'txtElenco'");
    target.txtElenco = finder.castView(view, R.id.txtElenco, "field 'txtElenco'");
    // The description names both the field and the method because this one view serves both, so a
    // missing view reports both uses.
    view = finder.findRequiredView(source, R.id.linearRicerca, "field 'linearRicerca' and method 'onClick'");
    target.linearRicerca = finder.castView(view, R.id.linearRicerca, "field 'linearRicerca'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearAppuntamento, "field 'linearAppuntamento' and method 'onClick'");
    target.linearAppuntamento = finder.castView(view, R.id.linearAppuntamento, "field 'linearAppuntamento'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearElenco, "field 'linearElenco' and method 'onClick'");
    target.linearElenco = finder.castView(view, R.id.linearElenco, "field 'linearElenco'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearInfo, "field 'linearInfo' and method 'onClick'");
    target.linearInfo = finder.castView(view, R.id.linearInfo, "field 'linearInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLogout, "field 'linearLogout' and method 'onClick'");
    target.linearLogout = finder.castView(view, R.id.linearLogout, "field 'linearLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linContainer gets no listener; ManutenzioneHome only resizes it.
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
  }

  /**
   * Only the fields are cleared; the listeners stay on the views and would still call into target
   * if clicked.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtRicerca = null;
    target.txtAppunta = null;
    target.txtElenco = null;
    target.linearRicerca = null;
    target.linearAppuntamento = null;
    target.linearElenco = null;
    target.linearInfo = null;
    target.linearLogout = null;
    target.linContainer = null;
  }
}
