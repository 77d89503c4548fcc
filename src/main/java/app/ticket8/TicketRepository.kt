package app.ticket8

import api.request.RouteSectionApi
import app.bicycle.Failed
import app.contact.Campaign
import app.content.DateTimeFormats
import app.prefs.CacheHolder
import app.ticket5.TicketActivationResult
import app.ui7.TicketUsageQrUtils
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsInputCodeRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsQRInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketUsageQrInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketUsageQrInfoTicketKey
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import ticket.TicketNotice

/**
 * Publishes ticket state into the injected state flows and wraps ticket usage, activation and
 * purchase calls; ordinary API errors come back as values, not exceptions.
 */
class TicketRepository(
    private val cache: LocationRepository,
    private val client: RouteSectionApi,
    private val pendingTrigger: MutableStateFlow<TicketNotice?>,
    private val countFlow: MutableStateFlow<Int?>,
    private val enabledFlow: MutableStateFlow<Boolean>,
    private val activationFlag: MutableStateFlow<Boolean>,
    private val errorCode: MutableStateFlow<String?>,
    private val apiClient: MutableStateFlow<String?>,
) {
    companion object {
        /**
         * Parsed to an Int for comparison, so it must stay a numeric string.
         */
        private const val MODAL_DISABLED_TICKET_COUNT = "1"
    }
    suspend fun updateUsageState(notice: TicketNotice) {
        enabledFlow.value = notice.usedTicketInfo.isNotEmpty()

        if (notice.usedTicketInfo.isEmpty()) {
            enabledFlow.value = false
            return
        }

        val count = notice.usedTicketInfo.size
        // Exactly one used ticket takes this branch. errorCode gets that ticket's name (null if
        // the name is null), and apiClient keeps its previous value.
        if (count == MODAL_DISABLED_TICKET_COUNT.toInt()) {
            errorCode.value = notice.usedTicketInfo.firstOrNull()?.ticketName
            activationFlag.value = false
            return
        }

        // Two or more used tickets: errorCode is cleared to an empty string, not null. For three
        // tickets apiClient becomes "3".
        errorCode.value = ""
        activationFlag.value = true
        apiClient.value = count.toString()
    }

    suspend fun fetchUsageQrInfo(
        ticketUsageId: String,
        branchCode: String,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): Either<TicketUsageQrInfo> {
        val body = TicketUsageQrInfoRequest(
            ticketUsageId = ticketUsageId,
            branchCode = branchCode,
            requestTickets = requestTickets.map {
                TicketUsageQrInfoTicketKey(
                    ticketNo = it.saleAndUsageLink,
                    ticketDetailNo = it.detailNo,
                )
            },
        )

        return try {
            val response = client.ticketUsageQrInfo(body)
            TicketUsageQrUtils.toUsageQrInfo(response)
        } catch (e: ActionRequiredApiException) {
            // Rethrown so callers still see action-required errors instead of a failure value.
            throw e
        } catch (e: ApiException) {
            // Double Left wrapping a Failed. A null message becomes an empty string.
            Either.Left(Either.Left(Failed(e.message.orEmpty())))
        }
    }

    suspend fun updateTicketCounts(notice: TicketNotice) {
        // Set before the counts so observers see the new notice first.
        pendingTrigger.value = notice

        // When unusedTicketInfo is null, countFlow keeps its old value. Otherwise it is used plus
        // unused, for example 2 + 3 = 5.
        notice.unusedTicketInfo?.let {
            countFlow.value = notice.usedTicketInfo.size + it.size
        }

        // Runs after the count update, so the enabled and activation flows change last.
        updateUsageState(notice)
    }

    suspend fun activateTickets(
        ticketUsageId: String?,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): TicketActivationResult =
        try {
            // Device id and request time are read on each call, so a retry carries a fresh
            // timestamp.
            client.ticketActivations(
                TicketActivationsRequest(
                    ticketUsageId = ticketUsageId,
                    uuid = CacheHolder.lazyCache.deviceId(),
                    requestDateTime = DateTimeFormats.nowDateTimeString(),
                    requestTickets = requestTickets.map { it.toDto() },
                ),
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            (e.payload as? ErrorResponse)?.let {
                // Detail code and message come only from an ErrorResponse payload. Any other
                // payload gives a result with both null.
                TicketActivationResult(it.detailCode, it.msg)
            } ?: TicketActivationResult(
                mainCode = null,
                message = null,
            )
        }

    suspend fun activateByInputCode(
        inputCode: String,
        ticketUsageId: String?,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): TicketActivationResult =
        try {
            client.ticketActivationsInputCode(
                TicketActivationsInputCodeRequest(
                    inputCode = inputCode,
                    ticketUsageId = ticketUsageId,
                    uuid = CacheHolder.lazyCache.deviceId(),
                    requestDateTime = DateTimeFormats.nowDateTimeString(),
                    requestTickets = requestTickets.map { it.toDto() },
                ),
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            (e.payload as? ErrorResponse)
                ?.let { TicketActivationResult(it.detailCode, it.msg) }
                ?: TicketActivationResult()
        }

    suspend fun activateByQrInfo(
        certificationCode: String,
        ticketUsageId: String?,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): TicketActivationResult =
        try {
            client.ticketActivationsQRInfo(
                TicketActivationsQRInfoRequest(
                    certificationCode = certificationCode,
                    ticketUsageId = ticketUsageId,
                    uuid = CacheHolder.lazyCache.deviceId(),
                    requestDateTime = DateTimeFormats.nowDateTimeString(),
                    requestTickets = requestTickets.map { it.toDto() },
                ),
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            (e.payload as? ErrorResponse)
                ?.let { TicketActivationResult(it.detailCode, it.msg) }
                ?: TicketActivationResult()
        }

    suspend fun purchaseTicket(
        departure: Ticket,
        arrival: String,
        payAmount: String,
        tentativeTradeId: String,
        tradeAmount: TicketTypePattern,
        campaign: Campaign,
        passenger: String,
        brandCode: String,
    ) = purchaseTicket(
        requestTicketPurchase(
            departure = departure,
            arrival = arrival,
            payAmount = payAmount,
            tentativeTradeId = tentativeTradeId,
            tradeAmount = tradeAmount,
            campaign = campaign,
            passenger = passenger,
            brandCode = brandCode,
        ),
    )

    /**
     * Builds the same request as purchaseTicket but sends it through the other purchase call.
     */
    suspend fun purchaseTicketAlt(
        departure: Ticket,
        arrival: String,
        payAmount: String,
        tentativeTradeId: String,
        tradeAmount: TicketTypePattern,
        campaign: Campaign,
        passenger: String,
        brandCode: String,
    ) = purchaseTicketWithPayPay(
        requestTicketPurchase(
            departure = departure,
            arrival = arrival,
            payAmount = payAmount,
            tentativeTradeId = tentativeTradeId,
            tradeAmount = tradeAmount,
            campaign = campaign,
            passenger = passenger,
            brandCode = brandCode,
        ),
    )

}
