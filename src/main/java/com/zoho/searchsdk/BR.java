/*
 * Integer IDs for data binding variable names, numbered 0 to 12 in name order with _all at 0.
 * viewModel (11) and viewmodel (12) differ only in case, yet they are distinct IDs.
 */
package com.zoho.searchsdk;

public class BR {
  public static final int _all = 0;

  public static final int addTab = 1;

  public static final int addUserViewModel = 2;

  public static final int customAppViewModel = 3;

  public static final int deviceDetailsViewmodel = 4;

  public static final int editAppViewModel = 5;

  public static final int launcherViewModel = 6;

  public static final int mdmDeviceInfoViewModel = 7;

  public static final int mdmDisAssociateViewModel = 8;

  public static final int mdmProfileViewModel = 9;

  public static final int taskStatus = 10;

  public static final int viewModel = 11;

  public static final int viewmodel = 12;
}
