package zallato.`fun`.myroute.data.repository

import G4.r_2
import api.BffApi
import api.CouponApi
import cache.TicketCacheEntry
import dao.MyTicketDao
import errors.ErrorResponse
import input.UsageLocation
import javax.inject.Inject
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import mapper.CouponDetailMapper
import mapper.CouponMapper
import mapper.ObleRiaMapper
import mapper.CouponUseMapper
import mapper.OwnKeyMapper
import model.Coupon
import model.CouponSetsResponse
import model.MyTicketData
import model.OwnKey
import model.TicketResult2
import model.UsageDate
import payment.PaymentClient
import request.OrderResponse
import response.CouponDetailResponse
import response.CouponListResponse
import response.CouponShopResponse
import response.CouponUseResponse
import result.RefundResult
import service.TicketService

class TicketRepository @Inject constructor(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
) {

    private val countState = MutableStateFlow(0)
    private val flagState = MutableStateFlow(false)
    private val textState = MutableStateFlow("")

    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4")
    }

    enum class PaymentMethod(val payMeansCode: String?) {
        CREDIT_CARD("1"),
        TOYOTA_WALLET("2"),
        PAYPAY("3"),
        /**
         * NONE has no payment-means code.
         */
        NONE(null)
    }

    /**
     * 保有キーとトークンを送信してチケットを照合する
     */
    suspend fun verifyTicketKeys(
        ticketCd: String,
        ownKeyList: List<OwnKey>,
        token: String
    ): RefundResult {
        val request = OrderResponse(
            ticketCd,
            ownKeyList.map { OwnKeyMapper.map(it) },
            token
        )
        return try {
            val data = ticketService.verifyTicketKeys(request)
            if (data.isSuccess) {
                RefundResult(true)
            } else {
                RefundResult(false, data.errorCode, data.errorMessage, data.errorDetail)
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // The error body must be an ErrorResponse here, or the cast throws out of this method.
            // Unlike the unsuccessful-response branch, no errorDetail is passed on.
            val error = (e.errorResponse as ErrorResponse)
            RefundResult(false, error.errorCode, error.errorMessage)
        }
    }

    /**
     * COUPON 特典一覧
     */
    suspend fun fetchCoupons(areaCodeList: List<String>, dispOrder: Int?): List<CouponSectionItem> {
        // Any failure except ActionRequiredApiException yields an empty list, so callers cannot
        // tell an error from no coupons.
        val response = try {
            couponApi.getCouponList(areaCodeList, dispOrder)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return emptyList()
        }
        return try {
            // A response of any other subtype fails the cast, and the catch below turns it into an
            // empty list.
            CouponMapper.map(response as CouponListResponse.Result).couponList
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    private val couponSectionsState = MutableStateFlow<List<CouponSectionItem>>(emptyList())
    val couponSectionFlow: StateFlow<List<CouponSectionItem>> = couponSectionsState

    fun updateCoupon(coupon: Coupon?) {
        coupon ?: return
        val cd = coupon.cd
        val setNo = coupon.setNo
        // A coupon without an image URL is ignored entirely.
        val url   = coupon.imageUrl ?: return
        // update retries the lambda on concurrent writes, so the lambda must stay free of side
        // effects.
        couponSectionsState.update { current ->
            val existing = current.find { it.cd == cd }
            if (existing == null) {
                listOf(
                    CouponSectionItem(
                        cd = cd,
                        setNo = setNo,
                        imageUrl = url,
                        categoryCd = coupon.categoryCd
                    )
                ) + current
            } else {
                // A known cd is moved to the front, but the stored item is kept; the new coupon's
                // fields do not replace it.
                listOf(existing) + current.filter { it.cd != cd }
            }
        }
    }

    /**
     * COUPON 特典利用
     */
    suspend fun requestCouponUse(
        couponCd: Int, couponSetsNoList: List<Int>, usedAt: UsageDate?
    ): TicketResult2? {
        // With no usedAt, no usage location is sent.
        val useFacilityShop = usedAt?.let {
            UsageLocation(
                r_2.c_2(it.facilityCd),
                r_2.c_2(it.shopCd)
            )
        }
        val response = try {
            couponApi.useCoupon(couponCd, couponSetsNoList, useFacilityShop)
        } catch (e: Exception) {
            return null
        }
        return try {
            CouponUseMapper.map(response as CouponUseResponse.Data)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun saveMyTicket(myTicket: MyTicketData) {
        val json = AppUtils.jsonConverter().t(myTicket)
        // The JSON hash is the cache key, so identical ticket data always maps to the same key.
        val hashCode = json.hashCode()
        ticketApi.insert(TicketCacheEntry(hashCode, json))
    }

    /**
     * COUPON 特典詳細
     */
    suspend fun fetchCouponDetail(
        cd: Int,
        couponSetNoList: List<Int>,
    ): CouponSetsResponse? {
        val response = try {
            couponApi.getCouponDetail(cd, couponSetNoList)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        return try {
            CouponDetailMapper.map(response as CouponDetailResponse.Detail)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * MOBILITY
     */
    private val mobilitiesState = MutableStateFlow<List<Mobility>>(emptyList())

    fun updateMobility(mobility: Mobility?) {
        mobility ?: return
        val bizCompanyCd = mobility.bizCompanyCd
        mobilitiesState.update { current ->
            val existing = current.find { it.bizCompanyCd == bizCompanyCd }
            if (existing == null) {
                listOf(mobility.copy()) + current
            } else {
                // A repeated bizCompanyCd moves the stored entry to the front and drops the new
                // mobility. A new one is stored as a copy.
                listOf(existing) + current.filter { it.bizCompanyCd != bizCompanyCd }
            }
        }
    }

    /**
     * COUPON 特典取扱店舗
     */
    suspend fun fetchObleRia(
        cd: Int,
        couponSetNo: Int,
    ): ObleRia? {
        val response = try {
            couponApi.getObleRia(cd, couponSetNo)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        return try {
            ObleRiaMapper.map((response as CouponShopResponse.Detail).obleRia)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 検索文字列
     */
    private val labelCache = MutableStateFlow<String?>(null)
    val searchWordFlow: StateFlow<String?> = labelCache

    suspend fun saveSearchWord(searchWord: String) {
        // StateFlow conflates, so saving the current word again does not notify collectors.
        labelCache.emit(searchWord)
    }

    suspend fun loadMyTicket(): MyTicketData? {
        // Only the first cached entry is read. A null or empty result from the DAO gives null.
        val ticket = ticketApi.getAll()?.firstOrNull()?.let { cache: TicketCacheEntry ->
            AppUtils.jsonConverter().k(
                cache.json,
                MyTicketData::class.java
            ).let { ticket ->
                // Tickets loaded from the local cache are marked as available offline
                ticket.copy(ticket.usingTicketList.filterNotNull().map { info ->
                    info.availableOffline = true
                    // The list entries are changed in place before the copy. Null entries are
                    // dropped.
                    info
                })
            }
        }
        Logger.i("#getMyTicketFromDao return : $ticket")
        return ticket
    }

    companion object {
    }
}
