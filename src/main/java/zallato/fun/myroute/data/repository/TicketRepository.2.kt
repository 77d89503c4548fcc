package zallato.`fun`.myroute.data.repository

import api.BffApi
import api.CouponApi
import com.google.gson.reflect.TypeToken
import galdebex.GaldeBexUsage
import dao.MyTicketDao
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import mapper.ResponseMapper
import model.TicketDetailResult
import model.UsageDate
import qrticket.PaymentClient
import request.UseCouponRequest
import result.UseLocation
import result.UseResult
import service.TicketService
import usingticket.TicketKeyResponse

class TicketRepository(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
) {
    companion object {}

    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4")
    }

    /** 支払手段 */
    enum class PaymentMethod(val payMeansCode: String?) {
        CREDIT_CARD("1"),
        TOYOTA_WALLET("2"),
        PAYPAY("3"),
        /**
         * NONE has no payMeansCode.
         */
        NONE(null),
    }


    private val countFlow = MutableStateFlow(0)
    private val loadingState = MutableStateFlow(false)
    private val messageState = MutableStateFlow("")
    private val labelCache = MutableStateFlow("")
    private val couponSectionsState = MutableStateFlow<List<CouponSectionItem>>(emptyList())

    private suspend fun syncUsingTicketCache(
        cache: TicketKeyResponse, validTicket: MyTicketInfo
    ) {
        // Details are read before the row is deleted so they can be re-inserted under the new key
        // afterwards.
        val usingTicketDetails = ticketApi.findUsingTicketDetails(cache.ticketKey)
        ticketApi.deleteUsingTicket(cache.ticketKey, cache.cd, cache.type, cache.typeDetail)
        // Stored as JSON so that the restore in updateUsingTicketDetailFromDao reads it back as a
        // key list.
        val ticketKey = AppUtils.getGson().toJson(validTicket.ticketKey)
        ticketApi.insertUsingTicket(
            TicketKeyResponse(
                cd = cache.cd,
                type = cache.type,
                typeDetail = cache.typeDetail,
                ticketKey = ticketKey,
                token = cache.token,
            )
        )
        usingTicketDetails.forEach { detail ->
            val key = AppUtils.getGson().toJson(validTicket.ticketKey)
            ticketApi.insertUsingTicketDetail(detail.copy(ticketKey = key))
        }
    }

    private suspend fun updateUsingTicketDetailFromDao(
        latestUsingTicketList: List<MyTicketInfo>,
        latestCpUsageList: List<GaldeBexUsage>,
    ) {
        val usingTicketDetailDao = ticketApi.getUsingTickets()
        val qrTicketIdKeyDao = qrTicketIdDao.getQrTicketIds()
        // A QR ticket id is kept only if some using-ticket row has the same ownKey and a cd whose
        // string equals ticketCd. When getUsingTickets returns null, every QR ticket id is
        // deleted.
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
        // Return only after the QR cleanup, which must also run when there is no using-ticket
        // list.
        if (usingTicketDetailDao == null) return
        for (usingTicketDetail in usingTicketDetailDao) {
            Logger.i("#updateUsingTicketDetailFromDao : usingTicketDetail=$usingTicketDetail")
            // キャッシュに保存されたチケットキー(JSON)を復元
            val cacheTicketKey = AppUtils.getGson().fromJson<List<MyTicketInfoTicketKey>>(
                usingTicketDetail.ticketKey,
                object : TypeToken<List<MyTicketInfoTicketKey>>() {}.type
            )
            val validTicket = latestUsingTicketList.find {
                // The cached key only has to be a subset of the latest one. For example, a cached
                // [A] matches a latest [A, B].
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
            // A cached ticket is kept if it matches either a latest ticket or a commuter-pass
            // usage.
            if (validTicket == null && validCpUsageTicket == null) {
                // 最新のチケットにも定期利用にも無い使用中チケットを削除
                ticketApi.deleteUsingTicket(
                    usingTicketDetail.ticketKey,
                    usingTicketDetail.cd,
                    usingTicketDetail.type,
                    usingTicketDetail.typeDetail,
                )
                continue
            }
            // Equal size together with containsAll means the keys are the same, so no rewrite is
            // needed. Commuter-pass matches are never rewritten.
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
        val (lat, lng) = locationProvider.getCurrentLocation()

        val response = couponApi.getTicketDetail(
            code,
            Pair(lat.toDouble(), lng.toDouble()),
            registBrowseHistory,
            expireDateDisplayFlg
        )

        return ResponseMapper.toTicketDetailResult(response)
    }

    /** クーポンを使用 */
    suspend fun useCoupon(
        couponCd: String,
        couponSetNo: String,
        qrReadInfo: String,
        usedAt: UsageDate
    ): UseResult {
        val location = UseLocation(usedAt.facilityCd.toString(), usedAt.shopCd.toString())
        val request = UseCouponRequest(couponCd, couponSetNo, qrReadInfo, location)

        // ActionRequiredApiException is rethrown instead of being turned into a failed UseResult.
        // Any other ApiException becomes one.
        return try {
            ticketService.useCoupon(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val error = e.errorResponse as ErrorResponse
            UseResult(
                isSuccess = false,
                errorCode = error.code,
                errorType = error.errorType,
                title = error.title,
                description = error.message,
                message = error.detail ?: error.title
            )
        }
    }

}
