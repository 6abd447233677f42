/*
 * Stores and reads Product rows in the SQLite table `products` through Room. The constructor
 * prepares two reusable statements on the shared database: an INSERT OR REPLACE adapter that binds
 * thirty Product fields, and a DELETE with no WHERE clause. insertProducts and delete each run
 * their statement inside a transaction, while getProducts reads all rows ordered by priority and
 * rebuilds each Product column by column. Nested values such as options, children, media, custom
 * options, banner and upselling action cross the boundary as strings through converter singletons
 * in both directions, booleans as 0/1 integers and absent wrapper values as SQL NULL. The bind
 * positions must match the INSERT column list, and the read side must match Product's constructor
 * order.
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

import net.fenverel.fenverel.data.local.converter.CustomOptionsConverter;
import net.fenverel.fenverel.data.local.converter.OptionsConverter;
import net.fenverel.fenverel.data.local.converter.ProductBannerConverter;
import net.fenverel.fenverel.data.local.converter.ProductMediaConverter;
import net.fenverel.fenverel.data.local.converter.ProductsConverter;
import net.fenverel.fenverel.data.local.converter.UpsellingActionConverter;
import net.fenverel.fenverel.models.CustomOption;
import net.fenverel.fenverel.models.Options;
import net.fenverel.fenverel.models.Product;
import net.fenverel.fenverel.models.ProductBanner;
import net.fenverel.fenverel.models.ProductMedia;
import net.fenverel.fenverel.models.UpsellingAction;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl implements ProductsDao {
  // Database that every statement and query in this class runs against, and whose transactions
  // wrap the insert and delete.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertProducts call, so the INSERT text is
  // compiled per statement rather than per product.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Shared statement that delete acquires and releases around each call instead of preparing the
  // DELETE anew.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a product whose id already exists overwrite the old row instead of
        // failing the insert. nullif(?, 0) turns a bound id of 0 into NULL, so a Product with id 0
        // gets a NULL id, which lets SQLite assign the key when the id column auto-assigns one.
        return "INSERT OR REPLACE INTO `products` (`id`,`name`,`price`,`priceLabel`,`perPhotoPrice`,`perPhotoPriceLabel`,`oldPrice`,`oldPriceLabel`,`currency`,`fast`,`type`,`weight`,`options`,`hasChildren`,`children`,`image`,`media`,`hasPromoDiscount`,`customOptions`,`priceIsDiscount`,`discountAmount`,`banner`,`albumId`,`coverId`,`productId`,`hasCovers`,`priority`,`upsellingActionId`,`upsellingTargetProductId`,`selectedUpsellingAction`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Id and type are bound without a null check, unlike the other numeric fields, and are
        // read back in getProducts with getInt and no NULL test.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          // Prices are bound as doubles but read back with getFloat, so a float round-trips: 9.99f
          // widens to 9.989999771118164 here and narrows back to 9.99f on read.
          stmt.bindDouble(3, value.getPrice());
        }
        if (value.getPriceLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPriceLabel());
        }
        if (value.getPerPhotoPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPerPhotoPrice());
        }
        if (value.getPerPhotoPriceLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPerPhotoPriceLabel());
        }
        if (value.getOldPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getOldPrice());
        }
        if (value.getOldPriceLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOldPriceLabel());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrency());
        }
        if (value.getFast() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFast());
        }
        stmt.bindLong(11, value.getType());
        if (value.getWeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWeight());
        }
        final String _tmp;
        // The converter turns the options object into a string. A null result is stored as NULL,
        // and on read the same converter gets the string or null back.
        _tmp = OptionsConverter.INSTANCE.convertOptions(value.getOptions());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // Booleans become integers in two steps: true gives 1, false gives 0, and a null Boolean
        // stays null and is bound as NULL, so the column keeps three states.
        final Integer _tmp_1;
        if (value.getHasChildren() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasChildren() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        final String _tmp_2;
        // Child products are serialized into this single text column of the parent row, not
        // inserted as separate rows, so getProducts returns only top-level rows.
        _tmp_2 = ProductsConverter.INSTANCE.convertProducts(value.getChildren());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImage());
        }
        final String _tmp_3;
        // Media list is stored as one string in the same way as the children.
        _tmp_3 = ProductMediaConverter.INSTANCE.convertProductImages(value.getMedia());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getHasPromoDiscount() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasPromoDiscount() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final String _tmp_5;
        // Custom options are stored as one string in the same way, with NULL when the converter
        // returns null.
        _tmp_5 = CustomOptionsConverter.INSTANCE.convertCustomOptions(value.getCustomOptions());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getPriceIsDiscount() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getPriceIsDiscount() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        if (value.getDiscountAmount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDiscountAmount());
        }
        final String _tmp_7;
        // Banner object is flattened to text here and rebuilt by the same converter when read.
        _tmp_7 = ProductBannerConverter.INSTANCE.convertProductBanner(value.getBanner());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getAlbumId());
        }
        if (value.getCoverId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCoverId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getProductId());
        }
        final Integer _tmp_8;
        if (value.getHasCovers() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getHasCovers() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_8);
        }
        if (value.getPriority() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getPriority());
        }
        if (value.getUpsellingActionId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getUpsellingActionId());
        }
        if (value.getUpsellingTargetProductId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getUpsellingTargetProductId());
        }
        final String _tmp_9;
        // Last placeholder, 30, which must stay equal to the column count in the INSERT; the
        // upselling action is stored as converter text.
        _tmp_9 = UpsellingActionConverter.INSTANCE.convertUpsellingAction(value.getSelectedUpsellingAction());
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_9);
        }
      }
    };
    // DELETE with no WHERE clause, so each execution empties the whole products table.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  @Override
  public void insertProducts(final List<Product> products) {
    // Each public method first checks that it is not inside a suspending transaction before doing
    // blocking database work.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the insert all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty list commits with no change.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT once per list element, in list order; two
      // products with the same id leave only the later one in the table because of OR REPLACE.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing only when setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in the finally block, so it is
    // available to the next delete call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Returns the removed-row count, which is discarded here; deleting from an empty table is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned only once the transaction
      // has finished.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<Product> getProducts() {
    // SQLite sorts NULL as the smallest value, so rows with a NULL priority come last. Rows with
    // equal priority have no defined relative order because only priority is sorted on.
    final String _sql = "SELECT * FROM products ORDER BY priority DESC";
    // Zero bind arguments because the query has no placeholders; the query object comes from a
    // pool and is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor without copying it, and null passes no cancellation
    // signal, so the read cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, and reused for every
      // row. A missing column throws here instead of returning a wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
      final int _cursorIndexOfPerPhotoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "perPhotoPrice");
      final int _cursorIndexOfPerPhotoPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "perPhotoPriceLabel");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfOldPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPriceLabel");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfFast = CursorUtil.getColumnIndexOrThrow(_cursor, "fast");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChildren");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfHasPromoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPromoDiscount");
      final int _cursorIndexOfCustomOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "customOptions");
      final int _cursorIndexOfPriceIsDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "priceIsDiscount");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coverId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfHasCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCovers");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfUpsellingActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingActionId");
      final int _cursorIndexOfUpsellingTargetProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "upsellingTargetProductId");
      final int _cursorIndexOfSelectedUpsellingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedUpsellingAction");
      // Capacity is preset to the row count, so an empty table yields an empty list rather than
      // null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        final int _tmpId;
        // Read without an isNull check; a NULL id would come back as 0 by SQLite's integer
        // conversion.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each nullable column is tested with isNull first, because getString, getInt and getFloat
        // cannot return a Java null for the wrapper fields.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          // Read as float to match the Float field, undoing the double widening done in bind.
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        final String _tmpPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
          _tmpPriceLabel = null;
        } else {
          _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
        }
        final Float _tmpPerPhotoPrice;
        if (_cursor.isNull(_cursorIndexOfPerPhotoPrice)) {
          _tmpPerPhotoPrice = null;
        } else {
          _tmpPerPhotoPrice = _cursor.getFloat(_cursorIndexOfPerPhotoPrice);
        }
        final String _tmpPerPhotoPriceLabel;
        if (_cursor.isNull(_cursorIndexOfPerPhotoPriceLabel)) {
          _tmpPerPhotoPriceLabel = null;
        } else {
          _tmpPerPhotoPriceLabel = _cursor.getString(_cursorIndexOfPerPhotoPriceLabel);
        }
        final Float _tmpOldPrice;
        if (_cursor.isNull(_cursorIndexOfOldPrice)) {
          _tmpOldPrice = null;
        } else {
          _tmpOldPrice = _cursor.getFloat(_cursorIndexOfOldPrice);
        }
        final String _tmpOldPriceLabel;
        if (_cursor.isNull(_cursorIndexOfOldPriceLabel)) {
          _tmpOldPriceLabel = null;
        } else {
          _tmpOldPriceLabel = _cursor.getString(_cursorIndexOfOldPriceLabel);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Integer _tmpFast;
        if (_cursor.isNull(_cursorIndexOfFast)) {
          _tmpFast = null;
        } else {
          _tmpFast = _cursor.getInt(_cursorIndexOfFast);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOptions);
        }
        final Options _tmpOptions;
        // The converter is called even when the column is NULL and receives null; what it returns
        // for that case is up to the converter.
        _tmpOptions = OptionsConverter.INSTANCE.convertOptions(_tmp);
        final Boolean _tmpHasChildren;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasChildren)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasChildren);
        }
        if (_tmp_1 == null) {
          _tmpHasChildren = null;
        } else {
          // Any nonzero integer reads as true, so a stored 2 gives true as well as 1, while 0
          // gives false and NULL gives null.
          _tmpHasChildren = _tmp_1 != 0;
        }
        final ArrayList<Product> _tmpChildren;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChildren);
        }
        // Rebuilds the child products from the text written by the insert adapter.
        _tmpChildren = ProductsConverter.INSTANCE.convertProducts(_tmp_2);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final ArrayList<ProductMedia> _tmpMedia;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMedia);
        }
        // Media is rebuilt from its string, mirroring convertProductImages in bind.
        _tmpMedia = ProductMediaConverter.INSTANCE.convertProductImages(_tmp_3);
        final Boolean _tmpHasPromoDiscount;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasPromoDiscount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasPromoDiscount);
        }
        if (_tmp_4 == null) {
          _tmpHasPromoDiscount = null;
        } else {
          _tmpHasPromoDiscount = _tmp_4 != 0;
        }
        final ArrayList<CustomOption> _tmpCustomOptions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCustomOptions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCustomOptions);
        }
        _tmpCustomOptions = CustomOptionsConverter.INSTANCE.convertCustomOptions(_tmp_5);
        final Boolean _tmpPriceIsDiscount;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPriceIsDiscount)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPriceIsDiscount);
        }
        if (_tmp_6 == null) {
          _tmpPriceIsDiscount = null;
        } else {
          _tmpPriceIsDiscount = _tmp_6 != 0;
        }
        final Integer _tmpDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
          _tmpDiscountAmount = null;
        } else {
          _tmpDiscountAmount = _cursor.getInt(_cursorIndexOfDiscountAmount);
        }
        final ProductBanner _tmpBanner;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBanner);
        }
        // Banner is rebuilt from its string, mirroring convertProductBanner in bind.
        _tmpBanner = ProductBannerConverter.INSTANCE.convertProductBanner(_tmp_7);
        final Integer _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        }
        final Integer _tmpCoverId;
        if (_cursor.isNull(_cursorIndexOfCoverId)) {
          _tmpCoverId = null;
        } else {
          _tmpCoverId = _cursor.getInt(_cursorIndexOfCoverId);
        }
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        final Boolean _tmpHasCovers;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHasCovers)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfHasCovers);
        }
        if (_tmp_8 == null) {
          _tmpHasCovers = null;
        } else {
          _tmpHasCovers = _tmp_8 != 0;
        }
        // Priority may be NULL; such rows are the ones the ORDER BY placed last.
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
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
        final UpsellingAction _tmpSelectedUpsellingAction;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelectedUpsellingAction)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSelectedUpsellingAction);
        }
        // Last decoded column, completing the thirty values for the Product constructor below.
        _tmpSelectedUpsellingAction = UpsellingActionConverter.INSTANCE.convertUpsellingAction(_tmp_9);
        // Arguments are positional and must follow Product's constructor order exactly; two
        // swapped same-typed arguments such as albumId and coverId would compile but silently
        // exchange their values.
        _item = new Product(_tmpId,_tmpName,_tmpPrice,_tmpPriceLabel,_tmpPerPhotoPrice,_tmpPerPhotoPriceLabel,_tmpOldPrice,_tmpOldPriceLabel,_tmpCurrency,_tmpFast,_tmpType,_tmpWeight,_tmpOptions,_tmpHasChildren,_tmpChildren,_tmpImage,_tmpMedia,_tmpHasPromoDiscount,_tmpCustomOptions,_tmpPriceIsDiscount,_tmpDiscountAmount,_tmpBanner,_tmpAlbumId,_tmpCoverId,_tmpProductId,_tmpHasCovers,_tmpPriority,_tmpUpsellingActionId,_tmpUpsellingTargetProductId,_tmpSelectedUpsellingAction);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closing and returning the query to its pool both sit in finally, so they happen
      // even when a column lookup or converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every converter used above is reached through its static
  // INSTANCE rather than supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
