/* Stand-in for Google Maps' SupportMapFragment: only the members this app calls; its view is a
   plain View and nothing is drawn. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SupportMapFragment extends Fragment {

    private GoogleMap mGoogleMap = new GoogleMap();
    private ArrayList<OnMapReadyCallback> mCallbacks = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * The map is handed over once the fragment's view exists: at once if it does already.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            callback.onMapReady(mGoogleMap);
        } else {
            mCallbacks.add(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank View, where Maps' own fragment returns a view holding the map.
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : mCallbacks) {
            callback.onMapReady(mGoogleMap);
        }
        mCallbacks.clear();
    }
}
