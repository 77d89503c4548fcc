/*
 * Loads usage-history details for the ticket keys in the navigation arguments and exposes them as
 * a read-only state flow. On creation it marks the state as loading and fetches each key's detail
 * in parallel. It keeps only the results that `getOrNull` returns, then replaces the state with
 * loading cleared and those results as the child list. The companion's `groupByDate` is a separate
 * pure helper. It turns raw usage entries into per-day display groups, newest day first.
 */
package app.dispatch6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.history.TicketUsageHistoryDetailFragmentArgs
import app.ticket8.TicketRepository
import app.ticket8.getUsageHistoryDetail
import ticket.TicketDateUtils
import ticket.usage.IdoneoUsageHistoryItem

class TicketPurchaseHistoryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
) : ViewModel() {

    private val _uiState: MutableStateFlow<TicketUsageHistoryDetailUiState>
    val uiState: StateFlow<TicketUsageHistoryDetailUiState>

    init {
        // Each key read from the saved arguments drives one repository call below, using its
        // `saleAndUsageLink` and `detailNo`.
        val ticketKeys = TicketUsageHistoryDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketKey
        _uiState = MutableStateFlow(
            TicketUsageHistoryDetailUiState(false, null, false, false, emptyList(), emptyList())
        )
        uiState = _uiState.asStateFlow()
        // The load runs in `viewModelScope`, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // One `async` per key lets the fetches overlap. `awaitAll` keeps the results in key
            // order. `mapNotNull` with `getOrNull` then drops any result without a value, so three
            // keys with one failed fetch give a two-item list.
            val childUiModelList = ticketKeys.map { ticketKey ->
                async {
                    ticketRepository.getUsageHistoryDetail(ticketKey.saleAndUsageLink, ticketKey.detailNo)
                }
            }.awaitAll().mapNotNull { it.getOrNull() }
            // The new state keeps the current ticket, both visibility flags and the Idoneo
            // histories unchanged; only loading is cleared and the child list is replaced.
            _uiState.update {
                TicketUsageHistoryDetailUiState(
                    false,
                    it.ticket,
                    it.showCentralForceStop,
                    it.showIdoneoHistory,
                    it.idoneoUsageHistories,
                    childUiModelList,
                )
            }
        }
    }

    companion object {
        /**
         * Groups the usage history by the day it was used. Entries whose timestamp
         * cannot be parsed are dropped, as are days without any entries.
         */
        fun groupByDate(list: ArrayList<IdoneoUsageHistoryItem>): ArrayList<DailyUsageHistory> {
            // Entries whose usedDate fails to parse are grouped under a null key, which is skipped
            // below.
            val groupedByDate = list.groupBy { item ->
                try {
                    // Only the calendar day becomes the key, so entries at 9:05 and 18:40 on the
                    // same day share one group.
                    LocalDateTime.parse(item.usedDate, TicketDateUtils.formatter).toLocalDate()
                } catch (e: DateTimeParseException) {
                    null
                }
            }
            // Days sort newest first, and the null key sorts last; `mapNotNullTo` then skips it,
            // so it never produces a group.
            return groupedByDate.keys
                .sortedWith(compareByDescending { it })
                .mapNotNullTo(ArrayList()) { date ->
                    if (date == null) return@mapNotNullTo null
                    val items = groupedByDate[date] ?: return@mapNotNullTo null
                    // "M/dd" leaves the month unpadded but pads the day, so month 3, day 5 prints
                    // as 3/05.
                    val dateFormatter = DateTimeFormatter.ofPattern("M/dd")
                    val dateText: String = try {
                        date.format(dateFormatter)
                    } catch (e: DateTimeParseException) {
                        ""
                    }
                    // Each entry's timestamp is parsed again to get its time of day, with "H:mm"
                    // giving 9:05 or 18:40. Every item in the group shares the same day text.
                    val historyItems = items.map { item ->
                        val timeFormatter = DateTimeFormatter.ofPattern("H:mm")
                        val timeText: String = try {
                            LocalDateTime.parse(item.usedDate, TicketDateUtils.formatter).format(timeFormatter)
                        } catch (e: DateTimeParseException) {
                            ""
                        }
                        IdoneoUsageHistoryItemUiModel(
                            item.usedLocation,
                            item.usedAction,
                            item.usedActionName,
                            dateText,
                            timeText,
                        )
                    }
                    if (historyItems.isNotEmpty()) {
                        DailyUsageHistory(dateText, ArrayList(historyItems))
                    } else {
                        null
                    }
                }
        }
    }
}
