/*
 * Renders ElencoRiparazioniData items as rows of list_child_elenco_riparazioni. Each row shows the
 * supplier from getFornitore, the reformatted acceptance time and a type label chosen from the
 * category code. The title colour is picked from the verify flag and the pickup value. Rows are
 * recycled through a Holder kept as the view tag, and each getView call reads every field from the
 * list again.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.ElencoRiparazioniData;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

public class ElencoRiparazioniAdapter extends BaseAdapter {

	private Context mContext = null;

	/**
	 * Must be non-null, since getCount calls size() on it directly.
	 */
	private ArrayList<ElencoRiparazioniData> mElencoRiparazioniDatas = null;

	/**
	 * The context must be an Activity, because getView casts it to one to obtain the layout
	 * inflater.
	 */
	public ElencoRiparazioniAdapter(Context applicationContext,
			ArrayList<ElencoRiparazioniData> arrayList) {

		this.mContext = applicationContext;
		this.mElencoRiparazioniDatas = arrayList;

	}

	@Override
	public int getCount() {

		return mElencoRiparazioniDatas.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the data object at the position, so callers can read the selected repair.
		return mElencoRiparazioniDatas.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder;
		if (convertView == null) {
			convertView = ((Activity) mContext).getLayoutInflater().inflate(
					R.layout.list_child_elenco_riparazioni, parent, false);

			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Concatenating with "" makes a null supplier display as the text "null" instead of
		// reaching setText as null.
		holder.txtTitleChildElenco.setText(""
				+ mElencoRiparazioniDatas.get(position).getFornitore());

		// Without a date the time view is cleared, so a recycled row does not show the previous
		// item's time.
		if (mElencoRiparazioniDatas.get(position).getAccettazione() != null) {

			holder.txtTimeChildElenco.setText(Utility.changeDateFormate(
					mElencoRiparazioniDatas.get(position).getAccettazione(),
					"yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
		} else {
			holder.txtTimeChildElenco.setText("");
		}

		// Codes M, C and G map case-insensitively to Meccanica, Carrozzeria and Gomme. Any other
		// code leaves whatever type text the row view already had, and a null category throws
		// NullPointerException.
		if (mElencoRiparazioniDatas.get(position).getCategoria()
				.equalsIgnoreCase("M")) {

			holder.txtTypeChildElenco.setText("Tipo Intervento : Meccanica");
		} else if (mElencoRiparazioniDatas.get(position).getCategoria()
				.equalsIgnoreCase("C")) {

			holder.txtTypeChildElenco.setText("Tipo Intervento : Carrozzeria");
		} else if (mElencoRiparazioniDatas.get(position).getCategoria()
				.equalsIgnoreCase("G")) {

			holder.txtTypeChildElenco.setText("Tipo Intervento : Gomme");
		}

		// A verify value of 0 colours the title red; any other value uses button_color.
		if (mElencoRiparazioniDatas.get(position).getIsVerify() == 0) {

			holder.txtTitleChildElenco.setTextColor(Color.RED);
		} else {

			holder.txtTitleChildElenco.setTextColor(mContext.getResources()
					.getColor(R.color.button_color));
		}

		// This check runs after the verify check and overrides it. A null or empty
		// getRitiroVeicolo always ends with button_color, so red remains only for unverified items
		// with a non-empty pickup value. For example, isVerify 0 with ritiroVeicolo "" shows in
		// button_color.
		if (mElencoRiparazioniDatas.get(position).getRitiroVeicolo() == null
				|| mElencoRiparazioniDatas.get(position).getRitiroVeicolo()
						.length() <= 0) {
			holder.txtTitleChildElenco.setTextColor(mContext.getResources()
					.getColor(R.color.button_color));
		}

		return convertView;
	}

	/**
	 * Static, so a holder keeps no adapter reference; the constructor binds the three TextViews
	 * once per inflated row.
	 */
	static class Holder {

		@Bind(R.id.txtTypeChildElenco)
		protected TextView txtTypeChildElenco;
		@Bind(R.id.txtTitleChildElenco)
		protected TextView txtTitleChildElenco;
		@Bind(R.id.txtTimeChildElenco)
		protected TextView txtTimeChildElenco;

		public Holder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
