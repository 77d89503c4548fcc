/*
 * Runs one home-screen loading or observing step against a HomeViewModel, chosen by the caseIndex
 * fixed at construction. Each invoke runs only that branch, writing results into memoEvent,
 * isRefreshRequested, uiState or errorFlow. Cases 7 to 10 collect flows with collectLatest, so
 * they suspend until the flow ends or the coroutine is cancelled. Case 7 passes each ticket count
 * to a new instance with case 6. Only case 6 reads the value argument.
 */
package app.contents.viewmodel

import com.google.firebase.perf.metrics.h_2
import java.util.Objects
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class MyStationLoadLambda(
    private val viewModel: HomeViewModel,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(value: Any?) {
        with(viewModel) {
            when (caseIndex) {
                0 -> memoEvent.emit(null)
                1 -> isRefreshRequested.emit(true)
                2 -> {
                    // The area list is fetched only while the cached list is empty, so repeated
                    // calls do not refetch it.
                    if (areaRepository.areaListFlowView.value.isEmpty()) {
                        areaRepository.fetchAreaList()
                    }
                }
                3 -> brileRexRepository.refreshNotices("4,13")
                4 -> {
                    try {
                        val list: ContentsList? = contentsRepository.findNextContents()
                        Objects.toString(list)
                        h_2.D(arrayOf<Any>())
                        // A null result emits nothing, leaving memoEvent unchanged.
                        if (list != null) {
                            memoEvent.emit(list)
                        }
                    } catch (e: ActionRequiredApiException) {
                        h_2.k()
                        // The exception is rethrown so the caller still receives it.
                        throw e
                    }
                }
                5 -> {
                    val notices = brileRexRepository.fetchNotices("4,13")
                    if (!uiState.value.noticeModel.hasNoticeClicked) {
                        uiState.update { it.copy(noticeModel = it.noticeModel.copy(notice = findUnreadNotice(notices))) }
                    } else {
                        uiState.update { it.copy(noticeModel = it.noticeModel.copy(notice = null)) }
                    }
                }
                6 -> {
                    // The value must be a Number, or the cast throws ClassCastException.
                    val count = (value as Number).toInt()
                    uiState.update { it.copy(ticketCount = count) }
                }
                7 -> ticketRepository.countFlow
                    .collectLatest { MyStationLoadLambda(viewModel, 6)(it) }
                8 -> inUseTicketInfoUseCase.createStateFlow()
                    .collectLatest { info -> uiState.update { it.copy(ticketInUseState = info) } }
                9 -> homeStateFlow
                    .collectLatest { (stations, error) -> sendKarteEventOnItemViewAttachedUseCase(stations, error) }
                10 -> ticketRepository.ticketStateFlow
                    .collectLatest { ticket -> uiState.update { it.copy(showTicketExpiringAlert = (ticket?.imminentInvalidityTicketSize ?: 0) > 0) } }
                else -> {
                    try {
                        myStationRepository.fetchMyStations()
                        loadTicketPairs()
                        // errorFlow is cleared only after both loads succeed. Any other exception
                        // is emitted to errorFlow rather than thrown.
                        errorFlow.value = null
                    } catch (e: ActionRequiredApiException) {
                        // 操作が必要なエラーは呼び出し元へそのまま伝える
                        throw e
                    } catch (e: Exception) {
                        errorFlow.emit(e)
                    }
                }
            }
        }
    }
}
