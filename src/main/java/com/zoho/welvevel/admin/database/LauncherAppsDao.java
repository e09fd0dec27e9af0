/*
 * Room access to three launcher tables: tabs in MyTabs, apps in MyApps, and MyAppsTab rows that
 * link an app id to a tab_id. The link table is queried as a subquery to find the apps of a tab,
 * and its rows can be moved to another tab or cleared.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.MyTabs;

import java.util.List;

@Dao
abstract class LauncherAppsDao {
    /**
     * Runs in a transaction, so the tab ids and anything Room loads with them to fill LauncherTab
     * come from one consistent state of the database.
     */
    @Transaction
    @Query("SELECT TabId from MyTabs")
    abstract List<LauncherTab> getLauncherTabWithApps();

    @Query("SELECT * from MyTabs where tab_visibility LIKE :tabVisibility")
    abstract List<MyTabs> getLauncherApps(boolean tabVisibility);

    @Query("Select * from MyTabs")
    abstract List<MyTabs> getLauncherApps();

    /**
     * Only the id column is selected, so each returned MyAppsTab has just its id filled, in
     * ascending next_id order.
     */
    @Query("SELECT id FROM MyAppsTab WHERE tab_id=:tabId ORDER BY next_id ASC")
    abstract List<MyAppsTab> getNextIdTable(String tabId);

    /**
     * Only app_name is read into each MyApps, ordered by id.
     */
    @Query("SELECT app_name from MyApps WHERE app_status LIKE :status ORDER BY id ASC")
    abstract List<MyApps> getVisibleApps(int status);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(MyTabs myTabs);

    /**
     * Clears MyApps alone: link rows in MyAppsTab stay until deleteAllRelations runs, and getApps
     * then finds no app for those ids.
     */
    @Query("DELETE FROM MyApps")
    abstract void deleteAllApps();

    @Query("DELETE FROM MyTabs")
    abstract void deleteAllTabs();

    @Query("DELETE FROM MyAppsTab")
    abstract void deleteAllRelations();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertApp(MyApps apps);

    @Query("select * from MyApps")
    abstract List<MyApps> getAllApps();

    /**
     * Takes the app id first and writes the AppStatus value into the app_type column.
     */
    @Query("Update MyApps set app_type = :appStatus where id = :id")
    abstract void updateAppType(String id, MyApps.AppStatus appStatus);

    @Query("delete from MyApps where id = :appId")
    abstract void deleteApps(String appId);

    /**
     * Moves a link row to another tab by rewriting its tab_id; the app itself is not touched.
     */
    @Query("Update MyAppsTab set tab_id = :tabId where id = :id")
    abstract void updateMyAppsTabId(String id, String tabId);

    /**
     * Resolves a tab's apps through MyAppsTab: for example, links for apps a and b on tab t make
     * getApps("t") return those two MyApps rows when both exist in MyApps.
     */
    @Query("select * from MyApps where id in (select id from MyAppsTab where tab_id = :tabId)")
    abstract List<MyApps> getApps(String tabId);

    /**
     * Wrapped in a transaction like getLauncherTabWithApps, so the app row and what Room loads
     * into AppsWithinTab are read together.
     */
    @Transaction
    @Query("SELECT * FROM MyApps WHERE id = :appName")
    abstract List<AppsWithinTab> getAppsForTab(String appName);

    @Query("SELECT * FROM MyApps WHERE id = :appId")
    abstract MyApps getMyApp(String appId);

    @Query("SELECT * From MyAppsTab where tab_id = :tabId")
    abstract List<MyAppsTab> getMyAppsTab(String tabId);

    @Transaction
    @Query("SELECT * FROM MyTabs WHERE TabId = :tabId")
    abstract LauncherTab getTabWithApps(String tabId);

    @Query("SELECT * FROM MyTabs WHERE TabId = :tabId")
    abstract MyTabs getMyTab(String tabId);

    /**
     * Returns some other app id linked to the same tab. With no ORDER BY, which one is not fixed,
     * and null comes back when the tab holds no other app.
     */
    @Query("SELECT id FROM MyAppsTab where tab_id = :tabId and id != :appId limit 1")
    abstract String getNextApp(String appId, String tabId);

    /**
     * SQLite identifiers ignore case, so mytabs and TabID refer to the MyTabs table and TabId
     * column; last_index is stored as the given string.
     */
    @Query("UPDATE mytabs SET last_index = :lastIndex WHERE TabID = :tabID ")
    abstract void updateLastIndex(String tabID, String lastIndex);

    @Delete
    abstract void deleteTab(MyTabs tabs);
    //lightuser
    @Query("SELECT * FROM MyApps WHERE id in(:appList)")
    abstract List<MyApps> getLightUserApps(List<String> appList);

    /**
     * Same as getLightUserApps but keeps only apps whose app_status equals the given code.
     */
    @Query("SELECT * FROM MyApps WHERE id in(:appList) and app_status =:appStatusAll")
    abstract List<MyApps> getLightUserVisibleApps(List<String> appList, int appStatusAll);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAll(List<MyTabs> tabs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAllApps(List<MyApps> myAppsList);

    /**
     * Adds or replaces one app-to-tab link; apps and tabs are inserted through their own methods.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertRelationBetweenAppAndTab(MyAppsTab myAppsTab);
}
