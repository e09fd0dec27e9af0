/*
 * Room migration with start and end version both 0 whose migrate step changes nothing.
 */
package com.zoho.zia.search.autosuggest.data;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public class DBMigration extends Migration {
    protected DBMigration() {
        super(0, 0);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {

    }
}
