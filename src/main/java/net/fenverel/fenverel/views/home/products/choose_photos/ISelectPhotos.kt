/*
 * Callbacks a photo list raises for taps, undersized photos and the limit check.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import net.fenverel.fenverel.models.Photo

interface ISelectPhotos {
    fun onPhotoToSmall(photo: Photo)
    fun onPhotoClick(photo: Photo)
    fun checkIfNumberOfPhotosReached() : Boolean
}
