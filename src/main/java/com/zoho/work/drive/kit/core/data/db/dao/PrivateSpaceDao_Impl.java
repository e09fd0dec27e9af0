/*
 * Stores and reads rows of the privateSpaceInfo table through the RoomDatabase passed to the
 * constructor, mapping each row to a PrivateSpaceDto and back. The constructor builds two reusable
 * statement helpers once: an INSERT OR REPLACE adapter that binds fifteen columns, and a
 * parameterless DELETE. insertPrivateSpace and clearAllPrivateSpaces each run their statement
 * inside a transaction of their own. getPrivateSpace and getPrivateSpaceFromId select by zuid or
 * by privatespaceId without a transaction. Both turn the JSON text columns back into
 * ViewPreferenceInfo and Links objects through the ViewPreferenceConverter and LinksConverters
 * singletons, and throw when a converter yields null.
 */
package com.zoho.work.drive.kit.core.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.jasminb.jsonapi.Links;
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo;
import com.zoho.work.drive.kit.core.data.db.converter.LinksConverters;
import com.zoho.work.drive.kit.core.data.db.converter.ViewPreferenceConverter;
import com.zoho.work.drive.kit.core.data.db.dto.PrivateSpaceDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Keeps no row data between calls: its only state is three final fields set in the constructor.
 * One instance can therefore serve every call made against the same database.
 */
public final class PrivateSpaceDao_Impl implements PrivateSpaceDao {
  /**
   * Database that every query, transaction and statement in this class runs against; the two write
   * methods open and end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Turns one PrivateSpaceDto into one row write. The column order in its query fixes the bind
   * positions that its bind method must use.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPrivateSpaceDto;

  /**
   * Holds the DELETE statement so that a single compiled copy can be handed out and returned
   * through acquire and release on every clearAllPrivateSpaces call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllPrivateSpaces;

  public PrivateSpaceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to this database: it compiles the text returned by createQuery and calls
    // bind for each entity it inserts.
    this.__insertionAdapterOfPrivateSpaceDto = new EntityInsertionAdapter<PrivateSpaceDto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are fifteen columns and fifteen placeholders, and placeholder n takes the nth
        // column of this list, so bind must follow the same order. With OR REPLACE, a row that
        // conflicts with an existing unique or primary key makes SQLite delete the old row and
        // insert this one, so a repeated insert overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `privateSpaceInfo` (`privatespaceId`,`zuid`,`isUnreadMyspace`,`unreadCountMyspace`,`filesViewPref`,`incomingfilesViewPref`,`outgoingfilesViewPref`,`trashedfilesViewPref`,`filesLinks`,`foldersLinks`,`incomingfilesLinks`,`incomingFolderLinks`,`outgoingLinks`,`trashedLinks`,`viewPref`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrivateSpaceDto entity) {
        // The id goes to position 1 through bindString with no null branch, unlike zuid below,
        // which binds SQL NULL when it is absent.
        statement.bindString(1, entity.getPrivatespaceId());
        if (entity.getZuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getZuid());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn it back with != 0.
        final int _tmp = entity.isUnreadMyspace() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The count is bound as a long with no range check; for example, 5 unread items stores 5
        // in unreadCountMyspace.
        statement.bindLong(4, entity.getUnreadCountMyspace());
        final ViewPreferenceInfo _tmp_1 = entity.getFilesViewPref();
        // Each view preference is written as the JSON string the converter produces. A null result
        // becomes SQL NULL, and the readers later hand that null back to the converter and throw
        // if it returns null.
        final String _tmp_2 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(_tmp_1);
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final ViewPreferenceInfo _tmp_3 = entity.getIncomingfilesViewPref();
        final String _tmp_4 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(_tmp_3);
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final ViewPreferenceInfo _tmp_5 = entity.getOutgoingfilesViewPref();
        final String _tmp_6 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(_tmp_5);
        if (_tmp_6 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_6);
        }
        final ViewPreferenceInfo _tmp_7 = entity.getTrashedfilesViewPref();
        final String _tmp_8 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(_tmp_7);
        if (_tmp_8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_8);
        }
        final Links _tmp_9 = entity.getFilesLinks();
        // Links values take the same path through LinksConverters and fill positions 9 to 14, in
        // the order the column list gives them.
        final String _tmp_10 = LinksConverters.INSTANCE.createLinksJsonString(_tmp_9);
        if (_tmp_10 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_10);
        }
        final Links _tmp_11 = entity.getFoldersLinks();
        final String _tmp_12 = LinksConverters.INSTANCE.createLinksJsonString(_tmp_11);
        if (_tmp_12 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_12);
        }
        final Links _tmp_13 = entity.getIncomingfilesLinks();
        final String _tmp_14 = LinksConverters.INSTANCE.createLinksJsonString(_tmp_13);
        if (_tmp_14 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_14);
        }
        final Links _tmp_15 = entity.getIncomingFolderLinks();
        final String _tmp_16 = LinksConverters.INSTANCE.createLinksJsonString(_tmp_15);
        if (_tmp_16 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_16);
        }
        final Links _tmp_17 = entity.getOutgoingLinks();
        final String _tmp_18 = LinksConverters.INSTANCE.createLinksJsonString(_tmp_17);
        if (_tmp_18 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_18);
        }
        final Links _tmp_19 = entity.getTrashedLinks();
        final String _tmp_20 = LinksConverters.INSTANCE.createLinksJsonString(_tmp_19);
        if (_tmp_20 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_20);
        }
        final ViewPreferenceInfo _tmp_21 = entity.getViewPref();
        // viewPref sits last, at position 15, after the six Links columns, even though it is a
        // ViewPreferenceInfo like positions 5 to 8.
        final String _tmp_22 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(_tmp_21);
        if (_tmp_22 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_22);
        }
      }
    };
    // Used only by clearAllPrivateSpaces.
    this.__preparedStmtOfClearAllPrivateSpaces = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of privateSpaceInfo is removed whatever its zuid.
        final String _query = "DELETE FROM privateSpaceInfo";
        return _query;
      }
    };
  }

  /**
   * Lists no converter classes that must be supplied from outside, because both converters used
   * here are reached directly through their INSTANCE singletons.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Writes one entity, replacing any row it conflicts with, and commits only if the insert returns
   * normally.
   */
  @Override
  public void insertPrivateSpace(final PrivateSpaceDto privateSpace) {
    // Room throws here if the call is made from inside a suspending transaction, because this
    // blocking write must not run in that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back; the exception still reaches the caller.
      __insertionAdapterOfPrivateSpaceDto.insert(privateSpace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table in one transaction, using the shared DELETE statement.
   */
  @Override
  public void clearAllPrivateSpaces() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE. The outer finally releases it even when the
    // transaction fails, so that later calls can take it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllPrivateSpaces.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count that executeUpdateDelete returns is discarded, so clearing a table that is
        // already empty is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllPrivateSpaces.release(_stmt);
    }
  }

  /**
   * Returns every row whose zuid equals the argument, each decoded into a new PrivateSpaceDto. The
   * list is empty when nothing matches.
   */
  @Override
  public List<PrivateSpaceDto> getPrivateSpace(final String zuid) {
    final String _sql = "SELECT * FROM privateSpaceInfo WHERE zuid = ?";
    // Takes a pooled query object with one argument slot; it is returned to the pool in the
    // finally block at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zuid is bound as NULL, and in SQL the test zuid = NULL is never true. So a null
    // argument returns an empty list, even for rows whose zuid column is NULL.
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the select without copying the cursor and with no cancellation signal; the cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order that
      // SELECT * returns does not matter. getColumnIndexOrThrow throws if the table lacks any of
      // these fifteen columns.
      final int _cursorIndexOfPrivatespaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "privatespaceId");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIsUnreadMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnreadMyspace");
      final int _cursorIndexOfUnreadCountMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCountMyspace");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfOutgoingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfilesViewPref");
      final int _cursorIndexOfTrashedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesViewPref");
      final int _cursorIndexOfFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "filesLinks");
      final int _cursorIndexOfFoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersLinks");
      final int _cursorIndexOfIncomingfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesLinks");
      final int _cursorIndexOfIncomingFolderLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingFolderLinks");
      final int _cursorIndexOfOutgoingLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingLinks");
      final int _cursorIndexOfTrashedLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedLinks");
      final int _cursorIndexOfViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPref");
      // Presized to the row count. When no row matches, the loop never runs and an empty list, not
      // null, is returned.
      final List<PrivateSpaceDto> _result = new ArrayList<PrivateSpaceDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrivateSpaceDto _item;
        final String _tmpPrivatespaceId;
        // privatespaceId is read without an isNull check, unlike zuid just below.
        _tmpPrivatespaceId = _cursor.getString(_cursorIndexOfPrivatespaceId);
        final String _tmpZuid;
        // zuid is the only text column that may decode to null in the built DTO.
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final boolean _tmpIsUnreadMyspace;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUnreadMyspace);
        // Any nonzero value counts as true, so 1 reads as true and 0 as false, matching the 1 or 0
        // that bind writes.
        _tmpIsUnreadMyspace = _tmp != 0;
        final long _tmpUnreadCountMyspace;
        // Read back as a long, matching the bindLong write at position 4.
        _tmpUnreadCountMyspace = _cursor.getLong(_cursorIndexOfUnreadCountMyspace);
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_1;
        // A NULL column becomes a null string, which is still passed to the converter; whether
        // that gives an object depends on the converter alone.
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        final ViewPreferenceInfo _tmp_2 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_1);
        // A null from the converter throws at once. This abandons the whole list, including rows
        // already decoded, while the finally block still closes the cursor and releases the query.
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpFilesViewPref = _tmp_2;
        }
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        final ViewPreferenceInfo _tmp_4 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpIncomingfilesViewPref = _tmp_4;
        }
        final ViewPreferenceInfo _tmpOutgoingfilesViewPref;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOutgoingfilesViewPref)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOutgoingfilesViewPref);
        }
        final ViewPreferenceInfo _tmp_6 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_5);
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpOutgoingfilesViewPref = _tmp_6;
        }
        final ViewPreferenceInfo _tmpTrashedfilesViewPref;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesViewPref)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTrashedfilesViewPref);
        }
        final ViewPreferenceInfo _tmp_8 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_7);
        if (_tmp_8 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpTrashedfilesViewPref = _tmp_8;
        }
        final Links _tmpFilesLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFilesLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFilesLinks);
        }
        // The six Links columns repeat the same pattern, with LinksConverters.setLinksObject in
        // place of the view-preference converter.
        final Links _tmp_10 = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        if (_tmp_10 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpFilesLinks = _tmp_10;
        }
        final Links _tmpFoldersLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfFoldersLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfFoldersLinks);
        }
        final Links _tmp_12 = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        if (_tmp_12 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpFoldersLinks = _tmp_12;
        }
        final Links _tmpIncomingfilesLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfIncomingfilesLinks);
        }
        final Links _tmp_14 = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        if (_tmp_14 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpIncomingfilesLinks = _tmp_14;
        }
        final Links _tmpIncomingFolderLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfIncomingFolderLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfIncomingFolderLinks);
        }
        final Links _tmp_16 = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpIncomingFolderLinks = _tmp_16;
        }
        final Links _tmpOutgoingLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOutgoingLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfOutgoingLinks);
        }
        final Links _tmp_18 = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpOutgoingLinks = _tmp_18;
        }
        final Links _tmpTrashedLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfTrashedLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfTrashedLinks);
        }
        final Links _tmp_20 = LinksConverters.INSTANCE.setLinksObject(_tmp_19);
        if (_tmp_20 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpTrashedLinks = _tmp_20;
        }
        final ViewPreferenceInfo _tmpViewPref;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfViewPref)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfViewPref);
        }
        final ViewPreferenceInfo _tmp_22 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_21);
        if (_tmp_22 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpViewPref = _tmp_22;
        }
        // The arguments must follow the order of the PrivateSpaceDto constructor: id, zuid, flag,
        // count, the four view preferences, the six links, then viewPref.
        _item = new PrivateSpaceDto(_tmpPrivatespaceId,_tmpZuid,_tmpIsUnreadMyspace,_tmpUnreadCountMyspace,_tmpFilesViewPref,_tmpIncomingfilesViewPref,_tmpOutgoingfilesViewPref,_tmpTrashedfilesViewPref,_tmpFilesLinks,_tmpFoldersLinks,_tmpIncomingfilesLinks,_tmpIncomingFolderLinks,_tmpOutgoingLinks,_tmpTrashedLinks,_tmpViewPref);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after a normal return or an exception. The cursor is closed first, then the query
      // object goes back to the pool, so neither can be used after this method ends.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the row by privatespaceId and decodes it the same way getPrivateSpace does, or
   * returns null when no row matches.
   */
  @Override
  public PrivateSpaceDto getPrivateSpaceFromId(final String id) {
    final String _sql = "SELECT * FROM privateSpaceInfo WHERE privatespaceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a string, filling the query's single argument slot.
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrivatespaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "privatespaceId");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIsUnreadMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnreadMyspace");
      final int _cursorIndexOfUnreadCountMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCountMyspace");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfOutgoingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfilesViewPref");
      final int _cursorIndexOfTrashedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesViewPref");
      final int _cursorIndexOfFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "filesLinks");
      final int _cursorIndexOfFoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersLinks");
      final int _cursorIndexOfIncomingfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesLinks");
      final int _cursorIndexOfIncomingFolderLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingFolderLinks");
      final int _cursorIndexOfOutgoingLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingLinks");
      final int _cursorIndexOfTrashedLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedLinks");
      final int _cursorIndexOfViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPref");
      final PrivateSpaceDto _result;
      // Only the first row is read. If several rows matched, the rest would be ignored; if none
      // matched, the else branch sets the result to null.
      if (_cursor.moveToFirst()) {
        final String _tmpPrivatespaceId;
        // Every column is decoded as in getPrivateSpace, and a null from either converter throws
        // IllegalStateException.
        _tmpPrivatespaceId = _cursor.getString(_cursorIndexOfPrivatespaceId);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final boolean _tmpIsUnreadMyspace;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUnreadMyspace);
        _tmpIsUnreadMyspace = _tmp != 0;
        final long _tmpUnreadCountMyspace;
        _tmpUnreadCountMyspace = _cursor.getLong(_cursorIndexOfUnreadCountMyspace);
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        final ViewPreferenceInfo _tmp_2 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpFilesViewPref = _tmp_2;
        }
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        final ViewPreferenceInfo _tmp_4 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpIncomingfilesViewPref = _tmp_4;
        }
        final ViewPreferenceInfo _tmpOutgoingfilesViewPref;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOutgoingfilesViewPref)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOutgoingfilesViewPref);
        }
        final ViewPreferenceInfo _tmp_6 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_5);
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpOutgoingfilesViewPref = _tmp_6;
        }
        final ViewPreferenceInfo _tmpTrashedfilesViewPref;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesViewPref)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTrashedfilesViewPref);
        }
        final ViewPreferenceInfo _tmp_8 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_7);
        if (_tmp_8 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpTrashedfilesViewPref = _tmp_8;
        }
        final Links _tmpFilesLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFilesLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFilesLinks);
        }
        final Links _tmp_10 = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        if (_tmp_10 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpFilesLinks = _tmp_10;
        }
        final Links _tmpFoldersLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfFoldersLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfFoldersLinks);
        }
        final Links _tmp_12 = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        if (_tmp_12 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpFoldersLinks = _tmp_12;
        }
        final Links _tmpIncomingfilesLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfIncomingfilesLinks);
        }
        final Links _tmp_14 = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        if (_tmp_14 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpIncomingfilesLinks = _tmp_14;
        }
        final Links _tmpIncomingFolderLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfIncomingFolderLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfIncomingFolderLinks);
        }
        final Links _tmp_16 = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        if (_tmp_16 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpIncomingFolderLinks = _tmp_16;
        }
        final Links _tmpOutgoingLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOutgoingLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfOutgoingLinks);
        }
        final Links _tmp_18 = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        if (_tmp_18 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpOutgoingLinks = _tmp_18;
        }
        final Links _tmpTrashedLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfTrashedLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfTrashedLinks);
        }
        final Links _tmp_20 = LinksConverters.INSTANCE.setLinksObject(_tmp_19);
        if (_tmp_20 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.github.jasminb.jsonapi.Links', but it was NULL.");
        } else {
          _tmpTrashedLinks = _tmp_20;
        }
        final ViewPreferenceInfo _tmpViewPref;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfViewPref)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfViewPref);
        }
        final ViewPreferenceInfo _tmp_22 = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_21);
        if (_tmp_22 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.zoho.teamdrive.sdk.util.ViewPreferenceInfo', but it was NULL.");
        } else {
          _tmpViewPref = _tmp_22;
        }
        // The arguments follow the same constructor order as in getPrivateSpace.
        _result = new PrivateSpaceDto(_tmpPrivatespaceId,_tmpZuid,_tmpIsUnreadMyspace,_tmpUnreadCountMyspace,_tmpFilesViewPref,_tmpIncomingfilesViewPref,_tmpOutgoingfilesViewPref,_tmpTrashedfilesViewPref,_tmpFilesLinks,_tmpFoldersLinks,_tmpIncomingfilesLinks,_tmpIncomingFolderLinks,_tmpOutgoingLinks,_tmpTrashedLinks,_tmpViewPref);
      } else {
        // No matching row gives null, not an exception, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including the converter exceptions above, and releases the cursor and
      // the pooled query in the same order as getPrivateSpace.
      _cursor.close();
      _statement.release();
    }
  }
}
