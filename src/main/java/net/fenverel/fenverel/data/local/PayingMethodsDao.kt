/*
 * Caches payment methods. It offers replace-inserts of a list, a read of all rows, a clear, and a
 * lookup by the id column that returns a single PayingMethod.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.PayingMethod

/**
 * To'lov tizimlari jadvali uchun
 */
@Dao
interface PayingMethodsDao {
    @Query("SELECT * FROM paying_methods")
    fun getPayingMethods(): List<PayingMethod>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPayingMethods(payingMethods: List<PayingMethod>)

    @Query("DELETE FROM paying_methods")
    fun delete()

    @Query("SELECT * FROM paying_methods WHERE id=:id")
    fun getPayingMethodById(id: Int): PayingMethod
}
