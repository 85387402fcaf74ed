/*
 * Builds survey rows in one of two modes fixed at construction by isVerify. When it is 1, the rows
 * show stored questions with their answers as read-only ratings; otherwise they show
 * SurveyOptionData entries with editable rating bars, whose user changes are written back into
 * those entries and counted in the static size. Each row's info button opens a dialog that lists
 * the five options of the entry at that position, always read from the option list. Rows reuse a
 * Holder kept in the view tag, and each bind attaches a fresh rating listener that holds the row's
 * current position.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.SurveyOptionData;
import com.evnerio.MyFleetDemo.data.SurveyQuestionData;

import java.util.ArrayList;

public class SurveyQuestionAdapter extends BaseAdapter {

    /**
     * This is shared by every instance and counts the questions the user has rated; the survey
     * screen resets it when it opens.
     */
    public static int size = 0;
    private Context mContext = null;
    private ArrayList<SurveyQuestionData> mSurveyQuestionArray = null;
    private ArrayList<SurveyOptionData> mSurveyOptionArray = null;
    /**
     * A value of 1 selects the question list in read-only mode; any other value selects the option
     * list in editable mode.
     */
    private int isVerify = 0;

    public SurveyQuestionAdapter(Context context, ArrayList<SurveyQuestionData> surveyQuestionArray,
                                 ArrayList<SurveyOptionData> surveyOptionArray, int n_isVerify) {
        super();
        this.mContext = context;
        this.mSurveyQuestionArray = surveyQuestionArray;
        this.mSurveyOptionArray = surveyOptionArray;
        this.isVerify = n_isVerify;
    }

    @Override
    public int getCount() {
        // The row count comes from whichever list the mode displays.
        if (isVerify == 1) {
            return mSurveyQuestionArray.size();
        } else {
            return mSurveyOptionArray.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the data entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        Holder holder;
        if (convertView == null) {
            // The context must be an Activity, since its inflater is used; any other context fails
            // this cast.
            LayoutInflater mLayoutInflater = ((Activity) mContext).getLayoutInflater();
            convertView = mLayoutInflater.inflate(R.layout.list_child_survey, viewGroup, false);

            holder = new Holder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // Set on every bind so recycled rows open the dialog for their current position.
        holder.btnSurveyInfoChildServey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog(position);
            }

        });

        if (isVerify == 1) {

            holder.txtQuesSurveyChildServey.setText("" + mSurveyQuestionArray.get(position).getQuestion());
            holder.ratingBarChildServey.setRating(mSurveyQuestionArray.get(position).getAnswer());
            // Both calls make the bar display-only, so the user cannot change a stored answer.
            holder.ratingBarChildServey.setClickable(false);
            holder.ratingBarChildServey.setIsIndicator(true);
        } else {

            holder.txtQuesSurveyChildServey.setText("" + mSurveyOptionArray.get(position).getQuestion());
            // The bar is made editable and given the entry's saved rating before the new listener
            // is attached; the previous listener still on a recycled bar sees this change with
            // fromUser false and ignores it.
            holder.ratingBarChildServey.setClickable(true);
            holder.ratingBarChildServey.setIsIndicator(false);
            holder.ratingBarChildServey.setRating(mSurveyOptionArray.get(position).getRating());

            // A new listener is created on each bind so the bar writes into the entry at its
            // current position, not one it showed earlier.
            holder.ratingBarChildServey.setOnRatingBarChangeListener(new changeRating(position));

            mSurveyOptionArray.get(position).setRating(mSurveyOptionArray.get(position).getRating());

        }
        return convertView;
    }

    /** This class is use for RatingBarChanged Listener. */
    private class changeRating implements RatingBar.OnRatingBarChangeListener {

        /**
         * Index into mSurveyOptionArray that this listener writes to.
         */
        int pos = 0;

        changeRating(int position) {
            this.pos = position;
        }

        @Override
        public void onRatingChanged(RatingBar rBar, float rating, boolean fromUser) {
            // Only changes made by the user are recorded; ratings set from code while binding
            // neither count nor overwrite anything.
            if (fromUser == true) {
                // Each question is counted once, when it is first rated.
                if (!mSurveyOptionArray.get(pos).isCheck())
                    size++;
                mSurveyOptionArray.get(pos).setCheck(true);
                // The float rating is truncated to an int, so a half-star value such as 3.5 is
                // stored as 3.
                mSurveyOptionArray.get(pos).setRating((int) rating);
            }
        }
    }

    /** This class is use for Holder (View Holder pattern). */
    static class Holder {
        @Bind(R.id.btnSurveyInfoChildServey)
        protected Button btnSurveyInfoChildServey;
        @Bind(R.id.txtQuesSurveyChildServey)
        protected TextView txtQuesSurveyChildServey;
        @Bind(R.id.ratingBarChildServey)
        protected RatingBar ratingBarChildServey;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows a modal dialog for the entry at position: the title comes from the list of the current
     * mode, but the five options always come from mSurveyOptionArray, so that list needs an entry
     * at this position even in read-only mode.
     */
    public void alertDialog(int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialogTheme);
        // The layout is inflated with no root because the dialog supplies the parent once setView
        // is called.
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_dialog, null);

        TextView txtAlertTitle = (TextView) dialogView.findViewById(R.id.txtAlertSurveyTitle);

        if (isVerify == 1) {
            txtAlertTitle.setText(mSurveyQuestionArray.get(position).getQuestion());
        } else {
            txtAlertTitle.setText(mSurveyOptionArray.get(position).getQuestion());
        }

        TextView txtOption1 = (TextView) dialogView.findViewById(R.id.txtOption1);
        txtOption1.setText("1. " + mSurveyOptionArray.get(position).getOption1());

        TextView txtOption2 = (TextView) dialogView.findViewById(R.id.txtOption2);
        txtOption2.setText("2. " + mSurveyOptionArray.get(position).getOption2());

        TextView txtOption3 = (TextView) dialogView.findViewById(R.id.txtOption3);
        txtOption3.setText("3. " + mSurveyOptionArray.get(position).getOption3());

        TextView txtOption4 = (TextView) dialogView.findViewById(R.id.txtOption4);
        txtOption4.setText("4. " + mSurveyOptionArray.get(position).getOption4());

        TextView txtOption5 = (TextView) dialogView.findViewById(R.id.txtOption5);
        txtOption5.setText("5. " + mSurveyOptionArray.get(position).getOption5());

        TextView txtPositive = (TextView) dialogView.findViewById(R.id.txtPositiveAlertSurvey);
        txtPositive.setText(R.string.string_ok);

        // With cancelling turned off, neither the back key nor a touch outside closes the dialog;
        // only the OK text below does.
        builder.setCancelable(false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The listener is attached after create so it can refer to the final dialog instance that
        // it dismisses.
        txtPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
