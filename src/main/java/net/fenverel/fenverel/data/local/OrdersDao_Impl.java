/*
 * Maps Order objects to rows of the SQLite table orders through Room and back. The constructor
 * builds insert, delete and update adapters and one reusable DELETE statement over a single
 * RoomDatabase. Each write method wraps its work in a transaction that rolls back unless
 * setTransactionSuccessful is reached. Nested values such as items, addresses, card and promo pass
 * through converter singletons as strings in both directions. Reads select whole rows, find
 * columns by name and rebuild one Order per row; a status of -1 splits the active order from the
 * listed ones. Two reads return LiveData that Room refreshes after changes to orders.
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

import kotlin.coroutines.Continuation;

import net.fenverel.fenverel.data.local.converter.AddressConverter;
import net.fenverel.fenverel.data.local.converter.CardConverter;
import net.fenverel.fenverel.data.local.converter.DeliveryDataConverter;
import net.fenverel.fenverel.data.local.converter.OrderItemsConverter;
import net.fenverel.fenverel.data.local.converter.OrderRatingTypeConverter;
import net.fenverel.fenverel.data.local.converter.PayingMethodConverter;
import net.fenverel.fenverel.data.local.converter.PromoConverter;
import net.fenverel.fenverel.data.local.converter.StatusDetailsConverter;
import net.fenverel.fenverel.models.Address;
import net.fenverel.fenverel.models.Card;
import net.fenverel.fenverel.models.DeliveryData;
import net.fenverel.fenverel.models.Order;
import net.fenverel.fenverel.models.OrderItem;
import net.fenverel.fenverel.models.OrderRatingType;
import net.fenverel.fenverel.models.PayingMethod;
import net.fenverel.fenverel.models.Promo;
import net.fenverel.fenverel.models.StatusDetails;

/**
 * Implements OrdersDao over one RoomDatabase. All five fields are assigned once in the constructor
 * and not reassigned, so every call on an instance shares the same adapters and the same reusable
 * DELETE statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersDao_Impl implements OrdersDao {
  // The database every method runs against. It supplies the transactions for writes, the
  // invalidation tracker behind the LiveData reads, and the executors that CoroutinesRoom uses for
  // the suspend variants.
  private final RoomDatabase __db;

  // Shared by create, createSuspended and insert. Because its SQL is INSERT OR REPLACE, saving an
  // Order whose key clashes with a stored row removes that row and writes the new one instead of
  // throwing a constraint error.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  // Used only by delete. Its SQL matches on id alone, so every other field of the passed Order is
  // ignored when choosing the row to remove.
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  // Used only by update. It rewrites all twenty-four columns of the row whose id matches the Order
  // passed in.
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  // Holds the compiled bulk DELETE used by deleteAllExpectActive. Callers must pair each acquire
  // with a release so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpectActive;

  // Only builds the four writers; no SQL is executed here. Each writer pairs a createQuery string
  // with a bind method, and the placeholder positions in the one must match the indices used in
  // the other.
  public OrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills the twenty-four placeholders in column order. A nullable getter
    // or a converter that yields null becomes SQL NULL rather than a default value.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0. When id is the table's integer primary
        // key, SQLite then picks a new key, and insertAndReturnId reports it. Any other id is
        // written as given, so a repeated id replaces the stored row.
        return "INSERT OR REPLACE INTO `orders` (`id`,`status`,`statusDetails`,`items`,`price`,`priceLabel`,`discountPrice`,`currency`,`deliveryData`,`address`,`orderAddress`,`payingMethod`,`payment`,`paymentType`,`card`,`rating`,`delivery`,`deliveryLabel`,`uuid`,`promoCode`,`promo`,`createdAt`,`trackingId`,`trackingUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // The id getter returns a primitive with no null case, so it is bound directly. An id of 0
        // reaches nullif in the SQL above; for example, id 7 stays 7 and overwrites an existing
        // row 7.
        stmt.bindLong(1, value.getId());
        // Status is nullable and bound as an integer. The value -1 is the one getActive,
        // getActiveOrder and getActiveAsLiveData select on, and the one the bulk delete and
        // getOrders leave out.
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStatus());
        }
        // StatusDetails is stored as the string its converter returns. The same converter's other
        // overload turns that string back into an object on every read, so both directions must
        // agree on the format.
        final String _tmp = StatusDetailsConverter.INSTANCE.convertStatusDetails(value.getStatusDetails());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The item list goes into a single text column rather than a separate table. Reads rebuild
        // it as an ArrayList of OrderItem through the matching converter overload.
        final String _tmp_1 = OrderItemsConverter.INSTANCE.convertOrderItems(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The Float price is widened to double for binding, while reads use getFloat. For example,
        // 19.99f binds as 19.989999771118164 and reads back as 19.99f again, so only float
        // precision survives a round trip.
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getPriceLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPriceLabel());
        }
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDiscountPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        final String _tmp_2 = DeliveryDataConverter.INSTANCE.convertDeliveryData(value.getDeliveryData());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // address and orderAddress both go through AddressConverter and land in two separate text
        // columns, at positions 10 and 11.
        final String _tmp_3 = AddressConverter.INSTANCE.convertAddress(value.getAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = AddressConverter.INSTANCE.convertAddress(value.getOrderAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        // payingMethod is a plain integer column at position 12. The payment object goes through
        // its own converter into the text column at position 13; the two fields are stored
        // separately.
        if (value.getPayingMethod() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPayingMethod());
        }
        final String _tmp_5 = PayingMethodConverter.INSTANCE.convertPayingMethod(value.getPayment());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPaymentType());
        }
        // The card object is stored as its converted string. What that string contains depends
        // only on CardConverter.
        final String _tmp_6 = CardConverter.INSTANCE.convertCard(value.getCard());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        // The rating passes through OrderRatingTypeConverter as text. Reads apply the converter's
        // reverse overload to whatever string or null the column holds.
        final String _tmp_7 = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(value.getRating());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        if (value.getDelivery() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getDelivery());
        }
        if (value.getDeliveryLabel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeliveryLabel());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUuid());
        }
        if (value.getPromoCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromoCode());
        }
        // promoCode is stored as plain text at position 20, while the promo object is converted
        // into its own column at position 21.
        final String _tmp_8 = PromoConverter.INSTANCE.convertPromo(value.getPromo());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        // createdAt is stored as the raw string the Order holds. getOrders sorts on
        // datetime(createdAt), so the string's format decides where the order appears in that
        // list.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreatedAt());
        }
        if (value.getTrackingId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTrackingId());
        }
        if (value.getTrackingUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTrackingUrl());
        }
      }
    };
    // The delete binds only the id, so an Order built with just the right id removes the stored
    // row. An id that matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update binds the same twenty-four values as the insert, plus the id a second time for
    // the WHERE clause, for twenty-five placeholders in total.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values break a uniqueness constraint held by
        // another row, SQLite removes that other row instead of failing the update.
        return "UPDATE OR REPLACE `orders` SET `id` = ?,`status` = ?,`statusDetails` = ?,`items` = ?,`price` = ?,`priceLabel` = ?,`discountPrice` = ?,`currency` = ?,`deliveryData` = ?,`address` = ?,`orderAddress` = ?,`payingMethod` = ?,`payment` = ?,`paymentType` = ?,`card` = ?,`rating` = ?,`delivery` = ?,`deliveryLabel` = ?,`uuid` = ?,`promoCode` = ?,`promo` = ?,`createdAt` = ?,`trackingId` = ?,`trackingUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Position 1 writes the id back into the row. Since the WHERE clause at position 25 uses
        // the same value, the row keeps its key.
        stmt.bindLong(1, value.getId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStatus());
        }
        final String _tmp = StatusDetailsConverter.INSTANCE.convertStatusDetails(value.getStatusDetails());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = OrderItemsConverter.INSTANCE.convertOrderItems(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getPriceLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPriceLabel());
        }
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDiscountPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        final String _tmp_2 = DeliveryDataConverter.INSTANCE.convertDeliveryData(value.getDeliveryData());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = AddressConverter.INSTANCE.convertAddress(value.getAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = AddressConverter.INSTANCE.convertAddress(value.getOrderAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getPayingMethod() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPayingMethod());
        }
        final String _tmp_5 = PayingMethodConverter.INSTANCE.convertPayingMethod(value.getPayment());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPaymentType());
        }
        final String _tmp_6 = CardConverter.INSTANCE.convertCard(value.getCard());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        final String _tmp_7 = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(value.getRating());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        if (value.getDelivery() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getDelivery());
        }
        if (value.getDeliveryLabel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeliveryLabel());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUuid());
        }
        if (value.getPromoCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromoCode());
        }
        final String _tmp_8 = PromoConverter.INSTANCE.convertPromo(value.getPromo());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreatedAt());
        }
        if (value.getTrackingId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTrackingId());
        }
        if (value.getTrackingUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTrackingUrl());
        }
        // The WHERE id binding. An Order whose id has no stored row updates nothing, and the row
        // is not inserted.
        stmt.bindLong(25, value.getId());
      }
    };
    // The DELETE is built once and reused through acquire and release. Its SQL has no
    // placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAllExpectActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, NULL != -1 evaluates to NULL, which counts as false. So rows whose status is
        // NULL survive this delete as well as rows with status -1.
        final String _query = "DELETE FROM orders WHERE status != -1";
        return _query;
      }
    };
  }

  // Inserts or replaces one Order and returns the row id SQLite reports for it. An id of 0 yields
  // the newly assigned key, and any other id yields that id.
  @Override
  public long create(final Order order) {
    // Makes the call fail at once when a blocking DAO method runs inside a suspending Room
    // transaction, where waiting on the database could block that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT OR REPLACE and reads back the row id before the
      // transaction commits. The id is captured in a local so it can be returned after the finally
      // block ends the transaction.
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path: it commits when marked successful and rolls back
      // otherwise, so a thrown exception leaves the table unchanged.
      __db.endTransaction();
    }
  }

  // The Continuation parameter makes this the Java form of a Kotlin suspend function. The returned
  // Object is either the row id as a Long or Kotlin's marker that the call suspended.
  @Override
  public Object createSuspended(final Order order, final Continuation<? super Long> continuation) {
    // Passing true asks CoroutinesRoom to run the callable as a transaction. The blocking
    // assertion used by create is left out because the coroutine variant chooses its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The body repeats create's begin, insert, mark and end steps inside the callable, so a
        // failure still rolls back before the exception reaches the coroutine.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes every Order in the list with the same INSERT OR REPLACE inside one transaction, so
  // either all rows are stored or none are. An empty list runs an empty transaction and changes
  // nothing.
  @Override
  public void insert(final List<Order> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn. A later element with the same id as an earlier
      // one replaces it, so the last one wins.
      __insertionAdapterOfOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals order.getId(), inside its own transaction.
  @Override
  public void delete(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the result is dropped, so callers cannot
      // tell whether a row matched.
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same id with every field of the given Order, including
  // nulls, which clear the matching columns.
  @Override
  public void update(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded here as well. An update that matches no
      // row looks the same to the caller as one that succeeds.
      __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every order whose status is a number other than -1, leaving the -1 row or rows and any
  // rows with a NULL status.
  @Override
  public void deleteAllExpectActive() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It must be released in the
    // finally block below so later callers can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpectActive.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, and that count is ignored. The
      // LiveData reads over orders are refreshed once the transaction commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction and inside the finally block, so the statement is
      // returned even when the delete throws.
      __preparedStmtOfDeleteAllExpectActive.release(_stmt);
    }
  }

  // Lists every order whose status is a number other than -1, newest first. The list is a LiveData
  // that is re-queried whenever the orders table changes.
  @Override
  public LiveData<List<Order>> getOrders() {
    // datetime(createdAt) yields NULL for strings SQLite cannot parse, and NULL sorts below every
    // value. Such rows therefore come after all parsed ones in this DESC order. Rows with a NULL
    // status are excluded just as in the bulk delete.
    final String _sql = "SELECT * FROM orders WHERE status != -1 ORDER BY datetime(createdAt) DESC";
    // The statement takes no arguments. It is acquired once here and reused on every refresh of
    // the LiveData, which is why it is released in finalize instead of after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the table names in the array. The false argument runs each refresh outside a
    // transaction, and the callable runs again after any committed change to orders.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orders"}, false, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        // A fresh cursor is opened for each refresh and closed in the finally block of the same
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not by position, so the SELECT * column order does not
          // matter. A missing column makes getColumnIndexOrThrow throw instead of reading the
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDetails");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDeliveryData = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryData");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOrderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddress");
          final int _cursorIndexOfPayingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payingMethod");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLabel");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
          final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
          // The list is sized to the cursor's row count up front. An empty result returns an empty
          // list, never null.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          // moveToNext walks the rows in the ORDER BY sequence, so the list keeps the newest-first
          // order from the query.
          while (_cursor.moveToNext()) {
            final Order _item;
            // id is read as a primitive int with no null check, matching the primitive getter used
            // when binding.
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Each nullable column is tested with isNull before reading. Without the test, a NULL
            // status would come back as a number instead of null.
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatusDetails);
            }
            // The converter receives null when the column is NULL. What it returns in that case is
            // up to StatusDetailsConverter.
            final StatusDetails _tmpStatusDetails = StatusDetailsConverter.INSTANCE.convertStatusDetails(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            }
            final ArrayList<OrderItem> _tmpItems = OrderItemsConverter.INSTANCE.convertOrderItems(_tmp_1);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // Stored prices are read as float, so any extra double precision in the column is
              // dropped here.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            final Float _tmpDiscountPrice;
            if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
              _tmpDiscountPrice = null;
            } else {
              _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliveryData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryData);
            }
            // Delivery data goes through the same converter used for binding, in its
            // string-to-object direction.
            final DeliveryData _tmpDeliveryData = DeliveryDataConverter.INSTANCE.convertDeliveryData(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
            }
            final Address _tmpAddress = AddressConverter.INSTANCE.convertAddress(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOrderAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOrderAddress);
            }
            // orderAddress is decoded independently of address, so one of the two can be null
            // while the other is set.
            final Address _tmpOrderAddress = AddressConverter.INSTANCE.convertAddress(_tmp_4);
            final Integer _tmpPayingMethod;
            if (_cursor.isNull(_cursorIndexOfPayingMethod)) {
              _tmpPayingMethod = null;
            } else {
              _tmpPayingMethod = _cursor.getInt(_cursorIndexOfPayingMethod);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPayment);
            }
            final PayingMethod _tmpPayment = PayingMethodConverter.INSTANCE.convertPayingMethod(_tmp_5);
            final Integer _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCard)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCard);
            }
            final Card _tmpCard = CardConverter.INSTANCE.convertCard(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRating);
            }
            final OrderRatingType _tmpRating = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(_tmp_7);
            final Float _tmpDelivery;
            if (_cursor.isNull(_cursorIndexOfDelivery)) {
              _tmpDelivery = null;
            } else {
              _tmpDelivery = _cursor.getFloat(_cursorIndexOfDelivery);
            }
            final String _tmpDeliveryLabel;
            if (_cursor.isNull(_cursorIndexOfDeliveryLabel)) {
              _tmpDeliveryLabel = null;
            } else {
              _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPromo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPromo);
            }
            final Promo _tmpPromo = PromoConverter.INSTANCE.convertPromo(_tmp_8);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpTrackingUrl;
            if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
              _tmpTrackingUrl = null;
            } else {
              _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
            }
            // The arguments follow the column order of the INSERT, and each must land on the
            // matching constructor parameter. Swapping two same-typed values, such as priceLabel
            // and currency, would compile but store the fields swapped.
            _item = new Order(_tmpId,_tmpStatus,_tmpStatusDetails,_tmpItems,_tmpPrice,_tmpPriceLabel,_tmpDiscountPrice,_tmpCurrency,_tmpDeliveryData,_tmpAddress,_tmpOrderAddress,_tmpPayingMethod,_tmpPayment,_tmpPaymentType,_tmpCard,_tmpRating,_tmpDelivery,_tmpDeliveryLabel,_tmpUuid,_tmpPromoCode,_tmpPromo,_tmpCreatedAt,_tmpTrackingId,_tmpTrackingUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases its window even when a converter throws while a
          // row is being built.
          _cursor.close();
        }
      }

      // The statement outlives single runs of call, so it is released only when the callable
      // itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first row with status -1, or null when there is none. It blocks the calling
  // thread.
  @Override
  public Order getActive() {
    // With no ORDER BY, when several rows have status -1, which one comes first is up to SQLite.
    final String _sql = "SELECT * FROM orders WHERE status = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The assertion comes after acquiring the statement and before the query, so a misuse is
    // reported before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDetails");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDeliveryData = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryData");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOrderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddress");
      final int _cursorIndexOfPayingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payingMethod");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLabel");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
      final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
      final Order _result;
      // moveToFirst is false on an empty result, which gives the null below. Only the first row is
      // read, even if more match.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatusDetails);
        }
        final StatusDetails _tmpStatusDetails = StatusDetailsConverter.INSTANCE.convertStatusDetails(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        final ArrayList<OrderItem> _tmpItems = OrderItemsConverter.INSTANCE.convertOrderItems(_tmp_1);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Float _tmpDiscountPrice;
        if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
          _tmpDiscountPrice = null;
        } else {
          _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryData);
        }
        final DeliveryData _tmpDeliveryData = DeliveryDataConverter.INSTANCE.convertDeliveryData(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
        }
        final Address _tmpAddress = AddressConverter.INSTANCE.convertAddress(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOrderAddress)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOrderAddress);
        }
        final Address _tmpOrderAddress = AddressConverter.INSTANCE.convertAddress(_tmp_4);
        final Integer _tmpPayingMethod;
        if (_cursor.isNull(_cursorIndexOfPayingMethod)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = _cursor.getInt(_cursorIndexOfPayingMethod);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPayment);
        }
        // As in the insert, payingMethod is read as an integer while payment is decoded from its
        // own text column.
        final PayingMethod _tmpPayment = PayingMethodConverter.INSTANCE.convertPayingMethod(_tmp_5);
        final Integer _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCard)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCard);
        }
        final Card _tmpCard = CardConverter.INSTANCE.convertCard(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRating);
        }
        final OrderRatingType _tmpRating = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(_tmp_7);
        final Float _tmpDelivery;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _cursor.getFloat(_cursorIndexOfDelivery);
        }
        final String _tmpDeliveryLabel;
        if (_cursor.isNull(_cursorIndexOfDeliveryLabel)) {
          _tmpDeliveryLabel = null;
        } else {
          _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPromo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPromo);
        }
        final Promo _tmpPromo = PromoConverter.INSTANCE.convertPromo(_tmp_8);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpTrackingId;
        if (_cursor.isNull(_cursorIndexOfTrackingId)) {
          _tmpTrackingId = null;
        } else {
          _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
        }
        final String _tmpTrackingUrl;
        if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
          _tmpTrackingUrl = null;
        } else {
          _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
        }
        // The built Order carries exactly what the row held, including nulls for every NULL
        // column.
        _result = new Order(_tmpId,_tmpStatus,_tmpStatusDetails,_tmpItems,_tmpPrice,_tmpPriceLabel,_tmpDiscountPrice,_tmpCurrency,_tmpDeliveryData,_tmpAddress,_tmpOrderAddress,_tmpPayingMethod,_tmpPayment,_tmpPaymentType,_tmpCard,_tmpRating,_tmpDelivery,_tmpDeliveryLabel,_tmpUuid,_tmpPromoCode,_tmpPromo,_tmpCreatedAt,_tmpTrackingId,_tmpTrackingUrl);
      } else {
        // No active row leads to a null result rather than an exception, so callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the found and not-found
      // paths.
      _cursor.close();
      // Releasing returns the one-shot statement to Room's pool. This method runs its query once,
      // unlike the LiveData reads.
      _statement.release();
    }
  }

  // Suspend form of getActive. It runs the same query through CoroutinesRoom and resumes the
  // caller with the Order, or with null when no row has status -1.
  @Override
  public Object getActiveOrder(final Continuation<? super Order> continuation) {
    final String _sql = "SELECT * FROM orders WHERE status = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction. The statement is acquired before execute
    // and released inside the callable once it has run.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        // The query runs on whichever thread CoroutinesRoom picks, so the caller is not blocked
        // while rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDetails");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDeliveryData = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryData");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOrderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddress");
          final int _cursorIndexOfPayingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payingMethod");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLabel");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
          final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
          final Order _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatusDetails);
            }
            final StatusDetails _tmpStatusDetails = StatusDetailsConverter.INSTANCE.convertStatusDetails(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            }
            // Items come back as an ArrayList of OrderItem built by the converter's string
            // overload.
            final ArrayList<OrderItem> _tmpItems = OrderItemsConverter.INSTANCE.convertOrderItems(_tmp_1);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            final Float _tmpDiscountPrice;
            if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
              _tmpDiscountPrice = null;
            } else {
              _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliveryData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryData);
            }
            final DeliveryData _tmpDeliveryData = DeliveryDataConverter.INSTANCE.convertDeliveryData(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
            }
            final Address _tmpAddress = AddressConverter.INSTANCE.convertAddress(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOrderAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOrderAddress);
            }
            final Address _tmpOrderAddress = AddressConverter.INSTANCE.convertAddress(_tmp_4);
            final Integer _tmpPayingMethod;
            if (_cursor.isNull(_cursorIndexOfPayingMethod)) {
              _tmpPayingMethod = null;
            } else {
              _tmpPayingMethod = _cursor.getInt(_cursorIndexOfPayingMethod);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPayment);
            }
            final PayingMethod _tmpPayment = PayingMethodConverter.INSTANCE.convertPayingMethod(_tmp_5);
            final Integer _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCard)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCard);
            }
            final Card _tmpCard = CardConverter.INSTANCE.convertCard(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRating);
            }
            // The rating is decoded from its text column. A NULL column passes null to the
            // converter.
            final OrderRatingType _tmpRating = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(_tmp_7);
            final Float _tmpDelivery;
            if (_cursor.isNull(_cursorIndexOfDelivery)) {
              _tmpDelivery = null;
            } else {
              _tmpDelivery = _cursor.getFloat(_cursorIndexOfDelivery);
            }
            final String _tmpDeliveryLabel;
            if (_cursor.isNull(_cursorIndexOfDeliveryLabel)) {
              _tmpDeliveryLabel = null;
            } else {
              _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPromo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPromo);
            }
            final Promo _tmpPromo = PromoConverter.INSTANCE.convertPromo(_tmp_8);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpTrackingUrl;
            if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
              _tmpTrackingUrl = null;
            } else {
              _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
            }
            // Same twenty-four-argument construction as in the other readers. The constructor call
            // must change together with the column list if Order gains or loses a field.
            _result = new Order(_tmpId,_tmpStatus,_tmpStatusDetails,_tmpItems,_tmpPrice,_tmpPriceLabel,_tmpDiscountPrice,_tmpCurrency,_tmpDeliveryData,_tmpAddress,_tmpOrderAddress,_tmpPayingMethod,_tmpPayment,_tmpPaymentType,_tmpCard,_tmpRating,_tmpDelivery,_tmpDeliveryLabel,_tmpUuid,_tmpPromoCode,_tmpPromo,_tmpCreatedAt,_tmpTrackingId,_tmpTrackingUrl);
          } else {
            // No row with status -1 resumes the coroutine with null.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and statement are both freed in the finally block, because this callable runs
          // only once per call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observable form of getActive. Observers receive the first row with status -1, or null, and get
  // a new value each time the orders table changes.
  @Override
  public LiveData<Order> getActiveAsLiveData() {
    final String _sql = "SELECT * FROM orders WHERE status = -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs this callable after every committed change to orders, including inserts and
    // deletes of rows that do not have status -1.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orders"}, false, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDetails");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDeliveryData = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryData");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOrderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddress");
          final int _cursorIndexOfPayingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payingMethod");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLabel");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
          final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
          final Order _result;
          // An empty result produces null, so an observer sees null while no order has status -1
          // and sees a value again once one is stored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatusDetails);
            }
            final StatusDetails _tmpStatusDetails = StatusDetailsConverter.INSTANCE.convertStatusDetails(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            }
            final ArrayList<OrderItem> _tmpItems = OrderItemsConverter.INSTANCE.convertOrderItems(_tmp_1);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            final Float _tmpDiscountPrice;
            if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
              _tmpDiscountPrice = null;
            } else {
              _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliveryData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryData);
            }
            final DeliveryData _tmpDeliveryData = DeliveryDataConverter.INSTANCE.convertDeliveryData(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
            }
            final Address _tmpAddress = AddressConverter.INSTANCE.convertAddress(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOrderAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOrderAddress);
            }
            final Address _tmpOrderAddress = AddressConverter.INSTANCE.convertAddress(_tmp_4);
            final Integer _tmpPayingMethod;
            if (_cursor.isNull(_cursorIndexOfPayingMethod)) {
              _tmpPayingMethod = null;
            } else {
              _tmpPayingMethod = _cursor.getInt(_cursorIndexOfPayingMethod);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPayment);
            }
            final PayingMethod _tmpPayment = PayingMethodConverter.INSTANCE.convertPayingMethod(_tmp_5);
            final Integer _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCard)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCard);
            }
            // The card column is decoded with CardConverter on each refresh.
            final Card _tmpCard = CardConverter.INSTANCE.convertCard(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRating);
            }
            final OrderRatingType _tmpRating = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(_tmp_7);
            final Float _tmpDelivery;
            if (_cursor.isNull(_cursorIndexOfDelivery)) {
              _tmpDelivery = null;
            } else {
              _tmpDelivery = _cursor.getFloat(_cursorIndexOfDelivery);
            }
            final String _tmpDeliveryLabel;
            if (_cursor.isNull(_cursorIndexOfDeliveryLabel)) {
              _tmpDeliveryLabel = null;
            } else {
              _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPromo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPromo);
            }
            final Promo _tmpPromo = PromoConverter.INSTANCE.convertPromo(_tmp_8);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final String _tmpTrackingUrl;
            if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
              _tmpTrackingUrl = null;
            } else {
              _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
            }
            _result = new Order(_tmpId,_tmpStatus,_tmpStatusDetails,_tmpItems,_tmpPrice,_tmpPriceLabel,_tmpDiscountPrice,_tmpCurrency,_tmpDeliveryData,_tmpAddress,_tmpOrderAddress,_tmpPayingMethod,_tmpPayment,_tmpPaymentType,_tmpCard,_tmpRating,_tmpDelivery,_tmpDeliveryLabel,_tmpUuid,_tmpPromoCode,_tmpPromo,_tmpCreatedAt,_tmpTrackingId,_tmpTrackingUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement is kept for later refreshes and freed
          // in finalize below.
          _cursor.close();
        }
      }

      // Releasing here ties the statement's lifetime to the callable, and with it to the LiveData
      // that holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first row whose status equals the argument, or null. For example, status -1
  // selects the same rows as getActive.
  @Override
  public Order getOrderByStatus(final int status) {
    // The parentheses around the placeholder do not change the comparison. A NULL status never
    // equals the bound value, so such rows cannot be found this way.
    final String _sql = "SELECT * FROM orders WHERE status = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding at position 1, the query's only placeholder.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDetails");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDeliveryData = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryData");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOrderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddress");
      final int _cursorIndexOfPayingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payingMethod");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLabel");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
      final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
      final Order _result;
      // When several orders share the status, only the first row SQLite returns is turned into an
      // Order.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatusDetails);
        }
        final StatusDetails _tmpStatusDetails = StatusDetailsConverter.INSTANCE.convertStatusDetails(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        final ArrayList<OrderItem> _tmpItems = OrderItemsConverter.INSTANCE.convertOrderItems(_tmp_1);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Float _tmpDiscountPrice;
        if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
          _tmpDiscountPrice = null;
        } else {
          _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryData);
        }
        final DeliveryData _tmpDeliveryData = DeliveryDataConverter.INSTANCE.convertDeliveryData(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
        }
        final Address _tmpAddress = AddressConverter.INSTANCE.convertAddress(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOrderAddress)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOrderAddress);
        }
        final Address _tmpOrderAddress = AddressConverter.INSTANCE.convertAddress(_tmp_4);
        final Integer _tmpPayingMethod;
        if (_cursor.isNull(_cursorIndexOfPayingMethod)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = _cursor.getInt(_cursorIndexOfPayingMethod);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPayment);
        }
        // The payment object is decoded from its own text column through PayingMethodConverter.
        final PayingMethod _tmpPayment = PayingMethodConverter.INSTANCE.convertPayingMethod(_tmp_5);
        final Integer _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCard)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCard);
        }
        final Card _tmpCard = CardConverter.INSTANCE.convertCard(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRating);
        }
        final OrderRatingType _tmpRating = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(_tmp_7);
        final Float _tmpDelivery;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _cursor.getFloat(_cursorIndexOfDelivery);
        }
        final String _tmpDeliveryLabel;
        if (_cursor.isNull(_cursorIndexOfDeliveryLabel)) {
          _tmpDeliveryLabel = null;
        } else {
          _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPromo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPromo);
        }
        final Promo _tmpPromo = PromoConverter.INSTANCE.convertPromo(_tmp_8);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpTrackingId;
        if (_cursor.isNull(_cursorIndexOfTrackingId)) {
          _tmpTrackingId = null;
        } else {
          _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
        }
        final String _tmpTrackingUrl;
        if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
          _tmpTrackingUrl = null;
        } else {
          _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
        }
        // The result mirrors the stored row field by field. Nothing is cached between calls, so
        // each call re-reads the table.
        _result = new Order(_tmpId,_tmpStatus,_tmpStatusDetails,_tmpItems,_tmpPrice,_tmpPriceLabel,_tmpDiscountPrice,_tmpCurrency,_tmpDeliveryData,_tmpAddress,_tmpOrderAddress,_tmpPayingMethod,_tmpPayment,_tmpPaymentType,_tmpCard,_tmpRating,_tmpDelivery,_tmpDeliveryLabel,_tmpUuid,_tmpPromoCode,_tmpPromo,_tmpCreatedAt,_tmpTrackingId,_tmpTrackingUrl);
      } else {
        // An unknown status gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up an order by its uuid column and returns the first match, or null.
  @Override
  public Order getOrderByUid(final String uid) {
    // IN with a single placeholder acts like equality with that one value.
    final String _sql = "SELECT * FROM orders WHERE uuid IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as NULL. uuid IN (NULL) is never true in SQLite, so a null argument
    // always returns null, even for rows whose uuid is NULL.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDetails");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDeliveryData = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryData");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOrderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddress");
      final int _cursorIndexOfPayingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payingMethod");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLabel");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
      final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
      final Order _result;
      // Only the first matching row is used when several share a uuid.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatusDetails);
        }
        final StatusDetails _tmpStatusDetails = StatusDetailsConverter.INSTANCE.convertStatusDetails(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        final ArrayList<OrderItem> _tmpItems = OrderItemsConverter.INSTANCE.convertOrderItems(_tmp_1);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Float _tmpDiscountPrice;
        if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
          _tmpDiscountPrice = null;
        } else {
          _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryData);
        }
        final DeliveryData _tmpDeliveryData = DeliveryDataConverter.INSTANCE.convertDeliveryData(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
        }
        final Address _tmpAddress = AddressConverter.INSTANCE.convertAddress(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOrderAddress)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOrderAddress);
        }
        final Address _tmpOrderAddress = AddressConverter.INSTANCE.convertAddress(_tmp_4);
        final Integer _tmpPayingMethod;
        if (_cursor.isNull(_cursorIndexOfPayingMethod)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = _cursor.getInt(_cursorIndexOfPayingMethod);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPayment);
        }
        final PayingMethod _tmpPayment = PayingMethodConverter.INSTANCE.convertPayingMethod(_tmp_5);
        final Integer _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCard)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCard);
        }
        final Card _tmpCard = CardConverter.INSTANCE.convertCard(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRating);
        }
        final OrderRatingType _tmpRating = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(_tmp_7);
        final Float _tmpDelivery;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _cursor.getFloat(_cursorIndexOfDelivery);
        }
        final String _tmpDeliveryLabel;
        if (_cursor.isNull(_cursorIndexOfDeliveryLabel)) {
          _tmpDeliveryLabel = null;
        } else {
          _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPromo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPromo);
        }
        final Promo _tmpPromo = PromoConverter.INSTANCE.convertPromo(_tmp_8);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpTrackingId;
        if (_cursor.isNull(_cursorIndexOfTrackingId)) {
          _tmpTrackingId = null;
        } else {
          _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
        }
        final String _tmpTrackingUrl;
        if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
          _tmpTrackingUrl = null;
        } else {
          _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
        }
        // Built exactly as in the other readers, with no uuid-specific handling.
        _result = new Order(_tmpId,_tmpStatus,_tmpStatusDetails,_tmpItems,_tmpPrice,_tmpPriceLabel,_tmpDiscountPrice,_tmpCurrency,_tmpDeliveryData,_tmpAddress,_tmpOrderAddress,_tmpPayingMethod,_tmpPayment,_tmpPaymentType,_tmpCard,_tmpRating,_tmpDelivery,_tmpDeliveryLabel,_tmpUuid,_tmpPromoCode,_tmpPromo,_tmpCreatedAt,_tmpTrackingId,_tmpTrackingUrl);
      } else {
        // No matching uuid gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up an order by id and returns it, or null when no row has that id.
  @Override
  public Order getOrderById(final int id) {
    // As in getOrderByUid, IN with one placeholder is a single equality test.
    final String _sql = "SELECT * FROM orders WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long. An id of 0 finds nothing unless a row was stored with key 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDetails");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDeliveryData = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryData");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOrderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAddress");
      final int _cursorIndexOfPayingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payingMethod");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLabel");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
      final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
      final Order _result;
      // An id matches at most one row when id is the key, so moveToFirst decides between an Order
      // and null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatusDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatusDetails);
        }
        final StatusDetails _tmpStatusDetails = StatusDetailsConverter.INSTANCE.convertStatusDetails(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems);
        }
        final ArrayList<OrderItem> _tmpItems = OrderItemsConverter.INSTANCE.convertOrderItems(_tmp_1);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Float _tmpDiscountPrice;
        if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
          _tmpDiscountPrice = null;
        } else {
          _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryData);
        }
        final DeliveryData _tmpDeliveryData = DeliveryDataConverter.INSTANCE.convertDeliveryData(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
        }
        final Address _tmpAddress = AddressConverter.INSTANCE.convertAddress(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOrderAddress)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOrderAddress);
        }
        final Address _tmpOrderAddress = AddressConverter.INSTANCE.convertAddress(_tmp_4);
        final Integer _tmpPayingMethod;
        if (_cursor.isNull(_cursorIndexOfPayingMethod)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = _cursor.getInt(_cursorIndexOfPayingMethod);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPayment);
        }
        final PayingMethod _tmpPayment = PayingMethodConverter.INSTANCE.convertPayingMethod(_tmp_5);
        final Integer _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCard)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCard);
        }
        final Card _tmpCard = CardConverter.INSTANCE.convertCard(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRating);
        }
        final OrderRatingType _tmpRating = OrderRatingTypeConverter.INSTANCE.convertOrderRatingType(_tmp_7);
        final Float _tmpDelivery;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _cursor.getFloat(_cursorIndexOfDelivery);
        }
        final String _tmpDeliveryLabel;
        if (_cursor.isNull(_cursorIndexOfDeliveryLabel)) {
          _tmpDeliveryLabel = null;
        } else {
          _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPromo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPromo);
        }
        final Promo _tmpPromo = PromoConverter.INSTANCE.convertPromo(_tmp_8);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpTrackingId;
        if (_cursor.isNull(_cursorIndexOfTrackingId)) {
          _tmpTrackingId = null;
        } else {
          _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
        }
        final String _tmpTrackingUrl;
        if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
          _tmpTrackingUrl = null;
        } else {
          _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
        }
        // The Order returned here reflects the row at the moment of the query; later writes are
        // not seen.
        _result = new Order(_tmpId,_tmpStatus,_tmpStatusDetails,_tmpItems,_tmpPrice,_tmpPriceLabel,_tmpDiscountPrice,_tmpCurrency,_tmpDeliveryData,_tmpAddress,_tmpOrderAddress,_tmpPayingMethod,_tmpPayment,_tmpPaymentType,_tmpCard,_tmpRating,_tmpDelivery,_tmpDeliveryLabel,_tmpUuid,_tmpPromoCode,_tmpPromo,_tmpCreatedAt,_tmpTrackingId,_tmpTrackingUrl);
      } else {
        // A missing id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every converter is reached through its INSTANCE singleton, so
  // the database needs no converter objects supplied from outside for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
