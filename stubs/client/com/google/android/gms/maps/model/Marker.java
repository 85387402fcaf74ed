/* Stand-in for Google Maps' Marker: only the members this app calls, and its position for tests. */
package com.google.android.gms.maps.model;

public class Marker {

    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;

    /**
     * Made by GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        mPosition = options.mPosition;
        mTitle = options.mTitle;
        mSnippet = options.mSnippet;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }
}
