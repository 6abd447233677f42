/*
 * Stores and reads PayingMethod rows in the paying_methods table through the Room database passed
 * to the constructor. The constructor builds two reusable pieces: an insertion adapter whose
 * INSERT OR REPLACE overwrites any row that conflicts on a key, and a shared statement that
 * empties the table. The write methods run these inside a transaction on the caller's thread. The
 * two read methods query on the caller's thread and turn each cursor row into a PayingMethod,
 * mapping SQL NULL to a null id or name and the stored integer flag back to a boolean.
 */
package net.fenverel.fenverel.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fenverel.fenverel.models.PayingMethod;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayingMethodsDao_Impl implements PayingMethodsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PayingMethod> __insertionAdapterOfPayingMethod;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PayingMethodsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPayingMethod = new EntityInsertionAdapter<PayingMethod>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `paying_methods` (`id`,`name`,`isChecked`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayingMethod value) {
        // The id and name may be null, so each is checked and bound as SQL NULL instead of being
        // passed to bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // The flag is stored as an integer, 1 for true and 0 for false; the read methods treat any
        // nonzero value as true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paying_methods";
        return _query;
      }
    };
  }

  @Override
  public void insertPayingMethods(final List<PayingMethod> payingMethods) {
    db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any insert throws, endTransaction in the
    // finally block runs without setTransactionSuccessful having been reached, and none of the
    // rows are kept.
    db.beginTransaction();
    try {
      __insertionAdapterOfPayingMethod.insert(payingMethods);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, even when
    // the delete throws, so later calls can reuse it.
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
  public List<PayingMethod> getPayingMethods() {
    final String _sql = "SELECT * FROM paying_methods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in finally, so both are freed even if
    // mapping a row throws.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // The list is sized from the row count; an empty table yields an empty list, not null.
      final List<PayingMethod> _result = new ArrayList<PayingMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayingMethod _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _item = new PayingMethod(_tmpId,_tmpName,_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PayingMethod getPayingMethodById(final int id) {
    // "in (?)" with the single bound value matches rows whose id equals the argument.
    final String _sql = "SELECT * FROM paying_methods WHERE id in (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final PayingMethod _result;
      // Only the first matching row is mapped. For example, getPayingMethodById(7) with no row 7
      // returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _result = new PayingMethod(_tmpId,_tmpName,_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column binds as a plain integer or string without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
