/*
 * Holds the app's custom permission names as string constants in a nested permission class.
 */
package com.evnerio.MyFleetDemo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.evnerio.MyFleetDemo.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE="com.evnerio.MyFleetDemo.permission.MAPS_RECEIVE";
  }
}
