/*
 * Shows the client name and, when the rescue image is tapped, checks location permission and that
 * a position can be read before opening SoccorsoStradaleActivity. The tap runs onClick, then
 * checkPermissionForLocation. On Android 6 and later, that method asks through a RequestPermission
 * helper with code 1003; on older versions it goes straight to findGpsLocation. callGps reads a
 * fresh GPSTracker and posts the outcome to handler, which either opens the next screen or shows
 * the not-found alert. The gps field is shared by callGps and onDestroy, and both stop the tracker
 * it holds.
 */
package com.evnerio.MyFleetDemo.soccorso_stradale;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;
import com.evnerio.MyFleetDemo.utility.GPSTracker;
import com.evnerio.MyFleetDemo.utility.Logger;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.RequestPermission;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SoccorsHome extends AppCompatActivity implements OnRequestPermission {
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.imgRichiediSoccorso)
    protected ImageView imgRichiediSoccorso;
    /**
     * Holds the last tracker created by callGps, so it can be stopped before it is replaced and
     * when the activity is destroyed.
     */
    private GPSTracker gps;
    /**
     * Null until the first rescue tap on Android 6 or later, or until a permission result arrives.
     */
    private RequestPermission requestPermission = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soccors_home);
        ButterKnife.bind(this);
        initlize();
    }


    private void initlize() {
        // The header text is the stored client name, read once when the activity is created.
        txtHeader.setText(PreferenceData.getClientName(this));
    }


    private void callActivity(Class<?> className) {
        Intent intent = new Intent(this, className);
        startActivity(intent);
    }


    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.imgRichiediSoccorso})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearInfo:
                // linearInfo acts as the back key here and leaves this screen with a fade.
                onBackPressed();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.imgRichiediSoccorso:
                checkPermissionForLocation();
                break;
        }
    }


    private void checkPermissionForLocation() {
        // Runtime location permission exists only from API 23 (M). Older devices grant it at
        // install time, so they read the position at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Fine and coarse location are both requested under code 1003. That is the only code
            // the grant and deny callbacks below act on.
            requestPermission = new RequestPermission(this, null, permissionList, 1003);
            requestPermission.requestPermission();
        } else {
            findGpsLocation();
        }
    }


    private void findGpsLocation() {
        // Passing false lets callGps show the location-settings alert when no location can be
        // read, because the user has just tapped.
        callGps(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a result for request code 1, the position is read again 5000 ms later with
        // isViewPause true. If the location is still unavailable, no settings alert is shown.
        if (requestCode == 1) {
            if (requestCode == 1) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                callGps(true);
                            }
                        },
                        5000);
            }
        }
    }

    // arg1: 1 = location available, 2 = location not found
    Handler handler = new Handler() {
        // The handler was built on the thread that created the activity, so starting the next
        // activity and showing dialogs happen on the main thread. Any arg1 other than 1 or 2 is
        // ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {

                // callGps has already dismissed the progress dialog before posting this message.
                callActivity(SoccorsoStradaleActivity.class);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else if (msg.arg1 == 2) {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(SoccorsHome.this, getString(R.string.we_are_not_able_to_find_your_current_location_), false, false);
            }
        }
    };

    /**
     * A new GPSTracker is built on every call, once the previous one is stopped. A null latitude
     * sends arg1 2 and the "location not found" alert; any non-null value, even 0.0, counts as found.
     */
    public void callGps(boolean isViewPause) {
        if (gps != null)
            gps.stopUsingGPS();
        gps = new GPSTracker(this);
        // The progress dialog is closed before either outcome, including the path that shows the
        // settings alert.
        Utility.dismissCustomProgressDialog();
        if (gps.canGetLocation()) {
            // obtainMessage ties the message to handler, so sendMessage queues it instead of
            // calling handleMessage directly. The result is handled on a later pass of the main
            // loop.
            Message msg = handler.obtainMessage();
            Double latitude = gps.getLatitude();

            if (latitude != null) {
                msg.arg1 = 1;
                handler.sendMessage(msg);
            } else {
                msg.arg1 = 2;
                handler.sendMessage(msg);
            }
        } else {
            if (!isViewPause)
                gps.showSettingsAlert();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last tracker, if there is one, when the activity goes away.
        if (gps != null)
            gps.stopUsingGPS();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If this result arrives with no helper in this instance, one is rebuilt with the same
        // list and code. This keeps the delegation below from hitting null.
        if (requestPermission == null) {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            requestPermission = new RequestPermission(this, null, permissionList, 1003);
        }
        requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGrantedClick(int requestCode) {
        // Codes other than 1003 are ignored. On a grant, the flow resumes through findGpsLocation,
        // as it does on devices older than API 23.
        if (requestCode == 1003) {
            Logger.e("LOCATION", getString(R.string.string_permission_granted));

            findGpsLocation();
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        if (requestCode == 1003) {
            // A denial only shows a toast. The location flow stops there.
            Utility.displayToast(SoccorsHome.this, getString(R.string.string_denied_location));

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Every back exit, including linearInfo, fades out instead of using the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
