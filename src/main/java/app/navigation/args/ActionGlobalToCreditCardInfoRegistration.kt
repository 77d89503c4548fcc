package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo

/** The card registration, with the card to update (null: a new one). */
data class ActionGlobalToCreditCardInfoRegistration(val card: CreditCardPaymentInfo?) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToCreditCardInfoRegistration

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("card", card) }
}
