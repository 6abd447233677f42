/*
 * Converts the country screen's arguments between the typed pair (user, isEdit) and the two
 * containers navigation uses, a Bundle and a SavedStateHandle, under the keys "user" and "isEdit".
 * The to-methods write both keys. The from-methods require "user" to be present and non-null and
 * use false for a missing "isEdit", so a round trip gives back an equal object.
 */
package net.fenverel.fenverel.views.login_register.register.country

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import net.fenverel.fenverel.models.User

/**
 * user is required; isEdit is false when absent, as in the graph.
 */
data class RegisterCountryFragmentArgs(
    val user: User,
    val isEdit: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a User implementing both is written as a
        // Parcelable. toSavedStateHandle keeps the same order, so both containers hold the same
        // kind of value.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(User::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isEdit", this.isEdit)
        return result
    }

    /**
     * Uses the same keys and checks as toBundle, written into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.set("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.set("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(User::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isEdit", this.isEdit)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterCountryFragmentArgs {
            // Sets the class loader before reading, so the app's User class can be found when the
            // stored parcel is read back.
            bundle.classLoader = RegisterCountryFragmentArgs::class.java.classLoader
            val __user : User?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java)) {
                    // The plain get plus cast works for either storage kind. A value of another
                    // type under "user" fails here with a ClassCastException.
                    __user = bundle.get("user") as User?
                    if (__user == null) {
                        throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // user has no default, so a missing key is an error rather than an empty User.
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            val __isEdit : Boolean
            if (bundle.containsKey("isEdit")) {
                // getBoolean runs only when the key exists. For example, a Bundle without "isEdit"
                // takes the else branch and yields false.
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return RegisterCountryFragmentArgs(__user, __isEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterCountryFragmentArgs {
            val __user : User?
            if (savedStateHandle.contains("user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __user = savedStateHandle.get<User?>("user")
                    if (__user == null) {
                        throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // This is nullable because the handle can hold a null under "isEdit", and a present
            // null is rejected. fromBundle differs here: its getBoolean turns a null or
            // non-boolean value into false.
            val __isEdit : Boolean?
            if (savedStateHandle.contains("isEdit")) {
                __isEdit = savedStateHandle["isEdit"]
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
                }
            } else {
                __isEdit = false
            }
            // After the null checks, smart casts let both values pass as non-null.
            return RegisterCountryFragmentArgs(__user, __isEdit)
        }
    }
}
