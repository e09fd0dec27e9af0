package com.zoho.zia.search.autosuggest.data;

import androidx.sqlite.db.SupportSQLiteDatabase;

import u4.a_2;

/**
 * Its migrate method leaves the schema unchanged.
 */
public class DBMigration extends a_2 {
    protected DBMigration() {
        super(0, 0);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {

    }
}
