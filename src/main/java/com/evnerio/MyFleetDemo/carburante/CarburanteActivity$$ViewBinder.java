/*
 * Connects CarburanteActivity to its layout: bind looks up each required view by id in source,
 * casts it to the type of the matching target field and stores it there, then attaches click
 * listeners to three views that all forward to target.onClick. unbind sets the same ten field
 * references back to null; the click listeners stay on the views. The text passed with each id
 * only describes the field or method in the error that is raised when a required view is missing.
 */
package com.evnerio.MyFleetDemo.carburante;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class CarburanteActivity$$ViewBinder<T extends CarburanteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // every field assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtCarta, "field 'txtCarta'");
    target.txtCarta = finder.castView(view, R.id.txtCarta, "field 'txtCarta'");
    view = finder.findRequiredView(source, R.id.txtData, "field 'txtData'");
    target.txtData = finder.castView(view, R.id.txtData, "field 'txtData'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtLuogo, "field 'txtLuogo'");
    target.txtLuogo = finder.castView(view, R.id.txtLuogo, "field 'txtLuogo'");
    view = finder.findRequiredView(source, R.id.txtLitriData, "field 'txtLitriData'");
    target.txtLitriData = finder.castView(view, R.id.txtLitriData, "field 'txtLitriData'");
    view = finder.findRequiredView(source, R.id.txtImportoData, "field 'txtImportoData'");
    target.txtImportoData = finder.castView(view, R.id.txtImportoData, "field 'txtImportoData'");
    view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layoutBottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.layoutData, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layoutData, "field 'layoutData'");
    view = finder.findRequiredView(source, R.id.spinCarburante, "field 'spinCarburante'");
    target.spinCarburante = finder.castView(view, R.id.spinCarburante, "field 'spinCarburante'");
    // The supply button, the info area and the logout area share one handler that branches on the
    // view id. Each wrapper is a DebouncingOnClickListener, which drops a tap that arrives before
    // the previous one has been handled.
    view = finder.findRequiredView(source, R.id.btnCarburanteSupply, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtCarta = null;
    target.txtData = null;
    target.txtDate = null;
    target.txtLuogo = null;
    target.txtLitriData = null;
    target.txtImportoData = null;
    target.layoutBottom = null;
    target.layoutData = null;
    target.spinCarburante = null;
  }
}
