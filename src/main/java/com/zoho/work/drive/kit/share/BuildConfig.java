package com.zoho.work.drive.kit.share;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zoho.work.drive.kit.share";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "Acme Files SDK";
  public static final String KIT_VERSION = "1.2.11";
  public static final String APPLICATION_ID = "com.zoho.workdrive.kit";
}
