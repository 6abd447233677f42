package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.fenverel.fenverel.models.Percent

/**
 * Foizlar jadvali uchun
 */
@Dao
interface PercentsDao {
    // Each upload from the cart starts again at row 1 (Percent's only id), replacing the last upload's.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(percent: Percent)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(percent: Percent)

    /**
     * Room returns the first row, so this yields the largest percent: rows 5, 10 and 15 give 15.
     */
    @Query("SELECT * FROM percents ORDER BY percent DESC")
    fun getPercent(): LiveData<Percent>

    @Query("SELECT * FROM percents ORDER BY percent DESC")
    fun getPercentSync(): Percent

    @Query("DELETE FROM percents")
    fun delete()
}
