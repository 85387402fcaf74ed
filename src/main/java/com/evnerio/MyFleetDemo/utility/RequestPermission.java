/*
 * Requests Android runtime permissions for an Activity or a support Fragment and reports the
 * outcome through OnRequestPermission callbacks. requestPermission asks only for the listed
 * permissions that are not yet granted. If none are missing, it calls the granted callback at
 * once. Otherwise the host must forward its onRequestPermissionsResult to this object's method of
 * the same name, which matches the request code and then picks the granted or denied callback.
 */
package com.evnerio.MyFleetDemo.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;

import java.util.ArrayList;
import java.util.List;

public class RequestPermission {

    private Activity activity = null;
    private OnRequestPermission onRequestPermission = null;
    private List<String> permissionList = null;
    private int permissionRequestCode = 0;

    private Fragment fragment;

    /**
     * The callback target must implement OnRequestPermission, or the cast throws
     * ClassCastException. When both hosts are given, the fragment is used.
     */
    public RequestPermission(Activity activity,Fragment fragment,
                             List<String> permissionList, int permissionRequestCode) {

        this.activity = activity;
        this.fragment=fragment;
        this.permissionList = permissionList;
        this.permissionRequestCode = permissionRequestCode;
        if(fragment!=null)
        this.onRequestPermission = (OnRequestPermission) fragment;
        else
            this.onRequestPermission = (OnRequestPermission) activity;
    }

    /**
     * The lint suppression covers activity.checkSelfPermission and activity.requestPermissions.
     * Both exist only from API 23, so the activity-only path needs a device at that level.
     */
    @SuppressLint("NewApi")
    public void requestPermission() {

        List<String> permissionListNeeded = new ArrayList<>();

        for (String permission : permissionList) {
            if(fragment!=null){
                if (ContextCompat.checkSelfPermission(activity,permission) != PackageManager.PERMISSION_GRANTED)
                    permissionListNeeded.add(permission);
            }else {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionListNeeded.add(permission);
                }
            }
        }

        // When every permission is already granted, no system dialog appears and the granted
        // callback fires synchronously with this object's request code.
        if (!permissionListNeeded.isEmpty()) {
            String[] listPermissions = permissionListNeeded.toArray(new String[permissionListNeeded.size()]);
            if(fragment!=null){
                fragment.requestPermissions(listPermissions, permissionRequestCode);
            }else {
                activity.requestPermissions(listPermissions, permissionRequestCode);
            }
        } else {
            if (onRequestPermission != null)
                onRequestPermission.onPermissionGrantedClick(permissionRequestCode);
        }
    }


    /* Handles the result of the permission request.
       Call it from the Activity's or Fragment's onRequestPermissionsResult. */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // granted starts true only when results exist. An empty grantResults array, as returned
        // for a cancelled request, leads to the denied callback.
        boolean granted = grantResults.length > 0;
        if (permissionRequestCode == requestCode) {
            for (int i = 0; i < permissions.length; i++)
            {
                // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, and one
                // denial is enough. For example, results {0, -1} log one grant and one denial,
                // then call onPermissionDeniedClick.
                if(grantResults[i]==0){
                    Logger.i("Log","Permission Granted: "+permissions[i]);
                }else if(grantResults[i]==-1){
                    Logger.i("Log","Permission Denied: "+permissions[i]);
                    granted = false;
                }
            }
            if (granted) {
                if (this.onRequestPermission != null) {
                    this.onRequestPermission.onPermissionGrantedClick(requestCode);
                }
            } else {
                if (this.onRequestPermission != null) {
                    this.onRequestPermission.onPermissionDeniedClick(requestCode);
                }
            }
        } else {
            // A result carrying a different request code is reported to the callback as denied,
            // passing that other code through.
            if (this.onRequestPermission != null) {
                this.onRequestPermission.onPermissionDeniedClick(requestCode);
            }
            Logger.i("Log","request code not matched.");
        }
    }
}
