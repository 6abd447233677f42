/*
 * Moves the product details screen's arguments, the chosen product and the group it was picked
 * from, between a Bundle or SavedStateHandle and a value object, under the keys "product" and
 * "parent". Both values are of type Product, so each path runs the same Parcelable-first check for
 * both. That check throws UnsupportedOperationException when Product is neither Parcelable nor
 * Serializable. Readers demand both keys, refuse a null product with IllegalArgumentException and
 * accept a null parent. ProductsFragmentDirections writes the same two keys.
 */
package net.fenverel.fenverel.views.home.products.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import net.fenverel.fenverel.models.Product

/**
 * product is required and non-null; parent is the product group the product was picked from, or
 * null, but its key must still be present.
 */
data class ProductDetailsFragmentArgs(
    val product: Product,
    val parent: Product?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            // Non-null cast, since product can never be null here, unlike parent below.
            result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("product", this.product as Serializable)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The check is the same as the one above because parent shares product's type, so it
        // always takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            // A null parent still stores the key, which fromBundle requires.
            result.putParcelable("parent", this.parent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("parent", this.parent as Serializable?)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same keys and the same nullability.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            result.set("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.set("product", this.product as Serializable)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            result.set("parent", this.parent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.set("parent", this.parent as Serializable?)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * fromBundle reads from a Bundle, and fromSavedStateHandle serves code that reads arguments
     * from a SavedStateHandle.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            // Set before reading so the Product values unparcel with the app's classes.
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            // Declared nullable so the stored value can be tested for null before it goes to the
            // non-null constructor parameter; the smart cast after the check allows that.
            val __product : Product?
            if (bundle.containsKey("product")) {
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    __product = bundle.get("product") as Product?
                    if (__product == null) {
                        // A key that is present but holds null, for example a bundle built with
                        // putParcelable("product", null), is refused here.
                        throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is refused, for parent below as well, since neither argument has a
                // default value.
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __parent : Product?
            if (bundle.containsKey("parent")) {
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    // parent is nullable, so a stored null is accepted.
                    __parent = bundle.get("parent") as Product?
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parent\" is missing and does not have an android:defaultValue")
            }
            // Example: a product picked from a category's list arrives as (product, null).
            return ProductDetailsFragmentArgs(__product, __parent)
        }

        /**
         * Same checks as fromBundle, in the same order, but reading from the handle without
         * setting a class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailsFragmentArgs {
            val __product : Product?
            if (savedStateHandle.contains("product")) {
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    __product = savedStateHandle.get<Product?>("product")
                    // The contains check above has already ruled out a missing key, so a null here
                    // means a null value was stored.
                    if (__product == null) {
                        throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __parent : Product?
            if (savedStateHandle.contains("parent")) {
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    __parent = savedStateHandle.get<Product?>("parent")
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parent\" is missing and does not have an android:defaultValue")
            }
            return ProductDetailsFragmentArgs(__product, __parent)
        }
    }
}
