/*
 * Loads the data for a pass usage-history detail screen and exposes it as one observable state. On
 * creation it reads the ticket keys and pass id from the saved state, then starts two coroutines:
 * one fetches ticket info and formats its validity dates, the other fetches pass answers and route
 * info. Both write into the same state flow, and either can set an error message when its fetch
 * returns null. Once the pass data is stored, the route is sent as a screen event, and the Back
 * action clears any message.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.usageHistoryDetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import karteevent.KarteScreen
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import zallato.`fun`.myroute.data.repository.GaldeBexRepository.CpInfoKey
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.DateFormats
import model.UsageStatus
import app.resources.ResourceProvider

internal class CPUsageHistoryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val cpRepository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient,
) : ViewModel() {
    /**
     * Read once at construction; keys feed the ticket load and passId feeds the history load.
     */
    private val args = CPUsageHistoryDetailArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Both loads and onAction write here, each copying the current state, so fields set by the
     * other load are carried over.
     */
    private val mutableState = MutableStateFlow(CPUsageHistoryDetailState())
    val state = mutableState.asStateFlow()

    init {
        // Each call launches its own coroutine on viewModelScope, so the two fetches run
        // concurrently, and each sets isLoading to false when it finishes.
        loadTicketInfo(args.keys)
        loadUsageHistory(args.passId)
    }

    /**
     * Returns null for null or empty input and for any parse or format exception. The output
     * pattern uses an unpadded hour, so nine o'clock renders as 9:mm rather than 09:mm.
     */
    private fun formatDate(inputDate: String?): String? {
        if (inputDate.isNullOrEmpty()) {
            return null
        }
        return try {
            LocalDateTime.parse(
                inputDate, DateFormats.dateTimeParser(),
            ).format(DateTimeFormatter.ofPattern("yyyy/MM/dd H:mm"))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A missing or unparseable date becomes "-". For IN_USE the scheduled label is appended in
     * parentheses, and any other status shows the bare date.
     */
    private fun formatLimitText(validAndLimitAt: String?, usageStatusCd: UsageStatus?): String? {
        var formattedDate = formatDate(validAndLimitAt)

        if (formattedDate == null) {
            formattedDate = "-"
        } else if (usageStatusCd == UsageStatus.IN_USE) {
            formattedDate = "$formattedDate (${resourceProvider.formatString(R.string.ma_scheduled)})"
        }

        return formattedDate
    }

    private fun loadUsageHistory(passId: String) {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }

            // A null result is treated as a network failure, so the error message is set and the
            // existing applications and routeInfo stay unchanged.
            when (val result = cpRepository.fetchPassInfo(passId)) {
                null -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            message = UiMessage.Error(resourceProvider.formatString(R.string.network_error_title)),
                        )
                    }
                }

                else -> {
                    val excludeList =
                        listOf(
                            CpInfoKey.AUTH_CODE.code(),
                            // 利用開始日時は表示しない
                            CpInfoKey.START_DATE.code(),
                        )

                    // 一部のkeyのanswerを除外する
                    val filteredList = result.answers.filter { it.id !in excludeList }

                    mutableState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            applications = filteredList,
                            routeInfo = result.routeInfo,
                        )
                    }
                    // trackRouteToKarte内でapplications, routeInfoが参照されているため
                    // loadingが終わってから呼び出す
                    trackRouteToKarte()
                }
            }
        }
    }

    private fun loadTicketInfo(keys: Array<MyTicketInfoTicketKey>) {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoading = true)

            when (val response = ticketRepository.fetchTicketInfo(keys.toList())) {
                null -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            message = UiMessage.Error(resourceProvider.formatString(R.string.network_error_title)),
                        )
                    }
                }

                else -> {
                    val ticket = response.ticket
                    // A missing validAt becomes an empty string, unlike the limit text, which
                    // falls back to "-".
                    val validAt = formatDate(ticket.validAt) ?: ""
                    val validAndLimitAt =
                        formatLimitText(ticket.validAndLimitAt, ticket.usageStatusCd)
                    val validity = ValidityDisplay(
                        validAt = validAt,
                        validAndLimitAt = validAndLimitAt,
                    )

                    mutableState.value =
                        mutableState.value.copy(
                            isLoading = false,
                            ticket = ticket,
                            validity = validity,
                        )
                }
            }
        }
    }

    /**
     * Back is the only action handled, and it only resets the message to None.
     */
    fun onAction(action: CPUsageHistoryDetailAction) {
        when (action) {
            CPUsageHistoryDetailAction.Back -> {
                mutableState.update {
                    it.copy(
                        message = UiMessage.None,
                    )
                }
            }
        }
    }

    fun trackRouteToKarte() {
        // Prefers the ROUTE answer's value, falls back to routeInfo's name and then to an empty
        // string, and the event is sent only for a non-empty route.
        val ticketRoute = mutableState.value.applications.find { it.id == GaldeBexRepository.CpInfoKey.ROUTE.code() }
        val route =
            ticketRoute?.value ?: mutableState.value.routeInfo?.name ?: ""

        if (route.isNotEmpty()) {
            karteClient.sendEvent(KarteScreen.APP_OTOKU_HISTORY_TEIKI, route)
        }
    }
}
