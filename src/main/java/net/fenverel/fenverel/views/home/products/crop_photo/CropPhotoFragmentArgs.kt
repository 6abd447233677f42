/*
 * Holds the crop dialog's navigation arguments: a required image URL and a cover id that defaults
 * to -1. It converts them to and from a Bundle or a SavedStateHandle under the keys coverId and
 * originalUploadedImageUrl. Both readers use -1 when coverId is absent. They throw
 * IllegalArgumentException when the URL key is missing or holds null.
 */
package net.fenverel.fenverel.views.home.products.crop_photo

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CropPhotoFragmentArgs(
	val originalUploadedImageUrl: String,
	val coverId: Int = -1
) : NavArgs {
	/**
	 * Always writes both keys, so passing the result to fromBundle gives back an equal object.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("coverId", this.coverId)
		result.putString("originalUploadedImageUrl", this.originalUploadedImageUrl)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("coverId", this.coverId)
		result.set("originalUploadedImageUrl", this.originalUploadedImageUrl)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CropPhotoFragmentArgs {
			// Sets the class loader before any value is read from the bundle.
			bundle.classLoader = CropPhotoFragmentArgs::class.java.classLoader
			val __coverId : Int
			if (bundle.containsKey("coverId")) {
				// The key's presence is checked first, so a stored 0 is kept and is not confused
				// with a missing value.
				__coverId = bundle.getInt("coverId")
			} else {
				__coverId = -1
			}
			val __originalUploadedImageUrl : String?
			if (bundle.containsKey("originalUploadedImageUrl")) {
				__originalUploadedImageUrl = bundle.getString("originalUploadedImageUrl")
				if (__originalUploadedImageUrl == null) {
					throw IllegalArgumentException("Argument \"originalUploadedImageUrl\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"originalUploadedImageUrl\" is missing and does not have an android:defaultValue")
			}
			return CropPhotoFragmentArgs(__originalUploadedImageUrl, __coverId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CropPhotoFragmentArgs {
			val __coverId : Int?
			if (savedStateHandle.contains("coverId")) {
				// Unlike the Bundle path, a handle can hold coverId as null. A null value throws
				// here, while an absent key gives -1.
				__coverId = savedStateHandle["coverId"]
				if (__coverId == null) {
					throw IllegalArgumentException("Argument \"coverId\" of type integer does not support null values")
				}
			} else {
				__coverId = -1
			}
			val __originalUploadedImageUrl : String?
			if (savedStateHandle.contains("originalUploadedImageUrl")) {
				__originalUploadedImageUrl = savedStateHandle["originalUploadedImageUrl"]
				if (__originalUploadedImageUrl == null) {
					throw IllegalArgumentException("Argument \"originalUploadedImageUrl\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"originalUploadedImageUrl\" is missing and does not have an android:defaultValue")
			}
			// The constructor order is URL then cover id, the reverse of the order the values were
			// read.
			return CropPhotoFragmentArgs(__originalUploadedImageUrl, __coverId)
		}
	}
}
