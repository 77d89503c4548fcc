/*
 * Handles results delivered to the special-coupon screen. A login result pops the screen off the
 * navigation back stack once the user is logged in. String results start work in the view model's
 * scope, so that work is not tied to the fragment's view.
 */
package app.handler

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.mycollection.ActionSuspendLambda
import zallato.`fun`.myroute.view.fragment.account.SpecialCouponFragment
import kotlinx.coroutines.launch

// Variant 0 handles the login result; variants 1 and 2 forward a text value to the view model.
class SpecialCouponCallback(
    val fragment: SpecialCouponFragment,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val result = value as LoginInfo
                when (result.loginStatus) {
                    // Canceled and every other status leave the screen open.
                    LoginStatus.LoggedIn -> fragment.findNavController().popBackStack()
                    LoginStatus.Canceled -> Unit
                    else -> Unit
                }
            }
            1 -> {
                val result = value as String
                val viewModel = fragment.viewModel
                // Variants 1 and 2 differ only in the number passed to ActionSuspendLambda.
                viewModel.viewModelScope.launch(block = ActionSuspendLambda(viewModel, result, null, 22))
            }
            else -> {
                val text = value as String
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = ActionSuspendLambda(viewModel, text, null, 21))
            }
        }
    }
}
