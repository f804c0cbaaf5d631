package com.norvaro.madrasatiApp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.norvaro.madrasatiApp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleVersion";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "0.1.13";
  public static final String SERVICE_USED = "google";
}
