/*
 * Keeps the outing-setting screen in step with its view model: the lifecycle-bound instance
 * relaunches the collecting one on every start and cancels it on stop.
 */
package app.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mycollection.SwitchedSuspendLambda
import zallato.`fun`.myroute.view.fragment.account.OutingSettingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Variant 1 runs variant 0 while the view is started; variant 0 collects the settings flow.
class OutingSettingCoroutine(
    val fragment: OutingSettingFragment,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Each settings value goes to SwitchedSuspendLambda, and collectLatest drops the work
            // for a superseded value.
            0 -> fragment.viewModel.settingState.collectLatest(SwitchedSuspendLambda(fragment, null, 24))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                OutingSettingCoroutine(fragment, 0),
            )
        }
    }
}
