package profile.setting

import androidx.lifecycle.viewModelScope
import app.account.model.MapCoroutine
import app.mycollection.OnBackCallback
import app.rank.SpotPlace
import zallato.`fun`.myroute.feature.mypage.MyPageFragment
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mypage.PasswordCheckLambda

/**
 * ProfileSettingCoroutine's kinds 1, 2 and its old else, moved out as they stand; outside the build, nothing
 * constructs it: app.mycollection.OnBackCallback and app.account.model.MapCoroutine stand in no file, PeltaRiaFragment
 * (zallato/67) and mypage/PasswordCheckLambda.kt are out.
 */
internal class ScreenStartCoroutine(private val receiver: Any, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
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
