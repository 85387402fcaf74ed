/*
 * Gets a single device location with a 30 second time limit and hands it to a caller-supplied
 * LocationResult. getLocation checks which of the GPS and network providers are enabled, registers
 * a listener for each enabled one and starts a timer. Whichever fires first wins. A listener
 * cancels the timer, unregisters both listeners and reports a live fix with fresh=true. The timer
 * task instead unregisters both listeners and falls back to the providers' last known fixes with
 * fresh=false. Every report passes through getBestLocation. The LocationManager is fetched once
 * and reused on later calls.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

// This class can be used in any activity to get the current registered location
public class MyLocation {
	Timer mTimer;
	LocationResult mLocationResult;
	boolean mGpsEnabled     = false;
	boolean mNetworkEnabled = false;
	Context mContext;
	LocationManager mLocationManager;
	/**
	 * Passed to Timer.schedule, which takes milliseconds, so the limit is 30 seconds.
	 */
	int  timeLimitSeconds = 30000;

	private Location mReturnLocation = null;

	// this method will start finding the location
	public boolean getLocation(Context context, LocationResult result) {
		mContext = context;
		mLocationResult = result;
		if (mLocationManager == null) {
			mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}

		//exceptions will be thrown if provider is not permitted.
		try {
			// A provider check that throws is ignored and leaves its flag false, so that provider
			// is treated as disabled.
			mGpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
		}
		try {
			mNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception e) {

		}

		//don't start listeners if no provider is enabled
		if (!mGpsEnabled && !mNetworkEnabled) {
			Toast.makeText(context, "Both Location Provider Disable ," + " Please enable.", Toast.LENGTH_LONG).show();

			// Returns false without starting the timer, so the callback is never called in this
			// case.
			return false;
		}

		/**  Set the listener accroding to the current sdk version  **/
		if (Integer.valueOf(Build.VERSION.SDK_INT) > 8) {
			if (mGpsEnabled) {
				// Callbacks arrive on the looper of the thread that called getLocation.
				mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListenerGps, Looper.myLooper());
			}

			if (mNetworkEnabled) {
				mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListenerNetwork, Looper.myLooper());
			}

		} else {

			if (mGpsEnabled) {
				mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
			}

			if (mNetworkEnabled) {
				mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
			}
		}

		mTimer = new Timer();
		// Replaces the timer field, so each call gets its own timeout.
		mTimer.schedule(new GetLastLocation(), timeLimitSeconds);

		return true;
	}

	LocationListener locationListenerGps = new LocationListener() {
		public void onLocationChanged(Location location) {
			// Cancelling first stops the timeout task from sending a second result after this fix.
			mTimer.cancel();
			getBestLocation(location, "G", true);
			mLocationManager.removeUpdates(this);
			// Removing the network listener too means a later network fix cannot report again.
			mLocationManager.removeUpdates(locationListenerNetwork);
		}
		public void onProviderDisabled(String provider) {

		}
		public void onProviderEnabled(String provider) {

		}
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}
	};

	LocationListener locationListenerNetwork = new LocationListener() {
		public void onLocationChanged(Location location) {
			mTimer.cancel();
			getBestLocation(location, "N", true);
			mLocationManager.removeUpdates(this);
			mLocationManager.removeUpdates(locationListenerGps);
		}
		public void onProviderDisabled(String provider) {

		}
		public void onProviderEnabled(String provider) {

		}
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}
	};

	class GetLastLocation extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's background thread, so in the timeout path gotLocation is called
			// from that thread.
			mLocationManager.removeUpdates(locationListenerGps);
			mLocationManager.removeUpdates(locationListenerNetwork);
			Location gpsLocation = null;
			Location networkLocation = null;
			if (mGpsEnabled) {
				gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (mNetworkEnabled) {
				networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}

			//if there are both values then use the latest one
			if (gpsLocation != null && networkLocation != null) {
				// When both are present, the fix with the later timestamp wins; equal times go to
				// the network fix.
				if (gpsLocation.getTime() > networkLocation.getTime()) getBestLocation(gpsLocation, "G", false);
				else getBestLocation(networkLocation, "N", false);
				return;
			} else if (gpsLocation != null) {
				getBestLocation(gpsLocation, "G", false);
				return;

			} else if (networkLocation != null) {
				getBestLocation(networkLocation, "N", false);
				return;
			} else {
				// With no cached fix at all, the callback receives a null location and an empty
				// provider, so callers must handle null.
				getBestLocation(null, "", false);
				return;
			}
		}
	}

	private void getBestLocation(Location location, String provider, boolean fresh) {

		if (mReturnLocation == null) {
			mLocationResult.gotLocation(location, provider, fresh);
			return;
		}

		// bestLocation is whichever of the stored and new fix has the earlier timestamp, and
		// bestAccuracy is the other one.
		final Location bestLocation = mReturnLocation.getTime() < location.getTime() ? mReturnLocation : location;
		final Location bestAccuracy = mReturnLocation == bestLocation ? location : mReturnLocation;

		// Accuracy is a radius in metres, so a smaller value is more precise. Example: the older
		// fix has 50 m and the newer 20 m; 50 <= 20 is false, so the distance check below runs.
		if (bestLocation.getAccuracy() <= bestAccuracy.getAccuracy()) {
			mLocationResult.gotLocation(bestAccuracy, provider, fresh);
			return;
		}
		else if (bestAccuracy.distanceTo(bestLocation) < bestAccuracy.getAccuracy()) {
			mLocationResult.gotLocation(bestLocation, provider, fresh);
			return;
		}
		mLocationResult.gotLocation(bestAccuracy, provider, fresh);
		return;
	}

	/**
	 * Callers subclass this to receive the single result: the location, a provider tag of "G", "N"
	 * or empty, and whether the fix is live.
	 */
	public static abstract class LocationResult {
		public abstract void gotLocation(Location location, String provider, boolean fresh);
	}
}// end of the MyLocation class
