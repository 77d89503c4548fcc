/*
 * Navigation directions to the credit card registration screen, carrying an optional card; each
 * read of arguments builds a new Bundle.
 */
package account.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import java.io.Serializable

data class ActionPaymentInfoToCreditCardInfoRegistration(
    val card: CreditCardPaymentInfo?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionPaymentInfoToCreditCardInfoRegistration

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check picks the Bundle method at runtime. A null card is stored as a null value
            // under "card", and if the card type is neither Parcelable nor Serializable, no "card"
            // key is written.
            if (Parcelable::class.java.isAssignableFrom(CreditCardPaymentInfo::class.java)) {
                bundle.putParcelable("card", card as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CreditCardPaymentInfo::class.java)) {
                bundle.putSerializable("card", (card as Serializable?))
            }

            return bundle
        }
}
