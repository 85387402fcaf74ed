/* Stand-in for Google Maps' CameraUpdateFactory: only the members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    /**
     * Centres on the bounds; nothing is drawn, so the padding changes nothing.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdate update = new CameraUpdate();
        // Zoom is left as is, unlike Maps, which also zooms to fit the bounds.
        update.mTarget = bounds.getCenter();
        return update;
    }

    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdate update = new CameraUpdate();
        update.mZoom = zoom;
        return update;
    }
}
