/*
 * Maps OfflineInfo objects to rows of the offline_file SQLite table and back, through the
 * RoomDatabase held in __db. Writes go through three entity adapters and ten reusable fixed SQL
 * statements built in the constructor. Each write binds its arguments, runs one statement inside a
 * transaction, and commits only if that statement returns without throwing. Reads bind their
 * arguments on the calling thread, run through CoroutinesRoom with a cancellation signal, and turn
 * the cursor into a count, a boolean, one OfflineInfo or a list. The nested StorageInfo is stored
 * as six flat offline_file_ columns, so bind and read code must keep those positions and names in
 * step.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.StorageInfo;
import com.zoho.workdrive.webservice.data.model.OfflineInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Every method that takes a Continuation returns Object because it calls the suspending
 * CoroutinesRoom.execute from Java, which returns either the finished result or a suspension
 * marker. Kotlin callers see these methods as suspend functions returning the declared type.
 */
public final class OfflineDaoImpl implements OfflineDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. It
   * also provides the beginTransaction, setTransactionSuccessful and endTransaction calls that
   * wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole OfflineInfo with INSERT OR REPLACE. insertOffline and insertOfflineList both
   * use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOfflineInfo;

  /**
   * Deletes the row that matches the entity's resource_id. All other fields of the passed object
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOfflineInfo;

  /**
   * Rewrites all twenty columns of the row whose resource_id equals the entity's resource_id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOfflineInfo;

  /**
   * Sets offline_status for one resource_id. Each SharedSQLiteStatement field wraps one fixed SQL
   * string and hands out a compiled statement through acquire. The calling method must return that
   * statement with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineStatus;

  /**
   * Sets offline_status and download_path of one resource_id in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineStatusAndPath;

  /**
   * Changes status only for rows under a root_parent_id whose status is currently 7.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineRootRunningStatus;

  /**
   * Changes status for every row under a root_parent_id, whatever its current status.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineFileStatus;

  /**
   * Deletes rows by root_parent_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOffline;

  /**
   * Deletes rows by resource_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithResId;

  /**
   * Deletes rows by library_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithWorkspaceId;

  /**
   * Deletes every row in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearOfflineFiles;

  /**
   * Changes status under a root_parent_id, except for rows already at a given status.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingFileStatus;

  /**
   * Rewrites only the six embedded storage columns of one resource_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOffline;

  /**
   * Only stores the database and creates the adapter and statement holders. Each holder's
   * createQuery supplies its SQL when that holder compiles its statement.
   */
  public OfflineDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineInfo = new EntityInsertionAdapter<OfflineInfo>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique or
        // primary key makes SQLite remove the old row and insert this one. The insert does not
        // fail.
        return "INSERT OR REPLACE INTO `offline_file` (`resource_id`,`organisation_id`,`library_id`,`parent_id`,`offline_status`,`is_offline_parent_folder`,`download_path`,`download_percentage`,`offline_time`,`root_parent_id`,`folder_download_status`,`child_downloaded_count`,`child_download_failed_count`,`is_folder`,`offline_file_size`,`offline_file_storageUsed`,`offline_file_filesCount`,`offline_file_foldersCount`,`offline_file_sizeInBytes`,`offline_file_storageUsedInBytes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OfflineInfo entity) {
        // Each nullable getter is checked first because bindString does not accept null and a null
        // Integer would fail when unboxed for bindLong. A null field is written as SQL NULL
        // instead.
        if (entity.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResourceId());
        }
        if (entity.getOrganisationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrganisationId());
        }
        if (entity.getLibraryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLibraryId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentId());
        }
        if (entity.getOfflineStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOfflineStatus());
        }
        // The nullable Boolean is stored as a three-way value: null stays NULL, true becomes 1 and
        // false becomes 0. The readers reverse this with _tmp != 0.
        final Integer _tmp;
        if (entity.isOfflineParentFolder() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isOfflineParentFolder() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getDownloadPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDownloadPath());
        }
        if (entity.getDownloadPercentage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDownloadPercentage());
        }
        if (entity.getOfflineTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOfflineTime());
        }
        if (entity.getRootParentID() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRootParentID());
        }
        if (entity.getFolderDownloadStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFolderDownloadStatus());
        }
        // These three fields are primitives on OfflineInfo, so they are always bound and never
        // written as NULL here. isFolder true is stored as 1 and false as 0.
        statement.bindLong(12, entity.getChildDownloadedCount());
        statement.bindLong(13, entity.getChildDownloadFailedCount());
        statement.bindLong(14, entity.isFolder() ? 1 : 0);
        // StorageInfo is embedded: its six values sit in this same row rather than in a separate
        // table. They use positions 15 to 20 in both the insert and the update adapter.
        final StorageInfo _tmpStorageInfo = entity.getStorageInfo();
        if (_tmpStorageInfo != null) {
          if (_tmpStorageInfo.getSize() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpStorageInfo.getSize());
          }
          if (_tmpStorageInfo.getStorageUsed() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpStorageInfo.getStorageUsed());
          }
          // The four numeric parts are primitives, so a present StorageInfo always writes non-null
          // values here. Even StorageInfo(null, null, 0, 0, 0, 0) is stored with zeros and
          // therefore reads back as a non-null StorageInfo.
          statement.bindLong(17, _tmpStorageInfo.getFilesCount());
          statement.bindLong(18, _tmpStorageInfo.getFoldersCount());
          statement.bindLong(19, _tmpStorageInfo.getSizeInBytes());
          statement.bindLong(20, _tmpStorageInfo.getStorageUsedInBytes());
        } else {
          // A missing StorageInfo writes all six columns as NULL. The readers treat exactly this
          // all-NULL state as "no StorageInfo" and turn it back into null.
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
      }
    };
    this.__deletionAdapterOfOfflineInfo = new EntityDeletionOrUpdateAdapter<OfflineInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on resource_id only. A null id binds NULL, and since "= NULL" is never true in
        // SQL, nothing is deleted.
        return "DELETE FROM `offline_file` WHERE `resource_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OfflineInfo entity) {
        if (entity.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResourceId());
        }
      }
    };
    this.__updateAdapterOfOfflineInfo = new EntityDeletionOrUpdateAdapter<OfflineInfo>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure makes SQLite undo this statement's changes
        // and raise an error. The transaction in updateOffline then ends without being marked
        // successful and is rolled back.
        return "UPDATE OR ABORT `offline_file` SET `resource_id` = ?,`organisation_id` = ?,`library_id` = ?,`parent_id` = ?,`offline_status` = ?,`is_offline_parent_folder` = ?,`download_path` = ?,`download_percentage` = ?,`offline_time` = ?,`root_parent_id` = ?,`folder_download_status` = ?,`child_downloaded_count` = ?,`child_download_failed_count` = ?,`is_folder` = ?,`offline_file_size` = ?,`offline_file_storageUsed` = ?,`offline_file_filesCount` = ?,`offline_file_foldersCount` = ?,`offline_file_sizeInBytes` = ?,`offline_file_storageUsedInBytes` = ? WHERE `resource_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OfflineInfo entity) {
        if (entity.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResourceId());
        }
        if (entity.getOrganisationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrganisationId());
        }
        if (entity.getLibraryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLibraryId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentId());
        }
        if (entity.getOfflineStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOfflineStatus());
        }
        final Integer _tmp;
        if (entity.isOfflineParentFolder() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isOfflineParentFolder() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getDownloadPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDownloadPath());
        }
        if (entity.getDownloadPercentage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDownloadPercentage());
        }
        if (entity.getOfflineTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOfflineTime());
        }
        if (entity.getRootParentID() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRootParentID());
        }
        if (entity.getFolderDownloadStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFolderDownloadStatus());
        }
        statement.bindLong(12, entity.getChildDownloadedCount());
        statement.bindLong(13, entity.getChildDownloadFailedCount());
        statement.bindLong(14, entity.isFolder() ? 1 : 0);
        final StorageInfo _tmpStorageInfo = entity.getStorageInfo();
        if (_tmpStorageInfo != null) {
          if (_tmpStorageInfo.getSize() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpStorageInfo.getSize());
          }
          if (_tmpStorageInfo.getStorageUsed() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpStorageInfo.getStorageUsed());
          }
          statement.bindLong(17, _tmpStorageInfo.getFilesCount());
          statement.bindLong(18, _tmpStorageInfo.getFoldersCount());
          statement.bindLong(19, _tmpStorageInfo.getSizeInBytes());
          statement.bindLong(20, _tmpStorageInfo.getStorageUsedInBytes());
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        // resource_id is bound a second time for the WHERE clause, so the row is found by the
        // entity's own id and that id is written back unchanged. An entity with no matching row
        // changes nothing.
        if (entity.getResourceId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getResourceId());
        }
      }
    };
    this.__preparedStmtOfUpdateOfflineStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the status and placeholder 2 the resource id; updateOfflineStatus binds
        // them in that order.
        final String _query = "UPDATE offline_file SET offline_status = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineStatusAndPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The order is status, then download_path, then resource_id. updateOffline(String, int,
        // String) binds 1, 2 and 3 to match.
        final String _query = "UPDATE offline_file SET offline_status = ?, download_path =? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineRootRunningStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The 7 is fixed in the SQL, not a parameter. Only rows that share the given
        // root_parent_id and currently hold status 7 are changed.
        final String _query = "UPDATE offline_file SET offline_status = ? WHERE root_parent_id = ? AND offline_status = 7";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineFileStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the statement above, this changes every row under the root_parent_id, whatever
        // its current status.
        final String _query = "UPDATE offline_file SET offline_status = ? WHERE root_parent_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOffline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by root_parent_id, so one call removes every row that names the given id as its
        // root.
        final String _query = "DELETE FROM offline_file WHERE root_parent_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithResId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single-id delete. deleteWithResIds builds its own variable-length version instead of
        // using this shared statement.
        final String _query = "DELETE from offline_file WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithWorkspaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The IN list holds one placeholder, so this behaves like library_id = ? with the single
        // bound value.
        final String _query = "DELETE from offline_file WHERE library_id in (?)";
        return _query;
      }
    };
    this.__preparedStmtOfClearOfflineFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM offline_file";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePendingFileStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose status already equals the third argument are skipped. Rows with NULL
        // offline_status are skipped too, because NULL != ? is not true in SQL.
        final String _query = "UPDATE offline_file SET offline_status = ? WHERE root_parent_id = ? AND offline_status != ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the six embedded StorageInfo columns change; placeholder 7 is the resource id.
        // Other columns, offline_status included, keep their values.
        final String _query = "UPDATE offline_file SET offline_file_size =?, offline_file_storageUsed =?, offline_file_filesCount =?, offline_file_foldersCount =?, offline_file_sizeInBytes =?, offline_file_storageUsedInBytes =? WHERE resource_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOffline(final OfflineInfo info, final Continuation<? super Unit> $completion) {
    // Passing true runs the Callable on Room's transaction path. The insert is also wrapped in an
    // explicit transaction here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineInfo.insert(info);
          // This line is reached only if the insert returned normally. That is what lets the
          // transaction commit.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits when the transaction was marked successful and rolls back
          // otherwise. It sits in finally so both paths close the transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOfflineList(final List<OfflineInfo> infoList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineInfo.insert(infoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final OfflineInfo info, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOfflineInfo.handle(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOffline(final OfflineInfo info, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOfflineInfo.handle(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOfflineStatus(final String resourceId, final int status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the holder's cached compiled statement when it is free, or a new one if
        // another call is using it. The release in finally hands it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineStatus.acquire();
        // Arguments are bound before the transaction begins. Only executeUpdateDelete runs inside
        // it.
        _stmt.bindLong(1, status);
        if (resourceId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, resourceId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, which is dropped. An unknown
          // resourceId therefore completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction in the same finally block, so the shared statement
          // is returned even when execution throws.
          __preparedStmtOfUpdateOfflineStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOffline(final String resourceId, final int status,
      final String downloadPath, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineStatusAndPath.acquire();
        _stmt.bindLong(1, status);
        if (downloadPath == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, downloadPath);
        }
        if (resourceId == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, resourceId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOfflineStatusAndPath.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOfflineRootRunningStatus(final String resourceId, final int status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineRootRunningStatus.acquire();
        _stmt.bindLong(1, status);
        if (resourceId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, resourceId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOfflineRootRunningStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOfflineFileStatus(final String resourceId, final int status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineFileStatus.acquire();
        _stmt.bindLong(1, status);
        if (resourceId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, resourceId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOfflineFileStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOffline(final String resourceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOffline.acquire();
        if (resourceId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, resourceId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWithResId(final String resourceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithResId.acquire();
        if (resourceId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, resourceId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWithResId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWithResIds(final List<String> resourceIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One placeholder per id in the IN clause
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE from offline_file WHERE resource_id in (");
        StringUtil.appendPlaceholders(_stringBuilder, resourceIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled directly instead of coming from a shared holder. It is
        // therefore closed after use rather than released.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : resourceIds) {
          // A null id binds NULL, which matches no row, so null entries in the list delete
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          // The index starts at 1 and advances once per item, so binding positions follow the list
          // order exactly.
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Closing frees the one-off statement. closeStatement drops any IOException, so it
          // cannot replace an exception thrown by the update.
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWithWorkspaceId(final String libraryId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithWorkspaceId.acquire();
        if (libraryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, libraryId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWithWorkspaceId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void clearOfflineFiles() {
    // Throws if this blocking call is made from the context of a suspending Room transaction that
    // the current thread does not hold, because it could not join that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOfflineFiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOfflineFiles.release(_stmt);
    }
  }

  @Override
  public Object updatePendingFileStatus(final String resourceId, final int status,
      final int skippedStatus, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingFileStatus.acquire();
        _stmt.bindLong(1, status);
        if (resourceId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, resourceId);
        }
        // Placeholder 3 is the status to leave alone and must match the third ? in the SQL.
        _stmt.bindLong(3, skippedStatus);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePendingFileStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOffline(final String resourceId, final String size,
      final String storageUsed, final int filesCount, final int foldersCount,
      final long sizeInBytes, final long storageUsedInBytes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOffline.acquire();
        if (size == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, size);
        }
        if (storageUsed == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, storageUsed);
        }
        // The int counts are widened to long for bindLong. The two byte totals are already long.
        _stmt.bindLong(3, filesCount);
        _stmt.bindLong(4, foldersCount);
        _stmt.bindLong(5, sizeInBytes);
        _stmt.bindLong(6, storageUsedInBytes);
        if (resourceId == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, resourceId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getParentCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(resource_id) FROM offline_file where is_offline_parent_folder = 1";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool sized for the given argument
    // count, here zero. The release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to both execute and query, so cancelling the calling coroutine can stop
    // the running SQL.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the Callable on Room's ordinary query path, not inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT always yields exactly one row. The 0 fallback covers only a cursor that returns
          // no row.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOfflineCount(final int status, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(resource_id) FROM offline_file where offline_status = ?";
    // The status is bound on the caller's thread before the coroutine starts. The already-bound
    // query is then captured by the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOfflineCountFromParentID(final String parentId, final int status,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(resource_id) FROM offline_file WHERE parent_id = ? AND offline_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object isOffline(final String resourceId, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM offline_file WHERE resource_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object isOfflineParentFolder(final String rootParentId,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM offline_file WHERE root_parent_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rootParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootParentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOfflineFile(final String resourceId,
      final Continuation<? super OfflineInfo> $completion) {
    final String _sql = "SELECT * FROM offline_file where resource_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineInfo>() {
      @Override
      public OfflineInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, so they stay correct if the table's
          // columns are reordered. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
          final int _cursorIndexOfLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_status");
          final int _cursorIndexOfIsOfflineParentFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline_parent_folder");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_path");
          final int _cursorIndexOfDownloadPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "download_percentage");
          final int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_time");
          final int _cursorIndexOfRootParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "root_parent_id");
          final int _cursorIndexOfFolderDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_download_status");
          final int _cursorIndexOfChildDownloadedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "child_downloaded_count");
          final int _cursorIndexOfChildDownloadFailedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "child_download_failed_count");
          final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_size");
          final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_storageUsed");
          final int _cursorIndexOfFilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_filesCount");
          final int _cursorIndexOfFoldersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_foldersCount");
          final int _cursorIndexOfSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_sizeInBytes");
          final int _cursorIndexOfStorageUsedInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_storageUsedInBytes");
          final OfflineInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpOrganisationId;
            if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
              _tmpOrganisationId = null;
            } else {
              _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            }
            final String _tmpLibraryId;
            if (_cursor.isNull(_cursorIndexOfLibraryId)) {
              _tmpLibraryId = null;
            } else {
              _tmpLibraryId = _cursor.getString(_cursorIndexOfLibraryId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final Integer _tmpOfflineStatus;
            if (_cursor.isNull(_cursorIndexOfOfflineStatus)) {
              _tmpOfflineStatus = null;
            } else {
              _tmpOfflineStatus = _cursor.getInt(_cursorIndexOfOfflineStatus);
            }
            final Boolean _tmpIsOfflineParentFolder;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfflineParentFolder)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfflineParentFolder);
            }
            // Reverses the 1/0/NULL encoding: NULL gives null and any non-zero integer gives true.
            _tmpIsOfflineParentFolder = _tmp == null ? null : _tmp != 0;
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            final Integer _tmpDownloadPercentage;
            if (_cursor.isNull(_cursorIndexOfDownloadPercentage)) {
              _tmpDownloadPercentage = null;
            } else {
              _tmpDownloadPercentage = _cursor.getInt(_cursorIndexOfDownloadPercentage);
            }
            final Long _tmpOfflineTime;
            if (_cursor.isNull(_cursorIndexOfOfflineTime)) {
              _tmpOfflineTime = null;
            } else {
              _tmpOfflineTime = _cursor.getLong(_cursorIndexOfOfflineTime);
            }
            final String _tmpRootParentID;
            if (_cursor.isNull(_cursorIndexOfRootParentID)) {
              _tmpRootParentID = null;
            } else {
              _tmpRootParentID = _cursor.getString(_cursorIndexOfRootParentID);
            }
            final String _tmpFolderDownloadStatus;
            if (_cursor.isNull(_cursorIndexOfFolderDownloadStatus)) {
              _tmpFolderDownloadStatus = null;
            } else {
              _tmpFolderDownloadStatus = _cursor.getString(_cursorIndexOfFolderDownloadStatus);
            }
            // No isNull check here because the matching Java fields are primitives.
            final int _tmpChildDownloadedCount;
            _tmpChildDownloadedCount = _cursor.getInt(_cursorIndexOfChildDownloadedCount);
            final int _tmpChildDownloadFailedCount;
            _tmpChildDownloadFailedCount = _cursor.getInt(_cursorIndexOfChildDownloadFailedCount);
            final boolean _tmpIsFolder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFolder);
            _tmpIsFolder = _tmp_1 != 0;
            final StorageInfo _tmpStorageInfo;
            // A StorageInfo is built only when at least one of its six columns is non-null. All
            // six NULL, as written for a null StorageInfo, gives null.
            if (!(_cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfStorageUsed) && _cursor.isNull(_cursorIndexOfFilesCount) && _cursor.isNull(_cursorIndexOfFoldersCount) && _cursor.isNull(_cursorIndexOfSizeInBytes) && _cursor.isNull(_cursorIndexOfStorageUsedInBytes))) {
              final String _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                _tmpSize = _cursor.getString(_cursorIndexOfSize);
              }
              final String _tmpStorageUsed;
              if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
                _tmpStorageUsed = null;
              } else {
                _tmpStorageUsed = _cursor.getString(_cursorIndexOfStorageUsed);
              }
              final int _tmpFilesCount;
              _tmpFilesCount = _cursor.getInt(_cursorIndexOfFilesCount);
              final int _tmpFoldersCount;
              _tmpFoldersCount = _cursor.getInt(_cursorIndexOfFoldersCount);
              final long _tmpSizeInBytes;
              _tmpSizeInBytes = _cursor.getLong(_cursorIndexOfSizeInBytes);
              final long _tmpStorageUsedInBytes;
              _tmpStorageUsedInBytes = _cursor.getLong(_cursorIndexOfStorageUsedInBytes);
              _tmpStorageInfo = new StorageInfo(_tmpSize,_tmpStorageUsed,_tmpFilesCount,_tmpFoldersCount,_tmpSizeInBytes,_tmpStorageUsedInBytes);
            } else {
              _tmpStorageInfo = null;
            }
            // The constructor takes StorageInfo before the two child counts and isFolder, which
            // differs from the column order. Arguments here are matched by position, not by column
            // name.
            _result = new OfflineInfo(_tmpResourceId,_tmpOrganisationId,_tmpLibraryId,_tmpParentId,_tmpOfflineStatus,_tmpIsOfflineParentFolder,_tmpDownloadPath,_tmpDownloadPercentage,_tmpOfflineTime,_tmpRootParentID,_tmpFolderDownloadStatus,_tmpStorageInfo,_tmpChildDownloadedCount,_tmpChildDownloadFailedCount,_tmpIsFolder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOfflineFileResourceIds(final String organisationId,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT resource_id FROM offline_file WHERE organisation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organisationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organisationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // getCount presizes the list to the number of rows.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // skips the body entirely on an empty cursor.
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOfflineFileParentFiles(final String organisationId,
      final Continuation<? super List<OfflineInfo>> $completion) {
    final String _sql = "SELECT * FROM offline_file WHERE organisation_id = ? AND is_offline_parent_folder = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organisationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organisationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineInfo>>() {
      @Override
      public List<OfflineInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Resolved once before the loop, so every row reuses the same indices.
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
          final int _cursorIndexOfLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "library_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_status");
          final int _cursorIndexOfIsOfflineParentFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline_parent_folder");
          final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_path");
          final int _cursorIndexOfDownloadPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "download_percentage");
          final int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_time");
          final int _cursorIndexOfRootParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "root_parent_id");
          final int _cursorIndexOfFolderDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_download_status");
          final int _cursorIndexOfChildDownloadedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "child_downloaded_count");
          final int _cursorIndexOfChildDownloadFailedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "child_download_failed_count");
          final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_size");
          final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_storageUsed");
          final int _cursorIndexOfFilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_filesCount");
          final int _cursorIndexOfFoldersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_foldersCount");
          final int _cursorIndexOfSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_sizeInBytes");
          final int _cursorIndexOfStorageUsedInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_file_storageUsedInBytes");
          final List<OfflineInfo> _result = new ArrayList<OfflineInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineInfo _item;
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpOrganisationId;
            if (_cursor.isNull(_cursorIndexOfOrganisationId)) {
              _tmpOrganisationId = null;
            } else {
              _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            }
            final String _tmpLibraryId;
            if (_cursor.isNull(_cursorIndexOfLibraryId)) {
              _tmpLibraryId = null;
            } else {
              _tmpLibraryId = _cursor.getString(_cursorIndexOfLibraryId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final Integer _tmpOfflineStatus;
            if (_cursor.isNull(_cursorIndexOfOfflineStatus)) {
              _tmpOfflineStatus = null;
            } else {
              _tmpOfflineStatus = _cursor.getInt(_cursorIndexOfOfflineStatus);
            }
            final Boolean _tmpIsOfflineParentFolder;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfflineParentFolder)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfflineParentFolder);
            }
            _tmpIsOfflineParentFolder = _tmp == null ? null : _tmp != 0;
            final String _tmpDownloadPath;
            if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
              _tmpDownloadPath = null;
            } else {
              _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
            }
            final Integer _tmpDownloadPercentage;
            if (_cursor.isNull(_cursorIndexOfDownloadPercentage)) {
              _tmpDownloadPercentage = null;
            } else {
              _tmpDownloadPercentage = _cursor.getInt(_cursorIndexOfDownloadPercentage);
            }
            final Long _tmpOfflineTime;
            if (_cursor.isNull(_cursorIndexOfOfflineTime)) {
              _tmpOfflineTime = null;
            } else {
              _tmpOfflineTime = _cursor.getLong(_cursorIndexOfOfflineTime);
            }
            final String _tmpRootParentID;
            if (_cursor.isNull(_cursorIndexOfRootParentID)) {
              _tmpRootParentID = null;
            } else {
              _tmpRootParentID = _cursor.getString(_cursorIndexOfRootParentID);
            }
            final String _tmpFolderDownloadStatus;
            if (_cursor.isNull(_cursorIndexOfFolderDownloadStatus)) {
              _tmpFolderDownloadStatus = null;
            } else {
              _tmpFolderDownloadStatus = _cursor.getString(_cursorIndexOfFolderDownloadStatus);
            }
            final int _tmpChildDownloadedCount;
            _tmpChildDownloadedCount = _cursor.getInt(_cursorIndexOfChildDownloadedCount);
            final int _tmpChildDownloadFailedCount;
            _tmpChildDownloadFailedCount = _cursor.getInt(_cursorIndexOfChildDownloadFailedCount);
            final boolean _tmpIsFolder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFolder);
            _tmpIsFolder = _tmp_1 != 0;
            final StorageInfo _tmpStorageInfo;
            // For each row, the same all-six-NULL test decides between null and a new StorageInfo.
            if (!(_cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfStorageUsed) && _cursor.isNull(_cursorIndexOfFilesCount) && _cursor.isNull(_cursorIndexOfFoldersCount) && _cursor.isNull(_cursorIndexOfSizeInBytes) && _cursor.isNull(_cursorIndexOfStorageUsedInBytes))) {
              final String _tmpSize;
              if (_cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
              } else {
                _tmpSize = _cursor.getString(_cursorIndexOfSize);
              }
              final String _tmpStorageUsed;
              if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
                _tmpStorageUsed = null;
              } else {
                _tmpStorageUsed = _cursor.getString(_cursorIndexOfStorageUsed);
              }
              final int _tmpFilesCount;
              _tmpFilesCount = _cursor.getInt(_cursorIndexOfFilesCount);
              final int _tmpFoldersCount;
              _tmpFoldersCount = _cursor.getInt(_cursorIndexOfFoldersCount);
              final long _tmpSizeInBytes;
              _tmpSizeInBytes = _cursor.getLong(_cursorIndexOfSizeInBytes);
              final long _tmpStorageUsedInBytes;
              _tmpStorageUsedInBytes = _cursor.getLong(_cursorIndexOfStorageUsedInBytes);
              _tmpStorageInfo = new StorageInfo(_tmpSize,_tmpStorageUsed,_tmpFilesCount,_tmpFoldersCount,_tmpSizeInBytes,_tmpStorageUsedInBytes);
            } else {
              _tmpStorageInfo = null;
            }
            _item = new OfflineInfo(_tmpResourceId,_tmpOrganisationId,_tmpLibraryId,_tmpParentId,_tmpOfflineStatus,_tmpIsOfflineParentFolder,_tmpDownloadPath,_tmpDownloadPercentage,_tmpOfflineTime,_tmpRootParentID,_tmpFolderDownloadStatus,_tmpStorageInfo,_tmpChildDownloadedCount,_tmpChildDownloadFailedCount,_tmpIsFolder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOfflineFileRootParentIds(final String organisationId,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT resource_id FROM offline_file WHERE organisation_id = ? AND is_offline_parent_folder = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organisationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organisationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePendingOfflineCount(final String organisationId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(resource_id) FROM offline_file where organisation_id = ? AND offline_status != 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organisationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organisationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the shared immutable Collections.EMPTY_LIST as a raw List. Adding to it throws
   * UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Used for statements compiled on each call. close can throw IOException because the statement
   * is Closeable, and this method swallows it so callers in finally blocks need no handler.
   */
  private static void closeStatement(final SupportSQLiteStatement statement) {
    try {
      statement.close();
    } catch (IOException ignored) {
    }
  }
}
