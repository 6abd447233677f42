/*
 * Caches Facebook album responses keyed by result_id. It offers replace-inserts of a list, a read
 * of all rows, a lookup by id, a full clear, and a query for rows with before = '0'.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.facebook.FacebookAlbumResponse

@Dao
interface FacebookAlbumResponsesDao {

    @Query("select * from facebook_album_responses")
    fun getFacebookAlbums(): List<FacebookAlbumResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFacebookAlbums(facebookAlbums: List<FacebookAlbumResponse>)

    @Query("delete from facebook_album_responses")
    fun delete()

    @Query("select * from facebook_album_responses where result_id = :id")
    fun getById(id: Long): FacebookAlbumResponse

    /**
     * Returns every row whose before column equals '0', as a list with no ordering or limit, and
     * an empty list when none match.
     */
    @Query("select * from facebook_album_responses where before = '0'")
    fun getLastFacebookAlbumResponseId(): List<FacebookAlbumResponse>

}
