package com.zoho.zohoone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zoho.zohoone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zohoOneChina";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "2.8.1";
}
