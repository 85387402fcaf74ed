/*
 * Shows the approved tab of an appointment list, sorted by proposed date, and lets the user switch
 * to the all, pending or rejected tabs or open one appointment's details. The four lists arrive as
 * serializable intent extras and are stored in static fields. Each tab switch sends all four on to
 * the next activity and finishes this one, so the same data moves between the status screens. Item
 * clicks index the approved list, which is the same list object the adapter shows.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.AppointmentsAdapter;
import com.evnerio.MyFleetDemo.data.AllAppointmentsData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StatusApprovedActivity extends Activity implements KeyInterface, AdapterView.OnItemClickListener {
    /**
     * Static, so these lists are shared by every instance and outlive the activity; initControls
     * overwrites them from the intent each time the screen is created.
     */
    public static ArrayList<AllAppointmentsData> mAllAppointments = new ArrayList<>();
    public static ArrayList<AllAppointmentsData> mStatusPendingAppointments = new ArrayList<>();
    public static ArrayList<AllAppointmentsData> mStatusApprovedAppointments = new ArrayList<>();
    public static ArrayList<AllAppointmentsData> mStatusRejectedAppointments = new ArrayList<>();

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.listAppuntamento)
    protected ListView listAppuntamento;
    @Bind(R.id.btnApproved)
    protected Button btnApproved;
    /**
     * Stays null when there are no approved appointments, because setData is then never called.
     */
    private AppointmentsAdapter mAppointmentsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_appuntamento);
        ButterKnife.bind(this);
        initControls();
    }

    /**
     * Display header text and get the appointments data
     */
    private void initControls() {
        txtHeader.setText(R.string.appuntamento);
        // Marks the approved tab as the current one; it is not among the onClick ids, so tapping
        // it does nothing.
        btnApproved.setSelected(true);
        btnApproved.setTextColor(ContextCompat.getColor(this, R.color.white));

        listAppuntamento.setOnItemClickListener(this);
        Intent getIntent = this.getIntent();
        if (getIntent != null) {
            // getSerializableExtra returns null for a missing key, so any list the caller did not
            // send becomes null here and is passed on as null by the tab switches.
            mAllAppointments = (ArrayList<AllAppointmentsData>) getIntent.getSerializableExtra("AllArraylist");
            mStatusPendingAppointments = (ArrayList<AllAppointmentsData>) getIntent.getSerializableExtra("PendingArraylist");
            mStatusApprovedAppointments = (ArrayList<AllAppointmentsData>) getIntent.getSerializableExtra("ApprovedArraylist");
            mStatusRejectedAppointments = (ArrayList<AllAppointmentsData>) getIntent.getSerializableExtra("RejectedArraylist");
            //Validate the appointments data
            if (mStatusApprovedAppointments != null && mStatusApprovedAppointments.size() > 0)
                setData();
        }
    }

    /**
     * Display the data to the list
     */
    private void setData() {
        // Newest proposed date first, undated ones last
        Collections.sort(mStatusApprovedAppointments, new Comparator<AllAppointmentsData>() {
            @Override
            public int compare(AllAppointmentsData allAppointmentsData, AllAppointmentsData t1) {
                return Utility.compareNewestFirst(allAppointmentsData.getProposedDate1(), t1.getProposedDate1());
            }
        });
        // The adapter gets the list sorted in place above, so adapter positions match the indices
        // into mStatusApprovedAppointments that onItemClick uses.
        mAppointmentsAdapter = new AppointmentsAdapter(StatusApprovedActivity.this, mStatusApprovedAppointments, 1);
        listAppuntamento.setAdapter(mAppointmentsAdapter);
    }

    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnAll, R.id.btnInProgress, R.id.btnRejected})
    public void onClick(View v) {
        // Each case is one of the ids in the annotation above; any other id matches no case and
        // nothing happens.
        switch (v.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.btnAll:
                callStatusAllActivity();
                break;
            case R.id.btnInProgress:
                callStatusPendingActivity();
                break;
            case R.id.btnRejected:
                callStatusRejectedActivity();
                break;
        }
    }

    /**
     * Call Status pending appointment
     */
    private void callStatusPendingActivity() {
        Intent in = new Intent(this, StatusPendingActivity.class);
        in.putExtra("AllArraylist", mAllAppointments);
        in.putExtra("PendingArraylist", mStatusPendingAppointments);
        in.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        in.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(in);
        // finish takes this tab off the back stack, so pressing back on the next tab skips this
        // screen and returns to whatever came before the status screens.
        finish();
    }

    /**
     * Call Status rejected appointment
     */
    private void callStatusRejectedActivity() {
        Intent in = new Intent(this, StatusRejectedActivity.class);
        in.putExtra("AllArraylist", mAllAppointments);
        in.putExtra("PendingArraylist", mStatusPendingAppointments);
        in.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        in.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(in);
        finish();
    }

    /**
     * Call all appointment status
     */
    private void callStatusAllActivity() {
        Intent in = new Intent(this, StatusAllActivity.class);
        in.putExtra("AllArraylist", mAllAppointments);
        in.putExtra("PendingArraylist", mStatusPendingAppointments);
        in.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        in.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(in);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the approved list directly; clicks can only happen once an adapter is
        // set, which requires the list to be non-empty.
        callDetailsActivity(mStatusApprovedAppointments.get(position));
    }

    /**
     * @param mOpenAppointments data set to Details Activity
     */
    private void callDetailsActivity(AllAppointmentsData mOpenAppointments) {
        Intent in = new Intent(this, AppointmentDetailActivity.class);
        // Unlike the tab switches this does not call finish, so pressing back on the details
        // screen returns to this list.
        in.putExtra("appointment_data", mOpenAppointments);
        startActivity(in);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation on every back navigation, including the one started by the
        // linearInfo button.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}
