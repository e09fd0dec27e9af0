package com.zoho.work.drive.kit.core;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.example.storagesdk";

  public static final String APP_NAME = "Sample Storage SDK";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String KIT_VERSION = "1.2.11";

  public static final String LIBRARY_PACKAGE_NAME = "com.zoho.work.drive.kit.core";
}
