/*
 * Handles one callback argument whose expected type depends on kind: a Navigator for kind 0 and a
 * LoginInfo for any other kind, with a ClassCastException on mismatch.
 */
package profile.setting

import androidx.lifecycle.viewModelScope
import app.core2.EventSender
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.myroute.async.SuspendTaskLambda
import app.navigation.Navigator
import app.ui8.setNavResultOnEntry
import zallato.`fun`.myroute.feature.profile.ProfileSettingFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// kind 0: reports "profile_changed" and navigates back; otherwise: reacts to a login result
internal class ProfileSettingCallback(private val fragment: ProfileSettingFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val navigator = p1 as Navigator
                // The result is stored under the key "profile_changed" before the back navigation
                // runs.
                setNavResultOnEntry(EventSender.of(fragment), "profile_changed", true)
                navigator.navigateBack()
            }
            else -> {
                val state = p1 as LoginInfo
                val loginStatus = state.loginStatus
                // Only LoggedIn and Loading act, and any other status leaves the state untouched.
                if (loginStatus == LoginStatus.LoggedIn) {
                    fragment.viewModel.state.update { it.copy(action = LoggedInAction) }
                } else if (loginStatus == LoginStatus.Loading) {
                    val vm = fragment.viewModel
                    // The task runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    vm.viewModelScope.launch(block = SuspendTaskLambda(vm, 22))
                }
            }
        }
    }
}
