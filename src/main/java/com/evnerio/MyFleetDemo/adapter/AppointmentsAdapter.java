/*
 * Feeds a list widget with appointment rows. Each row shows a name, a supplier line and three
 * proposed dates, and one color mode chosen at construction tints them. getView inflates
 * list_child_appuntamento only when it gets no recycled view, keeps a Holder in the view's tag,
 * and rewrites every text and color for the requested position on each call. The Context must be
 * an Activity, because the inflater is obtained through a cast.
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
import com.evnerio.MyFleetDemo.data.AllAppointmentsData;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

public class AppointmentsAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<AllAppointmentsData> mAppointmentsArray = null;
    /**
     * With 1 the name and dates use the accepted color, with 2 they use the rejected color, and
     * with any other value they are black. The subtitle is never recolored.
     */
    private int setColor;

    static class Holder {
        @Bind(R.id.txtAppointmentName)
        protected TextView txtAppointmentName;
        @Bind(R.id.txtDate1)
        protected TextView txtDate1;
        @Bind(R.id.txtDate2)
        protected TextView txtDate2;
        @Bind(R.id.txtDate3)
        protected TextView txtDate3;
        @Bind(R.id.txtSubTitle)
        protected TextView txtSubTitle;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AppointmentsAdapter(Context context, ArrayList<AllAppointmentsData> p_appointmentsArray, int setColor) {
        mContext = context;
        mAppointmentsArray = p_appointmentsArray;
        this.setColor = setColor;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the widget never calls getView.
        if (mAppointmentsArray != null && mAppointmentsArray.size() > 0) {
            return mAppointmentsArray.size();
        } else {
            return 0;
        }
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
        // A recycled view still carries the previous row's texts and colors, which is why every
        // field below is rewritten rather than only set once at inflation.
        if (convertView == null) {
            // A Context that is not an Activity makes this cast throw.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            view = inflater.inflate(R.layout.list_child_appuntamento, parent, false);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Concatenating with an empty string turns the value into text, so a null name or supplier
        // shows as the word null instead of throwing.
        holder.txtAppointmentName.setText("" + mAppointmentsArray.get(position).getNameAppointment());
        holder.txtSubTitle.setText("" + mAppointmentsArray.get(position).getFornitori());
        // A date is reformatted only when present and non-empty, from a year-month-day 'T'
        // time-with-zone-offset pattern into day-month-year hours:minutes. Otherwise the label is
        // followed by " : ---".
        if (mAppointmentsArray.get(position).getProposedDate1() != null
                && mAppointmentsArray.get(position).getProposedDate1().length() > 0) {
            String dueDate1 = mAppointmentsArray.get(position).getProposedDate1();
            holder.txtDate1.setText(mContext.getString(R.string.data_proposta_1_)+" : "
                    + Utility.changeDateFormate(dueDate1, "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
        } else {
            holder.txtDate1.setText(mContext.getString(R.string.data_proposta_1_)+" : ---");
        }
        if (mAppointmentsArray.get(position).getProposedDate2() != null
                && mAppointmentsArray.get(position).getProposedDate2().length() > 0) {
            String dueDate2 = mAppointmentsArray.get(position).getProposedDate2();
            holder.txtDate2.setText(mContext.getString(R.string.data_proposta_2_)+" : "
                    + Utility.changeDateFormate(dueDate2, "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
        } else {
            holder.txtDate2.setText(mContext.getString(R.string.data_proposta_2_)+" : ---");
        }
        if (mAppointmentsArray.get(position).getProposedDate3() != null
                && mAppointmentsArray.get(position).getProposedDate3().length() > 0) {
            String dueDate3 = mAppointmentsArray.get(position).getProposedDate3();
            holder.txtDate3.setText(mContext.getString(R.string.data_proposta_3_)+" : "
                    + Utility.changeDateFormate(dueDate3, "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
        } else {
            holder.txtDate3.setText(mContext.getString(R.string.data_proposta_3_)+" : ---");
        }
        // Colors are set on every bind, including black in the default branch, so a recycled row
        // never keeps a tint from its earlier use.
        if(setColor==1){
            holder.txtAppointmentName.setTextColor(mContext.getResources().getColor(R.color.colorAccettati));
            holder.txtDate1.setTextColor(mContext.getResources().getColor(R.color.colorAccettati));
            holder.txtDate2.setTextColor(mContext.getResources().getColor(R.color.colorAccettati));
            holder.txtDate3.setTextColor(mContext.getResources().getColor(R.color.colorAccettati));
        }else if(setColor==2){
            holder.txtAppointmentName.setTextColor(mContext.getResources().getColor(R.color.colorRifiutati));
            holder.txtDate1.setTextColor(mContext.getResources().getColor(R.color.colorRifiutati));
            holder.txtDate2.setTextColor(mContext.getResources().getColor(R.color.colorRifiutati));
            holder.txtDate3.setTextColor(mContext.getResources().getColor(R.color.colorRifiutati));
        }else{
            holder.txtAppointmentName.setTextColor(Color.BLACK);
            holder.txtDate1.setTextColor(Color.BLACK);
            holder.txtDate2.setTextColor(Color.BLACK);
            holder.txtDate3.setTextColor(Color.BLACK);
        }
        return view;
    }

}
