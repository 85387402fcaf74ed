/*
 * Lists AverageRatingData as rows of layout_child_indice_qualita, each showing the survey type and
 * an "(average / count)" rating. Rows are inflated through the hosting Activity and reused via a
 * Holder stored as the view tag.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.AverageRatingData;

import java.util.ArrayList;

public class IndiceQualitaAdapter extends BaseAdapter {

	private Context mContext = null;

	/**
	 * Must be non-null, because getCount calls size() on it without a check.
	 */
	private ArrayList<AverageRatingData> mRatingDatas = null;

	/**
	 * The context must be an Activity, as getView casts it to one to obtain the inflater.
	 */
	public IndiceQualitaAdapter(Context applicationContext,
			ArrayList<AverageRatingData> arrayList) {

		this.mContext = applicationContext;
		this.mRatingDatas = arrayList;

	}

	@Override
	public int getCount() {

		return mRatingDatas.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position number, not the AverageRatingData at it.
		return position;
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
					R.layout.layout_child_indice_qualita, parent, false);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Concatenating with "" turns a null survey type into the text "null".
		holder.txtTypeChildQuality.setText(""
				+ mRatingDatas.get(position).getSurveyType());
		// An average of 4.5 and a count of 12 display as "(4.5 / 12)".
		holder.txtRatingChildQuality.setText("("
				+ mRatingDatas.get(position).getSurveyAvg() + " / "
				+ mRatingDatas.get(position).getSurveyCount() + ")");
		return convertView;
	}

	/**
	 * Static, so holders hold no adapter reference; the constructor binds both TextViews from the
	 * row view.
	 */
	static class Holder {
		@Bind(R.id.txtRatingChildQuality)
		protected TextView txtRatingChildQuality;
		@Bind(R.id.txtTypeChildQuality)
		protected TextView txtTypeChildQuality;

		public Holder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
