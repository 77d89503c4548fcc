/*
 * Callback whose caseIndex selects how a value of type Any is handled. Case 0 casts it to
 * AlertButton and opens the system application settings on Positive, or navigates up otherwise.
 * Case 1 expects a back-press callback and calls navigateToLoginIfNeeded. Any other index opens an
 * OpenLoginWebPage URL in a Custom Tab. Each cast throws ClassCastException if the value does not
 * match the index.
 */
package app.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.account2.OpenLoginWebPage
import app.cardregistration.CustomTabsIntentBuilder
import app.core2.EventSender
import app.dialogs.AlertButton
import androidx.activity.OnBackPressedCallback as BackPressCallback
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.ui8.getDefaultConfig
import zallato.`fun`.myroute.feature.login.view.fragment.login.MemberRegistFragment
import kotlinx.coroutines.launch

class MemberRegistHandler (private val fragment: MemberRegistFragment, private val caseIndex: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                val alertButton = value as AlertButton
                if (alertButton == AlertButton.Positive) {
                    val intent1 = android.content.Intent().setAction(android.provider.Settings.ACTION_APPLICATION_SETTINGS)
                    fragment.startActivity(intent1)
                } else {
                    EventSender.findNavController(fragment).navigateUp()
                }
            }
            1 -> {
                value as BackPressCallback
                fragment.navigateToLoginIfNeeded()
            }
            else -> {
                val event = value as OpenLoginWebPage
                val url = event.url
                val builder = CustomTabsIntentBuilder(13)
                val uid = builder.build()
                // The Custom Tabs intent gets the page URL as its data and is started together
                // with the builder's options Bundle.
                try {
                    fragment.requireContext().startActivity(
                        (uid.intent as Intent).apply {
                            data = Uri.parse(url)
                        }, uid.options as Bundle?
                    )
                } catch (e: ActivityNotFoundException) {
                    getDefaultConfig().logMessage("exception at startOneIdBrowser")
                    getDefaultConfig().logException(e)
                    val viewMode = fragment.viewModel
                    val loginInfo =
                        LoginInfo(LoginStatus.Cancelled)
                    // Launched in viewModelScope because invoke does not suspend, so the call runs
                    // as a coroutine bound to the view model's lifetime.
                    viewMode.viewModelScope.launch {
                        viewMode.onLoginIfSucceed(loginInfo)
                    }
                }
            }
        }
    }
}
