/*
 * Lists AllSurveyData entries in a list view, each row showing the survey question text and a
 * rating bar set to that entry's rate. A row is inflated only when the list has none to recycle,
 * and its Holder is kept in the view tag so reused rows skip inflation and lookup. The context
 * must be an Activity, because its inflater is used.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.AllSurveyData;

import java.util.ArrayList;

public class SurveyScoreAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<AllSurveyData> mAllSurveyDatas = null;

    public SurveyScoreAdapter(Context context, ArrayList<AllSurveyData> surveyData) {
        super();
        this.mContext = context;
        this.mAllSurveyDatas = surveyData;
    }

    @Override
    public int getCount() {
        return mAllSurveyDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the AllSurveyData entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        Holder holder;
        if (convertView == null) {
            // Casting to Activity to reach the inflater fails with a ClassCastException for any
            // other kind of context.
            LayoutInflater mLayoutInflater = ((Activity) mContext).getLayoutInflater();
            convertView = mLayoutInflater.inflate(R.layout.layout_child_survey_score, viewGroup, false);

            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Appending "" turns the question into a string, so a null question shows as "null".
        holder.txtChildSurveyScore.setText(mAllSurveyDatas.get(position).getSurveyQuestion() + "");
        // The rate is cast to float because setRating takes a float.
        holder.ratingBarChildSurveyScore.setRating((float) mAllSurveyDatas.get(position).getSurveyRate());

        return convertView;
    }

    static class Holder {
        @Bind(R.id.txtChildSurveyScore)
        protected TextView txtChildSurveyScore;
        @Bind(R.id.ratingBarChildSurveyScore)
        protected RatingBar ratingBarChildSurveyScore;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
