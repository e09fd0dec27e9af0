/*
 * Room DAO caching admin dashboard data: sign-in leaders by user, app and location, most utilized
 * apps, overall stats, two-factor usage and a sign-in summary. Each kind has an insert, a read and
 * a delete; inserts replace only rows with matching primary keys, so rows absent from a newer
 * fetch stay until the matching delete runs first.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;
import com.zoho.welvevel.admin.models.TfaUsage;

import java.util.List;

@Dao
public interface DashboardDao {

    /**
     * Inserts the whole list in one transaction; entries whose key already exists overwrite the
     * stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMostSignedInUser(List<MostSigninByUser>value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMostSignedInApp(List<MostUsedAppaccount> mostSignedInApp);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMostUtilizedApp(List<MostUtilizedAppaccount> value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDashboardStats(DashboardStats value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMostSignedInLocation(List<MostSigninByLocation> value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTFAUsage(TfaUsage value);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSignedInUsers(SigninSummaryRoot value);

    /**
     * Single-object reads take the first row returned and yield null on an empty table.
     */
    @Query("Select * from dash_board_stats")
    DashboardStats getDashboardStats();

    @Query("Select * from mostsigninbyuser")
    List<MostSigninByUser> getMostSignedInUserList();

    /**
     * Table names are case-insensitive in SQLite, so this reads the same table
     * deleteMostSignedInApp clears.
     */
    @Query("Select * from mostsignedinapp")
    List<MostUsedAppaccount> getMostSignedInApp();

    @Query("Select * from mostutilizedappaccount")
    List<MostUtilizedAppaccount> getMostUtilizedAppList();

    @Query("Select * from mostloggedinbylocation")
    List<MostSigninByLocation> getMostSignedInLocationList();

    @Query("Select * from tfausage")
    TfaUsage getTFAUsage();

    @Query("Select * from mm_data_cache")
    SigninSummaryRoot getSiginInSummary();

    @Query("delete from dash_board_stats")
    void deleteDashboardStats();

    @Query("delete from MostSignedInApp")
    void deleteMostSignedInApp();

    @Query("delete from MostLoggedInByLocation")
    void deleteMostSignedInLocation();

    @Query("delete from MostUtilizedAppaccount")
    void deleteMostUtilizedApp();

    @Query("delete from MostSignInByUser")
    void deleteMostSignInUser();

    @Query("delete from tfausage")
    void deleteTfaUsage();

    /**
     * Clears the table read by getSiginInSummary, which then returns null until another
     * insertSignedInUsers call.
     */
    @Query("delete from mm_data_cache")
    void deleteSiginSummary();




}
