/*
 * Describes one stored user as public fields annotated for Room, keyed by the non-null ZUID
 * column. Several string columns start as empty strings, so a freshly built object has no null in
 * them. Two helpers derive the signed-in state and an account name from the stored columns.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

public class UserEntity {
  
  @NonNull
  @PrimaryKey
  public String ZUID;
  
  
  @ColumnInfo
  public int status;
  
  @ColumnInfo
  public String email;
  
  @ColumnInfo
  public int signedIn;
  
  
  @ColumnInfo
  public String appLockStatus;
  
  @ColumnInfo
  public String baseUrl;
  
  @ColumnInfo
  public int isOneAuth;
  
  @ColumnInfo
  public String displayName;
  
  @ColumnInfo
  public int enhancedVersion;
  
  @ColumnInfo
  public String location;
  
  @ColumnInfo
  public String profilePicUpdatedTime;
  
  @ColumnInfo
  public String currentScopes;
  
  @ColumnInfo
  public String locale = "";
  
  @ColumnInfo
  public String gender = "";
  
  @ColumnInfo
  public String firstName = "";
  
  @ColumnInfo
  public String lastName = "";
  
  @ColumnInfo
  public String timeZone = "";
  
  @ColumnInfo
  public String profileUpdatedTime = "";
  
  @ColumnInfo
  public String locationMeta = "";
  
  @ColumnInfo
  public boolean mfaSetupCompleted;
  
  @ColumnInfo
  public boolean mfaWithBioMetricConfigured;
  
  
  
  
  
  /**
   * Only the value 1 counts as signed in; 0, 2 or any other number gives false.
   */
  public Boolean isSignedIn() {
    return this.signedIn == 1;
  }
  
  @Ignore
  public String getAccountManagerAccName() {
    // Joins location and ZUID with no separator; a null location contributes the text "null".
    return location + ZUID;
  }
}
