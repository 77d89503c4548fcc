package app.accountsetup

import android.app.Activity
import androidx.navigation.fragment.findNavController
import app.mapimage.MapHelpers.newActionItem
import zallato.`fun`.myroute.feature.accountWithdrawalDone.AccountWithdrawalDoneFragment

/**
 * A screen's tap, by kind (a merged callback of several screens). Kind 4, the withdrawal done screen's link, opens the
 * account center's site: in the browser's custom tabs once their service answered, otherwise in the app's web page.
 * The other kinds' bodies (5 the done screen's composed button, 13 the share map's bounds) stand with screens outside
 * the build; they throw here.
 */
class DispatchAction(private val kind: Int, private val target: Any, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val fragment = target as AccountWithdrawalDoneFragment
                val viewModel = fragment.viewModel
                if (viewModel.isCustomTabsConnected) {
                    viewModel.chromeTabsHelper.launchUrl(ACCOUNT_CENTER_URL, arg as Activity)
                } else {
                    fragment.findNavController().navigate(newActionItem(ACCOUNT_CENTER_URL))
                }
            }
            else -> throw IllegalArgumentException("DispatchAction kind $kind")
        }
    }

    private companion object {
        /** The account center's site, as the about screen opens it. */
        const val ACCOUNT_CENTER_URL = "https://id.account-portal.example/?utm_source=app&utm_medium=top&utm_campaign=account"
    }
}
