/*
 * Caches Language entries, each a display name and a code, in a Room table. Lists are written in
 * one transaction with replace-on-conflict, and the whole table can be cleared. Rows are read back
 * either all at once or by code. Unlike the setter-based mapping in the other DAOs, each row
 * becomes a Language through its two-argument constructor.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.GeoModels.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDaoImpl implements LanguageDao {
    private final RoomDatabase __db;

    // Builds INSERT OR REPLACE for both columns, so a row that clashes with an existing key
    // replaces it instead of failing.
    private final EntityInsertionAdapter<Language> __insertionAdapterOfLanguage;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LanguageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
            @Override
            public String createQuery() {
                // The column order DISPLAY_NAME then CODE matches bind indexes 1 and 2 below.
                return "INSERT OR REPLACE INTO `Language` (`DISPLAY_NAME`,`CODE`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Language value) {
                // Each getter result is bound as NULL when absent, otherwise as a string.
                if (value.getDISPLAY_NAME() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDISPLAY_NAME());
                }
                if (value.getCODE() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCODE());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Language";
                return _query;
            }
        };
    }

    // Writes the list in a single transaction, so all elements or none are stored. deleteAll and
    // insertAll run as separate transactions, so a reader between the two calls sees an empty
    // table.
    @Override
    public void insertAll(final List<Language> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLanguage.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes all languages. The shared statement is acquired before the transaction and released
    // after it, in finally.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Returns all languages in SQLite's own order; an empty table gives an empty list, not null.
    @Override
    public List<Language> getAll() {
        final String _sql = "SELECT * FROM Language";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Index lookups by name throw if either column is absent from the result.
            final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
            final int _cursorIndexOfCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
            final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Language _item;
                final String _tmpDISPLAY_NAME;
                if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
                    _tmpDISPLAY_NAME = null;
                } else {
                    _tmpDISPLAY_NAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
                }
                final String _tmpCODE;
                if (_cursor.isNull(_cursorIndexOfCODE)) {
                    _tmpCODE = null;
                } else {
                    _tmpCODE = _cursor.getString(_cursorIndexOfCODE);
                }
                // Arguments are passed in column order, display name then code, and either may be
                // null.
                _item = new Language(_tmpDISPLAY_NAME,_tmpCODE);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first language whose CODE equals the argument, or null. A null code binds NULL
    // and matches nothing.
    @Override
    public Language get(final String code) {
        final String _sql = "SELECT * FROM Language where CODE =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDISPLAYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
            final int _cursorIndexOfCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
            final Language _result;
            // moveToFirst is false on an empty result, which leads to the null branch.
            if(_cursor.moveToFirst()) {
                final String _tmpDISPLAY_NAME;
                if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
                    _tmpDISPLAY_NAME = null;
                } else {
                    _tmpDISPLAY_NAME = _cursor.getString(_cursorIndexOfDISPLAYNAME);
                }
                final String _tmpCODE;
                if (_cursor.isNull(_cursorIndexOfCODE)) {
                    _tmpCODE = null;
                } else {
                    _tmpCODE = _cursor.getString(_cursorIndexOfCODE);
                }
                _result = new Language(_tmpDISPLAY_NAME,_tmpCODE);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Declares that this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
