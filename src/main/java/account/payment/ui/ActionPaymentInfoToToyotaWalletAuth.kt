/*
 * Navigation directions that carry a URL string; each read of arguments builds a new Bundle
 * holding it under the key "url".
 */
package account.payment.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionPaymentInfoToToyotaWalletAuth(
    val url: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionPaymentInfoToToyotaWalletAuth

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("url", url)
            return bundle
        }
}
