/*
 * Callbacks a BaseAsyncTask host supplies: background work, then receipt of its result.
 */
package com.evnerio.MyFleetDemo.soap;

public interface AsyncTaskCompleteListener<clsResponse> {
    void onTaskComplete(clsResponse result);

    clsResponse doBackGround(Integer requestCode, int mode);
}
