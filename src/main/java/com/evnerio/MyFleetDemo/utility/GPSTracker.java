/*
 * Takes a position fix when it is constructed. getLocation checks which of the GPS and network
 * providers are enabled, reads the GPS last known fix, and falls back to the network one only when
 * that is null. It registers this object for updates with each provider it consulted. The first
 * update that arrives replaces the stored fix and unregisters the listener, so at most one newer
 * fix is taken; stopUsingGPS unregisters without waiting for a fix. Callers then read
 * canGetLocation and the coordinate getters, and can show the settings dialog when location is
 * off.
 */
package com.evnerio.MyFleetDemo.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.evnerio.MyFleetDemo.R;

/**
 * Reads the current position once, when built: the last known fix of the GPS provider, else of
 * the network provider. The latitude and longitude stay null while there is no fix.
 */
public class GPSTracker implements LocationListener {

    /**
     * One minute (1000 ms × 60 = 60 000 ms), the minimum time between updates passed to
     * requestLocationUpdates.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    /**
     * Minimum movement in metres before the manager delivers another update.
     */
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context mContext;
    private LocationManager mLocationManager;
    /**
     * Null until a last known fix or an update is found; both getters test it.
     */
    private Location mLocation = null;
    /**
     * Set from provider state alone, so it can be true while both getters still return null for
     * lack of a fix.
     */
    private boolean mCanGetLocation = false;

    public GPSTracker(Context context) {
        mContext = context;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With both providers disabled nothing is requested, mCanGetLocation stays false and every
        // getter returns null.
        if (isGPSEnabled || isNetworkEnabled) {
            mCanGetLocation = true;
            if (isGPSEnabled) {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            // The network provider is asked only when GPS gave no last fix, either because GPS is
            // off or because getLastKnownLocation returned null. With a GPS fix present, no
            // network listener is registered.
            if (isNetworkEnabled && mLocation == null) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
    }

    /**
     * Stops the updates asked for when built, which otherwise go on until a new fix arrives.
     */
    public void stopUsingGPS() {
        // Uses the manager the constructor set through getLocation. Since the same object was
        // registered for each provider, one removeUpdates call ends both registrations.
        mLocationManager.removeUpdates(this);
    }

    public boolean canGetLocation() {
        return mCanGetLocation;
    }

    /**
     * Boxed, so a missing fix reads as null rather than 0.0, which is a valid coordinate.
     */
    public Double getLatitude() {
        if (mLocation != null)
            return mLocation.getLatitude();
        return null;
    }

    public Double getLongitude() {
        if (mLocation != null)
            return mLocation.getLongitude();
        return null;
    }

    /**
     * Offers the location settings; the caller's onActivityResult gets request code 1 on return.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialogTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage("La localizzazione non è attiva. Vuoi aprire le impostazioni?");
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The settings screen is started for result with request code 1, through a cast
                // that needs the constructor's context to be an Activity.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });
        builder.setNegativeButton(R.string.no_, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps the first delivered fix and stops further updates, so the position is refreshed at
        // most once after construction.
        mLocation = location;
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
