/*
 * Implements PhotoDao on a RoomDatabase by running SQL against the Photo table. The constructor
 * builds four reusable pieces once: an insert adapter and an update adapter that copy a Photo's
 * thirteen fields into statement slots, and two shared DELETE statements. Each write runs its
 * statement inside a transaction that is marked successful only after the statement completes, so
 * an exception rolls it back. Each read binds its arguments into a pooled RoomSQLiteQuery, maps
 * the cursor rows into new Photo objects, then closes the cursor and releases the query in
 * finally.
 */
package net.fenverel.fenverel.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fenverel.fenverel.model.Photo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl implements PhotoDao {
  // Database that every statement runs on and whose transactions bracket each write; all adapters
  // and shared statements below are bound to it.
  private final RoomDatabase __db;

  // Used by add and insertAll; the slot order in its bind must match the column list in its query.
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  // Used only by update.
  private final EntityDeletionOrUpdateAdapter<Photo> __updateAdapterOfPhoto;

  // Shared by every call to delete; each call must acquire it and later release it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared by every call to deleteAllOrderItemPhotos, with the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrderItemPhotos;

  // The SQL text is supplied through createQuery overrides, so each statement can be compiled once
  // and reused by later calls instead of being rebuilt on every call.
  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing row on a uniqueness
        // constraint replace that row instead of failing. nullif(?, 0) writes NULL instead of 0
        // when uid is 0, so a Photo whose uid was never set is not stored with uid 0.
        return "INSERT OR REPLACE INTO `Photo` (`uid`,`orderItemId`,`albumId`,`uri`,`source`,`count`,`height`,`width`,`size`,`originalUri`,`id`,`position`,`stableId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // Slot numbers follow the column list in the query. Adding or reordering a column means
        // renumbering every bind below.
        stmt.bindLong(1, value.uid);
        // Fields that may be null are bound as SQL NULL. Fields bound without a null check, such
        // as source, count and position, always go in as numbers.
        if (value.orderItemId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.orderItemId);
        }
        if (value.albumId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.albumId);
        }
        if (value.uri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uri);
        }
        stmt.bindLong(5, value.source);
        stmt.bindLong(6, value.count);
        stmt.bindLong(7, value.height);
        stmt.bindLong(8, value.width);
        stmt.bindLong(9, value.size);
        if (value.originalUri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.originalUri);
        }
        if (value.id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.id);
        }
        stmt.bindLong(12, value.position);
        stmt.bindLong(13, value.stableId);
      }
    };
    this.__updateAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by uid and rewrites every column, uid included. If the new values clash
        // with another row on a uniqueness constraint, that other row is removed. A Photo whose
        // uid matches no row changes nothing.
        return "UPDATE OR REPLACE `Photo` SET `uid` = ?,`orderItemId` = ?,`albumId` = ?,`uri` = ?,`source` = ?,`count` = ?,`height` = ?,`width` = ?,`size` = ?,`originalUri` = ?,`id` = ?,`position` = ?,`stableId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // Slots 1 to 13 follow the SET list, in the same order as the insert binder.
        stmt.bindLong(1, value.uid);
        if (value.orderItemId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.orderItemId);
        }
        if (value.albumId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.albumId);
        }
        if (value.uri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uri);
        }
        stmt.bindLong(5, value.source);
        stmt.bindLong(6, value.count);
        stmt.bindLong(7, value.height);
        stmt.bindLong(8, value.width);
        stmt.bindLong(9, value.size);
        if (value.originalUri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.originalUri);
        }
        if (value.id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.id);
        }
        stmt.bindLong(12, value.position);
        stmt.bindLong(13, value.stableId);
        // Slot 14 is the WHERE uid. Slot 1 rebinds the same value, so the row keeps its uid.
        stmt.bindLong(14, value.uid);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM 'Photo' WHERE uri = ? and orderItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrderItemPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the order item alone, so every uri under it is removed.
        final String _query = "DELETE FROM 'Photo' WHERE orderItemId = ?";
        return _query;
      }
    };
  }
  // Inserts one Photo and returns the row id SQLite reports for it. Because of OR REPLACE, the
  // insert may replace an existing row instead of adding one.
  @Override
  public long add(final Photo photo) {
    // Room's guard: it throws instead of running this blocking call inside a suspending
    // transaction. Every DAO method below starts with it.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfPhoto.insertAndReturnId(photo);
      // Must run after the insert and before endTransaction; if it is skipped, endTransaction
      // rolls the insert back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs after both success and exception, so the transaction never stays open.
      this.__db.endTransaction();
    }
  }

  // Inserts every photo in one transaction, so if any insert throws, none of them are kept. An
  // empty array commits an empty transaction. No row ids come back, so a caller that needs the new
  // uids must read them again.
  @Override
  public void insertAll(final Photo... photos) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfPhoto.insert(photos);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Writes the Photo's fields into the row with the same uid. The affected-row count from handle
  // is discarded, so the caller cannot tell whether any row matched.
  @Override
  public void update(final Photo photo) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfPhoto.handle(photo);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Removes the photo with this uri from one order item, using the shared compiled statement.
  @Override
  public void delete(final String uri, final int orderItemId) {
    this.__db.assertNotSuspendingTransaction();
    // The statement must go back through release so the next caller can reuse it; the finally
    // block below does that.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // In SQL, uri = NULL is never true, so a null uri binds NULL and deletes nothing.
    if (uri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uri);
    }
    // Arguments are bound before the transaction opens; only execution runs inside it.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orderItemId);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Release comes after endTransaction and also runs when execution throws.
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  // Follows the same acquire, bind, execute and release order as delete, with one argument. id is
  // matched against orderItemId, not uid: id 7 clears every photo whose orderItemId is 7.
  @Override
  public void deleteAllOrderItemPhotos(final int id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllOrderItemPhotos.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAllOrderItemPhotos.release(_stmt);
    }
  }

  // Returns every Photo row ordered by position, lowest first; rows with equal positions come back
  // in whatever order SQLite yields. An empty table gives an empty list, not null.
  @Override
  public List<Photo> getAll() {
    final String _sql = "SELECT * FROM 'Photo' order by position ASC";
    // The pooled query has no bind arguments and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the loop does not depend on the column
      // order of SELECT *. A missing column throws here, before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      // Presized to the row count so the list does not grow while it fills.
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        _item = new Photo();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // Nullable columns are checked with isNull first so that an SQL NULL stays null in the
        // Photo.
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _item.orderItemId = null;
        } else {
          _item.orderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _item.albumId = null;
        } else {
          _item.albumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item.uri = null;
        } else {
          _item.uri = _cursor.getString(_cursorIndexOfUri);
        }
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.size = _cursor.getInt(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _item.originalUri = null;
        } else {
          _item.originalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        // stableId is read as a long; the other numeric columns are read as int.
        _item.stableId = _cursor.getLong(_cursorIndexOfStableId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query also happen when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose uid is in photoIds, in SQLite's order rather than the array's. A
  // repeated id still yields its row once, and ids with no row are skipped. A null array throws
  // NullPointerException when its length is read.
  @Override
  public List<Photo> loadAllByIds(final int[] photoIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM 'Photo' WHERE uid IN (");
    final int _inputSize = photoIds.length;
    // Appends one comma-separated ? per id: for ids {4, 9, 12} the SQL ends in IN (?,?,?) and the
    // query holds 3 arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids to slots 1, 2, 3 and onward in array order, matching the placeholders just
    // built.
    for (int _item : photoIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // From here the rows are mapped into Photo objects the same way as in getAll.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item_1;
        _item_1 = new Photo();
        _item_1.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _item_1.orderItemId = null;
        } else {
          _item_1.orderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _item_1.albumId = null;
        } else {
          _item_1.albumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item_1.uri = null;
        } else {
          _item_1.uri = _cursor.getString(_cursorIndexOfUri);
        }
        _item_1.source = _cursor.getInt(_cursorIndexOfSource);
        _item_1.count = _cursor.getInt(_cursorIndexOfCount);
        _item_1.height = _cursor.getInt(_cursorIndexOfHeight);
        _item_1.width = _cursor.getInt(_cursorIndexOfWidth);
        _item_1.size = _cursor.getInt(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _item_1.originalUri = null;
        } else {
          _item_1.originalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.position = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.stableId = _cursor.getLong(_cursorIndexOfStableId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the photos of one order item ordered by position. An item with no photos gives an
  // empty list, and rows whose orderItemId is NULL never match.
  @Override
  public List<Photo> getAllByOrderItemId(final int orderItemId) {
    final String _sql = "SELECT * FROM 'Photo' WHERE orderItemId = ? order by position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, orderItemId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Rows are mapped the same way as in getAll.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        _item = new Photo();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _item.orderItemId = null;
        } else {
          _item.orderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _item.albumId = null;
        } else {
          _item.albumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _item.uri = null;
        } else {
          _item.uri = _cursor.getString(_cursorIndexOfUri);
        }
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.size = _cursor.getInt(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _item.originalUri = null;
        } else {
          _item.originalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.stableId = _cursor.getLong(_cursorIndexOfStableId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed: every column is read and written through plain
  // cursor and statement calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
