/*
 * Connects a RestituzioneVettureActivity to the views of its layout. bind looks up each view by
 * id, casts it to the type of the activity's field and stores it there. It also sends taps on five
 * clickable views to the activity's single onClick method, which tells them apart by view id.
 * unbind clears the fifteen widget fields it filled. It does not remove the click listeners set by
 * bind. The description strings passed to the finder only label errors, naming the field or method
 * that a missing or wrongly typed view was meant for.
 */
package com.evnerio.MyFleetDemo.restituzione_vetture;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerio.MyFleetDemo.R;

public class RestituzioneVettureActivity$$ViewBinder<T extends RestituzioneVettureActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;

		// findRequiredView makes binding fail when the id is missing from the layout, instead of
		// leaving the field null for later code to trip over.
		view = (View) finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
		target.txtHeader = (TextView) finder.castView(view, R.id.txtHeader, "field 'txtHeader'");

		view = (View) finder.findRequiredView(source, R.id.txtCentroServizi, "field 'txtCentroServizi'");
		target.txtCentroServizi = (TextView) finder.castView(view, R.id.txtCentroServizi, "field 'txtCentroServizi'");

		view = (View) finder.findRequiredView(source, R.id.txtLocalita, "field 'txtLocalita'");
		target.txtLocalita = (TextView) finder.castView(view, R.id.txtLocalita, "field 'txtLocalita'");

		view = (View) finder.findRequiredView(source, R.id.txtProvincia, "field 'txtProvincia'");
		target.txtProvincia = (TextView) finder.castView(view, R.id.txtProvincia, "field 'txtProvincia'");

		view = (View) finder.findRequiredView(source, R.id.txtIndirizzo, "field 'txtIndirizzo'");
		target.txtIndirizzo = (TextView) finder.castView(view, R.id.txtIndirizzo, "field 'txtIndirizzo'");

		view = (View) finder.findRequiredView(source, R.id.txtCap, "field 'txtCap'");
		target.txtCap = (TextView) finder.castView(view, R.id.txtCap, "field 'txtCap'");
		
		view = (View) finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'");
		target.txtRating = (TextView) finder.castView(view, R.id.txtRating, "field 'txtRating'");

		view = (View) finder.findRequiredView(source, R.id.txtDataVetture, "field 'txtDataVetture'");
		target.txtDataVetture = (TextView) finder.castView(view, R.id.txtDataVetture, "field 'txtDataVetture'");
		
		view = (View) finder.findRequiredView(source, R.id.txtDataVettureDisponible, "field 'txtDataVettureDisponible'");
		target.txtDataVettureDisponible = (TextView) finder.castView(view, R.id.txtDataVettureDisponible, "field 'txtDataVettureDisponible'");
		
		view = (View) finder.findRequiredView(source, R.id.txtDataRitiroVettura, "field 'txtDataRitiroVettura'");
		target.txtDataRitiroVettura = (TextView) finder.castView(view, R.id.txtDataRitiroVettura, "field 'txtDataRitiroVettura'");

		view = (View) finder.findRequiredView(source, R.id.editDataRitiroVettura, "field 'editDataRitiroVettura'");
		target.editDataRitiroVettura = (EditText) finder.castView(view, R.id.editDataRitiroVettura, "field 'editDataRitiroVettura'");
		
		// This view both fills a field and gets a click listener, so its description names both
		// the field and the method.
		view = (View) finder.findRequiredView(source, R.id.btnInviaRitro, "field 'btnInviaRitro' and method 'onClick'");
		target.btnInviaRitro = (Button) finder.castView(view, R.id.btnInviaRitro, "field 'btnInviaRitro'");
		// DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
		// does not send the return date twice. doClick only forwards the tapped view to onClick.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		
		// The rating button is bound the same way as the send button: it fills a field and routes
		// its taps to onClick, which opens the survey screen for this id.
		view = (View) finder.findRequiredView(source, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio' and method 'onClick'");
		target.btnValutazioneServizio = (Button) finder.castView(view, R.id.btnValutazioneServizio, "field 'btnValutazioneServizio'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		
		view = (View) finder.findRequiredView(source, R.id.layoutRating, "field 'layoutRating'");
		target.layoutRating = (LinearLayout) finder.castView(view, R.id.layoutRating, "field 'layoutRating'");
		
		view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
		target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");

		// btnAppuntemento, linearInfo and linearLogout are looked up only to attach listeners. No
		// field keeps them, so unbind has nothing to clear for them.
		view = (View) finder.findRequiredView(source, R.id.btnAppuntemento, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		
		view = (View) finder.findRequiredView(source, R.id.linearInfo, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		
		view = (View) finder.findRequiredView(source, R.id.linearLogout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});

	}

	@Override
	public void unbind(T target)
	{
		target.txtHeader = null;
		target.txtCentroServizi = null;
		target.txtLocalita = null;
		target.txtProvincia = null;
		target.txtIndirizzo = null;
		target.txtCap = null;
		target.txtRating = null;
		target.txtDataVetture = null;
		target.txtDataVettureDisponible = null;
		target.txtDataRitiroVettura = null;
		target.editDataRitiroVettura = null;
		target.btnInviaRitro = null;
		target.btnValutazioneServizio = null;
		target.layoutRating = null;
		target.ratingBar = null;
	}
}
