/*
 * Caches products. It offers replace-inserts of a list, a read of all rows, and a full clear.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.Product

/**
 * Mahsulotlar jadvali uchun
 */
@Dao
interface ProductsDao {
    @Query("SELECT * FROM products")
    fun getProducts(): List<Product>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProducts(products: List<Product>)

    @Query("DELETE FROM products")
    fun delete()
}
