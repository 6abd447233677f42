/*
 * Stores and loads Photo objects in the SQLite `photos` table through Room, turning each of the 34
 * columns to and from the matching Photo property. Writes go either through three entity adapters
 * (insert-or-replace, delete by idDao, update by idDao) or through six shared statements for bulk
 * deletes and status resets, and each write runs in its own database transaction. Reads build a
 * pooled query, bind its arguments, run it through DBUtil and copy every cursor row into a new
 * Photo in constructor order. Two reads return LiveData that Room re-runs whenever the `photos`
 * table changes. Every statement or query taken from a pool is handed back in a finally block, so
 * a failed call doesn't keep it.
 */
package net.fenverel.fenverel.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

import net.fenverel.fenverel.models.Photo;

/**
 * Implements PhotosDao on one RoomDatabase; every field is final and set once in the constructor,
 * so all methods share the same adapters and cached statements for the life of the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotosDao_Impl implements PhotosDao {
  // Database every method goes through: it opens and ends transactions, runs cursors, and its
  // invalidation tracker drives the two LiveData queries.
  private final RoomDatabase __db;

  // Writes all 34 columns with INSERT OR REPLACE; insertPhotos and create both use it, so a row
  // that clashes on a unique column is replaced rather than raising a conflict.
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  // Removes one row by its idDao value; only delete(Photo) uses it, and every other column of the
  // passed Photo is ignored.
  private final EntityDeletionOrUpdateAdapter<Photo> __deletionAdapterOfPhoto;

  // Rewrites every column of the row whose idDao matches the Photo's idDao; only update(Photo)
  // uses it.
  private final EntityDeletionOrUpdateAdapter<Photo> __updateAdapterOfPhoto;

  // Cached DELETE on both uri and orderItemId, backing delete(String, Integer).
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Cached DELETE on orderItemId alone, backing delete(Integer); the suffix only keeps it apart
  // from the field above.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Cached DELETE on idDao, backing deleteById, which needs only an id and no Photo object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Cached DELETE that purges flagged rows for one order item, backing deleteOldPhotos.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPhotos;

  // Cached UPDATE for rows with source 1, backing resetStatusForMobilePhotos.
  private final SharedSQLiteStatement __preparedStmtOfResetStatusForMobilePhotos;

  // Cached UPDATE for rows whose source isn't 1, backing resetStatusForSocialMediaPhotos; together
  // with the field above it covers every row whose status is 1.
  private final SharedSQLiteStatement __preparedStmtOfResetStatusForSocialMediaPhotos;

  // Only wires each adapter and shared statement to the database and supplies its SQL text; SQLite
  // compiles a statement when it is first acquired, so building this object issues no queries.
  public PhotosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter; its createQuery and bind must agree on column order, because bind fills
    // placeholders by position, not by name.
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n stands for the nth column listed, so `idDao` is 1 and `index` is 34;
        // adding a column means adding it here, in bind, in the update SQL and in every read
        // method.
        return "INSERT OR REPLACE INTO `photos` (`idDao`,`photoName`,`picturePath`,`pictureSize`,`assertFileStringUri`,`pictureId`,`date_added`,`date_modified`,`isChecked`,`isTooSmall`,`uri`,`originalUri`,`position`,`orderItemId`,`height`,`width`,`originalHeight`,`originalWidth`,`drag`,`stableId`,`isDeleted`,`source`,`status`,`uid`,`isLoading`,`newUriForDownloadedFile`,`orientation`,`url`,`path`,`disk`,`originalUploadedImageUrl`,`faceUrl`,`folderPath`,`index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        if (value.getIdDao() == null) {
          stmt.bindNull(1);
        } else {
          // getIdDao returns a wrapper that is unboxed and widened to long here; the null check
          // above keeps the unboxing from throwing.
          stmt.bindLong(1, value.getIdDao());
        }
        if (value.getPhotoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoName());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPicturePath());
        }
        if (value.getPictureSize() == null) {
          stmt.bindNull(4);
        } else {
          // pictureSize is a nullable Long, so a missing size is stored as SQL NULL rather than 0.
          stmt.bindLong(4, value.getPictureSize());
        }
        if (value.getAssertFileStringUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssertFileStringUri());
        }
        // pictureId and both date properties are primitives, so these three columns always receive
        // a number, never NULL.
        stmt.bindLong(6, value.getPictureId());
        stmt.bindLong(7, value.getDate_added());
        stmt.bindLong(8, value.getDate_modified());
        // Nullable Boolean is stored in three states: TRUE becomes 1, FALSE becomes 0 and null
        // becomes SQL NULL, so reads can tell "unset" from false.
        final Integer _tmp;
        if (value.isChecked() == null) {
          _tmp = null;
        } else {
          _tmp = value.isChecked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        // Same three-state encoding as isChecked: for example a null isTooSmall binds NULL at
        // index 10, while Boolean.FALSE binds 0.
        if (value.isTooSmall() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTooSmall() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUri());
        }
        if (value.getOriginalUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOriginalUri());
        }
        // position is a primitive, so it is always written; getAllByOrderItemId and the other list
        // reads sort on this column.
        stmt.bindLong(13, value.getPosition());
        // orderItemId may be NULL; such rows never match the `orderItemId = ?` filters used
        // elsewhere, because SQL equality with NULL is never true.
        if (value.getOrderItemId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getOrderItemId());
        }
        stmt.bindLong(15, value.getHeight());
        stmt.bindLong(16, value.getWidth());
        stmt.bindLong(17, value.getOriginalHeight());
        stmt.bindLong(18, value.getOriginalWidth());
        // drag is a primitive boolean, so it is stored as 1 or 0 and never NULL, unlike the
        // Boolean columns above.
        final int _tmp_2;
        _tmp_2 = value.getDrag() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        // stableId is read back with getLong, so the full 64-bit value survives the round trip.
        stmt.bindLong(20, value.getStableId());
        final int _tmp_3;
        // isDeleted is stored as 1 or 0; the read queries filter with NOT(isDeleted) and
        // deleteOldPhotos deletes where it is nonzero.
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        // source and status are plain ints; the two reset statements and the status queries
        // compare these stored values directly.
        stmt.bindLong(22, value.getSource());
        stmt.bindLong(23, value.getStatus());
        if (value.getUid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUid());
        }
        // isLoading uses the same null/1/0 encoding as the other nullable Booleans, bound at index
        // 25.
        final Integer _tmp_4;
        if (value.isLoading() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isLoading() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        if (value.getNewUriForDownloadedFile() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNewUriForDownloadedFile());
        }
        // orientation is a primitive int and always written.
        stmt.bindLong(27, value.getOrientation());
        if (value.getUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPath());
        }
        if (value.getDisk() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDisk());
        }
        if (value.getOriginalUploadedImageUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOriginalUploadedImageUrl());
        }
        if (value.getFaceUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFaceUrl());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFolderPath());
        }
        // index is the last placeholder, 34; the insert binds exactly 34 values, one per listed
        // column.
        if (value.getIndex() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getIndex());
        }
      }
    };
    // Delete adapter; Room's handle() binds this single value and runs the DELETE once per entity.
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Only the idDao column decides which row goes; a Photo whose idDao differs from the
        // stored row deletes nothing.
        return "DELETE FROM `photos` WHERE `idDao` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // A Photo with null idDao binds NULL, and `idDao = NULL` matches no row, so the delete
        // then removes nothing.
        if (value.getIdDao() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdDao());
        }
      }
    };
    // Update adapter; it binds 35 values, the 34 column values followed by the key for the WHERE
    // clause.
    this.__updateAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE writes every column, including ones the caller didn't change, so the
        // passed Photo must be complete; if a new value clashes with another row on a unique
        // column, SQLite deletes that other row.
        return "UPDATE OR REPLACE `photos` SET `idDao` = ?,`photoName` = ?,`picturePath` = ?,`pictureSize` = ?,`assertFileStringUri` = ?,`pictureId` = ?,`date_added` = ?,`date_modified` = ?,`isChecked` = ?,`isTooSmall` = ?,`uri` = ?,`originalUri` = ?,`position` = ?,`orderItemId` = ?,`height` = ?,`width` = ?,`originalHeight` = ?,`originalWidth` = ?,`drag` = ?,`stableId` = ?,`isDeleted` = ?,`source` = ?,`status` = ?,`uid` = ?,`isLoading` = ?,`newUriForDownloadedFile` = ?,`orientation` = ?,`url` = ?,`path` = ?,`disk` = ?,`originalUploadedImageUrl` = ?,`faceUrl` = ?,`folderPath` = ?,`index` = ? WHERE `idDao` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // Indexes 1 through 34 mirror the insert binding exactly, so the SET list and the insert
        // column list must stay in the same order.
        if (value.getIdDao() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdDao());
        }
        if (value.getPhotoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoName());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPicturePath());
        }
        if (value.getPictureSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPictureSize());
        }
        if (value.getAssertFileStringUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssertFileStringUri());
        }
        stmt.bindLong(6, value.getPictureId());
        stmt.bindLong(7, value.getDate_added());
        stmt.bindLong(8, value.getDate_modified());
        final Integer _tmp;
        if (value.isChecked() == null) {
          _tmp = null;
        } else {
          _tmp = value.isChecked() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (value.isTooSmall() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTooSmall() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUri());
        }
        if (value.getOriginalUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOriginalUri());
        }
        stmt.bindLong(13, value.getPosition());
        if (value.getOrderItemId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getOrderItemId());
        }
        stmt.bindLong(15, value.getHeight());
        stmt.bindLong(16, value.getWidth());
        stmt.bindLong(17, value.getOriginalHeight());
        stmt.bindLong(18, value.getOriginalWidth());
        final int _tmp_2;
        _tmp_2 = value.getDrag() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        stmt.bindLong(20, value.getStableId());
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        stmt.bindLong(22, value.getSource());
        stmt.bindLong(23, value.getStatus());
        if (value.getUid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUid());
        }
        final Integer _tmp_4;
        if (value.isLoading() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isLoading() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        if (value.getNewUriForDownloadedFile() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNewUriForDownloadedFile());
        }
        stmt.bindLong(27, value.getOrientation());
        if (value.getUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPath());
        }
        if (value.getDisk() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDisk());
        }
        if (value.getOriginalUploadedImageUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOriginalUploadedImageUrl());
        }
        if (value.getFaceUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFaceUrl());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFolderPath());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getIndex());
        }
        // Index 35 is the WHERE key; since SET `idDao` is bound to the same value, the row keeps
        // its key, and a null idDao makes the update touch no row.
        if (value.getIdDao() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getIdDao());
        }
      }
    };
    // Shared statements like this one are compiled once and reused; acquire hands out the cached
    // copy when it is free.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both arguments must match; a null uri binds NULL, which `uri = ?` never matches, so such
        // a call deletes nothing.
        final String _query = "DELETE FROM photos WHERE uri = ? AND orderItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every photo of one order item, including rows flagged isDeleted.
        final String _query = "DELETE FROM photos WHERE orderItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as delete(Photo) but keyed by a bare id, so no entity has to be loaded
        // first.
        final String _query = "DELETE FROM photos WHERE idDao = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `AND isDeleted` keeps only rows whose flag is nonzero, so photos still visible in the
        // order item survive.
        final String _query = "DELETE FROM photos WHERE orderItemId = ? AND isDeleted";
        return _query;
      }
    };
    this.__preparedStmtOfResetStatusForMobilePhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments: every row with source 1 and status 1 gets status 2; rows with other
        // statuses are left alone.
        final String _query = "UPDATE photos SET status = 2 WHERE source = 1 AND status = 1";
        return _query;
      }
    };
    this.__preparedStmtOfResetStatusForSocialMediaPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Complement of the previous reset: rows with status 1 and any source except 1 go to
        // status 0, so after both run no row with a non-NULL source keeps status 1.
        final String _query = "UPDATE photos SET status = 0 WHERE source != 1 AND status = 1";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction, so an exception on any element rolls back every
  // earlier insert from the same call; an empty list commits an empty transaction.
  @Override
  public void insertPhotos(final List<Photo> photos) {
    // Room throws here if a blocking DAO call is made while a suspending transaction is active,
    // instead of letting it wait on a connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is only reached when the insert didn't throw; endTransaction in
    // finally then commits, or rolls back if it wasn't reached.
    try {
      __insertionAdapterOfPhoto.insert(photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one Photo and returns the row ID SQLite reports for the new row, which callers can use
  // with getById.
  @Override
  public long create(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is read inside the transaction, but the commit happens in endTransaction, after
      // the value is already chosen for return.
      long _result = __insertionAdapterOfPhoto.insertAndReturnId(photo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose idDao equals photo.getIdDao(); the count from handle is discarded, so
  // callers can't tell whether a row existed.
  @Override
  public void delete(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with every property of the given Photo; a Photo whose idDao matches
  // no row leaves the table unchanged and reports nothing.
  @Override
  public void update(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the photos of one order item that share the given uri; both arguments are nullable
  // wrappers and are bound as NULL when absent.
  @Override
  public void delete(final String uri, final Integer orderItemId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared cache before the transaction and handed back in
    // finally after it ends, so the next call can reuse the compiled SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // For example delete("a.jpg", 5) binds "a.jpg" to index 1 and 5 to index 2 and removes every
    // row matching both.
    if (uri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uri);
    }
    _argIndex = 2;
    if (orderItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderItemId);
    }
    // Bindings are set before the transaction opens; only execution runs inside it, so a failure
    // while executing still rolls back and releases the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction; skipping it would leave the cached statement marked in
      // use and force a fresh compile on every later call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Removes every row of one order item, flagged or not; a null argument binds NULL and deletes
  // nothing.
  @Override
  public void delete(final Integer orderItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (orderItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderItemId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  // Removes at most the rows whose idDao equals id; a null id binds NULL and matches nothing.
  @Override
  public void deleteById(final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Purges flagged rows of one order item and returns how many were deleted, 0 when none were
  // flagged.
  @Override
  public int deleteOldPhotos(final int uOrderItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPhotos.acquire();
    int _argIndex = 1;
    // The int parameter can't be null, so no null branch is needed here.
    _stmt.bindLong(_argIndex, uOrderItemId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which becomes the method's result
      // once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldPhotos.release(_stmt);
    }
  }

  // Returns how many rows moved from status 1 to status 2 among those with source 1.
  @Override
  public int resetStatusForMobilePhotos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetStatusForMobilePhotos.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetStatusForMobilePhotos.release(_stmt);
    }
  }

  // Returns how many rows moved from status 1 to status 0 among those whose source isn't 1.
  @Override
  public int resetStatusForSocialMediaPhotos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetStatusForSocialMediaPhotos.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetStatusForSocialMediaPhotos.release(_stmt);
    }
  }

  // Loads every row in the table, including ones flagged isDeleted, with no ORDER BY, so the list
  // order is whatever SQLite returns.
  @Override
  public List<Photo> getPhotos() {
    final String _sql = "SELECT * FROM photos";
    // Zero arguments, so the pooled query carries no bindings; it is returned to the pool in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first and null means no cancellation signal, so
    // rows are read straight off the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws if a
      // column is missing, so a schema that lost a column fails here instead of returning wrong
      // data.
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoName");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
      final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureSize");
      final int _cursorIndexOfAssertFileStringUri = CursorUtil.getColumnIndexOrThrow(_cursor, "assertFileStringUri");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "isTooSmall");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "drag");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfNewUriForDownloadedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "newUriForDownloadedFile");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "disk");
      final int _cursorIndexOfOriginalUploadedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUploadedImageUrl");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // The list is sized from the cursor's row count so it doesn't grow while rows are added.
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      // One Photo per row; an empty table skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Photo _item;
        final Integer _tmpIdDao;
        // Nullable integer columns check isNull first, because getInt can't express NULL; such
        // rows get a null idDao.
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final String _tmpPhotoName;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhotoName = null;
        } else {
          _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        // pictureSize is read with getLong into a Long, matching the bindLong used when writing.
        final Long _tmpPictureSize;
        if (_cursor.isNull(_cursorIndexOfPictureSize)) {
          _tmpPictureSize = null;
        } else {
          _tmpPictureSize = _cursor.getLong(_cursorIndexOfPictureSize);
        }
        final String _tmpAssertFileStringUri;
        if (_cursor.isNull(_cursorIndexOfAssertFileStringUri)) {
          _tmpAssertFileStringUri = null;
        } else {
          _tmpAssertFileStringUri = _cursor.getString(_cursorIndexOfAssertFileStringUri);
        }
        final int _tmpPictureId;
        // pictureId and the two date columns are primitives in Photo, so they are read without a
        // null check.
        _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
        final int _tmpDate_added;
        _tmpDate_added = _cursor.getInt(_cursorIndexOfDateAdded);
        final int _tmpDate_modified;
        _tmpDate_modified = _cursor.getInt(_cursorIndexOfDateModified);
        // Decodes the three-state Boolean: NULL stays null, 0 becomes false and any other integer
        // becomes true, so a stored 2 would also read as true.
        final Boolean _tmpChecked;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        if (_tmp == null) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _tmp != 0;
        }
        final Boolean _tmpIsTooSmall;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTooSmall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTooSmall);
        }
        if (_tmp_1 == null) {
          _tmpIsTooSmall = null;
        } else {
          _tmpIsTooSmall = _tmp_1 != 0;
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpOriginalUri;
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _tmpOriginalUri = null;
        } else {
          _tmpOriginalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpOriginalHeight;
        _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
        final int _tmpOriginalWidth;
        _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
        // drag is read with no null check because every write binds 1 or 0.
        final boolean _tmpDrag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDrag);
        _tmpDrag = _tmp_2 != 0;
        final long _tmpStableId;
        _tmpStableId = _cursor.getLong(_cursorIndexOfStableId);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // isDeleted decodes to a plain boolean; in this method flagged rows are returned with true
        // here rather than being filtered out.
        _tmpIsDeleted = _tmp_3 != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Boolean _tmpIsLoading;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsLoading)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
        }
        if (_tmp_4 == null) {
          _tmpIsLoading = null;
        } else {
          _tmpIsLoading = _tmp_4 != 0;
        }
        final String _tmpNewUriForDownloadedFile;
        if (_cursor.isNull(_cursorIndexOfNewUriForDownloadedFile)) {
          _tmpNewUriForDownloadedFile = null;
        } else {
          _tmpNewUriForDownloadedFile = _cursor.getString(_cursorIndexOfNewUriForDownloadedFile);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpDisk;
        if (_cursor.isNull(_cursorIndexOfDisk)) {
          _tmpDisk = null;
        } else {
          _tmpDisk = _cursor.getString(_cursorIndexOfDisk);
        }
        final String _tmpOriginalUploadedImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUploadedImageUrl)) {
          _tmpOriginalUploadedImageUrl = null;
        } else {
          _tmpOriginalUploadedImageUrl = _cursor.getString(_cursorIndexOfOriginalUploadedImageUrl);
        }
        final String _tmpFaceUrl;
        if (_cursor.isNull(_cursorIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        }
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        // index comes back as a Long, the last of the 34 values.
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        // Constructor arguments follow the column order of the insert; moving a parameter in Photo
        // without changing this call would put values into the wrong properties.
        _item = new Photo(_tmpIdDao,_tmpPhotoName,_tmpPicturePath,_tmpPictureSize,_tmpAssertFileStringUri,_tmpPictureId,_tmpDate_added,_tmpDate_modified,_tmpChecked,_tmpIsTooSmall,_tmpUri,_tmpOriginalUri,_tmpPosition,_tmpOrderItemId,_tmpHeight,_tmpWidth,_tmpOriginalHeight,_tmpOriginalWidth,_tmpDrag,_tmpStableId,_tmpIsDeleted,_tmpSource,_tmpStatus,_tmpUid,_tmpIsLoading,_tmpNewUriForDownloadedFile,_tmpOrientation,_tmpUrl,_tmpPath,_tmpDisk,_tmpOriginalUploadedImageUrl,_tmpFaceUrl,_tmpFolderPath,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if a row fails to map, so a schema
      // error doesn't leak the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the visible photos of one order item: rows flagged isDeleted are skipped and the rest
  // are sorted by position from smallest to largest.
  @Override
  public List<Photo> getAllByOrderItemId(final int uOrderItemId) {
    final String _sql = "SELECT * FROM photos WHERE orderItemId = ? AND NOT(isDeleted) ORDER BY position ASC";
    // One argument slot, filled at index 1 with the order item id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uOrderItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping work exactly as in getPhotos; only the WHERE and ORDER BY
      // differ.
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoName");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
      final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureSize");
      final int _cursorIndexOfAssertFileStringUri = CursorUtil.getColumnIndexOrThrow(_cursor, "assertFileStringUri");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "isTooSmall");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "drag");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfNewUriForDownloadedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "newUriForDownloadedFile");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "disk");
      final int _cursorIndexOfOriginalUploadedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUploadedImageUrl");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // An order item with no visible photos yields an empty list, not null.
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final String _tmpPhotoName;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhotoName = null;
        } else {
          _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        final Long _tmpPictureSize;
        if (_cursor.isNull(_cursorIndexOfPictureSize)) {
          _tmpPictureSize = null;
        } else {
          _tmpPictureSize = _cursor.getLong(_cursorIndexOfPictureSize);
        }
        final String _tmpAssertFileStringUri;
        if (_cursor.isNull(_cursorIndexOfAssertFileStringUri)) {
          _tmpAssertFileStringUri = null;
        } else {
          _tmpAssertFileStringUri = _cursor.getString(_cursorIndexOfAssertFileStringUri);
        }
        final int _tmpPictureId;
        _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
        final int _tmpDate_added;
        _tmpDate_added = _cursor.getInt(_cursorIndexOfDateAdded);
        final int _tmpDate_modified;
        _tmpDate_modified = _cursor.getInt(_cursorIndexOfDateModified);
        final Boolean _tmpChecked;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        if (_tmp == null) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _tmp != 0;
        }
        final Boolean _tmpIsTooSmall;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTooSmall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTooSmall);
        }
        if (_tmp_1 == null) {
          _tmpIsTooSmall = null;
        } else {
          _tmpIsTooSmall = _tmp_1 != 0;
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpOriginalUri;
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _tmpOriginalUri = null;
        } else {
          _tmpOriginalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpOriginalHeight;
        _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
        final int _tmpOriginalWidth;
        _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
        final boolean _tmpDrag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDrag);
        _tmpDrag = _tmp_2 != 0;
        final long _tmpStableId;
        _tmpStableId = _cursor.getLong(_cursorIndexOfStableId);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Boolean _tmpIsLoading;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsLoading)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
        }
        if (_tmp_4 == null) {
          _tmpIsLoading = null;
        } else {
          _tmpIsLoading = _tmp_4 != 0;
        }
        final String _tmpNewUriForDownloadedFile;
        if (_cursor.isNull(_cursorIndexOfNewUriForDownloadedFile)) {
          _tmpNewUriForDownloadedFile = null;
        } else {
          _tmpNewUriForDownloadedFile = _cursor.getString(_cursorIndexOfNewUriForDownloadedFile);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpDisk;
        if (_cursor.isNull(_cursorIndexOfDisk)) {
          _tmpDisk = null;
        } else {
          _tmpDisk = _cursor.getString(_cursorIndexOfDisk);
        }
        final String _tmpOriginalUploadedImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUploadedImageUrl)) {
          _tmpOriginalUploadedImageUrl = null;
        } else {
          _tmpOriginalUploadedImageUrl = _cursor.getString(_cursorIndexOfOriginalUploadedImageUrl);
        }
        final String _tmpFaceUrl;
        if (_cursor.isNull(_cursorIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        }
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        // Same 34-argument Photo construction as in getPhotos; the two must change together.
        _item = new Photo(_tmpIdDao,_tmpPhotoName,_tmpPicturePath,_tmpPictureSize,_tmpAssertFileStringUri,_tmpPictureId,_tmpDate_added,_tmpDate_modified,_tmpChecked,_tmpIsTooSmall,_tmpUri,_tmpOriginalUri,_tmpPosition,_tmpOrderItemId,_tmpHeight,_tmpWidth,_tmpOriginalHeight,_tmpOriginalWidth,_tmpDrag,_tmpStableId,_tmpIsDeleted,_tmpSource,_tmpStatus,_tmpUid,_tmpIsLoading,_tmpNewUriForDownloadedFile,_tmpOrientation,_tmpUrl,_tmpPath,_tmpDisk,_tmpOriginalUploadedImageUrl,_tmpFaceUrl,_tmpFolderPath,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list for one order item, sorted by position; unlike getAllByOrderItemId it has no
  // NOT(isDeleted) filter, so flagged rows are included.
  @Override
  public LiveData<List<Photo>> getAllByOrderItemIdFromCache(final int uOrderItemId) {
    final String _sql = "SELECT * FROM photos WHERE orderItemId = ? ORDER BY position ASC";
    // The query is acquired and bound once here, outside the callable, and reused on every re-run
    // that the LiveData triggers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uOrderItemId);
    // Room runs the callable when the LiveData becomes active and again after any write marks the
    // "photos" table changed; false means the query isn't wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"photos"}, false, new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() throws Exception {
        // No assertNotSuspendingTransaction here, since Room calls this on its own query executor
        // rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
          final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoName");
          final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
          final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureSize");
          final int _cursorIndexOfAssertFileStringUri = CursorUtil.getColumnIndexOrThrow(_cursor, "assertFileStringUri");
          final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfIsTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "isTooSmall");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
          final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
          final int _cursorIndexOfDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "drag");
          final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfNewUriForDownloadedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "newUriForDownloadedFile");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "disk");
          final int _cursorIndexOfOriginalUploadedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUploadedImageUrl");
          final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
          final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          // Each run builds a fresh list, so observers receive a new list object on every table
          // change.
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Photo _item;
            final Integer _tmpIdDao;
            if (_cursor.isNull(_cursorIndexOfIdDao)) {
              _tmpIdDao = null;
            } else {
              _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
            }
            final String _tmpPhotoName;
            if (_cursor.isNull(_cursorIndexOfPhotoName)) {
              _tmpPhotoName = null;
            } else {
              _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
            }
            final String _tmpPicturePath;
            if (_cursor.isNull(_cursorIndexOfPicturePath)) {
              _tmpPicturePath = null;
            } else {
              _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
            }
            final Long _tmpPictureSize;
            if (_cursor.isNull(_cursorIndexOfPictureSize)) {
              _tmpPictureSize = null;
            } else {
              _tmpPictureSize = _cursor.getLong(_cursorIndexOfPictureSize);
            }
            final String _tmpAssertFileStringUri;
            if (_cursor.isNull(_cursorIndexOfAssertFileStringUri)) {
              _tmpAssertFileStringUri = null;
            } else {
              _tmpAssertFileStringUri = _cursor.getString(_cursorIndexOfAssertFileStringUri);
            }
            final int _tmpPictureId;
            _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
            final int _tmpDate_added;
            _tmpDate_added = _cursor.getInt(_cursorIndexOfDateAdded);
            final int _tmpDate_modified;
            _tmpDate_modified = _cursor.getInt(_cursorIndexOfDateModified);
            final Boolean _tmpChecked;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfChecked)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfChecked);
            }
            if (_tmp == null) {
              _tmpChecked = null;
            } else {
              _tmpChecked = _tmp != 0;
            }
            final Boolean _tmpIsTooSmall;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTooSmall)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTooSmall);
            }
            if (_tmp_1 == null) {
              _tmpIsTooSmall = null;
            } else {
              _tmpIsTooSmall = _tmp_1 != 0;
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpOriginalUri;
            if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
              _tmpOriginalUri = null;
            } else {
              _tmpOriginalUri = _cursor.getString(_cursorIndexOfOriginalUri);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Integer _tmpOrderItemId;
            if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
              _tmpOrderItemId = null;
            } else {
              _tmpOrderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
            }
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpOriginalHeight;
            _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
            final int _tmpOriginalWidth;
            _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
            final boolean _tmpDrag;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDrag);
            _tmpDrag = _tmp_2 != 0;
            final long _tmpStableId;
            _tmpStableId = _cursor.getLong(_cursorIndexOfStableId);
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final Boolean _tmpIsLoading;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsLoading)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
            }
            if (_tmp_4 == null) {
              _tmpIsLoading = null;
            } else {
              _tmpIsLoading = _tmp_4 != 0;
            }
            final String _tmpNewUriForDownloadedFile;
            if (_cursor.isNull(_cursorIndexOfNewUriForDownloadedFile)) {
              _tmpNewUriForDownloadedFile = null;
            } else {
              _tmpNewUriForDownloadedFile = _cursor.getString(_cursorIndexOfNewUriForDownloadedFile);
            }
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpDisk;
            if (_cursor.isNull(_cursorIndexOfDisk)) {
              _tmpDisk = null;
            } else {
              _tmpDisk = _cursor.getString(_cursorIndexOfDisk);
            }
            final String _tmpOriginalUploadedImageUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalUploadedImageUrl)) {
              _tmpOriginalUploadedImageUrl = null;
            } else {
              _tmpOriginalUploadedImageUrl = _cursor.getString(_cursorIndexOfOriginalUploadedImageUrl);
            }
            final String _tmpFaceUrl;
            if (_cursor.isNull(_cursorIndexOfFaceUrl)) {
              _tmpFaceUrl = null;
            } else {
              _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
            }
            final String _tmpFolderPath;
            if (_cursor.isNull(_cursorIndexOfFolderPath)) {
              _tmpFolderPath = null;
            } else {
              _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
            }
            final Long _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            }
            // Row mapping is the same 34-value construction used by the blocking reads.
            _item = new Photo(_tmpIdDao,_tmpPhotoName,_tmpPicturePath,_tmpPictureSize,_tmpAssertFileStringUri,_tmpPictureId,_tmpDate_added,_tmpDate_modified,_tmpChecked,_tmpIsTooSmall,_tmpUri,_tmpOriginalUri,_tmpPosition,_tmpOrderItemId,_tmpHeight,_tmpWidth,_tmpOriginalHeight,_tmpOriginalWidth,_tmpDrag,_tmpStableId,_tmpIsDeleted,_tmpSource,_tmpStatus,_tmpUid,_tmpIsLoading,_tmpNewUriForDownloadedFile,_tmpOrientation,_tmpUrl,_tmpPath,_tmpDisk,_tmpOriginalUploadedImageUrl,_tmpFaceUrl,_tmpFolderPath,_tmpIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound query must stay alive for the next
          // re-run, so it isn't released here.
          _cursor.close();
        }
      }

      // The pooled query is handed back when this callable is garbage collected, which ties its
      // lifetime to the LiveData that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable count of visible photos across several order items that have one status; the SQL is
  // built per call because the number of placeholders depends on the list size.
  @Override
  public LiveData<Integer> getNumberByOrderItemsIdAndStatus(final List<Integer> orderItemsId,
      final int uStatus) {
    // Room's helper StringBuilder collects the SQL text; the id placeholders are inserted in the
    // middle, so the text can't be a constant.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM photos WHERE orderItemId IN (");
    final int _inputSize = orderItemsId.size();
    // Appends one "?" per list element separated by commas; for three ids this writes "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND NOT(isDeleted) AND status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY position ASC");
    final String _sql = _stringBuilder.toString();
    // Ids take slots 1..n and status takes slot n+1: for ids [4, 7, 9] and status 2, argCount is
    // 4, slots 1 to 3 get 4, 7 and 9, and slot 4 gets 2.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in list order; a null element binds NULL, which the IN test never
    // matches.
    for (Integer _item : orderItemsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reset explicitly rather than relying on the loop counter, so the status slot is always just
    // after the last id.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, uStatus);
    // Same invalidation wiring as the list LiveData: a write to "photos" re-runs the count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"photos"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The result is an Integer, so a missing row or a NULL value yields null for observers
          // rather than 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
        // Released only when the callable is collected, as in getAllByOrderItemIdFromCache, since
        // re-runs reuse the bound query.
        _statement.release();
      }
    });
  }

  // Blocking version of the status query above that returns the photos themselves: visible rows
  // from the listed order items with the given status, sorted by position.
  @Override
  public List<Photo> getByOrderItemsIdAndStatus(final List<Integer> orderItemsId, final int uStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM photos WHERE orderItemId IN (");
    final int _inputSize = orderItemsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // NOT(isDeleted) hides flagged rows, and the status placeholder follows the id list, so its
    // slot is list size plus one.
    _stringBuilder.append(") AND NOT(isDeleted) AND status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY position ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind into slots 1..n in list order, with null elements bound as NULL.
    for (Integer _item : orderItemsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, uStatus);
    // The assertion runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoName");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
      final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureSize");
      final int _cursorIndexOfAssertFileStringUri = CursorUtil.getColumnIndexOrThrow(_cursor, "assertFileStringUri");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "isTooSmall");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "drag");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfNewUriForDownloadedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "newUriForDownloadedFile");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "disk");
      final int _cursorIndexOfOriginalUploadedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUploadedImageUrl");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // Mapping from here matches getPhotos; rows come back already ordered by position, so no
      // sorting happens in Java.
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item_1;
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final String _tmpPhotoName;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhotoName = null;
        } else {
          _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        final Long _tmpPictureSize;
        if (_cursor.isNull(_cursorIndexOfPictureSize)) {
          _tmpPictureSize = null;
        } else {
          _tmpPictureSize = _cursor.getLong(_cursorIndexOfPictureSize);
        }
        final String _tmpAssertFileStringUri;
        if (_cursor.isNull(_cursorIndexOfAssertFileStringUri)) {
          _tmpAssertFileStringUri = null;
        } else {
          _tmpAssertFileStringUri = _cursor.getString(_cursorIndexOfAssertFileStringUri);
        }
        final int _tmpPictureId;
        _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
        final int _tmpDate_added;
        _tmpDate_added = _cursor.getInt(_cursorIndexOfDateAdded);
        final int _tmpDate_modified;
        _tmpDate_modified = _cursor.getInt(_cursorIndexOfDateModified);
        final Boolean _tmpChecked;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        if (_tmp == null) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _tmp != 0;
        }
        final Boolean _tmpIsTooSmall;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTooSmall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTooSmall);
        }
        if (_tmp_1 == null) {
          _tmpIsTooSmall = null;
        } else {
          _tmpIsTooSmall = _tmp_1 != 0;
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpOriginalUri;
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _tmpOriginalUri = null;
        } else {
          _tmpOriginalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpOriginalHeight;
        _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
        final int _tmpOriginalWidth;
        _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
        final boolean _tmpDrag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDrag);
        _tmpDrag = _tmp_2 != 0;
        final long _tmpStableId;
        _tmpStableId = _cursor.getLong(_cursorIndexOfStableId);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Boolean _tmpIsLoading;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsLoading)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
        }
        if (_tmp_4 == null) {
          _tmpIsLoading = null;
        } else {
          _tmpIsLoading = _tmp_4 != 0;
        }
        final String _tmpNewUriForDownloadedFile;
        if (_cursor.isNull(_cursorIndexOfNewUriForDownloadedFile)) {
          _tmpNewUriForDownloadedFile = null;
        } else {
          _tmpNewUriForDownloadedFile = _cursor.getString(_cursorIndexOfNewUriForDownloadedFile);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpDisk;
        if (_cursor.isNull(_cursorIndexOfDisk)) {
          _tmpDisk = null;
        } else {
          _tmpDisk = _cursor.getString(_cursorIndexOfDisk);
        }
        final String _tmpOriginalUploadedImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUploadedImageUrl)) {
          _tmpOriginalUploadedImageUrl = null;
        } else {
          _tmpOriginalUploadedImageUrl = _cursor.getString(_cursorIndexOfOriginalUploadedImageUrl);
        }
        final String _tmpFaceUrl;
        if (_cursor.isNull(_cursorIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        }
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        // Same constructor order as every other mapper in this class.
        _item_1 = new Photo(_tmpIdDao,_tmpPhotoName,_tmpPicturePath,_tmpPictureSize,_tmpAssertFileStringUri,_tmpPictureId,_tmpDate_added,_tmpDate_modified,_tmpChecked,_tmpIsTooSmall,_tmpUri,_tmpOriginalUri,_tmpPosition,_tmpOrderItemId,_tmpHeight,_tmpWidth,_tmpOriginalHeight,_tmpOriginalWidth,_tmpDrag,_tmpStableId,_tmpIsDeleted,_tmpSource,_tmpStatus,_tmpUid,_tmpIsLoading,_tmpNewUriForDownloadedFile,_tmpOrientation,_tmpUrl,_tmpPath,_tmpDisk,_tmpOriginalUploadedImageUrl,_tmpFaceUrl,_tmpFolderPath,_tmpIndex);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the visible photos of one order item, leaving out rows flagged isDeleted.
  @Override
  public int getNumberOfPhotosByOrderItemId(final int uOrderItemId) {
    final String _sql = "SELECT COUNT(*) FROM photos WHERE orderItemId = ? AND NOT(isDeleted)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uOrderItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) with no GROUP BY always returns exactly one row, so the 0 fallback only guards an
      // empty cursor; an order item with no photos yields 0 from the count itself.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts visible photos across several order items; there is no status slot, so argCount equals
  // the list size.
  @Override
  public int getNumberOfPhotosByOrderItemIds(final List<Integer> orderItemsId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For ids [3, 8] the finished SQL reads "... orderItemId IN(?,?) AND NOT(isDeleted)" with 3
    // and 8 in slots 1 and 2.
    _stringBuilder.append("SELECT COUNT(*) FROM photos WHERE orderItemId IN(");
    final int _inputSize = orderItemsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND NOT(isDeleted)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : orderItemsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one photo by order item and uri, flagged rows included; it returns null when nothing
  // matches.
  @Override
  public Photo getByOrderItemIdAndUri(final int uOrderItemId, final String uUri) {
    final String _sql = "SELECT * FROM photos WHERE orderItemId = ? AND uri = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uOrderItemId);
    _argIndex = 2;
    // A null uri binds NULL, which `uri = ?` can't match, so the lookup then returns null.
    if (uUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uUri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoName");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
      final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureSize");
      final int _cursorIndexOfAssertFileStringUri = CursorUtil.getColumnIndexOrThrow(_cursor, "assertFileStringUri");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "isTooSmall");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "drag");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfNewUriForDownloadedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "newUriForDownloadedFile");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "disk");
      final int _cursorIndexOfOriginalUploadedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUploadedImageUrl");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final Photo _result;
      // Only the first matching row is mapped; if several rows share the order item and uri, which
      // one comes first is left to SQLite since there is no ORDER BY.
      if (_cursor.moveToFirst()) {
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final String _tmpPhotoName;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhotoName = null;
        } else {
          _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        final Long _tmpPictureSize;
        if (_cursor.isNull(_cursorIndexOfPictureSize)) {
          _tmpPictureSize = null;
        } else {
          _tmpPictureSize = _cursor.getLong(_cursorIndexOfPictureSize);
        }
        final String _tmpAssertFileStringUri;
        if (_cursor.isNull(_cursorIndexOfAssertFileStringUri)) {
          _tmpAssertFileStringUri = null;
        } else {
          _tmpAssertFileStringUri = _cursor.getString(_cursorIndexOfAssertFileStringUri);
        }
        final int _tmpPictureId;
        _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
        final int _tmpDate_added;
        _tmpDate_added = _cursor.getInt(_cursorIndexOfDateAdded);
        final int _tmpDate_modified;
        _tmpDate_modified = _cursor.getInt(_cursorIndexOfDateModified);
        final Boolean _tmpChecked;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        if (_tmp == null) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _tmp != 0;
        }
        final Boolean _tmpIsTooSmall;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTooSmall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTooSmall);
        }
        if (_tmp_1 == null) {
          _tmpIsTooSmall = null;
        } else {
          _tmpIsTooSmall = _tmp_1 != 0;
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpOriginalUri;
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _tmpOriginalUri = null;
        } else {
          _tmpOriginalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpOriginalHeight;
        _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
        final int _tmpOriginalWidth;
        _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
        final boolean _tmpDrag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDrag);
        _tmpDrag = _tmp_2 != 0;
        final long _tmpStableId;
        _tmpStableId = _cursor.getLong(_cursorIndexOfStableId);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Boolean _tmpIsLoading;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsLoading)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
        }
        if (_tmp_4 == null) {
          _tmpIsLoading = null;
        } else {
          _tmpIsLoading = _tmp_4 != 0;
        }
        final String _tmpNewUriForDownloadedFile;
        if (_cursor.isNull(_cursorIndexOfNewUriForDownloadedFile)) {
          _tmpNewUriForDownloadedFile = null;
        } else {
          _tmpNewUriForDownloadedFile = _cursor.getString(_cursorIndexOfNewUriForDownloadedFile);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpDisk;
        if (_cursor.isNull(_cursorIndexOfDisk)) {
          _tmpDisk = null;
        } else {
          _tmpDisk = _cursor.getString(_cursorIndexOfDisk);
        }
        final String _tmpOriginalUploadedImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUploadedImageUrl)) {
          _tmpOriginalUploadedImageUrl = null;
        } else {
          _tmpOriginalUploadedImageUrl = _cursor.getString(_cursorIndexOfOriginalUploadedImageUrl);
        }
        final String _tmpFaceUrl;
        if (_cursor.isNull(_cursorIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        }
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result = new Photo(_tmpIdDao,_tmpPhotoName,_tmpPicturePath,_tmpPictureSize,_tmpAssertFileStringUri,_tmpPictureId,_tmpDate_added,_tmpDate_modified,_tmpChecked,_tmpIsTooSmall,_tmpUri,_tmpOriginalUri,_tmpPosition,_tmpOrderItemId,_tmpHeight,_tmpWidth,_tmpOriginalHeight,_tmpOriginalWidth,_tmpDrag,_tmpStableId,_tmpIsDeleted,_tmpSource,_tmpStatus,_tmpUid,_tmpIsLoading,_tmpNewUriForDownloadedFile,_tmpOrientation,_tmpUrl,_tmpPath,_tmpDisk,_tmpOriginalUploadedImageUrl,_tmpFaceUrl,_tmpFolderPath,_tmpIndex);
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows of one order item with one status; there is no isDeleted filter, so flagged rows
  // are counted too.
  @Override
  public int getNumberOfPhotosByStatus(final int uOrderItemId, final int uStatus) {
    final String _sql = "SELECT COUNT(*) FROM photos WHERE orderItemId = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uOrderItemId);
    _argIndex = 2;
    // Both arguments are primitives and bind straight into slots 1 and 2.
    _statement.bindLong(_argIndex, uStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows across several order items with one status; unlike
  // getNumberByOrderItemsIdAndStatus it doesn't exclude rows flagged isDeleted.
  @Override
  public int getNumberOfPhotosByStatusAndOrderItemIds(final List<Integer> orderItemsId,
      final int uStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM photos WHERE orderItemId IN (");
    final int _inputSize = orderItemsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Status is appended after the id list, so its slot is list size plus one, as in the other
    // list queries.
    _stringBuilder.append(") AND status = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : orderItemsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // For ids [2, 5] and status 1, slots 1 and 2 hold 2 and 5 and slot 3 holds 1.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, uStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows of one order item whose isChecked is set, flagged rows included.
  @Override
  public int getNumberOfSelectedPhotos(final int uOrderItemId) {
    // A bare `isChecked` is true for any nonzero value; rows storing 0 or NULL (a null Boolean)
    // aren't counted.
    final String _sql = "SELECT COUNT(*) FROM photos WHERE orderItemId = ? AND isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uOrderItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one photo by idDao, returning null when no row has that id; deleted-flagged rows are
  // returned too.
  @Override
  public Photo getById(final long id) {
    // IN with a single placeholder behaves like `idDao = ?`.
    final String _sql = "SELECT * FROM photos WHERE idDao IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound as given, so the row ID returned by create can be passed straight in.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoName");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
      final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureSize");
      final int _cursorIndexOfAssertFileStringUri = CursorUtil.getColumnIndexOrThrow(_cursor, "assertFileStringUri");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "isTooSmall");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "drag");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfNewUriForDownloadedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "newUriForDownloadedFile");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "disk");
      final int _cursorIndexOfOriginalUploadedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUploadedImageUrl");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final Photo _result;
      // At most one Photo is built; if several rows matched, only the first is mapped.
      if (_cursor.moveToFirst()) {
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final String _tmpPhotoName;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhotoName = null;
        } else {
          _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        final Long _tmpPictureSize;
        if (_cursor.isNull(_cursorIndexOfPictureSize)) {
          _tmpPictureSize = null;
        } else {
          _tmpPictureSize = _cursor.getLong(_cursorIndexOfPictureSize);
        }
        final String _tmpAssertFileStringUri;
        if (_cursor.isNull(_cursorIndexOfAssertFileStringUri)) {
          _tmpAssertFileStringUri = null;
        } else {
          _tmpAssertFileStringUri = _cursor.getString(_cursorIndexOfAssertFileStringUri);
        }
        final int _tmpPictureId;
        _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
        final int _tmpDate_added;
        _tmpDate_added = _cursor.getInt(_cursorIndexOfDateAdded);
        final int _tmpDate_modified;
        _tmpDate_modified = _cursor.getInt(_cursorIndexOfDateModified);
        final Boolean _tmpChecked;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        if (_tmp == null) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _tmp != 0;
        }
        final Boolean _tmpIsTooSmall;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTooSmall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTooSmall);
        }
        if (_tmp_1 == null) {
          _tmpIsTooSmall = null;
        } else {
          _tmpIsTooSmall = _tmp_1 != 0;
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpOriginalUri;
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _tmpOriginalUri = null;
        } else {
          _tmpOriginalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpOriginalHeight;
        _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
        final int _tmpOriginalWidth;
        _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
        final boolean _tmpDrag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDrag);
        _tmpDrag = _tmp_2 != 0;
        final long _tmpStableId;
        _tmpStableId = _cursor.getLong(_cursorIndexOfStableId);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Boolean _tmpIsLoading;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsLoading)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
        }
        if (_tmp_4 == null) {
          _tmpIsLoading = null;
        } else {
          _tmpIsLoading = _tmp_4 != 0;
        }
        final String _tmpNewUriForDownloadedFile;
        if (_cursor.isNull(_cursorIndexOfNewUriForDownloadedFile)) {
          _tmpNewUriForDownloadedFile = null;
        } else {
          _tmpNewUriForDownloadedFile = _cursor.getString(_cursorIndexOfNewUriForDownloadedFile);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpDisk;
        if (_cursor.isNull(_cursorIndexOfDisk)) {
          _tmpDisk = null;
        } else {
          _tmpDisk = _cursor.getString(_cursorIndexOfDisk);
        }
        final String _tmpOriginalUploadedImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUploadedImageUrl)) {
          _tmpOriginalUploadedImageUrl = null;
        } else {
          _tmpOriginalUploadedImageUrl = _cursor.getString(_cursorIndexOfOriginalUploadedImageUrl);
        }
        final String _tmpFaceUrl;
        if (_cursor.isNull(_cursorIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        }
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result = new Photo(_tmpIdDao,_tmpPhotoName,_tmpPicturePath,_tmpPictureSize,_tmpAssertFileStringUri,_tmpPictureId,_tmpDate_added,_tmpDate_modified,_tmpChecked,_tmpIsTooSmall,_tmpUri,_tmpOriginalUri,_tmpPosition,_tmpOrderItemId,_tmpHeight,_tmpWidth,_tmpOriginalHeight,_tmpOriginalWidth,_tmpDrag,_tmpStableId,_tmpIsDeleted,_tmpSource,_tmpStatus,_tmpUid,_tmpIsLoading,_tmpNewUriForDownloadedFile,_tmpOrientation,_tmpUrl,_tmpPath,_tmpDisk,_tmpOriginalUploadedImageUrl,_tmpFaceUrl,_tmpFolderPath,_tmpIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one photo by its uid string, returning null when none matches.
  @Override
  public Photo getByUid(final String uid) {
    final String _sql = "SELECT * FROM photos WHERE uid IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL and `uid IN (NULL)` matches nothing, so the method then returns null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photoName");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
      final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureSize");
      final int _cursorIndexOfAssertFileStringUri = CursorUtil.getColumnIndexOrThrow(_cursor, "assertFileStringUri");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "isTooSmall");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOriginalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUri");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "drag");
      final int _cursorIndexOfStableId = CursorUtil.getColumnIndexOrThrow(_cursor, "stableId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfNewUriForDownloadedFile = CursorUtil.getColumnIndexOrThrow(_cursor, "newUriForDownloadedFile");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "disk");
      final int _cursorIndexOfOriginalUploadedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUploadedImageUrl");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final Photo _result;
      // Only the first matching row is read; there is no ORDER BY, so with duplicate uids the row
      // returned is whichever SQLite yields first.
      if (_cursor.moveToFirst()) {
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final String _tmpPhotoName;
        if (_cursor.isNull(_cursorIndexOfPhotoName)) {
          _tmpPhotoName = null;
        } else {
          _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        final Long _tmpPictureSize;
        if (_cursor.isNull(_cursorIndexOfPictureSize)) {
          _tmpPictureSize = null;
        } else {
          _tmpPictureSize = _cursor.getLong(_cursorIndexOfPictureSize);
        }
        final String _tmpAssertFileStringUri;
        if (_cursor.isNull(_cursorIndexOfAssertFileStringUri)) {
          _tmpAssertFileStringUri = null;
        } else {
          _tmpAssertFileStringUri = _cursor.getString(_cursorIndexOfAssertFileStringUri);
        }
        final int _tmpPictureId;
        _tmpPictureId = _cursor.getInt(_cursorIndexOfPictureId);
        final int _tmpDate_added;
        _tmpDate_added = _cursor.getInt(_cursorIndexOfDateAdded);
        final int _tmpDate_modified;
        _tmpDate_modified = _cursor.getInt(_cursorIndexOfDateModified);
        final Boolean _tmpChecked;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        if (_tmp == null) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _tmp != 0;
        }
        final Boolean _tmpIsTooSmall;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTooSmall)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTooSmall);
        }
        if (_tmp_1 == null) {
          _tmpIsTooSmall = null;
        } else {
          _tmpIsTooSmall = _tmp_1 != 0;
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpOriginalUri;
        if (_cursor.isNull(_cursorIndexOfOriginalUri)) {
          _tmpOriginalUri = null;
        } else {
          _tmpOriginalUri = _cursor.getString(_cursorIndexOfOriginalUri);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpOrderItemId;
        if (_cursor.isNull(_cursorIndexOfOrderItemId)) {
          _tmpOrderItemId = null;
        } else {
          _tmpOrderItemId = _cursor.getInt(_cursorIndexOfOrderItemId);
        }
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpOriginalHeight;
        _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
        final int _tmpOriginalWidth;
        _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
        final boolean _tmpDrag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDrag);
        _tmpDrag = _tmp_2 != 0;
        final long _tmpStableId;
        _tmpStableId = _cursor.getLong(_cursorIndexOfStableId);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Boolean _tmpIsLoading;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsLoading)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLoading);
        }
        if (_tmp_4 == null) {
          _tmpIsLoading = null;
        } else {
          _tmpIsLoading = _tmp_4 != 0;
        }
        final String _tmpNewUriForDownloadedFile;
        if (_cursor.isNull(_cursorIndexOfNewUriForDownloadedFile)) {
          _tmpNewUriForDownloadedFile = null;
        } else {
          _tmpNewUriForDownloadedFile = _cursor.getString(_cursorIndexOfNewUriForDownloadedFile);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpDisk;
        if (_cursor.isNull(_cursorIndexOfDisk)) {
          _tmpDisk = null;
        } else {
          _tmpDisk = _cursor.getString(_cursorIndexOfDisk);
        }
        final String _tmpOriginalUploadedImageUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalUploadedImageUrl)) {
          _tmpOriginalUploadedImageUrl = null;
        } else {
          _tmpOriginalUploadedImageUrl = _cursor.getString(_cursorIndexOfOriginalUploadedImageUrl);
        }
        final String _tmpFaceUrl;
        if (_cursor.isNull(_cursorIndexOfFaceUrl)) {
          _tmpFaceUrl = null;
        } else {
          _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        }
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        _result = new Photo(_tmpIdDao,_tmpPhotoName,_tmpPicturePath,_tmpPictureSize,_tmpAssertFileStringUri,_tmpPictureId,_tmpDate_added,_tmpDate_modified,_tmpChecked,_tmpIsTooSmall,_tmpUri,_tmpOriginalUri,_tmpPosition,_tmpOrderItemId,_tmpHeight,_tmpWidth,_tmpOriginalHeight,_tmpOriginalWidth,_tmpDrag,_tmpStableId,_tmpIsDeleted,_tmpSource,_tmpStatus,_tmpUid,_tmpIsLoading,_tmpNewUriForDownloadedFile,_tmpOrientation,_tmpUrl,_tmpPath,_tmpDisk,_tmpOriginalUploadedImageUrl,_tmpFaceUrl,_tmpFolderPath,_tmpIndex);
      } else {
        // No row for the uid gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters the DAO needs; the empty list reflects that
  // every column here maps with plain bind and get calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
