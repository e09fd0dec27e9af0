/*
 * Stores workspace records in the SQLite table workspace through Room and reads them back as
 * WorkspaceDto objects. Each DTO is flattened into 46 columns: nullable Booleans become 1, 0 or
 * SQL NULL, while capabilities, link sets and view preferences are turned into text by
 * CapabilitiesConverters, LinksConverters and ViewPreferenceConverter and parsed back by the same
 * classes on read. Writes share one insertion adapter and one delete statement, both built once in
 * the constructor against the RoomDatabase they share; each read acquires a pooled query per call.
 * Each of the six instance methods first asserts it is not running inside a suspending
 * transaction.
 */
package com.zoho.work.drive.kit.core.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.jasminb.jsonapi.Links;
import com.zoho.teamdrive.sdk.util.Capabilities;
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo;
import com.zoho.work.drive.kit.core.data.db.converter.CapabilitiesConverters;
import com.zoho.work.drive.kit.core.data.db.converter.LinksConverters;
import com.zoho.work.drive.kit.core.data.db.converter.ViewPreferenceConverter;
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements WorkSpaceDao with blocking calls on the caller's own thread; nothing here switches
 * threads, so callers decide where each query runs. The column order fixed in the insert SQL, from
 * name at position 1 to appEntityLinks at position 46, is mirrored by the bind method and by the
 * WorkspaceDto constructor arguments in every read method. Adding, removing or moving a column
 * therefore means changing all of these places together, or values land in the wrong field.
 */
public final class WorkSpaceDao_Impl implements WorkSpaceDao {
  /**
   * The database every statement and query runs against. It owns the transactions that the insert
   * and delete methods open and close, and it supplies the cursors that the read methods must
   * close themselves.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused for every insert call; it holds the INSERT OR REPLACE text together
   * with the bind logic that maps one WorkspaceDto onto the 46 numbered placeholders.
   */
  private final EntityInsertionAdapter<WorkspaceDto> __insertionAdapterOfWorkspaceDto;

  /**
   * Holder for the compiled delete statement. deleteWorkspacesByParentId acquires it, binds the
   * parent id, runs it and then releases it, and the acquire and release must stay paired, which
   * the finally block there ensures.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkspacesByParentId;

  /**
   * Only stores the database and creates the two statement holders; no SQL is compiled here,
   * because each holder calls createQuery when its statement is first acquired.
   */
  public WorkSpaceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkspaceDto = new EntityInsertionAdapter<WorkspaceDto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means that when a new row clashes with an existing one on a primary
        // key or unique constraint, SQLite removes the old row and writes this one, so inserting a
        // workspace again refreshes it instead of failing. The 46 question marks are numbered 1 to
        // 46 from left to right and must keep matching the column list; for example position 5 is
        // workspaceId, position 20 is capabilities and position 23 is status.
        return "INSERT OR REPLACE INTO `workspace` (`name`,`isPublicWithinTeam`,`description`,`isPartof`,`workspaceId`,`parentId`,`createdBy`,`createdByZuid`,`createdTime`,`createdTimeInMilliseconds`,`isBuiltIn`,`lastAccessedTime`,`lastAccessedTimeInMilliseconds`,`lastAccessedBy`,`collaboratorsCount`,`isUnread`,`roleId`,`unreadCount`,`isDefault`,`capabilities`,`isCurrentUserAdmin`,`isShareAllowed`,`status`,`groupsCount`,`workspaceLinks`,`permissionsLinks`,`filesLinks`,`trashedfilesLinks`,`incomingfoldersLinks`,`mydraftsLinks`,`unreadfilesLinks`,`foldersLinks`,`timelineLinks`,`incomingfileslinks`,`outgoingfileslinks`,`settingsLinks`,`deletedFilesLinks`,`copyLinks`,`isOrgTeamFolder`,`resourceId`,`filesViewPref`,`sharedViewPref`,`unreadViewPref`,`incomingfilesViewPref`,`linksoflinks`,`appEntityLinks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once for each entity it inserts. It fills every placeholder from 1
      // to 46, so on a reused statement no value from the previous entity survives into the next
      // row. Each nullable getter is tested first and sent as SQL NULL when absent, so a missing
      // value is stored as NULL instead of being handed to a typed bind call.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkspaceDto entity) {
        // Position 1. Text values such as name, description and the creator fields all follow this
        // pattern: a null getter gives a NULL cell, anything else is stored as text unchanged.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        // Nullable Booleans are folded into an Integer first: true gives 1, false gives 0 and null
        // stays null, so the column can hold three distinct states. For example a workspace whose
        // getPublicWithinTeam() returns false is stored as 0, not NULL, and the read methods turn
        // that 0 back into false rather than null.
        final Integer _tmp;
        if (entity.getPublicWithinTeam() == null) {
          _tmp = null;
        } else {
          // Unboxing the Boolean here is safe from a null result because the branch above has
          // already handled the null case.
          _tmp = entity.getPublicWithinTeam() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // Same three-state fold for the isPartof column at position 4. The value written here is
        // exactly what the isPartOf=1 filters in getWorkSpaceFromID and getWorkSpaceList test, so
        // only an entity whose flag is true becomes visible to those two queries; false or null
        // keeps it out.
        final Integer _tmp_1;
        if (entity.getPartOf() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPartOf() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // workspaceId is the only text value bound with no null check, so every entity passed to
        // insert is expected to carry one. The read methods likewise fetch this column without an
        // isNull test.
        statement.bindString(5, entity.getWorkspaceId());
        if (entity.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getParentId());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreatedBy());
        }
        if (entity.getCreatedByZuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedByZuid());
        }
        if (entity.getCreatedTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCreatedTime());
        }
        // Millisecond timestamps are nullable Longs bound as 64-bit integers; binding NULL for an
        // absent timestamp keeps it distinct from a real value of 0.
        if (entity.getCreatedTimeInMilliseconds() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreatedTimeInMilliseconds());
        }
        final Integer _tmp_2;
        if (entity.getBuiltIn() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getBuiltIn() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        if (entity.getLastAccessedTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastAccessedTime());
        }
        if (entity.getLastAccessedTimeInMilliseconds() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLastAccessedTimeInMilliseconds());
        }
        if (entity.getLastAccessedBy() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLastAccessedBy());
        }
        // collaboratorsCount here and roleId at position 17 are nullable Integers bound with
        // bindLong; the value widens to long, so a count of 12 is stored as the integer 12, and
        // null becomes NULL.
        if (entity.getCollaboratorsCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCollaboratorsCount());
        }
        final Integer _tmp_3;
        if (entity.getUnread() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getUnread() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        if (entity.getRoleId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getRoleId());
        }
        // unreadCount is carried as a String, not a number, so it is stored as text and read back
        // with getString; a count of "3" stays the string "3".
        if (entity.getUnreadCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUnreadCount());
        }
        // isDefault at position 19 uses the same 1, 0 or NULL encoding as the other Boolean flags.
        final Integer _tmp_4;
        if (entity.getDefault() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getDefault() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        // Capabilities are serialised through the converter's INSTANCE and whatever string it
        // returns is bound at position 20, with a null return stored as NULL. The read methods
        // rebuild the object through the static setCapabilitiesObject, so the two conversions must
        // agree on the text format for a round trip to give back the same capabilities.
        final CapabilitiesConverters _cap_converter = CapabilitiesConverters.INSTANCE;
        final String _tmp_5 = _cap_converter.createCapabilitiesJson(entity.getCapabilities());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_5);
        }
        // isCurrentUserAdmin and isShareAllowed, positions 21 and 22, use the same true to 1,
        // false to 0 and null to NULL encoding.
        final Integer _tmp_6;
        if (entity.getCurrentUserAdmin() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getCurrentUserAdmin() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getShareAllowed() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getShareAllowed() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_7);
        }
        // status and groupsCount come from getters whose values are bound without any NULL branch,
        // so they are always written as integers. The read methods mirror this: status comes back
        // through getInt and groupsCount through getLong, each with no isNull check.
        statement.bindLong(23, entity.getStatus());
        statement.bindLong(24, entity.getGroupsCount());
        // One LinksConverters reference serves all sixteen link sets: positions 25 to 38 plus 45
        // and 46. Each result is null-checked on its own, so an entity may carry some link sets
        // and lack others, and each absent one is stored as its own NULL cell.
        final LinksConverters _link_converter = LinksConverters.INSTANCE;
        final String _tmp_8 = _link_converter.createLinksJsonString(entity.getWorkspaceLinks());
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_8);
        }
        final String _tmp_9 = _link_converter.createLinksJsonString(entity.getPermissionsLinks());
        if (_tmp_9 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_9);
        }
        final String _tmp_10 = _link_converter.createLinksJsonString(entity.getFilesLinks());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_10);
        }
        final String _tmp_11 = _link_converter.createLinksJsonString(entity.getTrashedfilesLinks());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_11);
        }
        final String _tmp_12 = _link_converter.createLinksJsonString(entity.getIncomingfoldersLinks());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_12);
        }
        final String _tmp_13 = _link_converter.createLinksJsonString(entity.getMydraftsLinks());
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_13);
        }
        final String _tmp_14 = _link_converter.createLinksJsonString(entity.getUnreadfilesLinks());
        if (_tmp_14 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_14);
        }
        final String _tmp_15 = _link_converter.createLinksJsonString(entity.getFoldersLinks());
        if (_tmp_15 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_15);
        }
        final String _tmp_16 = _link_converter.createLinksJsonString(entity.getTimelineLinks());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_16);
        }
        final String _tmp_17 = _link_converter.createLinksJsonString(entity.getIncomingfileslinks());
        if (_tmp_17 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_17);
        }
        final String _tmp_18 = _link_converter.createLinksJsonString(entity.getOutgoingfileslinks());
        if (_tmp_18 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_18);
        }
        final String _tmp_19 = _link_converter.createLinksJsonString(entity.getSettingsLinks());
        if (_tmp_19 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_19);
        }
        final String _tmp_20 = _link_converter.createLinksJsonString(entity.getDeletedFilesLinks());
        if (_tmp_20 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_20);
        }
        final String _tmp_21 = _link_converter.createLinksJsonString(entity.getCopyLinks());
        if (_tmp_21 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_21);
        }
        // Position 39 breaks the run of link columns: the numbering follows the column list in
        // createQuery, not grouping by type, so isOrgTeamFolder and resourceId come at 39 and 40,
        // the four view preferences at 41 to 44, and the last two link sets only at 45 and 46.
        final Integer _tmp_22;
        if (entity.getOrgTeamFolder() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = entity.getOrgTeamFolder() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_22);
        }
        if (entity.getResourceId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getResourceId());
        }
        // The four view preference objects are turned into text at positions 41 to 44. On read,
        // ViewPreferenceConverter.setViewPreferenceInfoObject receives the stored text, or null
        // for a NULL cell.
        final ViewPreferenceConverter _viewpref_conveter = ViewPreferenceConverter.INSTANCE;
        final String _tmp_23 = _viewpref_conveter.createViewPreferenceJson(entity.getFilesViewPref());
        if (_tmp_23 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_23);
        }
        final String _tmp_24 = _viewpref_conveter.createViewPreferenceJson(entity.getSharedViewPref());
        if (_tmp_24 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_24);
        }
        final String _tmp_25 = _viewpref_conveter.createViewPreferenceJson(entity.getUnreadViewPref());
        if (_tmp_25 == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, _tmp_25);
        }
        final String _tmp_26 = _viewpref_conveter.createViewPreferenceJson(entity.getIncomingfilesViewPref());
        if (_tmp_26 == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmp_26);
        }
        // The last two link sets return to the shared LinksConverters reference. After position 46
        // every placeholder holds a value, so the adapter can execute the statement for this
        // entity.
        final String _tmp_27 = _link_converter.createLinksJsonString(entity.getLinksoflinks());
        if (_tmp_27 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_27);
        }
        final String _tmp_28 = _link_converter.createLinksJsonString(entity.getAppEntityLinks());
        if (_tmp_28 == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, _tmp_28);
        }
      }
    };
    // Delete statement holder, compiled on its first acquire and reused by every later call to
    // deleteWorkspacesByParentId.
    this.__preparedStmtOfDeleteWorkspacesByParentId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison uses IS rather than =, so binding NULL deletes the rows whose parentId is
        // NULL, whereas = with a NULL argument would match nothing. For a string such as "p1", IS
        // behaves like = and removes each row whose parentId is "p1".
        final String _query = "delete from workspace where parentId is ?";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes: the converters above are called directly, through INSTANCE or
   * static methods, rather than being supplied to the database builder, so there is nothing for
   * the builder to provide for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes the whole list in one transaction: the adapter binds and executes the insert once per
   * element, and setTransactionSuccessful is reached only when all of them have finished. If any
   * insert throws, endTransaction in the finally block rolls back the batch, so either the full
   * list or none of it is stored. An empty list opens and commits a transaction that changes
   * nothing.
   */
  @Override
  public void insertWorkSpaceList(final List<WorkspaceDto> list) {
    // Fails fast when called from a coroutine that carries a suspending Room transaction while
    // running on a thread that does not hold it, instead of touching the database outside that
    // transaction. Every other method here makes the same check before its database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkspaceDto.insert(list);
      // Marks the work for commit; without this call endTransaction would roll back even though
      // every insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths: after setTransactionSuccessful it commits, otherwise it rolls back,
      // and in either case it ends the transaction opened above.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose parentId matches, including the NULL match made possible by IS, inside
   * a transaction of its own. The count returned by executeUpdateDelete is not kept, so callers
   * cannot tell whether any row was removed.
   */
  @Override
  public void deleteWorkspacesByParentId(final String parentId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the outer try; from there on the outer finally
    // guarantees it is handed back even if the transaction or the delete throws, so the holder can
    // give it out to the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkspacesByParentId.acquire();
    if (parentId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, parentId);
    }
    try {
      // The transaction opens after binding. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and the inner endTransaction rolls the delete back.
      __db.beginTransaction();
      try {
        // Runs the delete and returns the number of affected rows, which is dropped here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Always returns the statement to its holder, on success and on failure alike.
      __preparedStmtOfDeleteWorkspacesByParentId.release(_stmt);
    }
  }

  /**
   * Returns all rows with the given parentId whatever their isPartof flag, in whatever order
   * SQLite produces since the query has no ORDER BY. An empty list, never null, comes back when
   * nothing matches. getWorkSpaceList runs the same lookup but keeps only rows whose flag is 1.
   */
  @Override
  public List<WorkspaceDto> getOrgFoldersList(final String parentId) {
    // Plain equality: a null parentId is bound as NULL, and parentId = NULL is never true in SQL,
    // so a null argument yields an empty list even when rows with a NULL parentId exist, unlike
    // the delete method, which uses IS.
    final String _sql = "select * from workspace where parentId=?";
    // Takes a pooled query object with one argument slot; it must be handed back by release in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // Checked after binding but before the cursor opens, so a call from the wrong context fails
    // before any cursor exists.
    __db.assertNotSuspendingTransaction();
    // maySort is false, so the cursor is used as returned without being copied first, and the null
    // cancellation signal means the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, by name, before the loop; getColumnIndexOrThrow
      // throws if the table lacks any of the 46 columns, so a schema mismatch fails before a
      // single row is read, and the loop then uses the stored indexes only.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicWithinTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicWithinTeam");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPartOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartof");
      final int _cursorIndexOfWorkspaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByZuid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMilliseconds");
      final int _cursorIndexOfBuiltIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuiltIn");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTime");
      final int _cursorIndexOfLastAccessedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimeInMilliseconds");
      final int _cursorIndexOfLastAccessedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedBy");
      final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsCount");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfShareAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareAllowed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfWorkspaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceLinks");
      final int _cursorIndexOfPermissionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsLinks");
      final int _cursorIndexOfFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "filesLinks");
      final int _cursorIndexOfTrashedfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesLinks");
      final int _cursorIndexOfIncomingfoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfoldersLinks");
      final int _cursorIndexOfMydraftsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "mydraftsLinks");
      final int _cursorIndexOfUnreadfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadfilesLinks");
      final int _cursorIndexOfFoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersLinks");
      final int _cursorIndexOfTimelineLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineLinks");
      final int _cursorIndexOfIncomingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfileslinks");
      final int _cursorIndexOfOutgoingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfileslinks");
      final int _cursorIndexOfSettingsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLinks");
      final int _cursorIndexOfDeletedFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFilesLinks");
      final int _cursorIndexOfCopyLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "copyLinks");
      final int _cursorIndexOfOrgTeamFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgTeamFolder");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfSharedViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedViewPref");
      final int _cursorIndexOfUnreadViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfLinksoflinks = CursorUtil.getColumnIndexOrThrow(_cursor, "linksoflinks");
      final int _cursorIndexOfAppEntityLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "appEntityLinks");
      // Presized to the number of result rows, so the list does not need to grow while it is
      // filled; zero rows give an empty list.
      final List<WorkspaceDto> _result = new ArrayList<WorkspaceDto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and an
      // empty result skips the loop entirely.
      while (_cursor.moveToNext()) {
        final WorkspaceDto _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Flags reverse the write-side folding: NULL stays null, 0 becomes false and any other
        // integer becomes true. A cell holding 1 gives true; a cell holding 2, which the bind
        // method never writes, would also give true.
        final Boolean _tmpPublicWithinTeam;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPublicWithinTeam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPublicWithinTeam);
        }
        if (_tmp == null) {
          _tmpPublicWithinTeam = null;
        } else {
          _tmpPublicWithinTeam = _tmp != 0;
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpPartOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPartOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPartOf);
        }
        if (_tmp_1 == null) {
          _tmpPartOf = null;
        } else {
          _tmpPartOf = _tmp_1 != 0;
        }
        // workspaceId is read without an isNull check, matching the unconditional bind on insert,
        // so the value goes straight from getString to the constructor.
        final String _tmpWorkspaceId;
        _tmpWorkspaceId = _cursor.getString(_cursorIndexOfWorkspaceId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreatedByZuid;
        if (_cursor.isNull(_cursorIndexOfCreatedByZuid)) {
          _tmpCreatedByZuid = null;
        } else {
          _tmpCreatedByZuid = _cursor.getString(_cursorIndexOfCreatedByZuid);
        }
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        // Timestamps come back as boxed Longs, so a NULL cell stays null instead of turning into
        // 0.
        final Long _tmpCreatedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMilliseconds)) {
          _tmpCreatedTimeInMilliseconds = null;
        } else {
          _tmpCreatedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfCreatedTimeInMilliseconds);
        }
        final Boolean _tmpBuiltIn;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBuiltIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBuiltIn);
        }
        if (_tmp_2 == null) {
          _tmpBuiltIn = null;
        } else {
          _tmpBuiltIn = _tmp_2 != 0;
        }
        final String _tmpLastAccessedTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
          _tmpLastAccessedTime = null;
        } else {
          _tmpLastAccessedTime = _cursor.getString(_cursorIndexOfLastAccessedTime);
        }
        final Long _tmpLastAccessedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTimeInMilliseconds)) {
          _tmpLastAccessedTimeInMilliseconds = null;
        } else {
          _tmpLastAccessedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfLastAccessedTimeInMilliseconds);
        }
        final String _tmpLastAccessedBy;
        if (_cursor.isNull(_cursorIndexOfLastAccessedBy)) {
          _tmpLastAccessedBy = null;
        } else {
          _tmpLastAccessedBy = _cursor.getString(_cursorIndexOfLastAccessedBy);
        }
        // collaboratorsCount is read into a boxed Integer after a NULL check, so a stored 0 and an
        // absent count stay distinct.
        final Integer _tmpCollaboratorsCount;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
          _tmpCollaboratorsCount = null;
        } else {
          _tmpCollaboratorsCount = _cursor.getInt(_cursorIndexOfCollaboratorsCount);
        }
        final Boolean _tmpUnread;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUnread);
        }
        if (_tmp_3 == null) {
          _tmpUnread = null;
        } else {
          _tmpUnread = _tmp_3 != 0;
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        // unreadCount is text in the table and is read with getString, matching the bindString
        // used on insert.
        final String _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getString(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpDefault;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault);
        }
        if (_tmp_4 == null) {
          _tmpDefault = null;
        } else {
          _tmpDefault = _tmp_4 != 0;
        }
        // Capabilities are rebuilt from text by the static setCapabilitiesObject; a NULL cell is
        // passed on as null, and the converter decides what the field then becomes.
        final Capabilities _tmpCapabilities;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _tmpCapabilities = CapabilitiesConverters.setCapabilitiesObject(_tmp_5);
        final Boolean _tmpCurrentUserAdmin;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCurrentUserAdmin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCurrentUserAdmin);
        }
        if (_tmp_6 == null) {
          _tmpCurrentUserAdmin = null;
        } else {
          _tmpCurrentUserAdmin = _tmp_6 != 0;
        }
        final Boolean _tmpShareAllowed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfShareAllowed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfShareAllowed);
        }
        if (_tmp_7 == null) {
          _tmpShareAllowed = null;
        } else {
          _tmpShareAllowed = _tmp_7 != 0;
        }
        // status and groupsCount are read as primitives with no isNull check, mirroring their
        // unconditional binding at positions 23 and 24.
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getLong(_cursorIndexOfGroupsCount);
        // Each link column is read as text, or null for a NULL cell, and rebuilt by
        // LinksConverters.setLinksObject; all sixteen link fields below follow these same two
        // steps.
        final Links _tmpWorkspaceLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfWorkspaceLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfWorkspaceLinks);
        }
        _tmpWorkspaceLinks = LinksConverters.setLinksObject(_tmp_8);
        final Links _tmpPermissionsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPermissionsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPermissionsLinks);
        }
        _tmpPermissionsLinks = LinksConverters.setLinksObject(_tmp_9);
        final Links _tmpFilesLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFilesLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFilesLinks);
        }
        _tmpFilesLinks = LinksConverters.setLinksObject(_tmp_10);
        final Links _tmpTrashedfilesLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTrashedfilesLinks);
        }
        _tmpTrashedfilesLinks = LinksConverters.setLinksObject(_tmp_11);
        final Links _tmpIncomingfoldersLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIncomingfoldersLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfIncomingfoldersLinks);
        }
        _tmpIncomingfoldersLinks = LinksConverters.setLinksObject(_tmp_12);
        final Links _tmpMydraftsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMydraftsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMydraftsLinks);
        }
        _tmpMydraftsLinks = LinksConverters.setLinksObject(_tmp_13);
        final Links _tmpUnreadfilesLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfUnreadfilesLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfUnreadfilesLinks);
        }
        _tmpUnreadfilesLinks = LinksConverters.setLinksObject(_tmp_14);
        final Links _tmpFoldersLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFoldersLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFoldersLinks);
        }
        _tmpFoldersLinks = LinksConverters.setLinksObject(_tmp_15);
        final Links _tmpTimelineLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTimelineLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTimelineLinks);
        }
        _tmpTimelineLinks = LinksConverters.setLinksObject(_tmp_16);
        final Links _tmpIncomingfileslinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIncomingfileslinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfIncomingfileslinks);
        }
        _tmpIncomingfileslinks = LinksConverters.setLinksObject(_tmp_17);
        final Links _tmpOutgoingfileslinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfOutgoingfileslinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfOutgoingfileslinks);
        }
        _tmpOutgoingfileslinks = LinksConverters.setLinksObject(_tmp_18);
        final Links _tmpSettingsLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSettingsLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfSettingsLinks);
        }
        _tmpSettingsLinks = LinksConverters.setLinksObject(_tmp_19);
        final Links _tmpDeletedFilesLinks;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfDeletedFilesLinks)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfDeletedFilesLinks);
        }
        _tmpDeletedFilesLinks = LinksConverters.setLinksObject(_tmp_20);
        final Links _tmpCopyLinks;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfCopyLinks)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfCopyLinks);
        }
        _tmpCopyLinks = LinksConverters.setLinksObject(_tmp_21);
        final Boolean _tmpOrgTeamFolder;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfOrgTeamFolder)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfOrgTeamFolder);
        }
        if (_tmp_22 == null) {
          _tmpOrgTeamFolder = null;
        } else {
          _tmpOrgTeamFolder = _tmp_22 != 0;
        }
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        // View preferences take the same text-then-convert path, through
        // ViewPreferenceConverter.setViewPreferenceInfoObject.
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        _tmpFilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpSharedViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfSharedViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfSharedViewPref);
        }
        _tmpSharedViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpUnreadViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfUnreadViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfUnreadViewPref);
        }
        _tmpUnreadViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_25);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_26);
        // The last two link sets are read after the view preferences, matching their positions 45
        // and 46 in the insert.
        final Links _tmpLinksoflinks;
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfLinksoflinks)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfLinksoflinks);
        }
        _tmpLinksoflinks = LinksConverters.setLinksObject(_tmp_27);
        final Links _tmpAppEntityLinks;
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfAppEntityLinks)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfAppEntityLinks);
        }
        _tmpAppEntityLinks = LinksConverters.setLinksObject(_tmp_28);
        // Arguments follow the insert column order from name to appEntityLinks. The constructor is
        // positional, so swapping two arguments of the same type, for example two Links values,
        // would still compile and put data into the wrong field.
        _item = new WorkspaceDto(_tmpName,_tmpPublicWithinTeam,_tmpDescription,_tmpPartOf,_tmpWorkspaceId,_tmpParentId,_tmpCreatedBy,_tmpCreatedByZuid,_tmpCreatedTime,_tmpCreatedTimeInMilliseconds,_tmpBuiltIn,_tmpLastAccessedTime,_tmpLastAccessedTimeInMilliseconds,_tmpLastAccessedBy,_tmpCollaboratorsCount,_tmpUnread,_tmpRoleId,_tmpUnreadCount,_tmpDefault,_tmpCapabilities,_tmpCurrentUserAdmin,_tmpShareAllowed,_tmpStatus,_tmpGroupsCount,_tmpWorkspaceLinks,_tmpPermissionsLinks,_tmpFilesLinks,_tmpTrashedfilesLinks,_tmpIncomingfoldersLinks,_tmpMydraftsLinks,_tmpUnreadfilesLinks,_tmpFoldersLinks,_tmpTimelineLinks,_tmpIncomingfileslinks,_tmpOutgoingfileslinks,_tmpSettingsLinks,_tmpDeletedFilesLinks,_tmpCopyLinks,_tmpOrgTeamFolder,_tmpResourceId,_tmpFilesViewPref,_tmpSharedViewPref,_tmpUnreadViewPref,_tmpIncomingfilesViewPref,_tmpLinksoflinks,_tmpAppEntityLinks);
        _result.add(_item);
      }
      // Returned only after every row is mapped; if a converter throws part way, the finally block
      // still closes the cursor and releases the query, and no partial list reaches the caller.
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released; both happen on success and
      // on failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one workspace by its id and returns it, or null when no row matches. Only the first
   * result row is mapped, so if several rows shared one workspaceId the others would be ignored,
   * with no ORDER BY deciding which row comes first.
   */
  @Override
  public WorkspaceDto getWorkSpaceFromWorkspaceId(final String workspaceId) {
    // Unlike getWorkSpaceFromID there is no LIMIT in the SQL; only moveToFirst below restricts the
    // mapping to one row. A null id is bound as NULL and, with =, matches nothing, so the method
    // then returns null.
    final String _sql = "select * from workspace where workspaceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workspaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workspaceId);
    }
    // Same context check as the other methods, made before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Read-only query, so no transaction is opened; the cursor must be closed by the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 46 lookups by name as in the list method; they run even when the result will be
      // empty, so a missing column throws even for an id that is not stored.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicWithinTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicWithinTeam");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPartOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartof");
      final int _cursorIndexOfWorkspaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByZuid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMilliseconds");
      final int _cursorIndexOfBuiltIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuiltIn");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTime");
      final int _cursorIndexOfLastAccessedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimeInMilliseconds");
      final int _cursorIndexOfLastAccessedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedBy");
      final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsCount");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfShareAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareAllowed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfWorkspaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceLinks");
      final int _cursorIndexOfPermissionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsLinks");
      final int _cursorIndexOfFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "filesLinks");
      final int _cursorIndexOfTrashedfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesLinks");
      final int _cursorIndexOfIncomingfoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfoldersLinks");
      final int _cursorIndexOfMydraftsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "mydraftsLinks");
      final int _cursorIndexOfUnreadfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadfilesLinks");
      final int _cursorIndexOfFoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersLinks");
      final int _cursorIndexOfTimelineLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineLinks");
      final int _cursorIndexOfIncomingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfileslinks");
      final int _cursorIndexOfOutgoingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfileslinks");
      final int _cursorIndexOfSettingsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLinks");
      final int _cursorIndexOfDeletedFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFilesLinks");
      final int _cursorIndexOfCopyLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "copyLinks");
      final int _cursorIndexOfOrgTeamFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgTeamFolder");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfSharedViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedViewPref");
      final int _cursorIndexOfUnreadViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfLinksoflinks = CursorUtil.getColumnIndexOrThrow(_cursor, "linksoflinks");
      final int _cursorIndexOfAppEntityLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "appEntityLinks");
      // Declared final and assigned exactly once on each of the two branches below.
      final WorkspaceDto _result;
      // moveToFirst is false on an empty result, which leads to the null return below; otherwise
      // the cursor sits on the first row.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The bind method stores true as 1, so a workspace inserted with isPublicWithinTeam true
        // reads back here as true; a NULL cell gives null, not false.
        final Boolean _tmpPublicWithinTeam;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPublicWithinTeam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPublicWithinTeam);
        }
        if (_tmp == null) {
          _tmpPublicWithinTeam = null;
        } else {
          _tmpPublicWithinTeam = _tmp != 0;
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpPartOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPartOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPartOf);
        }
        if (_tmp_1 == null) {
          _tmpPartOf = null;
        } else {
          _tmpPartOf = _tmp_1 != 0;
        }
        // For a text argument the value read here matches the argument, since the row was selected
        // by workspaceId=?.
        final String _tmpWorkspaceId;
        _tmpWorkspaceId = _cursor.getString(_cursorIndexOfWorkspaceId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreatedByZuid;
        if (_cursor.isNull(_cursorIndexOfCreatedByZuid)) {
          _tmpCreatedByZuid = null;
        } else {
          _tmpCreatedByZuid = _cursor.getString(_cursorIndexOfCreatedByZuid);
        }
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final Long _tmpCreatedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMilliseconds)) {
          _tmpCreatedTimeInMilliseconds = null;
        } else {
          _tmpCreatedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfCreatedTimeInMilliseconds);
        }
        final Boolean _tmpBuiltIn;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBuiltIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBuiltIn);
        }
        if (_tmp_2 == null) {
          _tmpBuiltIn = null;
        } else {
          _tmpBuiltIn = _tmp_2 != 0;
        }
        final String _tmpLastAccessedTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
          _tmpLastAccessedTime = null;
        } else {
          _tmpLastAccessedTime = _cursor.getString(_cursorIndexOfLastAccessedTime);
        }
        final Long _tmpLastAccessedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTimeInMilliseconds)) {
          _tmpLastAccessedTimeInMilliseconds = null;
        } else {
          _tmpLastAccessedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfLastAccessedTimeInMilliseconds);
        }
        final String _tmpLastAccessedBy;
        if (_cursor.isNull(_cursorIndexOfLastAccessedBy)) {
          _tmpLastAccessedBy = null;
        } else {
          _tmpLastAccessedBy = _cursor.getString(_cursorIndexOfLastAccessedBy);
        }
        // collaboratorsCount, and roleId below, are boxed Integers read with getInt only after a
        // NULL check.
        final Integer _tmpCollaboratorsCount;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
          _tmpCollaboratorsCount = null;
        } else {
          _tmpCollaboratorsCount = _cursor.getInt(_cursorIndexOfCollaboratorsCount);
        }
        final Boolean _tmpUnread;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUnread);
        }
        if (_tmp_3 == null) {
          _tmpUnread = null;
        } else {
          _tmpUnread = _tmp_3 != 0;
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        // A stored unreadCount of "12" comes back as the string "12", not as a number.
        final String _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getString(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpDefault;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault);
        }
        if (_tmp_4 == null) {
          _tmpDefault = null;
        } else {
          _tmpDefault = _tmp_4 != 0;
        }
        // The capabilities converter is called even for a NULL cell, in which case it receives
        // null.
        final Capabilities _tmpCapabilities;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _tmpCapabilities = CapabilitiesConverters.setCapabilitiesObject(_tmp_5);
        final Boolean _tmpCurrentUserAdmin;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCurrentUserAdmin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCurrentUserAdmin);
        }
        if (_tmp_6 == null) {
          _tmpCurrentUserAdmin = null;
        } else {
          _tmpCurrentUserAdmin = _tmp_6 != 0;
        }
        final Boolean _tmpShareAllowed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfShareAllowed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfShareAllowed);
        }
        if (_tmp_7 == null) {
          _tmpShareAllowed = null;
        } else {
          _tmpShareAllowed = _tmp_7 != 0;
        }
        // status and groupsCount need no boxing because the DTO receives them as an int and a
        // long.
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getLong(_cursorIndexOfGroupsCount);
        // Sixteen separate link cells follow, each parsed on its own, so a NULL in one cell
        // affects only that field.
        final Links _tmpWorkspaceLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfWorkspaceLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfWorkspaceLinks);
        }
        _tmpWorkspaceLinks = LinksConverters.setLinksObject(_tmp_8);
        final Links _tmpPermissionsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPermissionsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPermissionsLinks);
        }
        _tmpPermissionsLinks = LinksConverters.setLinksObject(_tmp_9);
        final Links _tmpFilesLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFilesLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFilesLinks);
        }
        _tmpFilesLinks = LinksConverters.setLinksObject(_tmp_10);
        final Links _tmpTrashedfilesLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTrashedfilesLinks);
        }
        _tmpTrashedfilesLinks = LinksConverters.setLinksObject(_tmp_11);
        final Links _tmpIncomingfoldersLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIncomingfoldersLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfIncomingfoldersLinks);
        }
        _tmpIncomingfoldersLinks = LinksConverters.setLinksObject(_tmp_12);
        final Links _tmpMydraftsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMydraftsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMydraftsLinks);
        }
        _tmpMydraftsLinks = LinksConverters.setLinksObject(_tmp_13);
        final Links _tmpUnreadfilesLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfUnreadfilesLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfUnreadfilesLinks);
        }
        _tmpUnreadfilesLinks = LinksConverters.setLinksObject(_tmp_14);
        final Links _tmpFoldersLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFoldersLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFoldersLinks);
        }
        _tmpFoldersLinks = LinksConverters.setLinksObject(_tmp_15);
        final Links _tmpTimelineLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTimelineLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTimelineLinks);
        }
        _tmpTimelineLinks = LinksConverters.setLinksObject(_tmp_16);
        final Links _tmpIncomingfileslinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIncomingfileslinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfIncomingfileslinks);
        }
        _tmpIncomingfileslinks = LinksConverters.setLinksObject(_tmp_17);
        final Links _tmpOutgoingfileslinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfOutgoingfileslinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfOutgoingfileslinks);
        }
        _tmpOutgoingfileslinks = LinksConverters.setLinksObject(_tmp_18);
        final Links _tmpSettingsLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSettingsLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfSettingsLinks);
        }
        _tmpSettingsLinks = LinksConverters.setLinksObject(_tmp_19);
        final Links _tmpDeletedFilesLinks;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfDeletedFilesLinks)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfDeletedFilesLinks);
        }
        _tmpDeletedFilesLinks = LinksConverters.setLinksObject(_tmp_20);
        final Links _tmpCopyLinks;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfCopyLinks)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfCopyLinks);
        }
        _tmpCopyLinks = LinksConverters.setLinksObject(_tmp_21);
        final Boolean _tmpOrgTeamFolder;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfOrgTeamFolder)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfOrgTeamFolder);
        }
        if (_tmp_22 == null) {
          _tmpOrgTeamFolder = null;
        } else {
          _tmpOrgTeamFolder = _tmp_22 != 0;
        }
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        // The four view preference cells are parsed in the same order as their insert positions 41
        // to 44.
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        _tmpFilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpSharedViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfSharedViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfSharedViewPref);
        }
        _tmpSharedViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpUnreadViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfUnreadViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfUnreadViewPref);
        }
        _tmpUnreadViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_25);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_26);
        final Links _tmpLinksoflinks;
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfLinksoflinks)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfLinksoflinks);
        }
        _tmpLinksoflinks = LinksConverters.setLinksObject(_tmp_27);
        final Links _tmpAppEntityLinks;
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfAppEntityLinks)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfAppEntityLinks);
        }
        _tmpAppEntityLinks = LinksConverters.setLinksObject(_tmp_28);
        // Same positional constructor call as in the list method; keep both in step with the
        // insert column order.
        _result = new WorkspaceDto(_tmpName,_tmpPublicWithinTeam,_tmpDescription,_tmpPartOf,_tmpWorkspaceId,_tmpParentId,_tmpCreatedBy,_tmpCreatedByZuid,_tmpCreatedTime,_tmpCreatedTimeInMilliseconds,_tmpBuiltIn,_tmpLastAccessedTime,_tmpLastAccessedTimeInMilliseconds,_tmpLastAccessedBy,_tmpCollaboratorsCount,_tmpUnread,_tmpRoleId,_tmpUnreadCount,_tmpDefault,_tmpCapabilities,_tmpCurrentUserAdmin,_tmpShareAllowed,_tmpStatus,_tmpGroupsCount,_tmpWorkspaceLinks,_tmpPermissionsLinks,_tmpFilesLinks,_tmpTrashedfilesLinks,_tmpIncomingfoldersLinks,_tmpMydraftsLinks,_tmpUnreadfilesLinks,_tmpFoldersLinks,_tmpTimelineLinks,_tmpIncomingfileslinks,_tmpOutgoingfileslinks,_tmpSettingsLinks,_tmpDeletedFilesLinks,_tmpCopyLinks,_tmpOrgTeamFolder,_tmpResourceId,_tmpFilesViewPref,_tmpSharedViewPref,_tmpUnreadViewPref,_tmpIncomingfilesViewPref,_tmpLinksoflinks,_tmpAppEntityLinks);
      } else {
        // No matching row: callers receive null rather than an exception and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Close and release run whether a DTO was built, null was chosen or a converter threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one workspace under the given parentId whose isPartof flag is 1, or null when
   * none qualifies. With several such rows, which one comes back is not fixed, because the query
   * has no ORDER BY.
   */
  @Override
  public WorkspaceDto getWorkSpaceFromID(final String parentId) {
    // LIMIT 1 stops SQLite after the first match. isPartOf=1 matches only rows stored with true,
    // skipping rows stored with false (0) or NULL. The column is declared isPartof, and SQLite
    // compares column names without regard to case, so isPartOf names the same column.
    final String _sql = "select * from workspace where parentId=? and isPartOf=1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId is bound as NULL, and parentId=NULL is never true, so the method then
    // returns null.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside any transaction; the try that follows is what guarantees it
    // gets closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name rather than by position, so the physical column order behind
      // SELECT * does not have to match the DTO order.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicWithinTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicWithinTeam");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPartOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartof");
      final int _cursorIndexOfWorkspaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByZuid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMilliseconds");
      final int _cursorIndexOfBuiltIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuiltIn");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTime");
      final int _cursorIndexOfLastAccessedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimeInMilliseconds");
      final int _cursorIndexOfLastAccessedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedBy");
      final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsCount");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfShareAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareAllowed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfWorkspaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceLinks");
      final int _cursorIndexOfPermissionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsLinks");
      final int _cursorIndexOfFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "filesLinks");
      final int _cursorIndexOfTrashedfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesLinks");
      final int _cursorIndexOfIncomingfoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfoldersLinks");
      final int _cursorIndexOfMydraftsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "mydraftsLinks");
      final int _cursorIndexOfUnreadfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadfilesLinks");
      final int _cursorIndexOfFoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersLinks");
      final int _cursorIndexOfTimelineLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineLinks");
      final int _cursorIndexOfIncomingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfileslinks");
      final int _cursorIndexOfOutgoingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfileslinks");
      final int _cursorIndexOfSettingsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLinks");
      final int _cursorIndexOfDeletedFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFilesLinks");
      final int _cursorIndexOfCopyLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "copyLinks");
      final int _cursorIndexOfOrgTeamFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgTeamFolder");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfSharedViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedViewPref");
      final int _cursorIndexOfUnreadViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfLinksoflinks = CursorUtil.getColumnIndexOrThrow(_cursor, "linksoflinks");
      final int _cursorIndexOfAppEntityLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "appEntityLinks");
      final WorkspaceDto _result;
      // With LIMIT 1 the cursor holds zero or one row, so moveToFirst alone decides between a DTO
      // and null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpPublicWithinTeam;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPublicWithinTeam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPublicWithinTeam);
        }
        if (_tmp == null) {
          _tmpPublicWithinTeam = null;
        } else {
          _tmpPublicWithinTeam = _tmp != 0;
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Every row reaching this point was selected by isPartOf=1, so the flag read here comes
        // back as true.
        final Boolean _tmpPartOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPartOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPartOf);
        }
        if (_tmp_1 == null) {
          _tmpPartOf = null;
        } else {
          _tmpPartOf = _tmp_1 != 0;
        }
        final String _tmpWorkspaceId;
        _tmpWorkspaceId = _cursor.getString(_cursorIndexOfWorkspaceId);
        // The row was selected by parentId=?, so for a text argument the value read here matches
        // it.
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreatedByZuid;
        if (_cursor.isNull(_cursorIndexOfCreatedByZuid)) {
          _tmpCreatedByZuid = null;
        } else {
          _tmpCreatedByZuid = _cursor.getString(_cursorIndexOfCreatedByZuid);
        }
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        // Example: a stored createdTimeInMilliseconds of 1500 reads back as the Long 1500; a NULL
        // cell reads back as null, not 0.
        final Long _tmpCreatedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMilliseconds)) {
          _tmpCreatedTimeInMilliseconds = null;
        } else {
          _tmpCreatedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfCreatedTimeInMilliseconds);
        }
        final Boolean _tmpBuiltIn;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBuiltIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBuiltIn);
        }
        if (_tmp_2 == null) {
          _tmpBuiltIn = null;
        } else {
          _tmpBuiltIn = _tmp_2 != 0;
        }
        final String _tmpLastAccessedTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
          _tmpLastAccessedTime = null;
        } else {
          _tmpLastAccessedTime = _cursor.getString(_cursorIndexOfLastAccessedTime);
        }
        final Long _tmpLastAccessedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTimeInMilliseconds)) {
          _tmpLastAccessedTimeInMilliseconds = null;
        } else {
          _tmpLastAccessedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfLastAccessedTimeInMilliseconds);
        }
        final String _tmpLastAccessedBy;
        if (_cursor.isNull(_cursorIndexOfLastAccessedBy)) {
          _tmpLastAccessedBy = null;
        } else {
          _tmpLastAccessedBy = _cursor.getString(_cursorIndexOfLastAccessedBy);
        }
        final Integer _tmpCollaboratorsCount;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
          _tmpCollaboratorsCount = null;
        } else {
          _tmpCollaboratorsCount = _cursor.getInt(_cursorIndexOfCollaboratorsCount);
        }
        final Boolean _tmpUnread;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUnread);
        }
        if (_tmp_3 == null) {
          _tmpUnread = null;
        } else {
          _tmpUnread = _tmp_3 != 0;
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final String _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getString(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpDefault;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault);
        }
        if (_tmp_4 == null) {
          _tmpDefault = null;
        } else {
          _tmpDefault = _tmp_4 != 0;
        }
        // If any converter here throws, the exception leaves this method only after the finally
        // block has closed the cursor and released the query.
        final Capabilities _tmpCapabilities;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _tmpCapabilities = CapabilitiesConverters.setCapabilitiesObject(_tmp_5);
        final Boolean _tmpCurrentUserAdmin;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCurrentUserAdmin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCurrentUserAdmin);
        }
        if (_tmp_6 == null) {
          _tmpCurrentUserAdmin = null;
        } else {
          _tmpCurrentUserAdmin = _tmp_6 != 0;
        }
        final Boolean _tmpShareAllowed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfShareAllowed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfShareAllowed);
        }
        if (_tmp_7 == null) {
          _tmpShareAllowed = null;
        } else {
          _tmpShareAllowed = _tmp_7 != 0;
        }
        // Read with no NULL check, like the other primitive fields.
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getLong(_cursorIndexOfGroupsCount);
        final Links _tmpWorkspaceLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfWorkspaceLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfWorkspaceLinks);
        }
        _tmpWorkspaceLinks = LinksConverters.setLinksObject(_tmp_8);
        final Links _tmpPermissionsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPermissionsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPermissionsLinks);
        }
        _tmpPermissionsLinks = LinksConverters.setLinksObject(_tmp_9);
        final Links _tmpFilesLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFilesLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFilesLinks);
        }
        _tmpFilesLinks = LinksConverters.setLinksObject(_tmp_10);
        final Links _tmpTrashedfilesLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTrashedfilesLinks);
        }
        _tmpTrashedfilesLinks = LinksConverters.setLinksObject(_tmp_11);
        final Links _tmpIncomingfoldersLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIncomingfoldersLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfIncomingfoldersLinks);
        }
        _tmpIncomingfoldersLinks = LinksConverters.setLinksObject(_tmp_12);
        final Links _tmpMydraftsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMydraftsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMydraftsLinks);
        }
        _tmpMydraftsLinks = LinksConverters.setLinksObject(_tmp_13);
        final Links _tmpUnreadfilesLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfUnreadfilesLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfUnreadfilesLinks);
        }
        _tmpUnreadfilesLinks = LinksConverters.setLinksObject(_tmp_14);
        final Links _tmpFoldersLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFoldersLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFoldersLinks);
        }
        _tmpFoldersLinks = LinksConverters.setLinksObject(_tmp_15);
        final Links _tmpTimelineLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTimelineLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTimelineLinks);
        }
        _tmpTimelineLinks = LinksConverters.setLinksObject(_tmp_16);
        final Links _tmpIncomingfileslinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIncomingfileslinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfIncomingfileslinks);
        }
        _tmpIncomingfileslinks = LinksConverters.setLinksObject(_tmp_17);
        final Links _tmpOutgoingfileslinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfOutgoingfileslinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfOutgoingfileslinks);
        }
        _tmpOutgoingfileslinks = LinksConverters.setLinksObject(_tmp_18);
        final Links _tmpSettingsLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSettingsLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfSettingsLinks);
        }
        _tmpSettingsLinks = LinksConverters.setLinksObject(_tmp_19);
        final Links _tmpDeletedFilesLinks;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfDeletedFilesLinks)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfDeletedFilesLinks);
        }
        _tmpDeletedFilesLinks = LinksConverters.setLinksObject(_tmp_20);
        final Links _tmpCopyLinks;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfCopyLinks)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfCopyLinks);
        }
        _tmpCopyLinks = LinksConverters.setLinksObject(_tmp_21);
        final Boolean _tmpOrgTeamFolder;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfOrgTeamFolder)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfOrgTeamFolder);
        }
        if (_tmp_22 == null) {
          _tmpOrgTeamFolder = null;
        } else {
          _tmpOrgTeamFolder = _tmp_22 != 0;
        }
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        _tmpFilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpSharedViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfSharedViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfSharedViewPref);
        }
        _tmpSharedViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpUnreadViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfUnreadViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfUnreadViewPref);
        }
        _tmpUnreadViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_25);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_26);
        final Links _tmpLinksoflinks;
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfLinksoflinks)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfLinksoflinks);
        }
        _tmpLinksoflinks = LinksConverters.setLinksObject(_tmp_27);
        final Links _tmpAppEntityLinks;
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfAppEntityLinks)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfAppEntityLinks);
        }
        _tmpAppEntityLinks = LinksConverters.setLinksObject(_tmp_28);
        // Built from the single row; the else branch covers an empty result.
        _result = new WorkspaceDto(_tmpName,_tmpPublicWithinTeam,_tmpDescription,_tmpPartOf,_tmpWorkspaceId,_tmpParentId,_tmpCreatedBy,_tmpCreatedByZuid,_tmpCreatedTime,_tmpCreatedTimeInMilliseconds,_tmpBuiltIn,_tmpLastAccessedTime,_tmpLastAccessedTimeInMilliseconds,_tmpLastAccessedBy,_tmpCollaboratorsCount,_tmpUnread,_tmpRoleId,_tmpUnreadCount,_tmpDefault,_tmpCapabilities,_tmpCurrentUserAdmin,_tmpShareAllowed,_tmpStatus,_tmpGroupsCount,_tmpWorkspaceLinks,_tmpPermissionsLinks,_tmpFilesLinks,_tmpTrashedfilesLinks,_tmpIncomingfoldersLinks,_tmpMydraftsLinks,_tmpUnreadfilesLinks,_tmpFoldersLinks,_tmpTimelineLinks,_tmpIncomingfileslinks,_tmpOutgoingfileslinks,_tmpSettingsLinks,_tmpDeletedFilesLinks,_tmpCopyLinks,_tmpOrgTeamFolder,_tmpResourceId,_tmpFilesViewPref,_tmpSharedViewPref,_tmpUnreadViewPref,_tmpIncomingfilesViewPref,_tmpLinksoflinks,_tmpAppEntityLinks);
      } else {
        // Reached when no row under parentId has its flag set to 1, including when only rows
        // holding 0 or NULL exist.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on all paths, as in the other read methods.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every workspace under the given parent whose isPartof flag is 1, as a list that is
   * empty, never null, when none qualifies. It is the unlimited form of getWorkSpaceFromID and the
   * filtered form of getOrgFoldersList.
   */
  @Override
  public List<WorkspaceDto> getWorkSpaceList(final String parentId) {
    // Example: stored rows (p1, flag 1), (p1, flag 0), (p1, NULL) and (p2, flag 1) with the
    // argument "p1" give a list of one element, whereas getOrgFoldersList with "p1" would give
    // three.
    final String _sql = "select * from workspace where parentId=? AND isPartOf=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument, parentId=NULL is never true, so the list comes back empty.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once per call rather than once per row, so each row costs only reads
      // by index.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicWithinTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicWithinTeam");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPartOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartof");
      final int _cursorIndexOfWorkspaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByZuid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfCreatedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMilliseconds");
      final int _cursorIndexOfBuiltIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuiltIn");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTime");
      final int _cursorIndexOfLastAccessedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimeInMilliseconds");
      final int _cursorIndexOfLastAccessedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedBy");
      final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsCount");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfShareAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareAllowed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfWorkspaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceLinks");
      final int _cursorIndexOfPermissionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsLinks");
      final int _cursorIndexOfFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "filesLinks");
      final int _cursorIndexOfTrashedfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesLinks");
      final int _cursorIndexOfIncomingfoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfoldersLinks");
      final int _cursorIndexOfMydraftsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "mydraftsLinks");
      final int _cursorIndexOfUnreadfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadfilesLinks");
      final int _cursorIndexOfFoldersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersLinks");
      final int _cursorIndexOfTimelineLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineLinks");
      final int _cursorIndexOfIncomingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfileslinks");
      final int _cursorIndexOfOutgoingfileslinks = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfileslinks");
      final int _cursorIndexOfSettingsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLinks");
      final int _cursorIndexOfDeletedFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFilesLinks");
      final int _cursorIndexOfCopyLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "copyLinks");
      final int _cursorIndexOfOrgTeamFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgTeamFolder");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfSharedViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedViewPref");
      final int _cursorIndexOfUnreadViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfLinksoflinks = CursorUtil.getColumnIndexOrThrow(_cursor, "linksoflinks");
      final int _cursorIndexOfAppEntityLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "appEntityLinks");
      // Capacity equals the number of matching rows, so the list does not reallocate while
      // filling.
      final List<WorkspaceDto> _result = new ArrayList<WorkspaceDto>(_cursor.getCount());
      // Each pass builds a new WorkspaceDto from the current row only.
      while (_cursor.moveToNext()) {
        final WorkspaceDto _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpPublicWithinTeam;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPublicWithinTeam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPublicWithinTeam);
        }
        if (_tmp == null) {
          _tmpPublicWithinTeam = null;
        } else {
          _tmpPublicWithinTeam = _tmp != 0;
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Every row here was kept by isPartOf=1, so this flag reads back true; the NULL handling
        // is still present, as in the other methods.
        final Boolean _tmpPartOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPartOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPartOf);
        }
        if (_tmp_1 == null) {
          _tmpPartOf = null;
        } else {
          _tmpPartOf = _tmp_1 != 0;
        }
        final String _tmpWorkspaceId;
        _tmpWorkspaceId = _cursor.getString(_cursorIndexOfWorkspaceId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreatedByZuid;
        if (_cursor.isNull(_cursorIndexOfCreatedByZuid)) {
          _tmpCreatedByZuid = null;
        } else {
          _tmpCreatedByZuid = _cursor.getString(_cursorIndexOfCreatedByZuid);
        }
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final Long _tmpCreatedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMilliseconds)) {
          _tmpCreatedTimeInMilliseconds = null;
        } else {
          _tmpCreatedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfCreatedTimeInMilliseconds);
        }
        final Boolean _tmpBuiltIn;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBuiltIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBuiltIn);
        }
        if (_tmp_2 == null) {
          _tmpBuiltIn = null;
        } else {
          _tmpBuiltIn = _tmp_2 != 0;
        }
        final String _tmpLastAccessedTime;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTime)) {
          _tmpLastAccessedTime = null;
        } else {
          _tmpLastAccessedTime = _cursor.getString(_cursorIndexOfLastAccessedTime);
        }
        final Long _tmpLastAccessedTimeInMilliseconds;
        if (_cursor.isNull(_cursorIndexOfLastAccessedTimeInMilliseconds)) {
          _tmpLastAccessedTimeInMilliseconds = null;
        } else {
          _tmpLastAccessedTimeInMilliseconds = _cursor.getLong(_cursorIndexOfLastAccessedTimeInMilliseconds);
        }
        final String _tmpLastAccessedBy;
        if (_cursor.isNull(_cursorIndexOfLastAccessedBy)) {
          _tmpLastAccessedBy = null;
        } else {
          _tmpLastAccessedBy = _cursor.getString(_cursorIndexOfLastAccessedBy);
        }
        final Integer _tmpCollaboratorsCount;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
          _tmpCollaboratorsCount = null;
        } else {
          _tmpCollaboratorsCount = _cursor.getInt(_cursorIndexOfCollaboratorsCount);
        }
        final Boolean _tmpUnread;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUnread);
        }
        if (_tmp_3 == null) {
          _tmpUnread = null;
        } else {
          _tmpUnread = _tmp_3 != 0;
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final String _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getString(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpDefault;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefault)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDefault);
        }
        if (_tmp_4 == null) {
          _tmpDefault = null;
        } else {
          _tmpDefault = _tmp_4 != 0;
        }
        final Capabilities _tmpCapabilities;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _tmpCapabilities = CapabilitiesConverters.setCapabilitiesObject(_tmp_5);
        final Boolean _tmpCurrentUserAdmin;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCurrentUserAdmin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCurrentUserAdmin);
        }
        if (_tmp_6 == null) {
          _tmpCurrentUserAdmin = null;
        } else {
          _tmpCurrentUserAdmin = _tmp_6 != 0;
        }
        final Boolean _tmpShareAllowed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfShareAllowed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfShareAllowed);
        }
        if (_tmp_7 == null) {
          _tmpShareAllowed = null;
        } else {
          _tmpShareAllowed = _tmp_7 != 0;
        }
        // status is read as an int and groupsCount as a long, each straight from its cell.
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getLong(_cursorIndexOfGroupsCount);
        final Links _tmpWorkspaceLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfWorkspaceLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfWorkspaceLinks);
        }
        _tmpWorkspaceLinks = LinksConverters.setLinksObject(_tmp_8);
        final Links _tmpPermissionsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPermissionsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPermissionsLinks);
        }
        _tmpPermissionsLinks = LinksConverters.setLinksObject(_tmp_9);
        final Links _tmpFilesLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFilesLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFilesLinks);
        }
        _tmpFilesLinks = LinksConverters.setLinksObject(_tmp_10);
        final Links _tmpTrashedfilesLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTrashedfilesLinks);
        }
        _tmpTrashedfilesLinks = LinksConverters.setLinksObject(_tmp_11);
        final Links _tmpIncomingfoldersLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIncomingfoldersLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfIncomingfoldersLinks);
        }
        _tmpIncomingfoldersLinks = LinksConverters.setLinksObject(_tmp_12);
        final Links _tmpMydraftsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMydraftsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMydraftsLinks);
        }
        _tmpMydraftsLinks = LinksConverters.setLinksObject(_tmp_13);
        final Links _tmpUnreadfilesLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfUnreadfilesLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfUnreadfilesLinks);
        }
        _tmpUnreadfilesLinks = LinksConverters.setLinksObject(_tmp_14);
        final Links _tmpFoldersLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFoldersLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFoldersLinks);
        }
        _tmpFoldersLinks = LinksConverters.setLinksObject(_tmp_15);
        final Links _tmpTimelineLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTimelineLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTimelineLinks);
        }
        _tmpTimelineLinks = LinksConverters.setLinksObject(_tmp_16);
        final Links _tmpIncomingfileslinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIncomingfileslinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfIncomingfileslinks);
        }
        _tmpIncomingfileslinks = LinksConverters.setLinksObject(_tmp_17);
        final Links _tmpOutgoingfileslinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfOutgoingfileslinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfOutgoingfileslinks);
        }
        _tmpOutgoingfileslinks = LinksConverters.setLinksObject(_tmp_18);
        final Links _tmpSettingsLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSettingsLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfSettingsLinks);
        }
        _tmpSettingsLinks = LinksConverters.setLinksObject(_tmp_19);
        final Links _tmpDeletedFilesLinks;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfDeletedFilesLinks)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfDeletedFilesLinks);
        }
        _tmpDeletedFilesLinks = LinksConverters.setLinksObject(_tmp_20);
        final Links _tmpCopyLinks;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfCopyLinks)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfCopyLinks);
        }
        _tmpCopyLinks = LinksConverters.setLinksObject(_tmp_21);
        final Boolean _tmpOrgTeamFolder;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfOrgTeamFolder)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfOrgTeamFolder);
        }
        if (_tmp_22 == null) {
          _tmpOrgTeamFolder = null;
        } else {
          _tmpOrgTeamFolder = _tmp_22 != 0;
        }
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        _tmpFilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpSharedViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfSharedViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfSharedViewPref);
        }
        _tmpSharedViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpUnreadViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfUnreadViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfUnreadViewPref);
        }
        _tmpUnreadViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_25);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.setViewPreferenceInfoObject(_tmp_26);
        final Links _tmpLinksoflinks;
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfLinksoflinks)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfLinksoflinks);
        }
        _tmpLinksoflinks = LinksConverters.setLinksObject(_tmp_27);
        final Links _tmpAppEntityLinks;
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfAppEntityLinks)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfAppEntityLinks);
        }
        _tmpAppEntityLinks = LinksConverters.setLinksObject(_tmp_28);
        // Positional constructor call again; its argument order must match the other three read
        // methods and the insert column list.
        _item = new WorkspaceDto(_tmpName,_tmpPublicWithinTeam,_tmpDescription,_tmpPartOf,_tmpWorkspaceId,_tmpParentId,_tmpCreatedBy,_tmpCreatedByZuid,_tmpCreatedTime,_tmpCreatedTimeInMilliseconds,_tmpBuiltIn,_tmpLastAccessedTime,_tmpLastAccessedTimeInMilliseconds,_tmpLastAccessedBy,_tmpCollaboratorsCount,_tmpUnread,_tmpRoleId,_tmpUnreadCount,_tmpDefault,_tmpCapabilities,_tmpCurrentUserAdmin,_tmpShareAllowed,_tmpStatus,_tmpGroupsCount,_tmpWorkspaceLinks,_tmpPermissionsLinks,_tmpFilesLinks,_tmpTrashedfilesLinks,_tmpIncomingfoldersLinks,_tmpMydraftsLinks,_tmpUnreadfilesLinks,_tmpFoldersLinks,_tmpTimelineLinks,_tmpIncomingfileslinks,_tmpOutgoingfileslinks,_tmpSettingsLinks,_tmpDeletedFilesLinks,_tmpCopyLinks,_tmpOrgTeamFolder,_tmpResourceId,_tmpFilesViewPref,_tmpSharedViewPref,_tmpUnreadViewPref,_tmpIncomingfilesViewPref,_tmpLinksoflinks,_tmpAppEntityLinks);
        // Items keep the cursor's order, and with no ORDER BY SQLite promises no particular order.
        _result.add(_item);
      }
      // Returned once the loop ends; an empty result gives an empty list.
      return _result;
    } finally {
      // The cursor stays open until the whole loop ends, and closing it here in the finally block
      // frees it even when mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
