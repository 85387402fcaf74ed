/*
 * Holds one shared static Context slot that stays null until some caller assigns it.
 */
package com.evnerio.MyFleetDemo.push_notification;

import android.content.Context;

import com.evnerio.MyFleetDemo.myinterface.KeyInterface;

/**
 * Server Utilities
 */
public final class ServerUtilities implements KeyInterface{

    public static Context mContext = null;

}
