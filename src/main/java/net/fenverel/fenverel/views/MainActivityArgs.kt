/*
 * Carries a single integer argument, notificationId, that defaults to -1. It converts that
 * argument to and from a Bundle and a SavedStateHandle, using the same "notificationId" key in
 * both directions. Both factory methods fall back to -1 when the key is absent.
 */
package net.fenverel.fenverel.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainActivityArgs(
    val notificationId: Int = -1,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("notificationId", this.notificationId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("notificationId", this.notificationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            MainActivityArgs {
                // Nullable because a SavedStateHandle can hold the key mapped to null, which the
                // contains check alone does not exclude.
                val __notificationId : Int?
                if (savedStateHandle.contains("notificationId")) {
                    __notificationId = savedStateHandle["notificationId"]
                    if (__notificationId == null) {
                        throw IllegalArgumentException("Argument \"notificationId\" of type integer does not support null values")
                    }
                } else {
                    __notificationId = -1
                }
                return MainActivityArgs(
                    __notificationId
                )
            }

        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            bundle.classLoader = MainActivityArgs::class.java.classLoader
            val __notificationId : Int
            if (bundle.containsKey("notificationId")) {
                // Unlike the SavedStateHandle path, no null check is needed because getInt returns
                // an Int, giving 0 rather than null for a value of another type.
                __notificationId = bundle.getInt("notificationId")
            } else {
                __notificationId = -1
            }
            return MainActivityArgs(
                __notificationId
            )
        }
    }
}
