/*
 * Runs one of several suspending bodies for RouteEditFragment, chosen by kind. Most kinds form
 * pairs: the outer kind calls repeatOnLifecycle with a new instance of the inner kind, and the
 * inner kind collects a view-model flow. The inner collection therefore restarts each time the
 * view lifecycle reaches STARTED or RESUMED, and it is cancelled when the lifecycle drops below
 * that state.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import collector.FragmentFlowCollector
import ui.binding.CardActionsBinding
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditResumedAction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

/**
 * {@link RouteEditFragment} 的挂起 lambda：按 kind 选择执行体。
 *
 * <p>kind 11 接收需要刷新的列表位置，其余 kind 不使用参数。
 */
class RouteEditCoroutine(
    private val fragment: RouteEditFragment,
    private val kind: Int
) : suspend (Any?) -> Unit {
    /**
     * Only kind 11 reads value. All other kinds ignore it.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // Kind 1 reruns this body on every start, so each run builds a new StateFlow,
                // starting from false, in viewModelScope.
                viewModel.repository.settingFlow
                    .stateIn(viewModel.viewModelScope, SharingStarted.b, false)
                    .collect(FragmentFlowCollector(fragment, 22))
            }
            1 -> {
                // repeatOnLifecycle suspends until the view lifecycle is destroyed. It runs the
                // block on each entry to the given state.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    RouteEditCoroutine(fragment, 0),
                )
            }
            2 -> {
                // collectLatest cancels the action still running for an older value when a new
                // value arrives.
                fragment.viewModel.getLocateMeTask.collectLatest(
                    RouteEditFlowAction(fragment, null, 0),
                )
            }
            3 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    RouteEditCoroutine(fragment, 2),
                )
            }
            4 -> {
                // Two separate RouteEditMapCallback instances are passed, both built on the same
                // fragment.
                fragment.baseMapFragment.setMapListeners(
                    RouteEditMapCallback(fragment),
                    RouteEditMapCallback(fragment),
                )
            }
            5 -> {
                // RESUMED means the map listeners are set again on every resume.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    RouteEditCoroutine(fragment, 4),
                )
            }
            6 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    RouteEditResumedAction(fragment, null),
                )
            }
            7 -> {
                fragment.viewModel.showPlaceBottomSheet.collectLatest(
                    RouteEditFlowAction(fragment, null, 1),
                )
            }
            8 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    RouteEditCoroutine(fragment, 7),
                )
            }
            9 -> {
                fragment.routeEditViewModel.editState.collectLatest(
                    RouteEditFlowAction(fragment, null, 2),
                )
            }
            10 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    RouteEditCoroutine(fragment, 9),
                )
            }
            11 -> {
                // 位置为负时不刷新。
                val index = (value as Number).toInt()
                if (index >= 0) {
                    val binding = (fragment.binding!!) as CardActionsBinding
                    // If there is no adapter, nothing happens.
                    binding.list.adapter?.notifyItemChanged(index)
                }
            }
            12 -> {
                // Each emitted position runs kind 11, which refreshes that one row.
                fragment.routeEditViewModel.changedItemPosition.collectLatest(
                    RouteEditCoroutine(fragment, 11),
                )
            }
            else -> {
                // Kind 13 and any unlisted kind, such as 20, land here and restart the kind 12
                // collection on each start.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    RouteEditCoroutine(fragment, 12),
                )
            }
        }
    }
}
