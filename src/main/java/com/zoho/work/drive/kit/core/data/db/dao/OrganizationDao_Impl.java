/*
 * Stores and reads organization records in the SQLite table OrganizationInfo through Room. Writes
 * go through one insertion adapter, which maps an OrganizationDto onto the 40 positional
 * parameters of an INSERT OR REPLACE. The three readers run SELECT * and rebuild each cursor row
 * into a new OrganizationDto, column by column. Nullable Boolean fields are stored as the integers
 * 1, 0 or NULL, and the capabilities and storage info objects are stored as strings produced and
 * parsed by CapabilitiesConverters and StorageInfoConverter. Inserts and the delete run inside a
 * transaction on the shared RoomDatabase, and every method releases its statement or cursor in a
 * finally block.
 */
package com.zoho.work.drive.kit.core.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.work.drive.kit.core.data.db.converter.CapabilitiesConverters;
import com.zoho.work.drive.kit.core.data.db.converter.StorageInfoConverter;
import com.zoho.work.drive.kit.core.data.db.dto.OrganizationDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements OrganizationDao over a single RoomDatabase. The two statement helpers built in the
 * constructor are kept for the life of the object and reused across calls, while each query method
 * takes a RoomSQLiteQuery from Room's pool and releases it before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDao_Impl implements OrganizationDao {
  // Database handle shared by every method here. It opens and ends transactions, runs the SELECT
  // queries, and checks the calling context before any blocking work starts.
  private final RoomDatabase __db;

  // Adapter built in the constructor. It is declared without a type argument, but the instance it
  // holds is typed for OrganizationDto. insertOrg passes it a single entity and insertAllOrgList
  // passes it a whole list. For each entity it binds the values into the INSERT OR REPLACE
  // statement and executes it.
  private final EntityInsertionAdapter __insertionAdapterOfOrganizationDto;

  // Holder for the table-wide DELETE. acquire hands out the compiled statement and release gives
  // it back, so later calls to clearAllOrganizations reuse it instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfClearAllOrganizations;

  // Builds the insertion adapter and the delete holder over the given database. Both are
  // subclasses of Room's SharedSQLiteStatement, which calls createQuery to compile its SQL when a
  // statement is first acquired, not while this constructor runs.
  public OrganizationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that supplies the SQL text and the binding rules for OrganizationDto.
    // Room's base class handles compiling, caching and executing the statement around these two
    // overrides.
    this.__insertionAdapterOfOrganizationDto = new EntityInsertionAdapter<OrganizationDto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Lists 40 columns in exactly the order bind uses for parameters 1 to 40. Adding, removing
        // or reordering a column means changing this list, the number of question marks, and every
        // bind index below together. Under OR REPLACE, an insert that collides with an existing
        // row on a primary key or unique constraint deletes the old row and writes this one. That
        // is how an organization already in the table gets refreshed instead of causing a
        // constraint error.
        return "INSERT OR REPLACE INTO `OrganizationInfo` (`id`,`name`,`description`,`createdTime`,`modifiedTime`,`createdTimeInMillisecond`,`modifiedTimeInMillisecond`,`color`,`sharedStatus`,`isPreferred`,`isLastViewed`,`capabilities`,`isCurrentUserAdmin`,`roleId`,`storageInfo`,`memberStatus`,`superadminContact`,`isCurrentUserSuperAdmin`,`isNewNotification`,`notificationCount`,`planType`,`license_status`,`linkStartCharacters`,`createdTimeI18`,`modifiedTimeI18`,`unreadCount`,`isPartOf`,`isDiscoverable`,`userCount`,`isDirectoryEnabled`,`isUnread`,`invitedBy`,`parentId`,`productType`,`owner`,`allow_create_builtin_ws`,`enableMyspaceStorageRestriction`,`isGuestUser`,`memberType`,`organizationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final OrganizationDto entity) {
        // Unlike every other column, the id at position 1 is bound with no null check. This path
        // therefore relies on getId returning a value for each entity that is inserted.
        stmt.bindString(1, entity.getId());
        // The name at position 2 is stored as text. A null name becomes SQL NULL, and the readers
        // turn that NULL back into a null name through their isNull check.
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        // The description at position 3 follows the same pattern: stored as text when present, and
        // as SQL NULL when the getter returns null.
        if (entity.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDescription());
        }
        // The created and modified times at positions 4 and 5 are stored as the text the getters
        // return. Nothing here parses or reformats them, so their format is whatever the DTO
        // holds.
        if (entity.getCreatedTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCreatedTime());
        }
        if (entity.getModifiedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getModifiedTime());
        }
        // The millisecond timestamps at positions 6 and 7 are Long values bound as 64-bit
        // integers. The readers use getLong for these columns, so the full range of a Java long
        // survives the round trip.
        if (entity.getCreatedTimeInMillisecond() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getCreatedTimeInMillisecond());
        }
        if (entity.getModifiedTimeInMillisecond() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getModifiedTimeInMillisecond());
        }
        // color at position 8 and sharedStatus at position 9 are plain text columns, with null
        // mapped to SQL NULL.
        if (entity.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getColor());
        }
        if (entity.getSharedStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getSharedStatus());
        }
        // Converts the nullable isPreferred flag to an Integer first so that all three states
        // survive. TRUE becomes 1, FALSE becomes 0, and null stays null and is bound as SQL NULL
        // at position 10. The readers reverse this by treating any non-zero integer as true.
        final Integer _tmp;
        if (entity.getPreferred() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getPreferred() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // Uses the same three-state mapping for isLastViewed at position 11.
        // getLastViewedOrganization filters on this column being equal to 1. A row stored with
        // TRUE here is what that query finds; rows stored with FALSE (0) or null (NULL) never
        // match it.
        final Integer _tmp_1;
        if (entity.getLastViewed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getLastViewed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final CapabilitiesConverters __capabilitiesConverters = CapabilitiesConverters.INSTANCE;
        // Capabilities are turned into a single string by createCapabilitiesJson. If that call
        // returns null, position 12 gets SQL NULL. On read, the stored string, or null, is handed
        // to setCapabilitiesObject to rebuild the field, so these two converter methods must agree
        // on the format.
        final String _tmp_2 = CapabilitiesConverters.createCapabilitiesJson(entity.getCapabilities());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // isCurrentUserAdmin at position 13 uses the TRUE to 1, FALSE to 0, null to NULL mapping.
        final Integer _tmp_3;
        if (entity.getCurrentUserAdmin() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getCurrentUserAdmin() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        // roleId at position 14 is bound through bindLong. The readers fetch it back with getInt
        // into an Integer, so the value stored here is expected to fit in an int.
        if (entity.getRoleId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getRoleId());
        }
        final StorageInfoConverter __storageInfoConverter = StorageInfoConverter.INSTANCE;
        // Storage info is turned into a string by createStorageInfoJson for position 15, with a
        // null result stored as SQL NULL. The readers rebuild it with setStorageInfoObject from
        // that same string.
        final String _tmp_4 = StorageInfoConverter.createStorageInfoJson(entity.getStorageInfo());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // memberStatus at position 16 is an integer column that the readers fetch back with
        // getInt.
        if (entity.getMemberStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, entity.getMemberStatus());
        }
        // superadminContact at position 17 is stored as text, or as SQL NULL when absent.
        if (entity.getSuperadminContact() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSuperadminContact());
        }
        // isCurrentUserSuperAdmin at position 18 is stored as 1, 0 or NULL from TRUE, FALSE or
        // null.
        final Integer _tmp_5;
        if (entity.getCurrentUserSuperAdmin() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getCurrentUserSuperAdmin() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_5);
        }
        // isNewNotification at position 19 uses the same mapping. For example, Boolean.FALSE binds
        // the integer 0, not NULL, so a reader later gets false rather than null.
        final Integer _tmp_6;
        if (entity.getNewNotification() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getNewNotification() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_6);
        }
        // notificationCount at position 20 is bound as a long, and the readers fetch it back with
        // getLong into a Long, so large counts are not narrowed.
        if (entity.getNotificationCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.getNotificationCount());
        }
        // planType at position 21 is an integer column; the readers fetch it back into an Integer
        // through getInt.
        if (entity.getPlanType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.getPlanType());
        }
        // license_status at position 22 is an integer column, read back through getInt and passed
        // to setLicense_status.
        if (entity.getLicense_status() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, entity.getLicense_status());
        }
        // linkStartCharacters at position 23 is stored as text exactly as the getter returns it.
        if (entity.getLinkStartCharacters() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getLinkStartCharacters());
        }
        // createdTimeI18 at position 24 and modifiedTimeI18 at position 25 are stored as text,
        // separate from the plain time strings at positions 4 and 5.
        if (entity.getCreatedTimeI18() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getCreatedTimeI18());
        }
        if (entity.getModifiedTimeI18() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getModifiedTimeI18());
        }
        // unreadCount at position 26 is bound as a long, and the readers fetch it with getLong
        // into a Long.
        if (entity.getUnreadCount() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.getUnreadCount());
        }
        // The flag read through getPartof goes to the isPartOf column at position 27 as 1, 0 or
        // NULL.
        final Integer _tmp_7;
        if (entity.getPartof() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getPartof() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_7);
        }
        // isDiscoverable at position 28 uses the same three-state integer mapping.
        final Integer _tmp_8;
        if (entity.getDiscoverable() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getDiscoverable() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        // userCount at position 29 is bound as a long, but the readers fetch it back with getInt
        // into an Integer.
        if (entity.getUserCount() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, entity.getUserCount());
        }
        // isDirectoryEnabled at position 30 is stored as 1, 0 or NULL.
        final Integer _tmp_9;
        if (entity.getDirectoryEnabled() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getDirectoryEnabled() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_9);
        }
        // isUnread at position 31 is stored as 1, 0 or NULL. It is a flag, separate from the
        // numeric unreadCount at position 26.
        final Integer _tmp_10;
        if (entity.getUnread() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.getUnread() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_10);
        }
        // invitedBy at position 32 and parentId at position 33 are text columns, with null mapped
        // to SQL NULL.
        if (entity.getInvitedBy() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getInvitedBy());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getParentId());
        }
        // productType at position 34 is an integer column, fetched back with getInt by the
        // readers.
        if (entity.getProductType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, entity.getProductType());
        }
        // owner at position 35 is stored as text.
        if (entity.getOwner() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getOwner());
        }
        // allow_create_builtin_ws at position 36 is stored as 1, 0 or NULL from the nullable
        // Boolean.
        final Integer _tmp_11;
        if (entity.getAllow_create_builtin_ws() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getAllow_create_builtin_ws() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_11);
        }
        // enableMyspaceStorageRestriction at position 37 uses the same three-state mapping.
        final Integer _tmp_12;
        if (entity.getEnableMyspaceStorageRestriction() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.getEnableMyspaceStorageRestriction() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_12);
        }
        // isGuestUser at position 38 is stored as 1, 0 or NULL.
        final Integer _tmp_13;
        if (entity.getGuestUser() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.getGuestUser() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_13);
        }
        // memberType at position 39 is an integer column, fetched back with getInt.
        if (entity.getMemberType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, entity.getMemberType());
        }
        // organizationType fills position 40, the last placeholder. The highest index bound here
        // has to equal the 40 question marks in the query, or the statement would have a parameter
        // left unbound or one that does not exist.
        if (entity.getOrganizationType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, entity.getOrganizationType());
        }
      }
    };
    // Wraps the table-wide delete so that clearAllOrganizations can reuse one compiled statement
    // across calls.
    this.__preparedStmtOfClearAllOrganizations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so executing this removes every row in OrganizationInfo.
        final String _query = "DELETE FROM OrganizationInfo";
        return _query;
      }
    };
  }

  // Writes one organization as a single transaction. Through OR REPLACE, it either adds a new row
  // or replaces the row it collides with.
  @Override
  public void insertOrg(final OrganizationDto org) {
    // Room's guard that rejects this blocking call when it is made from inside a suspending
    // transaction, before any database work begins.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert. setTransactionSuccessful runs only when insert
    // returns normally. If insert throws, endTransaction in the finally block rolls the write back
    // and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganizationDto.insert(org);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a whole list in one transaction, so either every element is stored or, if any insert
  // throws, none are. An empty list begins and commits a transaction that changes nothing.
  @Override
  public void insertAllOrgList(final List<OrganizationDto> orgList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its compiled statement once per element, in list order.
      // When two elements share a key, the later one replaces the earlier one under OR REPLACE.
      __insertionAdapterOfOrganizationDto.insert(orgList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all organization rows in one transaction.
  @Override
  public void clearAllOrganizations() {
    // Same suspending-transaction guard as the insert methods, run before the shared statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction. The outer finally then hands it back
    // through release even if beginTransaction or the delete throws, so the shared statement is
    // not left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllOrganizations.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but the count is discarded
        // because this method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllOrganizations.release(_stmt);
    }
  }

  // Looks up one organization by id. It returns a fully populated OrganizationDto, or null when no
  // row has that id.
  @Override
  public OrganizationDto getOrganizationFromId(final String organizationId) {
    // LIMIT 1 stops after the first match. If several rows did share an id, only one would come
    // back.
    final String _sql = "SELECT * FROM OrganizationInfo WHERE id=? limit 1";
    // Takes a pooled query with room for one argument. The release call in the finally block
    // returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a string at index 1, which matches the single question mark in the SQL.
    _statement.bindString(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    // The last two arguments to DBUtil.query mean the cursor is not copied into memory first and
    // no cancellation signal is attached, so this call runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves each column's index by name once, before any row is read. If a column is missing
      // from the result, getColumnIndexOrThrow throws, so a table without one of these 40 columns
      // fails here. The indexes do not depend on the order of the SELECT * output.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
      final int _cursorIndexOfModifiedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillisecond");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
      final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
      final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastViewed");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfStorageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "storageInfo");
      final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
      final int _cursorIndexOfSuperadminContact = CursorUtil.getColumnIndexOrThrow(_cursor, "superadminContact");
      final int _cursorIndexOfCurrentUserSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserSuperAdmin");
      final int _cursorIndexOfNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewNotification");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfLicenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "license_status");
      final int _cursorIndexOfLinkStartCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "linkStartCharacters");
      final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
      final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfPartof = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOf");
      final int _cursorIndexOfDiscoverable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscoverable");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfDirectoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectoryEnabled");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfInvitedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedBy");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAllowCreateBuiltinWs = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_create_builtin_ws");
      final int _cursorIndexOfEnableMyspaceStorageRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMyspaceStorageRestriction");
      final int _cursorIndexOfGuestUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuestUser");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final OrganizationDto _result;
      // moveToFirst returns false when no row matched. In that case no object is built and null is
      // returned.
      if (_cursor.moveToFirst()) {
        _result = new OrganizationDto();
        final String _tmpId;
        // The id is read without an isNull check, in line with the insert side, which binds it
        // with no null branch.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        // For nullable text columns, SQL NULL is turned into a Java null explicitly instead of
        // relying on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        // The millisecond columns are read with getLong into a Long, which is null when the column
        // is SQL NULL.
        final Long _tmpCreatedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
          _tmpCreatedTimeInMillisecond = null;
        } else {
          _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
        }
        _result.setCreatedTimeInMillisecond(_tmpCreatedTimeInMillisecond);
        final Long _tmpModifiedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) {
          _tmpModifiedTimeInMillisecond = null;
        } else {
          _tmpModifiedTimeInMillisecond = _cursor.getLong(_cursorIndexOfModifiedTimeInMillisecond);
        }
        _result.setModifiedTimeInMillisecond(_tmpModifiedTimeInMillisecond);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpSharedStatus;
        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
          _tmpSharedStatus = null;
        } else {
          _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
        }
        _result.setSharedStatus(_tmpSharedStatus);
        // Flags are read as an Integer first so that NULL stays distinct from 0. The next step
        // maps 0 to false, any other integer to true, and NULL to null. For example, a stored 2
        // reads as true.
        final Integer _tmpPreferred;
        if (_cursor.isNull(_cursorIndexOfPreferred)) {
          _tmpPreferred = null;
        } else {
          _tmpPreferred = _cursor.getInt(_cursorIndexOfPreferred);
        }
        final Boolean _tmp;
        if (_tmpPreferred == null) {
          _tmp = null;
        } else {
          _tmp = _tmpPreferred != 0;
        }
        _result.setPreferred(_tmp);
        final Integer _tmpLastViewed;
        if (_cursor.isNull(_cursorIndexOfLastViewed)) {
          _tmpLastViewed = null;
        } else {
          _tmpLastViewed = _cursor.getInt(_cursorIndexOfLastViewed);
        }
        final Boolean _tmp_1;
        if (_tmpLastViewed == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmpLastViewed != 0;
        }
        _result.setLastViewed(_tmp_1);
        // The raw capabilities string, or null when the column is NULL, goes to
        // setCapabilitiesObject. What the field holds for a NULL column depends on that converter.
        final String _tmpCapabilities;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmpCapabilities = null;
        } else {
          _tmpCapabilities = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _result.setCapabilities(CapabilitiesConverters.setCapabilitiesObject(_tmpCapabilities));
        final Integer _tmpCurrentUserAdmin;
        if (_cursor.isNull(_cursorIndexOfCurrentUserAdmin)) {
          _tmpCurrentUserAdmin = null;
        } else {
          _tmpCurrentUserAdmin = _cursor.getInt(_cursorIndexOfCurrentUserAdmin);
        }
        final Boolean _tmp_3;
        if (_tmpCurrentUserAdmin == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmpCurrentUserAdmin != 0;
        }
        _result.setCurrentUserAdmin(_tmp_3);
        // roleId is read with getInt into an Integer, matching the Integer setter.
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        _result.setRoleId(_tmpRoleId);
        final String _tmpStorageInfo;
        if (_cursor.isNull(_cursorIndexOfStorageInfo)) {
          _tmpStorageInfo = null;
        } else {
          _tmpStorageInfo = _cursor.getString(_cursorIndexOfStorageInfo);
        }
        // The storage info string, or null, is rebuilt into an object by setStorageInfoObject
        // before it is stored on the result.
        _result.setStorageInfo(StorageInfoConverter.setStorageInfoObject(_tmpStorageInfo));
        final Integer _tmpMemberStatus;
        if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
          _tmpMemberStatus = null;
        } else {
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus);
        }
        _result.setMemberStatus(_tmpMemberStatus);
        final String _tmpSuperadminContact;
        if (_cursor.isNull(_cursorIndexOfSuperadminContact)) {
          _tmpSuperadminContact = null;
        } else {
          _tmpSuperadminContact = _cursor.getString(_cursorIndexOfSuperadminContact);
        }
        _result.setSuperadminContact(_tmpSuperadminContact);
        final Integer _tmpCurrentUserSuperAdmin;
        if (_cursor.isNull(_cursorIndexOfCurrentUserSuperAdmin)) {
          _tmpCurrentUserSuperAdmin = null;
        } else {
          _tmpCurrentUserSuperAdmin = _cursor.getInt(_cursorIndexOfCurrentUserSuperAdmin);
        }
        final Boolean _tmp_5;
        if (_tmpCurrentUserSuperAdmin == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmpCurrentUserSuperAdmin != 0;
        }
        _result.setCurrentUserSuperAdmin(_tmp_5);
        final Integer _tmpNewNotification;
        if (_cursor.isNull(_cursorIndexOfNewNotification)) {
          _tmpNewNotification = null;
        } else {
          _tmpNewNotification = _cursor.getInt(_cursorIndexOfNewNotification);
        }
        final Boolean _tmp_6;
        if (_tmpNewNotification == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmpNewNotification != 0;
        }
        _result.setNewNotification(_tmp_6);
        // notificationCount is read with getLong, unlike most numeric columns here, which are read
        // with getInt.
        final Long _tmpNotificationCount;
        if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
          _tmpNotificationCount = null;
        } else {
          _tmpNotificationCount = _cursor.getLong(_cursorIndexOfNotificationCount);
        }
        _result.setNotificationCount(_tmpNotificationCount);
        final Integer _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        }
        _result.setPlanType(_tmpPlanType);
        final Integer _tmpLicense_status;
        if (_cursor.isNull(_cursorIndexOfLicenseStatus)) {
          _tmpLicense_status = null;
        } else {
          _tmpLicense_status = _cursor.getInt(_cursorIndexOfLicenseStatus);
        }
        _result.setLicense_status(_tmpLicense_status);
        final String _tmpLinkStartCharacters;
        if (_cursor.isNull(_cursorIndexOfLinkStartCharacters)) {
          _tmpLinkStartCharacters = null;
        } else {
          _tmpLinkStartCharacters = _cursor.getString(_cursorIndexOfLinkStartCharacters);
        }
        _result.setLinkStartCharacters(_tmpLinkStartCharacters);
        final String _tmpCreatedTimeI18;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
          _tmpCreatedTimeI18 = null;
        } else {
          _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
        }
        _result.setCreatedTimeI18(_tmpCreatedTimeI18);
        final String _tmpModifiedTimeI18;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
          _tmpModifiedTimeI18 = null;
        } else {
          _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
        }
        _result.setModifiedTimeI18(_tmpModifiedTimeI18);
        // unreadCount is read as a Long through getLong, matching the 64-bit bind on the insert
        // side.
        final Long _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
        }
        _result.setUnreadCount(_tmpUnreadCount);
        final Integer _tmpPartof;
        if (_cursor.isNull(_cursorIndexOfPartof)) {
          _tmpPartof = null;
        } else {
          _tmpPartof = _cursor.getInt(_cursorIndexOfPartof);
        }
        final Boolean _tmp_7;
        if (_tmpPartof == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmpPartof != 0;
        }
        _result.setPartof(_tmp_7);
        final Integer _tmpDiscoverable;
        if (_cursor.isNull(_cursorIndexOfDiscoverable)) {
          _tmpDiscoverable = null;
        } else {
          _tmpDiscoverable = _cursor.getInt(_cursorIndexOfDiscoverable);
        }
        final Boolean _tmp_8;
        if (_tmpDiscoverable == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmpDiscoverable != 0;
        }
        _result.setDiscoverable(_tmp_8);
        // userCount is read with getInt, so it arrives as an Integer even though the insert side
        // binds it through bindLong.
        final Integer _tmpUserCount;
        if (_cursor.isNull(_cursorIndexOfUserCount)) {
          _tmpUserCount = null;
        } else {
          _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        }
        _result.setUserCount(_tmpUserCount);
        final Integer _tmpDirectoryEnabled;
        if (_cursor.isNull(_cursorIndexOfDirectoryEnabled)) {
          _tmpDirectoryEnabled = null;
        } else {
          _tmpDirectoryEnabled = _cursor.getInt(_cursorIndexOfDirectoryEnabled);
        }
        final Boolean _tmp_9;
        if (_tmpDirectoryEnabled == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmpDirectoryEnabled != 0;
        }
        _result.setDirectoryEnabled(_tmp_9);
        final Integer _tmpUnread;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmpUnread = null;
        } else {
          _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        }
        final Boolean _tmp_10;
        if (_tmpUnread == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmpUnread != 0;
        }
        _result.setUnread(_tmp_10);
        final String _tmpInvitedBy;
        if (_cursor.isNull(_cursorIndexOfInvitedBy)) {
          _tmpInvitedBy = null;
        } else {
          _tmpInvitedBy = _cursor.getString(_cursorIndexOfInvitedBy);
        }
        _result.setInvitedBy(_tmpInvitedBy);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.setOwner(_tmpOwner);
        final Integer _tmpAllow_create_builtin_ws;
        if (_cursor.isNull(_cursorIndexOfAllowCreateBuiltinWs)) {
          _tmpAllow_create_builtin_ws = null;
        } else {
          _tmpAllow_create_builtin_ws = _cursor.getInt(_cursorIndexOfAllowCreateBuiltinWs);
        }
        final Boolean _tmp_11;
        if (_tmpAllow_create_builtin_ws == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmpAllow_create_builtin_ws != 0;
        }
        _result.setAllow_create_builtin_ws(_tmp_11);
        final Integer _tmpEnableMyspaceStorageRestriction;
        if (_cursor.isNull(_cursorIndexOfEnableMyspaceStorageRestriction)) {
          _tmpEnableMyspaceStorageRestriction = null;
        } else {
          _tmpEnableMyspaceStorageRestriction = _cursor.getInt(_cursorIndexOfEnableMyspaceStorageRestriction);
        }
        final Boolean _tmp_12;
        if (_tmpEnableMyspaceStorageRestriction == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmpEnableMyspaceStorageRestriction != 0;
        }
        _result.setEnableMyspaceStorageRestriction(_tmp_12);
        final Integer _tmpGuestUser;
        if (_cursor.isNull(_cursorIndexOfGuestUser)) {
          _tmpGuestUser = null;
        } else {
          _tmpGuestUser = _cursor.getInt(_cursorIndexOfGuestUser);
        }
        final Boolean _tmp_13;
        if (_tmpGuestUser == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _tmpGuestUser != 0;
        }
        _result.setGuestUser(_tmp_13);
        final Integer _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        }
        _result.setMemberType(_tmpMemberType);
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        _result.setOrganizationType(_tmpOrganizationType);
      } else {
        // No matching row: null is returned instead of an empty object, so callers have to check
        // for null.
        _result = null;
      }
      // The return runs inside the try block, and the finally block still closes the cursor and
      // releases the statement before control leaves the method.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both happen whether mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the organization whose isLastViewed flag is stored as 1, or returns null when none is.
  @Override
  public OrganizationDto getLastViewedOrganization() {
    // Only rows holding exactly 1 match, which is what the insert side writes for TRUE. There is
    // no LIMIT or ORDER BY. If several rows hold 1, all of them are fetched, but only the first in
    // SQLite's unspecified row order is mapped.
    final String _sql = "SELECT * FROM OrganizationInfo WHERE isLastViewed = 1";
    // Takes a pooled query with zero argument slots because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying, and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name exactly as in getOrganizationFromId, and this throws
      // if any expected column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
      final int _cursorIndexOfModifiedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillisecond");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
      final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
      final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastViewed");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfStorageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "storageInfo");
      final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
      final int _cursorIndexOfSuperadminContact = CursorUtil.getColumnIndexOrThrow(_cursor, "superadminContact");
      final int _cursorIndexOfCurrentUserSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserSuperAdmin");
      final int _cursorIndexOfNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewNotification");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfLicenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "license_status");
      final int _cursorIndexOfLinkStartCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "linkStartCharacters");
      final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
      final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfPartof = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOf");
      final int _cursorIndexOfDiscoverable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscoverable");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfDirectoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectoryEnabled");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfInvitedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedBy");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAllowCreateBuiltinWs = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_create_builtin_ws");
      final int _cursorIndexOfEnableMyspaceStorageRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMyspaceStorageRestriction");
      final int _cursorIndexOfGuestUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuestUser");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      final OrganizationDto _result;
      // Only the first row is mapped. Any further rows flagged as last viewed are left unread in
      // the cursor and discarded when it closes.
      if (_cursor.moveToFirst()) {
        _result = new OrganizationDto();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final Long _tmpCreatedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
          _tmpCreatedTimeInMillisecond = null;
        } else {
          _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
        }
        _result.setCreatedTimeInMillisecond(_tmpCreatedTimeInMillisecond);
        final Long _tmpModifiedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) {
          _tmpModifiedTimeInMillisecond = null;
        } else {
          _tmpModifiedTimeInMillisecond = _cursor.getLong(_cursorIndexOfModifiedTimeInMillisecond);
        }
        _result.setModifiedTimeInMillisecond(_tmpModifiedTimeInMillisecond);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpSharedStatus;
        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
          _tmpSharedStatus = null;
        } else {
          _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
        }
        _result.setSharedStatus(_tmpSharedStatus);
        final Integer _tmpPreferred;
        if (_cursor.isNull(_cursorIndexOfPreferred)) {
          _tmpPreferred = null;
        } else {
          _tmpPreferred = _cursor.getInt(_cursorIndexOfPreferred);
        }
        final Boolean _tmp;
        if (_tmpPreferred == null) {
          _tmp = null;
        } else {
          _tmp = _tmpPreferred != 0;
        }
        // isPreferred comes back as true for any non-zero value, false for 0, and null for NULL.
        _result.setPreferred(_tmp);
        final Integer _tmpLastViewed;
        if (_cursor.isNull(_cursorIndexOfLastViewed)) {
          _tmpLastViewed = null;
        } else {
          _tmpLastViewed = _cursor.getInt(_cursorIndexOfLastViewed);
        }
        final Boolean _tmp_1;
        if (_tmpLastViewed == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmpLastViewed != 0;
        }
        // On a row this query returns, isLastViewed reads as true, because the WHERE clause admits
        // only the value 1.
        _result.setLastViewed(_tmp_1);
        final String _tmpCapabilities;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmpCapabilities = null;
        } else {
          _tmpCapabilities = _cursor.getString(_cursorIndexOfCapabilities);
        }
        // The capabilities string is turned back into an object by the same converter the insert
        // side pairs with.
        _result.setCapabilities(CapabilitiesConverters.setCapabilitiesObject(_tmpCapabilities));
        final Integer _tmpCurrentUserAdmin;
        if (_cursor.isNull(_cursorIndexOfCurrentUserAdmin)) {
          _tmpCurrentUserAdmin = null;
        } else {
          _tmpCurrentUserAdmin = _cursor.getInt(_cursorIndexOfCurrentUserAdmin);
        }
        final Boolean _tmp_3;
        if (_tmpCurrentUserAdmin == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmpCurrentUserAdmin != 0;
        }
        _result.setCurrentUserAdmin(_tmp_3);
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        _result.setRoleId(_tmpRoleId);
        final String _tmpStorageInfo;
        if (_cursor.isNull(_cursorIndexOfStorageInfo)) {
          _tmpStorageInfo = null;
        } else {
          _tmpStorageInfo = _cursor.getString(_cursorIndexOfStorageInfo);
        }
        // Storage info is rebuilt from its stored string, or from null, through
        // StorageInfoConverter.
        _result.setStorageInfo(StorageInfoConverter.setStorageInfoObject(_tmpStorageInfo));
        final Integer _tmpMemberStatus;
        if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
          _tmpMemberStatus = null;
        } else {
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus);
        }
        _result.setMemberStatus(_tmpMemberStatus);
        final String _tmpSuperadminContact;
        if (_cursor.isNull(_cursorIndexOfSuperadminContact)) {
          _tmpSuperadminContact = null;
        } else {
          _tmpSuperadminContact = _cursor.getString(_cursorIndexOfSuperadminContact);
        }
        _result.setSuperadminContact(_tmpSuperadminContact);
        final Integer _tmpCurrentUserSuperAdmin;
        if (_cursor.isNull(_cursorIndexOfCurrentUserSuperAdmin)) {
          _tmpCurrentUserSuperAdmin = null;
        } else {
          _tmpCurrentUserSuperAdmin = _cursor.getInt(_cursorIndexOfCurrentUserSuperAdmin);
        }
        final Boolean _tmp_5;
        if (_tmpCurrentUserSuperAdmin == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmpCurrentUserSuperAdmin != 0;
        }
        _result.setCurrentUserSuperAdmin(_tmp_5);
        final Integer _tmpNewNotification;
        if (_cursor.isNull(_cursorIndexOfNewNotification)) {
          _tmpNewNotification = null;
        } else {
          _tmpNewNotification = _cursor.getInt(_cursorIndexOfNewNotification);
        }
        final Boolean _tmp_6;
        if (_tmpNewNotification == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmpNewNotification != 0;
        }
        _result.setNewNotification(_tmp_6);
        final Long _tmpNotificationCount;
        if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
          _tmpNotificationCount = null;
        } else {
          _tmpNotificationCount = _cursor.getLong(_cursorIndexOfNotificationCount);
        }
        _result.setNotificationCount(_tmpNotificationCount);
        final Integer _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        }
        _result.setPlanType(_tmpPlanType);
        final Integer _tmpLicense_status;
        if (_cursor.isNull(_cursorIndexOfLicenseStatus)) {
          _tmpLicense_status = null;
        } else {
          _tmpLicense_status = _cursor.getInt(_cursorIndexOfLicenseStatus);
        }
        _result.setLicense_status(_tmpLicense_status);
        final String _tmpLinkStartCharacters;
        if (_cursor.isNull(_cursorIndexOfLinkStartCharacters)) {
          _tmpLinkStartCharacters = null;
        } else {
          _tmpLinkStartCharacters = _cursor.getString(_cursorIndexOfLinkStartCharacters);
        }
        _result.setLinkStartCharacters(_tmpLinkStartCharacters);
        final String _tmpCreatedTimeI18;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
          _tmpCreatedTimeI18 = null;
        } else {
          _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
        }
        _result.setCreatedTimeI18(_tmpCreatedTimeI18);
        final String _tmpModifiedTimeI18;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
          _tmpModifiedTimeI18 = null;
        } else {
          _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
        }
        _result.setModifiedTimeI18(_tmpModifiedTimeI18);
        final Long _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
        }
        _result.setUnreadCount(_tmpUnreadCount);
        final Integer _tmpPartof;
        if (_cursor.isNull(_cursorIndexOfPartof)) {
          _tmpPartof = null;
        } else {
          _tmpPartof = _cursor.getInt(_cursorIndexOfPartof);
        }
        final Boolean _tmp_7;
        if (_tmpPartof == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmpPartof != 0;
        }
        _result.setPartof(_tmp_7);
        final Integer _tmpDiscoverable;
        if (_cursor.isNull(_cursorIndexOfDiscoverable)) {
          _tmpDiscoverable = null;
        } else {
          _tmpDiscoverable = _cursor.getInt(_cursorIndexOfDiscoverable);
        }
        final Boolean _tmp_8;
        if (_tmpDiscoverable == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmpDiscoverable != 0;
        }
        _result.setDiscoverable(_tmp_8);
        final Integer _tmpUserCount;
        if (_cursor.isNull(_cursorIndexOfUserCount)) {
          _tmpUserCount = null;
        } else {
          _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        }
        _result.setUserCount(_tmpUserCount);
        final Integer _tmpDirectoryEnabled;
        if (_cursor.isNull(_cursorIndexOfDirectoryEnabled)) {
          _tmpDirectoryEnabled = null;
        } else {
          _tmpDirectoryEnabled = _cursor.getInt(_cursorIndexOfDirectoryEnabled);
        }
        final Boolean _tmp_9;
        if (_tmpDirectoryEnabled == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmpDirectoryEnabled != 0;
        }
        _result.setDirectoryEnabled(_tmp_9);
        final Integer _tmpUnread;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmpUnread = null;
        } else {
          _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        }
        final Boolean _tmp_10;
        if (_tmpUnread == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmpUnread != 0;
        }
        _result.setUnread(_tmp_10);
        final String _tmpInvitedBy;
        if (_cursor.isNull(_cursorIndexOfInvitedBy)) {
          _tmpInvitedBy = null;
        } else {
          _tmpInvitedBy = _cursor.getString(_cursorIndexOfInvitedBy);
        }
        _result.setInvitedBy(_tmpInvitedBy);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.setOwner(_tmpOwner);
        final Integer _tmpAllow_create_builtin_ws;
        if (_cursor.isNull(_cursorIndexOfAllowCreateBuiltinWs)) {
          _tmpAllow_create_builtin_ws = null;
        } else {
          _tmpAllow_create_builtin_ws = _cursor.getInt(_cursorIndexOfAllowCreateBuiltinWs);
        }
        final Boolean _tmp_11;
        if (_tmpAllow_create_builtin_ws == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmpAllow_create_builtin_ws != 0;
        }
        _result.setAllow_create_builtin_ws(_tmp_11);
        final Integer _tmpEnableMyspaceStorageRestriction;
        if (_cursor.isNull(_cursorIndexOfEnableMyspaceStorageRestriction)) {
          _tmpEnableMyspaceStorageRestriction = null;
        } else {
          _tmpEnableMyspaceStorageRestriction = _cursor.getInt(_cursorIndexOfEnableMyspaceStorageRestriction);
        }
        final Boolean _tmp_12;
        if (_tmpEnableMyspaceStorageRestriction == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmpEnableMyspaceStorageRestriction != 0;
        }
        _result.setEnableMyspaceStorageRestriction(_tmp_12);
        final Integer _tmpGuestUser;
        if (_cursor.isNull(_cursorIndexOfGuestUser)) {
          _tmpGuestUser = null;
        } else {
          _tmpGuestUser = _cursor.getInt(_cursorIndexOfGuestUser);
        }
        final Boolean _tmp_13;
        if (_tmpGuestUser == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _tmpGuestUser != 0;
        }
        _result.setGuestUser(_tmp_13);
        final Integer _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        }
        _result.setMemberType(_tmpMemberType);
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        _result.setOrganizationType(_tmpOrganizationType);
      } else {
        // No row is flagged as last viewed, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored organization as a list of new OrganizationDto objects.
  @Override
  public List<OrganizationDto> getAllOrgList() {
    // There is no WHERE or ORDER BY, so rows arrive in whatever order SQLite returns them, and
    // callers should not rely on that order.
    final String _sql = "select * from OrganizationInfo";
    // A pooled query with no arguments, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly and row by row, without copying it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once and reused for every row in the loop below, rather than being
      // resolved again per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
      final int _cursorIndexOfModifiedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillisecond");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
      final int _cursorIndexOfPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
      final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastViewed");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfStorageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "storageInfo");
      final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
      final int _cursorIndexOfSuperadminContact = CursorUtil.getColumnIndexOrThrow(_cursor, "superadminContact");
      final int _cursorIndexOfCurrentUserSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserSuperAdmin");
      final int _cursorIndexOfNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewNotification");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfLicenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "license_status");
      final int _cursorIndexOfLinkStartCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "linkStartCharacters");
      final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
      final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfPartof = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOf");
      final int _cursorIndexOfDiscoverable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscoverable");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfDirectoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectoryEnabled");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfInvitedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedBy");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAllowCreateBuiltinWs = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_create_builtin_ws");
      final int _cursorIndexOfEnableMyspaceStorageRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMyspaceStorageRestriction");
      final int _cursorIndexOfGuestUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuestUser");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfOrganizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationType");
      // The list is pre-sized to the cursor's row count, so adding each mapped row does not need
      // to grow the backing array.
      final List<OrganizationDto> _result = new ArrayList<OrganizationDto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. An
      // empty table skips the loop and returns an empty list, not null.
      while (_cursor.moveToNext()) {
        final OrganizationDto _item;
        // A new DTO is built for each row, so the list never holds two references to the same
        // object.
        _item = new OrganizationDto();
        final String _tmpId;
        // As in the other readers, the id is read without a null check.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final Long _tmpCreatedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
          _tmpCreatedTimeInMillisecond = null;
        } else {
          _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
        }
        _item.setCreatedTimeInMillisecond(_tmpCreatedTimeInMillisecond);
        final Long _tmpModifiedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) {
          _tmpModifiedTimeInMillisecond = null;
        } else {
          _tmpModifiedTimeInMillisecond = _cursor.getLong(_cursorIndexOfModifiedTimeInMillisecond);
        }
        _item.setModifiedTimeInMillisecond(_tmpModifiedTimeInMillisecond);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpSharedStatus;
        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
          _tmpSharedStatus = null;
        } else {
          _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
        }
        _item.setSharedStatus(_tmpSharedStatus);
        // The flag mapping is the same as in the single-row readers: NULL gives null, 0 gives
        // false, and any other integer gives true.
        final Integer _tmpPreferred;
        if (_cursor.isNull(_cursorIndexOfPreferred)) {
          _tmpPreferred = null;
        } else {
          _tmpPreferred = _cursor.getInt(_cursorIndexOfPreferred);
        }
        final Boolean _tmp;
        if (_tmpPreferred == null) {
          _tmp = null;
        } else {
          _tmp = _tmpPreferred != 0;
        }
        _item.setPreferred(_tmp);
        final Integer _tmpLastViewed;
        if (_cursor.isNull(_cursorIndexOfLastViewed)) {
          _tmpLastViewed = null;
        } else {
          _tmpLastViewed = _cursor.getInt(_cursorIndexOfLastViewed);
        }
        final Boolean _tmp_1;
        if (_tmpLastViewed == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmpLastViewed != 0;
        }
        _item.setLastViewed(_tmp_1);
        final String _tmpCapabilities;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmpCapabilities = null;
        } else {
          _tmpCapabilities = _cursor.getString(_cursorIndexOfCapabilities);
        }
        // Each row's capabilities string is converted separately, so one list call runs the
        // converter once per row.
        _item.setCapabilities(CapabilitiesConverters.setCapabilitiesObject(_tmpCapabilities));
        final Integer _tmpCurrentUserAdmin;
        if (_cursor.isNull(_cursorIndexOfCurrentUserAdmin)) {
          _tmpCurrentUserAdmin = null;
        } else {
          _tmpCurrentUserAdmin = _cursor.getInt(_cursorIndexOfCurrentUserAdmin);
        }
        final Boolean _tmp_3;
        if (_tmpCurrentUserAdmin == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmpCurrentUserAdmin != 0;
        }
        _item.setCurrentUserAdmin(_tmp_3);
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        _item.setRoleId(_tmpRoleId);
        final String _tmpStorageInfo;
        if (_cursor.isNull(_cursorIndexOfStorageInfo)) {
          _tmpStorageInfo = null;
        } else {
          _tmpStorageInfo = _cursor.getString(_cursorIndexOfStorageInfo);
        }
        // Storage info is likewise rebuilt per row from its stored string through
        // StorageInfoConverter.
        _item.setStorageInfo(StorageInfoConverter.setStorageInfoObject(_tmpStorageInfo));
        final Integer _tmpMemberStatus;
        if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
          _tmpMemberStatus = null;
        } else {
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus);
        }
        _item.setMemberStatus(_tmpMemberStatus);
        final String _tmpSuperadminContact;
        if (_cursor.isNull(_cursorIndexOfSuperadminContact)) {
          _tmpSuperadminContact = null;
        } else {
          _tmpSuperadminContact = _cursor.getString(_cursorIndexOfSuperadminContact);
        }
        _item.setSuperadminContact(_tmpSuperadminContact);
        final Integer _tmpCurrentUserSuperAdmin;
        if (_cursor.isNull(_cursorIndexOfCurrentUserSuperAdmin)) {
          _tmpCurrentUserSuperAdmin = null;
        } else {
          _tmpCurrentUserSuperAdmin = _cursor.getInt(_cursorIndexOfCurrentUserSuperAdmin);
        }
        final Boolean _tmp_5;
        if (_tmpCurrentUserSuperAdmin == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmpCurrentUserSuperAdmin != 0;
        }
        _item.setCurrentUserSuperAdmin(_tmp_5);
        final Integer _tmpNewNotification;
        if (_cursor.isNull(_cursorIndexOfNewNotification)) {
          _tmpNewNotification = null;
        } else {
          _tmpNewNotification = _cursor.getInt(_cursorIndexOfNewNotification);
        }
        final Boolean _tmp_6;
        if (_tmpNewNotification == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmpNewNotification != 0;
        }
        _item.setNewNotification(_tmp_6);
        final Long _tmpNotificationCount;
        if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
          _tmpNotificationCount = null;
        } else {
          _tmpNotificationCount = _cursor.getLong(_cursorIndexOfNotificationCount);
        }
        _item.setNotificationCount(_tmpNotificationCount);
        final Integer _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        }
        _item.setPlanType(_tmpPlanType);
        final Integer _tmpLicense_status;
        if (_cursor.isNull(_cursorIndexOfLicenseStatus)) {
          _tmpLicense_status = null;
        } else {
          _tmpLicense_status = _cursor.getInt(_cursorIndexOfLicenseStatus);
        }
        _item.setLicense_status(_tmpLicense_status);
        final String _tmpLinkStartCharacters;
        if (_cursor.isNull(_cursorIndexOfLinkStartCharacters)) {
          _tmpLinkStartCharacters = null;
        } else {
          _tmpLinkStartCharacters = _cursor.getString(_cursorIndexOfLinkStartCharacters);
        }
        _item.setLinkStartCharacters(_tmpLinkStartCharacters);
        final String _tmpCreatedTimeI18;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
          _tmpCreatedTimeI18 = null;
        } else {
          _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
        }
        _item.setCreatedTimeI18(_tmpCreatedTimeI18);
        final String _tmpModifiedTimeI18;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
          _tmpModifiedTimeI18 = null;
        } else {
          _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
        }
        _item.setModifiedTimeI18(_tmpModifiedTimeI18);
        final Long _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
        }
        _item.setUnreadCount(_tmpUnreadCount);
        final Integer _tmpPartof;
        if (_cursor.isNull(_cursorIndexOfPartof)) {
          _tmpPartof = null;
        } else {
          _tmpPartof = _cursor.getInt(_cursorIndexOfPartof);
        }
        final Boolean _tmp_7;
        if (_tmpPartof == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmpPartof != 0;
        }
        _item.setPartof(_tmp_7);
        final Integer _tmpDiscoverable;
        if (_cursor.isNull(_cursorIndexOfDiscoverable)) {
          _tmpDiscoverable = null;
        } else {
          _tmpDiscoverable = _cursor.getInt(_cursorIndexOfDiscoverable);
        }
        final Boolean _tmp_8;
        if (_tmpDiscoverable == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmpDiscoverable != 0;
        }
        _item.setDiscoverable(_tmp_8);
        final Integer _tmpUserCount;
        if (_cursor.isNull(_cursorIndexOfUserCount)) {
          _tmpUserCount = null;
        } else {
          _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        }
        _item.setUserCount(_tmpUserCount);
        final Integer _tmpDirectoryEnabled;
        if (_cursor.isNull(_cursorIndexOfDirectoryEnabled)) {
          _tmpDirectoryEnabled = null;
        } else {
          _tmpDirectoryEnabled = _cursor.getInt(_cursorIndexOfDirectoryEnabled);
        }
        final Boolean _tmp_9;
        if (_tmpDirectoryEnabled == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmpDirectoryEnabled != 0;
        }
        _item.setDirectoryEnabled(_tmp_9);
        final Integer _tmpUnread;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmpUnread = null;
        } else {
          _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        }
        final Boolean _tmp_10;
        if (_tmpUnread == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmpUnread != 0;
        }
        _item.setUnread(_tmp_10);
        final String _tmpInvitedBy;
        if (_cursor.isNull(_cursorIndexOfInvitedBy)) {
          _tmpInvitedBy = null;
        } else {
          _tmpInvitedBy = _cursor.getString(_cursorIndexOfInvitedBy);
        }
        _item.setInvitedBy(_tmpInvitedBy);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        _item.setProductType(_tmpProductType);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(_tmpOwner);
        final Integer _tmpAllow_create_builtin_ws;
        if (_cursor.isNull(_cursorIndexOfAllowCreateBuiltinWs)) {
          _tmpAllow_create_builtin_ws = null;
        } else {
          _tmpAllow_create_builtin_ws = _cursor.getInt(_cursorIndexOfAllowCreateBuiltinWs);
        }
        final Boolean _tmp_11;
        if (_tmpAllow_create_builtin_ws == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmpAllow_create_builtin_ws != 0;
        }
        _item.setAllow_create_builtin_ws(_tmp_11);
        final Integer _tmpEnableMyspaceStorageRestriction;
        if (_cursor.isNull(_cursorIndexOfEnableMyspaceStorageRestriction)) {
          _tmpEnableMyspaceStorageRestriction = null;
        } else {
          _tmpEnableMyspaceStorageRestriction = _cursor.getInt(_cursorIndexOfEnableMyspaceStorageRestriction);
        }
        final Boolean _tmp_12;
        if (_tmpEnableMyspaceStorageRestriction == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmpEnableMyspaceStorageRestriction != 0;
        }
        _item.setEnableMyspaceStorageRestriction(_tmp_12);
        final Integer _tmpGuestUser;
        if (_cursor.isNull(_cursorIndexOfGuestUser)) {
          _tmpGuestUser = null;
        } else {
          _tmpGuestUser = _cursor.getInt(_cursorIndexOfGuestUser);
        }
        final Boolean _tmp_13;
        if (_tmpGuestUser == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _tmpGuestUser != 0;
        }
        _item.setGuestUser(_tmp_13);
        final Integer _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        }
        _item.setMemberType(_tmpMemberType);
        final Integer _tmpOrganizationType;
        if (_cursor.isNull(_cursorIndexOfOrganizationType)) {
          _tmpOrganizationType = null;
        } else {
          _tmpOrganizationType = _cursor.getInt(_cursorIndexOfOrganizationType);
        }
        _item.setOrganizationType(_tmpOrganizationType);
        // The row is added only after all 40 fields are set. If one throws partway through, the
        // method stops and the finally block still runs.
        _result.add(_item);
      }
      // The list is returned from inside the try block, and the cursor and query are cleaned up in
      // the finally block before control leaves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room which type-converter classes it must supply instances of for this DAO. The empty
  // list means none, because this implementation calls the converter methods statically on their
  // classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
