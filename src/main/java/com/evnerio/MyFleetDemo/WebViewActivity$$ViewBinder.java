/*
 * Connects WebViewActivity's six bound fields to the views in its layout and routes taps on the
 * cancel text to the activity's onClick. The listener used drops repeat taps that arrive too
 * quickly. bind must run after the layout is set, because findRequiredView fails when an id is
 * absent. unbind clears every field so the activity no longer holds its views.
 */
package com.evnerio.MyFleetDemo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    // txtCancel is the only view that gets a click listener.
    view = finder.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = finder.castView(view, R.id.txtCancel, "field 'txtCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgInfo, "field 'imgInfo'");
    target.imgInfo = finder.castView(view, R.id.imgInfo, "field 'imgInfo'");
    view = finder.findRequiredView(source, R.id.imgTopBarLogout, "field 'imgTopBarLogout'");
    target.imgTopBarLogout = finder.castView(view, R.id.imgTopBarLogout, "field 'imgTopBarLogout'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtCancel = null;
    target.imgInfo = null;
    target.imgTopBarLogout = null;
    target.webView = null;
    target.progressbar = null;
  }
}
