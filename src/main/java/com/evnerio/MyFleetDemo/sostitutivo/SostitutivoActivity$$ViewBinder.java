/*
 * Connects SostitutivoActivity's annotated fields to views found in the given source by id, and
 * sends clicks on btnSalva, linearLogout and linearInfo to the activity's single onClick. bind
 * must run before the activity reads any of those fields. unbind clears the eight field references
 * but leaves the click listeners on the views.
 */
package com.evnerio.MyFleetDemo.sostitutivo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SostitutivoActivity$$ViewBinder<T extends SostitutivoActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * instead of leaving a field null. The description string names the field or method in that
   * failure message.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.editTarga, "field 'editTarga'");
    target.editTarga = finder.castView(view, R.id.editTarga, "field 'editTarga'");
    view = finder.findRequiredView(source, R.id.editDataRitiro, "field 'editDataRitiro'");
    target.editDataRitiro = finder.castView(view, R.id.editDataRitiro, "field 'editDataRitiro'");
    view = finder.findRequiredView(source, R.id.editDataRiconsegna, "field 'editDataRiconsegna'");
    target.editDataRiconsegna = finder.castView(view, R.id.editDataRiconsegna, "field 'editDataRiconsegna'");
    view = finder.findRequiredView(source, R.id.editDataKmCheckOut, "field 'editDataKmCheckOut'");
    target.editDataKmCheckOut = finder.castView(view, R.id.editDataKmCheckOut, "field 'editDataKmCheckOut'");
    view = finder.findRequiredView(source, R.id.editDataKmCheckIn, "field 'editDataKmCheckIn'");
    target.editDataKmCheckIn = finder.castView(view, R.id.editDataKmCheckIn, "field 'editDataKmCheckIn'");
    view = finder.findRequiredView(source, R.id.btnSalva, "field 'btnSalva' and method 'onClick'");
    target.btnSalva = finder.castView(view, R.id.btnSalva, "field 'btnSalva'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a quick double tap on Salva reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tableSostitutivo, "field 'tableSostitutivo'");
    target.tableSostitutivo = finder.castView(view, R.id.tableSostitutivo, "field 'tableSostitutivo'");
    // linearLogout and linearInfo have no field; they are looked up only to attach the click
    // listener.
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
   * Only the fields are released; the views keep their listeners, which still hold the target.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.editTarga = null;
    target.editDataRitiro = null;
    target.editDataRiconsegna = null;
    target.editDataKmCheckOut = null;
    target.editDataKmCheckIn = null;
    target.btnSalva = null;
    target.tableSostitutivo = null;
  }
}
