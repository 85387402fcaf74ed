/*
 * Feeds a list view with one row per SoccorsoData entry, showing the entry's date in a shorter
 * display form and drawing the row in dark blue when isVerify is 1 and in red otherwise. A row
 * view is inflated only when the list has none to recycle; its Holder is then kept in the view's
 * tag, so reused rows skip inflation and view lookup. The context passed in must be an Activity,
 * because its inflater is taken from it.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.SoccorsoData;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

/**
 * SoccorsoAdapter use to set value in custom layout from Array List.
 */
public class SoccorsoAdapter extends BaseAdapter {

    private Context mContext = null;
    private ArrayList<SoccorsoData> mSoccorsoArray = null;

    public SoccorsoAdapter(Context context, ArrayList<SoccorsoData> soccorsoArray) {
        super();
        this.mContext = context;
        this.mSoccorsoArray = soccorsoArray;
    }

    @Override
    public int getCount() {
        return mSoccorsoArray.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the SoccorsoData, so callers of getItem
        // get the index back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        Holder holder;
        if (convertView == null) {

            // The context is cast to Activity to reach its inflater; a context that is not an
            // Activity fails here with a ClassCastException.
            LayoutInflater mLayoutInflater = ((Activity) mContext).getLayoutInflater();
            // Passing the parent with false takes its layout params without attaching the row,
            // since the list view adds the row itself.
            convertView = mLayoutInflater.inflate(R.layout.list_child_soccorso, viewGroup, false);

            holder = new Holder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // The stored value is converted from the pattern with a time and a numeric zone to
        // day-month-year hours:minutes; the "" + prefix turns whatever Utility returns into a
        // string, so a null result shows as "null".
        holder.txtDateChildSoccorso.setText("" + Utility.changeDateFormate(mSoccorsoArray.get(position).getDataSoccorso(),
                "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
        // Both branches set both colors, so a recycled row never keeps the color of the entry it
        // showed before.
        if (mSoccorsoArray.get(position).getIsVerify() == 1) {
            holder.txtDateChildSoccorso.setTextColor(mContext.getResources().getColor(R.color.dark_blue));
            holder.txtDataChildSoccorso.setTextColor(mContext.getResources().getColor(R.color.dark_blue));
        } else {
            holder.txtDateChildSoccorso.setTextColor(Color.RED);
            holder.txtDataChildSoccorso.setTextColor(Color.RED);
        }

        return convertView;
    }

    static class Holder {
        @Bind(R.id.txtDateChildSoccorso)
        protected TextView txtDateChildSoccorso;
        @Bind(R.id.txtDataChildSoccorso)
        protected TextView txtDataChildSoccorso;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
