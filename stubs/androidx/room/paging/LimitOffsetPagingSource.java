/*
 * Pages a Room query by wrapping its SQL in a COUNT and in a LIMIT/OFFSET select, turning rows
 * into values through the subclass, and invalidating itself when a watched table changes.
 */
package androidx.room.paging;

// Replacement for room-paging's LimitOffsetPagingSource: androidx.room:room-paging at the Room
// version in use (2.6.1) is not served by Maven Central. Pages a Room query with LIMIT/OFFSET and
// invalidates itself when one of its tables changes.

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public abstract class LimitOffsetPagingSource<Value> extends PagingSource<Integer, Value> {
  private final RoomSQLiteQuery sourceQuery;
  private final RoomDatabase db;
  private final InvalidationTracker.Observer observer;
  private final AtomicBoolean registered = new AtomicBoolean(false);

  protected LimitOffsetPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
    this.sourceQuery = sourceQuery;
    this.db = db;
    this.observer = new InvalidationTracker.Observer(tables) {
      @Override
      public void onInvalidated(Set<String> changed) {
        invalidate();
      }
    };
  }

  protected abstract List<Value> convertRows(Cursor cursor);

  @Override
  public Integer getRefreshKey(PagingState<Integer, Value> state) {
    Integer anchor = state.getAnchorPosition();
    return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
  }

  @Override
  public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Value>> completion) {
    if (registered.compareAndSet(false, true)) {
      db.getInvalidationTracker().addWeakObserver(observer);
    }
    // The count and page queries run here on the calling thread, outside any transaction, and the
    // result returns without suspending; room-paging instead switches to the database's query
    // dispatcher and runs both inside a transaction.
    int count = count();
    Integer key = params.getKey();
    int offset = key == null ? 0 : key;
    int limit = params.getLoadSize();
    if (params instanceof LoadParams.Prepend) {
      limit = Math.min(offset, limit);
      offset = Math.max(0, offset - params.getLoadSize());
    } else if (params instanceof LoadParams.Refresh && offset >= count) {
      offset = Math.max(0, count - limit);
    }
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT " + limit + " OFFSET " + offset, sourceQuery.getArgCount());
    query.copyArgumentsFrom(sourceQuery);
    List<Value> data;
    Cursor cursor = db.query(query, null);
    try {
      data = convertRows(cursor);
    } finally {
      cursor.close();
      query.release();
    }
    if (getInvalid()) {
      return new LoadResult.Invalid<Integer, Value>();
    }
    int next = offset + data.size();
    return new LoadResult.Page<Integer, Value>(data, offset > 0 ? offset : null, next < count ? next : null, offset, Math.max(0, count - next));
  }

  private int count() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
    query.copyArgumentsFrom(sourceQuery);
    Cursor cursor = db.query(query, null);
    try {
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
