/*
 * Maps OrderItem objects to and from rows of the order_items table and runs that table's queries
 * on a RoomDatabase. Writes go through three entity adapters that bind the same column order
 * (insert, delete by idDao, update by idDao) and through two shared UPDATE statements that set the
 * status column. Reads rebuild each OrderItem from a Cursor, converting the product, face and
 * yoloStoriesPages columns with their converters, and return a single item, a list, a count, a
 * suspend result or an observable LiveData. Each write runs in its own transaction, and each
 * pooled statement or query is handed back after use.
 */
package net.fenverel.fenverel.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.fenverel.fenverel.data.local.converter.FaceConverter;
import net.fenverel.fenverel.data.local.converter.ProductConverter;
import net.fenverel.fenverel.data.local.converter.YoloStoriesPagesConverter;
import net.fenverel.fenverel.models.OrderItem;
import net.fenverel.fenverel.models.Photo;
import net.fenverel.fenverel.models.Product;

/**
 * Implements OrderItemsDao against one RoomDatabase; every field is final and set once in the
 * constructor, so one instance can reuse its adapters and shared statements for every call.
 */
@SuppressWarnings("unchecked")
public final class OrderItemsDao_Impl implements OrderItemsDao {
  /**
   * Database that all queries, transactions and invalidation tracking in this class run against.
   */
  private final RoomDatabase __db;

  /**
   * Inserts rows with INSERT OR REPLACE, so an item that conflicts with an existing row replaces
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  /**
   * Deletes a row by matching only the idDao of the OrderItem passed in; no other field affects
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItem> __deletionAdapterOfOrderItem;

  /**
   * Rewrites every column of the row whose idDao matches the item's idDao.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItem> __updateAdapterOfOrderItem;

  /**
   * Reusable statement that sets status to 0 on every row of order_items.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeactivateAllOrderItems;

  /**
   * Reusable statement that sets status to -1 on the one row whose idDao is bound at parameter 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfActivateOrderItem;

  /**
   * Builds the SQL strings and binders for all adapters and shared statements up front; none of
   * them touches the database until a DAO method uses it.
   */
  public OrderItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill placeholders in exactly the column order listed in
    // createQuery, because the values are matched by position, not by name.
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns and seventeen placeholders; adding a field to OrderItem means updating
        // this list, the bind method and every cursor reader below together.
        return "INSERT OR REPLACE INTO `order_items` (`idDao`,`id`,`coverId`,`orderId`,`productId`,`status`,`product`,`folderUri`,`folderName`,`numOfPhotos`,`priceLabel`,`upsellingActionId`,`upsellingTargetProductId`,`face`,`isLatin`,`canvasText`,`yoloStoriesPages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable wrapper fields become SQL NULL, primitive fields are bound directly, and object
      // fields are turned into strings by their converters first.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // idDao is a nullable Integer, so it is checked before unboxing; calling bindLong on a
        // null Integer would throw a NullPointerException.
        if (value.getIdDao() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdDao());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getCoverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCoverId());
        }
        // orderId, productId and status are bound with no null check, so OrderItem must return
        // primitive or non-null values for them.
        stmt.bindLong(4, value.getOrderId());
        stmt.bindLong(5, value.getProductId());
        stmt.bindLong(6, value.getStatus());
        // The Product is serialised to a string by the shared ProductConverter; if that string is
        // null the column gets NULL, otherwise the text.
        final String _tmp = ProductConverter.INSTANCE.convertProduct(value.getProduct());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getFolderUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFolderUri());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFolderName());
        }
        stmt.bindLong(10, value.getNumOfPhotos());
        if (value.getPriceLabel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPriceLabel());
        }
        if (value.getUpsellingActionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpsellingActionId());
        }
        if (value.getUpsellingTargetProductId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpsellingTargetProductId());
        }
        // The face Photo is stored as text from FaceConverter, with the same null-to-NULL rule as
        // product.
        final String _tmp_1 = FaceConverter.INSTANCE.convertFace(value.getFace());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL, so all three states survive a round trip.
        final Integer _tmp_2;
        if (value.isLatin() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isLatin() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getCanvasText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCanvasText());
        }
        // The list of pages is stored as one string from YoloStoriesPagesConverter in the last
        // column, placeholder 17.
        final String _tmp_3 = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(value.getYoloStoriesPages());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
      }
    };
    // Only placeholder 1 is bound, so delete removes whatever row carries this idDao even when
    // other fields of the object differ from what is stored.
    this.__deletionAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // When idDao is null the WHERE clause compares against NULL, which matches no row, so
        // nothing is deleted.
        return "DELETE FROM `order_items` WHERE `idDao` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // The same null check as the insert binder keeps a missing idDao from throwing while
        // unboxing.
        if (value.getIdDao() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdDao());
        }
      }
    };
    // Placeholders 1 to 17 carry the new values and placeholder 18 carries the key that selects
    // the row.
    this.__updateAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE makes SQLite remove any other row that would break a uniqueness rule
        // after the update, instead of aborting the statement.
        return "UPDATE OR REPLACE `order_items` SET `idDao` = ?,`id` = ?,`coverId` = ?,`orderId` = ?,`productId` = ?,`status` = ?,`product` = ?,`folderUri` = ?,`folderName` = ?,`numOfPhotos` = ?,`priceLabel` = ?,`upsellingActionId` = ?,`upsellingTargetProductId` = ?,`face` = ?,`isLatin` = ?,`canvasText` = ?,`yoloStoriesPages` = ? WHERE `idDao` = ?";
      }

      // Binds placeholders 1 to 17 in the same order and with the same null and converter rules as
      // the insert binder.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        if (value.getIdDao() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdDao());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getCoverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCoverId());
        }
        // Like the insert binder, these three columns are unboxed with no null check.
        stmt.bindLong(4, value.getOrderId());
        stmt.bindLong(5, value.getProductId());
        stmt.bindLong(6, value.getStatus());
        final String _tmp = ProductConverter.INSTANCE.convertProduct(value.getProduct());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getFolderUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFolderUri());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFolderName());
        }
        stmt.bindLong(10, value.getNumOfPhotos());
        if (value.getPriceLabel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPriceLabel());
        }
        if (value.getUpsellingActionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpsellingActionId());
        }
        if (value.getUpsellingTargetProductId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUpsellingTargetProductId());
        }
        final String _tmp_1 = FaceConverter.INSTANCE.convertFace(value.getFace());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // Same Boolean mapping as on insert: true gives 1, false gives 0, null gives NULL.
        final Integer _tmp_2;
        if (value.isLatin() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isLatin() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getCanvasText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCanvasText());
        }
        final String _tmp_3 = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(value.getYoloStoriesPages());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        // idDao is bound a second time for the WHERE clause; for an item with idDao 5,
        // placeholders 1 and 18 both get 5, so the key column is rewritten with its own value.
        if (value.getIdDao() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getIdDao());
        }
      }
    };
    // Binds no arguments, so one compiled statement can be reused as-is on every call.
    this.__preparedStmtOfDeactivateAllOrderItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets status 0 on every row with no WHERE clause, including rows that already hold 0.
        final String _query = "UPDATE order_items SET status = 0";
        return _query;
      }
    };
    // Needs its idDao bound on each use before it is executed.
    this.__preparedStmtOfActivateOrderItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status -1 is the value that getActive and getActiveForIdDao filter on; this statement
        // does not clear -1 from other rows.
        final String _query = "UPDATE order_items SET status = -1 WHERE idDao = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every item is stored or, if any insert
   * throws, none are.
   */
  @Override
  public void insertOrderItems(final List<OrderItem> orderItems) {
    // Room throws here if the call runs inside a suspending transaction, where a blocking write on
    // this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the adapter call so a failure part way through a batch can be rolled
    // back.
    __db.beginTransaction();
    try {
      // Binds and executes the INSERT OR REPLACE once per list element; an empty list runs no
      // statement and commits an empty transaction.
      __insertionAdapterOfOrderItem.insert(orderItems);
      // Only marking success commits the work; if an exception skips this line, endTransaction
      // below rolls the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the insert succeeded or threw, so the transaction is always closed and the
      // database is never left locked.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a single item and hands back the row id SQLite reports for it.
   */
  @Override
  public long create(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the inserted or replacing row; it is only returned after the transaction is
      // marked successful.
      final long _result = __insertionAdapterOfOrderItem.insertAndReturnId(orderItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose idDao matches the given item, inside its own transaction.
   */
  @Override
  public void delete(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is ignored, so deleting an item that is not
      // stored quietly does nothing.
      __deletionAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the item's idDao with every field of the item.
   */
  @Override
  public void update(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has that idDao nothing changes and no error is raised, since the affected-row
      // count is discarded.
      __updateAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend version of update that returns Unit through the continuation once the write is done.
   */
  @Override
  public Object updateSuspended(final OrderItem orderItem, Continuation<? super Unit> continuation) {
    // Passing true tells CoroutinesRoom to run the callable on Room's transaction executor rather
    // than the caller's thread, so no assertNotSuspendingTransaction check is needed here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begins the same commit-or-rollback transaction as the blocking update.
        __db.beginTransaction();
        try {
          __updateAdapterOfOrderItem.handle(orderItem);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend function returning Unit resumes with.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Sets status to 0 on all rows, so afterwards getActive finds nothing until activateOrderItem is
   * called.
   */
  @Override
  public void deactivateAllOrderItems() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one if that one is already in
    // use elsewhere.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivateAllOrderItems.acquire();
    __db.beginTransaction();
    try {
      // Returns the changed-row count, which is discarded; an empty table simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the compiled statement can be reused by the next
      // call.
      __preparedStmtOfDeactivateAllOrderItems.release(_stmt);
    }
  }

  /**
   * Sets status -1 on the row with this idDao; it does not reset the status of other rows, so
   * callers wanting a single active item must call deactivateAllOrderItems first.
   */
  @Override
  public void activateOrderItem(final int idDao) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActivateOrderItem.acquire();
    // The int idDao is widened to long for binding; an idDao with no row updates nothing.
    _stmt.bindLong(1, idDao);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfActivateOrderItem.release(_stmt);
    }
  }

  /**
   * Reads every row of order_items and rebuilds an OrderItem for each, in whatever order SQLite
   * returns them.
   */
  @Override
  public List<OrderItem> getOrderItems() {
    final String _sql = "SELECT * FROM order_items";
    // Query objects come from a pool sized by argument count; zero here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; false means the cursor is not copied into memory
    // first, and null means it cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws here instead
      // of producing a wrong value later.
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfNumOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfPhotos");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfUpsellingActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingActionId");
      final int _cursorIndexOfUpsellingTargetProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingTargetProductId");
      final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
      final int _cursorIndexOfIsLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatin");
      final int _cursorIndexOfCanvasText = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasText");
      final int _cursorIndexOfYoloStoriesPages = CursorUtil.getColumnIndexOrThrow(_cursor, "yoloStoriesPages");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited exactly once and the loop
      // ends after the last.
      while (_cursor.moveToNext()) {
        final Integer _tmpIdDao;
        // isNull is checked first because getInt returns 0 for a NULL column, which would make an
        // absent idDao look like 0.
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCoverId;
        if (_cursor.isNull(_cursorIndexOfCoverId)) {
          _tmpCoverId = null;
        } else {
          _tmpCoverId = _cursor.getInt(_cursorIndexOfCoverId);
        }
        final int _tmpOrderId;
        // Read without a null check to match the primitive binding on write; a NULL in this column
        // would come back as 0.
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final Product _tmpProduct;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProduct);
        }
        // The converter receives the raw string, or null for a NULL column, and its result is
        // passed straight to the constructor.
        _tmpProduct = ProductConverter.INSTANCE.convertProduct(_tmp);
        final String _tmpFolderUri;
        if (_cursor.isNull(_cursorIndexOfFolderUri)) {
          _tmpFolderUri = null;
        } else {
          _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpNumOfPhotos;
        _tmpNumOfPhotos = _cursor.getInt(_cursorIndexOfNumOfPhotos);
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Integer _tmpUpsellingActionId;
        if (_cursor.isNull(_cursorIndexOfUpsellingActionId)) {
          _tmpUpsellingActionId = null;
        } else {
          _tmpUpsellingActionId = _cursor.getInt(_cursorIndexOfUpsellingActionId);
        }
        final Integer _tmpUpsellingTargetProductId;
        if (_cursor.isNull(_cursorIndexOfUpsellingTargetProductId)) {
          _tmpUpsellingTargetProductId = null;
        } else {
          _tmpUpsellingTargetProductId = _cursor.getInt(_cursorIndexOfUpsellingTargetProductId);
        }
        final Photo _tmpFace;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFace)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFace);
        }
        _tmpFace = FaceConverter.INSTANCE.convertFace(_tmp_1);
        final Boolean _tmpIsLatin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLatin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLatin);
        }
        if (_tmp_2 == null) {
          _tmpIsLatin = null;
        } else {
          // Any non-zero integer reads as true and 0 as false; for example a stored 1 gives true
          // and a stored 0 gives false, while NULL gives null.
          _tmpIsLatin = _tmp_2 != 0;
        }
        final String _tmpCanvasText;
        if (_cursor.isNull(_cursorIndexOfCanvasText)) {
          _tmpCanvasText = null;
        } else {
          _tmpCanvasText = _cursor.getString(_cursorIndexOfCanvasText);
        }
        final ArrayList<Photo> _tmpYoloStoriesPages;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfYoloStoriesPages)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfYoloStoriesPages);
        }
        _tmpYoloStoriesPages = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(_tmp_3);
        // Constructor arguments follow the table's column order, the same order the insert binder
        // uses.
        _result.add(new OrderItem(_tmpIdDao,_tmpId,_tmpCoverId,_tmpOrderId,_tmpProductId,_tmpStatus,_tmpProduct,_tmpFolderUri,_tmpFolderName,_tmpNumOfPhotos,_tmpPriceLabel,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpFace,_tmpIsLatin,_tmpCanvasText,_tmpYoloStoriesPages));
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first and then the query goes back to the pool, in a finally block so
      // both happen even if reading a row throws.
      _statement.release();
    }
  }

  /**
   * Looks up the row marked status -1 and returns it, or null when none is marked.
   */
  @Override
  public OrderItem getActive() {
    // More than one row can hold -1, since activateOrderItem leaves others alone; only the first
    // row the cursor returns is used.
    final String _sql = "SELECT * FROM order_items WHERE status = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfNumOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfPhotos");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfUpsellingActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingActionId");
      final int _cursorIndexOfUpsellingTargetProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingTargetProductId");
      final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
      final int _cursorIndexOfIsLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatin");
      final int _cursorIndexOfCanvasText = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasText");
      final int _cursorIndexOfYoloStoriesPages = CursorUtil.getColumnIndexOrThrow(_cursor, "yoloStoriesPages");
      final OrderItem _result;
      // moveToFirst returns false on an empty result, which takes the null branch below.
      if (_cursor.moveToFirst()) {
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCoverId;
        if (_cursor.isNull(_cursorIndexOfCoverId)) {
          _tmpCoverId = null;
        } else {
          _tmpCoverId = _cursor.getInt(_cursorIndexOfCoverId);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final Product _tmpProduct;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProduct);
        }
        _tmpProduct = ProductConverter.INSTANCE.convertProduct(_tmp);
        final String _tmpFolderUri;
        if (_cursor.isNull(_cursorIndexOfFolderUri)) {
          _tmpFolderUri = null;
        } else {
          _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpNumOfPhotos;
        _tmpNumOfPhotos = _cursor.getInt(_cursorIndexOfNumOfPhotos);
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Integer _tmpUpsellingActionId;
        if (_cursor.isNull(_cursorIndexOfUpsellingActionId)) {
          _tmpUpsellingActionId = null;
        } else {
          _tmpUpsellingActionId = _cursor.getInt(_cursorIndexOfUpsellingActionId);
        }
        final Integer _tmpUpsellingTargetProductId;
        if (_cursor.isNull(_cursorIndexOfUpsellingTargetProductId)) {
          _tmpUpsellingTargetProductId = null;
        } else {
          _tmpUpsellingTargetProductId = _cursor.getInt(_cursorIndexOfUpsellingTargetProductId);
        }
        final Photo _tmpFace;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFace)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFace);
        }
        _tmpFace = FaceConverter.INSTANCE.convertFace(_tmp_1);
        final Boolean _tmpIsLatin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLatin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLatin);
        }
        if (_tmp_2 == null) {
          _tmpIsLatin = null;
        } else {
          _tmpIsLatin = _tmp_2 != 0;
        }
        final String _tmpCanvasText;
        if (_cursor.isNull(_cursorIndexOfCanvasText)) {
          _tmpCanvasText = null;
        } else {
          _tmpCanvasText = _cursor.getString(_cursorIndexOfCanvasText);
        }
        final ArrayList<Photo> _tmpYoloStoriesPages;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfYoloStoriesPages)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfYoloStoriesPages);
        }
        _tmpYoloStoriesPages = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(_tmp_3);
        _result = new OrderItem(_tmpIdDao,_tmpId,_tmpCoverId,_tmpOrderId,_tmpProductId,_tmpStatus,_tmpProduct,_tmpFolderUri,_tmpFolderName,_tmpNumOfPhotos,_tmpPriceLabel,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpFace,_tmpIsLatin,_tmpCanvasText,_tmpYoloStoriesPages);
      } else {
        // No active row is reported as null rather than an exception, so callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the item with this idDao only if it is also marked status -1, otherwise null.
   */
  @Override
  public OrderItem getActiveForIdDao(final int idDao) {
    // Both conditions must hold: a matching idDao whose status is 0 still yields null.
    final String _sql = "SELECT * FROM order_items WHERE idDao = ? AND status = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1; the int idDao is bound as a long.
    _statement.bindLong(_argIndex, idDao);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfNumOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfPhotos");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfUpsellingActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingActionId");
      final int _cursorIndexOfUpsellingTargetProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingTargetProductId");
      final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
      final int _cursorIndexOfIsLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatin");
      final int _cursorIndexOfCanvasText = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasText");
      final int _cursorIndexOfYoloStoriesPages = CursorUtil.getColumnIndexOrThrow(_cursor, "yoloStoriesPages");
      final OrderItem _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCoverId;
        if (_cursor.isNull(_cursorIndexOfCoverId)) {
          _tmpCoverId = null;
        } else {
          _tmpCoverId = _cursor.getInt(_cursorIndexOfCoverId);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final Product _tmpProduct;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProduct);
        }
        _tmpProduct = ProductConverter.INSTANCE.convertProduct(_tmp);
        final String _tmpFolderUri;
        if (_cursor.isNull(_cursorIndexOfFolderUri)) {
          _tmpFolderUri = null;
        } else {
          _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpNumOfPhotos;
        _tmpNumOfPhotos = _cursor.getInt(_cursorIndexOfNumOfPhotos);
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Integer _tmpUpsellingActionId;
        if (_cursor.isNull(_cursorIndexOfUpsellingActionId)) {
          _tmpUpsellingActionId = null;
        } else {
          _tmpUpsellingActionId = _cursor.getInt(_cursorIndexOfUpsellingActionId);
        }
        final Integer _tmpUpsellingTargetProductId;
        if (_cursor.isNull(_cursorIndexOfUpsellingTargetProductId)) {
          _tmpUpsellingTargetProductId = null;
        } else {
          _tmpUpsellingTargetProductId = _cursor.getInt(_cursorIndexOfUpsellingTargetProductId);
        }
        final Photo _tmpFace;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFace)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFace);
        }
        _tmpFace = FaceConverter.INSTANCE.convertFace(_tmp_1);
        final Boolean _tmpIsLatin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLatin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLatin);
        }
        if (_tmp_2 == null) {
          _tmpIsLatin = null;
        } else {
          _tmpIsLatin = _tmp_2 != 0;
        }
        final String _tmpCanvasText;
        if (_cursor.isNull(_cursorIndexOfCanvasText)) {
          _tmpCanvasText = null;
        } else {
          _tmpCanvasText = _cursor.getString(_cursorIndexOfCanvasText);
        }
        final ArrayList<Photo> _tmpYoloStoriesPages;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfYoloStoriesPages)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfYoloStoriesPages);
        }
        _tmpYoloStoriesPages = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(_tmp_3);
        _result = new OrderItem(_tmpIdDao,_tmpId,_tmpCoverId,_tmpOrderId,_tmpProductId,_tmpStatus,_tmpProduct,_tmpFolderUri,_tmpFolderName,_tmpNumOfPhotos,_tmpPriceLabel,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpFace,_tmpIsLatin,_tmpCanvasText,_tmpYoloStoriesPages);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every item whose orderId equals the argument, or an empty list when the order has
   * none.
   */
  @Override
  public List<OrderItem> getItemsByOrderId(final int uOrderId) {
    final String _sql = "SELECT * FROM order_items WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder gets the order id; the query object is pooled for one argument.
    _statement.bindLong(_argIndex, uOrderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfNumOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfPhotos");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfUpsellingActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingActionId");
      final int _cursorIndexOfUpsellingTargetProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingTargetProductId");
      final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
      final int _cursorIndexOfIsLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatin");
      final int _cursorIndexOfCanvasText = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasText");
      final int _cursorIndexOfYoloStoriesPages = CursorUtil.getColumnIndexOrThrow(_cursor, "yoloStoriesPages");
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCoverId;
        if (_cursor.isNull(_cursorIndexOfCoverId)) {
          _tmpCoverId = null;
        } else {
          _tmpCoverId = _cursor.getInt(_cursorIndexOfCoverId);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final Product _tmpProduct;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProduct);
        }
        _tmpProduct = ProductConverter.INSTANCE.convertProduct(_tmp);
        final String _tmpFolderUri;
        if (_cursor.isNull(_cursorIndexOfFolderUri)) {
          _tmpFolderUri = null;
        } else {
          _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpNumOfPhotos;
        _tmpNumOfPhotos = _cursor.getInt(_cursorIndexOfNumOfPhotos);
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Integer _tmpUpsellingActionId;
        if (_cursor.isNull(_cursorIndexOfUpsellingActionId)) {
          _tmpUpsellingActionId = null;
        } else {
          _tmpUpsellingActionId = _cursor.getInt(_cursorIndexOfUpsellingActionId);
        }
        final Integer _tmpUpsellingTargetProductId;
        if (_cursor.isNull(_cursorIndexOfUpsellingTargetProductId)) {
          _tmpUpsellingTargetProductId = null;
        } else {
          _tmpUpsellingTargetProductId = _cursor.getInt(_cursorIndexOfUpsellingTargetProductId);
        }
        final Photo _tmpFace;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFace)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFace);
        }
        _tmpFace = FaceConverter.INSTANCE.convertFace(_tmp_1);
        final Boolean _tmpIsLatin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLatin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLatin);
        }
        if (_tmp_2 == null) {
          _tmpIsLatin = null;
        } else {
          _tmpIsLatin = _tmp_2 != 0;
        }
        final String _tmpCanvasText;
        if (_cursor.isNull(_cursorIndexOfCanvasText)) {
          _tmpCanvasText = null;
        } else {
          _tmpCanvasText = _cursor.getString(_cursorIndexOfCanvasText);
        }
        final ArrayList<Photo> _tmpYoloStoriesPages;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfYoloStoriesPages)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfYoloStoriesPages);
        }
        _tmpYoloStoriesPages = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(_tmp_3);
        _result.add(new OrderItem(_tmpIdDao,_tmpId,_tmpCoverId,_tmpOrderId,_tmpProductId,_tmpStatus,_tmpProduct,_tmpFolderUri,_tmpFolderName,_tmpNumOfPhotos,_tmpPriceLabel,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpFace,_tmpIsLatin,_tmpCanvasText,_tmpYoloStoriesPages));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend form of getItemsByOrderId that runs the read off the caller's thread and can be
   * cancelled.
   */
  @Override
  public Object getItemsByOrderIdSuspended(final int uOrderId,
      Continuation<? super List<OrderItem>> continuation) {
    final String _sql = "SELECT * FROM order_items WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are bound before the callable is created, so the query is fully prepared when the
    // coroutine executes it.
    _statement.bindLong(_argIndex, uOrderId);
    // Room ties this signal to the coroutine, so cancelling the coroutine can also cancel the
    // running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened; this read runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        // The cancellation signal is not passed to this call, so the one handed to CoroutinesRoom
        // is the only link to cancellation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfNumOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfPhotos");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfUpsellingActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingActionId");
          final int _cursorIndexOfUpsellingTargetProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingTargetProductId");
          final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
          final int _cursorIndexOfIsLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatin");
          final int _cursorIndexOfCanvasText = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasText");
          final int _cursorIndexOfYoloStoriesPages = CursorUtil.getColumnIndexOrThrow(_cursor, "yoloStoriesPages");
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmpIdDao;
            if (_cursor.isNull(_cursorIndexOfIdDao)) {
              _tmpIdDao = null;
            } else {
              _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpCoverId;
            if (_cursor.isNull(_cursorIndexOfCoverId)) {
              _tmpCoverId = null;
            } else {
              _tmpCoverId = _cursor.getInt(_cursorIndexOfCoverId);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final Product _tmpProduct;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProduct)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProduct);
            }
            _tmpProduct = ProductConverter.INSTANCE.convertProduct(_tmp);
            final String _tmpFolderUri;
            if (_cursor.isNull(_cursorIndexOfFolderUri)) {
              _tmpFolderUri = null;
            } else {
              _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final int _tmpNumOfPhotos;
            _tmpNumOfPhotos = _cursor.getInt(_cursorIndexOfNumOfPhotos);
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            final Integer _tmpUpsellingActionId;
            if (_cursor.isNull(_cursorIndexOfUpsellingActionId)) {
              _tmpUpsellingActionId = null;
            } else {
              _tmpUpsellingActionId = _cursor.getInt(_cursorIndexOfUpsellingActionId);
            }
            final Integer _tmpUpsellingTargetProductId;
            if (_cursor.isNull(_cursorIndexOfUpsellingTargetProductId)) {
              _tmpUpsellingTargetProductId = null;
            } else {
              _tmpUpsellingTargetProductId = _cursor.getInt(_cursorIndexOfUpsellingTargetProductId);
            }
            final Photo _tmpFace;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFace);
            }
            _tmpFace = FaceConverter.INSTANCE.convertFace(_tmp_1);
            final Boolean _tmpIsLatin;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsLatin)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLatin);
            }
            if (_tmp_2 == null) {
              _tmpIsLatin = null;
            } else {
              _tmpIsLatin = _tmp_2 != 0;
            }
            final String _tmpCanvasText;
            if (_cursor.isNull(_cursorIndexOfCanvasText)) {
              _tmpCanvasText = null;
            } else {
              _tmpCanvasText = _cursor.getString(_cursorIndexOfCanvasText);
            }
            final ArrayList<Photo> _tmpYoloStoriesPages;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfYoloStoriesPages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfYoloStoriesPages);
            }
            _tmpYoloStoriesPages = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(_tmp_3);
            _result.add(new OrderItem(_tmpIdDao,_tmpId,_tmpCoverId,_tmpOrderId,_tmpProductId,_tmpStatus,_tmpProduct,_tmpFolderUri,_tmpFolderName,_tmpNumOfPhotos,_tmpPriceLabel,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpFace,_tmpIsLatin,_tmpCanvasText,_tmpYoloStoriesPages));
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable because the query runs only once; the
          // LiveData method below keeps its statement instead.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData that reruns the join each time order_items or orders changes while it has
   * active observers.
   */
  @Override
  public LiveData<List<OrderItem>> getActiveOrderItemsFromCache() {
    // Selects the item columns of every order_items row whose order has id -1 or status -1; rows
    // with no matching order row are dropped by the inner join.
    final String _sql = "SELECT oi.id, oi.idDao, oi.coverId, oi.orderId, oi.productId, oi.status, oi.yoloStoriesPages, oi.face, oi.product, oi.folderUri, oi.folderName, oi.numOfPhotos, oi.canvasText, oi.priceLabel, oi.upsellingActionId, oi.upsellingTargetProductId FROM order_items oi INNER JOIN orders o ON o.id == oi.orderId WHERE o.id = -1 OR o.status = -1";
    // Prepared once and reused on every rerun, so it must stay alive as long as the LiveData does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are listed so a write to either table invalidates the result; false means
    // each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"order_items","orders"}, false, new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        // Runs each time the LiveData needs fresh data, on Room's executor rather than the main
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderItem _item;
            final Integer _tmpId;
            // Columns are read by fixed position matching the SELECT list, which starts with id
            // and then idDao; reordering that list without updating these indices would swap
            // fields silently.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(0);
            }
            final Integer _tmpIdDao;
            if (_cursor.isNull(1)) {
              _tmpIdDao = null;
            } else {
              _tmpIdDao = _cursor.getInt(1);
            }
            final Integer _tmpCoverId;
            if (_cursor.isNull(2)) {
              _tmpCoverId = null;
            } else {
              _tmpCoverId = _cursor.getInt(2);
            }
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(3);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(4);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(5);
            // Position 6 holds yoloStoriesPages here, because the SELECT list orders the columns
            // differently from the table.
            final ArrayList<Photo> _tmpYoloStoriesPages;
            final String _tmp;
            if (_cursor.isNull(6)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(6);
            }
            _tmpYoloStoriesPages = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(_tmp);
            final Photo _tmpFace;
            final String _tmp_1;
            if (_cursor.isNull(7)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(7);
            }
            _tmpFace = FaceConverter.INSTANCE.convertFace(_tmp_1);
            final Product _tmpProduct;
            final String _tmp_2;
            if (_cursor.isNull(8)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(8);
            }
            _tmpProduct = ProductConverter.INSTANCE.convertProduct(_tmp_2);
            final String _tmpFolderUri;
            if (_cursor.isNull(9)) {
              _tmpFolderUri = null;
            } else {
              _tmpFolderUri = _cursor.getString(9);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(10)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(10);
            }
            final int _tmpNumOfPhotos;
            _tmpNumOfPhotos = _cursor.getInt(11);
            final String _tmpCanvasText;
            if (_cursor.isNull(12)) {
              _tmpCanvasText = null;
            } else {
              _tmpCanvasText = _cursor.getString(12);
            }
            final String _tmpPriceLabel;
            if (_cursor.isNull(13)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(13);
            }
            final Integer _tmpUpsellingActionId;
            if (_cursor.isNull(14)) {
              _tmpUpsellingActionId = null;
            } else {
              _tmpUpsellingActionId = _cursor.getInt(14);
            }
            final Integer _tmpUpsellingTargetProductId;
            if (_cursor.isNull(15)) {
              _tmpUpsellingTargetProductId = null;
            } else {
              _tmpUpsellingTargetProductId = _cursor.getInt(15);
            }
            final Boolean _tmpIsLatin = null;
            // Arguments are passed in the constructor's order, not the SELECT order, which is why
            // the positions above were read into named locals first.
            _item = new OrderItem(_tmpIdDao,_tmpId,_tmpCoverId,_tmpOrderId,_tmpProductId,_tmpStatus,_tmpProduct,_tmpFolderUri,_tmpFolderName,_tmpNumOfPhotos,_tmpPriceLabel,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpFace,_tmpIsLatin,_tmpCanvasText,_tmpYoloStoriesPages);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled statement is handed back when this callable is garbage-collected, which happens
      // only after the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the items whose orderId equals the argument.
   */
  @Override
  public int getItemsCountByOrderId(final int uOrderId) {
    final String _sql = "SELECT COUNT(*) FROM order_items WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uOrderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so for an order with no items this reads 0 from
      // that row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Only reached if the cursor has no row at all, and it gives the same answer as an empty
        // count.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one item by its idDao, returning null when no row has it.
   */
  @Override
  public OrderItem getById(final long id) {
    // IN with one placeholder compares against a single value, so it behaves like idDao = ?.
    final String _sql = "SELECT * FROM order_items WHERE idDao IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is a long while idDao is read back as an Integer; the value is bound without
    // being narrowed.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdDao = CursorUtil.getColumnIndexOrThrow(_cursor, "idDao");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfFolderUri = CursorUtil.getColumnIndexOrThrow(_cursor, "folderUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfNumOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfPhotos");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfUpsellingActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingActionId");
      final int _cursorIndexOfUpsellingTargetProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingTargetProductId");
      final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
      final int _cursorIndexOfIsLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatin");
      final int _cursorIndexOfCanvasText = CursorUtil.getColumnIndexOrThrow(_cursor, "canvasText");
      final int _cursorIndexOfYoloStoriesPages = CursorUtil.getColumnIndexOrThrow(_cursor, "yoloStoriesPages");
      final OrderItem _result;
      // Only the first matching row is turned into an OrderItem.
      if (_cursor.moveToFirst()) {
        final Integer _tmpIdDao;
        if (_cursor.isNull(_cursorIndexOfIdDao)) {
          _tmpIdDao = null;
        } else {
          _tmpIdDao = _cursor.getInt(_cursorIndexOfIdDao);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpCoverId;
        if (_cursor.isNull(_cursorIndexOfCoverId)) {
          _tmpCoverId = null;
        } else {
          _tmpCoverId = _cursor.getInt(_cursorIndexOfCoverId);
        }
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final Product _tmpProduct;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProduct);
        }
        _tmpProduct = ProductConverter.INSTANCE.convertProduct(_tmp);
        final String _tmpFolderUri;
        if (_cursor.isNull(_cursorIndexOfFolderUri)) {
          _tmpFolderUri = null;
        } else {
          _tmpFolderUri = _cursor.getString(_cursorIndexOfFolderUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpNumOfPhotos;
        _tmpNumOfPhotos = _cursor.getInt(_cursorIndexOfNumOfPhotos);
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Integer _tmpUpsellingActionId;
        if (_cursor.isNull(_cursorIndexOfUpsellingActionId)) {
          _tmpUpsellingActionId = null;
        } else {
          _tmpUpsellingActionId = _cursor.getInt(_cursorIndexOfUpsellingActionId);
        }
        final Integer _tmpUpsellingTargetProductId;
        if (_cursor.isNull(_cursorIndexOfUpsellingTargetProductId)) {
          _tmpUpsellingTargetProductId = null;
        } else {
          _tmpUpsellingTargetProductId = _cursor.getInt(_cursorIndexOfUpsellingTargetProductId);
        }
        final Photo _tmpFace;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFace)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFace);
        }
        _tmpFace = FaceConverter.INSTANCE.convertFace(_tmp_1);
        final Boolean _tmpIsLatin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLatin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLatin);
        }
        if (_tmp_2 == null) {
          _tmpIsLatin = null;
        } else {
          _tmpIsLatin = _tmp_2 != 0;
        }
        final String _tmpCanvasText;
        if (_cursor.isNull(_cursorIndexOfCanvasText)) {
          _tmpCanvasText = null;
        } else {
          _tmpCanvasText = _cursor.getString(_cursorIndexOfCanvasText);
        }
        final ArrayList<Photo> _tmpYoloStoriesPages;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfYoloStoriesPages)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfYoloStoriesPages);
        }
        _tmpYoloStoriesPages = YoloStoriesPagesConverter.INSTANCE.convertYoloStoriesPages(_tmp_3);
        _result = new OrderItem(_tmpIdDao,_tmpId,_tmpCoverId,_tmpOrderId,_tmpProductId,_tmpStatus,_tmpProduct,_tmpFolderUri,_tmpFolderName,_tmpNumOfPhotos,_tmpPriceLabel,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpFace,_tmpIsLatin,_tmpCanvasText,_tmpYoloStoriesPages);
      } else {
        // A missing idDao gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because the converters are called directly through their shared INSTANCE fields, so the
   * database does not need to supply converter objects to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
