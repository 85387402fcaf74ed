/*
 * Callbacks reporting whether a permission request, identified by its code, was granted or denied.
 */
package com.evnerio.MyFleetDemo.myinterface;

public interface OnRequestPermission {
    public void onPermissionGrantedClick(int requestCode);
    public void onPermissionDeniedClick(int requestCode);
}
