/*
 * Keeps team records in one SQLite table, teamInfo, through Room on Android, and rebuilds them as
 * TeamDto objects. Writes go through an insertion adapter that maps a TeamDto's 46 properties onto
 * positional parameters. Booleans are stored as 1, 0 or NULL, and Capabilities and Links values
 * are turned into strings by converter singletons. Reads run SELECT queries and rebuild each
 * TeamDto by the reverse mapping, column by column. The database handle, the adapter and two
 * reusable statements are created once in the constructor and shared by every method. Each method
 * blocks the calling thread, and each write runs in its own transaction.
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
import com.zoho.teamdrive.sdk.util.Capabilities;
import com.zoho.work.drive.kit.core.data.db.converter.CapabilitiesConverters;
import com.zoho.work.drive.kit.core.data.db.converter.LinksConverters;
import com.zoho.work.drive.kit.core.data.db.dto.TeamDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room implementation of TeamDao for the teamInfo table. The annotation silences unchecked and
 * deprecation warnings from the Room helper calls below. The class is final and holds no mutable
 * state of its own. Its fields are fixed at construction, and the statement objects they hold
 * manage their own reuse.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamDao_Impl implements TeamDao {
  // Room database that every query, statement and transaction here goes through. It is set once
  // from the constructor argument, and all methods share it.
  private final RoomDatabase __db;

  // Binds a TeamDto onto the INSERT OR REPLACE text from createQuery, then executes it. It is used
  // only by insertTeamList, which wraps it in a transaction.
  private final EntityInsertionAdapter<TeamDto> __insertionAdapterOfTeamDto;

  // Reusable UPDATE statement for setPreferredTeam. Callers must pair acquire with release so that
  // the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfSetPreferredTeam;

  // Reusable DELETE statement for clearAllTeams, with the same acquire/release rule as the update
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfClearAllTeams;

  // Only builds the helper objects. No SQL runs here, and each statement's text is supplied later
  // through its createQuery override when Room prepares it. The database passed in is annotated
  // non-null and must be the one that holds the teamInfo table.
  public TeamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery fixes the column order, while bind fills in values in
    // that same order.
    this.__insertionAdapterOfTeamDto = new EntityInsertionAdapter<TeamDto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite resolves a uniqueness conflict by deleting the old row and
        // inserting the new one, so every column is overwritten, including isPreferred. The column
        // list fixes parameter positions 1 to 46 that bind must follow exactly. For example, name
        // is the second column and is bound at position 2, and isGuestUser is last at position 46.
        return "INSERT OR REPLACE INTO `teamInfo` (`id`,`name`,`description`,`color`,`isPreferred`,`createdTime`,`modifiedTime`,`createdTimeInMillisecond`,`modifiedTimeInMillisecond`,`sharedStatus`,`capabilities`,`isCurrentUserAdmin`,`roleId`,`memberStatus`,`superadminContact`,`isCurrentUserSuperAdmin`,`isNewNotification`,`notificationCount`,`planType`,`license_status`,`linkStartCharacters`,`createdTimeI18`,`modifiedTimeI18`,`unreadCount`,`isPartof`,`isDiscoverable`,`userCount`,`isDirectoryEnabled`,`isUnread`,`invitedBy`,`parentId`,`teamLinks`,`workspacesLinks`,`usersLinks`,`eventsLinks`,`currentuserLinks`,`recordsLinks`,`recordsuggestionsLinks`,`productType`,`owner`,`timelineLinks`,`accessChartDataLinks`,`settingsLinks`,`groupsLinks`,`licenseLinks`,`isGuestUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one entity's values into the compiled statement. A nullable property becomes SQL
      // NULL rather than a default, so NULL stays distinct from 0 or an empty string on the way
      // back.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeamDto entity) {
        // The id is bound without a null check, unlike every other column, so callers must supply
        // a non-null id. Position 1 matches the first column in the INSERT list.
        statement.bindString(1, entity.getId());
        // Nullable text columns follow the same pattern from here on: NULL when the getter returns
        // null, otherwise the string as is. The getter is called twice, once for the check and
        // once for the value.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getColor());
        }
        // Nullable Booleans are reduced to an Integer first, so three states survive: true becomes
        // 1, false becomes 0, and null becomes SQL NULL. For example, a team with isPreferred
        // false is stored as 0 and reads back as false.
        final Integer _tmp;
        // The Boolean is unboxed only after the null check on the left, so a null isPreferred
        // never reaches the ternary on the right.
        _tmp = entity.isPreferred() == null ? null : (entity.isPreferred() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getCreatedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedTime());
        }
        if (entity.getModifiedTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModifiedTime());
        }
        // Millisecond timestamps are Longs bound with bindLong, and null becomes NULL instead of
        // 0. The readers rebuild them as Long for that reason.
        if (entity.getCreatedTimeInMillisecond() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreatedTimeInMillisecond());
        }
        if (entity.getModifiedTimeInMillisecond() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getModifiedTimeInMillisecond());
        }
        if (entity.getSharedStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSharedStatus());
        }
        // Capabilities has no direct SQL type, so it is stored as the string returned by
        // CapabilitiesConverters.createCapabilitiesJson.
        final String _tmp_1;
        _tmp_1 = CapabilitiesConverters.INSTANCE.createCapabilitiesJson(entity.getCapabilities());
        // A null from the converter is written as NULL. The readers then pass null back to
        // setCapabilitiesObject for that row.
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = entity.isCurrentUserAdmin() == null ? null : (entity.isCurrentUserAdmin() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        // roleId is an Integer widened to long by bindLong. The readers narrow it back with
        // getInt, so values outside int range would not round-trip.
        if (entity.getRoleId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getRoleId());
        }
        if (entity.getMemberStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getMemberStatus());
        }
        if (entity.getSuperadminContact() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSuperadminContact());
        }
        final Integer _tmp_3;
        _tmp_3 = entity.isCurrentUserSuperAdmin() == null ? null : (entity.isCurrentUserSuperAdmin() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = entity.isNewNotification() == null ? null : (entity.isNewNotification() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_4);
        }
        // notificationCount is a Long, stored with bindLong and read back with getLong, so large
        // counts keep their full width.
        if (entity.getNotificationCount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getNotificationCount());
        }
        if (entity.getPlanType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getPlanType());
        }
        // The column is named license_status to match the getter's underscore. The readers look up
        // the same literal name, so both sides must change together.
        if (entity.getLicense_status() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getLicense_status());
        }
        if (entity.getLinkStartCharacters() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getLinkStartCharacters());
        }
        if (entity.getCreatedTimeI18() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCreatedTimeI18());
        }
        if (entity.getModifiedTimeI18() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getModifiedTimeI18());
        }
        // unreadCount is a Long like notificationCount, while userCount at position 27 is an
        // Integer. Each reader uses getLong or getInt to match.
        if (entity.getUnreadCount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getUnreadCount());
        }
        final Integer _tmp_5;
        _tmp_5 = entity.isPartof() == null ? null : (entity.isPartof() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_5);
        }
        final Integer _tmp_6;
        _tmp_6 = entity.isDiscoverable() == null ? null : (entity.isDiscoverable() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_6);
        }
        if (entity.getUserCount() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getUserCount());
        }
        final Integer _tmp_7;
        _tmp_7 = entity.isDirectoryEnabled() == null ? null : (entity.isDirectoryEnabled() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_7);
        }
        final Integer _tmp_8;
        _tmp_8 = entity.isUnread() == null ? null : (entity.isUnread() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_8);
        }
        if (entity.getInvitedBy() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getInvitedBy());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getParentId());
        }
        // From here, 12 Links properties are each stored as the string from
        // LinksConverters.createLinksJsonString. Each goes to its own column, and a null result is
        // stored as NULL.
        final String _tmp_9;
        _tmp_9 = LinksConverters.INSTANCE.createLinksJsonString(entity.getTeamLinks());
        if (_tmp_9 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = LinksConverters.INSTANCE.createLinksJsonString(entity.getWorkspacesLinks());
        if (_tmp_10 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = LinksConverters.INSTANCE.createLinksJsonString(entity.getUsersLinks());
        if (_tmp_11 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = LinksConverters.INSTANCE.createLinksJsonString(entity.getEventsLinks());
        if (_tmp_12 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = LinksConverters.INSTANCE.createLinksJsonString(entity.getCurrentuserLinks());
        if (_tmp_13 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = LinksConverters.INSTANCE.createLinksJsonString(entity.getRecordsLinks());
        if (_tmp_14 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = LinksConverters.INSTANCE.createLinksJsonString(entity.getRecordsuggestionsLinks());
        if (_tmp_15 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_15);
        }
        // productType sits at position 39, between two groups of link columns. Positions follow
        // the INSERT column list, not any grouping by type.
        if (entity.getProductType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getProductType());
        }
        // owner is plain nullable text at position 40, and it is read back as a String in the same
        // place in the constructor call.
        if (entity.getOwner() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getOwner());
        }
        final String _tmp_16;
        _tmp_16 = LinksConverters.INSTANCE.createLinksJsonString(entity.getTimelineLinks());
        if (_tmp_16 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = LinksConverters.INSTANCE.createLinksJsonString(entity.getAccessChartDataLinks());
        if (_tmp_17 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = LinksConverters.INSTANCE.createLinksJsonString(entity.getSettingsLinks());
        if (_tmp_18 == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = LinksConverters.INSTANCE.createLinksJsonString(entity.getGroupsLinks());
        if (_tmp_19 == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmp_19);
        }
        final String _tmp_20;
        _tmp_20 = LinksConverters.INSTANCE.createLinksJsonString(entity.getLicenseLinks());
        if (_tmp_20 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_20);
        }
        // isGuestUser is the last column at position 46. Adding a column means changing the INSERT
        // list, the bind positions, each reader's index lookups and the TeamDto constructor
        // arguments together.
        final Integer _tmp_21;
        _tmp_21 = entity.isGuestUser() == null ? null : (entity.isGuestUser() ? 1 : 0);
        if (_tmp_21 == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, _tmp_21);
        }
      }
    };
    // Prepared UPDATE shared by calls to setPreferredTeam. Its two placeholders are filled fresh
    // on each acquire before execution.
    this.__preparedStmtOfSetPreferredTeam = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is isPreferred first, then id. setPreferredTeam binds positions 1 and
        // 2 in that order. Only the row whose id matches is touched, so another row still marked 1
        // keeps its mark.
        final String _query = "UPDATE teamInfo " + "SET isPreferred = ? " + "WHERE id = ?";
        return _query;
      }
    };
    // Prepared DELETE with no placeholders, used by clearAllTeams.
    this.__preparedStmtOfClearAllTeams = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in teamInfo is removed.
        final String _query = "DELETE FROM teamInfo";
        return _query;
      }
    };
  }

  // Returns an empty list, so Room supplies no converter instances to this DAO. The converters it
  // uses are reached through their INSTANCE singletons instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stores a whole list in one transaction. Each team either adds a row or, through OR REPLACE,
  // replaces a conflicting one. If any insert throws, for example on a null id,
  // setTransactionSuccessful is skipped and none of the list is kept. An empty list commits a
  // transaction that changes nothing.
  @Override
  public void insertTeamList(final List<TeamDto> teamDto) {
    // Room throws here instead of running a blocking write inside a suspending transaction context
    // where it would sit outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction groups all inserts so that they commit together.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds and executes it once per list element, then
      // releases it.
      __insertionAdapterOfTeamDto.insert(teamDto);
      // Marks success only after every insert has returned. Without this line, endTransaction
      // would roll everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise, for example after an exception.
      __db.endTransaction();
    }
  }

  // Sets the isPreferred flag of one team to 1 or 0. If no row has that id, the update changes
  // zero rows and nothing signals it, because the affected-row count from executeUpdateDelete is
  // ignored. Other teams are left as they are. To make a single team current, a caller must also
  // clear the flag on the team that held it.
  @Override
  public void setPreferredTeam(final String teamId, final boolean isPreferred) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally below gives it back even if the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPreferredTeam.acquire();
    int _argIndex = 1;
    // Position 1 is the new flag value, 1 for true and 0 for false, matching how the adapter
    // encodes Booleans.
    _stmt.bindLong(_argIndex, isPreferred ? 1 : 0);
    _argIndex = 2;
    // Position 2 is the WHERE id value. Binding happens before the try block, so a failure here
    // skips both the transaction and the release.
    _stmt.bindString(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        // Runs the UPDATE inside its own transaction, which commits only if
        // setTransactionSuccessful is reached.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Ends the transaction before the statement is released, so it is closed whether the
        // update succeeded or threw.
        __db.endTransaction();
      }
    } finally {
      // Returns the statement so that a later call can reuse it. Skipping this would leave the
      // shared statement marked as in use.
      __preparedStmtOfSetPreferredTeam.release(_stmt);
    }
  }

  // Removes every team row in one transaction. Afterwards getTeamList returns an empty list, and
  // getTeamFromId and getCurrentTeam return null until new rows are inserted.
  @Override
  public void clearAllTeams() {
    __db.assertNotSuspendingTransaction();
    // Same acquire/release pairing as setPreferredTeam, though there is nothing to bind because
    // the DELETE has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTeams.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so clearing an empty table behaves the same as
        // clearing a full one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllTeams.release(_stmt);
    }
  }

  // Looks up one team by id and returns it fully rebuilt, or null when no row matches. It reads
  // without a transaction, since a single SELECT sees one consistent state.
  @Override
  public TeamDto getTeamFromId(final String teamId) {
    // LIMIT 1 stops the query after the first match, so at most one row is returned even if
    // several rows share the id.
    final String _sql = "SELECT * FROM teamInfo WHERE id=? limit 1";
    // Takes a pooled query object sized for one argument. It must be released in the finally block
    // and not used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id as text at position 1, the only placeholder.
    _statement.bindString(_argIndex, teamId);
    // Same suspending-transaction guard as the writes, checked before any query runs.
    __db.assertNotSuspendingTransaction();
    // The false argument tells Room not to copy the cursor into memory first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before any row is read. A missing column makes
      // getColumnIndexOrThrow throw, so a table missing any of the 46 columns fails here rather
      // than partway through a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
      final int _cursorIndexOfModifiedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillisecond");
      final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfIsCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
      final int _cursorIndexOfSuperadminContact = CursorUtil.getColumnIndexOrThrow(_cursor, "superadminContact");
      final int _cursorIndexOfIsCurrentUserSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserSuperAdmin");
      final int _cursorIndexOfIsNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewNotification");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      // The lookup uses the underscore name license_status, while the Java local is LicenseStatus.
      // Only the string has to match the table.
      final int _cursorIndexOfLicenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "license_status");
      final int _cursorIndexOfLinkStartCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "linkStartCharacters");
      final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
      final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfIsPartof = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartof");
      final int _cursorIndexOfIsDiscoverable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscoverable");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfIsDirectoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectoryEnabled");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfInvitedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedBy");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTeamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLinks");
      final int _cursorIndexOfWorkspacesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacesLinks");
      final int _cursorIndexOfUsersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "usersLinks");
      final int _cursorIndexOfEventsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsLinks");
      final int _cursorIndexOfCurrentuserLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "currentuserLinks");
      final int _cursorIndexOfRecordsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsLinks");
      final int _cursorIndexOfRecordsuggestionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsuggestionsLinks");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfTimelineLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineLinks");
      final int _cursorIndexOfAccessChartDataLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "accessChartDataLinks");
      final int _cursorIndexOfSettingsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLinks");
      final int _cursorIndexOfGroupsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsLinks");
      final int _cursorIndexOfLicenseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseLinks");
      final int _cursorIndexOfIsGuestUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuestUser");
      // Declared final and assigned on exactly one of the two branches below, so every path sets
      // it before returning.
      final TeamDto _result;
      // moveToFirst returns false on an empty result, which leads to the null return for an
      // unknown id.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // id is read without an isNull check, matching the unchecked bind on insert.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        // Each nullable column is tested with isNull first. Calling getString or getInt on NULL
        // would not give back a Java null for number types.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        // Booleans are read as Integer, then mapped: NULL becomes null, 0 becomes false, and any
        // other number becomes true. For example, a stored 1 reads as true, and so would a stored
        // 2.
        final Boolean _tmpIsPreferred;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPreferred)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPreferred);
        }
        // The null check comes first, so a NULL column yields a null Boolean instead of false.
        _tmpIsPreferred = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        final Long _tmpCreatedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
          _tmpCreatedTimeInMillisecond = null;
        } else {
          _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
        }
        final Long _tmpModifiedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) {
          _tmpModifiedTimeInMillisecond = null;
        } else {
          _tmpModifiedTimeInMillisecond = _cursor.getLong(_cursorIndexOfModifiedTimeInMillisecond);
        }
        final String _tmpSharedStatus;
        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
          _tmpSharedStatus = null;
        } else {
          _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
        }
        // Capabilities is read as a string and handed to setCapabilitiesObject. A NULL column
        // passes null, so what comes back for a missing value depends on that converter.
        final Capabilities _tmpCapabilities;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        // This reverses createCapabilitiesJson from the insert path. The two converter methods
        // have to agree on the string format for values to round-trip.
        _tmpCapabilities = CapabilitiesConverters.INSTANCE.setCapabilitiesObject(_tmp_1);
        final Boolean _tmpIsCurrentUserAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCurrentUserAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrentUserAdmin);
        }
        _tmpIsCurrentUserAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpMemberStatus;
        if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
          _tmpMemberStatus = null;
        } else {
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus);
        }
        final String _tmpSuperadminContact;
        if (_cursor.isNull(_cursorIndexOfSuperadminContact)) {
          _tmpSuperadminContact = null;
        } else {
          _tmpSuperadminContact = _cursor.getString(_cursorIndexOfSuperadminContact);
        }
        final Boolean _tmpIsCurrentUserSuperAdmin;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsCurrentUserSuperAdmin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCurrentUserSuperAdmin);
        }
        _tmpIsCurrentUserSuperAdmin = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsNewNotification;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsNewNotification)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewNotification);
        }
        _tmpIsNewNotification = _tmp_4 == null ? null : _tmp_4 != 0;
        // notificationCount comes back as a Long via getLong, matching bindLong on insert. getInt
        // could truncate large values.
        final Long _tmpNotificationCount;
        if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
          _tmpNotificationCount = null;
        } else {
          _tmpNotificationCount = _cursor.getLong(_cursorIndexOfNotificationCount);
        }
        // planType is an Integer read with getInt, mirroring its bindLong on insert.
        final Integer _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        }
        final Integer _tmpLicense_status;
        if (_cursor.isNull(_cursorIndexOfLicenseStatus)) {
          _tmpLicense_status = null;
        } else {
          _tmpLicense_status = _cursor.getInt(_cursorIndexOfLicenseStatus);
        }
        final String _tmpLinkStartCharacters;
        if (_cursor.isNull(_cursorIndexOfLinkStartCharacters)) {
          _tmpLinkStartCharacters = null;
        } else {
          _tmpLinkStartCharacters = _cursor.getString(_cursorIndexOfLinkStartCharacters);
        }
        final String _tmpCreatedTimeI18;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
          _tmpCreatedTimeI18 = null;
        } else {
          _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
        }
        final String _tmpModifiedTimeI18;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
          _tmpModifiedTimeI18 = null;
        } else {
          _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
        }
        final Long _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpIsPartof;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsPartof)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsPartof);
        }
        _tmpIsPartof = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsDiscoverable;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDiscoverable)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDiscoverable);
        }
        _tmpIsDiscoverable = _tmp_6 == null ? null : _tmp_6 != 0;
        final Integer _tmpUserCount;
        if (_cursor.isNull(_cursorIndexOfUserCount)) {
          _tmpUserCount = null;
        } else {
          _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        }
        final Boolean _tmpIsDirectoryEnabled;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDirectoryEnabled)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDirectoryEnabled);
        }
        _tmpIsDirectoryEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpIsUnread;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsUnread)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsUnread);
        }
        _tmpIsUnread = _tmp_8 == null ? null : _tmp_8 != 0;
        final String _tmpInvitedBy;
        if (_cursor.isNull(_cursorIndexOfInvitedBy)) {
          _tmpInvitedBy = null;
        } else {
          _tmpInvitedBy = _cursor.getString(_cursorIndexOfInvitedBy);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        // Each of the 12 link columns is read as a string, possibly null, and passed to
        // setLinksObject to rebuild a Links value.
        final Links _tmpTeamLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTeamLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTeamLinks);
        }
        // setLinksObject is called even for a NULL column, with a null argument, so its handling
        // of null decides this property.
        _tmpTeamLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        final Links _tmpWorkspacesLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfWorkspacesLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfWorkspacesLinks);
        }
        _tmpWorkspacesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_10);
        final Links _tmpUsersLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUsersLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUsersLinks);
        }
        _tmpUsersLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        final Links _tmpEventsLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventsLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventsLinks);
        }
        _tmpEventsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_12);
        final Links _tmpCurrentuserLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCurrentuserLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCurrentuserLinks);
        }
        _tmpCurrentuserLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        final Links _tmpRecordsLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRecordsLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRecordsLinks);
        }
        _tmpRecordsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_14);
        final Links _tmpRecordsuggestionsLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfRecordsuggestionsLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfRecordsuggestionsLinks);
        }
        _tmpRecordsuggestionsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        // productType comes between the link columns here too. The read order follows the column
        // list, but only the index lookups decide which value is read.
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final Links _tmpTimelineLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTimelineLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTimelineLinks);
        }
        _tmpTimelineLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_16);
        final Links _tmpAccessChartDataLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfAccessChartDataLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfAccessChartDataLinks);
        }
        _tmpAccessChartDataLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        final Links _tmpSettingsLinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSettingsLinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSettingsLinks);
        }
        _tmpSettingsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_18);
        final Links _tmpGroupsLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfGroupsLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfGroupsLinks);
        }
        _tmpGroupsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_19);
        final Links _tmpLicenseLinks;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfLicenseLinks)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfLicenseLinks);
        }
        _tmpLicenseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_20);
        final Boolean _tmpIsGuestUser;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfIsGuestUser)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsGuestUser);
        }
        _tmpIsGuestUser = _tmp_21 == null ? null : _tmp_21 != 0;
        // The constructor takes all 46 values in column order. A positional mismatch between two
        // Strings or two Integers would not be caught at compile time and would quietly swap
        // properties.
        _result = new TeamDto(_tmpId,_tmpName,_tmpDescription,_tmpColor,_tmpIsPreferred,_tmpCreatedTime,_tmpModifiedTime,_tmpCreatedTimeInMillisecond,_tmpModifiedTimeInMillisecond,_tmpSharedStatus,_tmpCapabilities,_tmpIsCurrentUserAdmin,_tmpRoleId,_tmpMemberStatus,_tmpSuperadminContact,_tmpIsCurrentUserSuperAdmin,_tmpIsNewNotification,_tmpNotificationCount,_tmpPlanType,_tmpLicense_status,_tmpLinkStartCharacters,_tmpCreatedTimeI18,_tmpModifiedTimeI18,_tmpUnreadCount,_tmpIsPartof,_tmpIsDiscoverable,_tmpUserCount,_tmpIsDirectoryEnabled,_tmpIsUnread,_tmpInvitedBy,_tmpParentId,_tmpTeamLinks,_tmpWorkspacesLinks,_tmpUsersLinks,_tmpEventsLinks,_tmpCurrentuserLinks,_tmpRecordsLinks,_tmpRecordsuggestionsLinks,_tmpProductType,_tmpOwner,_tmpTimelineLinks,_tmpAccessChartDataLinks,_tmpSettingsLinks,_tmpGroupsLinks,_tmpLicenseLinks,_tmpIsGuestUser);
      } else {
        // No row matched, so the caller must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including when a converter throws while the row is
      // being built.
      _cursor.close();
      // The pooled query goes back to Room's pool only after the cursor is closed, because the
      // cursor came from it.
      _statement.release();
    }
  }

  // Returns the team whose isPreferred column matches '1', or null if none does. When several rows
  // match, the query has no ORDER BY, so which row comes first is not defined.
  @Override
  public TeamDto getCurrentTeam() {
    // LIKE compares as text, so a stored integer 1 becomes '1' and matches, while 0, NULL and any
    // other number do not. With no wildcard in the pattern, it acts as an exact match here.
    final String _sql = "select * from teamInfo where isPreferred like '1'";
    // Zero arguments, because the query has no placeholders. The pooled object is still released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor call as getTeamFromId, with no copy into memory and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 46 index lookups as in getTeamFromId. SELECT * returns the table's columns, so
      // any column this code expects must exist in the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
      final int _cursorIndexOfModifiedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillisecond");
      final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfIsCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
      final int _cursorIndexOfSuperadminContact = CursorUtil.getColumnIndexOrThrow(_cursor, "superadminContact");
      final int _cursorIndexOfIsCurrentUserSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserSuperAdmin");
      final int _cursorIndexOfIsNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewNotification");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfLicenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "license_status");
      final int _cursorIndexOfLinkStartCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "linkStartCharacters");
      final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
      final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfIsPartof = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartof");
      final int _cursorIndexOfIsDiscoverable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscoverable");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfIsDirectoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectoryEnabled");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfInvitedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedBy");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTeamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLinks");
      final int _cursorIndexOfWorkspacesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacesLinks");
      final int _cursorIndexOfUsersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "usersLinks");
      final int _cursorIndexOfEventsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsLinks");
      final int _cursorIndexOfCurrentuserLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "currentuserLinks");
      final int _cursorIndexOfRecordsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsLinks");
      final int _cursorIndexOfRecordsuggestionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsuggestionsLinks");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfTimelineLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineLinks");
      final int _cursorIndexOfAccessChartDataLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "accessChartDataLinks");
      final int _cursorIndexOfSettingsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLinks");
      final int _cursorIndexOfGroupsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsLinks");
      final int _cursorIndexOfLicenseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseLinks");
      final int _cursorIndexOfIsGuestUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuestUser");
      final TeamDto _result;
      // Only the first row is read, even though this query has no LIMIT and may return more.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Boolean _tmpIsPreferred;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPreferred)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPreferred);
        }
        // A row can get here only with a stored 1, so this always yields true. The general mapping
        // is kept so that the code matches the other readers.
        _tmpIsPreferred = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        final Long _tmpCreatedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
          _tmpCreatedTimeInMillisecond = null;
        } else {
          _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
        }
        final Long _tmpModifiedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) {
          _tmpModifiedTimeInMillisecond = null;
        } else {
          _tmpModifiedTimeInMillisecond = _cursor.getLong(_cursorIndexOfModifiedTimeInMillisecond);
        }
        final String _tmpSharedStatus;
        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
          _tmpSharedStatus = null;
        } else {
          _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
        }
        final Capabilities _tmpCapabilities;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        // Rebuilds Capabilities the same way as getTeamFromId, so both paths give identical
        // objects for the same row.
        _tmpCapabilities = CapabilitiesConverters.INSTANCE.setCapabilitiesObject(_tmp_1);
        final Boolean _tmpIsCurrentUserAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCurrentUserAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrentUserAdmin);
        }
        _tmpIsCurrentUserAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpMemberStatus;
        if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
          _tmpMemberStatus = null;
        } else {
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus);
        }
        final String _tmpSuperadminContact;
        if (_cursor.isNull(_cursorIndexOfSuperadminContact)) {
          _tmpSuperadminContact = null;
        } else {
          _tmpSuperadminContact = _cursor.getString(_cursorIndexOfSuperadminContact);
        }
        final Boolean _tmpIsCurrentUserSuperAdmin;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsCurrentUserSuperAdmin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCurrentUserSuperAdmin);
        }
        _tmpIsCurrentUserSuperAdmin = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsNewNotification;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsNewNotification)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewNotification);
        }
        _tmpIsNewNotification = _tmp_4 == null ? null : _tmp_4 != 0;
        final Long _tmpNotificationCount;
        if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
          _tmpNotificationCount = null;
        } else {
          _tmpNotificationCount = _cursor.getLong(_cursorIndexOfNotificationCount);
        }
        final Integer _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        }
        final Integer _tmpLicense_status;
        if (_cursor.isNull(_cursorIndexOfLicenseStatus)) {
          _tmpLicense_status = null;
        } else {
          _tmpLicense_status = _cursor.getInt(_cursorIndexOfLicenseStatus);
        }
        final String _tmpLinkStartCharacters;
        if (_cursor.isNull(_cursorIndexOfLinkStartCharacters)) {
          _tmpLinkStartCharacters = null;
        } else {
          _tmpLinkStartCharacters = _cursor.getString(_cursorIndexOfLinkStartCharacters);
        }
        final String _tmpCreatedTimeI18;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
          _tmpCreatedTimeI18 = null;
        } else {
          _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
        }
        final String _tmpModifiedTimeI18;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
          _tmpModifiedTimeI18 = null;
        } else {
          _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
        }
        final Long _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpIsPartof;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsPartof)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsPartof);
        }
        _tmpIsPartof = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsDiscoverable;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDiscoverable)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDiscoverable);
        }
        _tmpIsDiscoverable = _tmp_6 == null ? null : _tmp_6 != 0;
        final Integer _tmpUserCount;
        if (_cursor.isNull(_cursorIndexOfUserCount)) {
          _tmpUserCount = null;
        } else {
          _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        }
        final Boolean _tmpIsDirectoryEnabled;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDirectoryEnabled)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDirectoryEnabled);
        }
        _tmpIsDirectoryEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpIsUnread;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsUnread)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsUnread);
        }
        _tmpIsUnread = _tmp_8 == null ? null : _tmp_8 != 0;
        final String _tmpInvitedBy;
        if (_cursor.isNull(_cursorIndexOfInvitedBy)) {
          _tmpInvitedBy = null;
        } else {
          _tmpInvitedBy = _cursor.getString(_cursorIndexOfInvitedBy);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Links _tmpTeamLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTeamLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTeamLinks);
        }
        _tmpTeamLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        final Links _tmpWorkspacesLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfWorkspacesLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfWorkspacesLinks);
        }
        _tmpWorkspacesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_10);
        final Links _tmpUsersLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUsersLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUsersLinks);
        }
        _tmpUsersLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        final Links _tmpEventsLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventsLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventsLinks);
        }
        _tmpEventsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_12);
        final Links _tmpCurrentuserLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCurrentuserLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCurrentuserLinks);
        }
        _tmpCurrentuserLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        final Links _tmpRecordsLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRecordsLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRecordsLinks);
        }
        _tmpRecordsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_14);
        final Links _tmpRecordsuggestionsLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfRecordsuggestionsLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfRecordsuggestionsLinks);
        }
        _tmpRecordsuggestionsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final Links _tmpTimelineLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTimelineLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTimelineLinks);
        }
        _tmpTimelineLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_16);
        final Links _tmpAccessChartDataLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfAccessChartDataLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfAccessChartDataLinks);
        }
        _tmpAccessChartDataLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        final Links _tmpSettingsLinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSettingsLinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSettingsLinks);
        }
        _tmpSettingsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_18);
        final Links _tmpGroupsLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfGroupsLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfGroupsLinks);
        }
        _tmpGroupsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_19);
        final Links _tmpLicenseLinks;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfLicenseLinks)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfLicenseLinks);
        }
        _tmpLicenseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_20);
        final Boolean _tmpIsGuestUser;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfIsGuestUser)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsGuestUser);
        }
        _tmpIsGuestUser = _tmp_21 == null ? null : _tmp_21 != 0;
        // Field-for-field the same construction as in getTeamFromId. Keep the two in step when the
        // table changes.
        _result = new TeamDto(_tmpId,_tmpName,_tmpDescription,_tmpColor,_tmpIsPreferred,_tmpCreatedTime,_tmpModifiedTime,_tmpCreatedTimeInMillisecond,_tmpModifiedTimeInMillisecond,_tmpSharedStatus,_tmpCapabilities,_tmpIsCurrentUserAdmin,_tmpRoleId,_tmpMemberStatus,_tmpSuperadminContact,_tmpIsCurrentUserSuperAdmin,_tmpIsNewNotification,_tmpNotificationCount,_tmpPlanType,_tmpLicense_status,_tmpLinkStartCharacters,_tmpCreatedTimeI18,_tmpModifiedTimeI18,_tmpUnreadCount,_tmpIsPartof,_tmpIsDiscoverable,_tmpUserCount,_tmpIsDirectoryEnabled,_tmpIsUnread,_tmpInvitedBy,_tmpParentId,_tmpTeamLinks,_tmpWorkspacesLinks,_tmpUsersLinks,_tmpEventsLinks,_tmpCurrentuserLinks,_tmpRecordsLinks,_tmpRecordsuggestionsLinks,_tmpProductType,_tmpOwner,_tmpTimelineLinks,_tmpAccessChartDataLinks,_tmpSettingsLinks,_tmpGroupsLinks,_tmpLicenseLinks,_tmpIsGuestUser);
      } else {
        // Covers both an empty table and a table where no row has the flag set to 1.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query released second, on both the found and not-found
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every team row as a list. It returns an empty list, not null, when the table is empty.
  // Order is whatever SQLite returns, since the query has no ORDER BY.
  @Override
  public List<TeamDto> getTeamList() {
    // No WHERE clause, so rows are included whatever their isPreferred value.
    final String _sql = "select * from teamInfo";
    // A pooled query with no arguments, released in the finally block like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole result set is walked through one cursor. Rows are converted one at a time as the
    // cursor moves.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The index lookups happen once for the result, not once per row. The loop body then reads
      // by position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
      final int _cursorIndexOfModifiedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillisecond");
      final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfIsCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
      final int _cursorIndexOfSuperadminContact = CursorUtil.getColumnIndexOrThrow(_cursor, "superadminContact");
      final int _cursorIndexOfIsCurrentUserSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserSuperAdmin");
      final int _cursorIndexOfIsNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewNotification");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfLicenseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "license_status");
      final int _cursorIndexOfLinkStartCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "linkStartCharacters");
      final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
      final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfIsPartof = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartof");
      final int _cursorIndexOfIsDiscoverable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscoverable");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfIsDirectoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectoryEnabled");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfInvitedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedBy");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTeamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLinks");
      final int _cursorIndexOfWorkspacesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacesLinks");
      final int _cursorIndexOfUsersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "usersLinks");
      final int _cursorIndexOfEventsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsLinks");
      final int _cursorIndexOfCurrentuserLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "currentuserLinks");
      final int _cursorIndexOfRecordsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsLinks");
      final int _cursorIndexOfRecordsuggestionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsuggestionsLinks");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfTimelineLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineLinks");
      final int _cursorIndexOfAccessChartDataLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "accessChartDataLinks");
      final int _cursorIndexOfSettingsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLinks");
      final int _cursorIndexOfGroupsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsLinks");
      final int _cursorIndexOfLicenseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseLinks");
      final int _cursorIndexOfIsGuestUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuestUser");
      // getCount is used only as the starting capacity. The list grows as rows are added, and its
      // size starts at zero.
      final List<TeamDto> _result = new ArrayList<TeamDto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row in turn and returns
      // false after the last one, or at once if there are none.
      while (_cursor.moveToNext()) {
        // A new TeamDto is built for each row. No object is shared between list entries.
        final TeamDto _item;
        final String _tmpId;
        // As in the other readers, id is read without a null check.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Boolean _tmpIsPreferred;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPreferred)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPreferred);
        }
        // The same three-way mapping as above. Unlike getCurrentTeam, this list can hold teams
        // whose flag reads false or null.
        _tmpIsPreferred = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        final Long _tmpCreatedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
          _tmpCreatedTimeInMillisecond = null;
        } else {
          _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
        }
        final Long _tmpModifiedTimeInMillisecond;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) {
          _tmpModifiedTimeInMillisecond = null;
        } else {
          _tmpModifiedTimeInMillisecond = _cursor.getLong(_cursorIndexOfModifiedTimeInMillisecond);
        }
        final String _tmpSharedStatus;
        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
          _tmpSharedStatus = null;
        } else {
          _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
        }
        final Capabilities _tmpCapabilities;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        // Capabilities are converted again for each row, so each TeamDto gets the result of its
        // own converter call.
        _tmpCapabilities = CapabilitiesConverters.INSTANCE.setCapabilitiesObject(_tmp_1);
        final Boolean _tmpIsCurrentUserAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCurrentUserAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrentUserAdmin);
        }
        _tmpIsCurrentUserAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final Integer _tmpMemberStatus;
        if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
          _tmpMemberStatus = null;
        } else {
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus);
        }
        final String _tmpSuperadminContact;
        if (_cursor.isNull(_cursorIndexOfSuperadminContact)) {
          _tmpSuperadminContact = null;
        } else {
          _tmpSuperadminContact = _cursor.getString(_cursorIndexOfSuperadminContact);
        }
        final Boolean _tmpIsCurrentUserSuperAdmin;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsCurrentUserSuperAdmin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCurrentUserSuperAdmin);
        }
        _tmpIsCurrentUserSuperAdmin = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsNewNotification;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsNewNotification)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewNotification);
        }
        _tmpIsNewNotification = _tmp_4 == null ? null : _tmp_4 != 0;
        // notificationCount is a Long here as in the single-row readers, keeping the list and
        // single lookups consistent.
        final Long _tmpNotificationCount;
        if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
          _tmpNotificationCount = null;
        } else {
          _tmpNotificationCount = _cursor.getLong(_cursorIndexOfNotificationCount);
        }
        final Integer _tmpPlanType;
        if (_cursor.isNull(_cursorIndexOfPlanType)) {
          _tmpPlanType = null;
        } else {
          _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        }
        final Integer _tmpLicense_status;
        if (_cursor.isNull(_cursorIndexOfLicenseStatus)) {
          _tmpLicense_status = null;
        } else {
          _tmpLicense_status = _cursor.getInt(_cursorIndexOfLicenseStatus);
        }
        final String _tmpLinkStartCharacters;
        if (_cursor.isNull(_cursorIndexOfLinkStartCharacters)) {
          _tmpLinkStartCharacters = null;
        } else {
          _tmpLinkStartCharacters = _cursor.getString(_cursorIndexOfLinkStartCharacters);
        }
        final String _tmpCreatedTimeI18;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
          _tmpCreatedTimeI18 = null;
        } else {
          _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
        }
        final String _tmpModifiedTimeI18;
        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
          _tmpModifiedTimeI18 = null;
        } else {
          _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
        }
        final Long _tmpUnreadCount;
        if (_cursor.isNull(_cursorIndexOfUnreadCount)) {
          _tmpUnreadCount = null;
        } else {
          _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
        }
        final Boolean _tmpIsPartof;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsPartof)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsPartof);
        }
        _tmpIsPartof = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsDiscoverable;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDiscoverable)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDiscoverable);
        }
        _tmpIsDiscoverable = _tmp_6 == null ? null : _tmp_6 != 0;
        final Integer _tmpUserCount;
        if (_cursor.isNull(_cursorIndexOfUserCount)) {
          _tmpUserCount = null;
        } else {
          _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        }
        final Boolean _tmpIsDirectoryEnabled;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDirectoryEnabled)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDirectoryEnabled);
        }
        _tmpIsDirectoryEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpIsUnread;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsUnread)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsUnread);
        }
        _tmpIsUnread = _tmp_8 == null ? null : _tmp_8 != 0;
        final String _tmpInvitedBy;
        if (_cursor.isNull(_cursorIndexOfInvitedBy)) {
          _tmpInvitedBy = null;
        } else {
          _tmpInvitedBy = _cursor.getString(_cursorIndexOfInvitedBy);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final Links _tmpTeamLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTeamLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTeamLinks);
        }
        // The link columns are converted once per row. With 12 such columns, each row calls
        // setLinksObject 12 times.
        _tmpTeamLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        final Links _tmpWorkspacesLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfWorkspacesLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfWorkspacesLinks);
        }
        _tmpWorkspacesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_10);
        final Links _tmpUsersLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUsersLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUsersLinks);
        }
        _tmpUsersLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        final Links _tmpEventsLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEventsLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfEventsLinks);
        }
        _tmpEventsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_12);
        final Links _tmpCurrentuserLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCurrentuserLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCurrentuserLinks);
        }
        _tmpCurrentuserLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        final Links _tmpRecordsLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRecordsLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRecordsLinks);
        }
        _tmpRecordsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_14);
        final Links _tmpRecordsuggestionsLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfRecordsuggestionsLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfRecordsuggestionsLinks);
        }
        _tmpRecordsuggestionsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        final Integer _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        }
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final Links _tmpTimelineLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTimelineLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTimelineLinks);
        }
        _tmpTimelineLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_16);
        final Links _tmpAccessChartDataLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfAccessChartDataLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfAccessChartDataLinks);
        }
        _tmpAccessChartDataLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        final Links _tmpSettingsLinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSettingsLinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSettingsLinks);
        }
        _tmpSettingsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_18);
        final Links _tmpGroupsLinks;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfGroupsLinks)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfGroupsLinks);
        }
        _tmpGroupsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_19);
        final Links _tmpLicenseLinks;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfLicenseLinks)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfLicenseLinks);
        }
        _tmpLicenseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_20);
        final Boolean _tmpIsGuestUser;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfIsGuestUser)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsGuestUser);
        }
        _tmpIsGuestUser = _tmp_21 == null ? null : _tmp_21 != 0;
        // The constructor argument order is identical to the single-row readers. A column change
        // must be made in all three places and in the insert binding.
        _item = new TeamDto(_tmpId,_tmpName,_tmpDescription,_tmpColor,_tmpIsPreferred,_tmpCreatedTime,_tmpModifiedTime,_tmpCreatedTimeInMillisecond,_tmpModifiedTimeInMillisecond,_tmpSharedStatus,_tmpCapabilities,_tmpIsCurrentUserAdmin,_tmpRoleId,_tmpMemberStatus,_tmpSuperadminContact,_tmpIsCurrentUserSuperAdmin,_tmpIsNewNotification,_tmpNotificationCount,_tmpPlanType,_tmpLicense_status,_tmpLinkStartCharacters,_tmpCreatedTimeI18,_tmpModifiedTimeI18,_tmpUnreadCount,_tmpIsPartof,_tmpIsDiscoverable,_tmpUserCount,_tmpIsDirectoryEnabled,_tmpIsUnread,_tmpInvitedBy,_tmpParentId,_tmpTeamLinks,_tmpWorkspacesLinks,_tmpUsersLinks,_tmpEventsLinks,_tmpCurrentuserLinks,_tmpRecordsLinks,_tmpRecordsuggestionsLinks,_tmpProductType,_tmpOwner,_tmpTimelineLinks,_tmpAccessChartDataLinks,_tmpSettingsLinks,_tmpGroupsLinks,_tmpLicenseLinks,_tmpIsGuestUser);
        // Rows are appended in cursor order, so list order is the order SQLite returned them.
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but it is fully built by then, so
      // closing the cursor does not affect it.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if building a row throws
      // partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
