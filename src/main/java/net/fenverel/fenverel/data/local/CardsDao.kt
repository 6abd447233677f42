/*
 * Room data access for saved cards. It offers list and single inserts that replace rows with the
 * same key, a lookup by card_id, a LiveData of all cards, deletion of one card or all cards, and a
 * row count.
 */
package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.Card

/**
 * Kartalar jadvali uchun
 */
@Dao
interface CardsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cards: List<Card>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(card: Card)

    @Query("SELECT * FROM cards WHERE card_id=:id")
    fun getById(id: Int): Card

    @Query("SELECT * FROM cards")
    fun getCards(): LiveData<List<Card>>

    @Query("DELETE FROM cards WHERE card_id=:id")
    fun deleteById(id: Int)

    @Query("DELETE FROM cards")
    fun delete()

    /**
     * Returns 0 on an empty table, because COUNT(*) always yields exactly one row.
     */
    @Query("SELECT COUNT(*) FROM cards")
    fun getNumberOfCards(): Int
}
