/*
 * Holds two ticket history lists, payments and usage, as state flows for one screen, each loaded
 * from the repository for a chosen period. On creation it sets both labels to the one-month text
 * and builds five period filter items from string resources and the current year. Choosing a
 * payment period resets paging to page "1" and reloads, and later loadNextPage calls append pages
 * while the repository returns a next page number. Choosing a usage period turns its key into a
 * date range and replaces the usage list with one request. updateEmptyState reads whatever list is
 * current when its coroutine runs, so it only reflects a load that has already emitted.
 */
package ticket.detail

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import java.time.LocalDate as CurrentDateTime
import app.facility.ui.DropDown as FilterItem
import app.facility.ui.SearchMode as FilterItemType
import jp.co.toyota.myroute.R
import app.ticket8.TicketRepository
import app.ui7.AppContextHolder as ApplicationContextProvider
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TimetableFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ticket.SettlementHistory as PaymentHistoryItem
import app.ticket9.TicketList2 as UsageHistoryItem
import ticket.detail.PeriodType as TimetableFilterArgs

class TicketHistoryViewModel(private val ticketRepository: TicketRepository) : BaseViewModel() {

    private val paymentHistoryState = MutableStateFlow<List<PaymentHistoryItem>>(listOf())
    val paymentHistory = paymentHistoryState.asStateFlow()
    private val usageHistoryState = MutableStateFlow<List<UsageHistoryItem>>(listOf())
    val usageHistory = usageHistoryState.asStateFlow()
    /**
     * Stays null until updateEmptyState first runs, so observers can tell "not checked yet" apart
     * from an empty list.
     */
    private val emptyState = MutableStateFlow<Boolean?>(null)
    val isEmpty = emptyState.asStateFlow()
    val periodItems = MutableStateFlow<List<FilterItem>>(listOf())
    val paymentLabelState = MutableStateFlow("")
    val usageLabelState = MutableStateFlow("")
    /**
     * Period key sent with every payment page request, and changed only when a payment period is
     * selected.
     */
    private val periodState = MutableStateFlow(TimetableFilterArgs.LAST_ONE_MONTH.key())
    /**
     * Page number to request next; an empty string means no further page was reported, which makes
     * canLoadMore return false.
     */
    private val nextPageState = MutableStateFlow("1")

    init {
        loadPeriodFilters()
    }

    private fun loadPeriodFilters() {
        viewModelScope.launch {
            // Throws if the holder has no context yet.
            val context = ApplicationContextProvider.getContext()!!
            val lastOneMonthText = context.getString(R.string.ticket_history_last_one_month)
            paymentLabelState.emit(lastOneMonthText)
            usageLabelState.emit(lastOneMonthText)
            val currentDateTime = CurrentDateTime.now()
            val period1 = FilterItem(
                TimetableFilterArgs.LAST_ONE_MONTH.key(),
                lastOneMonthText,
                FilterItemType.TICKET_HISTORY
            )
            val period2 = FilterItem(
                TimetableFilterArgs.LAST_SIX_MONTH.key(),
                context.getString(R.string.ticket_history_last_six_months),
                FilterItemType.TICKET_HISTORY
            )
            // The three yearly items pass the current year, the year before and the year before
            // that into the same format string.
            val period3 = FilterItem(
                TimetableFilterArgs.THIS_YEAR.key(),
                context.getString(R.string.ticket_history_last_n_years, currentDateTime.year),
                FilterItemType.TICKET_HISTORY
            )
            val period4 = FilterItem(
                TimetableFilterArgs.LAST_YEAR.key(),
                context.getString(R.string.ticket_history_last_n_years, currentDateTime.year - 1),
                FilterItemType.TICKET_HISTORY
            )
            val period5 = FilterItem(
                TimetableFilterArgs.TWO_YEARS_AGO.key(),
                context.getString(R.string.ticket_history_last_n_years, currentDateTime.year - 2),
                FilterItemType.TICKET_HISTORY
            )
            val periods = listOf(period1, period2, period3, period4, period5)
            periodItems.emit(periods)
        }
    }

    fun selectHistoryItem(type: TimetableFilter, item: FilterItem) {
        viewModelScope.launch {
            when (type) {
                TimetableFilter.PAYMENT_HISTORY -> {
                    paymentLabelState.emit(item.text)
                    // Paging is reset before the load so that loadNextPage treats the result as a
                    // first page and replaces the list.
                    nextPageState.value = "1"
                    periodState.value = item.id
                    loadNextPage()
                }
                TimetableFilter.TICKET_USAGE_HISTORY -> {
                    usageLabelState.emit(item.text)
                    // The item id is turned back into its period value, then into a from/to string
                    // pair for fetchTicketInfo.
                    val monthYear = TimetableFilterArgs.fromKey(item.id)
                    val timestamps = TimetableFilterArgs.toDateRange(monthYear)
                    fetchUsageHistory(timestamps)
                }
            }
        }
    }

    private fun fetchUsageHistory(period: Pair<String, String>) {
        viewModelScope.launch {
            val fromDateStr = period.first
            val toDateStr = period.second
            setLoading(true)
            // A null result empties the usage list rather than keeping the old rows.
            val data = ticketRepository.fetchTicketInfo(fromDateStr, toDateStr)
            usageHistoryState.emit(data?.ticketList ?: listOf())
            setLoading(false)
        }
    }

    fun loadNextPage(nextPage: String? = null) {
        viewModelScope.launch {
            // Without an argument the stored next page is requested, which is how scrolling
            // continues paging.
            if (nextPage != null) {
                nextPageState.value = nextPage
            }
            setLoading(true)
            // Page size is fixed at "30" items.
            val data = ticketRepository.fetchPaymentHistory(periodState.value, nextPageState.value, "30")
            // The first page replaces the list, later pages are appended to it
            val history = if (nextPageState.value == "1") {
                data?.settlementHistoryList ?: listOf()
            } else {
                val prevItems = paymentHistoryState.value
                val newItems = data?.settlementHistoryList ?: listOf()
                // With 30 rows shown and page "2" returning 30 more, the list grows to 60.
                prevItems + newItems
            }
            paymentHistoryState.emit(history)
            // A missing next page number becomes "", which stops further paging.
            nextPageState.value = data?.nextPageNo ?: ""
            setLoading(false)
        }
    }

    fun loadHistory(historyType: TimetableFilter) {
        when (historyType) {
            // Passing "1" restarts paging but keeps the current period.
            TimetableFilter.PAYMENT_HISTORY -> loadNextPage("1")
            TimetableFilter.TICKET_USAGE_HISTORY -> {
                val timestamps = TimetableFilterArgs.toDateRange(TimetableFilterArgs.LAST_ONE_MONTH)
                fetchUsageHistory(timestamps)
            }
        }
    }

    fun canLoadMore(): Boolean {
        // Needs a pending page and no load in progress, so repeated scroll events do not request
        // the same page twice.
        return nextPageState.value.isNotEmpty() && loadingState().value == false
    }

    fun updateEmptyState(historyType: TimetableFilter) {
        viewModelScope.launch {
            when (historyType) {
                TimetableFilter.PAYMENT_HISTORY ->
                    emptyState.emit(paymentHistoryState.value.isEmpty())
                TimetableFilter.TICKET_USAGE_HISTORY ->
                    emptyState.emit(usageHistoryState.value.isEmpty())
            }
        }
    }

    companion object
}
