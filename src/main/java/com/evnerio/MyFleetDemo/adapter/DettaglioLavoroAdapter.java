/*
 * Shows each string of the given list as one simple_list_item_1 text row, reusing the recycled row
 * when the ListView passes one in. The constructor keeps the caller's list itself, not a copy, so
 * later changes to that list show up once the view refreshes.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * ListView adapter with one text row per part description of a repair.
 */
public class DettaglioLavoroAdapter extends BaseAdapter {

    private Context mContext = null;
    private ArrayList<String> mArrayList = null;

    public DettaglioLavoroAdapter(Context applicationContext, ArrayList<String> arrayList) {

        this.mContext = applicationContext;
        this.mArrayList = arrayList;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The context must be an Activity, because inflation goes through its LayoutInflater;
            // any other Context fails this cast with ClassCastException.
            convertView = ((Activity) mContext).getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mArrayList.get(position));

        return convertView;
    }
}
