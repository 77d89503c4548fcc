/*
 * Handles clicks on the account settings screen as a (View) -> Unit listener whose integer type
 * picks the action. Every click is first passed to CallTracer and is then ignored while the
 * owner's uiState reports loading. Type 0 opens verification. Every other type handles the
 * two-factor setting, either by launching work in the owner's viewModelScope or by opening a
 * dialog that asks for a phone number through a deep link.
 */
package app.account.settings

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.webview.ViewTaskCoroutine
import app.common.canNavigateDeepLink
import app.messaging.MultiTypeHolder
import app.nav.CallTracer
import app.nav.findNavController
import app.nav.findRegistryOwner
import app.mycollection.SwitchedSuspendLambda
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch

class ClickActionHandler(
    private val owner: AccountSettingsViewModel,
    private val view: View,
    private val type: Int
) : (View) -> Unit {
    /**
     * The view captured at construction is the one used for navigation; clickedView only goes to
     * the tracer.
     */
    override fun invoke(clickedView: View) {
        CallTracer.trace(arrayOf(owner, view, clickedView))
        when (type) {
            0 -> {
                // A click while loading does nothing.
                if (owner.uiState.value.isLoading) {
                    return
                }
                owner.navigateToVerification(view.findRegistryOwner())
            }
            else -> {
                val twoFactorAuthState = owner.uiState
                if (twoFactorAuthState.value.isLoading) {
                    return
                }
                // Checked in order: two-factor already on, then no phone number, then the
                // remaining case. Each check reads uiState.value again.
                if (twoFactorAuthState.value.isTwoFactorAuthEnabled) {
                    owner.viewModelScope.launch(block = ViewTaskCoroutine(owner, null, 3))
                } else if (!twoFactorAuthState.value.hasPhoneNumber) {
                    // Ask the user to register a phone number for two-factor authentication
                    val navigationDeepLink = "deeplink-dialog://accountDialog?" +
                            "titleIconResId=0" +
                            "&titleResId=0" +
                            "&messageResId=${R.string.ma_dialog_setting_registration_two_factor_request_phone_number}" +
                            "&positiveButtonResId=${R.string.ma_setting_registration_set_two_factor_phone_number}" +
                            "&negativeButtonResId=${R.string.ma_common_cancel_button}" +
                            "&overrideThemeResId=${R.style.Theme_Myroute_Dialog_MainComponent}" +
                            "&resultKey=2-factor auth not applicable"

                    val deepLinkRequest = MultiTypeHolder(9, Uri.parse(navigationDeepLink), null, null, false)
                    // Navigation happens only when the registry owner accepts the link string.
                    // Otherwise the click has no visible effect.
                    if (view.findRegistryOwner().canNavigateDeepLink(navigationDeepLink)) {
                        view.findNavController().navigate(deepLinkRequest)
                    }
                } else {
                    // Reached when two-factor is off and a phone number exists.
                    owner.viewModelScope.launch(block = SwitchedSuspendLambda(owner, view, null, 27))
                }
            }
        }
    }
}
