/* Stand-in for Google Maps' BitmapDescriptor: only the members this app calls; it names the
   drawable a marker would show. */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
