/*
 * Shows CentriData entries as checkbox rows and writes each tap back into its entry, so the list
 * itself holds the selection. Each checkbox carries the entry it currently shows in its tag. The
 * click listener is attached once when the row is inflated and reads that tag, so it keeps working
 * as the row is recycled to other positions.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.CentriData;

import java.util.ArrayList;

public class CentriServiziAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<CentriData> mCentriDatas = null;

    /**
     * This is the parameterized constructor of CentriServiziAdapter Class.
     *
     * @param context
     */
    public CentriServiziAdapter(Context context, ArrayList<CentriData> p_array) {
        mContext = context;
        mCentriDatas = p_array;
    }

    static class Holder {
        @Bind(R.id.checkCentriChild)
        protected CheckBox checkCentriChild;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return mCentriDatas.size();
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
            view = inflater.inflate(R.layout.layout_child_centri, parent, false);
            holder = new Holder(view);
            view.setTag(holder);
            // The entry is read from the tag at click time rather than captured here, because a
            // captured position would go stale once the row is recycled.
            holder.checkCentriChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    CentriData contact = (CentriData) cb.getTag();
                    contact.setChecked(cb.isChecked());
                }
            });
        } else {
            holder = (Holder) view.getTag();
        }
        // The tag is refreshed before the checked state is restored. setChecked does not fire the
        // click listener, so redrawing a row never writes back to an entry; only user taps do.
        holder.checkCentriChild.setTag(mCentriDatas.get(position));
        holder.checkCentriChild.setText(String.format("%s", mCentriDatas.get(position).getText()));
        holder.checkCentriChild.setChecked(mCentriDatas.get(position).isChecked());
        return view;
    }
}
