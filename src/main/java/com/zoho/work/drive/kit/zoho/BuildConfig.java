package com.zoho.work.drive.kit.zoho;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zoho.work.drive.kit.zoho";
  public static final String APPLICATION_ID = "com.zoho.workdrive.kit";
  public static final String BUILD_TYPE = "release";
  public static final String KIT_VERSION = "1.2.11";
  public static final String APP_NAME = "Acme Files Suite";
}
