/*
 * Keeps one shared Room database for the contacts SDK. It is built on the first getInstance call
 * from the SDK's context, so that context must be ready by then, and it is reused afterwards.
 */
package com.zoho.zia.search.autosuggest.data;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;

/**
 * The contacts database (one Contact table and its full-text index, version 3); Room builds
 * ZiaAutoSuggestDB_Impl for it.
 */
public abstract class ZiaAutoSuggestDB extends RoomDatabase {

    private static final String DB_NAME = "ZiaAutoSuggestDB";
    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees it fully
     * built.
     */
    private static volatile ZiaAutoSuggestDB instance;

    public abstract ContactDAO contactDAO();

    public static ZiaAutoSuggestDB getInstance() {
        if (instance == null) {
            synchronized (ZiaAutoSuggestDB.class) {
                // Checked again under the lock, because another thread may have built the database
                // while this one waited.
                if (instance == null) {
                    instance = Room.databaseBuilder(ZiaContactAutoSuggestSDK.getContext(), ZiaAutoSuggestDB.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }
}
