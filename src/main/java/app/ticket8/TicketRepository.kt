/*
 * Sends ticket, coupon, purchase and payment requests through client, loads catalogs, details and
 * lists through api, and turns each reply into a result value for the screens. Nearly every call
 * rethrows ActionRequiredApiException and maps other failures to a failed value or null;
 * fetchTicketSections has no catch, so its failures reach the caller. A notice passes from
 * fetchTicketSections through refresh into updateTicketCounts and then updateUsageState, which set
 * the private flows that the read-only views expose. refreshMyTicketState and getUsingTicketDetail
 * keep their last good data, so a failure or offline mode still gets an answer. resetFlows puts
 * the notice-driven flows back to cleared values.
 */
package app.ticket8

import api.response.ApiErrorResponse
import converter.toDomain
import mapper.toTicket
import ticket.ApiResult
import ticket.AppDetailsAsMultipleCoupon
import ticket.CouponAvailableNums
import ticket.CouponUsageShopInfo
import ticket.ShopAsCoupon
import ticket.ErrorResult
import ticket.SuccessResult

import convert.toResponseModel
import ticket.PaymentHistory
import api.request.RouteSectionApi
import app.bicycle.Failed
import app.contact.Campaign
import app.content.DateTimeFormats
import app.prefs.CacheHolder
import app.prefs.lazyCache
import app.ticket5.TicketActivationResult
import app.ui7.toUsageQrInfo
import app.bicycle.StatusWrapper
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
import kotlinx.coroutines.flow.StateFlow
import app.ui7.RouteMapper
import app.ui7.toCouponSectionItem
import app.core2.mapReservationsToBannerInfo
import ticket.BenefitCategory
import ticket.TransportationReservationBizListResult
import zallato.`fun`.myroute.data.client.rest.response.TransportationReservationBizListResponse
import app.bicycle.PaymentRequestCancel
import app.bicycle.PaymentResultCheck
import app.bicycle.UnknownState
import app.bicycle.UnknownStatus
import app.ui7.PaymentCheckMapper.toPaymentCheckResult
import app.ui7.PaymentResultMapper.toCancelResult
import logging.PerfLogger
import zallato.`fun`.myroute.data.client.rest.request.PaymentResultCancelRequest
import zallato.`fun`.myroute.data.client.rest.request.PostPaymentResultCheckRequest
import app.bicycle.TicketPurchasePayResult
import app.bicycle.TicketPurchaseResult
import com.google.firebase.perf.metrics.h_2
import app.ticket.forcestop.TicketItemModel
import app.ui7.TicketKeyMapper
import app.benefit.mapping.toMyTicketsModel
import ticket.MyTicketState
import ticketdata.Failure
import ticketdata.ServerFailure
import ticketdata.UpdateFavoriteContinuation
import ticketdata.UsingTicketDetailResult
import zallato.`fun`.myroute.data.client.exceptions.MyTicketOfflineException
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.myroute.shared.api.exception.ForceStopUsingTicketException
import ticket.TicketNotice
import app.ui7.toPurchasePaymentToken
import app.bicycle.PurchasePaymentToken
import zallato.`fun`.myroute.data.client.rest.request.PostUseCouponShowRequest
import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketPurchaseGenerateTokenRequest
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import app.benefit.click.LayoutPattern
import app.benefit.mapping.toTicketOwnKeyDto
import ticket.Category
import ticket.Company
import ticket.ExternalSiteInfo
import ticket.PurchaseButton
import ticket.TicketAmount
import ticket.TicketDetailAmount
import ticket.UsageCount2
import ticket.UseType2
import ticket.BffReasonableTop as ReasonableTop
import ticket.TicketInfo
import ticket.TicketNotice as CouponTicketNotice
import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import app.ticket3.BarcodeTypeCompanion
import app.region.Region
import app.region.SelectionState as SelectState
import app.remote.DetailMapper
import app.banner.AreaBannerInfo
import app.banner.BannerInfo
import app.banner.DescriptionInfo2
import app.banner.Campaign as SectionCampaign
import app.banner.OpenMode
import app.banner.PrefectureBannerInfo as PrefectureBanner
import app.banner.SectionManageInfoList as SectionManageInfo
import app.prefs.AppPrefs
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import mapping.toReplaceInfo
import ticket.ButtonInfo
import ticket.ButtonNoEnableControl
import ticket.Description
import ticket.TicketTermsOfUseHoldInfo
import ticket.TicketTermsOfUseOptionInfo
import app.ticket9.TicketUsageHistory2 as TicketInfoResult
import api.request.ApiRepository
import api.request.refundTicketPurchase
import app.ticket5.TicketPurchasesRefundResult
import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest

/**
 * Publishes ticket state into its state flows and wraps ticket usage, activation, purchase, coupon,
 * section, terms and token calls; ordinary API errors come back as values, not exceptions.
 */
class TicketRepository(
    val cache: LocationRepository,
    val tokenProvider: ConfidentialInfoManager,
    private val client: RouteSectionApi,
    val api: DetailMapper,
    val preferenceStore: PreferenceStore,
    val sessionStore: SessionStore,
) {
    /**
     * Holds the notice last given to updateTicketCounts and is exposed read-only as
     * ticketStateFlow; resetFlows sets it back to null.
     */
    private val pendingTrigger = MutableStateFlow<TicketNotice?>(null)
    /**
     * Public and writable by callers; it is set only when a notice carries an unused-ticket list,
     * to the used plus unused count.
     */
    val countFlow = MutableStateFlow<Int?>(null)
    /**
     * True while the latest notice lists at least one used ticket; read through nfcModeFlowView.
     */
    private val enabledFlow = MutableStateFlow(false)
    /**
     * True only when more than one used ticket is listed; read through uiFlowView.
     */
    private val activationFlag = MutableStateFlow(false)
    /**
     * Holds the single used ticket's name when exactly one is listed, and an empty string when
     * more are listed; read through userNameFlowView.
     */
    private val errorCode = MutableStateFlow<String?>(null)
    /**
     * Holds the used-ticket count as text, written only when the count is not one; read through
     * registDateFlowView.
     */
    private val apiClient = MutableStateFlow<String?>(null)
    /**
     * Written only by refreshMyTicketState; stays null until the first load succeeds or keeps the
     * value from before a failure.
     */
    private val myTicketStateFlow = MutableStateFlow<MyTicketState?>(null)
    /**
     * Caches the last successful in-use detail for each key list, so getUsingTicketDetail can
     * answer offline or after a failure; a lookup matches only an equal list of keys.
     */
    private val usingTicketDetails = mutableMapOf<List<MyTicketInfoTicketKey>, UsingTicketDetail>()

    companion object {
        // Stored as text and compared after toInt, so the one-ticket branch in updateUsageState
        // fires when the count is exactly 1.
        private const val MODAL_DISABLED_TICKET_COUNT = "1"
    }
    /**
     * Sets the usage flows from the used-ticket list. With no used tickets, only enabledFlow
     * changes, to false. With one, for example, errorCode gets that ticket's name and
     * activationFlag becomes false, and apiClient keeps its old value. With three, errorCode
     * becomes an empty string, activationFlag becomes true and apiClient becomes "3".
     */
    suspend fun updateUsageState(notice: TicketNotice) {
        enabledFlow.value = notice.usedTicketInfo.isNotEmpty()

        if (notice.usedTicketInfo.isEmpty()) {
            enabledFlow.value = false
            return
        }

        // Counts are compared as numbers, so the string constant is converted before the check.
        val count = notice.usedTicketInfo.size
        if (count == MODAL_DISABLED_TICKET_COUNT.toInt()) {
            errorCode.value = notice.usedTicketInfo.firstOrNull()?.ticketName
            activationFlag.value = false
            return
        }

        // Clears any single-ticket name left over from an earlier notice before the multi-ticket
        // values are published.
        errorCode.value = ""
        activationFlag.value = true
        apiClient.value = count.toString()
    }

    /**
     * Asks for the QR display data of the tickets under the given keys and maps the reply with
     * toUsageQrInfo. Here ticketUsageId is sent as the ticket code and branchCode as the QR data.
     */
    suspend fun fetchUsageQrInfo(
        ticketUsageId: String,
        branchCode: String,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): StatusWrapper {
        val body = TicketUsageQrInfoRequest(
            ticketCd = ticketUsageId,
            qrData = branchCode,
            ownKeysList = requestTickets.map {
                // Only the two key parts are copied into each request key, one per requested
                // ticket, in the same order.
                TicketUsageQrInfoTicketKey(
                    saleAndUsageLink = it.saleAndUsageLink,
                    detailNo = it.detailNo,
                )
            },
        )

        return try {
            val response = client.ticketUsageQrInfo(body)
            response.toUsageQrInfo()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // Any other API error becomes a Failed status that carries the exception message, or
            // an empty string when there is none.
            StatusWrapper(StatusWrapper(Failed(e.message.orEmpty(), null)))
        }
    }

    /**
     * Publishes the notice first, then updates the count, then derives the usage flows, so
     * collectors of ticketStateFlow see the notice before the flags change. For example, 2 used
     * and 3 unused tickets give a count of 5; a null unused list leaves countFlow as it was.
     */
    suspend fun updateTicketCounts(notice: TicketNotice) {
        pendingTrigger.value = notice

        notice.unusedTicketInfo?.let {
            countFlow.value = notice.usedTicketInfo.size + it.size
        }

        updateUsageState(notice)
    }

    /**
     * Activates the keyed tickets with this device's id and the current time. A null ticketUsageId
     * is sent as an empty code.
     */
    suspend fun activateTickets(
        ticketUsageId: String?,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): TicketActivationResult =
        try {
            client.ticketActivations(
                TicketActivationsRequest(
                    ticketCd = ticketUsageId.orEmpty(),
                    mobileId = CacheHolder.lazyCache.deviceId(),
                    requestDatetime = DateTimeFormats.nowDateTimeString(),
                    ownKeysList = requestTickets.map { it.toTicketOwnKeyDto() },
                ),
            )
        } catch (e: ActionRequiredApiException) {
            // Lets a required action escape; every other API error is answered with a failed
            // TicketActivationResult.
            throw e
        } catch (e: ApiException) {
            (e.payload as? ErrorResponse)?.let {
                // The server's detail code and message are kept only when the error payload is an
                // ErrorResponse; otherwise both fields are null.
                TicketActivationResult(it.detailCode, it.msg, false)
            } ?: TicketActivationResult(
                detailCode = null,
                errorMsg = null,
                isSuccess = false,
            )
        }

    /**
     * Works like activateTickets, but also sends the code the user typed, so the server can check
     * it before activating.
     */
    suspend fun activateByInputCode(
        inputCode: String,
        ticketUsageId: String?,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): TicketActivationResult =
        try {
            client.ticketActivationsInputCode(
                TicketActivationsInputCodeRequest(
                    inputCode = inputCode,
                    ticketCd = ticketUsageId.orEmpty(),
                    mobileId = CacheHolder.lazyCache.deviceId(),
                    requestDatetime = DateTimeFormats.nowDateTimeString(),
                    ownKeysList = requestTickets.map { it.toTicketOwnKeyDto() },
                ),
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            (e.payload as? ErrorResponse)
                ?.let { TicketActivationResult(it.detailCode, it.msg, false) }
                ?: TicketActivationResult(null, null, false)
        }

    /**
     * Works like activateTickets, but also sends the text read from a QR code as qrReadInfo.
     */
    suspend fun activateByQrInfo(
        certificationCode: String,
        ticketUsageId: String?,
        requestTickets: List<MyTicketInfoTicketKey>,
    ): TicketActivationResult =
        try {
            client.ticketActivationsQRInfo(
                TicketActivationsQRInfoRequest(
                    qrReadInfo = certificationCode,
                    ticketCd = ticketUsageId.orEmpty(),
                    mobileId = CacheHolder.lazyCache.deviceId(),
                    requestDatetime = DateTimeFormats.nowDateTimeString(),
                    ownKeysList = requestTickets.map { it.toTicketOwnKeyDto() },
                ),
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            (e.payload as? ErrorResponse)
                ?.let { TicketActivationResult(it.detailCode, it.msg, false) }
                ?: TicketActivationResult(null, null, false)
        }

    /**
     * Builds the purchase request and posts it through purchaseTicket(request). The parameter
     * names don't match the request fields: arrival is the amount, payAmount the payment means
     * code, tentativeTradeId the payment detail code, tradeAmount the ticket type pattern,
     * passenger the pay info, and brandCode the service token.
     */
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
            ticketInfo = departure,
            amount = arrival,
            payMeansCode = payAmount,
            payDetailCode = tentativeTradeId,
            ticketTypePattern = tradeAmount,
            ticketCampaign = campaign,
            payInfo = passenger,
            ecServiceToken = brandCode,
        ),
    )

    /**
     * Maps its parameters into the request the same way purchaseTicket does, but sends it through
     * purchaseTicketWithPayPay, which returns a TicketPurchasePayResult.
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
            ticketInfo = departure,
            amount = arrival,
            payMeansCode = payAmount,
            payDetailCode = tentativeTradeId,
            ticketTypePattern = tradeAmount,
            ticketCampaign = campaign,
            payInfo = passenger,
            ecServiceToken = brandCode,
        ),
    )

    /**
     * Posts the purchase. A successful reply gives its start URL and order number; an unsuccessful
     * reply or API error gives the detail code, with msg used as the message and procMsg when msg
     * is null.
     */
    suspend fun purchaseTicket(request: PostTicketPurchasesRequest): TicketPurchaseResult {
        return try {
            val response = client.postTicketPurchases(request)
            if (response.isSuccessful) {
                TicketPurchaseResult(
                    isSuccess = true,
                    startUrl = response.startUrl,
                    orderNo = response.orderNo
                )
            } else {
                TicketPurchaseResult(
                    isSuccess = false,
                    detailCode = response.detailCode,
                    errorMsg = response.msg ?: response.procMsg
                )
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.payload as? ErrorResponse
            TicketPurchaseResult(
                isSuccess = false,
                detailCode = errorResponse?.detailCode,
                errorMsg = errorResponse?.msg ?: errorResponse?.procMsg
            )
        }.also {
            // debug log of the result
            it.toString()
            h_2.D()
        }
    }

    /**
     * Counts as success only when the reply is successful and has both a start URL and an order
     * number, which is why the non-null assertions can't throw. Unlike purchaseTicket, the error
     * message here is msg alone, with no procMsg fallback.
     */
    suspend fun purchaseTicketWithPayPay(request: PostTicketPurchasesRequest): TicketPurchasePayResult {
        return try {
            val response = client.postTicketPurchasesPayPay(request)
            if (response.isSuccessful && response.startUrl != null && response.orderNo != null) {
                TicketPurchasePayResult(
                    isSuccess = true,
                    startUrl = response.startUrl!!,
                    orderNo = response.orderNo!!
                )
            } else {
                TicketPurchasePayResult(
                    isSuccess = false,
                    detailCode = response.detailCode,
                    errorMsg = response.msg
                )
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.payload as? ErrorResponse
            TicketPurchasePayResult(
                isSuccess = false,
                detailCode = errorResponse?.detailCode,
                errorMsg = errorResponse?.msg
            )
        }.also {
            // debug log of the result
            it.toString()
            h_2.D()
        }
    }

    /**
     * Asks the server to cancel the payment for an order number. An API error becomes an
     * UnknownState that carries the exception message, with no process code.
     */
    suspend fun cancelPaymentResult(billingId: String): PaymentRequestCancel {
        return try {
            val response = client.cancelPaymentResult(
                PaymentResultCancelRequest(orderNo = billingId)
            )
            response.toCancelResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            PaymentRequestCancel(
                status = UnknownState(e.message ?: ""),
                procCode = null
            )
        }
    }

    /**
     * Asks for the payment state of an order number. An API error is logged through PerfLogger and
     * becomes an UnknownStatus with the exception message and no process code.
     */
    suspend fun checkPaymentResult(billingId: String): PaymentResultCheck {
        return try {
            client.checkPaymentResult(
                PostPaymentResultCheckRequest(orderNo = billingId)
            ).toPaymentCheckResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            PerfLogger.d(e.toString())
            PaymentResultCheck(
                status = UnknownStatus(e.message ?: ""),
                procCode = null
            )
        }
    }

    /**
     * Returns the server's reply as it stands on success. On an API error it builds an
     * unsuccessful result from the ErrorResponse payload, using msg as the message and procMsg
     * when msg is null; every field is null when the payload is of another type.
     */
    suspend fun useCoupon(couponCd: String, couponSetNo: String): CouponUsingResult {
        return try {
            val res = client.postUseCoupon(
                PostUseCouponShowRequest(couponCd, couponSetNo)
            )
            res
        }catch (e: ActionRequiredApiException){
            throw e
        }catch (e: ApiException){
            val error = e.payload as? ErrorResponse
            CouponUsingResult(
                false,
                error?.procCode,
                error?.detailCode,
                error?.procMsg,
                error?.procMsgTitle,
                error?.msg ?: error?.procMsg,
                null
            )
        }
    }

    /**
     * Assembles the PostTicketPurchasesRequest and sends nothing itself. Insurance options,
     * purchase counts and the campaign are each added only when their data is present.
     */
    suspend fun requestTicketPurchase(
        ticketInfo: Ticket,
        amount: String,
        payMeansCode: String,
        payDetailCode: String?,
        ticketTypePattern: TicketTypePattern,
        ticketCampaign: Campaign?,
        payInfo: String?

        , ecServiceToken: String

    ): PostTicketPurchasesRequest {
        // 옵션 매핑
        val options = if (ticketInfo.optionList.isNotEmpty() && ticketTypePattern == TicketTypePattern.TICKET_WITH_INSURANCE) {
            // Makes one Option per pair of option and insured user, each with a single detail. For
            // example, 2 options and 3 insured users give 6 entries.
            ticketInfo.optionList.flatMap { option ->
                ticketInfo.ticketInsuranceUserInfo.map {
                    PostTicketPurchasesRequest.Option(
                        optionCd = option.cd.toString(),
                        optionDetailList = listOf(PostTicketPurchasesRequest.Option.OptionDetail(
                            usageKind = it.usagekind.toString(),
                            firstNameKana = it.firstName,
                            lastNameKana = it.lastName
                        ))
                    )
                }
            }
        } else {
            // Without an insurance pattern or options, the request carries no option list at all,
            // rather than an empty one.
            null
        }

        // 구매 개수/금액 정보 매핑
        val nums = ticketInfo.ticketPrice.map { tp ->
            PostTicketPurchasesRequest.PurchaseNumber(
                purchaseNum = tp.currentCount.toString(),
                ticketKindCd = tp.cd.toString(),
                ticketKindName = tp.name!!,
                ticketPriceId = tp.ticketPriceId.toString(),
            )
        }

        // The campaign part is sent only when the code, the discount and the ticket kind are all
        // present; if any is missing, the purchase goes ahead with no campaign.
        val campaignCd = ticketCampaign?.cd
        val discountAmount = ticketCampaign?.discountAmount
        val ticketKindCd = ticketCampaign?.ticketKindCd
        val campaign: PostTicketPurchasesRequest.Campaign? =
            if (campaignCd != null && discountAmount != null && ticketKindCd != null) {
                // The target user id is read from the session through fetchWithTimeout, so
                // building the request can suspend on it.
                PostTicketPurchasesRequest.Campaign(
                    cd = campaignCd,
                    discountAmount = discountAmount,
                    targetUserId = tokenProvider.fetchWithTimeout(SessionKeys.userIdKey),
                    ticketKindCdList = listOf(ticketKindCd.toString())
                )
            } else {
                null
            }

        // The callers pass the total price, the payment means and its detail, and the payment's label
        // where the other version's request took the applicant's name, phone and e-mail.
        return PostTicketPurchasesRequest(
            ticketCd = ticketInfo.cd.toString(),
            purchaseNumbers = nums,
            amount = amount,
            payMeansCode = payMeansCode,
            payDetailCode = payDetailCode,
            payInfo = payInfo,
            campaign = campaign,
            optionList = options,
            token = ecServiceToken
        )

    }

    /**
     * Requests a payment token for the order amount. On an API error it returns an empty token
     * along with the payload's message (msg, else procMsg), detail code and process code.
     */
    suspend fun generateTicketPurchaseToken(orderAmount: Int) = try {
        client.postGenerateTokenTicketPurchase(
            TicketPurchaseGenerateTokenRequest(orderAmount)
        ).toPurchasePaymentToken()
    }catch (e: ActionRequiredApiException){
        throw e
    }catch (e: ApiException){
        val error = e.payload as? ErrorResponse
        PurchasePaymentToken(
            token = "",
            errorMessage = error?.msg ?: error?.procMsg,
            detailCode = error?.detailCode,
            procCode = error?.procCode,
        )
    }

    /**
     * Returns the refund token, or null on any API error; a required action is still rethrown.
     */
    suspend fun generateTicketRefundToken(): String? = try {
        client.postGenerateTokenTicketRefund().token
    }catch (e: ActionRequiredApiException){
        throw e
    }catch (e: ApiException){
        null
    }

    /** Refunds a purchase with the refund token that its request carries; a refusal comes back as a failed result. */
    suspend fun refundTicket(request: TicketRefundRequest): TicketPurchasesRefundResult =
        (client as ApiRepository).refundTicketPurchase(request)

    // Fetches the sections for a display type and area and maps the response into the section model.
    suspend fun fetchTicketSections(
        displayType: String,
        areaLat: String?,
        areaLng: String?
    ): ReasonableTop {
        // Without an explicit area the stored location is used.
        val (lat, lng) = if (areaLat != null) {
            // Once a latitude is given, the given longitude is used with it even when it is null,
            // and is then sent as an empty string.
            areaLat to areaLng
        } else {
            // The stored location, or its default, is used only when no latitude is passed.
            cache.getLocationOrDefault()
        }

        // Errors from this load are not caught, so an ApiException here reaches the caller of
        // fetchTicketSections and of refresh.
        val response = api.fetchCatalog(
            accessToken = tokenProvider.getCachedValue(),
            areaLat = lat.orEmpty(),
            areaLng = lng.orEmpty(),
            displayType = displayType,
            sawData = AppPrefs.deviceId
        )
        // Every mobility in every section gets the same request coordinates, not a position of its
        // own.
        val mobilityLat = lat.orEmpty()
        val mobilityLng = lng.orEmpty()

        // Null category entries are dropped, and a missing list becomes empty.
        val categories = response.childCategories?.mapNotNull { category ->
            category?.let { Category(it.cd, it.name.orEmpty()) }
        } ?: emptyList()

        // Maps the notice with null ticket entries and keys dropped and missing lists made empty;
        // the QR type is looked up through BarcodeTypeCompanion.findByValue.
        val ticketNotice = response.ticketNotice?.let { notice ->
            CouponTicketNotice(
                notice.unusedTicketInfo?.mapNotNull { info ->
                    info?.let { TicketInfo(ticketCd = it.ticketCd, ticketName = it.ticketName) }
                } ?: emptyList(),
                notice.imminentInvalidityTicketSize,
                notice.usedTicketInfo?.mapNotNull { info ->
                    info?.let { TicketInfo(ticketCd = it.ticketCd, ticketName = it.ticketName) }
                } ?: emptyList(),
                notice.expiringSoonTicketSize,
                notice.ticketKey?.mapNotNull { key ->
                    key?.let { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) }
                } ?: emptyList(),
                notice.type,
                notice.typeDetail,
                notice.qr_flg,
                BarcodeTypeCompanion.findByValue(notice.qrType)
            )
        }

        // A section without a layout pattern gets 0.
        val sectionManageInfoList = response.sectionManageInfoList?.map { section ->
            val layoutPattern = section.layoutPattern?.toInt() ?: 0

            // Each use type yields one price option per amount whose ticket kind matches it, with a
            // null price shown as 0. For example, use type 1 with amounts of price 500 and null
            // gives two options, 500 and 0.
            val ticketList = section.ticketList?.map { ticket ->
                val useTypeList = ticket.useType?.map { it?.useTypeFields }
                // Both lists keep null entries here and drop them only where each list is used
                // below.
                val amountList = ticket.amount?.map { it?.amountFields }
                // The arguments are positional, so their order must follow TicketSectionItem's
                // constructor.
                TicketSectionItem(
                    ticket.cd,
                    ticket.name.orEmpty(),
                    ticket.category.ticketCategoryFields.cd.filterNotNull(),
                    PurchaseButton(ticket.purchaseButton.text, ticket.purchaseButton.enable),
                    ticket.company?.companyFields?.let { Company(it.cd, it.name, it.nickname) },
                    useTypeList?.filterNotNull()?.map { UseType2(it.cd, it.name.orEmpty()) } ?: emptyList(),
                    amountList?.filterNotNull()?.map { TicketAmount(it.id, it.ticket_kind_cd, it.price) } ?: emptyList(),
                    ticket.imageUrl?.thumbnail,
                    ticket.benefitsText?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }
                        ?: emptyList(),
                    ticket.overview?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }
                        ?: emptyList(),
                    ticket.benefitsDetail?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }
                        ?: emptyList(),
                    // One price option for each amount that belongs to a use type
                    useTypeList?.filterNotNull()?.flatMap { useType ->
                        val amounts = amountList?.filterNotNull()?.filter { useType.cd == it.ticket_kind_cd }
                        // The non-null assertion on amount.id throws for any matching amount that
                        // has no id, and that failure aborts the whole fetch.
                        amounts.orEmpty().map { amount ->
                            TicketDetailAmount(useType.cd, useType.name, amount.price ?: 0, ticketPriceId = amount.id!!)
                        }
                    } ?: emptyList(),
                    ticket.expireDate,
                    ticket.benefits?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }
                        ?: emptyList(),
                    ticket.availableArea?.replaceInfoFields?.toReplaceInfo(),
                    ticket.serviceDetail?.replaceInfoFields?.toReplaceInfo(),
                    ticket.type,
                    ticket.typeDetail,
                    // notice, isTopSection and amountDescription: no counterpart in this version's query (the class's defaults)
                )
            } ?: emptyList()

            // Null coupon fields are mapped directly, with a missing name becoming empty and
            // absent text lists becoming empty lists.
            val couponList = section.couponList?.map { coupon ->
                CouponSectionItem(
                    coupon.cd,
                    coupon.setNo,
                    name = coupon.name.orEmpty(),
                    type = coupon.type,
                    // usage kind and status: no file gives their server codes, so the fallbacks stand for every code
                    usageKind = CouponUsageKind.SHOW_COUPON,
                    status = CouponStatus.NOT_RECORDED_COUPON,
                    usageCount = coupon.usageCount?.let { UsageCount2(it.available, it.used) },
                    imageUrl = coupon.imageUrl?.thumbnail,
                    benefitsText = coupon.benefitsText?.filterNotNull()
                        ?.map { it.replaceInfoFields.toReplaceInfo() } ?: emptyList(),
                    conditionText = coupon.conditionText?.filterNotNull()
                        ?.map { it.replaceInfoFields.toReplaceInfo() } ?: emptyList(),
                    company = coupon.company?.companyFields?.let { Company(it.cd, it.name, it.nickname) },
                    externalSiteInfo = coupon.externalSiteInfo?.let {
                        // Site info is built only when the coupon carries it, and is otherwise
                        // null.
                        ExternalSiteInfo(it.method, it.url, it.buttonLabel, it.dialogTitle, it.dialogMessage)
                    },
                    categoryCd = coupon.category?.cd
                )
            } ?: emptyList()

            // Absent text fields become empty strings and a missing sub-category code becomes 0, so
            // mobilities always have non-null values.
            val mobilities = section.mobilityList?.map { mobility ->
                Mobility(
                    mobility.areaCode.orEmpty(),
                    mobility.bizCompanyCd.orEmpty(),
                    mobility.bizNum.orEmpty(),
                    mobility.bizName.orEmpty(),
                    mobility.bizGroupName.orEmpty(),
                    mobility.thumbnailImgUrl.orEmpty(),
                    mobility.description.orEmpty(),
                    // reserveDisplayCd: LinkTarget has no codes yet (RegionLookup), so the class's default
                    reserveDisplayMethod = null,
                    reserveBtnText = mobility.reserveBtnText.orEmpty(),
                    reserveUrl = mobility.reserveUrl.orEmpty(),
                    mobilityGuideText = mobility.mobilityGuideText.orEmpty(),
                    mobilityGuideUrl = mobility.mobilityGuideUrl.orEmpty(),
                    trsType = mobility.trsType.orEmpty(),
                    urlScheme = mobility.urlScheme.orEmpty(),
                    storeUrl = mobility.storeUrl.orEmpty(),
                    notes = mobility.note.orEmpty(),
                    subCategoryCode = mobility.subCategoryCode ?: 0,
                    descriptionInfos = mobility.descriptionInfos?.filterNotNull()?.map {
                        // Null fee, description and unit entries become empty strings; a missing
                        // list stays null.
                        DescriptionInfo2(it.fee.orEmpty(), it.description.orEmpty(), it.unit.orEmpty())
                    },
                    lat = mobilityLat,
                    lng = mobilityLng
                )
            } ?: emptyList()

            // Campaign text fields default to empty strings, and a missing list becomes empty.
            val campaignList = section.campaignList?.map { campaign ->
                SectionCampaign(
                    campaign.campaignCd,
                    campaign.languageName.orEmpty(),
                    campaign.mainTitle.orEmpty(),
                    campaign.bannerImgUrl.orEmpty()
                )
            } ?: emptyList()

            // Sets isAdmob for layout pattern 90, and that flag alone is enough to keep the
            // section through the filter below.
            val isAdmob = section.layoutPattern?.toInt() == 90

            // Each prefecture holds its areas, and each area holds its banners, with null entries
            // dropped at both levels.
            val prefectureBannerList = section.prefectureAreaBannerList?.map { banner ->
                PrefectureBanner(
                    banner.prefectureAliasCode,
                    banner.prefectureName,
                    banner.areaList?.filterNotNull()?.map { area ->
                        AreaBannerInfo(
                            area.areaCodeList?.filterNotNull(),
                            area.areaName,
                            area.areaAliasCode,
                            area.bannerList?.filterNotNull()?.map { item ->
                                BannerInfo(
                                    item.sortNo,
                                    item.thumbnailImgUrl,
                                    item.externalSiteUrl,
                                    // transitionPattern: OpenMode has no codes yet, so NONE (the link opens nothing)
                                    OpenMode.NONE,
                                    item.transitionAreaAliasCode
                                )
                            }
                        )
                    }
                )
            } ?: emptyList()

            // Collects this section's mapped lists; each of them is already non-null here.
            SectionManageInfo(
                sectionName = section.sectionName.orEmpty(),
                layoutPattern = layoutPattern,
                ticketList = ticketList,
                mobilities = mobilities,
                couponList = couponList,
                campaignList = campaignList,
                isAdmob = isAdmob,
                prefectureBannerList = prefectureBannerList
            )
        }?.filter { section ->
            // Only sections that have something to show are kept.
            val hasTickets = section.userReferenceHistory.isNotEmpty() or section.ticketList.isNotEmpty()
            // A section is kept when it has mobilities, tickets, history, campaigns, prefecture
            // banners or the admob flag, or pattern-35 coupons. For example, a layout-23 section
            // with nothing in it is kept for the coupon display type but dropped for the ticket
            // display type.
            val layoutPattern = section.layoutPattern
            val hasLayout35Coupons = layoutPattern != null &&
                layoutPattern == LayoutPattern.LayoutPattern35.value &&
                section.couponList.isNotEmpty()
            val isCouponLayout23 = if (displayType == ProductType.COUPON.value) {
                section.layoutPattern == LayoutPattern.LayoutPattern23.value
            } else {
                false
            }
            // Uses the non-short-circuiting infix or, so every part is evaluated; the result is
            // the same as with ||.
            val hasContent = hasTickets or (hasLayout35Coupons or isCouponLayout23) or
                section.campaignList.isNotEmpty() or
                section.prefectureBannerList.isNotEmpty() or
                section.isAdmob
            section.mobilities.isNotEmpty() or hasContent
        } ?: emptyList()

        // Unlike the other lists, a missing region list stays null here instead of becoming empty.
        val regionList = response.regionList?.map { region ->
            Region(
                region.regionName.orEmpty(),
                region.prefectureList?.filterNotNull()?.map { prefecture ->
                    Region.Prefecture(
                        prefecture.prefectureName.orEmpty(),
                        prefecture.areaList?.filterNotNull()?.map { area ->
                            Region.Area(
                                area.areaName.orEmpty(),
                                area.areaCodeList?.filterNotNull() ?: emptyList(),
                                area.typicalLat,
                                area.typicalLng,
                                prefecture.prefectureAliasCode,
                                area.areaAliasCode,
                                area.adUnitId
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
            )
        }

        // The area marked as selected inside the selected prefecture of the selected region.
        val selectedArea = response.regionList
            ?.firstOrNull { it.isDefault == SelectState.SELECTED.value }
            ?.prefectureList
            ?.firstOrNull { it?.isDefault == SelectState.SELECTED.value }
            ?.let { prefecture ->
                prefecture.areaList
                    ?.firstOrNull { it?.isDefault == SelectState.SELECTED.value }
                    ?.let { area ->
                        Region.Area(
                            area.areaName.orEmpty(),
                            area.areaCodeList?.filterNotNull() ?: emptyList(),
                            area.typicalLat,
                            area.typicalLng,
                            prefecture.prefectureAliasCode,
                            area.areaAliasCode,
                            area.adUnitId
                        )
                    }
            }

        // Flattens every traffic group's sub-categories into one list, with a missing code
        // becoming 0 and a missing name becoming empty.
        val subCategories = response.trafficCategory?.flatMap { group ->
            group?.subCategory?.mapNotNull { subCategory ->
                subCategory?.let { Category(it.subCategoryCode ?: 0, it.subCategoryName.orEmpty()) }
            } ?: emptyList()
        } ?: emptyList()

        // The arguments are positional, in ReasonableTop's constructor order.
        return ReasonableTop(
            response.procCode,
            response.msg.orEmpty(),
            categories,
            ticketNotice,
            sectionManageInfoList,
            regionList,
            selectedArea,
            subCategories
        )
    }

    /**
     * Loads a ticket's terms of use and maps them. A null token cast, a failed fetch or a missing
     * ticket in the reply gives null; a required action is rethrown.
     */
    suspend fun loadTermsOfUse(code: Int): TicketTermsOfUse? {
        // Only the fetch is guarded; mapping failures propagate to the caller.
        val dto = try {
            // If the cached token isn't a String, the cast throws ClassCastException, which the
            // catch below turns into null.
            val p = tokenProvider.getCachedValue() as String
            api.fetchDetail(p, code).ticket
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // From here on nothing is caught, so a mapping error reaches the caller.
        if (dto == null) return null
        // Builds the hold list per use type from the hold entries with that ticket kind code,
        // named after the use type. For example, use type 2 with two holds of kind 2 gives two
        // entries named after use type 2; a hold whose kind matches no use type is left out.
        return TicketTermsOfUse(
            cd = dto._cd,
            qrFlg = dto.qr_flg,
            numberUnSelectableFlg = dto.number_unselectable_flag,
            description = dto.description.let {
                Description(
                    title = it.title,
                    message = it.message,
                    caution = it.caution.orEmpty()
                )
            },
            usageButton = dto.usage_button.let { ButtonInfo(text = it.text, enable = it.enable) },
            cancelButton = ButtonNoEnableControl(text = dto.cancel_button.text),
            nextButton = ButtonNoEnableControl(text = dto.next_button.text),
            usageButtonBubbleMessage = dto.usage_button_bubble_message,
            preScanQrPopup = dto.pre_scan_qr_popup?.let {
                PreScanQrPopup(
                    qrScanButton = ButtonNoEnableControl(text = it.qrScanButton.text),
                    cancelButton = ButtonNoEnableControl(text = it.cancelButton.text),
                    qrScanButtonBubbleMessage = it.qrScanButtonBubbleMessage,
                    produceTicket = it.produceTicket?.filterNotNull()?.map { it.toReplaceInfo() } ?: emptyList(),
                    ticketName = it.ticketName,
                    imageUrl = it.imageUrl?.normal
                )
            },
            ticketHoldList = dto.use_type?.filterNotNull()?.flatMap { useType ->
                dto.hold?.filterNotNull()?.filter { it.ticketKindCd == useType.cd }?.map { holdItem ->
                    TicketTermsOfUseHoldInfo(
                        ticketKindCd = holdItem.ticketKindCd,
                        ticketName = useType.name.orEmpty(),
                        num = holdItem.num,
                        ticketKey = holdItem.ticketKey?.map { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) }
                            ?: emptyList(),
                        usageExtend = holdItem.usageExtends?.let { ticket.TicketUsageInfo(it.ticketKindCd, it.number) }
                    )
                }.orEmpty()
            }.orEmpty(),
            benefitList = dto.benefits?.filterNotNull()?.map { it.toReplaceInfo() } ?: emptyList(),
            optionList = dto.option_list?.filterNotNull()?.map {
                // Null option text and guide URL become empty strings.
                TicketTermsOfUseOptionInfo(
                    cd = it.cd,
                    kind = it.kind,
                    text = it.text.orEmpty(),
                    usageGuideUrl = it.usageGuideUrl.orEmpty()
                )
            }.orEmpty()
        )
    }


    /**
     * The detail of the ticket with code [lineIds] around the stored location, or null on any failure
     * but a required action; [enabled] asks for its expiry to be shown (the option's expire_date_display_flg).
     */
    suspend fun searchByCoordinates(
        lineIds: Int,
        enabled: Boolean?
    ): Ticket? {
        // Location lookup, number parsing and the fetch are all inside the try, so a coordinate
        // that can't be parsed also gives null.
        return try {
            val (lat, lon) = cache.getLocationOrDefault()
            val data = api.fetchDetail(
                token = tokenProvider.getCachedValue(),
                lineId = lineIds,
                lat = lat.toDouble(),
                lon = lon.toDouble(),
                device = null,
                enabled = enabled
            )
            // The reply is turned into the Ticket model with toTicket.
            data.toTicket()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /** 乗車券購入利用規約 */
    suspend fun getBenefitInfo(cd: Int): ApiResult =
        try {
            // Only ApiException is caught, so other failures, including one while reading the
            // token, reach the caller.
            val token = tokenProvider.getCachedValue()
            val value = api.fetchInfo(token, cd)
            value.toDomain()?.let { SuccessResult(it) } ?: ErrorResult(null)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // The message is the payload's procMsg, and only when the payload is an
            // ApiErrorResponse.
            ErrorResult((e.payload as? ApiErrorResponse)?.procMsg)
        }

    /**
     * Passes the cached token along with the given token and ticket code; any failure but a
     * required action, including a non-String cached token, gives null.
     */
    suspend fun fetchTicketInfo(token: String, ticketCd: String): TicketInfoResult? {
        return try {
            val p = tokenProvider.getCachedValue() as String
            api.fetchTicketInfo(p, token, ticketCd)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * One page ([pageNo], [countPerPage] entries) of the payments in the period [range], around the
     * stored location; null when the request fails, as fetchTicketInfo answers.
     */
    suspend fun fetchPaymentHistory(range: String, pageNo: String, countPerPage: String): PaymentHistory? {
        return try {
            val (lat, lng) = cache.getLocationOrDefault()
            // The cached token must be a String; otherwise the cast fails and the caught exception
            // gives null.
            api.getPaymentHistory(tokenProvider.getCachedValue() as String, lat, lng, range, pageNo, countPerPage).toResponseModel()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loads the routes for the ids and maps each non-null entry through RouteMapper.toRouteItem; a
     * missing list gives an empty list, while an API error gives null.
     */
    suspend fun loadRoutesFor(lineIds: List<String>): List<Any?>? {
        return try {
            api.fetchList(
                token = tokenProvider.getCachedValue(),
                routeIds = lineIds
            ).ticketList.orEmpty().filterNotNull().map { RouteMapper.toRouteItem(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun loadRoutesByProfile(
        lineIds: List<String>,
        profile: BenefitCategory,
        limit: Int?
    ): List<Any?>? {
        return try {
            // Same as loadRoutesFor, but sends the category's code as the mode along with an
            // optional limit; an API error gives null.
            api.fetchPage(
                token = tokenProvider.getCachedValue(),
                routeIds = lineIds,
                mode = profile.code,
                limit = limit
            ).ticketList.orEmpty().filterNotNull().map { RouteMapper.toRouteItem(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    /** The shops where the coupon's sets are used, with the page's texts; null when the load fails. */
    suspend fun fetchCouponSetsShopList(couponCd: Int, couponSetNoList: List<Int>) = try {
        // The set numbers are sent as strings, in the order given.
        api.loadCatalog(couponCd, tokenProvider.getCachedValue(), couponSetNoList.map { it.toString() }).couponSetsShop
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: ApiException) {
        null
    }

    /** The coupon's sets usable at the shop whose QR code was read. */
    suspend fun requestWithRetry(couponCd: Int, qrCodeInfo: String, couponSetNoList: List<Int>) =
        fetchCouponAvailableNums(couponCd, couponSetNoList, qrCodeInfo, null)

    /** The coupon's sets usable at the shop whose code was typed. */
    suspend fun fetchWithRetry(couponCd: Int, inputCode: String, couponSetNoList: List<Int>) =
        fetchCouponAvailableNums(couponCd, couponSetNoList, null, inputCode)

    /** A refusal comes back as a result with the server's code and message. */
    private suspend fun fetchCouponAvailableNums(couponCd: Int, couponSetNoList: List<Int>, qrCodeInfo: String?, inputCode: String?): CouponAvailableNums = try {
        // Callers pass either the QR text or the typed code and leave the other null.
        val result = api.loadAvailableNums(tokenProvider.getCachedValue(), couponCd, couponSetNoList.map { it.toString() }, qrCodeInfo, inputCode)
        val nums = result.couponAvailableNums
        // The process code and message come from the reply, and the coupon details from its
        // couponAvailableNums. When that part is missing, only the code and message are filled in.
        CouponAvailableNums(
            result.procCode, result.msg, nums?.couponCd, nums?.couponName, nums?.couponSetNoList,
            nums?.usageShopInfo?.let { info ->
                CouponUsageShopInfo(info.facilityCd, info.facilityName, info.facilityNameJa,
                    info.shop.let { ShopAsCoupon(it.shopCd, it.shopName, it.shopNameJa, it.availableNums, it.stockCount) })
            },
            nums?.appDetail?.let {
                // The arguments are positional, in the order of AppDetailsAsMultipleCoupon's
                // constructor.
                AppDetailsAsMultipleCoupon(it.messageUseCountLimit, it.messageUsageLimit, it.dialogConfirm, it.dialogDescInUse,
                    it.dialogUseCount, it.buttonLabel, it.messageStockExceeded)
            },
        )
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: ApiException) {
        // A failure keeps the requested coupon code and set numbers, sets the exception message,
        // and leaves the process code and details null.
        CouponAvailableNums(null, e.message, couponCd, null, couponSetNoList, null, null)
    }

    /**
     * Loads coupons by id and maps each non-null one with toCouponSectionItem; any failure but a
     * required action gives an empty list.
     */
    suspend fun convertShopList(ids: List<String>) = try {
        val token = tokenProvider.getCachedValue()
        api.loadPageList(token, ids, null).couponList.filterNotNull().map { it.toCouponSectionItem() }
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        listOf()
    }

    /**
     * Fetch transport reservation list around the given position, or around the stored location
     * when no position is given. API errors return an unsuccessful result with procCode/procMsg;
     * ActionRequiredApiException and other exceptions propagate.
     */
    suspend fun fetchReservationList(
        x: String?,
        y: String?,
        areaCodes: List<String>
    ): TransportationReservationBizListResult {
        // The given position is used only when both x and y are present; otherwise the stored
        // location is used. This lookup runs before the try, so its failure reaches the caller.
        val (xx, yy) = if (x != null && y != null) x to y else cache.getLocationOrDefault()
        return try {
            val response: TransportationReservationBizListResponse =
                client.getTransportationReservationBizList(areaCodes)
            // The position is passed only to the mapping, not to the request; a null mapping
            // result becomes an empty list.
            val mobilities = mapReservationsToBannerInfo(response, xx, yy)
            TransportationReservationBizListResult(
                true,
                mobilities = mobilities ?: emptyList<Mobility>()
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.payload as? ErrorResponse
            // A failure carries the payload's process code and message, and both are null when the
            // payload isn't an ErrorResponse.
            TransportationReservationBizListResult(
                false,
                errorResponse?.procCode,
                errorResponse?.procMsg
            )
        }
    }

    /** The reservations last used, as the benefit tabs' load keeps them (another version's repository holds them as its mobility state). */
    val mobilityState = MutableStateFlow<List<Mobility>>(emptyList())

    /** The coupons last used (the coupon top's history section), as the coupon page's load keeps them. */
    val couponSectionItems = MutableStateFlow<List<CouponSectionItem>>(emptyList())

    /** The ticket notice that updateTicketCounts publishes (the home screen reads its imminent-expiry count). */
    val ticketStateFlow: StateFlow<TicketNotice?>
        get() = pendingTrigger

    /** The my-ticket screen's tickets, published by refreshMyTicketState; null before the first load. */
    val myTicketState: StateFlow<MyTicketState?>
        get() = myTicketStateFlow

    /** The user's tickets as a flow: the payment completed screen collects it while it lives. */
    fun getTicketsMap(): StateFlow<MyTicketState?> = myTicketState

    /** What updateUsageState publishes, read by the in-use ticket state (app.ticket6.ResourceHolder.createStateFlow). */
    val userNameFlowView: StateFlow<String?> get() = errorCode
    /**
     * Exposes enabledFlow, which is true while the latest notice lists any used ticket.
     */
    val nfcModeFlowView: StateFlow<Boolean> get() = enabledFlow
    /**
     * Exposes apiClient, the used-ticket count as text. It is written only when that count isn't
     * one, and resetFlows sets it to an empty string.
     */
    val registDateFlowView: StateFlow<String?> get() = apiClient
    /**
     * Exposes activationFlag, which is true only when more than one used ticket is listed.
     */
    val uiFlowView: StateFlow<Boolean> get() = activationFlag

    /** Loads the ticket sections' notice again and publishes it, with its counts. */
    suspend fun refresh() {
        // Uses the ticket display type and the stored location. A reply without a notice publishes
        // nothing, and errors from the section fetch are not caught here.
        fetchTicketSections(ProductType.TICKET.value, null, null).ticketNotice?.let { updateTicketCounts(it) }
    }

    /**
     * Loads the user's tickets and publishes them. When the server reports offline mode the last
     * tickets stay, marked offline; any other failure but a required action keeps the last tickets.
     */
    suspend fun refreshMyTicketState() {
        // The whole try is the value assigned, so every branch below sets the flow, even to the
        // value it already holds.
        myTicketStateFlow.value = try {
            val (lat, lng) = cache.getLocationOrDefault()
            // The token must be a String; a failed cast falls into the general catch, which keeps
            // the last tickets.
            api.fetchAndConvert(tokenProvider.getCachedValue() as String, lat, lng, AppPrefs.deviceId).toMyTicketsModel()
        } catch (e: MyTicketOfflineException) {
            // If nothing was loaded before, this copy is null, so the flow stays null.
            myTicketStateFlow.value?.copy(showOffline = true)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // Keeps the previous state without a change, so a failed refresh looks like no change
            // to collectors.
            myTicketStateFlow.value
        }
    }

    /**
     * The detail of the tickets in use under these keys. Offline or when only local data is asked
     * for, and when the server fails, the last detail loaded for the keys comes back as a
     * ServerFailure; a force-stopped ticket gives Failure.
     */
    suspend fun getUsingTicketDetail(keys: List<MyTicketInfoTicketKey>, localOnly: Boolean): UsingTicketDetailResult {
        // Offline or local-only requests return the cached detail without a request; the value
        // inside is null when these keys were never loaded.
        if (AppPrefs.isOffline || localOnly) return ServerFailure(usingTicketDetails[keys])
        return try {
            val (lat, lng) = cache.getLocationOrDefault()
            val detail = api.loadLessonDetail(
                tokenProvider.getCachedValue(),
                keys.map { TicketItemModel(it.saleAndUsageLink, it.detailNo) },
                lat.toDouble(),
                lng.toDouble(),
                AppPrefs.deviceId,
            ).let { TicketKeyMapper.toUsingTicketDetail(it) }
            // A reply that the mapper can't turn into a detail falls back to the cache without
            // overwriting it.
            if (detail == null) {
                ServerFailure(usingTicketDetails[keys])
            } else {
                // Only a successful detail is cached, so the fallbacks always return the last good
                // detail for these keys.
                usingTicketDetails[keys] = detail
                UpdateFavoriteContinuation(detail)
            }
        } catch (e: ForceStopUsingTicketException) {
            // A force-stopped ticket gives Failure with no cached detail, unlike other server
            // errors.
            Failure
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            ServerFailure(usingTicketDetails[keys])
        }
    }

    /** The detail of a catalog's tickets, by the catalog's ticket keys. */
    suspend fun getUsingTicketDetailForCatalog(info: TicketCatalogInfo, localOnly: Boolean) =
        getUsingTicketDetail(info.ticketKey.orEmpty(), localOnly)

    /**
     * What logout waits for before it clears the stored values. The other version trims its ticket cache
     * tables here; this class keeps its tickets in memory and starts no job of its own, so nothing is pending.
     */
    suspend fun awaitBackgroundJobs() = Unit

    /**
     * Sets the notice to null, the count to 0, both flags to false, and the name and count text to
     * empty strings. myTicketStateFlow and the detail cache are left as they are.
     */
    suspend fun resetFlows() {
        // Back to the values before any notice: no notice, no tickets, nothing enabled.
        pendingTrigger.emit(null)
        // The count goes to 0, not back to its starting null, so collectors see zero tickets
        // rather than no value.
        countFlow.emit(0)
        enabledFlow.emit(false)
        activationFlag.emit(false)
        errorCode.emit("")
        apiClient.emit("")
    }
}
