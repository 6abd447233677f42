/*
 * Caches info rows, with bulk replace-inserts, a read of all rows, a clear, and a single-row read.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.Info

/**
 * Infolar jadvali uchun
 */
@Dao
interface InfosDao {
    @Query("SELECT * FROM info")
    fun getInfos(): List<Info>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInfos(infos: List<Info>)

    @Query("DELETE FROM info")
    fun delete()

    /**
     * Returns the row with the smallest creation_order, or null when the table is empty.
     */
    @Query("SELECT * FROM info ORDER BY creation_order ASC LIMIT 1")
    fun getInfo(): Info?
}
