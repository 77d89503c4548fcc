package vt

import coupon.toObleRia
import app.content.AssetIcons
import app.coupon3.CouponUsedAtInput
import es.AppContext
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import app.qrticket.QrTicketDao
import logging.PerfLogger
import ticket.ObleRiaUsedAt
import ticket.MyTicketState
import r70.f2_2
import r70.n1_2
import app.remote.DetailMapper
import app.obleria.ObleRiaListRepository
import app.ui7.performQuery
import app.ui7.toCouponSectionItem
import app.ui7.toModel
import app.ui7.toOsRoute

/**
 * Looks up coupon shops, coupon lists and the tickets in use, and holds the flows they use.
 */
class TicketRepository(private val cacheStore: AppContext, private val cacheStore2: QrTicketDao,
                       private val couponApi: ObleRiaListRepository, private val api: DetailMapper, private val cache: LocationRepository,
                       private val tokenProvider: ConfidentialInfoManager,
                       private val countFlow: f2_2<Int>,
                       private val enabledFlow: f2_2<Boolean>, private val activationFlag: f2_2<Boolean>,
                       private val errorCode: f2_2<String?>, private val apiClient: f2_2<String?>,
                       private val logger: f2_2<CouponUsedAt?>,
                       private val config: n1_2<Long>) {
    /**
     * The location is read outside the try, so a failure there reaches the caller instead of
     * becoming null.
     */
    suspend fun fetchShopInfo(page: Int, shopCd: Int?, usedAt: ObleRiaUsedAt?) = cache.getLocationOrDefault().let { location ->
        try {
            val token = tokenProvider.getCachedValue()
            api.loadPageDetails(token, page, lat = location.first.toDouble(), lnt = location.second.toDouble(), shopCd = shopCd, usedAt = usedAt?.let { CouponUsedAtInput(it.facilityCd, it.shopCd) }).toModel()
        } catch (e: ActionRequiredApiException) {
            // This catch must stay above the general one, or it would be swallowed and return
            // null. Callers rely on seeing this exception.
            throw e
        } catch (e: Exception) {
            // Any other failure returns null, so callers cannot tell a network error from an empty
            // result.
            null
        }
    }

    suspend fun convertShopList(ids: List<Int>) = try {
        val token = tokenProvider.getCachedValue()
        api.loadPageList(token, ids, null).map { it.toCouponSectionItem() }
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        // On failure this returns an empty list, not null.
        listOf()
    }

    suspend fun searchShops(page: Int, values: List<Double?>?, usedAt: ObleRiaUsedAt?) = try {
        val token = tokenProvider.getCachedValue()
        api.loadPageSummary(token, page, values, usedAt?.let { CouponUsedAtInput(it.facilityCd, it.shopCd) }).toModel()
    } catch (e: Exception) {
        null
    }

    suspend fun findShop(id: Int, values: List<Double?>?) = try {
        val token = tokenProvider.getCachedValue()
        api.loadCatalog(id, token, values)?.toOsRoute()
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun getObleRiaList(mainShopCd: Int, subShopCd: Int) = try {
        couponApi.fetchObleRiaList(mainShopCd, subShopCd).shops.toObleRia()
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun getUsingTickets(): MyTicketState? {
        val tickets = performQuery(cacheStore.database, true, false) { connection ->
            connection.fetchTickets("ticket_id", unused = false)
        }
        // Only the first cached row is used. The result is null when nothing is cached.
        val result = tickets?.firstOrNull()?.let { json ->
            AssetIcons.getInstance().get(MyTicketState::class.java, json.json).let { ticket ->
                ticket.copy(
                    // Tickets read from the local cache are marked as usable offline.
                    usingTicketList = ticket.usingTicketList.filterNotNull().map { info ->
                        info.availableOffline = true
                        info
                    }
                )
            }
        }
        PerfLogger.D("usingTicket: $result")
        return result
    }

    /**
     * The email list is stored as one JSON string. The result is null when no row matches.
     */
    suspend fun fetchByKeys(ticketId: String, email: List<String>) = AssetIcons.getInstance().toJson(email).let { json ->
        performQuery(cacheStore2.database, true, false) { connection ->
            connection.cacheByTicket(ticketId, json)
        }?.qrTicketId
    }

}
