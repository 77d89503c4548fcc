/*
 * Loads a used pass's detail screen from two independent sources started in init: the ticket
 * server through fetch and the application record through fetchCpDetail. Both write into one
 * MutableStateFlow with update, each copying only its own fields, so they can finish in any order
 * without erasing each other's data. Either failure sets an Error dialog, which closeDialog
 * clears; if both fail, the later one stands. sendTeikiKarte reads the current state, so it has
 * data to log only after the loads finish.
 */
package app.usage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.resources.ResourceProvider
import app.screen.ScreenId
import app.ticket8.GaldeBexRepository
import app.ticket8.PurchaseFormField
import app.ticket8.TicketRepository
import app.ticket.forcestop.TicketItemModel
import app.ticket.status.UsageStatusCd
import app.ticket9.Company2
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import galdebex.CPDetailItem
import jp.co.toyota.myroute.R
import ticket.usage.HistoryTicket
import ticket.usage.ImageUrl2
import ticket.usage.Used
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HistoryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val cpRepository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient
) : ViewModel() {

    /**
     * Throws IllegalArgumentException if either argument is missing, so the view model cannot be
     * built without both.
     */
    private val args = CPUsageHistoryDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState: MutableStateFlow<CPUsageHistoryDetailUiState> = MutableStateFlow(
        CPUsageHistoryDetailUiState(
            isLoading = false,
            ticket = null,
            usagePeriod = UsagePeriod("",""),
            cpInfo = listOf(),
            userInfo = listOf(),
            dialog = NoDialog)
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Separate coroutines, so a slow or failed ticket load does not hold back the application
        // detail.
        viewModelScope.launch{
            fetch(args.ticketKey)
        }
        viewModelScope.launch{
            fetchCpDetail(args.applicationId)
        }
    }

    /**
     * The used pass's ticket by its keys (the ticket server's usage history detail): its name, company and status, and
     * its period of use; a failed load shows its message.
     */
    private suspend fun fetch(ticketKey: Array<MyTicketInfoTicketKey>) {
        _uiState.update { it.copy(isLoading = true) }
        try {
            // Each key becomes one TicketItemModel of its sale-and-usage link and detail number,
            // sent with the cached token.
            val ticket = ticketRepository.api.fetchProfile(
                ticketRepository.tokenProvider.getCachedValue(),
                ticketKey.map { TicketItemModel(it.saleAndUsageLink, it.detailNo) },
            ).ticket
            // Fields the profile response does not supply are left empty or null.
            val historyTicket = HistoryTicket(
                cd = ticket.code,
                name = ticket.name,
                imageUrl = ticket.imageUrl?.let { ImageUrl2(it.normal, it.thumbnail) },
                company = ticket.company?.let { Company2(it.companyFields) },
                qrType = ticket.qrType,
                used = ticket.used.orEmpty().filterNotNull().map { Used(it.ticketKindCd, it.ticketKindName, it.num) },
                validAt = ticket.validAt,
                validAndLimitAt = ticket.validEndLimitAt,
                // The server's status code 1 is a ticket in use.
                usageStatusCd = if (ticket.usageStatusCode == 1) UsageStatusCd.IN_USE else UsageStatusCd.USED,
                usageStatusName = ticket.usageStatusName,
                ticketKey = ArrayList(),
                benefitsText = null,
                forceStopInfo = null,
                parentIdoneoUsageHistories = emptyList(),
                ticketUsageHistoryUnifiedList = ArrayList(),
            )
            _uiState.update {
                // A missing validity start or end becomes an empty string in the period.
                it.copy(isLoading = false, ticket = historyTicket, usagePeriod = UsagePeriod(ticket.validAt.orEmpty(), ticket.validEndLimitAt.orEmpty()))
            }
        } catch (e: ActionRequiredApiException) {
            // Rethrown rather than turned into a dialog, so it leaves the coroutine with isLoading
            // still true.
            throw e
        } catch (e: Exception) {
            // Uses the exception's message, falling back to the network error title when it has
            // none.
            _uiState.update { it.copy(isLoading = false, dialog = Error(e.message ?: resourceProvider.getString(R.string.network_error_title))) }
        }
    }

    /** The application the pass was bought on: its pass items (period, purpose) and the applicant's details. */
    private suspend fun fetchCpDetail(applicationId: String) {
        val detail = cpRepository.loadGaldeBex(applicationId)
        // A null result is the only failure signal here; this load never touches isLoading, so the
        // loading flag reflects only the ticket fetch.
        if (detail == null) {
            _uiState.update { it.copy(dialog = Error(resourceProvider.getString(R.string.network_error_title))) }
            return
        }
        // Example: "Plan: Monthly: A" gives name "Plan" and value "Monthly: A"; a line without ":
        // " keeps the whole line as name with an empty value.
        _uiState.update {
            it.copy(
                cpInfo = detail.galdeBexInfo,
                // Each of the applicant's details stands as one "name: value" line.
                userInfo = detail.userInfo.map { line -> CPDetailItem(null, line.substringBefore(": "), null, line.substringAfter(": ", "")) },
            )
        }
    }

    fun closeDialog() {
        _uiState.update { it.copy(dialog = NoDialog) }
    }

    /**
     * Logs a view event only when a non-empty pass name is found; with neither a route entry nor a
     * loaded ticket, nothing is sent.
     */
    fun sendTeikiKarte() {
        // Prefer the route entry of the pass info, else the ticket's name
        val pass = uiState.value.cpInfo.firstOrNull { it.index == PurchaseFormField.ROUTE.index }?.value
            ?: uiState.value.ticket?.name.orEmpty()
        // A route entry whose value is an empty string does not fall back to the ticket name, so
        // nothing is logged.
        if (pass.isNotEmpty()) {
            karteClient.logViewEvent(ScreenId.APP_OTOKU_HISTORY_TEIKI, pass)
        }
    }
}
