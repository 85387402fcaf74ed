/*
 * Shows service centres as markers on a Google map around a given point and lets the user re-query
 * them. Start coordinates, filter, distance and an initial centre list come from intent extras or
 * defaults. A new SupportMapFragment is created, and onMapReady stores the map and places the
 * markers. The area and all buttons and the refresh icon run a SOAP query in the background:
 * doBackGround builds it from the shared fields, and onTaskComplete passes it to getResponse,
 * which refills the list and rebuilds the map. Tapping an info window opens the detail screen for
 * the id held in the marker snippet.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.CentriFilterData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.UncaughtExceptionUtil;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

/**
 * The activity is its own map-ready callback, info-window click listener and async-task listener,
 * so all map and network results come back through these methods.
 */
public class ShowOnMapActivity extends FragmentActivity implements GoogleMap.OnInfoWindowClickListener, KeyInterface,
        AsyncTaskCompleteListener<ClsResponse>, OnMapReadyCallback {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.imgRefresh)
    protected ImageView imgRefresh;
    @Bind(R.id.btnMapAreaSelection)
    protected Button btnMapAreaSelection;
    @Bind(R.id.btnMapTutti)
    protected Button btnMapTutti;

    /**
     * Stays null until onMapReady runs, then points at the map of the latest fragment.
     */
    private GoogleMap mGoogleMap;

    /**
     * Camera target, rebuilt from the clicked coordinates in setUpInitialMap.
     */
    private LatLng mVAL = null;
    private double mLatitudeofClicked = 0;
    private double longitudeofClicked = 0;
    /**
     * Centres shown as markers; it comes from the intent extra and is cleared and refilled by
     * getResponse.
     */
    private ArrayList<CentriFilterData> mCentriFilterArray = new ArrayList<>();

    /**
     * strFilter and distance are sent unchanged as request parameters by callSoapMethod.
     */
    private String strFilter = "";
    private int distance = 0;

    /**
     * Response type passed to the background task and checked again in onTaskComplete; it is the
     * only type callSoapMethod fills.
     */
    public final int mGetResponseSoapObject = 0;

    private Url mUrl = null;
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    /**
     * Tags requests so onTaskComplete handles only responses whose code is 100.
     */
    private int requestCodeForFornitorisByFilter = 100;
    /**
     * True in all mode, which sends distance 0 and zooms to 8; false in area mode, which sends the
     * stored distance and zooms to 6.
     */
    private boolean flag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks up views, and mUrl must exist
        // before any web call uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mapview);
        ButterKnife.bind(this);
        mUrl = new Url(this);
        UncaughtExceptionUtil.init();
        initControls();
    }

    private void initControls() {
        txtHeader.setText(R.string.centri_servizi);
        btnMapAreaSelection.setSelected(true);
        // Extras supply the search point, filter, distance and the centre list under the keys LAT,
        // LON, strfilter, distance and latLngArraylist.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mLatitudeofClicked = b.getDouble("LAT");
            longitudeofClicked = b.getDouble("LON");
            strFilter = b.getString("strfilter");
            distance = b.getInt("distance");
            mCentriFilterArray = (ArrayList<CentriFilterData>) b.getSerializable("latLngArraylist");
        } else {
            // Without extras the point is 0,0, the filter is the quoted 'ASP' and the list stays
            // empty.
            mLatitudeofClicked = 0;
            longitudeofClicked = 0;
            strFilter = "'ASP'";
            distance = 0;
        }
        setUpInitialMap();
    }

    private void setUpInitialMap() {
        // String.valueOf on a double gives a string, so mVAL is always built from the current
        // coordinates.
        if (String.valueOf(mLatitudeofClicked) != null && String.valueOf(longitudeofClicked) != null) {
            mVAL = new LatLng(mLatitudeofClicked, longitudeofClicked);
        }
        setMapFragment();
    }

    /**
     * Each call makes a fresh fragment that replaces whatever is in R.id.map; the map arrives
     * later through onMapReady. Exceptions are only printed.
     */
    private void setMapFragment() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            SupportMapFragment mSupportMapFragment = SupportMapFragment.newInstance();
            mSupportMapFragment.getMapAsync(this);
            fragmentManager.beginTransaction().replace(R.id.map, mSupportMapFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls setUpMap only when mGoogleMap is non-null.
     */
    private void setUpMapIfNeeded() {
        if (mGoogleMap == null) {
            if (mGoogleMap != null) {
                setUpMap();
            }
        } else {
            setUpMap();
        }
    }

    /**
     * Markers are added first, then the custom info-window adapter and this click listener.
     */
    private void setUpMap() {
        addMarkersToMap();
        mGoogleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        mGoogleMap.setOnInfoWindowClickListener(this);
    }

    private void addMarkersToMap() {
        BitmapDescriptor markerBitmap = null;

        // The clicked-location marker carries id 0 in its snippet, so onInfoWindowClick opens
        // nothing for it.
        mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mLatitudeofClicked, longitudeofClicked))
                .title("").snippet("Current Location:0"));
        if (mCentriFilterArray != null && mCentriFilterArray.size() > 0) {
            for (CentriFilterData data : mCentriFilterArray) {
                markerBitmap = null;
                // The icon is chosen by comparing the type with string resources, ignoring case;
                // an unmatched type leaves the icon null, so the default marker is drawn.
                if (data.getFilter().equalsIgnoreCase(getString(R.string.asp))) {
                    markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_iasp);
                } else if (data.getFilter().equalsIgnoreCase(getString(R.string.carrozzeria))) {
                    markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_carrozzeria);
                } else if (data.getFilter().equalsIgnoreCase(getString(R.string.officina))) {
                    markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_officina);
                } else if (data.getFilter().equalsIgnoreCase(getString(R.string.pirelli))) {
                    markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_pirelli);
                } else if (data.getFilter().equalsIgnoreCase(getString(R.string.goodyear))) {
                    markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_goodyear);
                } else if (data.getFilter().equalsIgnoreCase(getString(R.string.michelin))) {
                    markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_michellin);
                }

                // Centres with a latitude or longitude of 0 get no marker; the snippet stores
                // name:id for the click handler.
                if (data.getLatitude() != 0 && data.getLongitude() != 0) {
                    mGoogleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude())))
                            .title(data.getFilter()).snippet(data.getName() + ":" + data.getId())
                            .icon(markerBitmap));
                }
            }
        }


        // Waits for layout because newLatLngBounds needs the map view's size; the listener removes
        // itself so the camera moves only once.
        final View mapView = getSupportFragmentManager().findFragmentById(R.id.map).getView();
        if (mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                // We use the new method when supported
                @SuppressLint("NewApi")
                // We check which build version we are using.
                @Override
                public void onGlobalLayout() {
                    // The bounds hold the single point mVAL; the camera moves there with 5 px
                    // padding, then animates to zoom 6.
                    LatLngBounds bounds = new LatLngBounds.Builder().include(mVAL).build();
                    // Below API 16 only the older removeGlobalOnLayoutListener exists.
                    if (Build.VERSION.SDK_INT < 16) {
                        mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(6);
                    mGoogleMap.animateCamera(zoom);
                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Must be stored first because setUpMap and its helpers use mGoogleMap.
        mGoogleMap = googleMap;

        // Without either location permission the my-location layer stays off, but markers, info
        // window adapter and click listener are still installed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            setUpMapIfNeeded();
        } else {
            // The my-location layer throws a SecurityException without permission, so it is
            // enabled only in this branch.
            mGoogleMap.setMyLocationEnabled(true);
            setUpMapIfNeeded();
        }
    }

    @Override
    public void onInfoWindowClick(final Marker mark) {
        // The snippet is split on ":" and its second part is the id; "Name:42" opens the detail
        // screen for 42, while "Current Location:0" is skipped.
        if (mCentriFilterArray != null && mCentriFilterArray.size() > 0) {
            String snipValue = mark.getSnippet();
            String[] split = snipValue.split(":");
            if (Integer.parseInt(split[1]) != 0) {
                callDetailScreen(Integer.parseInt(split[1]));
            }
        }
    }

    /**
     * Passes the centre id as the "ID" extra.
     */
    private void callDetailScreen(int id) {
        Intent intent = new Intent(ShowOnMapActivity.this, CentroDetailActivity.class);
        intent.putExtra("ID", id);
        startActivity(intent);

    }

    /**
     * One handler serves all five bound views, dispatching on view id.
     */
    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnMapAreaSelection, R.id.btnMapTutti, R.id.imgRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearInfo:
                // Info acts as back with a slide animation.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                // Logout shows a confirmation dialog.
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.btnMapAreaSelection:
                // flag is set before callWebService because the background request reads it to
                // choose the distance; clearing removes the old markers. The two buttons then swap
                // selected state and text colour.
                flag = false;
                if (mGoogleMap != null) {
                    mGoogleMap.clear();
                }
                callWebService();
                btnMapAreaSelection.setSelected(true);
                btnMapAreaSelection.setTextColor(getResources().getColor(R.color.white));
                btnMapTutti.setSelected(false);
                btnMapTutti.setTextColor(getResources().getColor(R.color.button_color));
                break;
            case R.id.btnMapTutti:
                // All mode: the request sends distance 0 and the result zooms to 8.
                flag = true;
                if (mGoogleMap != null) {
                    mGoogleMap.clear();
                }
                callWebService();
                btnMapAreaSelection.setSelected(false);
                btnMapAreaSelection.setTextColor(getResources().getColor(R.color.button_color));
                btnMapTutti.setSelected(true);
                btnMapTutti.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.imgRefresh:
                // Refresh repeats the query in whatever mode flag already holds.
                callWebService();
                break;
            default:
                break;
        }
    }

    /*Call the async-task for web service calling*/
    protected void callWebService() {
        // The progress dialog shown here is dismissed in onTaskComplete on failure or in
        // getResponse on success.
        Utility.showCustomProgressDialog(ShowOnMapActivity.this, getString(R.string.loading));
        // Passes the response type and request code to the task.
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeForFornitorisByFilter);
    }

    private void callActivity(Class<?> cls) {
        Intent intent = new Intent(ShowOnMapActivity.this, cls);
        startActivity(intent);
    }

    /**
     * Listener, which handle the event of completing the task
     */
    @Override
    public void onTaskComplete(ClsResponse mResponse) {
        // A null response is reported as a network problem.
        if (mResponse != null) {
            // Responses with other request codes are ignored.
            if (mResponse.getRequestCode() == requestCodeForFornitorisByFilter) {
                if (mResponse.isSuccess()) {
                    if (mResponse.getResponseType() == mGetResponseSoapObject) {
                        getResponse(mResponse);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(ShowOnMapActivity.this, mResponse.getResult_String(), false, false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(ShowOnMapActivity.this, getString(R.string.problem_in_network_connection),
                    false, false);
        }

    }

    /**
     * Get the response from web service
     */
    private void getResponse(ClsResponse mResponse) {
        // Expects the result to hold diffgram, then NewDataSet, then one child per centre; the
        // dialog is dismissed before parsing.
        SoapObject mSoapObject = mResponse.getResult_Soap();
        Utility.dismissCustomProgressDialog();
        if (mSoapObject.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) mSoapObject.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                // Cleared first so the list holds only the latest result.
                mCentriFilterArray.clear();
                for (int x = 0; x < mTableSoapObjectNode.getPropertyCount(); x++) {
                    SoapObject mTableSoapObject = (SoapObject) mTableSoapObjectNode.getProperty(x);
                    CentriFilterData filterData = new CentriFilterData();
                    // ID is parsed as an int; the other columns are set only when present,
                    // otherwise the CentriFilterData defaults remain.
                    filterData.setId(Integer.parseInt(mTableSoapObject.getProperty("ID").toString()));


                    if (mTableSoapObject.hasProperty("FORNITORI")) {
                        filterData.setName(mTableSoapObject.getProperty("FORNITORI").toString());
                    }
                    if (mTableSoapObject.hasProperty("TIPOLOGIAFORNITORE")) {
                        filterData.setFilter(mTableSoapObject.getProperty("TIPOLOGIAFORNITORE").toString());
                    }
                    if (mTableSoapObject.hasProperty("LATITUDE")) {
                        // Coordinates are parsed as floats from their text values.
                        filterData.setLatitude(Float.parseFloat(mTableSoapObject.getProperty("LATITUDE").toString()));
                    }
                    if (mTableSoapObject.hasProperty("LONGITUDE")) {
                        filterData.setLongitude(Float.parseFloat(mTableSoapObject.getProperty("LONGITUDE").toString()));
                    }
                    mCentriFilterArray.add(filterData);
                }
                // Rebuilds mVAL and a fresh map fragment; mGoogleMap still refers to the previous
                // map until onMapReady replaces it.
                setUpInitialMap();
                LatLngBounds bounds = new LatLngBounds.Builder().include(mVAL).build();
                // Only the camera is moved here; the map fragment setUpInitialMap put in place adds
                // the new list's markers once its map is ready.
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                CameraUpdate zoom = null;
                // All mode zooms to 8, area mode to 6.
                if (flag) {
                    zoom = CameraUpdateFactory.zoomTo(8);
                } else {
                    zoom = CameraUpdateFactory.zoomTo(6);
                }
                mGoogleMap.animateCamera(zoom);
            } else {
                // A missing NewDataSet or diffgram node shows the no-data alert and leaves the
                // list and map unchanged.
                Utility.alertDialog(ShowOnMapActivity.this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.alertDialog(ShowOnMapActivity.this, getString(R.string.nessun_dato), false, false);
        }
    }

    @Override
    public ClsResponse doBackGround(Integer mType, int mRequestCodes) {
        ClsResponse mResponse = callSoapMethod(mType, mRequestCodes);
        return mResponse;
    }

    /**
     * Calls the web service and stores the result in a ClsResponse
     *
     * @param mType type of response to request; only SoapObject is handled
     */
    private ClsResponse callSoapMethod(int mType, int mRequestCodes) {
        // The request code is set before the call so even a failed response matches in
        // onTaskComplete.
        ClsResponse response = new ClsResponse();
        response.setRequestCode(mRequestCodes);
        try {
            SoapClient mClient = new SoapClient(mUrl.getCentriServiziAction(),
                    mUrl.getCentriServiziMethod(), mUrl.getNameSpace(),
                    mUrl.getMainURL(ShowOnMapActivity.this), true);
            // The search centre sent is the clicked location.
            mClient.addParameter("lat", String.valueOf(mLatitudeofClicked));
            mClient.addParameter("lng", String.valueOf(longitudeofClicked));
            // All mode sends distance "0"; otherwise the stored distance is sent, so 50 becomes
            // "50".
            if (flag) {
                mClient.addParameter("distance", "0");
            } else {
                mClient.addParameter("distance", "" + distance);
            }
            mClient.addParameter("strfilter", strFilter);
            // The supplier id comes from stored preferences.
            mClient.addParameter("idfornitorenlt", PreferenceData.getIdFornitoRent(ShowOnMapActivity.this));
            if (mType == mGetResponseSoapObject) {
                SoapObject mSoapObject = mClient.executeCallResponse_getSoapObject();
                response.setSuccess(true);
                response.setResult_Soap(mSoapObject);
                response.setResponseType(mGetResponseSoapObject);
            }

        } catch (final SocketTimeoutException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return response;
    }

    /*Custom info window*/
    private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        /**
         * One view is inflated once and reused for every marker; render rewrites both text views
         * each time.
         */
        private final View mContents;

        CustomInfoWindowAdapter() {
            mContents = getLayoutInflater().inflate(R.layout.balloon_overlay, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null keeps the default window frame and uses getInfoContents for its
            // contents.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            render(marker, mContents);
            return mContents;
        }

        private void render(Marker marker, View view) {
            String title = marker.getTitle();
            TextView titleUi = ((TextView) view
                    .findViewById(R.id.balloon_item_title));
            if (title != null) {
                // Markers of the ASP type are titled with the centri label.
                if (title.equalsIgnoreCase(getString(R.string.asp))) {
                    title = getString(R.string.centri);
                }
                SpannableString titleText = new SpannableString(title);
                titleText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                        titleText.length(), 0);
                titleUi.setText(titleText);
            } else {
                titleUi.setText("");
            }

            String snippet = marker.getSnippet();
            TextView snippetUi = ((TextView) view
                    .findViewById(R.id.balloon_item_snippet));
            if (snippet != null) {
                SpannableString snippetText = new SpannableString(snippet);
                snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                        snippetText.length(), 0);
                // Only the name before ":" is shown, so "Name:42" displays as "Name".
                String[] split = snippet.split(":");
                snippetUi.setText(split[0]);
            } else {
                snippetUi.setText("");
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Going back plays the same slide animation as the info button.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}
