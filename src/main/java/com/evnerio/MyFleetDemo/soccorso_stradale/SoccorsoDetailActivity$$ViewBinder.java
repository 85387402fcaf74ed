/*
 * Connects SoccorsoDetailActivity to its layout. bind resolves twenty views by id into the
 * activity's fields. It also wires btnValutazione, linearInfo and linearLogout to target.onClick,
 * which tells them apart by id. Every field except the three typed as plain View is cast to its
 * declared type. unbind sets the same twenty fields back to null.
 */
package com.evnerio.MyFleetDemo.soccorso_stradale;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class SoccorsoDetailActivity$$ViewBinder<T extends SoccorsoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches. Here it is the activity, whose content view is set just
   * before ButterKnife.bind is called.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without the id stops binding with an error naming the
    // quoted field or method. Renaming an id or a field means changing the layout and the activity
    // together.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtCentroServizi, "field 'txtCentroServizi'");
    target.txtCentroServizi = finder.castView(view, R.id.txtCentroServizi, "field 'txtCentroServizi'");
    view = finder.findRequiredView(source, R.id.txtLocalita, "field 'txtLocalita'");
    target.txtLocalita = finder.castView(view, R.id.txtLocalita, "field 'txtLocalita'");
    view = finder.findRequiredView(source, R.id.txtProvincia, "field 'txtProvincia'");
    target.txtProvincia = finder.castView(view, R.id.txtProvincia, "field 'txtProvincia'");
    view = finder.findRequiredView(source, R.id.txtIndirizzo, "field 'txtIndirizzo'");
    target.txtIndirizzo = finder.castView(view, R.id.txtIndirizzo, "field 'txtIndirizzo'");
    view = finder.findRequiredView(source, R.id.txtCap, "field 'txtCap'");
    target.txtCap = finder.castView(view, R.id.txtCap, "field 'txtCap'");
    view = finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'");
    target.txtRating = finder.castView(view, R.id.txtRating, "field 'txtRating'");
    view = finder.findRequiredView(source, R.id.txtLabelCentro, "field 'txtLabelCentro'");
    target.txtLabelCentro = finder.castView(view, R.id.txtLabelCentro, "field 'txtLabelCentro'");
    view = finder.findRequiredView(source, R.id.txtLabelLocalita, "field 'txtLabelLocalita'");
    target.txtLabelLocalita = finder.castView(view, R.id.txtLabelLocalita, "field 'txtLabelLocalita'");
    view = finder.findRequiredView(source, R.id.txtLabelIndirizzo, "field 'txtLabelIndirizzo'");
    target.txtLabelIndirizzo = finder.castView(view, R.id.txtLabelIndirizzo, "field 'txtLabelIndirizzo'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btnValutazione, "field 'btnValutazione' and method 'onClick'");
    target.btnValutazione = finder.castView(view, R.id.btnValutazione, "field 'btnValutazione'");
    // Debouncing drops a second click that lands before the first has been handled, so one tap
    // opens a single survey screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutCap, "field 'layoutCap'");
    target.layoutCap = finder.castView(view, R.id.layoutCap, "field 'layoutCap'");
    view = finder.findRequiredView(source, R.id.layoutDataVetture, "field 'layoutDataVetture'");
    target.layoutDataVetture = finder.castView(view, R.id.layoutDataVetture, "field 'layoutDataVetture'");
    view = finder.findRequiredView(source, R.id.layoutDataRitiroVettura, "field 'layoutDataRitiroVettura'");
    target.layoutDataRitiroVettura = finder.castView(view, R.id.layoutDataRitiroVettura, "field 'layoutDataRitiroVettura'");
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.layoutRating, "field 'layoutRating'");
    target.layoutRating = finder.castView(view, R.id.layoutRating, "field 'layoutRating'");
    view = finder.findRequiredView(source, R.id.viewCap, "field 'viewCap'");
    // The separators are declared as plain View, so they are assigned without a cast.
    target.viewCap = view;
    view = finder.findRequiredView(source, R.id.viewDataVetture, "field 'viewDataVetture'");
    target.viewDataVetture = view;
    view = finder.findRequiredView(source, R.id.viewDataRitiroVettura, "field 'viewDataRitiroVettura'");
    target.viewDataRitiroVettura = view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    // linearInfo and linearLogout have no field. Only their clicks are bound, and both reach the
    // same onClick as btnValutazione.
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
   * The three click listeners are not removed here. Only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.txtCentroServizi = null;
    target.txtLocalita = null;
    target.txtProvincia = null;
    target.txtIndirizzo = null;
    target.txtCap = null;
    target.txtRating = null;
    target.txtLabelCentro = null;
    target.txtLabelLocalita = null;
    target.txtLabelIndirizzo = null;
    target.btnValutazione = null;
    target.layoutCap = null;
    target.layoutDataVetture = null;
    target.layoutDataRitiroVettura = null;
    target.layoutButton = null;
    target.layoutRating = null;
    target.viewCap = null;
    target.viewDataVetture = null;
    target.viewDataRitiroVettura = null;
    target.ratingBar = null;
  }
}
