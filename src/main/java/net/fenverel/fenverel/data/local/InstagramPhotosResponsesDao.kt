/*
 * Caches Instagram photo responses. It offers replace-inserts of a list, a read of all rows, a
 * clear, a nullable lookup by photo_id, and a query for the before = '0' row with the highest
 * response_id, which returns at most one element.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.instagram.InstagramPhotosResponse

/**
 * Instagram server javobini databaza o'qish va yozish uchun DAO interfeysi
 */
@Dao
interface InstagramPhotosResponsesDao {
    @Query("SELECT * FROM instagram_photos_responses")
    fun getInstagramPhotos(): List<InstagramPhotosResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInstagramPhotos(instagramPhotos: List<InstagramPhotosResponse>)

    @Query("DELETE FROM instagram_photos_responses")
    fun delete()

    /**
     * The return type is nullable, so Room returns null when no row has this photo_id.
     */
    @Query("SELECT * FROM instagram_photos_responses WHERE photo_id=:id")
    fun getById(id: Long): InstagramPhotosResponse?

    @Query("SELECT * FROM instagram_photos_responses WHERE before='0' ORDER BY response_id DESC LIMIT 1")
    fun getLastInstagramPhotosResponseId(): List<InstagramPhotosResponse>
}
