/*
 * Binds the car-pool booking screen's views to the activity's fields and sends taps on three views
 * to the activity's onClick. bind looks up each view by id in the given source, casts it to the
 * field's declared type and stores it on the target. It then attaches a debouncing click listener
 * to the logout, info and send views. unbind later clears the ten view fields.
 */
package com.evnerio.MyFleetDemo.Viecolo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class PrenotazioneCarPoolActivity$$ViewBinder<T extends com.evnerio.MyFleetDemo.Viecolo.PrenotazioneCarPoolActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws an exception naming the field when the id is missing from the
	 * source. Every id below must therefore exist in the layout the activity inflates before
	 * binding.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each field takes two calls: a lookup, then a cast to the field's type. The quoted
		// description only appears in the error message if a step fails.
		view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
		target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
		view = finder.findRequiredView(source, R.id.editDataUscita, "field 'editDataUscita'");
		target.editDataUscita = finder.castView(view, R.id.editDataUscita, "field 'editDataUscita'");
		view = finder.findRequiredView(source, R.id.editDataRientro, "field 'editDataRientro'");
		target.editDataRientro = finder.castView(view, R.id.editDataRientro, "field 'editDataRientro'");
		view = finder.findRequiredView(source, R.id.editNumOccupanti, "field 'editNumOccupanti'");
		target.editNumOccupanti = finder.castView(view, R.id.editNumOccupanti, "field 'editNumOccupanti'");
		view = finder.findRequiredView(source, R.id.editNumBagagli, "field 'editNumBagagli'");
		target.editNumBagagli = finder.castView(view, R.id.editNumBagagli, "field 'editNumBagagli'");
		view = finder.findRequiredView(source, R.id.editMotivazione, "field 'editMotivazione'");
		target.editMotivazione = finder.castView(view, R.id.editMotivazione, "field 'editMotivazione'");
		view = finder.findRequiredView(source, R.id.editKeyDrop, "field 'editKeyDrop'");
		target.editKeyDrop = finder.castView(view, R.id.editKeyDrop, "field 'editKeyDrop'");
		view = finder.findRequiredView(source, R.id.editDataPrenotazione, "field 'editDataPrenotazione'");
		target.editDataPrenotazione = finder.castView(view, R.id.editDataPrenotazione, "field 'editDataPrenotazione'");
		view = finder.findRequiredView(source, R.id.spinnerKM, "field 'spinnerKM'");
		target.spinnerKM = finder.castView(view, R.id.spinnerKM, "field 'spinnerKM'");
		view = finder.findRequiredView(source, R.id.spinnerMotivazione, "field 'spinnerMotivazione'");
		target.spinnerMotivazione = finder.castView(view, R.id.spinnerMotivazione, "field 'spinnerMotivazione'");
		// The three click bindings reuse the same view variable and all forward to one onClick,
		// which tells them apart by the clicked view's id. DebouncingOnClickListener suppresses
		// rapid repeat clicks, so a double tap does not fire onClick twice.
		view = finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View v
			) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View v
			) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btnInviaCarPool, "method 'onClick'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View v
			) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Only the field references are cleared. The click listeners set in bind stay attached to
	 * their views.
	 */
	@Override public void unbind(T target) {
		target.txtHeader = null;
		target.editDataUscita = null;
		target.editDataRientro = null;
		target.editNumOccupanti = null;
		target.editNumBagagli = null;
		target.editMotivazione = null;
		target.editKeyDrop = null;
		target.editDataPrenotazione = null;
		target.spinnerKM = null;
		target.spinnerMotivazione = null;
	}
}
