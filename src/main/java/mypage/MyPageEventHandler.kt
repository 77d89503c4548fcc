/*
 * Reacts to events that My page observes, with the kind fixed at construction. A true logout event
 * sends false as the "logout result" to the previous screen and pops My page off the back stack. A
 * login info event in the Loading state navigates to the account bottom-nav destination, but only
 * while the view model has a refresh pending.
 */
package mypage

import app.identity.LoginInfo
import app.identity.LoginStatus
import agreement.AgreementUpdateFragmentDirections as NavDirectionsFactory
import androidx.navigation.fragment.findNavController
import app.core2.onDestinationReached as safeNavigate
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.mypage.MyPageFragment
import app.ui8.setNavResult

// kind 0 handles the logout result, any other kind reacts to login info changes.
class MyPageEventHandler(
    private val fragment: MyPageFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                // A false value leaves the screen as it is, while a null or non-Boolean event
                // makes the cast throw.
                if (event as Boolean) {
                    fragment.setNavResult("logout result", false)
                    fragment.findNavController().popBackStack()
                }
            }
            else -> {
                val loginInfo = event as LoginInfo
                if (loginInfo.loginStatus == LoginStatus.Loading) {
                    if (fragment.viewModel.getNeedsRefresh()) {
                        val directions = NavDirectionsFactory.showBottomNavAccount()
                        fragment.safeNavigate(R.id.myPageFragment) { it.navigate(directions) }
                        // Clearing the flag after navigating means later Loading events do nothing
                        // until buyGoodsRegistration sets it again.
                        fragment.viewModel.resetNeedsRefresh()
                    }
                }
            }
        }
    }
}
