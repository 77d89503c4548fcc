/*
 * Loads the usage history for a set of ticket keys taken from the saved navigation arguments and
 * turns the repository response into screen state. Loading starts once, from init: the state is
 * marked loading, the repository is called, and the route info is mapped into a parent history
 * plus a list of usage items. Each of those items may carry its own child history. Both kinds of
 * history pass through the same step, which groups entries by calendar day and formats their dates
 * and times for display. Observers read the result through uiState, and only this class writes it.
 */
package zallato.`fun`.myroute.view.ui.benefit.history

import entity.DateFormats
import entity.IdoneoUsageHistory
import entity.UnifiedUsageItem
import screen.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketUsageHistoryArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import usagehistory.TicketUsageGroup
import usagehistory.TicketUsageItem
import usagehistory.TicketUsageUiState
import usagehistory.UsageHistoryDetail
import usagehistory.UsageHistoryItem

class TicketUsageHistoryDetailViewModel(
    private val ticketRepository: TicketRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The arguments are read once, at construction, and init uses their ticketKeys straight away.
     */
    private val args = TicketUsageHistoryArgs.from(savedStateHandle)

    private val mutableUiState = MutableStateFlow(TicketUsageUiState())
    val uiState: StateFlow<TicketUsageUiState> = mutableUiState.asStateFlow()

    init {
        loadTickets(args.ticketKeys)
    }

    /**
     * Null and empty input both give an empty list. A missing thumbnail, status name or shop name
     * becomes an empty string. Each child history goes through buildUsageHistory, so a null child
     * history stays null.
     */
    private fun toUsageItems(unifiedItemList: List<UnifiedUsageItem>?): List<TicketUsageItem> {
        if (unifiedItemList.isNullOrEmpty()) return emptyList()
        val result = mutableListOf<TicketUsageItem>()
        for (unifiedItem in unifiedItemList) {
            result += TicketUsageItem(
                cd = unifiedItem.cd,
                name = unifiedItem.name,
                imgUrl = unifiedItem.imageUrl?.thumbnail.orEmpty(),
                validAt = unifiedItem.validAt,
                validEndLimitAt = unifiedItem.validEndLimitAt,
                statusCd = unifiedItem.usageStatusCd,
                statusName = unifiedItem.usageStatusName.orEmpty(),
                used = unifiedItem.used,
                type = unifiedItem.type,
                shopName = unifiedItem.shopName.orEmpty(),
                childHistory = buildUsageHistory(unifiedItem.childIdoneoUsageHistory)
            )
        }
        return result
    }

    private fun buildUsageHistory(history: IdoneoUsageHistory?): UsageHistoryDetail? {
        if (history == null) return null
        // Entries are grouped by day, newest day first; entries without a parsable date are dropped
        val grouped = history.usageHistory
            .groupBy { parseDate(it.usedDate) }
            .toSortedMap(compareByDescending { it })
            .mapNotNull { (date, items) ->
                date?.let {
                    // dateText is computed once per day and is shared by the group header and
                    // every entry in that day.
                    val dateText = formatDate(it)
                    // groupBy keeps input order within a day, so only the days are sorted, not the
                    // times inside a day. For example, two entries on one day and one entry on the
                    // day before give two groups: the later day comes first and holds two items.
                    items.map {
                        UsageHistoryItem(
                            location = it.usedLocation,
                            usedAction = it.usedAction,
                            usedActionName = it.usedActionName,
                            date = dateText,
                            time = formatTime(it.usedDate)
                        )
                    }.takeIf { it.isNotEmpty() }?.let { items ->
                        TicketUsageGroup(
                            date = dateText,
                            items = items
                        )
                    }
                }
            }
        // A non-null history always yields a detail, even when every entry was dropped and
        // listGroups is empty.
        return UsageHistoryDetail(
            status = history.status,
            ticketName = history.ticketName,
            abtTicketId = history.abtTicketId,
            listGroups = grouped
        )
    }

    /**
     * The pattern gives month and day with leading zeros, such as 03/09.
     */
    private fun formatDate(usedDate: LocalDate): String {
        val formatter = DateTimeFormatter.ofPattern("MM/dd")
        return try {
            usedDate.format(formatter)
        } catch (e: DateTimeParseException) {
            ""
        }
    }

    /**
     * The raw string is parsed with the shared DateFormats pattern, then printed as the hour
     * without a leading zero and two-digit minutes, such as 9:05. An unparsable string gives an
     * empty string. buildUsageHistory only calls this for entries whose date already parsed.
     */
    private fun formatTime(usedDate: String): String {
        val formatter = DateTimeFormatter.ofPattern("H:mm")
        return try {
            LocalDateTime.parse(usedDate, DateFormats.dateTimeFormatter()).format(formatter)
        } catch (e: DateTimeParseException) {
            ""
        }
    }

    /**
     * This uses the same parser as formatTime. A null result marks an entry that buildUsageHistory
     * drops.
     */
    private fun parseDate(usedDate: String): LocalDate? = try {
        LocalDateTime.parse(usedDate, DateFormats.dateTimeFormatter()).toLocalDate()
    } catch (e: DateTimeParseException) {
        null
    }

    private fun loadTickets(keys: Array<MyTicketInfoTicketKey>) {
        // The work runs in viewModelScope, so it is cancelled along with the ViewModel.
        viewModelScope.launch {
            // copy keeps every other field while only the loading flag is raised.
            mutableUiState.value = mutableUiState.value.copy(isLoading = true)
            val response = ticketRepository.fetchTicketUsage(keys.toList())
            // A null response leaves routeInfo null. That gives a null parent history and empty
            // usage items, and isLoading is still cleared.
            val routeInfo = response?.routeInfo
            mutableUiState.value = mutableUiState.value.copy(
                isLoading = false,
                routeInfo = routeInfo,
                parentUsageHistory = buildUsageHistory(routeInfo?.parentIdoneoUsageHistory),
                usageItems = toUsageItems(routeInfo?.ticketUsageHistoryUnifiedList)
            )
            // The analytics event is sent only when route info and its name are both present, and
            // only after the state has been updated.
            routeInfo?.name?.let {
                AnalyticsTracker.trackEvent(AnalyticsEvent.TICKET_USAGE_HISTORY_DETAIL, it)
            }
        }
    }
}
