package repository

import entity.UsingTicketDetailEntity
import json.JsonProvider
import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto
import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.ForceStopUsingTicketException
import mapper.TicketMapper
import refund.TicketRefundDao
import refund.TicketRefundEntity
import refundapi.RefundApiClient
import app.bicycle.TicketRefundResult
import remote.DetailService
import app.ticket.forcestop.TicketItemModel
import app.prefs.CacheHolder
import ticketstate.TicketDetailForceStopped
import ticketstate.TicketDetailFound
import ticketstate.TicketDetailLoaded
import app.ticket9.OwnKey
import usingticket.UsingTicketDetailDao

class TicketRepository(
    val usingTicketDetailDao: UsingTicketDetailDao,
    val ticketRefundDao: TicketRefundDao,
    val apiService: DetailService,
    val locationProvider: LocationRepository,
    val secureStore: ConfidentialInfoRepository,
    val refundApiClient: RefundApiClient,
) {

    // 카탈로그 티켓의 키 목록과 cd로 로컬에 저장된 상세를 조회한다.
    suspend fun getCatalogTicketDetail(info: TicketCatalogInfo): UsingTicketDetail? {
        // Both !! throw NullPointerException when ticketKey or cd is null; callers must supply
        // them.
        val ticketKeyJson = JsonProvider.get().toJson(info.ticketKey!!)
        val cd: Int = info.cd!!
        val entity = usingTicketDetailDao.findCatalogTicketDetail(ticketKeyJson, cd)
        if (entity != null) {
            return JsonProvider.get().fromJson(UsingTicketDetail::class.java, entity.detailJson)
        }
        return null
    }

    // 오프라인이거나 localOnly이면 로컬 캐시만 쓴다. 서버에서 받은 상세는 로컬에 저장하고,
    // 서버 조회가 실패하면 로컬 캐시로 돌아간다.
    suspend fun getUsingTicketDetail(keys: List<MyTicketInfoTicketKey>, localOnly: Boolean): Any {
        // Checked first, so offline or localOnly calls never request location, the secure key or
        // the network.
        if (CacheHolder.isOffline() || localOnly) {
            return TicketDetailFound(getLocalUsingTicketDetail(keys))
        }
        try {
            val location = locationProvider.getLocation()
            val key = secureStore.getCachedValue()
            val requests = keys.map { TicketItemModel(it.saleAndUsageLink, it.detailNo) }
            val response = apiService.loadLessonDetail(
                key,
                requests,
                location.first.toDouble(),
                location.second.toDouble(),
                CacheHolder.getDeviceId(),
            )
            val detail = response?.let { TicketMapper.entityToUsingTicketDetail(it) }
            // A null response or unmapped detail is not stored; the cached copy is returned
            // instead.
            if (detail == null) {
                return TicketDetailFound(getLocalUsingTicketDetail(keys))
            }
            val detailJson = JsonProvider.get().toJson(detail)
            // The serialized key list is the storage key, so the same keys in a different order
            // give different JSON and miss the cached row.
            val keysJson = JsonProvider.get().toJson(keys)
            val entity = UsingTicketDetailEntity(detail.cd, detail.type, detail.typeDetail, keysJson, detailJson)
            // Upsert by keys, cd, type and typeDetail. A repeat load replaces the stored detail
            // rather than adding a second row.
            if (usingTicketDetailDao.exists(keysJson, detail.cd, detail.type, detail.typeDetail)) {
                usingTicketDetailDao.update(entity)
            } else {
                usingTicketDetailDao.insert(entity)
            }
            return TicketDetailLoaded(detail)
        } catch (e: ForceStopUsingTicketException) {
            // A force-stopped ticket returns this marker instead of falling back to the stale
            // local copy.
            return TicketDetailForceStopped
        } catch (e: ActionRequiredApiException) {
            // Rethrown so the caller handles it. It must stay above the generic Exception catch,
            // or it would be swallowed into the local-cache fallback.
            throw e
        } catch (e: Exception) {
            return TicketDetailFound(getLocalUsingTicketDetail(keys))
        }
    }

    // 티켓 키 목록으로 로컬에 저장된 사용중 이용권 상세를 조회한다.
    suspend fun getLocalUsingTicketDetail(keys: List<MyTicketInfoTicketKey>): UsingTicketDetail? {
        val keysJson = JsonProvider.get().toJson(keys)
        val entity = usingTicketDetailDao.findUsingTicketDetail(keysJson)
        if (entity != null) {
            return JsonProvider.get().fromJson(UsingTicketDetail::class.java, entity.detailJson)
        }
        return null
    }

    // 환불 요청을 로컬에 저장한다.
    suspend fun saveRefundRequest(purchaseNo: String, refundReason: String, keys: List<*>) {
        val keysJson = JsonProvider.get().toJson(keys)
        ticketRefundDao.insert(TicketRefundEntity(purchaseNo, keysJson, refundReason))
    }

    // 서버에 환불을 요청한다. ActionRequiredApiException은 호출자에게 넘긴다.
    suspend fun requestRefund(
        purchaseNo: String,
        refundReason: String,
        keys: List<OwnKey>,
    ): TicketRefundResult {
        // Both ids are sent as strings via toString().
        val ownKeys = keys.map { TicketOwnKeyDto(it.saleAndUsageLink.toString(), it.detailNo.toString()) }
        val request = TicketRefundRequest(purchaseNo, refundReason, ownKeys)
        try {
            val result = refundApiClient.requestRefund(request)
            if (result.isSuccess) {
                return TicketRefundResult(true)
            }
            return TicketRefundResult(false, result.resultCode, result.resultMessage, result.resultData)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // If errorBody is not an ErrorResponse, the result carries null code and message.
            val response: BaseResponse? = e.errorBody as? ErrorResponse
            return TicketRefundResult(false, response?.code, response?.message)
        }
    }
}
