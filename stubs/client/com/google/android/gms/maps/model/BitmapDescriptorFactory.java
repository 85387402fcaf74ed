/* Stand-in for Google Maps' BitmapDescriptorFactory: only the members this app calls. */
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
