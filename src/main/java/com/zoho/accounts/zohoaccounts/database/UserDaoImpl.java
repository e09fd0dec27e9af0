/*
 * Stores and reads user rows of the APPUSER table as UserEntity objects through Room, and can also
 * pair one user with its rows from the IAMOAuthTokens table. Writes go through reusable statement
 * objects that the constructor sets up. Each write binds its values and runs inside its own
 * transaction, which is ended in a finally block. Reads build a pooled RoomSQLiteQuery, bind the
 * ZUID or a list of ZUIDs, and copy all 21 columns of each row into a new UserEntity, then close
 * the cursor and release the query. Every read except forceGetAllSSOUser keeps only rows with
 * STATUS = 1. getUserWithToken reads the user row and, through loadTokens, that user's token rows
 * inside one transaction.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.zohoaccounts.UserWithToken;
import com.zoho.accounts.zohoaccounts.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Every field is final and is set once in the constructor. Per-call state lives only in local
 * cursors and queries, so nothing carries over between calls apart from the reusable compiled
 * statements that Room's statement wrappers hold.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Every query, statement and transaction in this class runs against this instance. The
     * adapters and shared statements below are created on the same instance, so their writes join
     * the transactions that the DAO methods open on it.
     */
    private final RoomDatabase database;
    /**
     * Reusable DELETE keyed by ZUID. delete acquires it, binds parameter 1 and hands it back with
     * release in a finally block, so a later call can reuse the compiled statement.
     */
    private final SharedSQLiteStatement deleteByZuidStatement;
    /**
     * Reusable DELETE with no parameters. It removes every row whose ONEAUTHLOGGEDIN is 1,
     * whatever its STATUS, and only deleteSSOUser uses it.
     */
    private final SharedSQLiteStatement deleteSsoUsersStatement;
    /**
     * Writes a whole UserEntity as one INSERT OR REPLACE row. The field is a raw type, so the
     * compiler does not check what insert passes to it.
     */
    private final EntityInsertionAdapter _insertAdapter;
    /**
     * Reusable UPDATE that changes only PROFILE_UPDATED_TIME for one ZUID. Parameter 1 is the new
     * time and parameter 2 is the ZUID, which is the reverse of the argument order of
     * updateProfileUpdatedTine.
     */
    private final SharedSQLiteStatement updateProfileTimeStatement;
    /**
     * Overwrites all 21 columns of the row whose ZUID equals the entity's ZUID. If no such row
     * exists, nothing is written and no row is created.
     */
    private final EntityDeletionOrUpdateAdapter _updateAdapterOfUserEntity;

    /**
     * No SQL is compiled here. Room's statement wrappers call createQuery only when a statement is
     * first acquired, so an error in one of these SQL strings shows up on the first call that uses
     * it, not when the DAO is built.
     */
    public UserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Insert adapter. createQuery names 21 columns, and bind fills placeholders 1 to 21 in
        // that same order. Adding or moving a column means changing the column list, the count of
        // question marks and every bind index together; otherwise values land in the wrong columns
        // or the statement fails to compile.
        this._insertAdapter = new EntityInsertionAdapter<UserEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that collides with an existing row on a unique or
                // primary-key constraint makes SQLite delete the old row and insert this one.
                // insert therefore overwrites a stored user instead of throwing.
                return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserEntity userEntity) {
                // Each nullable String field is bound as SQL NULL when it is null and as text
                // otherwise. Binding is by position, so the local variable names only mirror the
                // entity field that is read.
                String zuid = userEntity.ZUID;
                if (zuid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, zuid);
                }
                String email = userEntity.email;
                if (email == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, email);
                }
                String displayName = userEntity.displayName;
                if (displayName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, displayName);
                }
                // isOneAuth is stored as an integer in ONEAUTHLOGGEDIN. The ONEAUTHLOGGEDIN
                // queries in this class test for exactly 1, so any other value, for example 2,
                // keeps the user out of all of them.
                supportSQLiteStatement.bindLong(4, userEntity.isOneAuth);
                String location = userEntity.location;
                if (location == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, location);
                }
                // enhancedVersion is stored unchanged as an integer, and the readers load it back
                // with getInt.
                supportSQLiteStatement.bindLong(6, userEntity.enhancedVersion);
                // profilePicUpdatedTime goes into the INFO_UPDATED_TIME column at position 7.
                // Every reader maps INFO_UPDATED_TIME back into profilePicUpdatedTime, so a write
                // followed by a read returns the same value. PROFILE_UPDATED_TIME at position 20
                // is a separate field.
                String profilePicUpdatedTime = userEntity.profilePicUpdatedTime;
                if (profilePicUpdatedTime == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, profilePicUpdatedTime);
                }
                String currentScopes = userEntity.currentScopes;
                if (currentScopes == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, currentScopes);
                }
                String baseUrl = userEntity.baseUrl;
                if (baseUrl == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, baseUrl);
                }
                // signedIn and status are stored as raw integers, and the reads match them only
                // against 1. A row with status 2, for example, is hidden from every read except
                // forceGetAllSSOUser, and from that one too unless ONEAUTHLOGGEDIN is 1.
                supportSQLiteStatement.bindLong(10, userEntity.signedIn);
                supportSQLiteStatement.bindLong(11, userEntity.status);
                String appLockStatus = userEntity.appLockStatus;
                if (appLockStatus == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, appLockStatus);
                }
                // The two booleans are stored as 1 or 0 because SQLite has no boolean type. The
                // readers turn any non-zero value back into true.
                supportSQLiteStatement.bindLong(13, userEntity.mfaWithBioMetricConfigured ? 1L : 0L);
                supportSQLiteStatement.bindLong(14, userEntity.mfaSetupCompleted ? 1L : 0L);
                String locale = userEntity.locale;
                if (locale == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, locale);
                }
                String gender = userEntity.gender;
                if (gender == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, gender);
                }
                String firstName = userEntity.firstName;
                if (firstName == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, firstName);
                }
                String lastName = userEntity.lastName;
                if (lastName == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, lastName);
                }
                String timeZone = userEntity.timeZone;
                if (timeZone == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, timeZone);
                }
                String profileUpdatedTime = userEntity.profileUpdatedTime;
                if (profileUpdatedTime == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, profileUpdatedTime);
                }
                String locationMeta = userEntity.locationMeta;
                if (locationMeta == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, locationMeta);
                }
            }
        };
        // Update adapter. It binds the same 21 values in the same order as the insert adapter,
        // then binds the entity's ZUID again as parameter 22 for the WHERE clause. The row is
        // found by the ZUID the entity already carries, and its ZUID column is rewritten with that
        // same value.
        this._updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint failure stops this statement and raises an
                // exception. In update, that exception leaves handle before
                // setTransactionSuccessful runs, so the surrounding transaction is rolled back.
                return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`INFO_UPDATED_TIME` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ?,`STATUS` = ?,`APP_LOCK_STATUS` = ?,`MFA_WITH_BIOMETRIC_CONFIGURED` = ?,`MFA_SETUP_COMPLETED` = ?,`LOCALE` = ?,`GENDER` = ?,`FIRST_NAME` = ?,`LAST_NAME` = ?,`TIME_ZONE` = ?,`PROFILE_UPDATED_TIME` = ?,`LOCATION_META` = ? WHERE `ZUID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserEntity userEntity) {
                String zuid = userEntity.ZUID;
                if (zuid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, zuid);
                }
                String email = userEntity.email;
                if (email == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, email);
                }
                String displayName = userEntity.displayName;
                if (displayName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, displayName);
                }
                supportSQLiteStatement.bindLong(4, userEntity.isOneAuth);
                String location = userEntity.location;
                if (location == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, location);
                }
                supportSQLiteStatement.bindLong(6, userEntity.enhancedVersion);
                String profilePicUpdatedTime = userEntity.profilePicUpdatedTime;
                if (profilePicUpdatedTime == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, profilePicUpdatedTime);
                }
                String currentScopes = userEntity.currentScopes;
                if (currentScopes == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, currentScopes);
                }
                String baseUrl = userEntity.baseUrl;
                if (baseUrl == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, baseUrl);
                }
                supportSQLiteStatement.bindLong(10, userEntity.signedIn);
                supportSQLiteStatement.bindLong(11, userEntity.status);
                String appLockStatus = userEntity.appLockStatus;
                if (appLockStatus == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, appLockStatus);
                }
                supportSQLiteStatement.bindLong(13, userEntity.mfaWithBioMetricConfigured ? 1L : 0L);
                supportSQLiteStatement.bindLong(14, userEntity.mfaSetupCompleted ? 1L : 0L);
                String locale = userEntity.locale;
                if (locale == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, locale);
                }
                String gender = userEntity.gender;
                if (gender == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, gender);
                }
                String firstName = userEntity.firstName;
                if (firstName == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, firstName);
                }
                String lastName = userEntity.lastName;
                if (lastName == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, lastName);
                }
                String timeZone = userEntity.timeZone;
                if (timeZone == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, timeZone);
                }
                String profileUpdatedTime = userEntity.profileUpdatedTime;
                if (profileUpdatedTime == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, profileUpdatedTime);
                }
                String locationMeta = userEntity.locationMeta;
                if (locationMeta == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, locationMeta);
                }
                // WHERE clause key
                String whereZuid = userEntity.ZUID;
                // A null ZUID binds NULL here, and a WHERE test of ZUID against NULL is never true
                // in SQL. An entity without a ZUID therefore updates no row.
                if (whereZuid == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, whereZuid);
                }
            }
        };
        // The three shared statements below hold only their SQL text. Each caller binds the
        // parameters after acquire and must call release when done.
        this.deleteByZuidStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM APPUSER WHERE ZUID = ?";
            }
        };
        this.deleteSsoUsersStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ";
            }
        };
        this.updateProfileTimeStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The lowercase column name still matches ZUID because SQLite column names are
                // case-insensitive. There is no STATUS condition, so inactive rows are updated as
                // well.
                return "UPDATE APPUSER SET PROFILE_UPDATED_TIME = ? where zuid=?";
            }
        };
    }

    // Fills each ZUID's list with its tokens; splits into batches of 999 keys.
    private void loadTokens(ArrayMap objectMap) {
        // The keys are the ZUIDs to look up, and each value is the list that matching token rows
        // are added to. The caller reads the results from those same lists, so the method returns
        // nothing.
        Set keySet = objectMap.keySet();
        // With no keys there is nothing to look up, so no query with an empty IN list is ever
        // built.
        if (keySet.isEmpty()) {
            return;
        }
        // The 999 cap keeps each IN list within SQLite's long-standing default limit of 999 bound
        // parameters. For example, 2500 keys run as three queries of 999, 999 and 502 keys.
        if (objectMap.size() > 999) {
            // A batch holds the same list objects as the caller's map, because put copies only the
            // reference. Tokens added during a recursive call therefore land in the outer map's
            // lists as well.
            ArrayMap batch = new ArrayMap(999);
            int size = objectMap.size();
            int i = 0;
            int batchSize = 0;
            while (i < size) {
                // keyAt and valueAt walk the map by index, in its storage order. The casts assume
                // String keys and ArrayList values, which is how getUserWithToken builds the map.
                batch.put((String) objectMap.keyAt(i), (ArrayList) objectMap.valueAt(i));
                i++;
                batchSize++;
                if (batchSize == 999) {
                    // Each recursive call gets at most 999 keys, so it skips this splitting branch
                    // and goes straight to the single-query path below.
                    loadTokens(batch);
                    batch = new ArrayMap(999);
                    batchSize = 0;
                }
            }
            // The last batch holds what is left after the full ones. When the size is an exact
            // multiple of 999, batchSize is back at 0 and no empty batch is sent. For 1998 keys that
            // means two full batches and nothing more.
            if (batchSize > 0) {
                loadTokens(batch);
                return;
            }
            // Both returns skip the single-query path, because every key has already been sent in
            // some batch.
            return;
        }
        // The SELECT lists seven columns explicitly. Their order fixes the positions 0 to 6 that
        // the row loop reads below.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state` FROM `IAMOAuthTokens` WHERE `ZUID` IN (");
        int keyCount = keySet.size();
        // appendPlaceholders writes keyCount question marks separated by commas; for example, 3
        // keys give "?,?,?". The IN list must hold exactly as many markers as arguments are bound.
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        // The pooled query is sized for keyCount arguments, matching the placeholders that were
        // just written.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount);
        Iterator it = keySet.iterator();
        // SQLite parameters are numbered from 1. Keys are bound in the key set's iteration order,
        // and that order does not matter for an IN test.
        int argIndex = 1;
        while (it.hasNext()) {
            String zuid = (String) it.next();
            // A null key binds NULL. "ZUID IN (NULL)" matches no row in SQL, so that key's list
            // stays empty.
            if (zuid == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, zuid);
            }
            argIndex++;
        }
        // No transaction is opened here. When getUserWithToken calls this method, the token read
        // runs inside the transaction that getUserWithToken has already begun.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing, unlike the
            // getColumnIndexOrThrow calls in the other reads.
            int zuidIndex = CursorUtil.getColumnIndex(cursor, "ZUID");
            // With no ZUID column, none of the lists is touched. The finally block still closes
            // the cursor.
            if (zuidIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows are matched to lists by exact equality of the ZUID string. A row whose ZUID
                // is not a key in this map is skipped.
                ArrayList tokens = (ArrayList) objectMap.get(cursor.getString(zuidIndex));
                if (tokens != null) {
                    TokenTable oAuthToken = new TokenTable();
                    // Token fields are read by fixed position rather than by name, following the
                    // SELECT order: ZUID, token, scopes, expiry, type, apiDomain, state.
                    if (cursor.isNull(0)) {
                        oAuthToken.ZUID = null;
                    } else {
                        oAuthToken.ZUID = cursor.getString(0);
                    }
                    if (cursor.isNull(1)) {
                        oAuthToken.token = null;
                    } else {
                        oAuthToken.token = cursor.getString(1);
                    }
                    if (cursor.isNull(2)) {
                        oAuthToken.scopes = null;
                    } else {
                        oAuthToken.scopes = cursor.getString(2);
                    }
                    // expiry is read with getLong and has no null check, unlike the String
                    // columns.
                    oAuthToken.expiry = cursor.getLong(3);
                    if (cursor.isNull(4)) {
                        oAuthToken.type = null;
                    } else {
                        oAuthToken.type = cursor.getString(4);
                    }
                    if (cursor.isNull(5)) {
                        oAuthToken.apiDomain = null;
                    } else {
                        oAuthToken.apiDomain = cursor.getString(5);
                    }
                    if (cursor.isNull(6)) {
                        oAuthToken.state = null;
                    } else {
                        oAuthToken.state = cursor.getString(6);
                    }
                    // Within each list, tokens keep the cursor's row order. The query has no ORDER
                    // BY, so SQLite decides that order.
                    tokens.add(oAuthToken);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when the ZUID column
            // is missing and any exception thrown while mapping rows.
            cursor.close();
        }
    }

    /**
     * Returns an immutable empty list. Every field of this DAO maps directly to a text or integer
     * column, so no type converters are needed.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes the row or rows with this ZUID, whatever their STATUS. A null zuid binds NULL, and
     * an equality test against NULL is never true in SQL, so nothing is deleted.
     * executeUpdateDelete reports the count of deleted rows, and this method discards it.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public void delete(String zuid) {
        // Room's guard runs before any statement is acquired or any transaction begins.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens. The release in the
        // finally block below hands it back even if the delete throws.
        SupportSQLiteStatement acquire = this.deleteByZuidStatement.acquire();
        if (zuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, zuid);
        }
        // The single statement runs in a transaction. endTransaction commits only if
        // setTransactionSuccessful has run, so an exception from executeUpdateDelete rolls the
        // delete back.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended first and the statement released afterwards. Both steps sit
            // in the finally block, so neither is skipped when the delete fails.
            this.database.endTransaction();
            this.deleteByZuidStatement.release(acquire);
        }
    }

    /**
     * Removes every row with ONEAUTHLOGGEDIN = 1, active or not, using the same acquire,
     * transaction and release order as delete. Unlike forceGetAllSSOUser, this method returns
     * nothing about the rows it removed.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public void deleteSSOUser() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteSsoUsersStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteSsoUsersStatement.release(acquire);
        }
    }

    /**
     * Returns the first row with this ZUID and STATUS = 1, or null when no row matches. A null
     * zuid binds NULL, matches nothing, and so also yields null.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public UserEntity find(String zuid) {
        // acquire takes a pooled query object sized for one argument. The release in the finally
        // block returns it to the pool even when mapping throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1", 1);
        if (zuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, zuid);
        }
        // The guard runs after binding but before the query executes, so a misuse fails before the
        // database is read.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read. SELECT * takes
            // column positions from the table. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column named here does not exist.
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            // result stays null when the cursor is empty, and null is what the caller gets back.
            UserEntity userEntity = null;
            // Only the first row is mapped. Any further rows with the same ZUID and STATUS = 1 are
            // ignored, and with no ORDER BY, SQLite decides which row comes first.
            if (cursor.moveToFirst()) {
                UserEntity userEntity2 = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity2.ZUID = null;
                } else {
                    userEntity2.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity2.email = null;
                } else {
                    userEntity2.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity2.displayName = null;
                } else {
                    userEntity2.displayName = cursor.getString(e3);
                }
                // The integer columns are read with getInt and have no isNull check, unlike the
                // String columns around them.
                userEntity2.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity2.location = null;
                } else {
                    userEntity2.location = cursor.getString(e5);
                }
                userEntity2.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity2.profilePicUpdatedTime = null;
                } else {
                    userEntity2.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity2.currentScopes = null;
                } else {
                    userEntity2.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity2.baseUrl = null;
                } else {
                    userEntity2.baseUrl = cursor.getString(e9);
                }
                userEntity2.signedIn = cursor.getInt(e10);
                userEntity2.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity2.appLockStatus = null;
                } else {
                    userEntity2.appLockStatus = cursor.getString(e12);
                }
                // Any non-zero stored value reads as true, so 1, 2 or -1 all map to true and only
                // 0 maps to false.
                userEntity2.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity2.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity2.locale = null;
                } else {
                    userEntity2.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity2.gender = null;
                } else {
                    userEntity2.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity2.firstName = null;
                } else {
                    userEntity2.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity2.lastName = null;
                } else {
                    userEntity2.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity2.timeZone = null;
                } else {
                    userEntity2.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity2.profileUpdatedTime = null;
                } else {
                    userEntity2.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity2.locationMeta = null;
                } else {
                    userEntity2.locationMeta = cursor.getString(e21);
                }
                userEntity = userEntity2;
            }
            return userEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every row with ONEAUTHLOGGEDIN = 1, including inactive ones, because unlike
     * getAllSSOUser it has no STATUS filter. When nothing matches it returns an empty list, never
     * null.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public List forceGetAllSSOUser() {
        ArrayList users;
        // The query has no parameters, so it is acquired with an argument count of 0 and nothing
        // is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            // The list capacity comes from the cursor's row count, so the list does not grow
            // during the loop.
            users = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once,
            // and each row becomes a new UserEntity.
            while (cursor.moveToNext()) {
                UserEntity userEntity = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity.ZUID = null;
                } else {
                    userEntity.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity.email = null;
                } else {
                    userEntity.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity.displayName = null;
                } else {
                    userEntity.displayName = cursor.getString(e3);
                }
                userEntity.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity.location = null;
                } else {
                    userEntity.location = cursor.getString(e5);
                }
                userEntity.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity.profilePicUpdatedTime = null;
                } else {
                    userEntity.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity.currentScopes = null;
                } else {
                    userEntity.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity.baseUrl = null;
                } else {
                    userEntity.baseUrl = cursor.getString(e9);
                }
                userEntity.signedIn = cursor.getInt(e10);
                userEntity.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity.appLockStatus = null;
                } else {
                    userEntity.appLockStatus = cursor.getString(e12);
                }
                userEntity.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity.locale = null;
                } else {
                    userEntity.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity.gender = null;
                } else {
                    userEntity.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity.firstName = null;
                } else {
                    userEntity.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity.lastName = null;
                } else {
                    userEntity.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity.timeZone = null;
                } else {
                    userEntity.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity.profileUpdatedTime = null;
                } else {
                    userEntity.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity.locationMeta = null;
                } else {
                    userEntity.locationMeta = cursor.getString(e21);
                }
                users.add(userEntity);
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns all rows with STATUS = 1 as a fresh list, which is empty when no row matches.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public List getAll() {
        ArrayList users;
        // Sorting ONEAUTHLOGGEDIN in descending order puts rows with 1 before rows with 0. Within
        // each group the query sets no order, so SQLite decides it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            // The list is sized from the count of matched rows and then filled in cursor order,
            // which follows the ORDER BY above.
            users = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UserEntity userEntity = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity.ZUID = null;
                } else {
                    userEntity.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity.email = null;
                } else {
                    userEntity.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity.displayName = null;
                } else {
                    userEntity.displayName = cursor.getString(e3);
                }
                userEntity.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity.location = null;
                } else {
                    userEntity.location = cursor.getString(e5);
                }
                userEntity.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity.profilePicUpdatedTime = null;
                } else {
                    userEntity.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity.currentScopes = null;
                } else {
                    userEntity.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity.baseUrl = null;
                } else {
                    userEntity.baseUrl = cursor.getString(e9);
                }
                userEntity.signedIn = cursor.getInt(e10);
                userEntity.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity.appLockStatus = null;
                } else {
                    userEntity.appLockStatus = cursor.getString(e12);
                }
                userEntity.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity.locale = null;
                } else {
                    userEntity.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity.gender = null;
                } else {
                    userEntity.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity.firstName = null;
                } else {
                    userEntity.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity.lastName = null;
                } else {
                    userEntity.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity.timeZone = null;
                } else {
                    userEntity.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity.profileUpdatedTime = null;
                } else {
                    userEntity.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity.locationMeta = null;
                } else {
                    userEntity.locationMeta = cursor.getString(e21);
                }
                users.add(userEntity);
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every row with ONEAUTHLOGGEDIN = 1 and STATUS = 1 as a list, empty when none match.
     * getSSOUser runs the same SQL but keeps only the first row.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public List getAllSSOUser() {
        ArrayList users;
        // Both conditions must hold, so a flagged row with STATUS 0 appears in forceGetAllSSOUser
        // but not here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            users = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UserEntity userEntity = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity.ZUID = null;
                } else {
                    userEntity.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity.email = null;
                } else {
                    userEntity.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity.displayName = null;
                } else {
                    userEntity.displayName = cursor.getString(e3);
                }
                userEntity.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity.location = null;
                } else {
                    userEntity.location = cursor.getString(e5);
                }
                userEntity.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity.profilePicUpdatedTime = null;
                } else {
                    userEntity.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity.currentScopes = null;
                } else {
                    userEntity.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity.baseUrl = null;
                } else {
                    userEntity.baseUrl = cursor.getString(e9);
                }
                userEntity.signedIn = cursor.getInt(e10);
                userEntity.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity.appLockStatus = null;
                } else {
                    userEntity.appLockStatus = cursor.getString(e12);
                }
                userEntity.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity.locale = null;
                } else {
                    userEntity.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity.gender = null;
                } else {
                    userEntity.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity.firstName = null;
                } else {
                    userEntity.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity.lastName = null;
                } else {
                    userEntity.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity.timeZone = null;
                } else {
                    userEntity.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity.profileUpdatedTime = null;
                } else {
                    userEntity.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity.locationMeta = null;
                } else {
                    userEntity.locationMeta = cursor.getString(e21);
                }
                users.add(userEntity);
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns one row with ONEAUTHLOGGEDIN = 1 and STATUS = 1, or null when there is none. With
     * several such rows and no ORDER BY, SQLite decides which row is returned.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public UserEntity getSSOUser() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            UserEntity userEntity = null;
            // Only the first row of the cursor is mapped; the rest are never read.
            if (cursor.moveToFirst()) {
                UserEntity userEntity2 = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity2.ZUID = null;
                } else {
                    userEntity2.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity2.email = null;
                } else {
                    userEntity2.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity2.displayName = null;
                } else {
                    userEntity2.displayName = cursor.getString(e3);
                }
                userEntity2.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity2.location = null;
                } else {
                    userEntity2.location = cursor.getString(e5);
                }
                userEntity2.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity2.profilePicUpdatedTime = null;
                } else {
                    userEntity2.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity2.currentScopes = null;
                } else {
                    userEntity2.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity2.baseUrl = null;
                } else {
                    userEntity2.baseUrl = cursor.getString(e9);
                }
                userEntity2.signedIn = cursor.getInt(e10);
                userEntity2.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity2.appLockStatus = null;
                } else {
                    userEntity2.appLockStatus = cursor.getString(e12);
                }
                userEntity2.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity2.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity2.locale = null;
                } else {
                    userEntity2.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity2.gender = null;
                } else {
                    userEntity2.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity2.firstName = null;
                } else {
                    userEntity2.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity2.lastName = null;
                } else {
                    userEntity2.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity2.timeZone = null;
                } else {
                    userEntity2.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity2.profileUpdatedTime = null;
                } else {
                    userEntity2.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity2.locationMeta = null;
                } else {
                    userEntity2.locationMeta = cursor.getString(e21);
                }
                userEntity = userEntity2;
            }
            return userEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Like find, but also requires SIGNED_IN = 1. It returns null both when the ZUID has no active
     * row and when that row is signed out, and a null zuid also returns null.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public UserEntity getSignedInUser(String zuid) {
        // Three conditions are combined with AND. For example, a row with STATUS 1 and SIGNED_IN 0
        // is found by find but not here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1 AND SIGNED_IN = 1", 1);
        if (zuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, zuid);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            UserEntity userEntity = null;
            // As in find, only the first matching row is mapped, and null is returned when there
            // is none.
            if (cursor.moveToFirst()) {
                UserEntity userEntity2 = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity2.ZUID = null;
                } else {
                    userEntity2.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity2.email = null;
                } else {
                    userEntity2.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity2.displayName = null;
                } else {
                    userEntity2.displayName = cursor.getString(e3);
                }
                userEntity2.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity2.location = null;
                } else {
                    userEntity2.location = cursor.getString(e5);
                }
                userEntity2.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity2.profilePicUpdatedTime = null;
                } else {
                    userEntity2.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity2.currentScopes = null;
                } else {
                    userEntity2.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity2.baseUrl = null;
                } else {
                    userEntity2.baseUrl = cursor.getString(e9);
                }
                userEntity2.signedIn = cursor.getInt(e10);
                userEntity2.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity2.appLockStatus = null;
                } else {
                    userEntity2.appLockStatus = cursor.getString(e12);
                }
                userEntity2.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity2.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity2.locale = null;
                } else {
                    userEntity2.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity2.gender = null;
                } else {
                    userEntity2.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity2.firstName = null;
                } else {
                    userEntity2.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity2.lastName = null;
                } else {
                    userEntity2.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity2.timeZone = null;
                } else {
                    userEntity2.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity2.profileUpdatedTime = null;
                } else {
                    userEntity2.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity2.locationMeta = null;
                } else {
                    userEntity2.locationMeta = cursor.getString(e21);
                }
                userEntity = userEntity2;
            }
            return userEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns active, signed-in rows with ONEAUTHLOGGEDIN = 1 rows first. The list is empty, never
     * null, when nothing matches.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public List getSignedInUsers() {
        ArrayList users;
        // SIGNED_IN and STATUS must both equal 1. The descending sort on ONEAUTHLOGGEDIN places
        // flagged users before the others, as in getAll.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE SIGNED_IN = 1 AND STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            users = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UserEntity userEntity = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity.ZUID = null;
                } else {
                    userEntity.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity.email = null;
                } else {
                    userEntity.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity.displayName = null;
                } else {
                    userEntity.displayName = cursor.getString(e3);
                }
                userEntity.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity.location = null;
                } else {
                    userEntity.location = cursor.getString(e5);
                }
                userEntity.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity.profilePicUpdatedTime = null;
                } else {
                    userEntity.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity.currentScopes = null;
                } else {
                    userEntity.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity.baseUrl = null;
                } else {
                    userEntity.baseUrl = cursor.getString(e9);
                }
                userEntity.signedIn = cursor.getInt(e10);
                userEntity.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity.appLockStatus = null;
                } else {
                    userEntity.appLockStatus = cursor.getString(e12);
                }
                userEntity.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity.locale = null;
                } else {
                    userEntity.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity.gender = null;
                } else {
                    userEntity.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity.firstName = null;
                } else {
                    userEntity.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity.lastName = null;
                } else {
                    userEntity.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity.timeZone = null;
                } else {
                    userEntity.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity.profileUpdatedTime = null;
                } else {
                    userEntity.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity.locationMeta = null;
                } else {
                    userEntity.locationMeta = cursor.getString(e21);
                }
                users.add(userEntity);
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns active rows with ONEAUTHLOGGEDIN = 1 whose ZUID is not in the given list. The list
     * must not be null, because size() is called on it directly.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public List getSsoUsersExceptInAccountManager(List list) {
        ArrayList users;
        // The SQL is built at call time, because the number of placeholders depends on the list
        // length.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (");
        // size sets both the count of question marks and the count of arguments given to acquire,
        // so the two always agree.
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") COLLATE NOCASE");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // Arguments are bound from index 1 in the list's iteration order, one per placeholder.
        int i = 1;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String zuid = (String) it.next();
            // A null element binds NULL. Under SQL rules, "x NOT IN (..., NULL)" is never true, so
            // a single null element makes the query return no rows.
            if (zuid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, zuid);
            }
            i++;
        }
        // Here the guard runs after all list elements are bound and just before the query
        // executes.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int e = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int e2 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
            int e3 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
            int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
            int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
            int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
            int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
            int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
            int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
            int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
            int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
            int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
            int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
            int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
            int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
            int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
            int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
            int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
            int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
            users = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                UserEntity userEntity = new UserEntity();
                if (cursor.isNull(e)) {
                    userEntity.ZUID = null;
                } else {
                    userEntity.ZUID = cursor.getString(e);
                }
                if (cursor.isNull(e2)) {
                    userEntity.email = null;
                } else {
                    userEntity.email = cursor.getString(e2);
                }
                if (cursor.isNull(e3)) {
                    userEntity.displayName = null;
                } else {
                    userEntity.displayName = cursor.getString(e3);
                }
                userEntity.isOneAuth = cursor.getInt(e4);
                if (cursor.isNull(e5)) {
                    userEntity.location = null;
                } else {
                    userEntity.location = cursor.getString(e5);
                }
                userEntity.enhancedVersion = cursor.getInt(e6);
                if (cursor.isNull(e7)) {
                    userEntity.profilePicUpdatedTime = null;
                } else {
                    userEntity.profilePicUpdatedTime = cursor.getString(e7);
                }
                if (cursor.isNull(e8)) {
                    userEntity.currentScopes = null;
                } else {
                    userEntity.currentScopes = cursor.getString(e8);
                }
                if (cursor.isNull(e9)) {
                    userEntity.baseUrl = null;
                } else {
                    userEntity.baseUrl = cursor.getString(e9);
                }
                userEntity.signedIn = cursor.getInt(e10);
                userEntity.status = cursor.getInt(e11);
                if (cursor.isNull(e12)) {
                    userEntity.appLockStatus = null;
                } else {
                    userEntity.appLockStatus = cursor.getString(e12);
                }
                userEntity.mfaWithBioMetricConfigured = cursor.getInt(e13) != 0;
                userEntity.mfaSetupCompleted = cursor.getInt(e14) != 0;
                if (cursor.isNull(e15)) {
                    userEntity.locale = null;
                } else {
                    userEntity.locale = cursor.getString(e15);
                }
                if (cursor.isNull(e16)) {
                    userEntity.gender = null;
                } else {
                    userEntity.gender = cursor.getString(e16);
                }
                if (cursor.isNull(e17)) {
                    userEntity.firstName = null;
                } else {
                    userEntity.firstName = cursor.getString(e17);
                }
                if (cursor.isNull(e18)) {
                    userEntity.lastName = null;
                } else {
                    userEntity.lastName = cursor.getString(e18);
                }
                if (cursor.isNull(e19)) {
                    userEntity.timeZone = null;
                } else {
                    userEntity.timeZone = cursor.getString(e19);
                }
                if (cursor.isNull(e20)) {
                    userEntity.profileUpdatedTime = null;
                } else {
                    userEntity.profileUpdatedTime = cursor.getString(e20);
                }
                if (cursor.isNull(e21)) {
                    userEntity.locationMeta = null;
                } else {
                    userEntity.locationMeta = cursor.getString(e21);
                }
                users.add(userEntity);
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first active row with this ZUID together with its token rows, or null when no
     * such row exists. The user read and the token read share one transaction, and the transaction
     * commits even when the result is null.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public UserWithToken getUserWithToken(String zuid) {
        UserWithToken userWithToken;
        // Uses the same filter as find: the given ZUID and STATUS = 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1", 1);
        if (zuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, zuid);
        }
        // The guard is checked before the transaction begins, so a misused call opens no
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // Because the transaction covers both the APPUSER read and the IAMOAuthTokens read, both
        // see the same database state. It is marked successful only after the result is built.
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, query, true, null);
            try {
                // In this method the indexes are named e4 to e24, and e4 is the ZUID column used
                // for the token lookup.
                int e4 = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
                int e5 = CursorUtil.getColumnIndexOrThrow(cursor, "EMAIL");
                int e6 = CursorUtil.getColumnIndexOrThrow(cursor, "DISPLAYNAME");
                int e7 = CursorUtil.getColumnIndexOrThrow(cursor, "ONEAUTHLOGGEDIN");
                int e8 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION");
                int e9 = CursorUtil.getColumnIndexOrThrow(cursor, "ENHANCED_VERSION");
                int e10 = CursorUtil.getColumnIndexOrThrow(cursor, "INFO_UPDATED_TIME");
                int e11 = CursorUtil.getColumnIndexOrThrow(cursor, "CURR_SCOPES");
                int e12 = CursorUtil.getColumnIndexOrThrow(cursor, "BASE_URL");
                int e13 = CursorUtil.getColumnIndexOrThrow(cursor, "SIGNED_IN");
                int e14 = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
                int e15 = CursorUtil.getColumnIndexOrThrow(cursor, "APP_LOCK_STATUS");
                int e16 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
                int e17 = CursorUtil.getColumnIndexOrThrow(cursor, "MFA_SETUP_COMPLETED");
                int e18 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCALE");
                int e19 = CursorUtil.getColumnIndexOrThrow(cursor, "GENDER");
                int e20 = CursorUtil.getColumnIndexOrThrow(cursor, "FIRST_NAME");
                int e21 = CursorUtil.getColumnIndexOrThrow(cursor, "LAST_NAME");
                int e22 = CursorUtil.getColumnIndexOrThrow(cursor, "TIME_ZONE");
                int e23 = CursorUtil.getColumnIndexOrThrow(cursor, "PROFILE_UPDATED_TIME");
                int e24 = CursorUtil.getColumnIndexOrThrow(cursor, "LOCATION_META");
                // Maps each distinct ZUID in the result to a list, which loadTokens fills
                // afterwards.
                ArrayMap objectMap = new ArrayMap();
                // The first pass reads only the ZUID of every row, to collect the keys for the
                // token query.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(e4);
                    // Only the first occurrence of a ZUID creates a list. Later rows with the same
                    // ZUID reuse it, so each ZUID is queried once.
                    if (((ArrayList) objectMap.get(string)) == null) {
                        objectMap.put(string, new ArrayList());
                    }
                }
                // Moves the cursor back before the first row, where it was before the first pass.
                cursor.moveToPosition(-1);
                // Tokens are loaded before the user is built. If more than 999 distinct ZUIDs were
                // collected, loadTokens splits them into batches.
                loadTokens(objectMap);
                // Only the first row becomes the result. A second row with the same ZUID would
                // still have its ZUID in the map, but it is not returned.
                if (cursor.moveToFirst()) {
                    // The user is left null only when all 21 columns of the row are null. That
                    // cannot happen with this query, because a matching row has STATUS = 1 and so
                    // a non-null STATUS.
                    UserEntity userEntity2 = (cursor.isNull(e4) && cursor.isNull(e5) && cursor.isNull(e6) && cursor.isNull(e7) && cursor.isNull(e8) && cursor.isNull(e9) && cursor.isNull(e10) && cursor.isNull(e11) && cursor.isNull(e12) && cursor.isNull(e13) && cursor.isNull(e14) && cursor.isNull(e15) && cursor.isNull(e16) && cursor.isNull(e17) && cursor.isNull(e18) && cursor.isNull(e19) && cursor.isNull(e20) && cursor.isNull(e21) && cursor.isNull(e22) && cursor.isNull(e23) && cursor.isNull(e24)) ? null : new UserEntity();
                    if (userEntity2 != null) {
                        if (cursor.isNull(e4)) {
                            userEntity2.ZUID = null;
                        } else {
                            userEntity2.ZUID = cursor.getString(e4);
                        }
                        if (cursor.isNull(e5)) {
                            userEntity2.email = null;
                        } else {
                            userEntity2.email = cursor.getString(e5);
                        }
                        if (cursor.isNull(e6)) {
                            userEntity2.displayName = null;
                        } else {
                            userEntity2.displayName = cursor.getString(e6);
                        }
                        // As in the other reads, the integer and boolean columns are read with
                        // getInt and no isNull check.
                        userEntity2.isOneAuth = cursor.getInt(e7);
                        if (cursor.isNull(e8)) {
                            userEntity2.location = null;
                        } else {
                            userEntity2.location = cursor.getString(e8);
                        }
                        userEntity2.enhancedVersion = cursor.getInt(e9);
                        if (cursor.isNull(e10)) {
                            userEntity2.profilePicUpdatedTime = null;
                        } else {
                            userEntity2.profilePicUpdatedTime = cursor.getString(e10);
                        }
                        if (cursor.isNull(e11)) {
                            userEntity2.currentScopes = null;
                        } else {
                            userEntity2.currentScopes = cursor.getString(e11);
                        }
                        if (cursor.isNull(e12)) {
                            userEntity2.baseUrl = null;
                        } else {
                            userEntity2.baseUrl = cursor.getString(e12);
                        }
                        userEntity2.signedIn = cursor.getInt(e13);
                        userEntity2.status = cursor.getInt(e14);
                        if (cursor.isNull(e15)) {
                            userEntity2.appLockStatus = null;
                        } else {
                            userEntity2.appLockStatus = cursor.getString(e15);
                        }
                        userEntity2.mfaWithBioMetricConfigured = cursor.getInt(e16) != 0;
                        userEntity2.mfaSetupCompleted = cursor.getInt(e17) != 0;
                        if (cursor.isNull(e18)) {
                            userEntity2.locale = null;
                        } else {
                            userEntity2.locale = cursor.getString(e18);
                        }
                        if (cursor.isNull(e19)) {
                            userEntity2.gender = null;
                        } else {
                            userEntity2.gender = cursor.getString(e19);
                        }
                        if (cursor.isNull(e20)) {
                            userEntity2.firstName = null;
                        } else {
                            userEntity2.firstName = cursor.getString(e20);
                        }
                        if (cursor.isNull(e21)) {
                            userEntity2.lastName = null;
                        } else {
                            userEntity2.lastName = cursor.getString(e21);
                        }
                        if (cursor.isNull(e22)) {
                            userEntity2.timeZone = null;
                        } else {
                            userEntity2.timeZone = cursor.getString(e22);
                        }
                        if (cursor.isNull(e23)) {
                            userEntity2.profileUpdatedTime = null;
                        } else {
                            userEntity2.profileUpdatedTime = cursor.getString(e23);
                        }
                        if (cursor.isNull(e24)) {
                            userEntity2.locationMeta = null;
                        } else {
                            userEntity2.locationMeta = cursor.getString(e24);
                        }
                    }
                    // The tokens are looked up by the first row's ZUID. The fallback to a new
                    // empty list means UserWithToken never receives a null token list, even for a
                    // row whose ZUID is null.
                    ArrayList tokens = (ArrayList) objectMap.get(cursor.getString(e4));
                    if (tokens == null) {
                        tokens = new ArrayList();
                    }
                    // The user and its token list are combined into one result. A user with no
                    // token rows gets an empty list.
                    userWithToken = new UserWithToken(userEntity2, tokens);
                } else {
                    // With no matching row the result is null, and the transaction is still marked
                    // successful and committed.
                    userWithToken = null;
                }
                // The transaction is marked successful before returning. The inner finally then
                // closes the cursor and releases the query, and the outer finally ends the
                // transaction, which commits.
                this.database.setTransactionSuccessful();
                return userWithToken;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            // This runs last on every path. If anything above threw before
            // setTransactionSuccessful, the transaction rolls back instead of committing.
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one user in its own transaction. If binding or execution throws,
     * endTransaction runs without the success mark and nothing is written.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public void insert(UserEntity userEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter acquires its statement, calls bind with this entity, executes it and
            // releases it. The new row id it produces is not used here.
            this._insertAdapter.insert(userEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that has the entity's ZUID. handle returns how many rows changed
     * and the value is dropped, so updating a user that does not exist fails silently.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public void update(UserEntity userEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A constraint failure under UPDATE OR ABORT throws out of handle, which skips
            // setTransactionSuccessful and rolls back.
            this._updateAdapterOfUserEntity.handle(userEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets only PROFILE_UPDATED_TIME for the row or rows with this ZUID; all other columns stay as
     * they are. A null zuid matches no row, and a null time stores NULL.
     */
    @Override // com.zoho.accounts.zohoaccounts.database.UserDao
    public void updateProfileUpdatedTine(String zuid, String profileUpdatedTime) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateProfileTimeStatement.acquire();
        // Parameter 1 in the SQL is the time, so it is bound first, although it is the second
        // argument of this method.
        if (profileUpdatedTime == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileUpdatedTime);
        }
        // The ZUID fills parameter 2, the WHERE placeholder.
        if (zuid == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, zuid);
        }
        // Both values are bound before the transaction begins, and the update runs inside it.
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction, which commits only when setTransactionSuccessful ran, and then
            // returns the statement for reuse, even if the update threw.
            this.database.endTransaction();
            this.updateProfileTimeStatement.release(acquire);
        }
    }
}
