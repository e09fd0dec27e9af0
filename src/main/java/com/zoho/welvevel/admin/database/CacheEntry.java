/*
 * Declares a cache record with a required id key, a required tag and a nullable last-access time,
 * each stored as a Room column.
 */
package com.zoho.welvevel.admin.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class CacheEntry {
    @NonNull
    @PrimaryKey
    @ColumnInfo
    String id;
    @ColumnInfo
    Integer lastAccessedTime;
    @NonNull
    @ColumnInfo
    String tag;
}
