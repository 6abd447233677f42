/*
 * Caches Google photo responses. It offers replace-inserts of a list, a read of all rows, a clear,
 * a lookup by photo_id, and a query for the latest response whose before column is '0'.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.google.GooglePhotoResponse

/**
 * Google server javobini databaza o'qish va yozish uchun DAO interfeysi
 */
@Dao
interface GooglePhotoResponsesDao {
    @Query("SELECT * FROM google_photo_responses")
    fun getGooglePhotos(): List<GooglePhotoResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGooglePhotos(googlePhotos: List<GooglePhotoResponse>)

    @Query("DELETE FROM google_photo_responses")
    fun delete()

    @Query("SELECT * FROM google_photo_responses WHERE photo_id=:id")
    fun getById(id: Long): GooglePhotoResponse

    /**
     * ORDER BY response_id DESC LIMIT 1 keeps the list to at most one element, the matching row
     * with the highest response_id. The list is empty when no row has before = '0'.
     */
    @Query("SELECT * FROM google_photo_responses WHERE before='0' ORDER BY response_id DESC LIMIT 1")
    fun getLastGooglePhotosId(): List<GooglePhotoResponse>
}
