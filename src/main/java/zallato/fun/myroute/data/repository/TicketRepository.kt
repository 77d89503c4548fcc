/*
 * Gathers the app's ticket and coupon operations behind one repository. It calls three remote APIs
 * (ntixApi, bffApi, restApi), keeps using-ticket details, the my-ticket cache and QR ticket ids in
 * two local DAOs, and publishes in-memory state through MutableStateFlow fields. Most remote calls
 * rethrow ActionRequiredApiException to the caller and turn other API errors into failed result
 * objects or null. My-ticket data and ticket usage fall back to local data in offline, restricted
 * or limited mode, or when the remote call fails. queryMyTicket writes the cache and then
 * reconciles cached using tickets and QR ids with the fresh list, while handleTicketNotice feeds
 * notice data into the count and service-state flows.
 */
package zallato.`fun`.myroute.data.repository

import dao.AppContext as MyTicketDao
import app.contact.Campaign
import app.qrticket.QrTicketIdEntity
import app.ticket8.LocationRepository as LocationProvider
import cache.QrTicketEntity
import cache.TicketCacheEntry
import common.ShopInfo
import coupon.CouponCategory
import datetime.DateTimePatterns
import Dc.UsedAt
import domain.OrderResult
import domain.OrderResultMapper
import domain.OrderState
import domain.TicketPurchaseResult
import dto.TicketKeyResult
import app.qrticket.QrTicketDao as QrTicketIdDao
import G4.InputValue
import G4.r_2
import galdebex.GaldeBexUsage
import helper.AppStateHelper
import input.UsageLocation
import jc.TicketPurchaseResponse
import jc.TicketReserveResponse
import Kb.ReserveInfo
import local.TicketDetailResponse
import logging.Logger
import mapper.CouponDetailMapper
import mapper.CouponMapper
import mapper.CouponUseMapper
import mapper.ObleRiaMapper
import mapper.OwnKeyMapper
import mapper.RegisteredTicketMapper
import mapper.ResponseMapper
import mapper.ResultMapper
import mapper.TermsOfUseMapper
import mapper.TicketInfoMapper
import mapper.TicketMapper
import mapper.toCouponCategory
import mapper.toOwnKeyRequest
import mapper.toPaymentHistoryDetail
import mapper.toQrKeyRequest
import mapper.toStatusKeyRequest
import mapper.toTicketListData
import mapper.toTicketNoticeData
import mapper.toUsingTicketDetail
import mapper.UsageHistoryMapper
import model.AreaMobilityResult
import model.Coupon
import model.CouponSetsResponse
import model.MyTicketData
import model.OwnKey
import model.PaymentHistoryDetail
import model.RegisteredTicketResult
import model.TicketDetailResult
import model.TicketInfoResponse
import model.TicketPaymentResult
import model.TicketResult
import model.TicketResult2
import model.toUsedNumberResult
import model.TransCode
import model.UsageDate
import model.UsageHistory
import model.UsedNumberResult
import app.remote.DetailMapper as BffApi
import app.obleria.ObleRiaListRepository as NtixApi
import api.request.RouteSectionApi as TicketService
import qb.TicketInputVerifyRequest
import qb.TicketPurchaseRequest
import qb.TicketQrVerifyRequest
import request.CouponCheckRequest
import request.CouponKey
import request.CouponUseRequest
import request.OrderNoRequest
import request.OrderResponse
import request.PaymentCheckRequest
import request.PaymentStatusRequest
import request.QrPaymentRequest
import request.TicketCodeRequest
import request.TicketSDCAndEventCode
import request.UsedNumberRequest
import requestbody.TicketKeyRequest
import response.CouponDetailResponse
import response.CouponListResponse
import response.CouponResponses.DownloadCouponResponse
import response.CouponShopResponse
import response.CouponUseResponse
import response.ErrorDetailResponse
import result.PaymentCheckResult
import result.PaymentCheckStatus
import result.RefundResult
import result.TicketFetchResult
import result.TicketUsageQrInfoStatus
import result.TicketUsageQrResult
import result.toPaymentCheckResult
import result.toTicketFetchResult
import result.toTicketUsageQrResult
import result.UseResult
import settings.MobilitySettings
import status.ResultStatus
import tb.ReserveInfoMapper
import ticket.TicketNotice as TicketNoticeData
import timetable.TimetableFilterArgs
import usage.UseTicketKey
import usingticket.TicketKeyResponse
import xb.CouponUsageMapper
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.client.exceptions.ForceStopUsingTicketException
import zallato.`fun`.myroute.data.client.exceptions.MyTicketOfflineException
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.utils.AppUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Holds two local DAOs (myTicketDao for the my-ticket cache and using-ticket details,
 * qrTicketIdDao for QR ticket ids), the three remote APIs, the location source used for every
 * location-based request and confidentialInfoRepository for the user id and error messages. The
 * imported aliases stand for the types named in the constructor.
 */
class TicketRepository(
    private val myTicketDao: MyTicketDao,
    private val qrTicketIdDao: QrTicketIdDao,
    private val ntixApi: NtixApi,
    private val bffApi: BffApi,
    private val locationRepository: LocationProvider,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
    private val restApi: TicketService,
) {
    companion object {}

    /**
     * Ticket category enum for categorizing different types of tickets
     */
    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4")
    }

    /**
     * Payment method enum for common payment types
     */
    enum class PaymentMethod(val payMeansCode: String?) {
        /**
         * NONE carries a null code, so a caller can represent "no payment means" without a string
         * value; the other constants each carry a fixed string code.
         */
        CREDIT_CARD("1"), TOYOTA_WALLET("2"), PAYPAY("3"), NONE(null)
    }

    /**
     * Latest notice data, written only by handleTicketNotice and cleared to null by
     * resetTicketState; getTicketNotice hands out this mutable flow itself.
     */
    private val _ticketNoticeData = MutableStateFlow<TicketNoticeData?>(null)
    /**
     * Despite its name this counts used plus unused entries of the notice; it is reset to 0 by
     * resetTicketState and left unchanged when the notice has no unused list.
     */
    private val _unusedTicketCount = MutableStateFlow(0)
    /**
     * True while the notice lists at least one used ticket; exposed, still mutable, through
     * getEnabledState.
     */
    private val _isServiceActive = MutableStateFlow(false)
    /**
     * Set to true only when two or more used tickets are listed, and false for exactly one;
     * exposed, still mutable, through getVisibleState.
     */
    private val _isLoading = MutableStateFlow(false)
    /**
     * Name of the single in-use ticket, or "" when several are in use; nullable because the
     * ticket's own name may be null.
     */
    private val _serviceInfoName = MutableStateFlow<String?>("")
    /**
     * When several tickets are in use, holds their count as a string (for example "3"); read
     * through getLastQrDataState.
     */
    private val _qrData = MutableStateFlow("")
    private val _message = MutableStateFlow("")
    val message: StateFlow<String> = _message.asStateFlow()
    /**
     * Replaced wholesale by setCouponSections and edited in place by updateCoupon; couponSections
     * and couponSectionFlow expose the same flow.
     */
    private val _couponSections = MutableStateFlow<List<CouponSectionItem>>(emptyList())
    val couponSections: StateFlow<List<CouponSectionItem>> = _couponSections.asStateFlow()
    /**
     * Replaced by setMobilities and reordered or extended by updateMobility; read through
     * mobilities or mobilityFlow.
     */
    private val _mobilities = MutableStateFlow<List<Mobility>>(emptyList())
    val mobilities: StateFlow<List<Mobility>> = _mobilities.asStateFlow()

    /**
     * Get ticket detail using catalog information
     */
    private suspend fun fetchUsingTicketDetailFromCatalog(catalogInfo: TicketCatalogInfo): UsingTicketDetail? {
        // Looks the stored detail up by the JSON of the catalog's ticket key list plus its cd;
        // both must be non-null, or a NullPointerException is thrown before the DAO is reached.
        val response = myTicketDao.getTicketDetail(
            AppUtils.gson().toJson(catalogInfo.ticketKey!!)!!,
            catalogInfo.cd!!
        )
        // A missing row gives null; otherwise the row's data string is parsed back into a
        // UsingTicketDetail with the same Gson instance that wrote it.
        return response?.let {
            AppUtils.gson().fromJson(it.data, UsingTicketDetail::class.java)
        }
    }

    /**
     * Get ticket detail using ticket keys
     */
    private suspend fun fetchUsingTicketDetailByKeys(ticketKey: List<MyTicketInfoTicketKey>): UsingTicketDetail? {
        // The key list is serialized with AppUtils.gson(), the same serializer useTickets uses for
        // ticketKeysJson when it writes the row, so the lookup string can match the stored one.
        val response = myTicketDao.getTicketKey(AppUtils.gson().toJson(ticketKey)!!)
        return response?.let {
            AppUtils.gson().fromJson(it.data, UsingTicketDetail::class.java)
        }
    }

    /**
     * Update the ticket count (used plus unused tickets)
     */
    private suspend fun updateUnusedTicketCount(ticketNoticeData: TicketNoticeData) {
        // A null unused list leaves the previous count in place instead of emitting a partial
        // total.
        if (ticketNoticeData.unusedTicketInfo == null) {
            return
        }
        // For example, 2 used and 3 unused entries emit 5.
        val unusedTicketCount =
            ticketNoticeData.usedTicketInfo.size + ticketNoticeData.unusedTicketInfo.size
        _unusedTicketCount.emit(unusedTicketCount)
    }

    /**
     * Update ticket notice data based on usage status
     */
    private suspend fun updateTicketNotice(ticketNoticeData: TicketNoticeData) {
        // The active flag follows whether any used ticket exists; for an empty list false is
        // emitted twice, and the name, loading and QR flows keep their old values.
        _isServiceActive.emit(ticketNoticeData.usedTicketInfo.isNotEmpty())
        if (ticketNoticeData.usedTicketInfo.isEmpty()) {
            _isServiceActive.emit(false)
            return
        }

        // With exactly one used ticket its name is shown and loading is off. With two or more, the
        // name is cleared, loading is on, and the count goes to _qrData, so 3 tickets emit "3".
        if (ticketNoticeData.usedTicketInfo.size == 1) {
            val usingTicketDetail = ticketNoticeData.usedTicketInfo.firstOrNull()
            _serviceInfoName.emit(usingTicketDetail?.ticketName)
            _isLoading.emit(false)
        } else {
            _serviceInfoName.emit("")
            _isLoading.emit(true)
            _qrData.emit(ticketNoticeData.usedTicketInfo.size.toString())
        }

    }

    /**
     * Build ticket purchase request based on ticket type and parameters
     */
    private suspend fun buildPurchaseRequest(
        ticketData: Ticket,
        totalPrice: String,
        paymentMeanCode: String,
        paymentDetailCode: String?,
        ticketType: TicketTypePattern,
        campaign: Campaign?,
        paymentInfo: String?,
        token: String
    ): TicketPurchaseRequest {
        // Insurance options are sent only for the TICKET_WITH_INSURANCE pattern with a non-empty
        // option list; in every other case options is null.
        val insurances = if (ticketData.optionList.isNotEmpty() &&
            ticketType == TicketTypePattern.TICKET_WITH_INSURANCE
        ) {
            mutableListOf<TicketPurchaseRequest.InsuranceOption>().apply {
                // One InsuranceOption is added per option and insured user, each holding a single
                // user, so 2 options and 3 users yield 6 entries, with each option's cd repeated
                // for every user.
                ticketData.optionList.forEach { option ->
                    val insuranceUserList = mutableListOf<TicketPurchaseRequest.InsuranceOption>()
                    ticketData.ticketInsuranceUserInfo.forEach { purchaseInsuranceInfoEntity ->
                        insuranceUserList.add(
                            TicketPurchaseRequest.InsuranceOption(
                                optionCd = option.cd.toString(),
                                users = listOf(
                                    TicketPurchaseRequest.InsuranceOption.InsuranceUser(
                                        divisionCd = purchaseInsuranceInfoEntity.usagekind.toString(),
                                        firstName = purchaseInsuranceInfoEntity.firstName,
                                        lastName = purchaseInsuranceInfoEntity.lastName
                                    )
                                )
                            )
                        )
                    }
                    addAll(insuranceUserList)
                }
            }
        } else {
            null
        }

        // One price item per ticketPrice entry, with count, division code and price id sent as
        // strings; a null price name throws a NullPointerException here.
        val priceItems = mutableListOf<TicketPurchaseRequest.PriceItem>().apply {
            ticketData.ticketPrice.forEach {
                add(
                    TicketPurchaseRequest.PriceItem(
                        count = it.currentCount.toString(),
                        divisionCd = it.cd.toString(),
                        divisionName = it.name!!,
                        priceId = it.ticketPriceId.toString()
                    )
                )
            }
        }

        // The campaign block is attached only when cd, discountAmount and ticketKindCd are all
        // non-null, and it carries the current user id from confidentialInfoRepository as
        // memberId.
        val campaignInfo = if (campaign?.cd != null && campaign?.discountAmount != null && campaign?.ticketKindCd != null) {
            TicketPurchaseRequest.CampaignInfo(
                campaignCd = campaign.cd,
                discountAmount = campaign.discountAmount,
                memberId = confidentialInfoRepository.getUserId(),
                productKindCds = listOf(campaign.ticketKindCd.toString())
            )
        } else {
            null
        }

        // The caller's paymentInfo travels as nonce and token as versionName; the cart code is the
        // ticket's cd as a string.
        return TicketPurchaseRequest(
            cartCd = ticketData.cd.toString(),
            priceInfo = priceItems,
            payAmount = totalPrice,
            payMeansCd = paymentMeanCode,
            payMeansDetailCd = paymentDetailCode,
            nonce = paymentInfo,
            campaign = campaignInfo,
            options = insurances,
            versionName = token
        )
    }

    /**
     * Moves a cached using ticket and its detail rows from the cached key list to the latest
     * ticket's key list. The details are read before the delete so that they can be re-added under
     * the new key, and cd, type, typeDetail and token are carried over unchanged.
     */
    private suspend fun syncUsingTicketCache(
        cache: TicketKeyResponse, validTicket: MyTicketInfo
    ) {
        val usingTicketDetails = myTicketDao.findUsingTicketDetails(cache.ticketKey)
        myTicketDao.deleteUsingTicket(cache.ticketKey, cache.cd, cache.type, cache.typeDetail)
        val ticketKey = AppUtils.gson().toJson(validTicket.ticketKey)
        myTicketDao.insertUsingTicket(
            TicketKeyResponse(
                cd = cache.cd,
                type = cache.type,
                typeDetail = cache.typeDetail,
                ticketKey = ticketKey,
                token = cache.token,
            )
        )
        usingTicketDetails.forEach { detail ->
            val key = AppUtils.gson().toJson(validTicket.ticketKey)
            myTicketDao.insertUsingTicketDetail(detail.copy(ticketKey = key))
        }
    }

    /**
     * Reconciles the local caches with a freshly fetched ticket list. First it drops QR ticket ids
     * that no longer belong to a cached using ticket; then it deletes using tickets that are
     * absent from both the ticket list and the usage list, and re-keys those whose key list has
     * changed size.
     */
    private suspend fun updateUsingTicketDetailFromDao(
        latestUsingTicketList: List<MyTicketInfo>,
        latestCpUsageList: List<GaldeBexUsage>,
    ) {
        val usingTicketDetailDao = myTicketDao.getUsingTickets()
        val qrTicketIdKeyDao = qrTicketIdDao.getQrTicketIds()
        // A QR id row survives only if some cached using ticket has the same key JSON and the same
        // cd; when nothing is cached (null), every QR id row is deleted.
        val deleteFallbackQrTicketIdKeyDao = qrTicketIdKeyDao.filter { qrDao ->
            usingTicketDetailDao == null || usingTicketDetailDao.none {
                qrDao.ownKey == it.ticketKey && qrDao.ticketCd == it.cd.toString()
            }
        }
        deleteFallbackQrTicketIdKeyDao.forEach { qrTicketId ->
            Logger.i(
                "#qrTicketIdDao : deleteQrTicketId ticketCd:" +
                        qrTicketId.ticketCd + " ownKey:" + qrTicketId.ownKey
            )
            qrTicketIdDao.deleteQrTicketId(qrTicketId.ticketCd, qrTicketId.ownKey)
        }
        // Without cached using tickets there is nothing more to reconcile, so returning here is
        // done only after the QR cleanup has run.
        if (usingTicketDetailDao == null) return
        for (usingTicketDetail in usingTicketDetailDao) {
            Logger.i("#updateUsingTicketDetailFromDao : usingTicketDetail=$usingTicketDetail")
            // キャッシュに保存されたチケットキー(JSON)を復元
            val cacheTicketKey = AppUtils.gson().fromJson<List<MyTicketInfoTicketKey>>(
                usingTicketDetail.ticketKey,
                object : TypeToken<List<MyTicketInfoTicketKey>>() {}.type
            )
            // A latest ticket matches when its key list contains every cached key and cd, type and
            // typeDetail are equal; the usage list is checked the same way through its
            // myTicketInfo.
            val validTicket = latestUsingTicketList.find {
                it.ticketKey.containsAll(cacheTicketKey)
                        && it.cd == usingTicketDetail.cd
                        && it.type == usingTicketDetail.type
                        && it.typeDetail == usingTicketDetail.typeDetail
            }
            val validCpUsageTicket = latestCpUsageList.find {
                it.myTicketInfo.ticketKey.containsAll(cacheTicketKey)
                        && it.myTicketInfo.cd == usingTicketDetail.cd
                        && it.myTicketInfo.type == usingTicketDetail.type
                        && it.myTicketInfo.typeDetail == usingTicketDetail.typeDetail
            }
            // A cached ticket found in neither list is deleted. A ticket that only matches the
            // usage list is kept as it is.
            if (validTicket == null && validCpUsageTicket == null) {
                // 最新のチケットにも定期利用にも無い使用中チケットを削除
                myTicketDao.deleteUsingTicket(
                    usingTicketDetail.ticketKey,
                    usingTicketDetail.cd,
                    usingTicketDetail.type,
                    usingTicketDetail.typeDetail,
                )
                continue
            }
            // Re-keying happens only when the key counts differ. For example, a cache with 1 key
            // matched by a ticket now holding 2 keys is moved to the 2-key JSON, while equal
            // counts leave the row untouched.
            if (validTicket != null &&
                cacheTicketKey.size != validTicket.ticketKey.size
            ) {
                syncUsingTicketCache(usingTicketDetail, validTicket)
            }
        }

    }

    /** クーポン詳細情報を取得 */
    suspend fun fetchTicketDetail(
        code: Int,
        registBrowseHistory: Boolean?,
        expireDateDisplayFlg: Boolean?
    ): TicketDetailResult {
        val (lat, lng) = locationRepository.getLocationOrDefault()

        val response = ntixApi.getTicketDetail(
            code,
            Pair(lat.toDouble(), lng.toDouble()),
            registBrowseHistory,
            expireDateDisplayFlg
        )

        return ResponseMapper.toTicketDetailResult(response)
    }

    // API errors are turned into a failed result built from the error response.
    suspend fun checkCoupon(couponCd: String, couponSetNo: String?) = try {
        // ActionRequiredApiException is caught first so that it reaches the caller instead of
        // becoming a failed UseResult; for other API errors the error body must be an
        // ErrorResponse, and the title falls back to detail when subCode is null.
        restApi.useCoupon(CouponUseRequest(couponCd, couponSetNo))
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
     * Each of the two steps swallows every exception except ActionRequiredApiException, so a
     * failed fetch or mapping gives an empty list, and null elements are dropped.
     */
    suspend fun getCategories(categoryCd: Int): List<CouponCategory> {
        val list = try {
            ntixApi.fetchCategories(categoryCd)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return try {
            list.orEmpty().mapNotNull { it?.toCouponCategory() }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }.orEmpty()
    }

    /**
     * Only ApiException turns into null here; other exceptions propagate. toList returns a
     * separate list copy.
     */
    suspend fun getTicketsByIds(ticketIds: List<Int>): List<TicketSectionItem>? {
        val response = try {
            ntixApi.fetchTicketsByIds(ticketIds)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
        return response?.toTicketListData()?.ticketList?.toList()
    }

    /**
     * Same pattern as getTicketsByIds, with the transport type sent as its code; the mapped list
     * is returned without copying.
     */
    suspend fun getTicketsByArea(
        areaCodeList: List<String>,
        transCode: TransCode,
        dispOrder: Int? = null
    ): List<TicketSectionItem>? {
        val response = try {
            ntixApi.fetchTicketsByArea(areaCodeList, transCode.code, dispOrder)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
        return response?.toTicketListData()?.ticketList
    }

    /**
     * Location and radius are passed as given (each a pair of doubles), with no lookup of the
     * current position.
     */
    suspend fun getTicketsByLocation(
        location: Pair<Double, Double>,
        radius: Pair<Double, Double>,
        dispOrder: Int? = null
    ): List<TicketSectionItem>? {
        val response = try {
            ntixApi.fetchTicketsByLocation(location, radius, dispOrder)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
        return response?.toTicketListData()?.ticketList?.toList()
    }

    /**
     * Returns the mutable flow itself, so a caller holding it can also write to it.
     */
    fun getTicketNotice() = _ticketNoticeData

    /**
     * The mobility code comes from the app settings. The mapped result is only returned; the
     * notice flows change only when it is passed to handleTicketNotice.
     */
    suspend fun fetchTicketNotice(): TicketNoticeData? {
        val response = try {
            ntixApi.fetchTicketNotice(AppStateHelper.MobilitySettings.getMobilityCode())
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return response?.toTicketNoticeData()
    }

    /**
     * A null type sends a null type code; any failure other than ActionRequiredApiException yields
     * null.
     */
    suspend fun fetchRefundResult(
        receiptNo: String,
        type: RefundStatusType?
    ): PaymentHistoryDetail? {
        val response = try {
            ntixApi.fetchRefundStatus(receiptNo, type?.type)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return response?.toPaymentHistoryDetail()
    }

    // チケット/クーポンキーの回収 ----------------------------------------------------------

    suspend fun fetchTicketKeys(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
    ): TicketKeyResult {
        // The parameter is shadowed by its mapped request form; from here on ownKeyList holds the
        // request items.
        val ownKeyList = ownKeyList.map { key ->
            TicketMapper.toTicketKeyRequestItem(key)
        }

        // The request carries the current mobility code as qrMode and a date from
        // DateTimePatterns.getUpdateDate.
        val request = TicketKeyRequest(
            targetTicketCode = ticketCd,
            ownKeyList = ownKeyList,
            qrMode = AppStateHelper.getMobilityCode(),
            date = DateTimePatterns.getUpdateDate(),
        )

        return try {
            restApi.collectTicketKeys(request = request)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: ApiException) {
            // An ErrorDetailResponse keeps its code, and its message falls back to the exception's
            // message; any other error body gives a failed result with both fields null.
            when(val err = e.errorResponse) {
                is ErrorDetailResponse -> {
                    TicketKeyResult(
                        result = false,
                        code = err.code,
                        message = err.message ?: e.message,
                    )
                }

                else -> {
                    TicketKeyResult(
                        result = false,
                        code = null,
                        message = null
                    )
                }
            }
        }
    }

    // 登録クーポンの回収を行う
    suspend fun fetchRegisteredTicket(ticketCd: Int): RegisteredTicketResult {
        // The mapper may return null for an unusable response, which becomes Failure with no
        // message, the same as an error without a readable message.
        return try {
            val useDetail = ntixApi.getRegisteredTicket(ticketCd = ticketCd)
                .run { RegisteredTicketMapper.toRegisteredTicket(this) }

            if (useDetail != null) {
                RegisteredTicketResult.Success(data = useDetail)
            } else {
                RegisteredTicketResult.Failure(message = null)
            }
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: ApiException) {
            // Only an error body shaped as a Pair with a String second element supplies a message;
            // any other body yields null.
            val data = when (val err = e.errorResponse) {
                is Pair<*, *> -> err.second as? String
                else -> null
            }
            // ApiException 時は API のエラー message を設定
            RegisteredTicketResult.Failure(message = data)
        }
    }

    // サービス API-------------------------------------------------------------------------

    private val errorMessageFlow: StateFlow<String> = confidentialInfoRepository.errorMessageFlow

    /**
     * Returns the flow taken from confidentialInfoRepository when this repository was built.
     */
    fun getErrorMessageFlow(): StateFlow<String> = errorMessageFlow

    // 規約の取得
    suspend fun fetchTermsOfUse(ticketCd: Int): TicketTermsOfUse? {
        // Any failure other than ActionRequiredApiException gives null; the mapper runs only on a
        // non-null response.
        val ntixApi = try {
            ntixApi.getTermsOfUse(ticketCd = ticketCd)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: Exception) {
            null
        }
        return ntixApi?.let { TermsOfUseMapper.toTermsOfUse(it) }
    }

    // 利用履歴の取得
    suspend fun fetchUsageHistory(fromDate: String, toDate: String): UsageHistory? {
        // The date strings are passed through unchanged, in from-to order.
        val ntixApi = try {
            val from = fromDate
            val to = toDate
            ntixApi.getUsageHistory(from, to)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: Exception) {
            null
        }
        return ntixApi?.let { UsageHistoryMapper.toUsageHistory(it) }
    }

    // チケットの情報を取得
    suspend fun fetchTicketInfo(ticketKey: List<MyTicketInfoTicketKey>): TicketInfoResponse? {
        // Each ticket key becomes a CouponKey, with saleAndUsageLink as saleManagementCode and
        // detailNo as couponNumber, in the original order.
        val ntixApi = try {
            // TicketKey から CouponKey への変換
            val couponKeys = ticketKey.map { key ->
                CouponKey(
                    saleManagementCode = key.saleAndUsageLink,
                    couponNumber = key.detailNo
                )
            }
            ntixApi.getTicketInfo(couponKeys)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: Exception) {
            null
        }
        return ntixApi?.let { TicketInfoMapper.toTicketInfo(it) }
    }

    // 位置情報を起点に近くの区間を取得する
    suspend fun fetchTicketsByArea(
        areaCodeList: List<String>,
        lat: String? = null,
        lng: String? = null
    ): AreaMobilityResult {
        // 緯度経度の決定
        val (lat, lng) = if (lat != null && lng != null) {
            // The given coordinates are used only when both are present; if either one is null,
            // both come from the location provider.
            lat to lng
        } else {
            locationRepository.getLocationOrDefault()
        }
        return try {
            // The coordinates are not sent to the API; they are passed only to
            // TimetableFilterArgs.toMobilities together with the area results.
            val tickets = restApi.fetchMobilitiesByArea(areaCodeList = areaCodeList)

            // 区間
            val sections = TimetableFilterArgs.toMobilities(
                metaAttributeData = tickets,
                lat = lat,
                lng = lng
            )
            // A null mapping result is reported as success with an empty list.
            AreaMobilityResult(
                result = true,
                mobilities = sections ?: emptyList()
            )
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: ApiException) {
            // On an API error the body must be an ErrorResponse; its errorCode and errorMessage
            // become the failed result.
            val error = e.errorResponse as ErrorResponse
            AreaMobilityResult(
                result = false,
                code = error.errorCode,
                message = error.errorMessage
            )
        }
    }

    // データ処理--------------------------------------------------------------------

    // get 関連 - - - - - - - - - - - - - - - - -
    fun getLastQrDataState(): MutableStateFlow<String> = _qrData
    /**
     * This returns _serviceInfoName itself, not a read-only view, so callers can also change its
     * value.
     */
    fun getTicketNameFlow(): MutableStateFlow<String?> = _serviceInfoName

    // Downloads the coupon for the current location and stores it; falls back to the stored detail otherwise
    suspend fun loadUsingTicket(catalogInfo: TicketCatalogInfo, isLimitedMode: Boolean): TicketResult{
        // In restricted or limited mode no network call is made; only the stored detail is
        // returned, which may be null.
        if(AppStateHelper.MobilitySettings.isRestrictedMode() || isLimitedMode){
            return TicketResult.Fetched(fetchUsingTicketDetailFromCatalog(catalogInfo))
        }
        try {
            // A catalog without ticket keys sends an empty list.
            val ticketSDCAndEventCodeList = catalogInfo.ticketKey?.map { ticketKey ->
                TicketSDCAndEventCode(
                    ticketKey.saleAndUsageLink,
                    ticketKey.detailNo
                )
            } ?: emptyList()
            val currentLocation = locationRepository.getLocationOrDefault()
            val location = Pair(currentLocation.first.toDouble(), currentLocation.second.toDouble())
            val downloadCouponResponse: DownloadCouponResponse = ntixApi.downloadCoupon(
                ticketSDCAndEventCodeList,
                location,
                null,
            )
            // A response with no usable detail falls back to the stored detail instead of saving
            // anything.
            val couponDownloadResponse = downloadCouponResponse.toUsingTicketDetail() ?: return TicketResult.Fetched(fetchUsingTicketDetailFromCatalog(catalogInfo))
            // The whole downloaded detail is stored as JSON in cardList next to the key and parent
            // key JSON; parentCd, parentType and parentTypeDetail must be non-null or a
            // NullPointerException is thrown, which the generic catch below turns into the stored
            // fallback.
            val cardId = AppUtils.gson().toJson(couponDownloadResponse)
            val ticketKeys = AppUtils.gson().toJson(catalogInfo.ticketKey)
            val parentTicketKeys = AppUtils.gson().toJson(catalogInfo.parentTicketKey)
            val ticketDetailResponse = TicketDetailResponse(
                ticketKey = ticketKeys,
                parentTicketKey = parentTicketKeys,
                cd = couponDownloadResponse.cd,
                parentCd = catalogInfo.parentCd!!,
                parentType = catalogInfo.parentType!!,
                parentTypeDetail = catalogInfo.parentTypeDetail!!,
                cardList = cardId
            )
            // The downloaded detail is persisted before Found is returned.
            myTicketDao.insert(ticketDetailResponse)
            val lastUseResult = TicketResult.Found(couponDownloadResponse)
            return lastUseResult
        } catch (e: ForceStopUsingTicketException) {
            return TicketResult.Empty
        }catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // Any other failure returns whatever detail is stored for this catalog entry, possibly
            // null, as Fetched.
            val lastUseResult = TicketResult.Fetched(fetchUsingTicketDetailFromCatalog(catalogInfo))

            return lastUseResult
        }
    }

    suspend fun useTickets(
        ticketKeys: List<MyTicketInfoTicketKey>,
        isLimitedMode: Boolean
    ): TicketResult {
        return if (!AppStateHelper.isRestricted() && !isLimitedMode) {
            // 限制モード時はチケット利用APIを実行せず、チケット利用詳細を取得
            try {
                // Only reached when the app is not restricted and not in limited mode; the
                // location and user id travel with the use request.
                val loc = locationRepository.getLocationOrDefault()

                val useTicketsPayload = ticketKeys.map {
                    UseTicketKey(it.saleAndUsageLink, it.detailNo)
                }
                val ll = Pair(loc.first.toDouble(), loc.second.toDouble())
                val userId = AppStateHelper.getUserId()
                val response = ntixApi.useTickets(useTicketsPayload, ll, userId)

                val result = response.toUsingTicketDetail()
                // A non-null detail is stored keyed by the key-list JSON plus cd, type and
                // typeDetail, updating the row when one exists and inserting it otherwise, and the
                // method then returns Used.
                result?.let {
                    val ticketsJson = AppUtils.gson().toJson(result)
                    val ticketKeysJson = AppUtils.gson().toJson(ticketKeys)

                    val dispData = TicketKeyResponse(
                        id = result.cd,
                        dispCaseType = result.type,
                        dispSubType = result.typeDetail,
                        ticketKeys = ticketKeysJson,
                        ticketData = ticketsJson,
                    )
                    val isExists = myTicketDao.exists(
                        ticketKeys = ticketKeysJson,
                        id = result.cd,
                        dispCaseType = result.type,
                        dispSubType = result.typeDetail
                    )
                    if (isExists) myTicketDao.update(dispData)
                    else myTicketDao.insert(dispData)
                    return TicketResult.Used(result)
                }
                // no detail in the response: fetch detail data to show
                TicketResult.Fetched(
                    fetchUsingTicketDetailByKeys(
                        ticketKey = ticketKeys
                    )
                )

            } catch (e: ForceStopUsingTicketException) {
                // A forced stop returns ForceStopped without reading any stored detail.
                return TicketResult.ForceStopped

            } catch (e: ActionRequiredApiException) {
                throw e

            } catch (e: Exception) {
                // fetch detail data to show
                val data: UsingTicketDetail? = fetchUsingTicketDetailByKeys(
                    ticketKey = ticketKeys
                )
                // Other failures show the last stored detail for these keys, which is null when
                // none was saved.
                TicketResult.Fetched(data)
            }
        } else { // isLimitedMode == true, ex. バックグラウンドアプリ
            // fetch detail data to show
            val result: UsingTicketDetail? = fetchUsingTicketDetailByKeys(
                ticketKey = ticketKeys
            )
            // Restricted or limited mode never calls the use API and only reads the stored detail.
            TicketResult.Fetched(result)
        }

    }

    /**
     * Replaces the whole list; collectors of couponSections and couponSectionFlow both see the
     * change.
     */
    fun setCouponSections(couponSectionItemList: List<CouponSectionItem>) {
        _couponSections.value = couponSectionItemList
    }

    fun setMobilities(mobilities: List<Mobility>) {
        _mobilities.value = mobilities
    }

    /**
     * The owned keys are saved as JSON next to the ticket code, the same form fetchTicketKey looks
     * up and updateUsingTicketDetailFromDao compares against cached using tickets.
     */
    suspend fun registerQrTicket(ticketCd: String, ownKeyList: List<MyTicketInfoTicketKey>, qrTicketId: String) {
        val ownKeyListJson = AppUtils.gson().toJson(ownKeyList)
        qrTicketIdDao.insert(
            QrTicketIdEntity(ticketCd, ownKeyListJson, qrTicketId)
        )
    }

    /**
     * Returns the mutable flow, so callers can also set the active flag.
     */
    fun getEnabledState(): MutableStateFlow<Boolean> {
        return _isServiceActive
    }

    fun getVisibleState(): MutableStateFlow<Boolean> {
        return _isLoading
    }

    /**
     * A response that is not successful keeps errorSummary, while the ApiException path fills only
     * code and message.
     */
    suspend fun purchaseTickets(ticketCd: String, ownKeyList: List<OwnKey>, token: String): RefundResult {
        try {
            val ownerKeys = ownKeyList.map { it.toOwnKeyRequest() }
            val result = restApi.orderTickets(OrderResponse(ticketCd, ownerKeys, token))
            return if (result.isSuccess) RefundResult(true)
            else RefundResult(
                isSuccess = false,
                errorCode = result.errorCode,
                errorMessage = result.errorMessage,
                errorSummary = result.errorSummary
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse
            return RefundResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage
            )
        }
    }

    // チケット購入申請
    suspend fun requestTicketPurchase(request: TicketPurchaseRequest): PaymentCheckResult {
        // paymentId and orderId are passed on only on success; on failure errorMessage falls back
        // to errorDetail, both for a response that is not successful and for the error body.
        val result = try {
            val ticketPurchases = restApi.postTicketPurchases(request)
            val paymentId = ticketPurchases.paymentId
            val orderId = ticketPurchases.orderId
            if (ticketPurchases.isSuccess) {
                PaymentCheckResult(
                    isSuccess = true, paymentId = paymentId, orderId = orderId
                )
            } else {
                PaymentCheckResult(
                    isSuccess = false,
                    errorCode = ticketPurchases.errorCode,
                    errorMessage = ticketPurchases.errorMessage ?: ticketPurchases.errorDetail
                )
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse
            PaymentCheckResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage ?: errorResponse.errorDetail
            )
        }
        // The result is logged on every path except a rethrown ActionRequiredApiException.
        Timber.i("#ticketPurchases return : $result")
        return result
    }

    /**
     * Each category maps to the string code sent as its value.

        RESERVE("2"),
        TEMPO("3"),
        COUPON("4"),   // クーポン
        ;
    }
     */

    /**
     * 乗車券購入リクエスト
     *
     * @param request 購入リクエスト
     * @return 購入結果のデータ　
     */
    suspend fun ticketPurchasesPayPay(request: TicketPurchaseRequest): TicketPurchaseResult {
        // Success needs the success flag plus non-null ticketInfo and orderNo; a successful flag
        // with either one missing is reported as a failure whose code and message come from the
        // response and may be null.
        var rtn = try {
            val result = restApi.purchaseTicketPayPay(request)
            val execticketInfo = result.ticketInfo
            val order = result.orderNo
            if (result.isSuccess && execticketInfo != null && order != null) {
                TicketPurchaseResult(true, execticketInfo, order)
            } else {
                TicketPurchaseResult(false, errorCode = result.errorCode, errorMessage = result.errorMessage)
            }
        } catch(detailError : ActionRequiredApiException) {
            throw detailError
        } catch (e : ApiException) {
            // The error body is read from e.data and must be an ErrorResponse.
            val response = e.data as ErrorResponse
            TicketPurchaseResult(false, errorCode = response.errorCode, errorMessage = response.errorMessage)
        }
        Logger.i("#ticketPurchasesPayPay return : ${rtn}")
        return rtn
    }

    /**
     * チケット決済情報のページ取得
     *
     * @param range 取得範囲
     * @param pageNo ページ番号
     * @param countPerPage 1ページあたりの件数
     * @return 取得結果（エラー時はnull）
     */
    suspend fun queryTicketPayments(range: String, pageNo: String, countPerPage: String): TicketPaymentResult? {
        // The location lookup sits outside the try, so its failures propagate; any other failure
        // of the BFF call gives null.
        val location = locationRepository.getLocationOrDefault()
        var rtn = try {
            bffApi.getTicketPayments(location.first, location.second, range, pageNo, countPerPage)
        } catch(detailError : ActionRequiredApiException) {
            throw detailError
        } catch (_: Exception) {
            null
        }
        return rtn?.let { ResultMapper.toTicketPaymentResult(it) }
    }

    /**
     * 注文番号による照会
     *
     * @param orderNo 注文番号
     */
    suspend fun queryOrder(orderNo: String): OrderResult {
        // An API error becomes an Error state carrying the exception message, or "" when there is
        // none.
        return try {
            OrderResultMapper.toOrderResult(restApi.getOrder(OrderNoRequest(orderNo)))
        } catch(detailError : ActionRequiredApiException) {
            throw detailError
        } catch (e : ApiException) {
            OrderResult(OrderState.Error(e.message.orEmpty()))
        }
    }

    /**
     * マイチケット表示問い合わせ
     *
     * @param isLimitedMode 端末通信規制フラグ
     * @return マイチケット情報
     */
    suspend fun queryMyTicket(isLimitedMode: Boolean): MyTicketData? {
        // Offline mode or a limited call reads only the cache and never reaches the BFF.
        var rtn = if (MobilitySettings.isOfflineMode() || isLimitedMode) {
            loadMyTicket()
        } else {
            try {
                val location = locationRepository.getLocationOrDefault()
                val mobilityType    = MobilitySettings.getMobilityType()
                val response = bffApi.getMyTicket(location.first, location.second, mobilityType)
                val res = TicketMapper.toMyTicketData(response)

                // キャッシュには利用中チケットと利用状況のみを保持する
                val ticketData = MyTicketData(
                    usingTicketList = res.usingTicketList,
                    expiryTicketList = emptyList(),
                    bookmarkTicketIdList = emptyList(),
                    inputCodeList = emptyList(),
                    reserveTicketList = emptyList(),
                    cpUsageList = res.cpUsageList ?: emptyList(),
                )

                // キャッシュに保存
                val gson = AppUtils.gson()
                val result = gson.toJson(ticketData)
                // The row key is the JSON's hashCode, so identical content always produces the
                // same key.
                myTicketDao.insert(TicketCacheEntry(result.hashCode(), result))

                // Reconciliation runs after the cache write and uses the fresh using and usage
                // lists.
                updateUsingTicketDetailFromDao(res.usingTicketList.toList(), res.cpUsageList ?: emptyList())

                // An offline error returns the cache marked isOffline; any other
                // non-action-required error is logged and returns the cache unmarked. Both give
                // null when nothing is cached.
                res
            } catch (detailError: MyTicketOfflineException) {
                // 通信オフラインエラーの場合はキャッシュを表示
                loadMyTicket()?.copy(isOffline = true)
            } catch(detailError : ActionRequiredApiException) {
                throw detailError
            } catch(exception: Exception) {
                // その他のエラーはログを出力してキャッシュを表示
                Logger.e(exception, "#queryMyTicket : e=${exception}")
                loadMyTicket()
            }
        }
        Logger.i("#queryMyTicket return : $rtn")
        return rtn

    }

    // 購入オーダー確認API
    suspend fun checkPaymentResult(orderNo: String): PaymentCheckResult {
        // An API error becomes a Failure status carrying the exception message, or "".
        return try {
            val request = PaymentCheckRequest(orderNo = orderNo)
            restApi.checkPaymentResult(request).toPaymentCheckResult()
        }catch (e:ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            Logger.d("checkPaymentResult error: $e")
            return PaymentCheckResult(PaymentCheckStatus.Failure(e.message ?: ""))
        }
    }

    // QR決済実施API
    suspend fun requestQrPayment(
        ticketCd : String,
        ownKeyList: List<MyTicketInfoTicketKey>,
        qrData: String,
    ): TicketUsageQrResult {
        // Each owned key is converted to its QR request form; the QR data string is sent
        // unchanged.
        val requestList = ownKeyList.map { it.toQrKeyRequest() }
        val request = QrPaymentRequest(
            targetId = ticketCd,
            sellerCouponKeyV2RequestList = requestList,
            qrData = qrData,
        )
        return try {
            restApi.requestQrPayment(request).toTicketUsageQrResult()
        }catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            TicketUsageQrResult(TicketUsageQrInfoStatus.Failure(e.message ?: ""))
        }
    }

    /**
     * Clears both DAO stores behind myTicketDao; qrTicketIdDao and the in-memory flows are left
     * unchanged, and resetTicketState clears those flows.
     */
    suspend fun clearTicketStorage() {
        myTicketDao.clearAll()
        myTicketDao.clearCache()
    }

    /**
     * Puts every notice-related flow back to its declared starting value; coupon sections,
     * mobilities, message and search word are not touched.
     */
    suspend fun resetTicketState() {
        _ticketNoticeData.emit(null)
        _unusedTicketCount.emit(0)
        _isServiceActive.emit(false)
        _isLoading.emit(false)
        _serviceInfoName.emit("")
        _qrData.emit("")
    }

    /**
     * The raw notice is published first, then the count and the service flags are derived from it,
     * so collectors of the notice may see it before the derived flows change.
     */
    suspend fun handleTicketNotice(ticketNoticeData: TicketNoticeData) {
        _ticketNoticeData.emit(ticketNoticeData)
        updateUnusedTicketCount(ticketNoticeData)
        updateTicketNotice(ticketNoticeData)
    }

    // チケット情報取得
    suspend fun fetchTicket(ticketCd: Int): TicketFetchResult {
        // On an API error errorCode falls back to code, and the detail is returned as attestation.
        return try {
            val request = TicketCodeRequest(ticketCd = ticketCd)
            restApi.getTicket(request).toTicketFetchResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val err = e.errorResponse as ErrorResponse
            TicketFetchResult(
                errorCode = err.errorCode ?: err.code,
                errorMessage = err.errorMessage,
                attestation = err.detail,
            )
        }
    }

    // 購入ステータス取得
    suspend fun getPaymentStatus(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
    ): ResultStatus {
        // The request adds the platform code from app state and the front system code from
        // DateTimePatterns.
        val keyList = ownKeyList.map { it.toStatusKeyRequest() }
        val platformCd = AppStateHelper.getPlatformCd()
        val frontSystemCd = DateTimePatterns.getFrontSystemCd()
        val request = PaymentStatusRequest(
            ticketCd,
            keyList,
            platformCd,
            frontSystemCd,
        )
        return try {
            restApi.getPaymentStatus(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        }catch (e: ApiException) {
            val err = e.errorResponse
            // Only an ErrorResponse body supplies message and code; any other body gives a failure
            // with both null.
            if (err is ErrorResponse) {
                ResultStatus(
                    false,
                    err.errorMessage,
                    err.errorCode,
                )
            } else {
                ResultStatus(false, null, null)
            }
        }
    }

    /**
     * Any API error yields null, so callers cannot tell a failure from a missing token.
     */
    suspend fun fetchCardToken(): String? {
        return try {
            restApi.getCardToken().token
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * Builds the request with buildPurchaseRequest and sends it through requestTicketPurchase,
     * whose error handling applies.
     */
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

    /**
     * Uses the same request builder as buyTicket and passes the result to
     * requestTicketReservation.
     */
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

    /**
     * The owned keys are mapped to ticket keys and sent with the input code, the current language
     * and the current date-time.
     */
    suspend fun verifyTicketInput(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
        inputCode: String
    ): ResultStatus {
        val ticketKeys = ownKeyList.map { TicketMapper.toTicketKey(it) }
        val request = TicketInputVerifyRequest(
            ticketCd,
            ticketKeys,
            inputCode,
            MobilitySettings.currentLanguage(),
            DateTimePatterns.currentDateTime()
        )
        return try {
            restApi.verifyInputCode(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse
            ResultStatus(false, errorResponse.code, errorResponse.message)
        }
    }

    /**
     * Same request shape as verifyTicketInput, with the QR read info in place of the input code.
     */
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
            restApi.verifyQrReadInfo(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse
            ResultStatus(false, errorResponse.code, errorResponse.message)
        }
    }

    /**
     * Only lat decides the source: when lat is given, lng must also be given or a
     * NullPointerException is thrown. There is no try, so API errors propagate.
     */
    suspend fun fetchDisplayInfoByLocation(
        displayType: String,
        lat: String?,
        lng: String?
    ): ReserveInfo {
        // 緯度が渡されない場合は現在地を使う
        val (resolvedLat, resolvedLng) = if (lat == null) {
            val pos = locationRepository.getLocationOrDefault()
            pos.first to pos.second
        } else {
            lat to lng!!
        }
        val response = bffApi.fetchDisplayInfo(resolvedLat, resolvedLng, displayType, MobilitySettings.currentLanguage())
        return ReserveInfoMapper.toReserveInfo(response, displayType, resolvedLat, resolvedLng)
    }

    suspend fun fetchUsageDetail(
        code: Int,
        couponSetNo: Int?,
        usedAt: UsageDate?
    ): TicketResult2? {
        // The location lookup sits outside the try, so its failures propagate; failures in the
        // call or mapping below, other than action-required errors, return null.
        val (lat, lng) = locationRepository.getLocationOrDefault()
        // With no usage place no place is sent; otherwise facility and shop codes are both wrapped
        // as present input values.
        val usedAtDto = usedAt?.let { UsedAt(InputValue.Present(it.facilityCd), InputValue.Present(it.shopCd)) }
        return try {
            val response = ntixApi.fetchCouponUsage(code, Pair(lat.toDouble(), lng.toDouble()), couponSetNo, usedAtDto)
            CouponUsageMapper.toUsageDetail(response)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 保有キーとトークンを送信してチケットを照合する
     */
    suspend fun verifyTicketKeys(
        ticketCd: String,
        ownKeyList: List<OwnKey>,
        token: String
    ): RefundResult {
        // The request has the same shape as purchaseTickets, but the keys are mapped with
        // OwnKeyMapper and a response that is not successful also passes errorDetail.
        val request = OrderResponse(
            ticketCd,
            ownKeyList.map { OwnKeyMapper.map(it) },
            token
        )
        return try {
            val data = restApi.verifyTicketKeys(request)
            if (data.isSuccess) {
                RefundResult(true)
            } else {
                RefundResult(false, data.errorCode, data.errorMessage, data.errorDetail)
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val error = (e.errorResponse as ErrorResponse)
            RefundResult(false, error.errorCode, error.errorMessage)
        }
    }

    /**
     * COUPON 特典一覧
     */
    suspend fun fetchCoupons(areaCodeList: List<String>, dispOrder: Int?): List<CouponSectionItem> {
        // A failed fetch or a response that is not a CouponListResponse.Result gives an empty list
        // rather than null.
        val response = try {
            ntixApi.getCouponList(areaCodeList, dispOrder)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return emptyList()
        }
        return try {
            CouponMapper.map(response as CouponListResponse.Result).couponList
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Same flow as couponSections, exposed under a second name.
     */
    val couponSectionFlow: StateFlow<List<CouponSectionItem>> = _couponSections

    /**
     * A null coupon or a coupon without an image URL leaves the list unchanged. A new cd is added
     * at the front; an existing cd is moved to the front with its old item kept, so updating B in
     * [A, B, C] gives [B, A, C].
     */
    fun updateCoupon(coupon: Coupon?) {
        coupon ?: return
        val cd = coupon.cd
        val setNo = coupon.setNo
        val url   = coupon.imageUrl ?: return
        _couponSections.update { current ->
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
        // With no usage place the location is sent as null.
        val useFacilityShop = usedAt?.let {
            UsageLocation(
                r_2.c_2(it.facilityCd),
                r_2.c_2(it.shopCd)
            )
        }
        // Fetch failures other than ActionRequiredApiException return null at once.
        val response = try {
            ntixApi.useCoupon(couponCd, couponSetsNoList, useFacilityShop)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        // A response that is not CouponUseResponse.Data, or any other exception while mapping it,
        // gives null.
        return try {
            CouponUseMapper.map(response as CouponUseResponse.Data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the same keying as queryMyTicket: the JSON's hashCode is the row key.
     */
    suspend fun saveMyTicket(myTicket: MyTicketData) {
        val json = AppUtils.gson().toJson(myTicket)
        val hashCode = json.hashCode()
        myTicketDao.insert(TicketCacheEntry(hashCode, json))
    }

    /**
     * COUPON 特典詳細
     */
    suspend fun fetchCouponDetail(
        cd: Int,
        couponSetNoList: List<Int>,
    ): CouponSetsResponse? {
        // Either a failed fetch or a response of another type gives null.
        val response = try {
            ntixApi.getCouponDetail(cd, couponSetNoList)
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

    fun updateMobility(mobility: Mobility?) {
        // Mobilities are matched by bizCompanyCd. A new one is added at the front as a copy; an
        // existing one is moved to the front unchanged, so the passed values are not applied.
        mobility ?: return
        val bizCompanyCd = mobility.bizCompanyCd
        _mobilities.update { current ->
            val existing = current.find { it.bizCompanyCd == bizCompanyCd }
            if (existing == null) {
                listOf(mobility.copy()) + current
            } else {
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
        // Only a CouponShopResponse.Detail is mapped; anything else or any failure gives null.
        val response = try {
            ntixApi.getObleRia(cd, couponSetNo)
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
    /**
     * searchWordFlow exposes labelCache read-only; saveSearchWord is its only writer, and it
     * starts as null.
     */
    val searchWordFlow: StateFlow<String?> = labelCache

    suspend fun saveSearchWord(searchWord: String) {
        labelCache.emit(searchWord)
    }

    /**
     * Reads the first cache row returned by getAll and gives null when there is none. Null entries
     * of the using list are dropped, and each remaining entry is flagged availableOffline on the
     * parsed objects before they are returned.
     */
    suspend fun loadMyTicket(): MyTicketData? {
        val ticket = myTicketDao.getAll()?.firstOrNull()?.let { cache: TicketCacheEntry ->
            AppUtils.gson().fromJson(
                cache.json,
                MyTicketData::class.java
            ).let { ticket ->
                // Tickets loaded from the local cache are marked as available offline
                ticket.copy(ticket.usingTicketList.filterNotNull().map { info ->
                    info.availableOffline = true
                    info
                })
            }
        }
        Logger.i("#getMyTicketFromDao return : $ticket")
        return ticket
    }

    /**
     * Read-only view of _mobilities, so callers cannot push values into it.
     */
    val mobilityFlow: StateFlow<List<Mobility>?>
        get() = _mobilities

    /**
     * 券IDを取得
     *
     * @param ticketCd 利用券コード
     * @param ownKeyList ローカルで取得済みの所有券情報リスト
     * @return 券ID (取得できない場合はnull)
     */
    suspend fun fetchTicketKey(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
    ): String? {
        // Looks the QR ticket id up by ticket code and the key-list JSON written by
        // registerQrTicket; null when no row matches.
        val gson = AppUtils.gson()
        val body = gson.toJson(ownKeyList)

        val ticketKey = qrTicketIdDao.getTicketKey(ticketCd, body)
        return ticketKey?.ticketId
    }

    /**
     * クーポンを利用する
     *
     * @param couponCd クーポンコード
     * @param couponSetNo クーポンセットNo
     * @param qrReadInfo QR読み取り情報
     * @param usedAt 利用場所情報
     * @return 利用結果
     */
    suspend fun useCoupon(
        couponCd: String,
        couponSetNo: String,
        qrReadInfo: String,
        usedAt: UsageDate
    ): UseResult {
        // The facility and shop codes are sent as strings built with toString.
        val shopInfo = ShopInfo(
            facilityCd = usedAt.facilityCd.toString(),
            shopCd = usedAt.shopCd.toString()
        )

        val request = CouponUseRequest(
            ticketCd = couponCd,
            ticketSetNo = couponSetNo,
            qrReadInfo = qrReadInfo,
            usedAt = shopInfo
        )

        return try {
            restApi.useCoupon(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse

            // The error body must be an ErrorResponse; message falls back to transactionId when
            // message is null.
            UseResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage,
                transactionId = errorResponse.transactionId,
                usedTime = errorResponse.usedTime,
                message = errorResponse.message ?: errorResponse.transactionId
            )
        }
    }

    /**
     * 利用枚数を更新する
     *
     * @param couponCd クーポンコード
     * @param couponSetNoList クーポンセットNoのリスト
     * @param facilityCd 施設コード
     * @param shopCd 店舗コード
     * @param usedNumber 利用枚数
     * @return 更新結果 (失敗時はnull)
     */
    suspend fun updateUsedNumber(
        couponCd: Int,
        couponSetNoList: List<Int>,
        facilityCd: String,
        shopCd: String,
        usedNumber: Int
    ): UsedNumberResult? {
        // Any failure other than ActionRequiredApiException yields null, as documented above.
        val request = UsedNumberRequest(couponCd, couponSetNoList, ShopInfo(facilityCd = facilityCd, shopCd = shopCd), usedNumber)

        return try {
            restApi.updateUsedNumber(request).toUsedNumberResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * クーポンの利用取消をリクエストする
     *
     * @param couponCd クーポンコード
     * @param couponSetNo クーポンセットNo
     * @param usedAt 利用場所情報
     * @return 取消結果
     */
    suspend fun cancelCouponUse(
        couponCd: String,
        couponSetNo: String,
        usedAt: UsageDate
    ): UseResult {
        // Same place handling as useCoupon, without QR read info.
        val shopInfo = ShopInfo(
            facilityCd = usedAt.facilityCd.toString(),
            shopCd = usedAt.shopCd.toString()
        )

        val request = CouponCheckRequest(
            ticketCd = couponCd,
            ticketSetNo = couponSetNo,
            usedAt = shopInfo
        )

        return try {
            restApi.cancelCouponUse(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse

            // Errors are mapped exactly as in useCoupon, including the message fallback to
            // transactionId.
            UseResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage,
                transactionId = errorResponse.transactionId,
                usedTime = errorResponse.usedTime,
                message = errorResponse.message ?: errorResponse.transactionId
            )
        }
    }
}
