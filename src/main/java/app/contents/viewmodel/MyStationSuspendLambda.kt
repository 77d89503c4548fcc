/*
 * Runs one home-screen action against a HomeViewModel, picked by caseIndex. The actions are
 * counting top-screen visits, requesting navigation, requesting the my-ticket action with a
 * tracking event, or rebuilding the my-station cards. Navigation and ticket requests are delivered
 * by setting the action field of uiState. The scope argument is never read, and case 0 starts its
 * own coroutine in viewModelScope.
 */
package app.contents.viewmodel

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.goout.ui.NavigateAction
import app.goout.ui.SuccessBrivoZoState
import app.goout.ui.TapMyTicketAction
import app.mystation.MyStationCard
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.PerfLogger
import tracking.EventTracker

class MyStationSuspendLambda(
    private val viewModel: HomeViewModel,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> with(viewModel) {
                // 「おでかけ」トップの表示回数を数えて保存する
                val preferences = visitRepository.preferences
                // Example: a stored 1 becomes 2 on this call. The analytics event below therefore
                // fires only on the second view, never again as the count keeps rising.
                val count = preferences.getInt("OUTING_INFORMATION", 0) + 1
                preferences.edit().putInt("OUTING_INFORMATION", count).apply()
                // The area-list fetch runs in a separate coroutine, so the counter and analytics
                // steps do not wait for it.
                viewModelScope.launch { MyStationLoadLambda(viewModel, 2)(this) }
                if (preferences.getInt("OUTING_INFORMATION", 0) == 2) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.VIEW_APP_ODEKAKE_TOP_SECOND_LAUNCH, null)
                }
            }

            1 -> with(viewModel) {
                uiState.update {
                    it.copy(action = NavigateAction)
                }
            }

            2 -> with(viewModel) {
                uiState.update {
                    it.copy(action = TapMyTicketAction)
                }
                val params = EventTracker.createParams("tap_myticket", "eventName", "value")
                EventTracker.track(PerfLogger.tree, arrayOf<Any>(), "tap_myticket", params)
            }

            else -> with(viewModel) {
                // Each station is paired with the train operation info stored under its link id in
                // myStationFlow, or null if none is stored.
                val myStationCards = myStationStateFlow.value
                    .map { station ->
                        MyStationCard(station, myStationFlow.value[station.link.id] as TrainOperationInfo?)
                    }

                // 成功状態のときだけトップスポットの状態を更新する
                val successState = uiState.value.myStationState as? SuccessBrivoZoState
                // autoUpdating is reset only for a success state; other states stay as they are.
                if (successState != null) {
                    uiState.update {
                        it.copy(myStationState = successState.copy(autoUpdating = false))
                    }
                }

                // The cards become the home's station state (RouteTaskLambda kind 12 stands in another screen's form, over
                // MyStationViewModel: app/myroute/async/MyStationCardsTask.kt, out); the expanded state carries over.
                if (myStationCards.isNotEmpty()) {
                    uiState.update {
                        val previous = it.myStationState as? SuccessBrivoZoState
                        // isExpanded and savedPosition carry over from a previous success state,
                        // or default to false and 0. An empty card list leaves the state
                        // untouched.
                        it.copy(myStationState = SuccessBrivoZoState(myStationCards, previous?.isExpanded ?: false, previous?.savedPosition ?: 0, false, ::toggleStationsExpanded))
                    }
                }
            }
        }
    }
}
