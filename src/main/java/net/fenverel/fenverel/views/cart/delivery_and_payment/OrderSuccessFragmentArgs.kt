/*
 * Carries the purchased Order to the order-success screen. toBundle and toSavedStateHandle store
 * it under the "order" key, and fromBundle and fromSavedStateHandle read it from that key. Every
 * path checks Order's class, prefers Parcelable over Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers throw IllegalArgumentException both
 * when the key is missing and when it holds null, each with its own message.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import net.fenverel.fenverel.models.Order

/**
 * The order-success screen needs the purchased order. The read methods throw when it is missing,
 * since it has no default.
 */
data class OrderSuccessFragmentArgs(
    val order: Order
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable. fromBundle reads the value back from the same
        // "order" key.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.putSerializable("order", this.order as Serializable)
        } else {
            throw UnsupportedOperationException(Order::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle holds only the order key.
        return result
    }

    /**
     * Follows the same rules as toBundle, writing into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.set("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.set("order", this.order as Serializable)
        } else {
            throw UnsupportedOperationException(Order::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSuccessFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the app's Order
            // class.
            bundle.classLoader = OrderSuccessFragmentArgs::class.java.classLoader
            // Nullable so that a stored null can be caught below before the non-null constructor
            // is called.
            val __order : Order?
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                        Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    // The untyped get is cast to Order?. A non-null value of another type fails
                    // the cast with ClassCastException.
                    __order = bundle.get("order") as Order?
                    if (__order == null) {
                        throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Order::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Reached when the key is absent. A key that is present but holds null fails in
                // the branch above instead.
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            return OrderSuccessFragmentArgs(__order)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderSuccessFragmentArgs {
            // Mirrors fromBundle without the class loader step. The class check looks at the Order
            // type, not at the stored value.
            val __order : Order?
            if (savedStateHandle.contains("order")) {
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                        Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    // get<Order?> casts the stored value to Order?, and a stored null is rejected
                    // on the next line.
                    __order = savedStateHandle.get<Order?>("order")
                    if (__order == null) {
                        throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Order::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            return OrderSuccessFragmentArgs(__order)
        }
    }
}
