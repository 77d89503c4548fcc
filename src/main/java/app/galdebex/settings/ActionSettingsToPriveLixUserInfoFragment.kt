/*
 * Navigation directions for leaving settings with a pass code and a price; each read of arguments
 * builds a new Bundle under the keys passCd and price.
 */
package app.galdebex.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionSettingsToPriveLixUserInfoFragment(
    val passCd: String,
    val price: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionSettingsToPriveLixUserInfoFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("passCd", passCd)
            result.putInt("price", price)
            return result
        }
}
