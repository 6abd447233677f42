/*
 * Keeps Percent records in the percents table and exposes them both as a LiveData stream and as a
 * blocking read. Every write goes through one insertion adapter that uses INSERT OR REPLACE, so
 * both insert and update replace a conflicting row instead of failing. insert runs as a suspending
 * call through CoroutinesRoom, while update and delete block the caller. getPercent registers its
 * query with the invalidation tracker on the percents table, so active observers get a fresh value
 * after writes to that table; getPercentSync runs the same query once. Both reads map only the
 * first row and return null when the table is empty.
 */
package net.fenverel.fenverel.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.fenverel.fenverel.models.Percent;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PercentsDao_Impl implements PercentsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Percent> __insertionAdapterOfPercent;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PercentsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPercent = new EntityInsertionAdapter<Percent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `percents` (`id`,`valueSuccess`,`valueTotal`,`absoluteTotal`,`absoluteSuccess`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Percent value) {
        // There are no null checks: each field is bound directly as a number, the two value fields
        // as doubles and the other three as longs.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getValueSuccess());
        stmt.bindDouble(3, value.getValueTotal());
        stmt.bindLong(4, value.getAbsoluteTotal());
        stmt.bindLong(5, value.getAbsoluteSuccess());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM percents";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Percent percent, final Continuation<? super Unit> continuation) {
    // With inTransaction set to true, CoroutinesRoom runs the callable away from the caller and
    // suspends the coroutine until it finishes. The Object return follows the Kotlin suspend
    // convention: it is either the Unit result or a suspension marker.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfPercent.insert(percent);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final Percent percent) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Because this uses the same INSERT OR REPLACE adapter as insert, updating a Percent whose
      // row does not exist inserts it.
      __insertionAdapterOfPercent.insert(percent);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after the transaction ends, even if the delete
    // throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<Percent> getPercent() {
    final String _sql = "SELECT * FROM percents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever the percents table is invalidated while the LiveData is
    // observed. It reuses the one statement across runs, so that statement is released in finalize
    // rather than after each query.
    return db.getInvalidationTracker().createLiveData(new String[] {"percents"}, false, new Callable<Percent>() {
      @Override
      public Percent call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValueSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "valueSuccess");
          final int _cursorIndexOfValueTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "valueTotal");
          final int _cursorIndexOfAbsoluteTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteTotal");
          final int _cursorIndexOfAbsoluteSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteSuccess");
          final Percent _result;
          // The query has no ORDER BY, so if the table holds several rows, which row comes first
          // is not fixed by SQL.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final float _tmpValueSuccess;
            // The two value columns are read with getFloat even though they were bound as doubles,
            // so values come back at float precision.
            _tmpValueSuccess = _cursor.getFloat(_cursorIndexOfValueSuccess);
            final float _tmpValueTotal;
            _tmpValueTotal = _cursor.getFloat(_cursorIndexOfValueTotal);
            final int _tmpAbsoluteTotal;
            _tmpAbsoluteTotal = _cursor.getInt(_cursorIndexOfAbsoluteTotal);
            final int _tmpAbsoluteSuccess;
            _tmpAbsoluteSuccess = _cursor.getInt(_cursorIndexOfAbsoluteSuccess);
            _result = new Percent(_tmpId,_tmpValueSuccess,_tmpValueTotal,_tmpAbsoluteTotal,_tmpAbsoluteSuccess);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage-collected, which
        // ends the LiveData's reuse of it.
        _statement.release();
      }
    });
  }

  @Override
  public Percent getPercentSync() {
    final String _sql = "SELECT * FROM percents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read blocks the caller's thread. Unlike getPercent, it releases the statement in
    // finally right after the single query.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValueSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "valueSuccess");
      final int _cursorIndexOfValueTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "valueTotal");
      final int _cursorIndexOfAbsoluteTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteTotal");
      final int _cursorIndexOfAbsoluteSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteSuccess");
      final Percent _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpValueSuccess;
        _tmpValueSuccess = _cursor.getFloat(_cursorIndexOfValueSuccess);
        final float _tmpValueTotal;
        _tmpValueTotal = _cursor.getFloat(_cursorIndexOfValueTotal);
        final int _tmpAbsoluteTotal;
        _tmpAbsoluteTotal = _cursor.getInt(_cursorIndexOfAbsoluteTotal);
        final int _tmpAbsoluteSuccess;
        _tmpAbsoluteSuccess = _cursor.getInt(_cursorIndexOfAbsoluteSuccess);
        _result = new Percent(_tmpId,_tmpValueSuccess,_tmpValueTotal,_tmpAbsoluteTotal,_tmpAbsoluteSuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column binds as a plain number without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
