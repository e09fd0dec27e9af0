/*
 * Stores and reads user records in the userInfo SQLite table through Room, as the implementation
 * of UserDao. Every write goes through one insertion adapter. Its INSERT OR REPLACE statement has
 * 59 placeholders, and bind() fills them one by one from a UserDto: Booleans are stored as 0/1
 * integers, and Capabilities, Links and ViewPreferenceInfo values are turned into strings by three
 * converter singletons. Reads run plain SELECTs, look up each column index by name, and rebuild
 * every row into a UserDto through the same converters in reverse. The three write methods run
 * inside a database transaction. Each read closes its cursor and releases its pooled query object
 * in a finally block.
 */
package com.zoho.work.drive.kit.core.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.jasminb.jsonapi.Links;
import com.zoho.teamdrive.sdk.util.Capabilities;
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo;
import com.zoho.work.drive.kit.core.data.db.converter.CapabilitiesConverters;
import com.zoho.work.drive.kit.core.data.db.converter.LinksConverters;
import com.zoho.work.drive.kit.core.data.db.converter.ViewPreferenceConverter;
import com.zoho.work.drive.kit.core.data.db.dto.UserDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter field is declared with the raw EntityInsertionAdapter type, so calls to its insert
 * methods would raise unchecked warnings. This annotation silences those, and deprecation warnings
 * too, for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every transaction, statement and query in this class runs against. The
  // constructor passes this same instance to the insertion adapter and to the shared delete
  // statement. That way every write prepares its SQL on one database and joins transactions opened
  // on it.
  private final RoomDatabase __db;

  // The one insertion adapter shared by insertUser and insertUsersList. Its createQuery text and
  // its bind method together set the layout of a stored user row. A column added to one must be
  // added to the other at the matching position, or values land in the wrong columns.
  private final EntityInsertionAdapter __insertionAdapterOfUserDto;

  // The shared DELETE statement, used only by clearAllUsers. Keeping it in a field lets repeated
  // clears reuse one compiled statement instead of preparing the SQL text on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearAllUsers;

  // Only wires objects together: it builds the adapter and the delete statement around the given
  // database and runs no SQL. Building the DAO therefore neither reads nor changes userInfo; the
  // first database work happens in the first method call.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An anonymous adapter typed to UserDto. Placeholder n in the SQL text receives the value that
    // bind writes at index n, so createQuery and bind must stay in lockstep whenever a column is
    // added, removed or moved.
    this.__insertionAdapterOfUserDto = new EntityInsertionAdapter<UserDto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Names 59 columns followed by 59 placeholders. With OR REPLACE, a new row that clashes
        // with a stored row on a primary-key or unique constraint deletes that row and takes its
        // place. Re-inserting a user therefore overwrites all of its columns instead of failing
        // with a constraint error, and stored values the new entity leaves null become NULL.
        return "INSERT OR REPLACE INTO `userInfo` (`status`,`id`,`preferredView`,`edition`,`isPersonalExist`,`zuid`,`emailId`,`displayName`,`preferredTeamId`,`roleId`,`sharedTo`,`avatarUrl`,`enterpriseZsoid`,`categoryId`,`isUnreadMyspace`,`unreadCountMyspace`,`userType`,`isNewuiEnable`,`lastLoginTimeInMillisecond`,`lastLoginTime`,`reinvite`,`notify`,`capability`,`userLinks`,`teamLinks`,`enterpriseLinks`,`currentusersLinks`,`contactsLinks`,`favoritedLinks`,`unreadLinks`,`collaboratorsLinks`,`recordsLinks`,`recentLinks`,`privateSpaceLinks`,`recordsuggestionsLinks`,`groupsLinks`,`notificationLinks`,`isSyncEnabled`,`isMobileEnabled`,`connectedDevices`,`filesViewPref`,`favoritedfilesViewPref`,`incomingfilesViewPref`,`outgoingfilesViewPref`,`trashedfilesViewPref`,`devicesLinks`,`invitedTime`,`memberType`,`expiryDateInMillis`,`hasMyfolder`,`isForceAdd`,`viewPref`,`labeledFilesLinks`,`labelsLinks`,`licenseLinks`,`workspacesLinks`,`incomingfilesLinks`,`incomingFolderLinks`,`organizationLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 59 placeholders from one entity, 1-based and in column-list order: status is 1,
      // id is 2 and organizationLink is 59. Each nullable value is tested before binding, because
      // bindString cannot take a Java null and unboxing a null Integer or Long for bindLong would
      // throw. A null value is written as SQL NULL instead.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull UserDto entity) {
        // status may be missing, so a null result from the getter is stored as NULL in column 1,
        // not as an empty string. The read methods then restore it as null.
        if (entity.getStatus() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStatus());
        }
        // id is bound with no null check, so the entity must carry a non-null id. A null would
        // make bindString throw, and the insert transaction around this call would then roll back
        // without writing anything.
        statement.bindString(2, entity.getId());
        if (entity.getPreferredView() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPreferredView());
        }
        if (entity.getEdition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEdition());
        }
        // isPersonalExist is written as text with bindString, not as a 0/1 flag like the Boolean
        // fields further down. Whatever string the getter returns is stored and comes back
        // unchanged through getString on read.
        if (entity.getPersonalExist() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPersonalExist());
        }
        // zuid is stored as text. getCurrentUser later compares this column with its userId
        // argument, so the value written here decides which rows that query can find.
        if (entity.getZuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getZuid());
        }
        if (entity.getEmailId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEmailId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDisplayName());
        }
        if (entity.getPreferredTeamId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPreferredTeamId());
        }
        // roleId is a boxed Integer. Checking for null first avoids unboxing a null for bindLong,
        // which would throw NullPointerException. A present value such as 3 is widened to long and
        // stored as the integer 3.
        if (entity.getRoleId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRoleId());
        }
        if (entity.getSharedTo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSharedTo());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAvatarUrl());
        }
        if (entity.getEnterpriseZsoid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEnterpriseZsoid());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCategoryId());
        }
        // Booleans pass through a nullable Integer so that all three states survive storage: true
        // binds 1, false binds 0 and null binds NULL. The getter is called twice, once for the
        // null test and once for the value, so both calls are expected to return the same thing.
        final Integer _tmp;
        if (entity.getUnreadMyspace() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getUnreadMyspace() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        // unreadCountMyspace is bound with no null check, which matches the primitive long the
        // read methods restore it into. A count of 0 is stored as the number 0, never as NULL.
        statement.bindLong(16, entity.getUnreadCountMyspace());
        // userType is a boxed Integer, like roleId. When it is missing, column 17 gets NULL;
        // otherwise its int value is widened to long.
        if (entity.getUserType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUserType());
        }
        // Uses the same three-state mapping as isUnreadMyspace and writes to placeholder 18, the
        // isNewuiEnable column. The getter name drops the "is" prefix that the column name
        // carries.
        final Integer _tmp_1;
        if (entity.getNewuiEnable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getNewuiEnable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_1);
        }
        // lastLoginTimeInMillisecond always binds a number at 19. Of the two login-time columns,
        // only the separate lastLoginTime text column at 20 can hold NULL.
        statement.bindLong(19, entity.getLastLoginTimeInMillisecond());
        if (entity.getLastLoginTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLastLoginTime());
        }
        // reinvite, at placeholder 21, uses the 1/0/NULL encoding, so a stored reinvite of false
        // reads back as false and not as null.
        final Integer _tmp_2;
        if (entity.getReinvite() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getReinvite() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_2);
        }
        // notify, at 22, is written only as 1, 0 or NULL. On read any non-zero integer counts as
        // true, so a stored 1 comes back equal to the original true.
        final Integer _tmp_3;
        if (entity.getNotify() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getNotify() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_3);
        }
        // CapabilitiesConverters turns the Capabilities object into a string before binding. The
        // converter receives the getter's value as it is, null included, and its return value
        // decides the column: a null string stores NULL at 23, and any other string is stored as
        // text.
        final String _tmp_4 = CapabilitiesConverters.INSTANCE.createCapabilitiesJson(entity.getCapability());
        if (_tmp_4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_4);
        }
        // Each Links field goes through LinksConverters.createLinksJsonString. Placeholders 24 to
        // 37 take the fourteen links columns, from userLinks through notificationLinks, in
        // column-list order.
        final String _tmp_5 = LinksConverters.INSTANCE.createLinksJsonString(entity.getUserLinks());
        if (_tmp_5 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_5);
        }
        // All links columns share one Java type and one converter, so nothing catches a wrong
        // index. Binding getTeamLinks at 26 instead of 25 would store team links in the
        // enterpriseLinks column without any error at compile time or at run time.
        final String _tmp_6 = LinksConverters.INSTANCE.createLinksJsonString(entity.getTeamLinks());
        if (_tmp_6 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_6);
        }
        final String _tmp_7 = LinksConverters.INSTANCE.createLinksJsonString(entity.getEnterpriseLinks());
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_7);
        }
        final String _tmp_8 = LinksConverters.INSTANCE.createLinksJsonString(entity.getCurrentusersLinks());
        if (_tmp_8 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_8);
        }
        // contactsLinks, at 28, is serialised like every other Links field. A null from the getter
        // is passed on to the converter, and the converter decides whether NULL or some string
        // ends up in the column.
        final String _tmp_9 = LinksConverters.INSTANCE.createLinksJsonString(entity.getContactsLinks());
        if (_tmp_9 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_9);
        }
        final String _tmp_10 = LinksConverters.INSTANCE.createLinksJsonString(entity.getFavoritedLinks());
        if (_tmp_10 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_10);
        }
        final String _tmp_11 = LinksConverters.INSTANCE.createLinksJsonString(entity.getUnreadLinks());
        if (_tmp_11 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_11);
        }
        final String _tmp_12 = LinksConverters.INSTANCE.createLinksJsonString(entity.getCollaboratorsLinks());
        if (_tmp_12 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_12);
        }
        final String _tmp_13 = LinksConverters.INSTANCE.createLinksJsonString(entity.getRecordsLinks());
        if (_tmp_13 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_13);
        }
        final String _tmp_14 = LinksConverters.INSTANCE.createLinksJsonString(entity.getRecentLinks());
        if (_tmp_14 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_14);
        }
        final String _tmp_15 = LinksConverters.INSTANCE.createLinksJsonString(entity.getPrivateSpaceLinks());
        if (_tmp_15 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_15);
        }
        final String _tmp_16 = LinksConverters.INSTANCE.createLinksJsonString(entity.getRecordsuggestionsLinks());
        if (_tmp_16 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_16);
        }
        final String _tmp_17 = LinksConverters.INSTANCE.createLinksJsonString(entity.getGroupsLinks());
        if (_tmp_17 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_17);
        }
        final String _tmp_18 = LinksConverters.INSTANCE.createLinksJsonString(entity.getNotificationLinks());
        if (_tmp_18 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_18);
        }
        // isSyncEnabled and isMobileEnabled, at 38 and 39, are stored as 1, 0 or NULL like the
        // other flags, each through its own nullable Integer temporary.
        final Integer _tmp_19;
        if (entity.getSyncEnabled() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = entity.getSyncEnabled() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_19);
        }
        final Integer _tmp_20;
        if (entity.getMobileEnabled() == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = entity.getMobileEnabled() ? 1 : 0;
        }
        if (_tmp_20 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_20);
        }
        // connectedDevices is a boxed Integer. When present, its value is stored as it is, so 2
        // binds the integer 2 at placeholder 40; when missing, NULL.
        if (entity.getConnectedDevices() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getConnectedDevices());
        }
        // The five per-view ViewPreferenceInfo fields take placeholders 41 to 45, each turned into
        // a string by ViewPreferenceConverter. The general viewPref column is bound later, at 52,
        // with the same converter.
        final String _tmp_21 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(entity.getFilesViewPref());
        if (_tmp_21 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_21);
        }
        final String _tmp_22 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(entity.getFavoritedfilesViewPref());
        if (_tmp_22 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_22);
        }
        final String _tmp_23 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(entity.getIncomingfilesViewPref());
        if (_tmp_23 == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, _tmp_23);
        }
        final String _tmp_24 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(entity.getOutgoingfilesViewPref());
        if (_tmp_24 == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmp_24);
        }
        final String _tmp_25 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(entity.getTrashedfilesViewPref());
        if (_tmp_25 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_25);
        }
        // devicesLinks sits at 46, after the view preferences rather than next to the other links
        // columns. Placeholder positions follow the column list in createQuery, not the field
        // types.
        final String _tmp_26 = LinksConverters.INSTANCE.createLinksJsonString(entity.getDevicesLinks());
        if (_tmp_26 == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, _tmp_26);
        }
        // invitedTime at 47 and expiryDateInMillis at 49 are nullable Longs and are bound straight
        // into 64-bit integers. memberType, at 48 between them, is a nullable Integer.
        if (entity.getInvitedTime() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, entity.getInvitedTime());
        }
        if (entity.getMemberType() == null) {
          statement.bindNull(48);
        } else {
          statement.bindLong(48, entity.getMemberType());
        }
        if (entity.getExpiryDateInMillis() == null) {
          statement.bindNull(49);
        } else {
          statement.bindLong(49, entity.getExpiryDateInMillis());
        }
        // hasMyfolder, at 50, and the isForceAdd column, at 51, use the same Boolean encoding of 1
        // for true, 0 for false and NULL for null.
        final Integer _tmp_27;
        if (entity.getHasMyfolder() == null) {
          _tmp_27 = null;
        } else {
          _tmp_27 = entity.getHasMyfolder() ? 1 : 0;
        }
        if (_tmp_27 == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, _tmp_27);
        }
        final Integer _tmp_28;
        if (entity.getForceAdd() == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = entity.getForceAdd() ? 1 : 0;
        }
        if (_tmp_28 == null) {
          statement.bindNull(51);
        } else {
          statement.bindLong(51, _tmp_28);
        }
        // viewPref, at 52, uses ViewPreferenceConverter like the five view-preference columns
        // above, although it is stored apart from them in the column list.
        final String _tmp_29 = ViewPreferenceConverter.INSTANCE.createViewPreferenceJson(entity.getViewPref());
        if (_tmp_29 == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, _tmp_29);
        }
        // The last seven placeholders, 53 to 59, are all Links columns serialised by
        // LinksConverters: labeled files, labels, license, workspaces, incoming files, incoming
        // folder and organization.
        final String _tmp_30 = LinksConverters.INSTANCE.createLinksJsonString(entity.getLabeledFilesLinks());
        if (_tmp_30 == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, _tmp_30);
        }
        final String _tmp_31 = LinksConverters.INSTANCE.createLinksJsonString(entity.getLabelsLinks());
        if (_tmp_31 == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, _tmp_31);
        }
        final String _tmp_32 = LinksConverters.INSTANCE.createLinksJsonString(entity.getLicenseLinks());
        if (_tmp_32 == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmp_32);
        }
        final String _tmp_33 = LinksConverters.INSTANCE.createLinksJsonString(entity.getWorkspacesLinks());
        if (_tmp_33 == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, _tmp_33);
        }
        final String _tmp_34 = LinksConverters.INSTANCE.createLinksJsonString(entity.getIncomingfilesLinks());
        if (_tmp_34 == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, _tmp_34);
        }
        final String _tmp_35 = LinksConverters.INSTANCE.createLinksJsonString(entity.getIncomingFolderLinks());
        if (_tmp_35 == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, _tmp_35);
        }
        // organizationLink fills placeholder 59, the last one declared. After this line the
        // statement has a value for every placeholder in the SQL text.
        final String _tmp_36 = LinksConverters.INSTANCE.createLinksJsonString(entity.getOrganizationLink());
        if (_tmp_36 == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, _tmp_36);
        }
      }
    };
    // The statement behind clearAllUsers. With no WHERE clause, the DELETE removes every row of
    // userInfo but keeps the table and its schema.
    this.__preparedStmtOfClearAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM userInfo";
        return _query;
      }
    };
  }

  // Returns an immutable empty list. The three converters are reached through their static
  // INSTANCE fields at each call, so no converter instance has to be supplied to this DAO from
  // outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stores or replaces one user. assertNotSuspendingTransaction makes the call throw if a
  // suspending transaction is open, because this blocking write could not take part in it.
  @Override
  public void insertUser(final UserDto vararg) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, or nests inside one the caller already opened on
    // this database. In either case the write becomes visible to other connections only when the
    // outermost transaction commits.
    __db.beginTransaction();
    try {
      // insert takes the adapter's compiled statement, calls bind with this entity, executes the
      // statement and hands it back to the adapter.
      __insertionAdapterOfUserDto.insert(vararg);
      // Success is marked only after insert returns. If bind or execution throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed: it commits when marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction. Either every user is stored or, if any entity fails
  // to bind or execute, none are. An empty list still opens and commits a transaction, but writes
  // no rows.
  @Override
  public void insertUsersList(final List<UserDto> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, in list order. Two entries
      // that clash on a key leave only the later one, because the second insert replaces the row
      // the first one wrote.
      __insertionAdapterOfUserDto.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every stored user. The DELETE's row count is not returned, so callers cannot tell from
  // this method how many users were removed.
  @Override
  public void clearAllUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally.
    // It goes back to the shared holder even when beginning or running the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllUsers.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the DELETE. On an empty table it affects zero rows and the
        // transaction still commits normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // The inner finally closes the transaction first, so the outer finally returns the
        // statement only after the delete has been committed or rolled back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllUsers.release(_stmt);
    }
  }

  // Returns the user whose id column equals userId, or null when there is none. Only the first
  // matching row is turned into a UserDto.
  @Override
  public UserDto getLoggedInUser(final String userId) {
    // The id is matched through a bound parameter and is not pasted into the SQL text, so every
    // character in userId is compared literally and the SQL does not change.
    final String _sql = "select * from userInfo where id=?";
    // Takes a query object sized for one argument from a shared pool. It has to be released after
    // use, which the finally block at the end does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and id = NULL is never true in SQL. That call finds no row and
    // returns null rather than throwing.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checked before the cursor is opened, so a call made inside a suspending transaction fails
    // before any database work.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and returns a cursor positioned before the first
    // row. Nothing is read until moveToFirst below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, so the position of a
      // column in the table does not matter. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException here, before any mapping.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredView");
      final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
      // Six column names carry an "is" prefix that their entity accessors drop: isPersonalExist,
      // isUnreadMyspace, isNewuiEnable, isSyncEnabled, isMobileEnabled and isForceAdd. The lookups
      // use the column names.
      final int _cursorIndexOfPersonalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonalExist");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPreferredTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredTeamId");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfSharedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTo");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfEnterpriseZsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseZsoid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfUnreadMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnreadMyspace");
      // Three columns are read below with no null branch: id, unreadCountMyspace and
      // lastLoginTimeInMillisecond. All other columns are tested with isNull first.
      final int _cursorIndexOfUnreadCountMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCountMyspace");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfNewuiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewuiEnable");
      final int _cursorIndexOfLastLoginTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTimeInMillisecond");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfReinvite = CursorUtil.getColumnIndexOrThrow(_cursor, "reinvite");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "capability");
      final int _cursorIndexOfUserLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "userLinks");
      final int _cursorIndexOfTeamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLinks");
      final int _cursorIndexOfEnterpriseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseLinks");
      final int _cursorIndexOfCurrentusersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "currentusersLinks");
      final int _cursorIndexOfContactsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsLinks");
      final int _cursorIndexOfFavoritedLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedLinks");
      final int _cursorIndexOfUnreadLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadLinks");
      final int _cursorIndexOfCollaboratorsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsLinks");
      final int _cursorIndexOfRecordsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsLinks");
      final int _cursorIndexOfRecentLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recentLinks");
      final int _cursorIndexOfPrivateSpaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "privateSpaceLinks");
      final int _cursorIndexOfRecordsuggestionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsuggestionsLinks");
      final int _cursorIndexOfGroupsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsLinks");
      final int _cursorIndexOfNotificationLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLinks");
      final int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncEnabled");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileEnabled");
      final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfFavoritedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedfilesViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfOutgoingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfilesViewPref");
      final int _cursorIndexOfTrashedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesViewPref");
      final int _cursorIndexOfDevicesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "devicesLinks");
      final int _cursorIndexOfInvitedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedTime");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfExpiryDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDateInMillis");
      final int _cursorIndexOfHasMyfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyfolder");
      final int _cursorIndexOfForceAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceAdd");
      final int _cursorIndexOfViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPref");
      final int _cursorIndexOfLabeledFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labeledFilesLinks");
      final int _cursorIndexOfLabelsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labelsLinks");
      final int _cursorIndexOfLicenseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseLinks");
      final int _cursorIndexOfWorkspacesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacesLinks");
      final int _cursorIndexOfIncomingfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesLinks");
      final int _cursorIndexOfIncomingFolderLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingFolderLinks");
      // organizationLink is the 59th and last index resolved, so the lookups cover every column
      // the insert statement writes.
      final int _cursorIndexOfOrganizationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationLink");
      final UserDto _result;
      // moveToFirst is false when the query matched nothing, which leads to the null result below.
      // When it is true, only this first row is mapped, even if more rows share the id.
      if (_cursor.moveToFirst()) {
        // status can be NULL when it was written from a null field at placeholder 1. It stays null
        // here and is not turned into an empty string.
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpId;
        // id is read without an isNull test, which mirrors the insert side: it always binds a
        // non-null value at placeholder 2.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPreferredView;
        if (_cursor.isNull(_cursorIndexOfPreferredView)) {
          _tmpPreferredView = null;
        } else {
          _tmpPreferredView = _cursor.getString(_cursorIndexOfPreferredView);
        }
        final String _tmpEdition;
        if (_cursor.isNull(_cursorIndexOfEdition)) {
          _tmpEdition = null;
        } else {
          _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
        }
        // isPersonalExist comes back as the same string that was bound at placeholder 5. No
        // Boolean decoding is applied to it.
        final String _tmpPersonalExist;
        if (_cursor.isNull(_cursorIndexOfPersonalExist)) {
          _tmpPersonalExist = null;
        } else {
          _tmpPersonalExist = _cursor.getString(_cursorIndexOfPersonalExist);
        }
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpPreferredTeamId;
        if (_cursor.isNull(_cursorIndexOfPreferredTeamId)) {
          _tmpPreferredTeamId = null;
        } else {
          _tmpPreferredTeamId = _cursor.getString(_cursorIndexOfPreferredTeamId);
        }
        // Nullable integer columns are tested with isNull first, because getInt returns a
        // primitive int that cannot stand for NULL. roleId therefore stays null when nothing was
        // stored.
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final String _tmpSharedTo;
        if (_cursor.isNull(_cursorIndexOfSharedTo)) {
          _tmpSharedTo = null;
        } else {
          _tmpSharedTo = _cursor.getString(_cursorIndexOfSharedTo);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpEnterpriseZsoid;
        if (_cursor.isNull(_cursorIndexOfEnterpriseZsoid)) {
          _tmpEnterpriseZsoid = null;
        } else {
          _tmpEnterpriseZsoid = _cursor.getString(_cursorIndexOfEnterpriseZsoid);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        // Reverses the Boolean encoding: NULL gives null, 0 gives false, and any other integer
        // gives true. A stored 1 becomes true, and a stray 2 would also read as true.
        final Boolean _tmpUnreadMyspace;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUnreadMyspace)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUnreadMyspace);
        }
        if (_tmp == null) {
          _tmpUnreadMyspace = null;
        } else {
          _tmpUnreadMyspace = _tmp != 0;
        }
        // unreadCountMyspace is read straight into a primitive long with no isNull test, which
        // matches how insert always binds it.
        final long _tmpUnreadCountMyspace;
        _tmpUnreadCountMyspace = _cursor.getLong(_cursorIndexOfUnreadCountMyspace);
        final Integer _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        }
        final Boolean _tmpNewuiEnable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNewuiEnable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNewuiEnable);
        }
        if (_tmp_1 == null) {
          _tmpNewuiEnable = null;
        } else {
          _tmpNewuiEnable = _tmp_1 != 0;
        }
        final long _tmpLastLoginTimeInMillisecond;
        _tmpLastLoginTimeInMillisecond = _cursor.getLong(_cursorIndexOfLastLoginTimeInMillisecond);
        // lastLoginTime is the text counterpart of the millisecond column above. It keeps a null
        // when the column is NULL, while the millisecond value is always read as a number.
        final String _tmpLastLoginTime;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmpLastLoginTime = null;
        } else {
          _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        }
        final Boolean _tmpReinvite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReinvite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfReinvite);
        }
        if (_tmp_2 == null) {
          _tmpReinvite = null;
        } else {
          _tmpReinvite = _tmp_2 != 0;
        }
        final Boolean _tmpNotify;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNotify)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfNotify);
        }
        if (_tmp_3 == null) {
          _tmpNotify = null;
        } else {
          _tmpNotify = _tmp_3 != 0;
        }
        // The converter is called even when the column is NULL, and then receives null. What that
        // gives for Capabilities is decided inside CapabilitiesConverters, not here.
        final Capabilities _tmpCapability;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCapability)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCapability);
        }
        _tmpCapability = CapabilitiesConverters.INSTANCE.setCapabilitiesObject(_tmp_4);
        final Links _tmpUserLinks;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUserLinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUserLinks);
        }
        // Each Links column is read as a string and rebuilt by LinksConverters.setLinksObject, the
        // reverse of the createLinksJsonString call used on insert. A NULL column passes null to
        // the converter.
        _tmpUserLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_5);
        final Links _tmpTeamLinks;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTeamLinks)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTeamLinks);
        }
        _tmpTeamLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_6);
        final Links _tmpEnterpriseLinks;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEnterpriseLinks)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfEnterpriseLinks);
        }
        _tmpEnterpriseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_7);
        final Links _tmpCurrentusersLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCurrentusersLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCurrentusersLinks);
        }
        _tmpCurrentusersLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_8);
        final Links _tmpContactsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfContactsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfContactsLinks);
        }
        _tmpContactsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        final Links _tmpFavoritedLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFavoritedLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFavoritedLinks);
        }
        _tmpFavoritedLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_10);
        final Links _tmpUnreadLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUnreadLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUnreadLinks);
        }
        _tmpUnreadLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        final Links _tmpCollaboratorsLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCollaboratorsLinks);
        }
        _tmpCollaboratorsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_12);
        final Links _tmpRecordsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRecordsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRecordsLinks);
        }
        _tmpRecordsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        final Links _tmpRecentLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRecentLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRecentLinks);
        }
        _tmpRecentLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_14);
        final Links _tmpPrivateSpaceLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPrivateSpaceLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPrivateSpaceLinks);
        }
        _tmpPrivateSpaceLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        final Links _tmpRecordsuggestionsLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRecordsuggestionsLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRecordsuggestionsLinks);
        }
        _tmpRecordsuggestionsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_16);
        final Links _tmpGroupsLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfGroupsLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfGroupsLinks);
        }
        _tmpGroupsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        final Links _tmpNotificationLinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfNotificationLinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfNotificationLinks);
        }
        _tmpNotificationLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_18);
        final Boolean _tmpSyncEnabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSyncEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfSyncEnabled);
        }
        if (_tmp_19 == null) {
          _tmpSyncEnabled = null;
        } else {
          _tmpSyncEnabled = _tmp_19 != 0;
        }
        final Boolean _tmpMobileEnabled;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp_20 == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp_20 != 0;
        }
        // connectedDevices is restored as a boxed Integer, so a NULL column stays distinct from a
        // stored 0.
        final Integer _tmpConnectedDevices;
        if (_cursor.isNull(_cursorIndexOfConnectedDevices)) {
          _tmpConnectedDevices = null;
        } else {
          _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
        }
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        // View-preference columns are rebuilt with
        // ViewPreferenceConverter.setViewPreferenceInfoObject, the counterpart of the
        // createViewPreferenceJson call used on insert.
        _tmpFilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_21);
        final ViewPreferenceInfo _tmpFavoritedfilesViewPref;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfFavoritedfilesViewPref)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfFavoritedfilesViewPref);
        }
        _tmpFavoritedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_22);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpOutgoingfilesViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfOutgoingfilesViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfOutgoingfilesViewPref);
        }
        _tmpOutgoingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpTrashedfilesViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfTrashedfilesViewPref);
        }
        _tmpTrashedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_25);
        final Links _tmpDevicesLinks;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfDevicesLinks)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfDevicesLinks);
        }
        _tmpDevicesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_26);
        // invitedTime is read with getLong because it was stored from a Long. Reading it with
        // getInt would cut off any value above 2147483647.
        final Long _tmpInvitedTime;
        if (_cursor.isNull(_cursorIndexOfInvitedTime)) {
          _tmpInvitedTime = null;
        } else {
          _tmpInvitedTime = _cursor.getLong(_cursorIndexOfInvitedTime);
        }
        final Integer _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        }
        // expiryDateInMillis, like invitedTime, is a nullable Long restored with getLong, so its
        // full 64-bit range survives the round trip.
        final Long _tmpExpiryDateInMillis;
        if (_cursor.isNull(_cursorIndexOfExpiryDateInMillis)) {
          _tmpExpiryDateInMillis = null;
        } else {
          _tmpExpiryDateInMillis = _cursor.getLong(_cursorIndexOfExpiryDateInMillis);
        }
        final Boolean _tmpHasMyfolder;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfHasMyfolder)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfHasMyfolder);
        }
        if (_tmp_27 == null) {
          _tmpHasMyfolder = null;
        } else {
          _tmpHasMyfolder = _tmp_27 != 0;
        }
        // The isForceAdd column becomes the forceAdd Boolean through the same null, 0 and non-zero
        // decoding used for every flag.
        final Boolean _tmpForceAdd;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfForceAdd)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfForceAdd);
        }
        if (_tmp_28 == null) {
          _tmpForceAdd = null;
        } else {
          _tmpForceAdd = _tmp_28 != 0;
        }
        // viewPref is decoded from the column that insert filled at placeholder 52, separately
        // from the five view-preference columns read above.
        final ViewPreferenceInfo _tmpViewPref;
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfViewPref)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfViewPref);
        }
        _tmpViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_29);
        final Links _tmpLabeledFilesLinks;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfLabeledFilesLinks)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfLabeledFilesLinks);
        }
        _tmpLabeledFilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_30);
        final Links _tmpLabelsLinks;
        final String _tmp_31;
        if (_cursor.isNull(_cursorIndexOfLabelsLinks)) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _cursor.getString(_cursorIndexOfLabelsLinks);
        }
        _tmpLabelsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_31);
        final Links _tmpLicenseLinks;
        final String _tmp_32;
        if (_cursor.isNull(_cursorIndexOfLicenseLinks)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getString(_cursorIndexOfLicenseLinks);
        }
        _tmpLicenseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_32);
        final Links _tmpWorkspacesLinks;
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfWorkspacesLinks)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfWorkspacesLinks);
        }
        _tmpWorkspacesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_33);
        final Links _tmpIncomingfilesLinks;
        final String _tmp_34;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesLinks)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getString(_cursorIndexOfIncomingfilesLinks);
        }
        _tmpIncomingfilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_34);
        final Links _tmpIncomingFolderLinks;
        final String _tmp_35;
        if (_cursor.isNull(_cursorIndexOfIncomingFolderLinks)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getString(_cursorIndexOfIncomingFolderLinks);
        }
        _tmpIncomingFolderLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_35);
        final Links _tmpOrganizationLink;
        final String _tmp_36;
        if (_cursor.isNull(_cursorIndexOfOrganizationLink)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getString(_cursorIndexOfOrganizationLink);
        }
        // organizationLink, the last placeholder on insert, is also the last value decoded before
        // the entity is built.
        _tmpOrganizationLink = LinksConverters.INSTANCE.setLinksObject(_tmp_36);
        // The constructor arguments follow the insert column list, from status first to
        // organizationLink last. Passing two values of the same type in the wrong order would
        // still compile and would quietly swap fields.
        _result = new UserDto(_tmpStatus,_tmpId,_tmpPreferredView,_tmpEdition,_tmpPersonalExist,_tmpZuid,_tmpEmailId,_tmpDisplayName,_tmpPreferredTeamId,_tmpRoleId,_tmpSharedTo,_tmpAvatarUrl,_tmpEnterpriseZsoid,_tmpCategoryId,_tmpUnreadMyspace,_tmpUnreadCountMyspace,_tmpUserType,_tmpNewuiEnable,_tmpLastLoginTimeInMillisecond,_tmpLastLoginTime,_tmpReinvite,_tmpNotify,_tmpCapability,_tmpUserLinks,_tmpTeamLinks,_tmpEnterpriseLinks,_tmpCurrentusersLinks,_tmpContactsLinks,_tmpFavoritedLinks,_tmpUnreadLinks,_tmpCollaboratorsLinks,_tmpRecordsLinks,_tmpRecentLinks,_tmpPrivateSpaceLinks,_tmpRecordsuggestionsLinks,_tmpGroupsLinks,_tmpNotificationLinks,_tmpSyncEnabled,_tmpMobileEnabled,_tmpConnectedDevices,_tmpFilesViewPref,_tmpFavoritedfilesViewPref,_tmpIncomingfilesViewPref,_tmpOutgoingfilesViewPref,_tmpTrashedfilesViewPref,_tmpDevicesLinks,_tmpInvitedTime,_tmpMemberType,_tmpExpiryDateInMillis,_tmpHasMyfolder,_tmpForceAdd,_tmpViewPref,_tmpLabeledFilesLinks,_tmpLabelsLinks,_tmpLicenseLinks,_tmpWorkspacesLinks,_tmpIncomingfilesLinks,_tmpIncomingFolderLinks,_tmpOrganizationLink);
      } else {
        // When no row matches, the method returns null instead of throwing, so callers must handle
        // a missing user.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path after the cursor opens,
      // including when a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose zuid equals userId and whose id differs from it, or null when no
  // row qualifies.
  @Override
  public UserDto getCurrentUser(final String userId) {
    // Both placeholders receive the same value. For userId "u1", a row with id "u2" and zuid "u1"
    // matches, while a row with id "u1" and zuid "u1" is left out by the id!=? condition.
    final String _sql = "select * from userInfo where zuid=? and id!=?";
    // A pooled query sized for two arguments, one per placeholder. It is released in the finally
    // block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder, for zuid, gets userId, or NULL when userId is null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The index moves to 2, so the same userId also fills the id!= placeholder. With a null userId
    // both comparisons are unknown in SQL and no row comes back.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The same guard against a suspending transaction runs here, after binding and before the
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This method looks up its column indexes again from its own cursor. The locals in each
      // method are separate, and nothing is cached between calls.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredView");
      final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
      final int _cursorIndexOfPersonalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonalExist");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPreferredTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredTeamId");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfSharedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTo");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfEnterpriseZsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseZsoid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfUnreadMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnreadMyspace");
      final int _cursorIndexOfUnreadCountMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCountMyspace");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfNewuiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewuiEnable");
      final int _cursorIndexOfLastLoginTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTimeInMillisecond");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfReinvite = CursorUtil.getColumnIndexOrThrow(_cursor, "reinvite");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "capability");
      final int _cursorIndexOfUserLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "userLinks");
      final int _cursorIndexOfTeamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLinks");
      final int _cursorIndexOfEnterpriseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseLinks");
      final int _cursorIndexOfCurrentusersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "currentusersLinks");
      final int _cursorIndexOfContactsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsLinks");
      final int _cursorIndexOfFavoritedLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedLinks");
      final int _cursorIndexOfUnreadLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadLinks");
      final int _cursorIndexOfCollaboratorsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsLinks");
      final int _cursorIndexOfRecordsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsLinks");
      final int _cursorIndexOfRecentLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recentLinks");
      final int _cursorIndexOfPrivateSpaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "privateSpaceLinks");
      final int _cursorIndexOfRecordsuggestionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsuggestionsLinks");
      final int _cursorIndexOfGroupsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsLinks");
      final int _cursorIndexOfNotificationLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLinks");
      final int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncEnabled");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileEnabled");
      final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfFavoritedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedfilesViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfOutgoingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfilesViewPref");
      final int _cursorIndexOfTrashedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesViewPref");
      final int _cursorIndexOfDevicesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "devicesLinks");
      final int _cursorIndexOfInvitedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedTime");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfExpiryDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDateInMillis");
      final int _cursorIndexOfHasMyfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyfolder");
      final int _cursorIndexOfForceAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceAdd");
      final int _cursorIndexOfViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPref");
      final int _cursorIndexOfLabeledFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labeledFilesLinks");
      final int _cursorIndexOfLabelsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labelsLinks");
      final int _cursorIndexOfLicenseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseLinks");
      final int _cursorIndexOfWorkspacesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacesLinks");
      final int _cursorIndexOfIncomingfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesLinks");
      final int _cursorIndexOfIncomingFolderLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingFolderLinks");
      final int _cursorIndexOfOrganizationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationLink");
      final UserDto _result;
      // There is no ORDER BY, so when several rows qualify, SQLite decides which one comes first.
      // The returned user is then not fixed by this query.
      if (_cursor.moveToFirst()) {
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpId;
        // id is read with no null test here as well. Because of the id!= condition, the value read
        // here never equals the userId that was passed in.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPreferredView;
        if (_cursor.isNull(_cursorIndexOfPreferredView)) {
          _tmpPreferredView = null;
        } else {
          _tmpPreferredView = _cursor.getString(_cursorIndexOfPreferredView);
        }
        final String _tmpEdition;
        if (_cursor.isNull(_cursorIndexOfEdition)) {
          _tmpEdition = null;
        } else {
          _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
        }
        final String _tmpPersonalExist;
        if (_cursor.isNull(_cursorIndexOfPersonalExist)) {
          _tmpPersonalExist = null;
        } else {
          _tmpPersonalExist = _cursor.getString(_cursorIndexOfPersonalExist);
        }
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpPreferredTeamId;
        if (_cursor.isNull(_cursorIndexOfPreferredTeamId)) {
          _tmpPreferredTeamId = null;
        } else {
          _tmpPreferredTeamId = _cursor.getString(_cursorIndexOfPreferredTeamId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final String _tmpSharedTo;
        if (_cursor.isNull(_cursorIndexOfSharedTo)) {
          _tmpSharedTo = null;
        } else {
          _tmpSharedTo = _cursor.getString(_cursorIndexOfSharedTo);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpEnterpriseZsoid;
        if (_cursor.isNull(_cursorIndexOfEnterpriseZsoid)) {
          _tmpEnterpriseZsoid = null;
        } else {
          _tmpEnterpriseZsoid = _cursor.getString(_cursorIndexOfEnterpriseZsoid);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        // isUnreadMyspace becomes a Boolean only when the column holds a number. A NULL stored
        // from a null field stays null instead of turning into false.
        final Boolean _tmpUnreadMyspace;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUnreadMyspace)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUnreadMyspace);
        }
        if (_tmp == null) {
          _tmpUnreadMyspace = null;
        } else {
          _tmpUnreadMyspace = _tmp != 0;
        }
        final long _tmpUnreadCountMyspace;
        _tmpUnreadCountMyspace = _cursor.getLong(_cursorIndexOfUnreadCountMyspace);
        final Integer _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        }
        // isNewuiEnable follows the same decoding, so a stored 0 gives false and not null.
        final Boolean _tmpNewuiEnable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNewuiEnable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNewuiEnable);
        }
        if (_tmp_1 == null) {
          _tmpNewuiEnable = null;
        } else {
          _tmpNewuiEnable = _tmp_1 != 0;
        }
        // lastLoginTimeInMillisecond is read as a primitive long with no null test. The UserDto
        // constructor takes it as a plain number.
        final long _tmpLastLoginTimeInMillisecond;
        _tmpLastLoginTimeInMillisecond = _cursor.getLong(_cursorIndexOfLastLoginTimeInMillisecond);
        final String _tmpLastLoginTime;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmpLastLoginTime = null;
        } else {
          _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        }
        final Boolean _tmpReinvite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReinvite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfReinvite);
        }
        if (_tmp_2 == null) {
          _tmpReinvite = null;
        } else {
          _tmpReinvite = _tmp_2 != 0;
        }
        final Boolean _tmpNotify;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNotify)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfNotify);
        }
        if (_tmp_3 == null) {
          _tmpNotify = null;
        } else {
          _tmpNotify = _tmp_3 != 0;
        }
        // The Capabilities column is read as text first and then decoded. The string in between is
        // null exactly when the column is NULL.
        final Capabilities _tmpCapability;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCapability)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCapability);
        }
        _tmpCapability = CapabilitiesConverters.INSTANCE.setCapabilitiesObject(_tmp_4);
        final Links _tmpUserLinks;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUserLinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUserLinks);
        }
        _tmpUserLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_5);
        final Links _tmpTeamLinks;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTeamLinks)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTeamLinks);
        }
        _tmpTeamLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_6);
        final Links _tmpEnterpriseLinks;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEnterpriseLinks)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfEnterpriseLinks);
        }
        _tmpEnterpriseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_7);
        final Links _tmpCurrentusersLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCurrentusersLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCurrentusersLinks);
        }
        _tmpCurrentusersLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_8);
        final Links _tmpContactsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfContactsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfContactsLinks);
        }
        _tmpContactsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        final Links _tmpFavoritedLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFavoritedLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFavoritedLinks);
        }
        _tmpFavoritedLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_10);
        final Links _tmpUnreadLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUnreadLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUnreadLinks);
        }
        _tmpUnreadLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        final Links _tmpCollaboratorsLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCollaboratorsLinks);
        }
        _tmpCollaboratorsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_12);
        final Links _tmpRecordsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRecordsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRecordsLinks);
        }
        _tmpRecordsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        final Links _tmpRecentLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRecentLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRecentLinks);
        }
        _tmpRecentLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_14);
        final Links _tmpPrivateSpaceLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPrivateSpaceLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPrivateSpaceLinks);
        }
        _tmpPrivateSpaceLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        final Links _tmpRecordsuggestionsLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRecordsuggestionsLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRecordsuggestionsLinks);
        }
        _tmpRecordsuggestionsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_16);
        final Links _tmpGroupsLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfGroupsLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfGroupsLinks);
        }
        _tmpGroupsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        final Links _tmpNotificationLinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfNotificationLinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfNotificationLinks);
        }
        _tmpNotificationLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_18);
        final Boolean _tmpSyncEnabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSyncEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfSyncEnabled);
        }
        if (_tmp_19 == null) {
          _tmpSyncEnabled = null;
        } else {
          _tmpSyncEnabled = _tmp_19 != 0;
        }
        final Boolean _tmpMobileEnabled;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp_20 == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp_20 != 0;
        }
        // connectedDevices keeps its boxed type, so a user whose count was never stored reads back
        // as null and not as 0.
        final Integer _tmpConnectedDevices;
        if (_cursor.isNull(_cursorIndexOfConnectedDevices)) {
          _tmpConnectedDevices = null;
        } else {
          _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
        }
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        _tmpFilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_21);
        final ViewPreferenceInfo _tmpFavoritedfilesViewPref;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfFavoritedfilesViewPref)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfFavoritedfilesViewPref);
        }
        _tmpFavoritedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_22);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpOutgoingfilesViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfOutgoingfilesViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfOutgoingfilesViewPref);
        }
        _tmpOutgoingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpTrashedfilesViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfTrashedfilesViewPref);
        }
        _tmpTrashedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_25);
        final Links _tmpDevicesLinks;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfDevicesLinks)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfDevicesLinks);
        }
        _tmpDevicesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_26);
        final Long _tmpInvitedTime;
        if (_cursor.isNull(_cursorIndexOfInvitedTime)) {
          _tmpInvitedTime = null;
        } else {
          _tmpInvitedTime = _cursor.getLong(_cursorIndexOfInvitedTime);
        }
        final Integer _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        }
        // expiryDateInMillis goes through getLong to keep its full 64-bit range, like invitedTime.
        final Long _tmpExpiryDateInMillis;
        if (_cursor.isNull(_cursorIndexOfExpiryDateInMillis)) {
          _tmpExpiryDateInMillis = null;
        } else {
          _tmpExpiryDateInMillis = _cursor.getLong(_cursorIndexOfExpiryDateInMillis);
        }
        // hasMyfolder is decoded through its own nullable Integer, so its three stored states map
        // back to null, false and true.
        final Boolean _tmpHasMyfolder;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfHasMyfolder)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfHasMyfolder);
        }
        if (_tmp_27 == null) {
          _tmpHasMyfolder = null;
        } else {
          _tmpHasMyfolder = _tmp_27 != 0;
        }
        final Boolean _tmpForceAdd;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfForceAdd)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfForceAdd);
        }
        if (_tmp_28 == null) {
          _tmpForceAdd = null;
        } else {
          _tmpForceAdd = _tmp_28 != 0;
        }
        final ViewPreferenceInfo _tmpViewPref;
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfViewPref)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfViewPref);
        }
        _tmpViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_29);
        final Links _tmpLabeledFilesLinks;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfLabeledFilesLinks)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfLabeledFilesLinks);
        }
        _tmpLabeledFilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_30);
        final Links _tmpLabelsLinks;
        final String _tmp_31;
        if (_cursor.isNull(_cursorIndexOfLabelsLinks)) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _cursor.getString(_cursorIndexOfLabelsLinks);
        }
        _tmpLabelsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_31);
        final Links _tmpLicenseLinks;
        final String _tmp_32;
        if (_cursor.isNull(_cursorIndexOfLicenseLinks)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getString(_cursorIndexOfLicenseLinks);
        }
        _tmpLicenseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_32);
        final Links _tmpWorkspacesLinks;
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfWorkspacesLinks)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfWorkspacesLinks);
        }
        _tmpWorkspacesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_33);
        final Links _tmpIncomingfilesLinks;
        final String _tmp_34;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesLinks)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getString(_cursorIndexOfIncomingfilesLinks);
        }
        _tmpIncomingfilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_34);
        final Links _tmpIncomingFolderLinks;
        final String _tmp_35;
        if (_cursor.isNull(_cursorIndexOfIncomingFolderLinks)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getString(_cursorIndexOfIncomingFolderLinks);
        }
        _tmpIncomingFolderLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_35);
        final Links _tmpOrganizationLink;
        final String _tmp_36;
        if (_cursor.isNull(_cursorIndexOfOrganizationLink)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getString(_cursorIndexOfOrganizationLink);
        }
        _tmpOrganizationLink = LinksConverters.INSTANCE.setLinksObject(_tmp_36);
        // All 59 restored values go into one UserDto. The row's id is kept as stored, so it always
        // differs from the userId argument.
        _result = new UserDto(_tmpStatus,_tmpId,_tmpPreferredView,_tmpEdition,_tmpPersonalExist,_tmpZuid,_tmpEmailId,_tmpDisplayName,_tmpPreferredTeamId,_tmpRoleId,_tmpSharedTo,_tmpAvatarUrl,_tmpEnterpriseZsoid,_tmpCategoryId,_tmpUnreadMyspace,_tmpUnreadCountMyspace,_tmpUserType,_tmpNewuiEnable,_tmpLastLoginTimeInMillisecond,_tmpLastLoginTime,_tmpReinvite,_tmpNotify,_tmpCapability,_tmpUserLinks,_tmpTeamLinks,_tmpEnterpriseLinks,_tmpCurrentusersLinks,_tmpContactsLinks,_tmpFavoritedLinks,_tmpUnreadLinks,_tmpCollaboratorsLinks,_tmpRecordsLinks,_tmpRecentLinks,_tmpPrivateSpaceLinks,_tmpRecordsuggestionsLinks,_tmpGroupsLinks,_tmpNotificationLinks,_tmpSyncEnabled,_tmpMobileEnabled,_tmpConnectedDevices,_tmpFilesViewPref,_tmpFavoritedfilesViewPref,_tmpIncomingfilesViewPref,_tmpOutgoingfilesViewPref,_tmpTrashedfilesViewPref,_tmpDevicesLinks,_tmpInvitedTime,_tmpMemberType,_tmpExpiryDateInMillis,_tmpHasMyfolder,_tmpForceAdd,_tmpViewPref,_tmpLabeledFilesLinks,_tmpLabelsLinks,_tmpLicenseLinks,_tmpWorkspacesLinks,_tmpIncomingfilesLinks,_tmpIncomingFolderLinks,_tmpOrganizationLink);
      } else {
        // With no qualifying row the method returns null. This happens, for example, when only the
        // row whose id equals userId carries that zuid.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the two-argument query happen together in this finally
      // block.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of userInfo as a list of UserDto, in whatever order SQLite yields them,
  // since the query has no ORDER BY.
  @Override
  public List<UserDto> getUsers() {
    // No WHERE clause and no parameters, so the whole table is read in one query.
    final String _sql = "select * from userInfo";
    // The pooled query is acquired with zero arguments because the SQL has no placeholders to
    // bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened once; every row is then mapped from it inside the loop below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before the loop, so each of the 59 lookups happens once per call and
      // not once per row.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredView");
      final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
      final int _cursorIndexOfPersonalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonalExist");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPreferredTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredTeamId");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfSharedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTo");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfEnterpriseZsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseZsoid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfUnreadMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnreadMyspace");
      final int _cursorIndexOfUnreadCountMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCountMyspace");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfNewuiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewuiEnable");
      final int _cursorIndexOfLastLoginTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTimeInMillisecond");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfReinvite = CursorUtil.getColumnIndexOrThrow(_cursor, "reinvite");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "capability");
      final int _cursorIndexOfUserLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "userLinks");
      final int _cursorIndexOfTeamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLinks");
      final int _cursorIndexOfEnterpriseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseLinks");
      final int _cursorIndexOfCurrentusersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "currentusersLinks");
      final int _cursorIndexOfContactsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsLinks");
      final int _cursorIndexOfFavoritedLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedLinks");
      final int _cursorIndexOfUnreadLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadLinks");
      final int _cursorIndexOfCollaboratorsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsLinks");
      final int _cursorIndexOfRecordsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsLinks");
      final int _cursorIndexOfRecentLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recentLinks");
      final int _cursorIndexOfPrivateSpaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "privateSpaceLinks");
      final int _cursorIndexOfRecordsuggestionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsuggestionsLinks");
      final int _cursorIndexOfGroupsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsLinks");
      final int _cursorIndexOfNotificationLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLinks");
      final int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncEnabled");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileEnabled");
      final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfFavoritedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedfilesViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfOutgoingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfilesViewPref");
      final int _cursorIndexOfTrashedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesViewPref");
      final int _cursorIndexOfDevicesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "devicesLinks");
      final int _cursorIndexOfInvitedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedTime");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfExpiryDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDateInMillis");
      final int _cursorIndexOfHasMyfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyfolder");
      final int _cursorIndexOfForceAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceAdd");
      final int _cursorIndexOfViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPref");
      final int _cursorIndexOfLabeledFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labeledFilesLinks");
      final int _cursorIndexOfLabelsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labelsLinks");
      final int _cursorIndexOfLicenseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseLinks");
      final int _cursorIndexOfWorkspacesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacesLinks");
      final int _cursorIndexOfIncomingfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesLinks");
      final int _cursorIndexOfIncomingFolderLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingFolderLinks");
      final int _cursorIndexOfOrganizationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationLink");
      // The list is presized with the cursor's row count. With an empty table it stays empty, and
      // the method returns an empty list, not null.
      final List<UserDto> _result = new ArrayList<UserDto>(_cursor.getCount());
      // moveToNext starts from before the first row, so the first call lands on row one, and the
      // loop ends once the last row has been read.
      while(_cursor.moveToNext()) {
        // Each pass builds a new UserDto; no object is reused between rows.
        final UserDto _item;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPreferredView;
        if (_cursor.isNull(_cursorIndexOfPreferredView)) {
          _tmpPreferredView = null;
        } else {
          _tmpPreferredView = _cursor.getString(_cursorIndexOfPreferredView);
        }
        final String _tmpEdition;
        if (_cursor.isNull(_cursorIndexOfEdition)) {
          _tmpEdition = null;
        } else {
          _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
        }
        final String _tmpPersonalExist;
        if (_cursor.isNull(_cursorIndexOfPersonalExist)) {
          _tmpPersonalExist = null;
        } else {
          _tmpPersonalExist = _cursor.getString(_cursorIndexOfPersonalExist);
        }
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpPreferredTeamId;
        if (_cursor.isNull(_cursorIndexOfPreferredTeamId)) {
          _tmpPreferredTeamId = null;
        } else {
          _tmpPreferredTeamId = _cursor.getString(_cursorIndexOfPreferredTeamId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final String _tmpSharedTo;
        if (_cursor.isNull(_cursorIndexOfSharedTo)) {
          _tmpSharedTo = null;
        } else {
          _tmpSharedTo = _cursor.getString(_cursorIndexOfSharedTo);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpEnterpriseZsoid;
        if (_cursor.isNull(_cursorIndexOfEnterpriseZsoid)) {
          _tmpEnterpriseZsoid = null;
        } else {
          _tmpEnterpriseZsoid = _cursor.getString(_cursorIndexOfEnterpriseZsoid);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final Boolean _tmpUnreadMyspace;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUnreadMyspace)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUnreadMyspace);
        }
        if (_tmp == null) {
          _tmpUnreadMyspace = null;
        } else {
          _tmpUnreadMyspace = _tmp != 0;
        }
        final long _tmpUnreadCountMyspace;
        _tmpUnreadCountMyspace = _cursor.getLong(_cursorIndexOfUnreadCountMyspace);
        final Integer _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        }
        final Boolean _tmpNewuiEnable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNewuiEnable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNewuiEnable);
        }
        if (_tmp_1 == null) {
          _tmpNewuiEnable = null;
        } else {
          _tmpNewuiEnable = _tmp_1 != 0;
        }
        final long _tmpLastLoginTimeInMillisecond;
        _tmpLastLoginTimeInMillisecond = _cursor.getLong(_cursorIndexOfLastLoginTimeInMillisecond);
        final String _tmpLastLoginTime;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmpLastLoginTime = null;
        } else {
          _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        }
        final Boolean _tmpReinvite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReinvite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfReinvite);
        }
        if (_tmp_2 == null) {
          _tmpReinvite = null;
        } else {
          _tmpReinvite = _tmp_2 != 0;
        }
        final Boolean _tmpNotify;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNotify)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfNotify);
        }
        if (_tmp_3 == null) {
          _tmpNotify = null;
        } else {
          _tmpNotify = _tmp_3 != 0;
        }
        // Capabilities decoding happens once per row, so CapabilitiesConverters runs once for each
        // stored user.
        final Capabilities _tmpCapability;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCapability)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCapability);
        }
        _tmpCapability = CapabilitiesConverters.INSTANCE.setCapabilitiesObject(_tmp_4);
        // The fourteen links columns are decoded in the order they were bound, userLinks through
        // notificationLinks, with one converter call per column per row.
        final Links _tmpUserLinks;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUserLinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUserLinks);
        }
        _tmpUserLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_5);
        final Links _tmpTeamLinks;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTeamLinks)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTeamLinks);
        }
        _tmpTeamLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_6);
        final Links _tmpEnterpriseLinks;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEnterpriseLinks)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfEnterpriseLinks);
        }
        _tmpEnterpriseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_7);
        final Links _tmpCurrentusersLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCurrentusersLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCurrentusersLinks);
        }
        _tmpCurrentusersLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_8);
        final Links _tmpContactsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfContactsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfContactsLinks);
        }
        _tmpContactsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        final Links _tmpFavoritedLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFavoritedLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFavoritedLinks);
        }
        _tmpFavoritedLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_10);
        final Links _tmpUnreadLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUnreadLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUnreadLinks);
        }
        _tmpUnreadLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        final Links _tmpCollaboratorsLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCollaboratorsLinks);
        }
        _tmpCollaboratorsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_12);
        final Links _tmpRecordsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRecordsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRecordsLinks);
        }
        _tmpRecordsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        final Links _tmpRecentLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRecentLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRecentLinks);
        }
        _tmpRecentLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_14);
        final Links _tmpPrivateSpaceLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPrivateSpaceLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPrivateSpaceLinks);
        }
        _tmpPrivateSpaceLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        final Links _tmpRecordsuggestionsLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRecordsuggestionsLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRecordsuggestionsLinks);
        }
        _tmpRecordsuggestionsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_16);
        final Links _tmpGroupsLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfGroupsLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfGroupsLinks);
        }
        _tmpGroupsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        final Links _tmpNotificationLinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfNotificationLinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfNotificationLinks);
        }
        _tmpNotificationLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_18);
        final Boolean _tmpSyncEnabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSyncEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfSyncEnabled);
        }
        if (_tmp_19 == null) {
          _tmpSyncEnabled = null;
        } else {
          _tmpSyncEnabled = _tmp_19 != 0;
        }
        final Boolean _tmpMobileEnabled;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp_20 == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp_20 != 0;
        }
        final Integer _tmpConnectedDevices;
        if (_cursor.isNull(_cursorIndexOfConnectedDevices)) {
          _tmpConnectedDevices = null;
        } else {
          _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
        }
        // Five view-preference columns are decoded here and viewPref further down, so each row
        // needs six ViewPreferenceConverter calls; a table of 10 users means 60 calls per read.
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        _tmpFilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_21);
        final ViewPreferenceInfo _tmpFavoritedfilesViewPref;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfFavoritedfilesViewPref)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfFavoritedfilesViewPref);
        }
        _tmpFavoritedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_22);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpOutgoingfilesViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfOutgoingfilesViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfOutgoingfilesViewPref);
        }
        _tmpOutgoingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpTrashedfilesViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfTrashedfilesViewPref);
        }
        _tmpTrashedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_25);
        // Counting devicesLinks, each row takes 22 LinksConverters calls: 14 before the flags,
        // this one, and 7 at the end.
        final Links _tmpDevicesLinks;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfDevicesLinks)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfDevicesLinks);
        }
        _tmpDevicesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_26);
        // invitedTime and memberType are both numeric but come back as Long and Integer, matching
        // the getter types used on insert.
        final Long _tmpInvitedTime;
        if (_cursor.isNull(_cursorIndexOfInvitedTime)) {
          _tmpInvitedTime = null;
        } else {
          _tmpInvitedTime = _cursor.getLong(_cursorIndexOfInvitedTime);
        }
        final Integer _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        }
        final Long _tmpExpiryDateInMillis;
        if (_cursor.isNull(_cursorIndexOfExpiryDateInMillis)) {
          _tmpExpiryDateInMillis = null;
        } else {
          _tmpExpiryDateInMillis = _cursor.getLong(_cursorIndexOfExpiryDateInMillis);
        }
        final Boolean _tmpHasMyfolder;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfHasMyfolder)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfHasMyfolder);
        }
        if (_tmp_27 == null) {
          _tmpHasMyfolder = null;
        } else {
          _tmpHasMyfolder = _tmp_27 != 0;
        }
        final Boolean _tmpForceAdd;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfForceAdd)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfForceAdd);
        }
        if (_tmp_28 == null) {
          _tmpForceAdd = null;
        } else {
          _tmpForceAdd = _tmp_28 != 0;
        }
        final ViewPreferenceInfo _tmpViewPref;
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfViewPref)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfViewPref);
        }
        _tmpViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_29);
        final Links _tmpLabeledFilesLinks;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfLabeledFilesLinks)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfLabeledFilesLinks);
        }
        _tmpLabeledFilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_30);
        final Links _tmpLabelsLinks;
        final String _tmp_31;
        if (_cursor.isNull(_cursorIndexOfLabelsLinks)) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _cursor.getString(_cursorIndexOfLabelsLinks);
        }
        _tmpLabelsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_31);
        final Links _tmpLicenseLinks;
        final String _tmp_32;
        if (_cursor.isNull(_cursorIndexOfLicenseLinks)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getString(_cursorIndexOfLicenseLinks);
        }
        _tmpLicenseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_32);
        final Links _tmpWorkspacesLinks;
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfWorkspacesLinks)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfWorkspacesLinks);
        }
        _tmpWorkspacesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_33);
        final Links _tmpIncomingfilesLinks;
        final String _tmp_34;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesLinks)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getString(_cursorIndexOfIncomingfilesLinks);
        }
        _tmpIncomingfilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_34);
        final Links _tmpIncomingFolderLinks;
        final String _tmp_35;
        if (_cursor.isNull(_cursorIndexOfIncomingFolderLinks)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getString(_cursorIndexOfIncomingFolderLinks);
        }
        _tmpIncomingFolderLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_35);
        final Links _tmpOrganizationLink;
        final String _tmp_36;
        if (_cursor.isNull(_cursorIndexOfOrganizationLink)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getString(_cursorIndexOfOrganizationLink);
        }
        _tmpOrganizationLink = LinksConverters.INSTANCE.setLinksObject(_tmp_36);
        // The item is built only after every column of the current row has been decoded. If a
        // converter throws partway through, the exception leaves the method and the finally block
        // still closes the cursor.
        _item = new UserDto(_tmpStatus,_tmpId,_tmpPreferredView,_tmpEdition,_tmpPersonalExist,_tmpZuid,_tmpEmailId,_tmpDisplayName,_tmpPreferredTeamId,_tmpRoleId,_tmpSharedTo,_tmpAvatarUrl,_tmpEnterpriseZsoid,_tmpCategoryId,_tmpUnreadMyspace,_tmpUnreadCountMyspace,_tmpUserType,_tmpNewuiEnable,_tmpLastLoginTimeInMillisecond,_tmpLastLoginTime,_tmpReinvite,_tmpNotify,_tmpCapability,_tmpUserLinks,_tmpTeamLinks,_tmpEnterpriseLinks,_tmpCurrentusersLinks,_tmpContactsLinks,_tmpFavoritedLinks,_tmpUnreadLinks,_tmpCollaboratorsLinks,_tmpRecordsLinks,_tmpRecentLinks,_tmpPrivateSpaceLinks,_tmpRecordsuggestionsLinks,_tmpGroupsLinks,_tmpNotificationLinks,_tmpSyncEnabled,_tmpMobileEnabled,_tmpConnectedDevices,_tmpFilesViewPref,_tmpFavoritedfilesViewPref,_tmpIncomingfilesViewPref,_tmpOutgoingfilesViewPref,_tmpTrashedfilesViewPref,_tmpDevicesLinks,_tmpInvitedTime,_tmpMemberType,_tmpExpiryDateInMillis,_tmpHasMyfolder,_tmpForceAdd,_tmpViewPref,_tmpLabeledFilesLinks,_tmpLabelsLinks,_tmpLicenseLinks,_tmpWorkspacesLinks,_tmpIncomingfilesLinks,_tmpIncomingFolderLinks,_tmpOrganizationLink);
        // Rows are added in cursor order, so list index 0 holds the first row SQLite returned.
        _result.add(_item);
      }
      // The list is new for each call and belongs to the caller, so later writes to the table do
      // not change it.
      return _result;
    } finally {
      // The cursor is closed and the query released once the list is complete, or when an
      // exception escapes the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL and the same row mapping as getUsers, so for the same table contents both
  // return the same rows mapped the same way. Each call builds a new list.
  @Override
  public List<UserDto> getAllAvailableUser() {
    // As in getUsers there is no filter: every stored user is returned, whatever its status or
    // other column values.
    final String _sql = "select * from userInfo";
    // Zero-argument query object from the shared pool, handed back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, so the whole table has been mapped by the time
    // this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // status, the first index resolved, is the column bound at placeholder 1 on insert. The
      // lookups that follow keep the insert column order.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPreferredView = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredView");
      final int _cursorIndexOfEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "edition");
      final int _cursorIndexOfPersonalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonalExist");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPreferredTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredTeamId");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfSharedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTo");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfEnterpriseZsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseZsoid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfUnreadMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnreadMyspace");
      final int _cursorIndexOfUnreadCountMyspace = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCountMyspace");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfNewuiEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewuiEnable");
      final int _cursorIndexOfLastLoginTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTimeInMillisecond");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfReinvite = CursorUtil.getColumnIndexOrThrow(_cursor, "reinvite");
      final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
      final int _cursorIndexOfCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "capability");
      final int _cursorIndexOfUserLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "userLinks");
      final int _cursorIndexOfTeamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLinks");
      final int _cursorIndexOfEnterpriseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseLinks");
      final int _cursorIndexOfCurrentusersLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "currentusersLinks");
      final int _cursorIndexOfContactsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsLinks");
      final int _cursorIndexOfFavoritedLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedLinks");
      final int _cursorIndexOfUnreadLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadLinks");
      final int _cursorIndexOfCollaboratorsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsLinks");
      final int _cursorIndexOfRecordsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsLinks");
      final int _cursorIndexOfRecentLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recentLinks");
      final int _cursorIndexOfPrivateSpaceLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "privateSpaceLinks");
      final int _cursorIndexOfRecordsuggestionsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsuggestionsLinks");
      final int _cursorIndexOfGroupsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsLinks");
      final int _cursorIndexOfNotificationLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLinks");
      final int _cursorIndexOfSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncEnabled");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileEnabled");
      final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
      final int _cursorIndexOfFilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "filesViewPref");
      final int _cursorIndexOfFavoritedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedfilesViewPref");
      final int _cursorIndexOfIncomingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesViewPref");
      final int _cursorIndexOfOutgoingfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingfilesViewPref");
      final int _cursorIndexOfTrashedfilesViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "trashedfilesViewPref");
      final int _cursorIndexOfDevicesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "devicesLinks");
      final int _cursorIndexOfInvitedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedTime");
      final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
      final int _cursorIndexOfExpiryDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDateInMillis");
      final int _cursorIndexOfHasMyfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyfolder");
      final int _cursorIndexOfForceAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceAdd");
      final int _cursorIndexOfViewPref = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPref");
      final int _cursorIndexOfLabeledFilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labeledFilesLinks");
      final int _cursorIndexOfLabelsLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "labelsLinks");
      final int _cursorIndexOfLicenseLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseLinks");
      final int _cursorIndexOfWorkspacesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "workspacesLinks");
      final int _cursorIndexOfIncomingfilesLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingfilesLinks");
      final int _cursorIndexOfIncomingFolderLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingFolderLinks");
      final int _cursorIndexOfOrganizationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationLink");
      // A presized list: a table with 3 users gives a getCount() of 3 and three passes through the
      // loop.
      final List<UserDto> _result = new ArrayList<UserDto>(_cursor.getCount());
      // Each pass decodes one row completely before the cursor moves on.
      while(_cursor.moveToNext()) {
        final UserDto _item;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPreferredView;
        if (_cursor.isNull(_cursorIndexOfPreferredView)) {
          _tmpPreferredView = null;
        } else {
          _tmpPreferredView = _cursor.getString(_cursorIndexOfPreferredView);
        }
        final String _tmpEdition;
        if (_cursor.isNull(_cursorIndexOfEdition)) {
          _tmpEdition = null;
        } else {
          _tmpEdition = _cursor.getString(_cursorIndexOfEdition);
        }
        // isPersonalExist is read as plain text, unlike the six is-prefixed columns that are
        // decoded into Booleans.
        final String _tmpPersonalExist;
        if (_cursor.isNull(_cursorIndexOfPersonalExist)) {
          _tmpPersonalExist = null;
        } else {
          _tmpPersonalExist = _cursor.getString(_cursorIndexOfPersonalExist);
        }
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpPreferredTeamId;
        if (_cursor.isNull(_cursorIndexOfPreferredTeamId)) {
          _tmpPreferredTeamId = null;
        } else {
          _tmpPreferredTeamId = _cursor.getString(_cursorIndexOfPreferredTeamId);
        }
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        }
        final String _tmpSharedTo;
        if (_cursor.isNull(_cursorIndexOfSharedTo)) {
          _tmpSharedTo = null;
        } else {
          _tmpSharedTo = _cursor.getString(_cursorIndexOfSharedTo);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpEnterpriseZsoid;
        if (_cursor.isNull(_cursorIndexOfEnterpriseZsoid)) {
          _tmpEnterpriseZsoid = null;
        } else {
          _tmpEnterpriseZsoid = _cursor.getString(_cursorIndexOfEnterpriseZsoid);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        // The flag pair for isUnreadMyspace: the inner Integer is null only for a NULL column, and
        // the Boolean is derived from it with != 0.
        final Boolean _tmpUnreadMyspace;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUnreadMyspace)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUnreadMyspace);
        }
        if (_tmp == null) {
          _tmpUnreadMyspace = null;
        } else {
          _tmpUnreadMyspace = _tmp != 0;
        }
        // A primitive long read. Unlike the Boolean and boxed numeric columns, it has no null
        // branch.
        final long _tmpUnreadCountMyspace;
        _tmpUnreadCountMyspace = _cursor.getLong(_cursorIndexOfUnreadCountMyspace);
        final Integer _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        }
        final Boolean _tmpNewuiEnable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNewuiEnable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNewuiEnable);
        }
        if (_tmp_1 == null) {
          _tmpNewuiEnable = null;
        } else {
          _tmpNewuiEnable = _tmp_1 != 0;
        }
        final long _tmpLastLoginTimeInMillisecond;
        _tmpLastLoginTimeInMillisecond = _cursor.getLong(_cursorIndexOfLastLoginTimeInMillisecond);
        final String _tmpLastLoginTime;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmpLastLoginTime = null;
        } else {
          _tmpLastLoginTime = _cursor.getString(_cursorIndexOfLastLoginTime);
        }
        final Boolean _tmpReinvite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReinvite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfReinvite);
        }
        if (_tmp_2 == null) {
          _tmpReinvite = null;
        } else {
          _tmpReinvite = _tmp_2 != 0;
        }
        final Boolean _tmpNotify;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNotify)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfNotify);
        }
        if (_tmp_3 == null) {
          _tmpNotify = null;
        } else {
          _tmpNotify = _tmp_3 != 0;
        }
        // Capabilities is rebuilt by the same converter call the single-row queries use, so all
        // four read methods decode this column the same way.
        final Capabilities _tmpCapability;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCapability)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCapability);
        }
        _tmpCapability = CapabilitiesConverters.INSTANCE.setCapabilitiesObject(_tmp_4);
        final Links _tmpUserLinks;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUserLinks)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfUserLinks);
        }
        _tmpUserLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_5);
        final Links _tmpTeamLinks;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTeamLinks)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTeamLinks);
        }
        _tmpTeamLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_6);
        final Links _tmpEnterpriseLinks;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEnterpriseLinks)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfEnterpriseLinks);
        }
        _tmpEnterpriseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_7);
        final Links _tmpCurrentusersLinks;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCurrentusersLinks)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCurrentusersLinks);
        }
        _tmpCurrentusersLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_8);
        final Links _tmpContactsLinks;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfContactsLinks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfContactsLinks);
        }
        _tmpContactsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_9);
        final Links _tmpFavoritedLinks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFavoritedLinks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFavoritedLinks);
        }
        _tmpFavoritedLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_10);
        final Links _tmpUnreadLinks;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUnreadLinks)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUnreadLinks);
        }
        _tmpUnreadLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_11);
        final Links _tmpCollaboratorsLinks;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsLinks)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCollaboratorsLinks);
        }
        _tmpCollaboratorsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_12);
        final Links _tmpRecordsLinks;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRecordsLinks)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfRecordsLinks);
        }
        _tmpRecordsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_13);
        final Links _tmpRecentLinks;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRecentLinks)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfRecentLinks);
        }
        _tmpRecentLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_14);
        final Links _tmpPrivateSpaceLinks;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfPrivateSpaceLinks)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfPrivateSpaceLinks);
        }
        _tmpPrivateSpaceLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_15);
        final Links _tmpRecordsuggestionsLinks;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRecordsuggestionsLinks)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRecordsuggestionsLinks);
        }
        _tmpRecordsuggestionsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_16);
        final Links _tmpGroupsLinks;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfGroupsLinks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfGroupsLinks);
        }
        _tmpGroupsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_17);
        final Links _tmpNotificationLinks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfNotificationLinks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfNotificationLinks);
        }
        _tmpNotificationLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_18);
        final Boolean _tmpSyncEnabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSyncEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfSyncEnabled);
        }
        if (_tmp_19 == null) {
          _tmpSyncEnabled = null;
        } else {
          _tmpSyncEnabled = _tmp_19 != 0;
        }
        final Boolean _tmpMobileEnabled;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp_20 == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp_20 != 0;
        }
        // connectedDevices, memberType, roleId and userType are the boxed Integer columns, each
        // read with getInt after an isNull check.
        final Integer _tmpConnectedDevices;
        if (_cursor.isNull(_cursorIndexOfConnectedDevices)) {
          _tmpConnectedDevices = null;
        } else {
          _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
        }
        final ViewPreferenceInfo _tmpFilesViewPref;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfFilesViewPref)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfFilesViewPref);
        }
        _tmpFilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_21);
        final ViewPreferenceInfo _tmpFavoritedfilesViewPref;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfFavoritedfilesViewPref)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfFavoritedfilesViewPref);
        }
        _tmpFavoritedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_22);
        final ViewPreferenceInfo _tmpIncomingfilesViewPref;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesViewPref)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfIncomingfilesViewPref);
        }
        _tmpIncomingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_23);
        final ViewPreferenceInfo _tmpOutgoingfilesViewPref;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfOutgoingfilesViewPref)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfOutgoingfilesViewPref);
        }
        _tmpOutgoingfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_24);
        final ViewPreferenceInfo _tmpTrashedfilesViewPref;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfTrashedfilesViewPref)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfTrashedfilesViewPref);
        }
        _tmpTrashedfilesViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_25);
        final Links _tmpDevicesLinks;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfDevicesLinks)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfDevicesLinks);
        }
        _tmpDevicesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_26);
        // invitedTime comes from the column written at placeholder 47, and expiryDateInMillis from
        // 49.
        final Long _tmpInvitedTime;
        if (_cursor.isNull(_cursorIndexOfInvitedTime)) {
          _tmpInvitedTime = null;
        } else {
          _tmpInvitedTime = _cursor.getLong(_cursorIndexOfInvitedTime);
        }
        final Integer _tmpMemberType;
        if (_cursor.isNull(_cursorIndexOfMemberType)) {
          _tmpMemberType = null;
        } else {
          _tmpMemberType = _cursor.getInt(_cursorIndexOfMemberType);
        }
        final Long _tmpExpiryDateInMillis;
        if (_cursor.isNull(_cursorIndexOfExpiryDateInMillis)) {
          _tmpExpiryDateInMillis = null;
        } else {
          _tmpExpiryDateInMillis = _cursor.getLong(_cursorIndexOfExpiryDateInMillis);
        }
        final Boolean _tmpHasMyfolder;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfHasMyfolder)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfHasMyfolder);
        }
        if (_tmp_27 == null) {
          _tmpHasMyfolder = null;
        } else {
          _tmpHasMyfolder = _tmp_27 != 0;
        }
        final Boolean _tmpForceAdd;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfForceAdd)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfForceAdd);
        }
        if (_tmp_28 == null) {
          _tmpForceAdd = null;
        } else {
          _tmpForceAdd = _tmp_28 != 0;
        }
        // viewPref is decoded with the same converter as the five earlier view-preference columns,
        // even though it is stored apart from them at position 52.
        final ViewPreferenceInfo _tmpViewPref;
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfViewPref)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfViewPref);
        }
        _tmpViewPref = ViewPreferenceConverter.INSTANCE.setViewPreferenceInfoObject(_tmp_29);
        final Links _tmpLabeledFilesLinks;
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfLabeledFilesLinks)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfLabeledFilesLinks);
        }
        _tmpLabeledFilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_30);
        final Links _tmpLabelsLinks;
        final String _tmp_31;
        if (_cursor.isNull(_cursorIndexOfLabelsLinks)) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _cursor.getString(_cursorIndexOfLabelsLinks);
        }
        _tmpLabelsLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_31);
        final Links _tmpLicenseLinks;
        final String _tmp_32;
        if (_cursor.isNull(_cursorIndexOfLicenseLinks)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getString(_cursorIndexOfLicenseLinks);
        }
        _tmpLicenseLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_32);
        final Links _tmpWorkspacesLinks;
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfWorkspacesLinks)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfWorkspacesLinks);
        }
        _tmpWorkspacesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_33);
        final Links _tmpIncomingfilesLinks;
        final String _tmp_34;
        if (_cursor.isNull(_cursorIndexOfIncomingfilesLinks)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getString(_cursorIndexOfIncomingfilesLinks);
        }
        _tmpIncomingfilesLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_34);
        final Links _tmpIncomingFolderLinks;
        final String _tmp_35;
        if (_cursor.isNull(_cursorIndexOfIncomingFolderLinks)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getString(_cursorIndexOfIncomingFolderLinks);
        }
        _tmpIncomingFolderLinks = LinksConverters.INSTANCE.setLinksObject(_tmp_35);
        // organizationLink is the last column decoded, matching its place as placeholder 59 on
        // insert.
        final Links _tmpOrganizationLink;
        final String _tmp_36;
        if (_cursor.isNull(_cursorIndexOfOrganizationLink)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getString(_cursorIndexOfOrganizationLink);
        }
        _tmpOrganizationLink = LinksConverters.INSTANCE.setLinksObject(_tmp_36);
        // Arguments run from status to organizationLink. Adding a column means adding a
        // constructor argument at the same position in all four read methods and a bind at the
        // same position on insert.
        _item = new UserDto(_tmpStatus,_tmpId,_tmpPreferredView,_tmpEdition,_tmpPersonalExist,_tmpZuid,_tmpEmailId,_tmpDisplayName,_tmpPreferredTeamId,_tmpRoleId,_tmpSharedTo,_tmpAvatarUrl,_tmpEnterpriseZsoid,_tmpCategoryId,_tmpUnreadMyspace,_tmpUnreadCountMyspace,_tmpUserType,_tmpNewuiEnable,_tmpLastLoginTimeInMillisecond,_tmpLastLoginTime,_tmpReinvite,_tmpNotify,_tmpCapability,_tmpUserLinks,_tmpTeamLinks,_tmpEnterpriseLinks,_tmpCurrentusersLinks,_tmpContactsLinks,_tmpFavoritedLinks,_tmpUnreadLinks,_tmpCollaboratorsLinks,_tmpRecordsLinks,_tmpRecentLinks,_tmpPrivateSpaceLinks,_tmpRecordsuggestionsLinks,_tmpGroupsLinks,_tmpNotificationLinks,_tmpSyncEnabled,_tmpMobileEnabled,_tmpConnectedDevices,_tmpFilesViewPref,_tmpFavoritedfilesViewPref,_tmpIncomingfilesViewPref,_tmpOutgoingfilesViewPref,_tmpTrashedfilesViewPref,_tmpDevicesLinks,_tmpInvitedTime,_tmpMemberType,_tmpExpiryDateInMillis,_tmpHasMyfolder,_tmpForceAdd,_tmpViewPref,_tmpLabeledFilesLinks,_tmpLabelsLinks,_tmpLicenseLinks,_tmpWorkspacesLinks,_tmpIncomingfilesLinks,_tmpIncomingFolderLinks,_tmpOrganizationLink);
        // The finished item is added to the presized list; the list grows past its starting size
        // only if the cursor yields more rows than getCount reported.
        _result.add(_item);
      }
      // Returns the filled list, which is empty when the table has no rows.
      return _result;
    } finally {
      // The finally block closes the cursor and returns the zero-argument query object to the
      // pool, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
