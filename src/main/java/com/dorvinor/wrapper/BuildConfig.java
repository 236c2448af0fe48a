package com.dorvinor.wrapper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorvinor.northWestTide";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "northWestTide";
  public static final int VERSION_CODE = 202111041;
  public static final String VERSION_NAME = "1.1.3";
}
