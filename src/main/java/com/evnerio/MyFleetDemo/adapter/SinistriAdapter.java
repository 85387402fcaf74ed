/*
 * Shows accident records in a list, with each record's formatted date, locality and address.
 * getView reuses rows through a Holder stored as the row view's tag, so the views are looked up
 * only when a row is first inflated. The context must be an Activity, because getView uses its
 * layout inflater.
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
import com.evnerio.MyFleetDemo.data.AllSinistriData;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

/*
 * This is the adpter for Child record of Sinistry.
 */

public class SinistriAdapter extends BaseAdapter {

    private ArrayList<AllSinistriData> mSinistriArray = null;
    private Context mContext = null;

    public SinistriAdapter(Context mContext, ArrayList<AllSinistriData> mSinistriArray) {
        this.mContext = mContext;
        this.mSinistriArray = mSinistriArray;
    }

    @Override
    public int getCount() {
        return mSinistriArray.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the record; the record has to be
        // read from mSinistriArray by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // The cast means the constructor must receive an Activity; any other Context type
            // throws ClassCastException here.
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.list_child_sinistri, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Converts the timestamp from a pattern with a zone offset to day-month-year
        // hours:minutes. The "" + prefix turns a null value into the text "null" instead of
        // failing.
        holder.txtDateChildSinistri.setText("" + Utility.changeDateFormate(mSinistriArray.get(position).getDataOraSinistro(),"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
        holder.txtLocalitaChildSinistri.setText("" + mSinistriArray.get(position).getLocalittaSinistro());
        holder.txtIndirizzoChildSinistri.setText("" + mSinistriArray.get(position).getIndirizzoSinistro());
        return convertView;
    }

    static class Holder {
        @Bind(R.id.txtDateChildSinistri)
        protected TextView txtDateChildSinistri;

        @Bind(R.id.txtLocalitaChildSinistri)
        protected TextView txtLocalitaChildSinistri;

        @Bind(R.id.txtIndirizzoChildSinistri)
        protected TextView txtIndirizzoChildSinistri;

        /**
         * Binds the three TextViews from the row view. It runs once per inflated row.
         */
        public Holder(View itemview) {
            ButterKnife.bind(this, itemview);
        }
    }
}
