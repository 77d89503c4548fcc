package payment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The payment service waiting screen's argument (navigation node paymentServiceOpeningFragment): the order whose payment
 * it waits for, which the payment check dialog hands on (PaymentCheckToServiceOpeningDirections).
 */
data class PaymentServiceOpeningFragmentArgs(
    val orderNo: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentServiceOpeningFragmentArgs {
            bundle.classLoader = PaymentServiceOpeningFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("orderNo")) {
                throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
            }
            val orderNo = bundle.getString("orderNo")
                ?: throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
            return PaymentServiceOpeningFragmentArgs(orderNo)
        }
    }
}
