/*
 * Callbacks through which album photo items hand delete, update, edit, upload and swap-activation
 * actions to their host.
 */
package net.fenverel.fenverel.views.home.products.album

import net.fenverel.fenverel.models.Photo

interface IChangeAlbumPhoto {

    fun deleteAlbumPhoto(photo: Photo)
    fun updateAlbumPhoto(photo: Photo)
    fun editAlbumPhoto(photo: Photo)
    fun uploadAlbumPhoto(photo: Photo, position: Int)
    fun swapActivated(activated: Boolean)
}
