/*
 * Caches Facebook photo responses keyed by result_id. It offers replace-inserts of a list, a read
 * of all rows, a clear, a nullable lookup by id, and a nullable list of the rows whose before
 * column is '0'.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.facebook.FacebookPhotosResponse

@Dao
interface FacebookPhotosResponsesDao {

    @Query("select * from facebook_photos_responses")
    fun getFacebookPhotos(): List<FacebookPhotosResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFacebookPhotos(facebookAlbums: List<FacebookPhotosResponse>)

    @Query("delete from facebook_photos_responses")
    fun delete()

    /**
     * The return type is nullable, so Room returns null when no row has this result_id.
     */
    @Query("select * from facebook_photos_responses where result_id = :id")
    fun getById(id: Long): FacebookPhotosResponse?

    @Query("select * from facebook_photos_responses where before = '0'")
    fun getLastFacebookPhotosResponseId(): List<FacebookPhotosResponse>?

}
