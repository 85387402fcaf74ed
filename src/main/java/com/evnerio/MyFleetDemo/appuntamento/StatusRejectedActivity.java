/*
 * Lists appointments whose status is rejected, newest proposed date first, and lets the user
 * switch to the all, approved or pending views of the same data. The four status lists arrive as
 * serializable intent extras, are held in static fields, and are forwarded under the same keys to
 * whichever status screen is chosen next. That screen then replaces this one. Tapping a row opens
 * the detail screen for that appointment, while the info and logout areas go back or show a logout
 * alert.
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

/**
 * This Activity shows the All Appointments with Rejected Status
 */
public class StatusRejectedActivity extends Activity implements View.OnClickListener, KeyInterface,
        AdapterView.OnItemClickListener {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.listAppuntamento)
    protected ListView listAppuntamento;

    @Bind(R.id.btnRejected)
    protected Button btnRejected;

    //All Appointments Array
    public static ArrayList<AllAppointmentsData> mAllAppointments = new ArrayList<>();

    //Pending Appointments Array
    public static ArrayList<AllAppointmentsData> mStatusPendingAppointments = new ArrayList<>();

    //Approved Appointments Array
    public static ArrayList<AllAppointmentsData> mStatusApprovedAppointments = new ArrayList<>();

    //Rejected Appointments Array
    public static ArrayList<AllAppointmentsData> mStatusRejectedAppointments = new ArrayList<>();

    /**
     * Stays null when the rejected list is missing or empty, because setData is then never called.
     */
    private AppointmentsAdapter mAppointmentsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_appuntamento);
        // Binding must come before initControls, which dereferences txtHeader, btnRejected and
        // listAppuntamento right away.
        ButterKnife.bind(this);
        initControls();
    }

    /**
     * Initialization of the Controls
     */
    private void initControls() {
        txtHeader.setText(R.string.appuntamento);
        // Marks the rejected tab as the current one. The white text contrasts with the selected
        // state.
        btnRejected.setSelected(true);
        btnRejected.setTextColor(ContextCompat.getColor(this, R.color.white));
        listAppuntamento.setOnItemClickListener(this);

        //Getting the Arraylist from Previous Activity
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null for a missing key, so a field can become null here
            // and is then forwarded as null by the navigation methods.
            mAllAppointments = (ArrayList<AllAppointmentsData>) intent.getSerializableExtra("AllArraylist");
            mStatusPendingAppointments = (ArrayList<AllAppointmentsData>) intent.getSerializableExtra("PendingArraylist");
            mStatusApprovedAppointments = (ArrayList<AllAppointmentsData>) intent.getSerializableExtra("ApprovedArraylist");
            mStatusRejectedAppointments = (ArrayList<AllAppointmentsData>) intent.getSerializableExtra("RejectedArraylist");
            //Showing the data in listview
            if (mStatusRejectedAppointments != null && mStatusRejectedAppointments.size() > 0) {
                setData();
            }
        }
    }


    /**
     * Setting the Data from the Appointment Array
     */
    private void setData() {
        // Sorts newest proposed date first, undated ones last. The static list is
        // sorted in place, so the new order is also what gets passed on to the other status
        // screens.
        Collections.sort(mStatusRejectedAppointments, new Comparator<AllAppointmentsData>() {
            @Override
            public int compare(AllAppointmentsData o1, AllAppointmentsData o2) {
                return Utility.compareNewestFirst(o1.getProposedDate1(), o2.getProposedDate1());
            }
        });

        // The adapter is built on the same list object that onItemClick indexes, so a row position
        // is also an index into mStatusRejectedAppointments.
        mAppointmentsAdapter = new AppointmentsAdapter(this, mStatusRejectedAppointments, 2);
        listAppuntamento.setAdapter(mAppointmentsAdapter);
    }

    /**
     * Implemented Click Listeners
     */
    @Override
    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnAll, R.id.btnApproved, R.id.btnInProgress})
    public void onClick(View v) {
        // Only the five ids registered with @OnClick reach this switch. Any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.linearInfo:
                // The onBackPressed override below finishes this screen with a slide-right
                // animation.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                // The message shown is the logout alert string. Utility handles the dialog and its
                // two flags.
                Utility.alertDialog(StatusRejectedActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.btnApproved:
                callStatusApprovedActivity();
                break;
            case R.id.btnInProgress:
                callStatusPendingActivity();
                break;
            case R.id.btnAll:
                callStatusAllActivity();
                break;
        }
    }

    /**
     * Calling the Status All Activity
     */
    private void callStatusAllActivity() {
        // The extra keys match those read in initControls, so every status screen hands the same
        // four lists along.
        Intent intent = new Intent(StatusRejectedActivity.this, StatusAllActivity.class);
        intent.putExtra("AllArraylist", mAllAppointments);
        intent.putExtra("PendingArraylist", mStatusPendingAppointments);
        intent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        intent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(intent);
        // Finishing after the switch keeps status screens from piling up. Back from the new screen
        // skips this one.
        finish();
    }

    /**
     * Calling the Status Approved Activity
     */
    private void callStatusApprovedActivity() {
        // Uses the same forwarding pattern as callStatusAllActivity, with the approved screen as
        // the target.
        Intent intent = new Intent(StatusRejectedActivity.this, StatusApprovedActivity.class);
        intent.putExtra("AllArraylist", mAllAppointments);
        intent.putExtra("PendingArraylist", mStatusPendingAppointments);
        intent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        intent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(intent);
        finish();
    }

    /**
     * Calling the Status Pending Activity
     */
    private void callStatusPendingActivity() {
        // Uses the same forwarding pattern, with the pending screen as the target.
        Intent intent = new Intent(StatusRejectedActivity.this, StatusPendingActivity.class);
        intent.putExtra("AllArraylist", mAllAppointments);
        intent.putExtra("PendingArraylist", mStatusPendingAppointments);
        intent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        intent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(intent);
        finish();
    }

    /**
     * @param parent          Appointment listview
     * @param view            view selected
     * @param position        position of the array
     * @param id              id of the view
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the adapter still wraps this list. Reassigning the static field without
        // rebuilding the adapter would make positions point into a different list.
        AllAppointmentsData mAllAppointment = mStatusRejectedAppointments.get(position);
        callDetailsActivity(mAllAppointment);
    }

    /**
     * Calling the Details Activity
     */
    private void callDetailsActivity(AllAppointmentsData allAppointment) {
        Intent intent = new Intent(StatusRejectedActivity.this, AppointmentDetailActivity.class);
        // Only the tapped appointment is sent. This screen is not finished, so back returns here.
        intent.putExtra("appointment_data", allAppointment);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, which finishes the activity, so the slide animation
        // replaces the default exit transition.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}
