/*
 * Wraps a set of GraphQL queries for tickets, coupons and GaldeBex data, each behind one suspend
 * method that follows the same path. A method turns its arguments into the generated input types,
 * using Optional.Present for values that must be sent and Optional.Absent for fields left out of
 * the request. It then hands its String argument and a lambda that runs
 * client.query(...).execute<T>() to executor.executeQuery. The result is cast to the expected data
 * wrapper, its result field is taken out, and that field's procCode and msg go to
 * ApiExecutor.checkStatusCode before the field is returned. The class holds no state beyond the
 * client and executor it is given, so it imposes no call order of its own.
 */
package api.routing

import app.ticket9.BrowseTicketHistoryQuery
import app.ticket9.CouponAvailableNumsQuery
import app.ticket9.CouponDetailQuery
import app.ticket9.CouponListQuery
import app.ticket9.CouponSetsDetailQuery
import app.ticket9.CouponSetsShopListQuery
import app.ticket9.CyroTixDeviceQuery
import app.ticket9.GaldeBexApplicationCheckQuery
import app.ticket9.GaldeBexApplicationDetailQuery
import app.ticket9.GaldeBexCertificateInfoQuery
import app.ticket9.GaldeBexCompanyListQuery
import app.ticket9.GaldeBexPersonalInfoQuery
import app.ticket9.GaldeBexRouteListQuery
import app.ticket9.GaldeBexSettingInfoQuery
import app.ticket9.GaldeBexTermsAndConditionsQuery
import app.ticket9.ReceiveChangeDeviceTicketQuery
import app.ticket9.TicketDetailQuery2
import app.ticket9.TicketListQuery
import app.ticket9.TicketNoticeListResultQuery
import app.ticket9.TicketPurchaseDetailQuery
import app.ticket9.TicketSalesConditionsQuery
import app.ticket9.TicketTermsOfUseQuery
import app.ticket9.TicketUsageHistoryDetailQuery
import app.ticket9.TicketUsageHistoryQuery
import app.ticket9.UsingTicketDetailQuery
import app.coupon3.CouponUsedAtInput
import network.HttpClient
import com.apollographql.apollo3.api.Optional
import app.ticket.request.BrowseTicketHistoryCategory
import app.ticket.request.BrowseTicketHistoryInput
import app.ticket.request.GaldeBexApplicationCheckInput
import app.ticket.request.GaldeBexApplicationDetailFilter
import app.ticket.request.GaldeBexArea as CommuterPassAreaInput
import app.ticket.request.IndexOptionHolder as CommuterPassAreaItemInput
import app.ticket.request.GaldeBexCertificateInfoFilter
import app.ticket.request.GaldeBexCompanyListFilter
import app.ticket.request.GaldeBexPersonalInfoFilter
import app.ticket.request.GaldeBexRouteListFilter
import app.ticket.request.GaldeBexSettingInfoFilter
import app.ticket.request.GaldeBexTermsAndConditionsFilter
import app.ticket.request.CouponAvailableNumsInput
import app.ticket.request.CouponDetailInput
import app.ticket.request.CouponFilter
import app.ticket.request.Area as CouponListFilter
import app.ticket.request.CouponListInput
import app.ticket.request.Option as CouponListOption
import app.ticket.request.CouponSetsDetailInput
import app.ticket.request.CouponSetsShopListInput
import app.ticket.request.Location2
import app.ticket.request.ReceiveChangeDeviceTicketInput
import app.ticket.request.ShopUsedAt
import app.ticket.request.TicketArea
import app.ticket.request.CyroTixDeviceInput
import request.TicketCoordinates
import app.ticket.request.TicketDetailInput2 as TicketDetailInput
import zallato.`15`.TicketDetailFilter as TicketDetailKey
import zallato.`15`.TicketDetailLocation
import app.ticket.request.TicketDetailOption2
import request.TicketKeyInput
import app.ticket.request.TicketListFilter
import app.ticket.request.TicketListInput
import app.ticket.request.TicketListOption
import app.ticket.request.TicketLocation
import app.ticket.request.TicketNoticeListInput
import app.ticket.request.TicketNoticeListMobile
import app.ticket.request.TicketPurchaseDetailInput
import app.ticket.request.TicketRadius
import request.TicketSalesConditionsInput
import request.TicketTermsOfUseInput
import app.ticket.request.TicketTrans
import app.ticket.request.TicketUsageHistoryDetailInput
import request.TicketUsageHistoryDetailKey
import app.ticket.request.TicketUsageHistoryInput
import app.ticket.request.TicketUsageHistoryInputUseDatetime as TicketUsageHistoryUseDatetime
import app.ticket.request.UseShopInfo
import app.ticket.request.UsingTicketDetailInput
import app.ticket.request.MyTicketInfoMobile as UsingTicketDetailOption
import app.ticket9.BrowseTicketHistory
import app.ticket9.BrowseTicketHistoryData
import app.ticket9.GaldeBexApplicationCheck
import app.ticket9.GaldeBexApplicationCheckData
import app.ticket9.GaldeBexApplicationData
import app.ticket9.GaldeBexApplicationDetail
import app.ticket9.GaldeBexCertificateData
import app.ticket9.GaldeBexCertificateInfo
import app.ticket9.GaldeBexCompanyList
import app.ticket9.GaldeBexCompanyListData
import app.ticket9.GaldeBexData
import app.ticket9.GaldeBexPersonalInfo
import app.ticket9.GaldeBexRouteData
import app.ticket9.GaldeBexRouteList
import app.ticket9.GaldeBexSettingInfo
import app.ticket9.GaldeBexSettingWrapper
import app.ticket9.GaldeBexTermsAndConditions
import app.ticket9.GaldeBexTermsData
import app.ticket9.CouponAvailableData
import app.ticket9.CouponAvailableNums
import app.ticket9.CouponDetail
import app.ticket9.CouponDetailData
import app.ticket9.CouponList3
import app.ticket9.CouponListData
import app.ticket9.CouponSetsDetail
import app.ticket9.Data as CouponSetsDetailData
import app.ticket9.CouponSetsShopData
import app.ticket9.CouponSetsShopList
import app.ticket9.ReceiveChangeDeviceTicket
import app.ticket9.ReceiveChangeDeviceTicketData
import app.ticket9.CyroTixData
import app.ticket9.CyroTixDevice
import app.ticket9.TicketDetail
import app.ticket9.TicketDetailData
import app.ticket9.TicketList3
import app.ticket9.TicketListData
import app.ticket9.TicketNoticeData
import app.ticket9.TicketNoticeList
import app.ticket9.TicketPurchaseData
import app.ticket9.TicketPurchaseDetail
import app.ticket9.TicketSalesConditions
import app.ticket9.TicketSalesConditionsData
import app.ticket9.TicketTermsOfUse2
import app.ticket9.TicketTermsOfUseData
import app.ticket9.TicketUsageHistory2
import app.ticket9.TicketUsageHistoryData
import app.ticket9.TicketUsageHistoryDetail
import app.ticket9.UsageHistoryData
import app.ticket9.UsingTicketDetail2
import app.ticket9.UsingTicketDetailData
import app.ticket.forcestop.TicketItemModel

/**
 * Builds the request inputs, runs them through the executor and checks the status of each result.
 */
class ServiceCalls(private val client: HttpClient, private val executor: GraphQlClient) {

    /**
     * Runs UsingTicketDetailQuery for several tickets at once: each TicketItemModel becomes a
     * TicketKeyInput built from its id and key in list order, n and o go in that order into
     * TicketCoordinates, and i is always sent as present inside the option. An empty ticketKeys
     * list sends an empty key list.
     */
    suspend fun holdTickets(q: String, ticketKeys: List<TicketItemModel>, n: Double, o: Double, i: String): UsingTicketDetail2 {
        val keys = ticketKeys.map { TicketKeyInput(it.id, it.key) }
        val coords = TicketCoordinates(n, o)
        val input = UsingTicketDetailInput(keys, coords, Optional.Present(UsingTicketDetailOption(Optional.Present<String?>(i))))
        // The request runs only when the executor invokes the lambda, which captures client; the
        // type argument to execute must match the data class cast to on the next line.
        val res = executor.executeQuery(q) { client.query(UsingTicketDetailQuery(input)).execute<UsingTicketDetailData>() }
        // The cast throws ClassCastException if executeQuery returns anything other than
        // UsingTicketDetailData; every method in this class casts its result the same way.
        val d = (res as UsingTicketDetailData).usingTicketDetail
        // The status check runs before the return, so a caller receives d only after its procCode
        // and msg have passed through ApiExecutor.checkStatusCode.
        ApiExecutor.checkStatusCode(d.procCode, d.msg)
        return d
    }

    /**
     * Runs GaldeBexApplicationCheckQuery. Each item of li is copied into a new
     * CommuterPassAreaItemInput from its index and optionIndex, keeping order; an empty li sends
     * an empty list.
     */
    suspend fun createBooking(code: String, galdeBexCd: String, search: String?, li: List<CommuterPassAreaItemInput>): GaldeBexApplicationCheck {
        // Optional.Absent drops the keyword field from the request entirely, whereas
        // Optional.Present(null) would send an explicit null.
        val keyword = if (search != null) Optional.Present<String?>(search) else Optional.Absent
        val areas = GaldeBexApplicationCheckInput(galdeBexCd, keyword, li.map { CommuterPassAreaItemInput(it.index, it.optionIndex) })
        val res = executor.executeQuery(code) { client.query(GaldeBexApplicationCheckQuery(areas)).execute<GaldeBexApplicationCheckData>() }
        val c = (res as GaldeBexApplicationCheckData).galdeBexApplicationCheck
        ApiExecutor.checkStatusCode(c.procCode, c.msg)
        return c
    }

    /**
     * Runs BrowseTicketHistoryQuery with only the category field named, so every other
     * BrowseTicketHistoryInput field keeps its constructor default. userId becomes the single
     * element of the category list; for example, userId 42 sends listOf(42).
     */
    suspend fun removeItem(code: String, userId: Int): BrowseTicketHistory {
        val input = BrowseTicketHistoryInput(category = Optional.Present(BrowseTicketHistoryCategory(listOf(userId))))
        val res = executor.executeQuery(code) { client.query(BrowseTicketHistoryQuery(input)).execute<BrowseTicketHistoryData>() }
        val ba = (res as BrowseTicketHistoryData).browseTicketHistory
        ApiExecutor.checkStatusCode(ba.procCode, ba.msg)
        return ba
    }

    /**
     * Runs GaldeBexApplicationDetailQuery with id as the filter's only value; there is no optional
     * field, so the id is always sent as given.
     */
    suspend fun lookupOrder(q: String, id: String): GaldeBexApplicationDetail {
        val c = GaldeBexApplicationDetailFilter(id)
        val res = executor.executeQuery(q) { client.query(GaldeBexApplicationDetailQuery(c)).execute<GaldeBexApplicationData>() }
        val de = (res as GaldeBexApplicationData).galdeBexApplicationDetail
        ApiExecutor.checkStatusCode(de.procCode, de.msg)
        return de
    }

    /**
     * Runs GaldeBexCertificateInfoQuery, passing name as the filter's single value.
     */
    suspend fun cancelOrder(code: String, name: String): GaldeBexCertificateInfo {
        val input = GaldeBexCertificateInfoFilter(name)
        val res = executor.executeQuery(code) { client.query(GaldeBexCertificateInfoQuery(input)).execute<GaldeBexCertificateData>() }
        val e = (res as GaldeBexCertificateData).galdeBexCertificateInfo
        ApiExecutor.checkStatusCode(e.procCode, e.msg)
        return e
    }

    /**
     * Runs GaldeBexCompanyListQuery, wrapping the whole list l in one GaldeBexArea (imported as
     * CommuterPassAreaInput) inside the filter; order is kept and an empty list is sent as is.
     */
    suspend fun fetchPrices(string: String, l: List<String>): GaldeBexCompanyList {
        val filter = GaldeBexCompanyListFilter(CommuterPassAreaInput(l))
        val res = executor.executeQuery(string) { client.query(GaldeBexCompanyListQuery(filter)).execute<GaldeBexCompanyListData>() }
        val k = (res as GaldeBexCompanyListData).galdeBexCompanyList
        ApiExecutor.checkStatusCode(k.procCode, k.msg)
        return k
    }

    /**
     * Runs GaldeBexRouteListQuery with the same area wrapping as fetchPrices, plus galdeBexCd as
     * the filter's second argument.
     */
    suspend fun updateCart(query: String, galdeBexCd: String, list: List<String>): GaldeBexRouteList {
        val filter = GaldeBexRouteListFilter(CommuterPassAreaInput(list), galdeBexCd)
        val res = executor.executeQuery(query) { client.query(GaldeBexRouteListQuery(filter)).execute<GaldeBexRouteData>() }
        val b = (res as GaldeBexRouteData).galdeBexRouteList
        ApiExecutor.checkStatusCode(b.procCode, b.msg)
        return b
    }

    /**
     * Runs GaldeBexSettingInfoQuery. A null agree omits the field through Optional.Absent, so
     * true, false and not given are three distinct requests.
     */
    suspend fun setFavorite(string: String, galdeBexCd: String, agree: Boolean?): GaldeBexSettingInfo {
        val input = GaldeBexSettingInfoFilter(galdeBexCd, if (agree != null) Optional.Present(agree) else Optional.Absent)
        val res = executor.executeQuery(string) { client.query(GaldeBexSettingInfoQuery(input)).execute<GaldeBexSettingWrapper>() }
        val d = (res as GaldeBexSettingWrapper).galdeBexSettingInfo
        ApiExecutor.checkStatusCode(d.procCode, d.msg)
        return d
    }

    /**
     * Runs GaldeBexTermsAndConditionsQuery for a single galdeBexCd.
     */
    suspend fun fetchProfile(query: String, galdeBexCd: String): GaldeBexTermsAndConditions {
        val d = GaldeBexTermsAndConditionsFilter(galdeBexCd)
        val res = executor.executeQuery(query) { client.query(GaldeBexTermsAndConditionsQuery(d)).execute<GaldeBexTermsData>() }
        val b = (res as GaldeBexTermsData).galdeBexTermsAndConditions
        ApiExecutor.checkStatusCode(b.procCode, b.msg)
        return b
    }

    /**
     * Runs GaldeBexPersonalInfoQuery for a single galdeBexCd, reading galdeBexPersonalInfo out of
     * GaldeBexData.
     */
    suspend fun deleteAccount(code: String, galdeBexCd: String): GaldeBexPersonalInfo {
        val input = GaldeBexPersonalInfoFilter(galdeBexCd)
        val res = executor.executeQuery(code) { client.query(GaldeBexPersonalInfoQuery(input)).execute<GaldeBexData>() }
        val c = (res as GaldeBexData).galdeBexPersonalInfo
        ApiExecutor.checkStatusCode(c.procCode, c.msg)
        return c
    }

    /**
     * Runs CouponAvailableNumsQuery. shopCode and brandCode are each dropped on their own when
     * null, so UseShopInfo is always sent but may carry neither code, one code or both; h and bv
     * go in unchanged.
     */
    suspend fun submitRating(string: String, h: Int, bv: List<String>, shopCode: String?, brandCode: String?): CouponAvailableNums {
        val shopValue = if (shopCode != null) Optional.Present<String?>(shopCode) else Optional.Absent
        val brandValue = if (brandCode != null) Optional.Present<String?>(brandCode) else Optional.Absent
        val j = CouponAvailableNumsInput(h, bv, UseShopInfo(shopValue, brandValue))
        val res = executor.executeQuery(string) { client.query(CouponAvailableNumsQuery(j)).execute<CouponAvailableData>() }
        val k = (res as CouponAvailableData).couponAvailableNums
        ApiExecutor.checkStatusCode(k.procCode, k.msg)
        return k
    }

    /**
     * Runs CouponDetailQuery. The ShopUsedAt block is built only for a non-null usedAt, and then
     * facilityCd and shopCd are both sent as present even if either is null; with usedAt null the
     * whole block is left out of the filter.
     */
    suspend fun searchNearby(
        string: String, a: Int, n: Double, o: Double, ne: Int?, usedAt: CouponUsedAtInput?
    ): CouponDetail {
        val shopUsedAt = if (usedAt != null) {
            ShopUsedAt(Optional.Present<String?>(usedAt.facilityCd), Optional.Present<String?>(usedAt.shopCd))
        } else null
        // The count limit is always sent, even when it is null.
        val filter = CouponFilter(a, Optional.Present(ne), if (shopUsedAt != null) Optional.Present(shopUsedAt) else Optional.Absent)
        // Both coordinates are always sent, n then o, and filter and location are both wrapped as
        // present, so this query never omits them.
        val loc = Location2(Optional.Present(n), Optional.Present(o))
        val couponInput = CouponDetailInput(Optional.Present(filter), Optional.Present(loc))
        val res = executor.executeQuery(string) { client.query(CouponDetailQuery(couponInput)).execute<CouponDetailData>() }
        val a5 = (res as CouponDetailData).couponDetail
        ApiExecutor.checkStatusCode(a5.procCode, a5.msg)
        return a5
    }

    /**
     * Runs CouponListQuery. Unlike setFavorite, a null agree is not left out, because
     * Optional.Present(agree) sends an explicit null; h is also wrapped as present, so an empty
     * list is still sent.
     */
    suspend fun listHistory(query: String, h: List<String>, agree: Int?): CouponList3 {
        val index = CouponListOption(Optional.Present(agree))
        val filter = CouponListInput(Optional.Present(CouponListFilter(Optional.Present(h))), Optional.Present(index))
        val res = executor.executeQuery(query) { client.query(CouponListQuery(filter)).execute<CouponListData>() }
        val pr = (res as CouponListData).couponList
        ApiExecutor.checkStatusCode(pr.procCode, pr.msg)
        return pr
    }

    /**
     * Runs CouponSetsDetailQuery with the same usedAt handling as searchNearby: the ShopUsedAt
     * block is omitted for a null usedAt and otherwise carries both codes as present.
     */
    suspend fun findRoutes(s: String, h: Int, bv: List<String>, usedAt: CouponUsedAtInput?): CouponSetsDetail {
        val shopUsedAt = if (usedAt != null) {
            ShopUsedAt(Optional.Present<String?>(usedAt.facilityCd), Optional.Present<String?>(usedAt.shopCd))
        } else null
        val c = CouponSetsDetailInput(h, bv, if (shopUsedAt != null) Optional.Present(shopUsedAt) else Optional.Absent)
        val res = executor.executeQuery(s) { client.query(CouponSetsDetailQuery(c)).execute<CouponSetsDetailData>() }
        val b = (res as CouponSetsDetailData).couponSetsDetail
        ApiExecutor.checkStatusCode(b.procCode, b.msg)
        return b
    }

    /**
     * Runs CouponSetsShopListQuery. The String handed to executeQuery is the second parameter here
     * rather than the first as in the other methods, so callers must keep this argument order.
     */
    suspend fun queryAvailability(h: Int, string: String, bv: List<String>): CouponSetsShopList {
        val dc = CouponSetsShopListInput(h, bv)
        val res = executor.executeQuery(string) { client.query(CouponSetsShopListQuery(dc)).execute<CouponSetsShopData>() }
        val d = (res as CouponSetsShopData).couponSetsShopList
        ApiExecutor.checkStatusCode(d.procCode, d.msg)
        return d
    }

	/**
	 * Runs ReceiveChangeDeviceTicketQuery with galdeBexCd as its only input.
	 */
	suspend fun registerDevice(query: String, galdeBexCd: String): ReceiveChangeDeviceTicket {
		val input = ReceiveChangeDeviceTicketInput(galdeBexCd)
		val res = executor.executeQuery(query) { client.query(ReceiveChangeDeviceTicketQuery(input)).execute<ReceiveChangeDeviceTicketData>() }
		val c = (res as ReceiveChangeDeviceTicketData).receiveChangeDeviceTicket
		ApiExecutor.checkStatusCode(c.procCode, c.msg)
		return c
	}

	/**
	 * Runs CyroTixDeviceQuery with mobileId as its only input.
	 */
	suspend fun verifyCode(q: String, mobileId: String): CyroTixDevice {
		val input = CyroTixDeviceInput(mobileId)
		val r = executor.executeQuery(q) { client.query(CyroTixDeviceQuery(input)).execute<CyroTixData>() }
		val d = (r as CyroTixData).cyroTixDevice
		ApiExecutor.checkStatusCode(d.procCode, d.msg)
		return d
	}

    /**
     * Runs TicketDetailQuery2. The Int named query is the value passed to TicketDetailKey, not the
     * String sent to executeQuery, and ax and s go in that order into TicketDetailLocation. q and
     * tr are each omitted when null, but the option object itself is always present, so with both
     * null it is sent carrying neither field.
     */
    suspend fun filterSessions(string: String, query: Int, ax: Double, s: Double, q: Boolean?, tr: Boolean?): TicketDetail {
        val desc = TicketDetailOption2(if (q != null) Optional.Present(q) else Optional.Absent, if (tr != null) Optional.Present(tr) else Optional.Absent)
        val key = TicketDetailKey(query)
        val c = TicketDetailLocation(ax, s)
        val body = TicketDetailInput(key, c, Optional.Present(desc))
        val res = executor.executeQuery(string) { client.query(TicketDetailQuery2(body)).execute<TicketDetailData>() }
        val detail = (res as TicketDetailData).ticketDetail
        ApiExecutor.checkStatusCode(detail.procCode, detail.msg)
        return detail
    }

    /**
     * saveSettings, scheduleReminders and estimateTrip all run TicketListQuery and return
     * TicketList3; they differ only in which TicketListInput fields they name.
     */
    suspend fun saveSettings(q: String, k: List<String>): TicketList3 {
        // Only `ticket` (the ticket filter) is given by name. The other TicketListInput fields keep their defaults,
        // so this list is filtered by ticket code alone.
        val input = TicketListInput(ticket = Optional.Present(TicketListFilter(k)))
        // Only the filter built from k reaches the query; an empty k still sends the ticket field
        // as present with an empty list.
        val res = executor.executeQuery(q) { client.query(TicketListQuery(input)).execute<TicketListData>() }
        val b = (res as TicketListData).ticketList
        ApiExecutor.checkStatusCode(b.procCode, b.msg)
        return b
    }

    /**
     * k goes whole into TicketArea. For example, two area codes in k, transId 3 and y null send an
     * area holding both codes, trans holding [3] and disp_order present with no value.
     */
    suspend fun scheduleReminders(
        s: String, k: List<String>, transId: Int, y: Int?
    ): TicketList3 {
        // Area, trans and option are set here, while location and ticket keep their defaults.
        // `transId` is sent as a one-element list, and a null `y` is still wrapped as Code(null).
        val input = TicketListInput(area = Optional.Present(TicketArea(k)), trans = Optional.Present(TicketTrans(listOf(transId))), option = Optional.Present(TicketListOption(disp_order = Optional.Present(y))))
        val res = executor.executeQuery(s) { client.query(TicketListQuery(input)).execute<TicketListData>() }
        val b = (res as TicketListData).ticketList
        ApiExecutor.checkStatusCode(b.procCode, b.msg)
        return b
    }

    /**
     * Runs TicketListQuery by location. ax and s2 are the first two TicketLocation arguments, and
     * rn and ro are always both sent inside TicketRadius. As in scheduleReminders, disp_order is
     * sent even when y is null, while area, trans and ticket keep their defaults.
     */
    suspend fun estimateTrip(
        s: String, ax: Double, s2: Double, rn: Double, ro: Double, y: Int?
    ): TicketList3 {
        val input = TicketListInput(location = Optional.Present(TicketLocation(ax, s2, Optional.Present(TicketRadius(Optional.Present(rn), Optional.Present(ro))))), option = Optional.Present(TicketListOption(disp_order = Optional.Present(y))))
        val res = executor.executeQuery(s) { client.query(TicketListQuery(input)).execute<TicketListData>() }
        val b = (res as TicketListData).ticketList
        ApiExecutor.checkStatusCode(b.procCode, b.msg)
        return b
    }

    /**
     * Runs TicketNoticeListResultQuery with b wrapped in TicketNoticeListMobile and the whole
     * input wrapped again as present. Unlike every other method here, it passes null in place of a
     * message to checkStatusCode, so only procCode is given.
     */
    suspend fun shareLink(t: String, b: String): TicketNoticeList {
        val a = TicketNoticeListInput(Optional.Present(TicketNoticeListMobile(b)))
        val res = executor.executeQuery(t) { client.query(TicketNoticeListResultQuery(Optional.Present(a))).execute<TicketNoticeData>() }
        val c = (res as TicketNoticeData).ticketNoticeList
        ApiExecutor.checkStatusCode(c.procCode, null)
        return c
    }

    /**
     * Runs TicketPurchaseDetailQuery. The named type field is omitted when dispatchId is null and
     * otherwise carries it; for example, dispatchId 2 sends type 2 alongside mobileId.
     */
    suspend fun changeQuantity(q: String, mobileId: String, dispatchId: Int?): TicketPurchaseDetail {
        val a = TicketPurchaseDetailInput(mobileId, type = if (dispatchId != null) Optional.Present(dispatchId) else Optional.Absent)
        val res = executor.executeQuery(q) { client.query(TicketPurchaseDetailQuery(a)).execute<TicketPurchaseData>() }
        val c = (res as TicketPurchaseData).ticketPurchaseDetail
        ApiExecutor.checkStatusCode(c.procCode, c.msg)
        return c
    }

    /**
     * Runs TicketSalesConditionsQuery, building TicketSalesConditionsInput inline from trans with
     * no intermediate value.
     */
    suspend fun setLimit(query: String, trans: Int): TicketSalesConditions {
        val res = executor.executeQuery(query) { client.query(TicketSalesConditionsQuery(TicketSalesConditionsInput(trans))).execute<TicketSalesConditionsData>() }
        val w = (res as TicketSalesConditionsData).ticketSalesConditions
        ApiExecutor.checkStatusCode(w.procCode, w.msg)
        return w
    }

    /**
     * Runs TicketTermsOfUseQuery for one ticketId.
     */
    suspend fun startSession(query: String, ticketId: Int): TicketTermsOfUse2 {
        val x = TicketTermsOfUseInput(ticketId)
        val res = executor.executeQuery(query) { client.query(TicketTermsOfUseQuery(x)).execute<TicketTermsOfUseData>() }
        val r = (res as TicketTermsOfUseData).ticketTermsOfUse
        ApiExecutor.checkStatusCode(r.procCode, r.msg)
        return r
    }

    /**
     * Runs TicketUsageHistoryQuery. from and to are always sent as present, so a null bound
     * reaches the server as an explicit null rather than being left out, and the date-time block
     * is always present too.
     */
    suspend fun sendMessage(q: String, from: String?, to: String?): TicketUsageHistory2 {

        val y =
            TicketUsageHistoryInput(Optional.Present(TicketUsageHistoryUseDatetime(Optional.Present<String?>(from), Optional.Present<String?>(to))))
        val r = executor.executeQuery(q) { client.query(TicketUsageHistoryQuery(y)).execute<TicketUsageHistoryData>() }
        val d = (r as TicketUsageHistoryData).ticketUsageHistory
        ApiExecutor.checkStatusCode(d.procCode, d.msg)
        return d
    }

    /**
     * Runs TicketUsageHistoryDetailQuery with one TicketUsageHistoryDetailKey per item, built from
     * its id and key in list order. This matches the key list built in holdTickets, but with a
     * different key type and no coordinates.
     */
    suspend fun bulkUpdate(q: String, vm: List<TicketItemModel>): TicketUsageHistoryDetail {
        val usageHistory = TicketUsageHistoryDetailInput(vm.map {
            TicketUsageHistoryDetailKey(it.id, it.key)
        })
        val res = executor.executeQuery(q) { client.query(TicketUsageHistoryDetailQuery(usageHistory)).execute<UsageHistoryData>() }
        val e = (res as UsageHistoryData).ticketUsageHistoryDetail
        ApiExecutor.checkStatusCode(e.procCode, e.msg)
        return e
    }
}
