package zallato.`52`

import android.os.Bundle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo

/** The card registration screen's arguments (creditCardInfoRegistrationFragment): the registered card to edit, or none for a new one. */
data class CreditCardRegistrationFragmentArgs(val card: CreditCardPaymentInfo?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardRegistrationFragmentArgs {
            bundle.classLoader = CreditCardRegistrationFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CreditCardRegistrationFragmentArgs(bundle.getParcelable("card"))
        }
    }
}
