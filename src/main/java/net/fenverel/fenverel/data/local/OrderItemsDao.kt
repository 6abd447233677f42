/*
 * Room data access for order_items, whose rows link to an order through item_order_id. It offers
 * replace-inserts of a list, single creates that return the new rowId, per-order lists and counts
 * in plain and suspend forms, and a LiveData of cached items. It also manages an activated flag,
 * which deactivateAllOrderItems and activateOrderItem set and getActive reads.
 */
package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.fenverel.fenverel.models.OrderItem

/**
 * Buyurtma e'lonlari jadvali uchun
 * e'lon - (Relation) (albom, photo-kitoblar, banerlar, stend)
 */
@Dao
interface OrderItemsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderItems(orderItems: List<OrderItem>)

    @Query("select * from order_items")
    fun getOrderItems(): List<OrderItem>

    @Delete
    fun delete(orderItem: OrderItem)

    @Query("select * from order_items where item_id_dao=:id")
    fun getById(id: Long): OrderItem

    @Query("select * from order_items where item_order_id=:uOrderId")
    fun getItemsByOrderId(uOrderId: Int): List<OrderItem>

    @Query("select count(*) from order_items where item_order_id=:uOrderId")
    fun getItemsCountByOrderId(uOrderId: Int): Int

    /**
     * With no ORDER BY or LIMIT, Room returns whichever active row the cursor yields first.
     */
    @Query("select * from order_items where activated=1")
    fun getActive(): OrderItem

    @Insert
    fun create(orderItem: OrderItem): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSuspended(orderItem: OrderItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(orderItem: OrderItem)

    /**
     * Calling this before activateOrderItem leaves only the row with the given item_id_dao
     * flagged, so getActive has one row to choose from.
     */
    @Query("update order_items set activated=0 where activated=1")
    fun deactivateAllOrderItems()

    @Query("update order_items set activated=1 where item_id_dao=:idDao")
    fun activateOrderItem(idDao: Int)

    /**
     * Compares the data column, not item_id_dao, with idDao. Returns null when no active row
     * qualifies.
     */
    @Query("select * from order_items where activated=1 and data!=:idDao")
    fun getActiveForIdDao(idDao: Int): OrderItem?

    @Query("SELECT * FROM order_items WHERE data!='0' OR folder_name!=''")
    fun getActiveOrderItemsFromCache(): LiveData<List<OrderItem>>

    @Query("SELECT * FROM order_items WHERE item_order_id=:uOrderId")
    suspend fun getItemsByOrderIdSuspended(uOrderId: Int): List<OrderItem>
}
