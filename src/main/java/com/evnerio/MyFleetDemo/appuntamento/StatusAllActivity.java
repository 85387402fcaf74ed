/*
 * Lists every appointment sorted by first proposed date and acts as one tab of a set of status
 * screens. It receives four lists (all, pending, approved, rejected) as intent extras. When the
 * user switches to the pending, approved or rejected screen, it passes the same four lists on and
 * finishes itself, so it does not stay on the back stack. Tapping a row opens
 * AppointmentDetailActivity with that appointment. The lists are public static fields, so every
 * instance shares them and initControls replaces them with the incoming extras.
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

public class StatusAllActivity extends Activity implements KeyInterface, AdapterView.OnItemClickListener {


    @Bind(R.id.txtHeader)
    protected TextView  txtHeader;
    @Bind(R.id.listAppuntamento)
    protected ListView  listAppuntamento;
    /**
     * Only btnAll is kept as a field because it is the one button restyled at start-up to mark
     * this screen as the active filter.
     */
    @Bind(R.id.btnAll)
    protected Button btnAll;



    private AppointmentsAdapter mAppointmentsAdapter = null;

    /**
     * The lists start empty but are overwritten in initControls with the extras, which come back
     * null when a key is absent; being static, the latest values are visible to any code reading
     * them.
     */
    public static ArrayList<AllAppointmentsData> mAllAppointments = new ArrayList<AllAppointmentsData>();
    public static ArrayList<AllAppointmentsData> mStatusPendingAppointments = new ArrayList<AllAppointmentsData>();
    public static ArrayList<AllAppointmentsData> mStatusApprovedAppointments = new ArrayList<AllAppointmentsData>();
    public static ArrayList<AllAppointmentsData> mStatusRejectedAppointments = new ArrayList<AllAppointmentsData>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_appuntamento);
        ButterKnife.bind(this);
        initControls();
    }


    private void initControls() {
        txtHeader.setText(R.string.appuntamento);
        // Selected state plus white text marks "all" as the current filter.
        btnAll.setSelected(true);
        btnAll.setTextColor(ContextCompat.getColor(this, R.color.white));
        listAppuntamento.setOnItemClickListener(this);

        Intent data = getIntent();
        if (data != null) {
            mAllAppointments = (ArrayList<AllAppointmentsData>) data.getSerializableExtra("AllArraylist");
            mStatusPendingAppointments = (ArrayList<AllAppointmentsData>) data.getSerializableExtra("PendingArraylist");
            mStatusApprovedAppointments = (ArrayList<AllAppointmentsData>) data.getSerializableExtra("ApprovedArraylist");
            mStatusRejectedAppointments = (ArrayList<AllAppointmentsData>) data.getSerializableExtra("RejectedArraylist");
            // Without a non-empty list no adapter is set, so the list view stays empty and has no
            // rows to click.
            if (null != mAllAppointments && mAllAppointments.size() > 0)
                setData();
        }


    }


    private void setData() {

        // newest first proposed date on top
        Collections.sort(mAllAppointments, new Comparator<AllAppointmentsData>() {

            public int compare(AllAppointmentsData appointment1,
                               AllAppointmentsData appointment2) {

                return Utility.compareNewestFirst(appointment1.getProposedDate1(), appointment2.getProposedDate1());
            }
        });

        mAppointmentsAdapter = new AppointmentsAdapter(this, mAllAppointments, 3);
        listAppuntamento.setAdapter(mAppointmentsAdapter);
    }

    /**
     * The annotation and the binder's listeners must name the same ids, and each id needs a case
     * below to have any effect.
     */
    @OnClick({R.id.linearLogout, R.id.linearInfo, R.id.btnApproved, R.id.btnRejected, R.id.btnInProgress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            // Each status button leads to its own screen, carrying all four lists along.
            case R.id.btnInProgress:
                callStatusPendingActivity();
                break;
            case R.id.btnApproved:
                callStatusApprovedActivity();
                break;
            case R.id.btnRejected:
                callStatusRejectedActivity();
                break;


        }
    }


    /**
     * The extras use the same four keys this activity reads in initControls, so the target screen
     * can read them the same way. finish() after startActivity removes this screen, so pressing
     * back there does not return here.
     */
    private void callStatusPendingActivity() {
        Intent newIntent = new Intent(StatusAllActivity.this, StatusPendingActivity.class);
        newIntent.putExtra("AllArraylist", mAllAppointments);
        newIntent.putExtra("PendingArraylist", mStatusPendingAppointments);
        newIntent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        newIntent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(newIntent);
        finish();
    }

    private void callStatusRejectedActivity() {
        Intent newIntent = new Intent(StatusAllActivity.this, StatusRejectedActivity.class);
        newIntent.putExtra("AllArraylist", mAllAppointments);
        newIntent.putExtra("PendingArraylist", mStatusPendingAppointments);
        newIntent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        newIntent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(newIntent);
        finish();
    }

    private void callStatusApprovedActivity() {
        Intent newIntent = new Intent(StatusAllActivity.this, StatusApprovedActivity.class);
        newIntent.putExtra("AllArraylist", mAllAppointments);
        newIntent.putExtra("PendingArraylist", mStatusPendingAppointments);
        newIntent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        newIntent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(newIntent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mAllAppointments directly; this holds because the adapter was built on
        // that same sorted list.
        callDetailsActivity(mAllAppointments.get(position));
    }

    /**
     * The "appointment_data" key must match the one AppointmentDetailActivity.setData reads; the
     * slide-from-right entry is mirrored by the detail screen's slide-to-right on back.
     */
    private void callDetailsActivity(final AllAppointmentsData mAllAppointmentsData) {

        Intent newIntent = new Intent(StatusAllActivity.this, AppointmentDetailActivity.class);
        newIntent.putExtra("appointment_data", mAllAppointmentsData);
        startActivity(newIntent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Shared by the system back key and the info row, so both leave with the same slide-right
     * animation pair.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}
