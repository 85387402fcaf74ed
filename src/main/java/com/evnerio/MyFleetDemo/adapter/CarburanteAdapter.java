/*
 * Lists CarburanteData entries as single-line rows that show each entry's getSocietaPetrolifera
 * text. getView inflates layout_child_carburante only when no recycled view is given, and
 * otherwise reuses the Holder kept in the view's tag. The Context must be an Activity, because the
 * inflater comes from a cast.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.CarburanteData;

import java.util.ArrayList;

public class CarburanteAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<CarburanteData> mCarburanteArray = null;

    /**
     * This is the parameterized constructor of CarburanteAdapter Class.
     *
     * @param context
     */
    public CarburanteAdapter(Context context, ArrayList<CarburanteData> p_array) {
        mContext = context;
        mCarburanteArray = p_array;
    }

    static class Holder {
        @Bind(R.id.txtChild)
        protected TextView txtTitleOfCarburante;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since its size is read with no
        // check.
        return mCarburanteArray.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Holder holder = null;
        if (view == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            view = inflater.inflate(R.layout.layout_child_carburante, parent, false);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // The text is rewritten on every call, so a recycled row never shows an earlier entry's
        // name.
        holder.txtTitleOfCarburante.setText(mCarburanteArray.get(position).getSocietaPetrolifera());
        return view;
    }
}
