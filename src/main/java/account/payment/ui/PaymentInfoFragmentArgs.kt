/*
 * Typed arguments for the payment info screen, read either from a Bundle or from a
 * SavedStateHandle. Both readers apply the same defaults, true and "", when a key is absent. Both
 * throw IllegalArgumentException when payMeansCodes is present but null.
 */
package account.payment.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentInfoFragmentArgs(
    val isNavigationBottomBar: Boolean = true,
    val payMeansCodes: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentInfoFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = PaymentInfoFragmentArgs::class.java.classLoader
            // A bundle holding only payMeansCodes = "X" yields PaymentInfoFragmentArgs(true, "X").
            val isNavigationBottomBar: Boolean = if (bundle.containsKey("isNavigationBottomBar")) {
                bundle.getBoolean("isNavigationBottomBar")
            } else {
                true
            }
            val payMeansCodes: String = if (bundle.containsKey("payMeansCodes")) {
                bundle.getString("payMeansCodes") ?: throw IllegalArgumentException("Argument \"payMeansCodes\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return PaymentInfoFragmentArgs(isNavigationBottomBar, payMeansCodes)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentInfoFragmentArgs {
            val isNavigationBottomBar: Boolean = if (savedStateHandle.contains("isNavigationBottomBar")) {
                // Unlike the Bundle path, which reads a primitive boolean, a stored null here
                // throws instead of being read as a value.
                savedStateHandle.get<Boolean>("isNavigationBottomBar") ?: throw IllegalArgumentException("Argument \"isNavigationBottomBar\" of type boolean does not support null values")
            } else {
                true
            }
            val payMeansCodes: String = if (savedStateHandle.contains("payMeansCodes")) {
                savedStateHandle.get<String>("payMeansCodes") ?: throw IllegalArgumentException("Argument \"payMeansCodes\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return PaymentInfoFragmentArgs(isNavigationBottomBar, payMeansCodes)
        }
    }
}
