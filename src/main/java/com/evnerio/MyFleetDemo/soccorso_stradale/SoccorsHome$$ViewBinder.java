/*
 * Connects SoccorsHome to its layout. bind looks up each view id in the source and stores
 * txtHeader and imgRichiediSoccorso in the activity's fields. Clicks on imgRichiediSoccorso,
 * linearInfo and linearLogout all go to the single target.onClick, which tells them apart by view
 * id.
 */
package com.evnerio.MyFleetDemo.soccorso_stradale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SoccorsHome$$ViewBinder<T extends SoccorsHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no such id. castView
    // then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.imgRichiediSoccorso, "field 'imgRichiediSoccorso' and method 'onClick'");
    target.imgRichiediSoccorso = finder.castView(view, R.id.imgRichiediSoccorso, "field 'imgRichiediSoccorso'");
    // The debouncing listener drops a click that arrives before an accepted one has been handled,
    // so a double tap starts the flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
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
  }

  /**
   * Only the two fields are cleared. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.imgRichiediSoccorso = null;
  }
}
