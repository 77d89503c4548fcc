package zallato.`fun`.myroute.data.repository

import api.BffApi
import api.CouponApi
import coupon.CouponCategory
import dao.MyTicketDao
import flow.MutableStateFlow
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import mapper.toCouponCategory
import mapper.toPaymentHistoryDetail
import mapper.toTicketListData
import mapper.toTicketNoticeData
import model.PaymentHistoryDetail
import model.TicketNoticeData
import model.TransCode
import payment.PaymentClient
import request.CouponUseRequest
import response.ErrorResponse
import result.UseResult
import service.TicketService
import state.AppStateHelper

class TicketRepository(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
) {
    private val countState = MutableStateFlow(0)

    private val ticketNoticeState = MutableStateFlow<TicketNoticeData?>(null)

    private val lastQrDataState = MutableStateFlow<String?>(null)

    private val labelCache = MutableStateFlow<String?>(null)

    companion object {}

    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4"),
    }

    enum class PaymentMethod(val payMeansCode: String?) {
        CREDIT_CARD("1"),
        TOYOTA_WALLET("2"),
        PAYPAY("3"),
        /**
         * NONE is the only method with no payMeansCode.
         */
        NONE(null),
    }

    // API errors are turned into a failed result built from the error response.
    suspend fun checkCoupon(couponCd: String, couponSetNo: String?) = try {
        ticketService.useCoupon(CouponUseRequest(couponCd, couponSetNo))
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: ApiException) {
        (e.errorResponse as ErrorResponse).let { errRes ->
            UseResult(
                isSuccess = false,
                errCode = errRes.code,
                errMsg = errRes.message,
                errDetail = errRes.detail,
                actionUrl = errRes.actionUrl,
                errTitle = errRes.subCode ?: errRes.detail,
            )
        }
    }

    /**
     * Returns an empty list, never null, when the fetch fails.
     */
    suspend fun getCategories(categoryCd: Int): List<CouponCategory> {
        val list = try {
            couponApi.fetchCategories(categoryCd)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // A failure while mapping categories yields an empty list rather than an error, and null
        // entries from the API are dropped.
        return try {
            list.orEmpty().mapNotNull { it?.toCouponCategory() }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }.orEmpty()
    }


    suspend fun getTicketsByIds(ticketIds: List<Int>): List<TicketSectionItem>? {
        val response = try {
            couponApi.fetchTicketsByIds(ticketIds)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
        return response?.toTicketListData()?.ticketList?.toList()
    }

    suspend fun getTicketsByArea(
        areaCodeList: List<String>,
        transCode: TransCode,
        dispOrder: Int? = null
    ): List<TicketSectionItem>? {
        val response = try {
            couponApi.fetchTicketsByArea(areaCodeList, transCode.code, dispOrder)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
        return response?.toTicketListData()?.ticketList
    }

    suspend fun getTicketsByLocation(
        location: Pair<Double, Double>,
        radius: Pair<Double, Double>,
        dispOrder: Int? = null
    ): List<TicketSectionItem>? {
        val response = try {
            couponApi.fetchTicketsByLocation(location, radius, dispOrder)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
        return response?.toTicketListData()?.ticketList?.toList()
    }


    /**
     * Exposes the state flow itself; fetchTicketNotice returns its result without storing it here.
     */
    fun getTicketNotice() = ticketNoticeState

    /**
     * Any failure other than ActionRequiredApiException returns null, so null covers both "no
     * notice" and "request failed".
     */
    suspend fun fetchTicketNotice(): TicketNoticeData? {
        val response = try {
            couponApi.fetchTicketNotice(AppStateHelper.MobilitySettings.getMobilityCode())
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return response?.toTicketNoticeData()
    }

    suspend fun fetchRefundResult(
        receiptNo: String,
        type: RefundStatusType?
    ): PaymentHistoryDetail? {
        val response = try {
            // A null type is sent as a null status type.
            couponApi.fetchRefundStatus(receiptNo, type?.type)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return response?.toPaymentHistoryDetail()
    }
}
