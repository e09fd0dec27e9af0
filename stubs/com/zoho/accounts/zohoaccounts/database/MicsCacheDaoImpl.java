package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Stand-in (sign-in SDK internals, outside code): the SDK's promotion cache DAO over MICSCache. */
public final class MicsCacheDaoImpl implements MicsCacheDao {
    private final RoomDatabase db;

    public MicsCacheDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(MicsCacheEntry entry) {
        DaoSupport.write(db, "INSERT OR REPLACE INTO MICSCache (ZUID,PAYLOAD_DATA,EXPIRY) VALUES (?,?,?)",
                entry.ZUID, entry.payloadData, entry.expiry);
    }

    @Override
    public void deleteAllOf(String zuid) {
        DaoSupport.write(db, "DELETE FROM MICSCACHE WHERE ZUID = ?", zuid);
    }

    @Override
    public MicsCacheEntry find(String zuid) {
        try (Cursor c = DaoSupport.read(db, "SELECT * FROM MICSCACHE WHERE ZUID = ?", zuid)) {
            if (!c.moveToFirst()) {
                return null;
            }
            MicsCacheEntry entry = new MicsCacheEntry();
            entry.ZUID = DaoSupport.text(c, "ZUID");
            entry.payloadData = DaoSupport.text(c, "PAYLOAD_DATA");
            entry.expiry = c.getLong(c.getColumnIndexOrThrow("EXPIRY"));
            return entry;
        }
    }
}
