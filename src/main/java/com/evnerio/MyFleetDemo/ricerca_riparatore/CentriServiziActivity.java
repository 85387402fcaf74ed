/*
 * Lets the user pick repair-centre categories and a search radius, finds the device's location and
 * opens a map screen with the matching suppliers. The search button builds strFilter from the
 * checked CentriData rows and then asks for location permission. Once it is granted, callGps
 * stores rounded coordinates and posts to handler, which starts BaseAsyncTask. doBackGround sends
 * the coordinates, radius, filter and a stored id to the SOAP service, and onTaskComplete parses
 * the returned rows into mCentriFilterArray before callMapActivity passes everything on. Each step
 * reads the fields that the previous step filled.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.CentriServiziAdapter;
import com.evnerio.MyFleetDemo.data.CentriData;
import com.evnerio.MyFleetDemo.data.CentriFilterData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.GPSTracker;
import com.evnerio.MyFleetDemo.utility.Logger;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.RequestPermission;
import com.evnerio.MyFleetDemo.utility.UncaughtExceptionUtil;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class CentriServiziActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener,OnRequestPermission,AsyncTaskCompleteListener<ClsResponse>, KeyInterface {

	/**
	 * Assigned in the instance initializer at the end of the class, which runs before onCreate, so
	 * callGps can post to it. arg1 1 starts the web service and arg1 2 reports a missing location.
	 */
	Handler handler;
	private static final String[] LOCATION_PERMS = {
			android.Manifest.permission.ACCESS_FINE_LOCATION };
	@Bind(R.id.txtHeader)
	protected TextView txtHeader;
	@Bind(R.id.seekText)
	protected TextView seekText;
	@Bind(R.id.kmSeek)
	protected SeekBar kmSeek;
	@Bind(R.id.listView)
	protected ListView listView;
	@Bind(R.id.btnRicerca)
	protected Button btnRicerca;
	/**
	 * Built in createCentriArray and shared with CentriServiziAdapter; onClick reads each entry's
	 * isChecked flag when building strFilter.
	 */
	private ArrayList<CentriData> mCentriDatas = null;
	private CentriServiziAdapter mCentriServiziAdapter = null;
	/**
	 * Task type given to BaseAsyncTask and compared in callSoapMethod; the response type 2 set
	 * there is what onTaskComplete switches on.
	 */
	public final int mGetResponseSoapObject = 2;
	private Url mUrl = null;
	private GPSTracker gps;
	private SoapObject mDiffGramSoapObjectNode = null;
	private SoapObject mTableSoapObjectNode = null;
	/**
	 * The same list instance is reused for every search: getResponse clears it before parsing, and
	 * it is then put into the map intent.
	 */
	private ArrayList<CentriFilterData> mCentriFilterArray = new ArrayList<>();
	private String strFilter = "";
	/**
	 * Request code for the only web call; onTaskComplete ignores responses that carry any other
	 * code.
	 */
	private Integer requestCodeFornitorisByFilter = 100;
	/**
	 * Stay 0.0 until callGps finds a location, then hold the two-decimal rounded values that are
	 * saved in preferences and sent to the service.
	 */
	private double fromLat = 0.0;
	private double fromLong = 0.0;
	private RequestPermission requestPermission = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_centris_servizi);
		// Initialize ButterKnife.
		ButterKnife.bind(this);
		/**
		 * initilizing class for getting URLS.
		 */
		mUrl = new Url(this);
		/**
		 * Register Error Handler Class for catching unexpected error in to
		 * root
		 */
		UncaughtExceptionUtil.init();
		// ButterKnife.bind must run before this, because initControls dereferences the bound
		// views.
		initControls();
	}

	private void initControls() {
		// Setting Text to Header.
		txtHeader.setText(R.string.ricerca_riparatore);

		// Setting SeekBar Change Listener
		kmSeek.setOnSeekBarChangeListener(this);

		// Creating Centri Array
		createCentriArray();

		// setting Data to Adapter
		mCentriServiziAdapter = new CentriServiziAdapter(this, mCentriDatas);

		// Setting Adapter
		listView.setAdapter(mCentriServiziAdapter);
	}

	/**
	 * Stops and replaces any previous tracker. With a location it saves the coordinates, shows a
	 * progress dialog if none is open and posts arg1 1; with a null latitude it posts arg1 2. When
	 * no location can be obtained, displayDialog true skips the settings alert, as in the retry
	 * from onActivityResult.
	 */
	public void callGps(boolean displayDialog) {
		if (gps != null)
			gps.stopUsingGPS();
		gps = new GPSTracker(this);
		// check if GPS enabled
		if (gps.canGetLocation()) {
			Message message = handler.obtainMessage();
			Double latitude = gps.getLatitude();
			Double longitude = gps.getLongitude();
			/**
			 * Check if a latitude is available before starting the search
			 */
			if (!String.valueOf(latitude).equals("null")) {
				fromLat = roundTwoDecimals(latitude);
				fromLong = roundTwoDecimals(longitude);
				Logger.e("latitude", String.valueOf(fromLat));
				Logger.e("longitude", String.valueOf(fromLong));
				PreferenceData.setCurrentLatitude(this,(float)fromLat);
				PreferenceData.setCurrentLongitude(this,(float) fromLong);
				if (!Utility.checkProgressOpen())
					Utility.showCustomProgressDialog(CentriServiziActivity.this,
							getString(R.string.loading));
				message.arg1 = 1;
				// The web call is started from handleMessage rather than directly here.
				handler.sendMessage(message);
			} else {
				message.arg1 = 2;
				handler.sendMessage(message);
			}

		} else {
			if (!displayDialog) {
				// Can't get user's current location
				gps.showSettingsAlert();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the tracker created by callGps, if a search ever ran.
		if (gps != null)
			gps.stopUsingGPS();
	}

	protected void callWebService() {
		new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeFornitorisByFilter);
	}

	/**
	 * Formats with the default locale to exactly two fraction digits and parses the text back. A
	 * comma separator becomes a dot because Double.parseDouble ignores locale. Example: 45.4642 in
	 * an Italian locale gives "45,46", then "45.46", then 45.46.
	 */
	private double roundTwoDecimals(double d) {
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMinimumFractionDigits(2);
		numberFormat.setMaximumFractionDigits(2);

		String formattNo = numberFormat.format(d);
		if(formattNo.contains(",")){
			formattNo = formattNo.replaceAll(",",".");
		}
		d=Double.parseDouble(formattNo);
		return d;
	}

	/**
	 * onClick relies on this order. Centri comes first because it resets strFilter, and gommisti
	 * comes last because its text adds no trailing comma. Only centri starts checked.
	 */
	private void createCentriArray() {
		mCentriDatas = new ArrayList<>();
		mCentriDatas.add(new CentriData(getString(R.string.centri), true, 1));
		mCentriDatas.add(new CentriData(getString(R.string.carrozzeria), false, 2));
		mCentriDatas.add(new CentriData(getString(R.string.officina), false, 3));
		mCentriDatas.add(new CentriData(getString(R.string.gommisti), false, 4));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
		// Shows the raw progress value; the same value is later sent as the distance parameter and
		// the intent extra.
		seekText.setText(""+i);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@OnClick({R.id.linearInfo,R.id.linearLogout,R.id.btnRicerca})
	public void onClick(View view) {
		// All three clicks bound by the view binder arrive here and are told apart by view id.
		switch (view.getId()) {
			case R.id.linearInfo:
				onBackPressed();
				overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
				break;
			case R.id.linearLogout:
				Utility.alertDialog(this,getString(R.string.string_alert_logout),true,false);
				break;
			case R.id.btnRicerca:
				// Cleared on each search so earlier selections don't carry over.
				strFilter = "";
				for (int i = 0; i < mCentriDatas.size(); i++) {
					if (mCentriDatas.get(i).isChecked()) {
						// Entries are matched by their localized display text, so the comparisons
						// use the same string resources createCentriArray used.
						if(mCentriDatas.get(i).getText().equals(getString(R.string.gommisti)))
						{
							strFilter = strFilter + "'Pirelli','GOODYEAR DUNLOP','MICHELIN'";
						}else if(mCentriDatas.get(i).getText().equals(getString(R.string.centri)))
						{
							// Assigns rather than appends. With only the default selection the
							// filter becomes "'ASP',", which is trimmed to "'ASP'".
							strFilter = "'ASP'"+",";
						}
						else{
							// Other categories send their display text in quotes; carrozzeria
							// alone gives "'<text>',", which is trimmed to "'<text>'".
							strFilter = strFilter + "'" + mCentriDatas.get(i).getText() + "'" + ",";
						}

					}
				}

				// The length check avoids charAt(-1) when nothing is checked; in that case an
				// empty filter is sent.
				if(strFilter.length() >0)
				{
					if (strFilter.charAt(strFilter.length() - 1) == ',') {
						strFilter = strFilter.substring(0, strFilter.length() - 1);
					}
				}


				// The search continues asynchronously: permission result, then GPS lookup, then
				// handler message, then web call.
				checkPermissionForLocation();
				break;
		}
	}

	private void callActivity(Class<?> clazz) {
		Intent intent = new Intent(this, clazz);
		startActivity(intent);
	}

	@Override
	public void onTaskComplete(ClsResponse clsResponse) {
		// A null response is reported as a connection problem; a response with another request
		// code falls through silently.
		if (clsResponse != null) {
			if (clsResponse.getRequestCode() == requestCodeFornitorisByFilter) {
				if (clsResponse.isSuccess()) {
					switch (clsResponse.getResponseType()) {
						case 2:
							getResponse(clsResponse);
							break;
					}
				} else {
					// The failure text comes from the catch blocks in callSoapMethod.
					Utility.dismissCustomProgressDialog();
					Utility.alertDialog(this, clsResponse.getResult_String(), false, false);
				}
			}
		} else {
			Utility.dismissCustomProgressDialog();
			Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
		}
	}

	/**
	 * Expects the dataset layout diffgram, then NewDataSet, then one child per row. No diffgram
	 * means an alert for no data. A diffgram without NewDataSet still opens the map, with the list
	 * just cleared. Any parse or cast exception is only printed.
	 */
	private void getResponse(ClsResponse clsResponse) {
		try {
			SoapObject soapObject = clsResponse.getResult_Soap();
			// check Diffgram nodes exist or not
			if (soapObject.hasProperty("diffgram")) {
				mDiffGramSoapObjectNode = (SoapObject) soapObject.getProperty("diffgram");
				mCentriFilterArray.clear();
				if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
					mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
					CentriFilterData centriFilterData = null;
					// Parse Table tag for Data
					for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
						SoapObject soapObjectLatLong = (SoapObject) mTableSoapObjectNode.getProperty(i);
						centriFilterData = new CentriFilterData();
						// ID is required for every row; the other four fields are copied only when
						// present, so absent ones keep the values CentriFilterData starts with.
						centriFilterData.setId(Integer.parseInt(soapObjectLatLong.getProperty("ID").toString()));
						if (soapObjectLatLong.hasProperty("FORNITORI")) {
							centriFilterData.setName(soapObjectLatLong.getProperty("FORNITORI").toString());
						}
						if (soapObjectLatLong.hasProperty("TIPOLOGIAFORNITORE")) {
							centriFilterData.setFilter(soapObjectLatLong.getProperty("TIPOLOGIAFORNITORE").toString());
						}
						if (soapObjectLatLong.hasProperty("LATITUDE")) {
							centriFilterData.setLatitude(Float.parseFloat(soapObjectLatLong.getProperty("LATITUDE").toString()));
						}
						if (soapObjectLatLong.hasProperty("LONGITUDE")) {
							centriFilterData.setLongitude(Float.parseFloat(soapObjectLatLong.getProperty("LONGITUDE").toString()));
						}
						mCentriFilterArray.add(centriFilterData);
					}
					callMapActivity();
				} else {
					callMapActivity();
				}
			} else {
				Utility.dismissCustomProgressDialog();
				Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Sends fromLat and fromLong, matching the coordinates sent to the service in
	 * callSoapMethod. The dialog is dismissed before the activity starts.
	 */
	private void callMapActivity() {
		Intent myIntent = new Intent(CentriServiziActivity.this, ShowOnMapActivity.class);
		double LAT = fromLat; // current latitude and longitude
		double LON = fromLong;
		myIntent.putExtra("LAT", LAT);
		myIntent.putExtra("LON", LON);
		// The radius is read again from the seek bar here rather than taken from the request.
		myIntent.putExtra("distance", kmSeek.getProgress());
		myIntent.putExtra("strfilter", strFilter);
		myIntent.putExtra("latLngArraylist",mCentriFilterArray);
		Utility.dismissCustomProgressDialog();
		CentriServiziActivity.this.startActivity(myIntent);
		CentriServiziActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	public ClsResponse doBackGround(Integer TaskType, int requestCode) {
		return callSoapMethod(TaskType, requestCode);
	}

	/**
	 * Always returns a response stamped with requestCode so onTaskComplete can match it. Errors
	 * become success false with a message instead of being thrown.
	 */
	private ClsResponse callSoapMethod(int taskType, int requestCode) {
		ClsResponse clsResponse = new ClsResponse();
		clsResponse.setRequestCode(requestCode);
		try {
			SoapClient soapClient = new SoapClient(
					mUrl.getCentriServiziAction(),
					mUrl.getCentriServiziMethod(),
					mUrl.getNameSpace(), mUrl.getMainURL(this), true);
			/**
			 * The current latitude and longitude are sent.
			 */
			soapClient.addParameter("lat",
				String.valueOf(fromLat));
			soapClient.addParameter("lng",
					String.valueOf(fromLong));
			// Sends the seek bar progress as the distance, together with the filter built in
			// onClick and the id kept in PreferenceData.
			soapClient.addParameter("distance", ""+kmSeek.getProgress());
			soapClient.addParameter("strfilter", strFilter);
			soapClient.addParameter("idfornitorenlt",PreferenceData.getIdFornitoRent(this));

			if (taskType == mGetResponseSoapObject) {
				SoapObject soapObject = soapClient
						.executeCallResponse_getSoapObject();
				clsResponse.setSuccess(true);
				clsResponse.setResult_Soap(soapObject);
				clsResponse.setResponseType(2);
			}

		} catch (SocketTimeoutException e) {
			clsResponse.setSuccess(false);
			clsResponse
					.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			clsResponse.setSuccess(false);
			clsResponse
					.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (IOException e) {
			clsResponse.setSuccess(false);
			clsResponse.setResult_String(getString(R.string.problem_in_connection_));
			e.printStackTrace();
		} catch (Exception e) {
			clsResponse.setSuccess(false);
			clsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
			e.printStackTrace();
		}
		return clsResponse;
	}

	private void checkPermissionForLocation() {
		// Runtime permission requests exist only from Android 6.0 (M); older versions grant at
		// install and go straight to the GPS lookup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> permissionArray = new ArrayList<>();
			permissionArray.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
			permissionArray.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
			// 1003 is the code that onPermissionGrantedClick and onPermissionDeniedClick switch
			// on.
			requestPermission = new RequestPermission(this, null, permissionArray,
					1003);
			requestPermission.requestPermission();
		} else {
			findGpsLocation();
		}
	}

	private void findGpsLocation() {
		callGps(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 retries the GPS lookup after 5000 ms. callGps(true) then skips the
		// settings alert if location is still unavailable, so the alert isn't shown again.
		switch (requestCode) {
			case 1:
				if (requestCode == 1) {
					// Give the location provider time to start before retrying
					new Handler().postDelayed(new Runnable() {
						public void run() {
							callGps(true);
						}
					}, 5000);
				}
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Null until checkPermissionForLocation has run on Android 6.0 or later; the result is
		// forwarded to the RequestPermission object created there.
		if (requestPermission != null)
			requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onPermissionGrantedClick(int requestCode) {
		switch (requestCode) {
			case 1003:
				Logger.e("LOCATION", getString(R.string.string_permission_granted));
				findGpsLocation();
				break;
		}
	}

	@Override
	public void onPermissionDeniedClick(int requestCode) {
		switch (requestCode) {
			case 1003:
				// A denial only shows a toast, and the search stops here.
				Utility.displayToast(this, getString(R.string.string_denied_location));
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
	}

	{

		// A no-argument Handler attaches to the looper of the thread that creates the activity,
		// which is the main thread. handleMessage therefore runs there and can show dialogs.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 == 1) {
					// The progress dialog opened in callGps stays up during the call;
					// onTaskComplete, getResponse or callMapActivity dismiss it.
					callWebService();
				} else if (msg.arg1 == 2) {
					Utility.dismissCustomProgressDialog();
					Utility.alertDialog(CentriServiziActivity.this, getString(R.string.we_are_not_able_to_find_your_current_location_), false, false);
				}

			}
		};
	}
}
