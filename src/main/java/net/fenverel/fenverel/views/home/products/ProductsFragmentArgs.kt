/*
 * Moves the products screen's two nullable arguments, a product group and a category, between a
 * Bundle or SavedStateHandle and a value object, under the keys "product" and "category". Every
 * path decides at run time whether each model class is Parcelable or Serializable, checking
 * Parcelable first, and throws UnsupportedOperationException when it is neither. Writers always
 * store both keys, null values included. Readers reject a missing key with
 * IllegalArgumentException but accept a stored null, so what toBundle writes reads back unchanged
 * through fromBundle.
 */
package net.fenverel.fenverel.views.home.products

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Product

/**
 * Both arguments are nullable but have no default, so both keys must be present: a product group
 * comes with (product, null), a category with (null, category).
 */
data class ProductsFragmentArgs(
    val product: Product?,
    val category: Category?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            // The nullable cast lets a null product through, and putParcelable still records the
            // key, which the containsKey check in fromBundle needs.
            result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("product", this.product as Serializable?)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Checked apart from Product, so the two models may each use a different mechanism.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category", this.category as Serializable?)
        } else {
            throw UnsupportedOperationException(Category::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same keys and null rules as toBundle, for code that reads arguments through
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            // set stores the key even for a null value, so contains finds it when the arguments
            // are read back.
            result.set("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.set("product", this.product as Serializable?)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.set("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.set("category", this.category as Serializable?)
        } else {
            throw UnsupportedOperationException(Category::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
            // Set before reading so the Product and Category values unparcel with the app's
            // classes.
            bundle.classLoader = ProductsFragmentArgs::class.java.classLoader
            // The two failures stay apart: a missing key gives IllegalArgumentException, and a
            // model class that is neither Parcelable nor Serializable gives
            // UnsupportedOperationException.
            val __product : Product?
            if (bundle.containsKey("product")) {
                // A value of some other type stored under this key fails the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    // A null value is allowed here; only a missing key is rejected.
                    __product = bundle.get("product") as Product?
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Thrown even though product is nullable: the argument has no default value, so
                // callers must still write the key.
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __category : Category?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                        Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    __category = bundle.get("category") as Category?
                } else {
                    throw UnsupportedOperationException(Category::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            // Nothing checks that exactly one value is set. A bundle holding null under both keys
            // yields (null, null), and ProductsViewModel.getListOfProducts then returns without
            // loading anything.
            return ProductsFragmentArgs(__product, __category)
        }

        /**
         * Unlike fromBundle, sets no class loader; the values come straight from the handle's
         * stored objects.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductsFragmentArgs {
            val __product : Product?
            if (savedStateHandle.contains("product")) {
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    // get returns whatever was stored, null included, so only a missing key fails
                    // here.
                    __product = savedStateHandle.get<Product?>("product")
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __category : Category?
            if (savedStateHandle.contains("category")) {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                        Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    __category = savedStateHandle.get<Category?>("category")
                } else {
                    throw UnsupportedOperationException(Category::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            return ProductsFragmentArgs(__product, __category)
        }
    }
}
