/*
 * Builds navigation directions for leaving the delivery-and-payment screen. The companion object's
 * factory functions return NavDirections objects that pair an action ID with an argument Bundle.
 * Actions that carry arguments use private data classes whose arguments getter builds a new Bundle
 * on every read. Actions without arguments use ActionOnlyNavDirections, and global actions
 * delegate to NavigationMainDirections.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.User

/**
 * The private constructor leaves the companion object's functions as the only way to obtain
 * directions.
 */
class DeliveryAndPaymentFragmentDirections private constructor() {
  private data class ActionDeliveryAndPaymentFragmentToWebHeaderFragment(
    val url: String,
    val clearOrderAddress: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_deliveryAndPaymentFragment_to_webHeaderFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These Bundle keys must match the argument names the destination reads.
        result.putString("url", this.url)
        result.putBoolean("clearOrderAddress", this.clearOrderAddress)
        return result
      }
  }

  private data class ActionDeliveryAndPaymentFragmentToOrderSuccessFragment(
    val order: Order
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_deliveryAndPaymentFragment_to_orderSuccessFragment

    override val arguments: Bundle
      /**
       * The casts below are guarded by the runtime type checks, so the warning is silenced.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Order's type is checked when arguments is read, not when the object is built. Parcelable
        // is tried first and Serializable second; if Order implements neither, reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          throw UnsupportedOperationException("${Order::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionDeliveryAndPaymentFragmentToDeliveryDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryAndPaymentFragment_to_deliveryDataFragment)

    fun actionDeliveryAndPaymentFragmentToAddCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryAndPaymentFragment_to_addCardFragment)

    fun actionDeliveryAndPaymentFragmentToWebHeaderFragment(url: String,
        clearOrderAddress: Boolean): NavDirections =
        ActionDeliveryAndPaymentFragmentToWebHeaderFragment(url, clearOrderAddress)

    fun actionDeliveryAndPaymentFragmentToOrderSuccessFragment(order: Order): NavDirections =
        ActionDeliveryAndPaymentFragmentToOrderSuccessFragment(order)

    /**
     * Global actions return NavigationMainDirections' objects unchanged.
     */
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers may pass only the user.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}
