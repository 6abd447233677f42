/*
 * Stores, changes and reads Order records in one `Order` table whose 47 columns flatten the
 * order's fields with its embedded Promo, Address and PayingMethod (which embeds a Card) under the
 * prefixes pr, ad, pay and paycard. The constructor builds three statement adapters that bind an
 * Order to insert-or-replace, delete-by-uid and update-by-uid SQL; create, insertAll, delete and
 * update each run one of them inside a transaction on the shared RoomDatabase. The four queries
 * turn each cursor row back into an Order, building a nested object only when one of its columns
 * is non-NULL. Column lists, bind positions and cursor lookups must stay in step.
 */
package net.fenverel.fenverel.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fenverel.fenverel.model.Address;
import net.fenverel.fenverel.model.Card;
import net.fenverel.fenverel.model.Order;
import net.fenverel.fenverel.model.PayingMethod;
import net.fenverel.fenverel.model.Promo;

/**
 * Blocking implementation of OrderDao over one RoomDatabase. It keeps no state between calls
 * besides the database and the three adapters, so results depend only on table contents and
 * arguments. Each instance method first asserts that no suspending transaction is active before it
 * touches the database.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * Shared database handle. The adapters are built against the same instance, so the
   * beginTransaction and endTransaction calls below enclose the statements those adapters execute.
   */
  private final RoomDatabase __db;

  /**
   * Used by create and insertAll. createQuery fixes the SQL and bind fills its 47 parameters for
   * each Order, so one adapter serves both single and batch inserts.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Used by delete. Only uid is bound, so every other field of the passed Order is ignored: a
   * stale copy holding the right uid still removes the current row.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  /**
   * Used by update. It rewrites all columns of the matching row, so a field left null on the
   * passed Order overwrites the stored value with NULL rather than keeping it.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  /**
   * Only stores the database and creates the adapter objects; no SQL runs until one of the DAO
   * methods is called.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE turns a uid conflict into removal of the old row followed by this
        // insert, so create and insertAll also act as upserts. nullif(?, 0) sends a uid of 0 as
        // NULL, which leaves the key to the table when uid is its integer key; a uid of 7 is
        // written as 7 and replaces any existing row 7. The 47 placeholders line up one-to-one
        // with the column list.
        return "INSERT OR REPLACE INTO `Order` (`uid`,`id`,`status`,`promoText`,`price`,`is_fast`,`created_at`,`gift_package`,`price_eur`,`trackingNumber`,`currency`,`country`,`nonce`,`delivery`,`deliveryEur`,`uuid`,`oldUuid`,`isPaid`,`prid`,`prname`,`prdicount`,`prisValid`,`adid`,`adphone`,`adaddress`,`adnote`,`adfullName`,`adcity`,`adpostalCode`,`adestate`,`ademail`,`adnumber`,`adplace`,`adcounty`,`adcountry`,`payid`,`payname`,`paycardid`,`paycardbrand`,`paycardlast4`,`paycardfullName`,`paycardexpiration`,`paycarddefaultCard`,`paycardnonce`,`paycardprovider`,`paycardcountry`,`paycardorderNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // uid is always bound as a number; turning 0 into NULL is left to the nullif in the SQL.
        stmt.bindLong(1, value.uid);
        // Nullable wrapper fields bind NULL when absent and the typed value otherwise. The branch
        // is needed because passing a null Integer to bindLong would unbox it and throw
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getPromoText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoText());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          // price is widened to double here and narrowed back with getFloat when read. Widening is
          // exact, so 9.99f is stored as 9.989999771118164 and returns as exactly 9.99f.
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getIsFast() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIsFast());
        }
        // created_at is stored as TEXT exactly as the Order holds it; nothing here parses or
        // formats dates, so the stored format is whatever the caller set.
        if (value.getDateCreated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateCreated());
        }
        if (value.getGiftPackage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGiftPackage());
        }
        // priceEur is written as a double and read back with getDouble, so unlike price it keeps
        // full double precision in both directions.
        if (value.getPriceEur() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPriceEur());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrackingNumber());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrency());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        // nonce is stored as text with the usual NULL branch; the Card has its own paycardnonce
        // column, so the two values are kept apart.
        if (value.getNonce() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNonce());
        }
        // delivery and deliveryEur have no NULL branch: they are always stored as REAL values, and
        // the readers call getDouble on them without a NULL check.
        stmt.bindDouble(14, value.getDelivery());
        stmt.bindDouble(15, value.getDeliveryEur());
        if (value.getUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUuid());
        }
        if (value.getOldUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOldUuid());
        }
        // Booleans are stored as INTEGER in three states: true becomes 1, false 0 and null NULL.
        // The readers invert this with != 0, so a stored 2 would come back as true.
        final Integer _tmp;
        _tmp = value.getPaid() == null ? null : (value.getPaid() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // The embedded Promo fills parameters 19 to 22. A missing Promo writes four NULLs, which
        // the readers turn back into a null Promo. A Promo whose four fields are all null writes
        // the same four NULLs and so also reads back as null, not as an empty Promo.
        final Promo _tmpPromo = value.getPromo();
        if (_tmpPromo != null) {
          if (_tmpPromo.id == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpPromo.id);
          }
          if (_tmpPromo.name == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPromo.name);
          }
          // The discount is bound as a double and read back with getFloat, so a value set as a
          // float round-trips unchanged.
          if (_tmpPromo.dicount == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpPromo.dicount);
          }
          final Integer _tmp_1;
          _tmp_1 = _tmpPromo.isValid == null ? null : (_tmpPromo.isValid ? 1 : 0);
          if (_tmp_1 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_1);
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The embedded Address fills parameters 23 to 35. Its id is bound with no null branch, so
        // any present Address writes a non-NULL adid. That guarantees the readers rebuild an
        // Address object even when all its other fields are null.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          stmt.bindLong(23, _tmpAddress.id);
          if (_tmpAddress.phone == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAddress.phone);
          }
          if (_tmpAddress.address == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAddress.address);
          }
          if (_tmpAddress.note == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAddress.note);
          }
          if (_tmpAddress.fullName == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAddress.fullName);
          }
          if (_tmpAddress.city == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAddress.city);
          }
          if (_tmpAddress.postalCode == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAddress.postalCode);
          }
          if (_tmpAddress.estate == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAddress.estate);
          }
          if (_tmpAddress.email == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAddress.email);
          }
          if (_tmpAddress.number == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAddress.number);
          }
          if (_tmpAddress.place == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAddress.place);
          }
          if (_tmpAddress.county == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAddress.county);
          }
          if (_tmpAddress.country == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAddress.country);
          }
        } else {
          // Without an Address all thirteen address columns are set to NULL, so updating an Order
          // that now has no Address erases the previously stored one.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // PayingMethod fills 36 and 37 and its nested Card fills 38 to 47. The null checks are
        // nested: no PayingMethod clears all twelve columns, while a PayingMethod without a Card
        // clears only the ten card columns.
        final PayingMethod _tmpPayingMethod = value.getPayingMethod();
        if (_tmpPayingMethod != null) {
          if (_tmpPayingMethod.getId() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpPayingMethod.getId());
          }
          if (_tmpPayingMethod.getName() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpPayingMethod.getName());
          }
          // Card values reach the statement through getters, whereas Promo and Address are read
          // through public fields. A change to either model's accessors has to be reflected here
          // and in the update binding.
          final Card _tmpCard = _tmpPayingMethod.getCard();
          if (_tmpCard != null) {
            if (_tmpCard.getId() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindLong(38, _tmpCard.getId());
            }
            if (_tmpCard.getBrand() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpCard.getBrand());
            }
            if (_tmpCard.getLast4() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpCard.getLast4());
            }
            if (_tmpCard.getFullName() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpCard.getFullName());
            }
            if (_tmpCard.getExpiration() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpCard.getExpiration());
            }
            final Integer _tmp_2;
            // defaultCard uses the same three-state encoding as isPaid, keeping null distinct from
            // false.
            _tmp_2 = _tmpCard.getDefaultCard() == null ? null : (_tmpCard.getDefaultCard() ? 1 : 0);
            if (_tmp_2 == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindLong(43, _tmp_2);
            }
            if (_tmpCard.getNonce() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpCard.getNonce());
            }
            if (_tmpCard.getProvider() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpCard.getProvider());
            }
            if (_tmpCard.getCountry() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpCard.getCountry());
            }
            if (_tmpCard.getOrderNumber() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpCard.getOrderNumber());
            }
          } else {
            // Only the card columns are cleared here. When the PayingMethod's id and name are also
            // null, none of the twelve columns holds a value, and the readers return a null
            // PayingMethod rather than an empty one.
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
          }
        } else {
          // All twelve paying-method and card columns are NULL here, which the readers recognise
          // as no PayingMethod.
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
      }
    };
    // Adapter for delete; its bind sets a single parameter, so the Order passed to delete only
    // needs a correct uid.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid alone; a uid that no row holds deletes nothing, and this is not reported
        // as an error.
        return "DELETE FROM `Order` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // For an Order whose uid is still 0 this matches only a row stored with uid 0, which the
        // insert path never writes because nullif turns 0 into NULL.
        stmt.bindLong(1, value.uid);
      }
    };
    // Adapter for update; bind fills the 47 SET values followed by the uid used in the WHERE
    // clause.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict abort this statement with an exception;
        // update() then skips setTransactionSuccessful, so its transaction rolls back. The SET
        // list mirrors the insert column list, and uid is set to the same value it is matched on,
        // so an update never moves a row to another key.
        return "UPDATE OR ABORT `Order` SET `uid` = ?,`id` = ?,`status` = ?,`promoText` = ?,`price` = ?,`is_fast` = ?,`created_at` = ?,`gift_package` = ?,`price_eur` = ?,`trackingNumber` = ?,`currency` = ?,`country` = ?,`nonce` = ?,`delivery` = ?,`deliveryEur` = ?,`uuid` = ?,`oldUuid` = ?,`isPaid` = ?,`prid` = ?,`prname` = ?,`prdicount` = ?,`prisValid` = ?,`adid` = ?,`adphone` = ?,`adaddress` = ?,`adnote` = ?,`adfullName` = ?,`adcity` = ?,`adpostalCode` = ?,`adestate` = ?,`ademail` = ?,`adnumber` = ?,`adplace` = ?,`adcounty` = ?,`adcountry` = ?,`payid` = ?,`payname` = ?,`paycardid` = ?,`paycardbrand` = ?,`paycardlast4` = ?,`paycardfullName` = ?,`paycardexpiration` = ?,`paycarddefaultCard` = ?,`paycardnonce` = ?,`paycardprovider` = ?,`paycardcountry` = ?,`paycardorderNumber` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // uid appears twice: here as the SET value for parameter 1 and again as parameter 48 for
        // the WHERE clause.
        stmt.bindLong(1, value.uid);
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getPromoText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromoText());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getIsFast() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIsFast());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateCreated());
        }
        if (value.getGiftPackage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGiftPackage());
        }
        if (value.getPriceEur() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPriceEur());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrackingNumber());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrency());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getNonce() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNonce());
        }
        stmt.bindDouble(14, value.getDelivery());
        stmt.bindDouble(15, value.getDeliveryEur());
        if (value.getUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUuid());
        }
        if (value.getOldUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOldUuid());
        }
        final Integer _tmp;
        _tmp = value.getPaid() == null ? null : (value.getPaid() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Promo _tmpPromo = value.getPromo();
        if (_tmpPromo != null) {
          if (_tmpPromo.id == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpPromo.id);
          }
          if (_tmpPromo.name == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPromo.name);
          }
          if (_tmpPromo.dicount == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpPromo.dicount);
          }
          final Integer _tmp_1;
          _tmp_1 = _tmpPromo.isValid == null ? null : (_tmpPromo.isValid ? 1 : 0);
          if (_tmp_1 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_1);
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          stmt.bindLong(23, _tmpAddress.id);
          if (_tmpAddress.phone == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAddress.phone);
          }
          if (_tmpAddress.address == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAddress.address);
          }
          if (_tmpAddress.note == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAddress.note);
          }
          if (_tmpAddress.fullName == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAddress.fullName);
          }
          if (_tmpAddress.city == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAddress.city);
          }
          if (_tmpAddress.postalCode == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAddress.postalCode);
          }
          if (_tmpAddress.estate == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAddress.estate);
          }
          if (_tmpAddress.email == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAddress.email);
          }
          if (_tmpAddress.number == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAddress.number);
          }
          if (_tmpAddress.place == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAddress.place);
          }
          if (_tmpAddress.county == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAddress.county);
          }
          if (_tmpAddress.country == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAddress.country);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        final PayingMethod _tmpPayingMethod = value.getPayingMethod();
        if (_tmpPayingMethod != null) {
          if (_tmpPayingMethod.getId() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpPayingMethod.getId());
          }
          if (_tmpPayingMethod.getName() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpPayingMethod.getName());
          }
          final Card _tmpCard = _tmpPayingMethod.getCard();
          if (_tmpCard != null) {
            if (_tmpCard.getId() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindLong(38, _tmpCard.getId());
            }
            if (_tmpCard.getBrand() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpCard.getBrand());
            }
            if (_tmpCard.getLast4() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpCard.getLast4());
            }
            if (_tmpCard.getFullName() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpCard.getFullName());
            }
            if (_tmpCard.getExpiration() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpCard.getExpiration());
            }
            final Integer _tmp_2;
            _tmp_2 = _tmpCard.getDefaultCard() == null ? null : (_tmpCard.getDefaultCard() ? 1 : 0);
            if (_tmp_2 == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindLong(43, _tmp_2);
            }
            if (_tmpCard.getNonce() == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindString(44, _tmpCard.getNonce());
            }
            if (_tmpCard.getProvider() == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindString(45, _tmpCard.getProvider());
            }
            if (_tmpCard.getCountry() == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindString(46, _tmpCard.getCountry());
            }
            if (_tmpCard.getOrderNumber() == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _tmpCard.getOrderNumber());
            }
          } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
          }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // Parameter 48 feeds WHERE `uid` = ?. An Order whose uid has no row changes nothing and is
        // not inserted; only create and insertAll add rows.
        stmt.bindLong(48, value.uid);
      }
    };
  }

  /**
   * Inserts or replaces one Order and returns the row id that insertAndReturnId reports for the
   * written row. For a new Order with uid 0 this is the id SQLite assigned to the new row. This
   * method does not copy it back into order.uid, so callers that keep the object must set it
   * themselves.
   */
  @Override
  public long create(final Order order) {
    // Throws if the calling context inherited a suspending transaction, where blocking access from
    // this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      // Reached only if the insert did not throw; an exception skips this line, and endTransaction
      // then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike. The return inside try still passes through here first,
      // so the row is committed before the caller receives the id.
      __db.endTransaction();
    }
  }

  /**
   * Writes every Order of the varargs in one transaction: if the fifth of ten fails, the first
   * four are rolled back as well. An empty call commits an empty transaction. Two entries with the
   * same non-zero uid leave only the later one, since each INSERT OR REPLACE replaces the row
   * written just before it.
   */
  @Override
  public void insertAll(final Order... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert walks the array in order and binds each element to the same statement; unlike
      // create, no row ids are returned.
      __insertionAdapterOfOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete-by-uid adapter in its own transaction. The affected-row count that handle
   * returns is discarded, so a missing row cannot be told apart from a deleted one.
   */
  @Override
  public void delete(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row for order.uid with every field of order in its own transaction. The
   * affected-row count is discarded here too, so updating an Order that was never inserted
   * silently does nothing.
   */
  @Override
  public void update(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored Order as a new list, which is empty (never null) when the table has no
   * rows. The query has no ORDER BY, so list order is whatever SQLite yields and should not be
   * relied on.
   */
  @Override
  public List<Order> getAll() {
    // Selects all 47 columns. The readers look each one up by name, so the column order in the
    // table does not matter to them.
    final String _sql = "SELECT * FROM 'order'";
    // acquire takes the SQL and its argument count, zero here, and returns a pooled query object;
    // the finally block gives it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null passes no cancellation
    // signal; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing or renamed column
      // therefore throws IllegalArgumentException before any row is converted, and every row
      // afterwards is read by index.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // Some Java properties differ from their column names: isFast is is_fast, dateCreated is
      // created_at, giftPackage is gift_package, priceEur is price_eur and paid is isPaid. These
      // string literals are the only link between the two.
      final int _cursorIndexOfIsFast = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fast");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfGiftPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_package");
      final int _cursorIndexOfPriceEur = CursorUtil.getColumnIndexOrThrow(_cursor, "price_eur");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryEur = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryEur");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOldUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUuid");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      // Embedded columns carry a prefix: pr for Promo, ad for Address, pay for PayingMethod and
      // paycard for its Card. A field such as country can therefore occur three times (country,
      // adcountry, paycardcountry) without a clash.
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "prid");
      final int _cursorIndexOfPromoName = CursorUtil.getColumnIndexOrThrow(_cursor, "prname");
      final int _cursorIndexOfPromoDicount = CursorUtil.getColumnIndexOrThrow(_cursor, "prdicount");
      final int _cursorIndexOfPromoIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "prisValid");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "adid");
      final int _cursorIndexOfAddressPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "adphone");
      final int _cursorIndexOfAddressAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "adaddress");
      final int _cursorIndexOfAddressNote = CursorUtil.getColumnIndexOrThrow(_cursor, "adnote");
      final int _cursorIndexOfAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "adfullName");
      final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "adcity");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adpostalCode");
      final int _cursorIndexOfAddressEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "adestate");
      final int _cursorIndexOfAddressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ademail");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adnumber");
      final int _cursorIndexOfAddressPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "adplace");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "adcounty");
      final int _cursorIndexOfAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "adcountry");
      final int _cursorIndexOfPayingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payid");
      final int _cursorIndexOfPayingMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payname");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardid");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardbrand");
      final int _cursorIndexOfCardLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardlast4");
      final int _cursorIndexOfCardFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardfullName");
      final int _cursorIndexOfCardExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardexpiration");
      final int _cursorIndexOfCardDefaultCard = CursorUtil.getColumnIndexOrThrow(_cursor, "paycarddefaultCard");
      final int _cursorIndexOfCardNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardnonce");
      final int _cursorIndexOfCardProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardprovider");
      final int _cursorIndexOfCardCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardcountry");
      final int _cursorIndexOfCardOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardorderNumber");
      // Sized to the row count up front, so adding the rows does not grow the list repeatedly.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // Each row is converted in a fixed sequence: Promo, Address, PayingMethod with its Card,
      // then the Order's own columns, with the nested objects attached at the end.
      while(_cursor.moveToNext()) {
        final Order _item;
        final Promo _tmpPromo;
        // A Promo is built only when at least one of its four columns is non-NULL. Example: prid
        // NULL, prname 'SPRING', prdicount NULL and prisValid NULL yield a Promo with only its
        // name set; all four NULL yield a null promo.
        if (_cursor.isNull(_cursorIndexOfPromoId) && _cursor.isNull(_cursorIndexOfPromoName) && _cursor.isNull(_cursorIndexOfPromoDicount) && _cursor.isNull(_cursorIndexOfPromoIsValid)) {
          _tmpPromo = null;
        } else {
          _tmpPromo = new Promo();
          if (_cursor.isNull(_cursorIndexOfPromoId)) {
            _tmpPromo.id = null;
          } else {
            _tmpPromo.id = _cursor.getInt(_cursorIndexOfPromoId);
          }
          if (_cursor.isNull(_cursorIndexOfPromoName)) {
            _tmpPromo.name = null;
          } else {
            _tmpPromo.name = _cursor.getString(_cursorIndexOfPromoName);
          }
          if (_cursor.isNull(_cursorIndexOfPromoDicount)) {
            _tmpPromo.dicount = null;
          } else {
            _tmpPromo.dicount = _cursor.getFloat(_cursorIndexOfPromoDicount);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfPromoIsValid)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPromoIsValid);
          }
          // Inverse of the write mapping: NULL stays null, 0 becomes false and any other integer
          // becomes true.
          _tmpPromo.isValid = _tmp == null ? null : _tmp != 0;
        }
        final Address _tmpAddress;
        // All thirteen address columns must be NULL for the Address to stay null. Since writers
        // always fill adid for a present Address, a saved Address with nothing but its id still
        // comes back as an Address.
        if (_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressPhone) && _cursor.isNull(_cursorIndexOfAddressAddress) && _cursor.isNull(_cursorIndexOfAddressNote) && _cursor.isNull(_cursorIndexOfAddressFullName) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressEstate) && _cursor.isNull(_cursorIndexOfAddressEmail) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressPlace) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfAddressCountry)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          // adid is read without a NULL branch, unlike the other address columns; the write path
          // never leaves it NULL for a present Address.
          _tmpAddress.id = _cursor.getInt(_cursorIndexOfAddressId);
          if (_cursor.isNull(_cursorIndexOfAddressPhone)) {
            _tmpAddress.phone = null;
          } else {
            _tmpAddress.phone = _cursor.getString(_cursorIndexOfAddressPhone);
          }
          if (_cursor.isNull(_cursorIndexOfAddressAddress)) {
            _tmpAddress.address = null;
          } else {
            _tmpAddress.address = _cursor.getString(_cursorIndexOfAddressAddress);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNote)) {
            _tmpAddress.note = null;
          } else {
            _tmpAddress.note = _cursor.getString(_cursorIndexOfAddressNote);
          }
          if (_cursor.isNull(_cursorIndexOfAddressFullName)) {
            _tmpAddress.fullName = null;
          } else {
            _tmpAddress.fullName = _cursor.getString(_cursorIndexOfAddressFullName);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCity)) {
            _tmpAddress.city = null;
          } else {
            _tmpAddress.city = _cursor.getString(_cursorIndexOfAddressCity);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
            _tmpAddress.postalCode = null;
          } else {
            _tmpAddress.postalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEstate)) {
            _tmpAddress.estate = null;
          } else {
            _tmpAddress.estate = _cursor.getString(_cursorIndexOfAddressEstate);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEmail)) {
            _tmpAddress.email = null;
          } else {
            _tmpAddress.email = _cursor.getString(_cursorIndexOfAddressEmail);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNumber)) {
            _tmpAddress.number = null;
          } else {
            _tmpAddress.number = _cursor.getString(_cursorIndexOfAddressNumber);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPlace)) {
            _tmpAddress.place = null;
          } else {
            _tmpAddress.place = _cursor.getString(_cursorIndexOfAddressPlace);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddress.county = null;
          } else {
            _tmpAddress.county = _cursor.getString(_cursorIndexOfAddressCounty);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
            _tmpAddress.country = null;
          } else {
            _tmpAddress.country = _cursor.getString(_cursorIndexOfAddressCountry);
          }
        }
        final PayingMethod _tmpPayingMethod;
        // The PayingMethod test covers its own two columns plus the ten card columns, because a
        // PayingMethod holding nothing but a Card must still be rebuilt. Only when all twelve are
        // NULL does the Order get a null paying method.
        if (_cursor.isNull(_cursorIndexOfPayingMethodId) && _cursor.isNull(_cursorIndexOfPayingMethodName) && _cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = new PayingMethod();
          final Card _tmpCard;
          // Second test, over the ten card columns alone: a PayingMethod with an id and name but
          // no stored card data gets a null Card rather than an all-null one.
          if (_cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
            _tmpCard = null;
          } else {
            // Card and PayingMethod are filled through setters, while Promo and Address above are
            // filled by direct field assignment, mirroring the write side.
            _tmpCard = new Card();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfCardId);
            }
            _tmpCard.setId(_tmpId);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _tmpCard.setBrand(_tmpBrand);
            final String _tmpLast4;
            if (_cursor.isNull(_cursorIndexOfCardLast4)) {
              _tmpLast4 = null;
            } else {
              _tmpLast4 = _cursor.getString(_cursorIndexOfCardLast4);
            }
            _tmpCard.setLast4(_tmpLast4);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfCardFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfCardFullName);
            }
            _tmpCard.setFullName(_tmpFullName);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfCardExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfCardExpiration);
            }
            _tmpCard.setExpiration(_tmpExpiration);
            final Boolean _tmpDefaultCard;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardDefaultCard)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCardDefaultCard);
            }
            // Same three-state decoding as isPaid: NULL stays null, 0 is false, any other value is
            // true.
            _tmpDefaultCard = _tmp_1 == null ? null : _tmp_1 != 0;
            _tmpCard.setDefaultCard(_tmpDefaultCard);
            final String _tmpNonce;
            if (_cursor.isNull(_cursorIndexOfCardNonce)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(_cursorIndexOfCardNonce);
            }
            _tmpCard.setNonce(_tmpNonce);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfCardProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfCardProvider);
            }
            _tmpCard.setProvider(_tmpProvider);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCardCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCardCountry);
            }
            _tmpCard.setCountry(_tmpCountry);
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfCardOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfCardOrderNumber);
            }
            _tmpCard.setOrderNumber(_tmpOrderNumber);
          }
          // The PayingMethod's own columns are read after its Card is built, and the Card is
          // attached last with setCard.
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfPayingMethodId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfPayingMethodId);
          }
          _tmpPayingMethod.setId(_tmpId_1);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfPayingMethodName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfPayingMethodName);
          }
          _tmpPayingMethod.setName(_tmpName);
          _tmpPayingMethod.setCard(_tmpCard);
        }
        // The Order is created once its nested parts exist. uid goes straight into the public
        // field with no NULL branch, unlike id and status, which keep NULL as null.
        _item = new Order();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final Integer _tmpId_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId_2);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpPromoText;
        if (_cursor.isNull(_cursorIndexOfPromoText)) {
          _tmpPromoText = null;
        } else {
          _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
        }
        _item.setPromoText(_tmpPromoText);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          // price becomes a Float while priceEur below becomes a Double, so price keeps less
          // precision. A stored REAL of 0.123456789 is read into price as the nearest float, about
          // 0.12345679.
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final Integer _tmpIsFast;
        if (_cursor.isNull(_cursorIndexOfIsFast)) {
          _tmpIsFast = null;
        } else {
          _tmpIsFast = _cursor.getInt(_cursorIndexOfIsFast);
        }
        _item.setIsFast(_tmpIsFast);
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        // created_at comes back as the same text that was stored; no date conversion takes place.
        _item.setDateCreated(_tmpDateCreated);
        final Integer _tmpGiftPackage;
        if (_cursor.isNull(_cursorIndexOfGiftPackage)) {
          _tmpGiftPackage = null;
        } else {
          _tmpGiftPackage = _cursor.getInt(_cursorIndexOfGiftPackage);
        }
        _item.setGiftPackage(_tmpGiftPackage);
        final Double _tmpPriceEur;
        if (_cursor.isNull(_cursorIndexOfPriceEur)) {
          _tmpPriceEur = null;
        } else {
          _tmpPriceEur = _cursor.getDouble(_cursorIndexOfPriceEur);
        }
        _item.setPriceEur(_tmpPriceEur);
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        _item.setTrackingNumber(_tmpTrackingNumber);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry_1 = null;
        } else {
          _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry_1);
        final String _tmpNonce_1;
        if (_cursor.isNull(_cursorIndexOfNonce)) {
          _tmpNonce_1 = null;
        } else {
          _tmpNonce_1 = _cursor.getString(_cursorIndexOfNonce);
        }
        _item.setNonce(_tmpNonce_1);
        // delivery and deliveryEur are read with no NULL branch, matching the write side, which
        // always binds them.
        _item.setDelivery(_cursor.getDouble(_cursorIndexOfDelivery));
        _item.setDeliveryEur(_cursor.getDouble(_cursorIndexOfDeliveryEur));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpOldUuid;
        if (_cursor.isNull(_cursorIndexOfOldUuid)) {
          _tmpOldUuid = null;
        } else {
          _tmpOldUuid = _cursor.getString(_cursorIndexOfOldUuid);
        }
        _item.setOldUuid(_tmpOldUuid);
        final Boolean _tmpPaid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
        }
        // isPaid decodes in three states: NULL to null, 0 to false, any other integer to true.
        _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setPaid(_tmpPaid);
        // The nested objects built above are attached here. Each row gets its own fresh Promo,
        // Address and PayingMethod instances, none shared with other rows.
        _item.setPromo(_tmpPromo);
        _item.setAddress(_tmpAddress);
        _item.setPayingMethod(_tmpPayingMethod);
        _result.add(_item);
      }
      // The list is fully built before the finally block runs.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on success and also when
      // converting a row throws, so no cursor is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Orders whose uid is one of orderIds. The SQL is assembled on each call because the
   * number of placeholders depends on the array length. A null array throws NullPointerException
   * at orderIds.length.
   */
  @Override
  public List<Order> loadAllByIds(final int[] orderIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM 'order' WHERE uid IN (");
    final int _inputSize = orderIds.length;
    // Writes one ? per id, comma-separated: three ids give IN (?,?,?). An empty array gives IN (),
    // which SQLite accepts as an empty list that matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters precede the ids, so the argument count is just the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQL parameters are 1-based, so binding starts at 1. Example: {5, 9, 5} binds 5, 9 and 5 at
    // positions 1 to 3. IN treats the repeated 5 as one match, so at most two rows come back, not
    // three.
    int _argIndex = 1;
    for (int _item : orderIds) {
      // Each int id is widened to long for bindLong, which keeps every value exact.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // From here on the conversion is the same as in getAll; only the set of rows differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsFast = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fast");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfGiftPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_package");
      final int _cursorIndexOfPriceEur = CursorUtil.getColumnIndexOrThrow(_cursor, "price_eur");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryEur = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryEur");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOldUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUuid");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "prid");
      final int _cursorIndexOfPromoName = CursorUtil.getColumnIndexOrThrow(_cursor, "prname");
      final int _cursorIndexOfPromoDicount = CursorUtil.getColumnIndexOrThrow(_cursor, "prdicount");
      final int _cursorIndexOfPromoIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "prisValid");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "adid");
      final int _cursorIndexOfAddressPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "adphone");
      final int _cursorIndexOfAddressAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "adaddress");
      final int _cursorIndexOfAddressNote = CursorUtil.getColumnIndexOrThrow(_cursor, "adnote");
      final int _cursorIndexOfAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "adfullName");
      final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "adcity");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adpostalCode");
      final int _cursorIndexOfAddressEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "adestate");
      final int _cursorIndexOfAddressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ademail");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adnumber");
      final int _cursorIndexOfAddressPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "adplace");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "adcounty");
      final int _cursorIndexOfAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "adcountry");
      final int _cursorIndexOfPayingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payid");
      final int _cursorIndexOfPayingMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payname");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardid");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardbrand");
      final int _cursorIndexOfCardLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardlast4");
      final int _cursorIndexOfCardFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardfullName");
      final int _cursorIndexOfCardExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardexpiration");
      final int _cursorIndexOfCardDefaultCard = CursorUtil.getColumnIndexOrThrow(_cursor, "paycarddefaultCard");
      final int _cursorIndexOfCardNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardnonce");
      final int _cursorIndexOfCardProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardprovider");
      final int _cursorIndexOfCardCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardcountry");
      final int _cursorIndexOfCardOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardorderNumber");
      // Rows come back in query order, not in the order of orderIds, and ids with no row are
      // simply absent. Callers that need input order or a result per id must match rows by uid.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item_1;
        final Promo _tmpPromo;
        if (_cursor.isNull(_cursorIndexOfPromoId) && _cursor.isNull(_cursorIndexOfPromoName) && _cursor.isNull(_cursorIndexOfPromoDicount) && _cursor.isNull(_cursorIndexOfPromoIsValid)) {
          _tmpPromo = null;
        } else {
          _tmpPromo = new Promo();
          if (_cursor.isNull(_cursorIndexOfPromoId)) {
            _tmpPromo.id = null;
          } else {
            _tmpPromo.id = _cursor.getInt(_cursorIndexOfPromoId);
          }
          if (_cursor.isNull(_cursorIndexOfPromoName)) {
            _tmpPromo.name = null;
          } else {
            _tmpPromo.name = _cursor.getString(_cursorIndexOfPromoName);
          }
          if (_cursor.isNull(_cursorIndexOfPromoDicount)) {
            _tmpPromo.dicount = null;
          } else {
            _tmpPromo.dicount = _cursor.getFloat(_cursorIndexOfPromoDicount);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfPromoIsValid)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPromoIsValid);
          }
          _tmpPromo.isValid = _tmp == null ? null : _tmp != 0;
        }
        final Address _tmpAddress;
        // The all-NULL rules must stay identical in the four readers. Otherwise one query would
        // return a null Address where another returns an Address with empty fields.
        if (_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressPhone) && _cursor.isNull(_cursorIndexOfAddressAddress) && _cursor.isNull(_cursorIndexOfAddressNote) && _cursor.isNull(_cursorIndexOfAddressFullName) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressEstate) && _cursor.isNull(_cursorIndexOfAddressEmail) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressPlace) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfAddressCountry)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.id = _cursor.getInt(_cursorIndexOfAddressId);
          if (_cursor.isNull(_cursorIndexOfAddressPhone)) {
            _tmpAddress.phone = null;
          } else {
            _tmpAddress.phone = _cursor.getString(_cursorIndexOfAddressPhone);
          }
          if (_cursor.isNull(_cursorIndexOfAddressAddress)) {
            _tmpAddress.address = null;
          } else {
            _tmpAddress.address = _cursor.getString(_cursorIndexOfAddressAddress);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNote)) {
            _tmpAddress.note = null;
          } else {
            _tmpAddress.note = _cursor.getString(_cursorIndexOfAddressNote);
          }
          if (_cursor.isNull(_cursorIndexOfAddressFullName)) {
            _tmpAddress.fullName = null;
          } else {
            _tmpAddress.fullName = _cursor.getString(_cursorIndexOfAddressFullName);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCity)) {
            _tmpAddress.city = null;
          } else {
            _tmpAddress.city = _cursor.getString(_cursorIndexOfAddressCity);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
            _tmpAddress.postalCode = null;
          } else {
            _tmpAddress.postalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEstate)) {
            _tmpAddress.estate = null;
          } else {
            _tmpAddress.estate = _cursor.getString(_cursorIndexOfAddressEstate);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEmail)) {
            _tmpAddress.email = null;
          } else {
            _tmpAddress.email = _cursor.getString(_cursorIndexOfAddressEmail);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNumber)) {
            _tmpAddress.number = null;
          } else {
            _tmpAddress.number = _cursor.getString(_cursorIndexOfAddressNumber);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPlace)) {
            _tmpAddress.place = null;
          } else {
            _tmpAddress.place = _cursor.getString(_cursorIndexOfAddressPlace);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddress.county = null;
          } else {
            _tmpAddress.county = _cursor.getString(_cursorIndexOfAddressCounty);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
            _tmpAddress.country = null;
          } else {
            _tmpAddress.country = _cursor.getString(_cursorIndexOfAddressCountry);
          }
        }
        final PayingMethod _tmpPayingMethod;
        if (_cursor.isNull(_cursorIndexOfPayingMethodId) && _cursor.isNull(_cursorIndexOfPayingMethodName) && _cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = new PayingMethod();
          final Card _tmpCard;
          if (_cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
            _tmpCard = null;
          } else {
            _tmpCard = new Card();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfCardId);
            }
            _tmpCard.setId(_tmpId);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _tmpCard.setBrand(_tmpBrand);
            final String _tmpLast4;
            if (_cursor.isNull(_cursorIndexOfCardLast4)) {
              _tmpLast4 = null;
            } else {
              _tmpLast4 = _cursor.getString(_cursorIndexOfCardLast4);
            }
            _tmpCard.setLast4(_tmpLast4);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfCardFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfCardFullName);
            }
            _tmpCard.setFullName(_tmpFullName);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfCardExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfCardExpiration);
            }
            _tmpCard.setExpiration(_tmpExpiration);
            final Boolean _tmpDefaultCard;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardDefaultCard)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCardDefaultCard);
            }
            _tmpDefaultCard = _tmp_1 == null ? null : _tmp_1 != 0;
            _tmpCard.setDefaultCard(_tmpDefaultCard);
            final String _tmpNonce;
            if (_cursor.isNull(_cursorIndexOfCardNonce)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(_cursorIndexOfCardNonce);
            }
            _tmpCard.setNonce(_tmpNonce);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfCardProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfCardProvider);
            }
            _tmpCard.setProvider(_tmpProvider);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCardCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCardCountry);
            }
            _tmpCard.setCountry(_tmpCountry);
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfCardOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfCardOrderNumber);
            }
            _tmpCard.setOrderNumber(_tmpOrderNumber);
          }
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfPayingMethodId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfPayingMethodId);
          }
          _tmpPayingMethod.setId(_tmpId_1);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfPayingMethodName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfPayingMethodName);
          }
          _tmpPayingMethod.setName(_tmpName);
          _tmpPayingMethod.setCard(_tmpCard);
        }
        _item_1 = new Order();
        _item_1.uid = _cursor.getInt(_cursorIndexOfUid);
        final Integer _tmpId_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId_2);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final String _tmpPromoText;
        if (_cursor.isNull(_cursorIndexOfPromoText)) {
          _tmpPromoText = null;
        } else {
          _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
        }
        _item_1.setPromoText(_tmpPromoText);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpIsFast;
        if (_cursor.isNull(_cursorIndexOfIsFast)) {
          _tmpIsFast = null;
        } else {
          _tmpIsFast = _cursor.getInt(_cursorIndexOfIsFast);
        }
        _item_1.setIsFast(_tmpIsFast);
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _item_1.setDateCreated(_tmpDateCreated);
        final Integer _tmpGiftPackage;
        if (_cursor.isNull(_cursorIndexOfGiftPackage)) {
          _tmpGiftPackage = null;
        } else {
          _tmpGiftPackage = _cursor.getInt(_cursorIndexOfGiftPackage);
        }
        _item_1.setGiftPackage(_tmpGiftPackage);
        final Double _tmpPriceEur;
        if (_cursor.isNull(_cursorIndexOfPriceEur)) {
          _tmpPriceEur = null;
        } else {
          _tmpPriceEur = _cursor.getDouble(_cursorIndexOfPriceEur);
        }
        _item_1.setPriceEur(_tmpPriceEur);
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        _item_1.setTrackingNumber(_tmpTrackingNumber);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item_1.setCurrency(_tmpCurrency);
        final String _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry_1 = null;
        } else {
          _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
        }
        _item_1.setCountry(_tmpCountry_1);
        final String _tmpNonce_1;
        if (_cursor.isNull(_cursorIndexOfNonce)) {
          _tmpNonce_1 = null;
        } else {
          _tmpNonce_1 = _cursor.getString(_cursorIndexOfNonce);
        }
        _item_1.setNonce(_tmpNonce_1);
        _item_1.setDelivery(_cursor.getDouble(_cursorIndexOfDelivery));
        _item_1.setDeliveryEur(_cursor.getDouble(_cursorIndexOfDeliveryEur));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item_1.setUuid(_tmpUuid);
        final String _tmpOldUuid;
        if (_cursor.isNull(_cursorIndexOfOldUuid)) {
          _tmpOldUuid = null;
        } else {
          _tmpOldUuid = _cursor.getString(_cursorIndexOfOldUuid);
        }
        _item_1.setOldUuid(_tmpOldUuid);
        final Boolean _tmpPaid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
        }
        _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
        _item_1.setPaid(_tmpPaid);
        _item_1.setPromo(_tmpPromo);
        _item_1.setAddress(_tmpAddress);
        _item_1.setPayingMethod(_tmpPayingMethod);
        _result.add(_item_1);
      }
      // Empty when no uid matched; never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first Order whose status is 0, or null when there is none. A row whose status is
   * NULL never matches, since NULL = 0 is not true in SQL.
   */
  @Override
  public Order getActive() {
    // No ORDER BY and no LIMIT: when several rows have status 0, all are fetched but only the
    // first one the cursor yields is converted, and the query does not fix which one that is.
    final String _sql = "SELECT * FROM 'Order' WHERE status = 0";
    // Zero arguments, because the status value is written into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsFast = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fast");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfGiftPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_package");
      final int _cursorIndexOfPriceEur = CursorUtil.getColumnIndexOrThrow(_cursor, "price_eur");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryEur = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryEur");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOldUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUuid");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "prid");
      final int _cursorIndexOfPromoName = CursorUtil.getColumnIndexOrThrow(_cursor, "prname");
      final int _cursorIndexOfPromoDicount = CursorUtil.getColumnIndexOrThrow(_cursor, "prdicount");
      final int _cursorIndexOfPromoIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "prisValid");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "adid");
      final int _cursorIndexOfAddressPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "adphone");
      final int _cursorIndexOfAddressAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "adaddress");
      final int _cursorIndexOfAddressNote = CursorUtil.getColumnIndexOrThrow(_cursor, "adnote");
      final int _cursorIndexOfAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "adfullName");
      final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "adcity");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adpostalCode");
      final int _cursorIndexOfAddressEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "adestate");
      final int _cursorIndexOfAddressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ademail");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adnumber");
      final int _cursorIndexOfAddressPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "adplace");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "adcounty");
      final int _cursorIndexOfAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "adcountry");
      final int _cursorIndexOfPayingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payid");
      final int _cursorIndexOfPayingMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payname");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardid");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardbrand");
      final int _cursorIndexOfCardLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardlast4");
      final int _cursorIndexOfCardFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardfullName");
      final int _cursorIndexOfCardExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardexpiration");
      final int _cursorIndexOfCardDefaultCard = CursorUtil.getColumnIndexOrThrow(_cursor, "paycarddefaultCard");
      final int _cursorIndexOfCardNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardnonce");
      final int _cursorIndexOfCardProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardprovider");
      final int _cursorIndexOfCardCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardcountry");
      final int _cursorIndexOfCardOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardorderNumber");
      final Order _result;
      // moveToFirst returns false on an empty result, which leads to the null return below instead
      // of an exception; rows after the first are never read.
      if(_cursor.moveToFirst()) {
        final Promo _tmpPromo;
        if (_cursor.isNull(_cursorIndexOfPromoId) && _cursor.isNull(_cursorIndexOfPromoName) && _cursor.isNull(_cursorIndexOfPromoDicount) && _cursor.isNull(_cursorIndexOfPromoIsValid)) {
          _tmpPromo = null;
        } else {
          _tmpPromo = new Promo();
          if (_cursor.isNull(_cursorIndexOfPromoId)) {
            _tmpPromo.id = null;
          } else {
            _tmpPromo.id = _cursor.getInt(_cursorIndexOfPromoId);
          }
          if (_cursor.isNull(_cursorIndexOfPromoName)) {
            _tmpPromo.name = null;
          } else {
            _tmpPromo.name = _cursor.getString(_cursorIndexOfPromoName);
          }
          if (_cursor.isNull(_cursorIndexOfPromoDicount)) {
            _tmpPromo.dicount = null;
          } else {
            _tmpPromo.dicount = _cursor.getFloat(_cursorIndexOfPromoDicount);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfPromoIsValid)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPromoIsValid);
          }
          _tmpPromo.isValid = _tmp == null ? null : _tmp != 0;
        }
        final Address _tmpAddress;
        // Same Address rule as in getAll, applied to the single row.
        if (_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressPhone) && _cursor.isNull(_cursorIndexOfAddressAddress) && _cursor.isNull(_cursorIndexOfAddressNote) && _cursor.isNull(_cursorIndexOfAddressFullName) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressEstate) && _cursor.isNull(_cursorIndexOfAddressEmail) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressPlace) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfAddressCountry)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.id = _cursor.getInt(_cursorIndexOfAddressId);
          if (_cursor.isNull(_cursorIndexOfAddressPhone)) {
            _tmpAddress.phone = null;
          } else {
            _tmpAddress.phone = _cursor.getString(_cursorIndexOfAddressPhone);
          }
          if (_cursor.isNull(_cursorIndexOfAddressAddress)) {
            _tmpAddress.address = null;
          } else {
            _tmpAddress.address = _cursor.getString(_cursorIndexOfAddressAddress);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNote)) {
            _tmpAddress.note = null;
          } else {
            _tmpAddress.note = _cursor.getString(_cursorIndexOfAddressNote);
          }
          if (_cursor.isNull(_cursorIndexOfAddressFullName)) {
            _tmpAddress.fullName = null;
          } else {
            _tmpAddress.fullName = _cursor.getString(_cursorIndexOfAddressFullName);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCity)) {
            _tmpAddress.city = null;
          } else {
            _tmpAddress.city = _cursor.getString(_cursorIndexOfAddressCity);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
            _tmpAddress.postalCode = null;
          } else {
            _tmpAddress.postalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEstate)) {
            _tmpAddress.estate = null;
          } else {
            _tmpAddress.estate = _cursor.getString(_cursorIndexOfAddressEstate);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEmail)) {
            _tmpAddress.email = null;
          } else {
            _tmpAddress.email = _cursor.getString(_cursorIndexOfAddressEmail);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNumber)) {
            _tmpAddress.number = null;
          } else {
            _tmpAddress.number = _cursor.getString(_cursorIndexOfAddressNumber);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPlace)) {
            _tmpAddress.place = null;
          } else {
            _tmpAddress.place = _cursor.getString(_cursorIndexOfAddressPlace);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddress.county = null;
          } else {
            _tmpAddress.county = _cursor.getString(_cursorIndexOfAddressCounty);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
            _tmpAddress.country = null;
          } else {
            _tmpAddress.country = _cursor.getString(_cursorIndexOfAddressCountry);
          }
        }
        final PayingMethod _tmpPayingMethod;
        if (_cursor.isNull(_cursorIndexOfPayingMethodId) && _cursor.isNull(_cursorIndexOfPayingMethodName) && _cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = new PayingMethod();
          final Card _tmpCard;
          if (_cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
            _tmpCard = null;
          } else {
            _tmpCard = new Card();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfCardId);
            }
            _tmpCard.setId(_tmpId);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _tmpCard.setBrand(_tmpBrand);
            final String _tmpLast4;
            if (_cursor.isNull(_cursorIndexOfCardLast4)) {
              _tmpLast4 = null;
            } else {
              _tmpLast4 = _cursor.getString(_cursorIndexOfCardLast4);
            }
            _tmpCard.setLast4(_tmpLast4);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfCardFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfCardFullName);
            }
            _tmpCard.setFullName(_tmpFullName);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfCardExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfCardExpiration);
            }
            _tmpCard.setExpiration(_tmpExpiration);
            final Boolean _tmpDefaultCard;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardDefaultCard)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCardDefaultCard);
            }
            _tmpDefaultCard = _tmp_1 == null ? null : _tmp_1 != 0;
            _tmpCard.setDefaultCard(_tmpDefaultCard);
            final String _tmpNonce;
            if (_cursor.isNull(_cursorIndexOfCardNonce)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(_cursorIndexOfCardNonce);
            }
            _tmpCard.setNonce(_tmpNonce);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfCardProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfCardProvider);
            }
            _tmpCard.setProvider(_tmpProvider);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCardCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCardCountry);
            }
            _tmpCard.setCountry(_tmpCountry);
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfCardOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfCardOrderNumber);
            }
            _tmpCard.setOrderNumber(_tmpOrderNumber);
          }
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfPayingMethodId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfPayingMethodId);
          }
          _tmpPayingMethod.setId(_tmpId_1);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfPayingMethodName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfPayingMethodName);
          }
          _tmpPayingMethod.setName(_tmpName);
          _tmpPayingMethod.setCard(_tmpCard);
        }
        // Builds into _result directly instead of a list element, since at most one row is
        // converted.
        _result = new Order();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final Integer _tmpId_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId_2);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpPromoText;
        if (_cursor.isNull(_cursorIndexOfPromoText)) {
          _tmpPromoText = null;
        } else {
          _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
        }
        _result.setPromoText(_tmpPromoText);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final Integer _tmpIsFast;
        if (_cursor.isNull(_cursorIndexOfIsFast)) {
          _tmpIsFast = null;
        } else {
          _tmpIsFast = _cursor.getInt(_cursorIndexOfIsFast);
        }
        _result.setIsFast(_tmpIsFast);
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _result.setDateCreated(_tmpDateCreated);
        final Integer _tmpGiftPackage;
        if (_cursor.isNull(_cursorIndexOfGiftPackage)) {
          _tmpGiftPackage = null;
        } else {
          _tmpGiftPackage = _cursor.getInt(_cursorIndexOfGiftPackage);
        }
        _result.setGiftPackage(_tmpGiftPackage);
        final Double _tmpPriceEur;
        if (_cursor.isNull(_cursorIndexOfPriceEur)) {
          _tmpPriceEur = null;
        } else {
          _tmpPriceEur = _cursor.getDouble(_cursorIndexOfPriceEur);
        }
        _result.setPriceEur(_tmpPriceEur);
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        _result.setTrackingNumber(_tmpTrackingNumber);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
        final String _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry_1 = null;
        } else {
          _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry_1);
        final String _tmpNonce_1;
        if (_cursor.isNull(_cursorIndexOfNonce)) {
          _tmpNonce_1 = null;
        } else {
          _tmpNonce_1 = _cursor.getString(_cursorIndexOfNonce);
        }
        _result.setNonce(_tmpNonce_1);
        _result.setDelivery(_cursor.getDouble(_cursorIndexOfDelivery));
        _result.setDeliveryEur(_cursor.getDouble(_cursorIndexOfDeliveryEur));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpOldUuid;
        if (_cursor.isNull(_cursorIndexOfOldUuid)) {
          _tmpOldUuid = null;
        } else {
          _tmpOldUuid = _cursor.getString(_cursorIndexOfOldUuid);
        }
        _result.setOldUuid(_tmpOldUuid);
        final Boolean _tmpPaid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
        }
        _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setPaid(_tmpPaid);
        _result.setPromo(_tmpPromo);
        _result.setAddress(_tmpAddress);
        _result.setPayingMethod(_tmpPayingMethod);
      } else {
        // null means no order has status 0; callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by the id column, not by uid, which delete and update match on; the two are separate
   * fields of an Order. Returns the first matching row or null.
   */
  @Override
  public Order getById(final int orderId) {
    // The argument count passed to acquire is 1, matching the single placeholder.
    final String _sql = "SELECT * FROM 'order' where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // orderId is widened to long for binding. If several rows share this id, only the first one
    // the cursor yields is returned, with no ORDER BY to decide which.
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPromoText = CursorUtil.getColumnIndexOrThrow(_cursor, "promoText");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsFast = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fast");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfGiftPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_package");
      final int _cursorIndexOfPriceEur = CursorUtil.getColumnIndexOrThrow(_cursor, "price_eur");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfDeliveryEur = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryEur");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOldUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "oldUuid");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "prid");
      final int _cursorIndexOfPromoName = CursorUtil.getColumnIndexOrThrow(_cursor, "prname");
      final int _cursorIndexOfPromoDicount = CursorUtil.getColumnIndexOrThrow(_cursor, "prdicount");
      final int _cursorIndexOfPromoIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "prisValid");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "adid");
      final int _cursorIndexOfAddressPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "adphone");
      final int _cursorIndexOfAddressAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "adaddress");
      final int _cursorIndexOfAddressNote = CursorUtil.getColumnIndexOrThrow(_cursor, "adnote");
      final int _cursorIndexOfAddressFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "adfullName");
      final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "adcity");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adpostalCode");
      final int _cursorIndexOfAddressEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "adestate");
      final int _cursorIndexOfAddressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ademail");
      final int _cursorIndexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adnumber");
      final int _cursorIndexOfAddressPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "adplace");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "adcounty");
      final int _cursorIndexOfAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "adcountry");
      final int _cursorIndexOfPayingMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payid");
      final int _cursorIndexOfPayingMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payname");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardid");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardbrand");
      final int _cursorIndexOfCardLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardlast4");
      final int _cursorIndexOfCardFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardfullName");
      final int _cursorIndexOfCardExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardexpiration");
      final int _cursorIndexOfCardDefaultCard = CursorUtil.getColumnIndexOrThrow(_cursor, "paycarddefaultCard");
      final int _cursorIndexOfCardNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardnonce");
      final int _cursorIndexOfCardProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardprovider");
      final int _cursorIndexOfCardCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardcountry");
      final int _cursorIndexOfCardOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paycardorderNumber");
      final Order _result;
      // An empty cursor leads to a null result instead of an exception.
      if(_cursor.moveToFirst()) {
        final Promo _tmpPromo;
        if (_cursor.isNull(_cursorIndexOfPromoId) && _cursor.isNull(_cursorIndexOfPromoName) && _cursor.isNull(_cursorIndexOfPromoDicount) && _cursor.isNull(_cursorIndexOfPromoIsValid)) {
          _tmpPromo = null;
        } else {
          _tmpPromo = new Promo();
          if (_cursor.isNull(_cursorIndexOfPromoId)) {
            _tmpPromo.id = null;
          } else {
            _tmpPromo.id = _cursor.getInt(_cursorIndexOfPromoId);
          }
          if (_cursor.isNull(_cursorIndexOfPromoName)) {
            _tmpPromo.name = null;
          } else {
            _tmpPromo.name = _cursor.getString(_cursorIndexOfPromoName);
          }
          if (_cursor.isNull(_cursorIndexOfPromoDicount)) {
            _tmpPromo.dicount = null;
          } else {
            _tmpPromo.dicount = _cursor.getFloat(_cursorIndexOfPromoDicount);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfPromoIsValid)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPromoIsValid);
          }
          _tmpPromo.isValid = _tmp == null ? null : _tmp != 0;
        }
        final Address _tmpAddress;
        // Any non-NULL address column, adid included, yields an Address here.
        if (_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressPhone) && _cursor.isNull(_cursorIndexOfAddressAddress) && _cursor.isNull(_cursorIndexOfAddressNote) && _cursor.isNull(_cursorIndexOfAddressFullName) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressEstate) && _cursor.isNull(_cursorIndexOfAddressEmail) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressPlace) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfAddressCountry)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = new Address();
          _tmpAddress.id = _cursor.getInt(_cursorIndexOfAddressId);
          if (_cursor.isNull(_cursorIndexOfAddressPhone)) {
            _tmpAddress.phone = null;
          } else {
            _tmpAddress.phone = _cursor.getString(_cursorIndexOfAddressPhone);
          }
          if (_cursor.isNull(_cursorIndexOfAddressAddress)) {
            _tmpAddress.address = null;
          } else {
            _tmpAddress.address = _cursor.getString(_cursorIndexOfAddressAddress);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNote)) {
            _tmpAddress.note = null;
          } else {
            _tmpAddress.note = _cursor.getString(_cursorIndexOfAddressNote);
          }
          if (_cursor.isNull(_cursorIndexOfAddressFullName)) {
            _tmpAddress.fullName = null;
          } else {
            _tmpAddress.fullName = _cursor.getString(_cursorIndexOfAddressFullName);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCity)) {
            _tmpAddress.city = null;
          } else {
            _tmpAddress.city = _cursor.getString(_cursorIndexOfAddressCity);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
            _tmpAddress.postalCode = null;
          } else {
            _tmpAddress.postalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEstate)) {
            _tmpAddress.estate = null;
          } else {
            _tmpAddress.estate = _cursor.getString(_cursorIndexOfAddressEstate);
          }
          if (_cursor.isNull(_cursorIndexOfAddressEmail)) {
            _tmpAddress.email = null;
          } else {
            _tmpAddress.email = _cursor.getString(_cursorIndexOfAddressEmail);
          }
          if (_cursor.isNull(_cursorIndexOfAddressNumber)) {
            _tmpAddress.number = null;
          } else {
            _tmpAddress.number = _cursor.getString(_cursorIndexOfAddressNumber);
          }
          if (_cursor.isNull(_cursorIndexOfAddressPlace)) {
            _tmpAddress.place = null;
          } else {
            _tmpAddress.place = _cursor.getString(_cursorIndexOfAddressPlace);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddress.county = null;
          } else {
            _tmpAddress.county = _cursor.getString(_cursorIndexOfAddressCounty);
          }
          if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
            _tmpAddress.country = null;
          } else {
            _tmpAddress.country = _cursor.getString(_cursorIndexOfAddressCountry);
          }
        }
        final PayingMethod _tmpPayingMethod;
        if (_cursor.isNull(_cursorIndexOfPayingMethodId) && _cursor.isNull(_cursorIndexOfPayingMethodName) && _cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
          _tmpPayingMethod = null;
        } else {
          _tmpPayingMethod = new PayingMethod();
          final Card _tmpCard;
          if (_cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfCardFullName) && _cursor.isNull(_cursorIndexOfCardExpiration) && _cursor.isNull(_cursorIndexOfCardDefaultCard) && _cursor.isNull(_cursorIndexOfCardNonce) && _cursor.isNull(_cursorIndexOfCardProvider) && _cursor.isNull(_cursorIndexOfCardCountry) && _cursor.isNull(_cursorIndexOfCardOrderNumber)) {
            _tmpCard = null;
          } else {
            _tmpCard = new Card();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfCardId);
            }
            _tmpCard.setId(_tmpId);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _tmpCard.setBrand(_tmpBrand);
            final String _tmpLast4;
            if (_cursor.isNull(_cursorIndexOfCardLast4)) {
              _tmpLast4 = null;
            } else {
              _tmpLast4 = _cursor.getString(_cursorIndexOfCardLast4);
            }
            _tmpCard.setLast4(_tmpLast4);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfCardFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfCardFullName);
            }
            _tmpCard.setFullName(_tmpFullName);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfCardExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfCardExpiration);
            }
            _tmpCard.setExpiration(_tmpExpiration);
            final Boolean _tmpDefaultCard;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardDefaultCard)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCardDefaultCard);
            }
            _tmpDefaultCard = _tmp_1 == null ? null : _tmp_1 != 0;
            _tmpCard.setDefaultCard(_tmpDefaultCard);
            final String _tmpNonce;
            if (_cursor.isNull(_cursorIndexOfCardNonce)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(_cursorIndexOfCardNonce);
            }
            _tmpCard.setNonce(_tmpNonce);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfCardProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfCardProvider);
            }
            _tmpCard.setProvider(_tmpProvider);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCardCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCardCountry);
            }
            _tmpCard.setCountry(_tmpCountry);
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfCardOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfCardOrderNumber);
            }
            _tmpCard.setOrderNumber(_tmpOrderNumber);
          }
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfPayingMethodId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfPayingMethodId);
          }
          _tmpPayingMethod.setId(_tmpId_1);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfPayingMethodName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfPayingMethodName);
          }
          _tmpPayingMethod.setName(_tmpName);
          _tmpPayingMethod.setCard(_tmpCard);
        }
        // uid, the key that delete and update use, is read into the returned object, so the result
        // can be passed straight to update or delete.
        _result = new Order();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final Integer _tmpId_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId_2);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpPromoText;
        if (_cursor.isNull(_cursorIndexOfPromoText)) {
          _tmpPromoText = null;
        } else {
          _tmpPromoText = _cursor.getString(_cursorIndexOfPromoText);
        }
        _result.setPromoText(_tmpPromoText);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final Integer _tmpIsFast;
        if (_cursor.isNull(_cursorIndexOfIsFast)) {
          _tmpIsFast = null;
        } else {
          _tmpIsFast = _cursor.getInt(_cursorIndexOfIsFast);
        }
        _result.setIsFast(_tmpIsFast);
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _result.setDateCreated(_tmpDateCreated);
        final Integer _tmpGiftPackage;
        if (_cursor.isNull(_cursorIndexOfGiftPackage)) {
          _tmpGiftPackage = null;
        } else {
          _tmpGiftPackage = _cursor.getInt(_cursorIndexOfGiftPackage);
        }
        _result.setGiftPackage(_tmpGiftPackage);
        final Double _tmpPriceEur;
        if (_cursor.isNull(_cursorIndexOfPriceEur)) {
          _tmpPriceEur = null;
        } else {
          _tmpPriceEur = _cursor.getDouble(_cursorIndexOfPriceEur);
        }
        _result.setPriceEur(_tmpPriceEur);
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        _result.setTrackingNumber(_tmpTrackingNumber);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
        final String _tmpCountry_1;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry_1 = null;
        } else {
          _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry_1);
        final String _tmpNonce_1;
        if (_cursor.isNull(_cursorIndexOfNonce)) {
          _tmpNonce_1 = null;
        } else {
          _tmpNonce_1 = _cursor.getString(_cursorIndexOfNonce);
        }
        _result.setNonce(_tmpNonce_1);
        _result.setDelivery(_cursor.getDouble(_cursorIndexOfDelivery));
        _result.setDeliveryEur(_cursor.getDouble(_cursorIndexOfDeliveryEur));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpOldUuid;
        if (_cursor.isNull(_cursorIndexOfOldUuid)) {
          _tmpOldUuid = null;
        } else {
          _tmpOldUuid = _cursor.getString(_cursorIndexOfOldUuid);
        }
        _result.setOldUuid(_tmpOldUuid);
        final Boolean _tmpPaid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
        }
        _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setPaid(_tmpPaid);
        _result.setPromo(_tmpPromo);
        _result.setAddress(_tmpAddress);
        _result.setPayingMethod(_tmpPayingMethod);
      } else {
        // null when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      // Runs after the return value is computed, on both success and exceptions, closing the
      // cursor and returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a SQLite type directly: Booleans are converted inline to 0
   * and 1, and embedded objects are flattened into columns, so this DAO needs no TypeConverter
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
