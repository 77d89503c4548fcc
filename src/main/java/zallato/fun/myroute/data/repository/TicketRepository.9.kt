package zallato.`fun`.myroute.data.repository

import Dc.UsedAt
import G4.InputValue
import Kb.ReserveInfo
import Kb.TicketNoticeData
import Kb.TicketResult2
import Kb.UsageDate
import Mc.MobilitySettings
import Qc.Campaign
import ef.DateTimePatterns
import jc.TicketPurchaseResponse
import jc.TicketReserveResponse
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import pb.ResultStatus
import qb.TicketInputVerifyRequest
import qb.TicketQrVerifyRequest
import rb.ErrorResponse
import tb.ReserveInfoMapper
import tb.TicketMapper

import xb.CouponUsageMapper

class TicketRepository(
    private val ticketApi: Ab.MyTicketDao,
    private val qrTicketIdDao: fc.PaymentClient,
    private val couponApi: nb.CouponApi,
    private val benefitApi: nb.BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: ob.TicketService,
) {
    // チケットの種類を表す enum
    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4"),
    }

    // 支払い方法を表す enum
    enum class PaymentMethod(val payMeansCode: String?) {
        CREDIT_CARD("1"),
        TOYOTA_WALLET("2"),
        PAYPAY("3"),
        /**
         * NONE carries no code, so code lookups must handle null.
         */
        NONE(null),
    }

    private val ticketNoticeState = MutableStateFlow<TicketNoticeData?>(null)
    private val countFlow = MutableStateFlow<Int?>(null)
    private val loadingState = MutableStateFlow(false)
    private val lastQrDataState = MutableStateFlow<String?>(null)
    private val labelCache = MutableStateFlow<String?>(null)
    private val couponSectionsState = MutableStateFlow<List<CouponSectionItem>>(emptyList())
    /**
     * Read-only view; only this repository writes the section list.
     */
    val couponSections: StateFlow<List<CouponSectionItem>> = couponSectionsState.asStateFlow()

    suspend fun fetchCardToken(): String? {
        return try {
            ticketService.getCardToken().token
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun buyTicket(
        ticketData: Ticket,
        totalPrice: String,
        paymentMeanCode: String,
        paymentDetailCode: String?,
        ticketType: TicketTypePattern,
        campaign: Campaign?,
        paymentInfo: String,
        token: String
    ): TicketPurchaseResponse {
        // Purchase and reservation build the same request and differ only in the endpoint called.
        val request = buildPurchaseRequest(
            ticketData = ticketData,
            totalPrice = totalPrice,
            paymentMeanCode = paymentMeanCode,
            paymentDetailCode = paymentDetailCode,
            ticketType = ticketType,
            campaign = campaign,
            paymentInfo = paymentInfo,
            token = token
        )
        return requestTicketPurchase(request)
    }

    suspend fun reserveTicket(
        ticketData: Ticket,
        totalPrice: String,
        paymentMeanCode: String,
        paymentDetailCode: String?,
        ticketType: TicketTypePattern,
        campaign: Campaign?,
        paymentInfo: String,
        token: String
    ): TicketReserveResponse {
        val request = buildPurchaseRequest(
            ticketData = ticketData,
            totalPrice = totalPrice,
            paymentMeanCode = paymentMeanCode,
            paymentDetailCode = paymentDetailCode,
            ticketType = ticketType,
            campaign = campaign,
            paymentInfo = paymentInfo,
            token = token
        )
        return requestTicketReservation(request)
    }

    suspend fun verifyTicketInput(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
        inputCode: String
    ): ResultStatus {
        // Keys keep the order of ownKeyList; an empty list sends an empty key list.
        val ticketKeys = ownKeyList.map { TicketMapper.toTicketKey(it) }
        // Language and timestamp are read when the request is built, not when it is sent.
        val request = TicketInputVerifyRequest(
            ticketCd,
            ticketKeys,
            inputCode,
            MobilitySettings.currentLanguage(),
            DateTimePatterns.currentDateTime()
        )
        return try {
            ticketService.verifyInputCode(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // API failures become a failed ResultStatus carrying the server's code and message, so
            // callers see one result type for rejection and error.
            val errorResponse = e.errorResponse as ErrorResponse
            ResultStatus(false, errorResponse.code, errorResponse.message)
        }
    }

    suspend fun verifyQrCode(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
        qrReadInfo: String
    ): ResultStatus {
        val ticketKeys = ownKeyList.map { TicketMapper.toTicketKey(it) }
        val request = TicketQrVerifyRequest(
            ticketCd,
            ticketKeys,
            qrReadInfo,
            MobilitySettings.currentLanguage(),
            DateTimePatterns.currentDateTime()
        )
        return try {
            ticketService.verifyQrReadInfo(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse
            ResultStatus(false, errorResponse.code, errorResponse.message)
        }
    }

    suspend fun fetchDisplayInfoByLocation(
        displayType: String,
        lat: String?,
        lng: String?
    ): ReserveInfo {
        // 緯度が渡されない場合は現在地を使う
        val (resolvedLat, resolvedLng) = if (lat == null) {
            val pos = locationProvider.getCurrentLocation()
            pos.first to pos.second
        } else {
            // A latitude without a longitude throws here, so callers must pass both or neither.
            lat to lng!!
        }
        val response = benefitApi.fetchDisplayInfo(resolvedLat, resolvedLng, displayType, MobilitySettings.currentLanguage())
        return ReserveInfoMapper.toReserveInfo(response, displayType, resolvedLat, resolvedLng)
    }

    suspend fun fetchUsageDetail(
        code: Int,
        couponSetNo: Int?,
        usedAt: UsageDate?
    ): TicketResult2? {
        // The location lookup sits outside the try, so its failures propagate; failures in the
        // call or mapping below return null.
        val (lat, lng) = locationProvider.getCurrentLocation()
        // A usage place is sent only when one is given; both its codes are marked as present
        // values.
        val usedAtDto = usedAt?.let { UsedAt(InputValue.Present(it.facilityCd), InputValue.Present(it.shopCd)) }
        return try {
            // Coordinates arrive as strings and are converted here, so an unparsable value also
            // ends in null.
            val response = couponApi.fetchCouponUsage(code, Pair(lat.toDouble(), lng.toDouble()), couponSetNo, usedAtDto)
            CouponUsageMapper.toUsageDetail(response)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
    }
}
