package com.evnerio.MyFleetDemo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evnerio.MyFleetDemo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "latestVersionMyFleetDemo";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.5";
  // Fields from build type: release
  public static final String URL = "http://www.carhire-portal.example/MyFleetWebService/Service1.asmx";
}
