/*
 * Keeps one group of screen widgets in step with one view-model flow. The branch number picks the
 * flow, and each Boolean the flow emits goes to a new PushSettingSwitchUpdater with the matching
 * branch, so both classes must use the same numbering.
 */
package pushsetting

import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment
import kotlinx.coroutines.flow.collectLatest

class PushSettingStateCollector(
    private val fragment: PushSettingFragment,
    private val branch: Int
) {

    /**
     * This call suspends for as long as the flow is collected. collectLatest cancels a block that
     * is still running when a newer value arrives.
     */
    suspend fun collectState() {
        when (branch) {
            0 -> fragment.viewModel.updatingFlow.collectLatest {
                PushSettingSwitchUpdater(fragment, 0, it).update()
            }
            1 -> fragment.viewModel.myStationDelayFlow.collectLatest {
                PushSettingSwitchUpdater(fragment, 1, it).update()
            }
            2 -> fragment.viewModel.ticketBuyReserveNotifyFlow.collectLatest {
                PushSettingSwitchUpdater(fragment, 2, it).update()
            }
            3 -> fragment.viewModel.osusumeEventNotificationFlow.collectLatest {
                PushSettingSwitchUpdater(fragment, 3, it).update()
            }
            else -> fragment.viewModel.routeGuideNotificationFlow.collectLatest {
                PushSettingSwitchUpdater(fragment, 4, it).update()
            }
        }
    }
}
