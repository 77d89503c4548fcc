package vt

import app.content.AssetIcons
import com.google.firebase.perf.metrics.h_2
import com.google.gson.reflect.TypeToken
import es.TicketCacheDao
import app.ticket.json.MyTicketJson
import app.ticket.json.UsingCatalogChildTicketDetailJson
import app.ticket.json.UsingTicketDetailJson
import java.io.StringReader
import java.lang.reflect.Type
import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto
import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import app.qrticket.QrTicketDao
import ticket.MyTicketState
import app.ticket9.OwnKey
import app.bicycle.TicketRefundResult
import app.galdebex.CPUsage
import r70.MutableValueState
import api.request.RouteSectionApi
import app.ticket5.TicketPurchasesRefundResult

// -- internal -----------------------------------------------------------------

internal class TicketRepository(
    private val cacheStore: TicketCacheDao,
    private val qrTicketDao: QrTicketDao,
    private val tokenProvider: ConfidentialInfoRepository,
    private val client: RouteSectionApi,
) {
    private val _mobilityState = MutableValueState<List<Mobility>>(emptyList())

    suspend fun refundTickets(
        cd: String,
        type: String,
        targets: List<OwnKey>,
    ): TicketRefundResult {
        val dto = TicketRefundRequest(
            cd,
            type,
            targets.map { TicketOwnKeyDto(it.saleAndUsageLink.toString(), it.detailNo.toString()) },
        )
        return try {
            val result: TicketPurchasesRefundResult = client.refund(dto)
            if (result.isSuccess) TicketRefundResult(isSuccess = true)
            else TicketRefundResult(
                false,
                result.detailCode,
                result.errorMsg,
                result.errorDetail
            )
        } catch (e: ActionRequiredApiException) {
            // Rethrown so the caller handles it. Other API errors become a failed result, with
            // null detail fields when the payload is not an ErrorResponse.
            throw e
        } catch (e: ApiException) {
            val error: BaseResponse? = e.payload as? ErrorResponse
            TicketRefundResult(
                isSuccess = false,
                detailCode = error?.detailCode,
                errorMsg = error?.msg
            )
        }
    }

    suspend fun cacheTicketInfo(
        dbRow: UsingTicketDetailJson,
        ticket: MyTicketInfo
    ) {
        val childTicket: List<UsingCatalogChildTicketDetailJson> =
            cacheStore.loadChildTickets(dbRow.loadedKey)
        // Child rows are read by the old key before the parent detail is deleted, because the
        // lookup needs that key.
        cacheStore.deleteTicketDetail(dbRow.loadedKey, dbRow.cd, dbRow.type, dbRow.typeDetail)
        val upsertCacheTicketDetail =
            dbRow.copy(loadedKey = AssetIcons.getInstance().toJson(ticket.ticketKey))
        cacheStore.upsertTicketBlock(upsertCacheTicketDetail)

        // Children are re-inserted with parentTicketKey pointing at the parent's new serialized
        // key, so they stay linked to it.
        childTicket.forEach { dbRowChile ->
            val upsertCacheChileTicketDetail =
                dbRowChile.copy(parentTicketKey = AssetIcons.getInstance().toJson(ticket.ticketKey))
            cacheStore.insertTicketBlock(upsertCacheChileTicketDetail)
        }
    }

    suspend fun cacheTicketKey(denominationType: MyTicketState) {
        val itemJson = AssetIcons.getInstance().toJson(denominationType)
        // The id is the hash of the JSON, so equal states give equal ids.
        val item = MyTicketJson(itemJson.hashCode(), itemJson)
        cacheStore.saveTicket(item)
    }

    fun updateMobility(item: Mobility?) {
        item?.run {
            val companyCd = bizCompanyCd
            // Compare-and-set loop: a concurrent change to the state makes the set fail, and the
            // list is rebuilt from the fresh value. A matching company entry moves to the front;
            // an unknown one is added at the front.
            do {
                val newItem: List<Mobility>
                val currentList = _mobilityState.value
                val isSearch = currentList.find { it.bizCompanyCd == companyCd }
                newItem = if (isSearch == null) {
                    //新規追加
                    listOf(copy()) + currentList
                } else {
                    //イサートするものを一度削除してから追加
                    listOf(isSearch) + currentList.filter { it.bizCompanyCd != companyCd }
                }
            } while (!_mobilityState.compareAndSet(currentList, newItem))
        }
    }

     suspend fun updateUsingTicketDetailFromDao(mergedList: ArrayList<MyTicketInfo>, allTicketState: List<CPUsage>) {
         val cachedDetails: List<UsingTicketDetailJson>? = cacheStore.loadTicketDetails()
         // A QR row is removed when no cached detail has the same key and ticket code. If
         // loadTicketDetails returns null, `any` yields null, so every QR row is removed.
         qrTicketDao.loadAll().filter { cache ->
             cachedDetails?.any {
                 cache.ownKey == it.loadedKey && cache.ticketCd == it.cd.toString()
             } != true
         }.forEach {
             h_2.D()
             qrTicketDao.delete(it.ownKey, it.ticketCd)
         }

         cachedDetails ?: return
         cachedDetails.forEach cache@{ detail ->
             h_2.D()
             val type: Type = object : TypeToken<List<MyTicketInfoTicketKey>>() {}.type
             val token = TypeToken.get(type)
             val loadedKey = detail.loadedKey
             val cacheTicketKey =
                 (if (loadedKey == null) null
                 else AssetIcons.getInstance().fromJson(StringReader(loadedKey), token)) as List<MyTicketInfoTicketKey>?
             val hasDetailInDb =
                 mergedList.find { it.ticketKey.containsAll(cacheTicketKey!!) && it.cd == detail.cd && it.type == detail.type && it.typeDetail == detail.typeDetail }
             val hasDetailInServer =
                 allTicketState.find { it.myTicketInfo.ticketKey.containsAll(cacheTicketKey!!) && it.myTicketInfo.type == detail.type && it.myTicketInfo.typeDetail == detail.typeDetail }

             // A detail is dropped only when it matches neither the merged list nor the server
             // state. The server match ignores cd.
             if (hasDetailInDb == null && hasDetailInServer == null)
                 cacheStore.deleteTicketDetail(detail.loadedKey, detail.cd, detail.type, detail.typeDetail)
             if (hasDetailInDb == null) return@cache
             // The detail is re-cached only when its stored key count differs from the merged
             // ticket's key count.
             if (cacheTicketKey?.size != hasDetailInDb.ticketKey.size) {
                 // try to cache ticket
                 cacheTicketInfo(detail, hasDetailInDb)
             }
         }
     }
 }
