package profile.setting

import androidx.lifecycle.viewModelScope
import app.account.model.MapCoroutine
import app.mycollection.OnBackCallback
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import app.rank.SpotPlace
import zallato.`fun`.myroute.feature.mypage.MyPageFragment
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mypage.PasswordCheckLambda

/**
 * The required type of receiver depends on kind; a mismatch throws ClassCastException.
 */
internal class ProfileSettingCoroutine(private val receiver: Any, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Touches the holder so it is initialized before the login check
                CacheHolder.cache
                // Only logged-out users get the Banner action; otherwise the state is left as it
                // is.
                if (!AppPrefs.isLoggedIn()) {
                    (receiver as ProfileSettingViewModel).state.update { it.copy(action = Banner) }
                }
            }
            1 -> (receiver as OnBackCallback).isEnabled = true
            2 -> {
                val fragment = receiver as PeltaRiaFragment
                // selectedSpot may hold null, and loadSpot then receives a null id.
                val value = fragment.viewModel.searchState.selectedSpot.value as SpotPlace?
                fragment.viewModel.loadSpot(value?.id)
            }
            else -> {
                val vm = (receiver as MyPageFragment).viewModel
                // Both jobs go to viewModelScope, not the given scope, so they run concurrently
                // and outlive this block.
                vm.viewModelScope.launch(block = MapCoroutine(vm, 7))
                vm.viewModelScope.launch(block = PasswordCheckLambda(vm, 1))
            }
        }
    }
}
