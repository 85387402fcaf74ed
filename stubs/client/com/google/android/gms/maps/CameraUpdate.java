/* Stand-in for Google Maps' CameraUpdate: only the members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A change of the camera: a new target, a new zoom, or both (null / NaN leave them as they are).
 */
public class CameraUpdate {

    LatLng mTarget;
    float mZoom = Float.NaN;
}
