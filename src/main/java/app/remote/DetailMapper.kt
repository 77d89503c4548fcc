/*
 * Forwards each call, with its arguments in the order given, to one client method of the
 * constructor's clients (serviceCalls, remoteApi, authClient, routeApi or groupApi) and returns
 * that method's result unchanged. Most calls turn a null token into an empty string with orEmpty
 * before forwarding; the groupApi calls pass it on as given, possibly null, and fetchAndConvert
 * and getPaymentHistory take a non-null token. The collection calls reduce MyCollectionGroup lists
 * to their non-null group ids. collectionList reuses remoteApi.getBookingInfo and unwraps its
 * group list, and fetchSession delegates to saveGroupForMemo. No call keeps state between calls.
 */
package app.remote

import api.routing.ApiGateway
import api.routing.AuthClient
import api.routing.RemoteApi
import api.routing.RouteRepository
import api.routing.ServiceCalls
import api.routing.SessionFetcher
import api.routing.SyncRunner
import app.collection.MyCollectionGroup
import app.coupon3.CouponUsedAtInput
import app.input2.CollectionInfoInput
import app.input2.KeyInfoInput as KeyInfoInput2
import app.ticket.forcestop.TicketItemModel
import app.ticket.request.IndexOptionHolder

/**
 * The repositories' single entry to the app's BFF: each call takes the stored access token first
 * and hands it, with the call's values, to the client that sends that operation (ticket, coupon and
 * commuter-pass calls, the BFF screen queries, the collection mutations, the spot queries), returning
 * the client's result for the repository to map. Koin builds it from the seven clients
 * (DefinitionLambda kind 9).
 */
class DetailMapper internal constructor(
    val sessionFetcher: SessionFetcher,
    val serviceCalls: ServiceCalls,
    val remoteApi: RemoteApi,
    val authClient: AuthClient,
    val groupApi: ApiGateway,
    val syncRunner: SyncRunner,
    internal val routeApi: RouteRepository,
) {
    // Tickets (ServiceCalls)

    suspend fun loadLessonDetail(token: String?, ticketKeys: List<TicketItemModel>, x: Double, y: Double, onRetry: String?) =
        serviceCalls.holdTickets(token.orEmpty(), ticketKeys, x, y, onRetry.orEmpty())

    /**
     * Only the token is defaulted here; the request list goes to bulkUpdate as is, so an empty
     * list is forwarded empty.
     */
    suspend fun fetchProfile(token: String?, requests: List<TicketItemModel>) =
        serviceCalls.bulkUpdate(token.orEmpty(), requests)

    /**
     * device and enabled stay nullable and reach filterSessions as null when absent; only the
     * token is replaced, so a null token arrives as "".
     */
    suspend fun fetchDetail(token: String?, lineId: Int, lat: Double, lon: Double, device: Boolean?, enabled: Boolean?) =
        serviceCalls.filterSessions(token.orEmpty(), lineId, lat, lon, device, enabled)

    /**
     * An overload of the six-parameter fetchDetail above; Kotlin picks this one for a (token, Int)
     * call.
     */
    suspend fun fetchDetail(token: String?, code: Int) = serviceCalls.startSession(token.orEmpty(), code)

    suspend fun fetchRoutes(token: String?, lineId: Int) = serviceCalls.removeItem(token.orEmpty(), lineId)

    /**
     * routeIds is passed through unfiltered, duplicates and all.
     */
    suspend fun fetchList(token: String?, routeIds: List<String>) = serviceCalls.saveSettings(token.orEmpty(), routeIds)

    /**
     * limit may be null and is not given a default here.
     */
    suspend fun fetchPage(token: String?, routeIds: List<String>, mode: Int, limit: Int?) =
        serviceCalls.scheduleReminders(token.orEmpty(), routeIds, mode, limit)

    /**
     * The two points go in the order lat1, lon1, lat2, lon2; all four are Doubles, so a swapped
     * argument compiles and is sent as is.
     */
    suspend fun fetchRoute(token: String?, lat1: Double, lon1: Double, lat2: Double, lon2: Double, limit: Int?) =
        serviceCalls.estimateTrip(token.orEmpty(), lat1, lon1, lat2, lon2, limit)

    /**
     * Shares its name with the six-parameter fetchDetails further down, which goes to remoteApi
     * instead; the argument count selects the overload.
     */
    suspend fun fetchDetails(token: String?, deviceId: String) = serviceCalls.shareLink(token.orEmpty(), deviceId)

    /**
     * Here ticketSalesId is also defaulted, so a null id is sent as "" while a null type stays
     * null.
     */
    suspend fun fetchRecord(token: String?, ticketSalesId: String?, type: Int?) =
        serviceCalls.changeQuantity(token.orEmpty(), ticketSalesId.orEmpty(), type)

    suspend fun fetchInfo(token: String?, cd: Int) = serviceCalls.setLimit(token.orEmpty(), cd)

    /**
     * from and to are not defaulted, unlike the token.
     */
    suspend fun fetchTicketInfo(token: String?, from: String?, to: String?) =
        serviceCalls.sendMessage(token.orEmpty(), from, to)

    // Coupons (ServiceCalls)

    suspend fun loadPageDetails(token: String?, page: Int, lat: Double, lnt: Double, shopCd: Int?, usedAt: CouponUsedAtInput?) =
        serviceCalls.searchNearby(token.orEmpty(), page, lat, lnt, shopCd, usedAt)

    /**
     * agree stays nullable; only the token is replaced.
     */
    suspend fun loadPageList(token: String?, ids: List<String>, agree: Int?) =
        serviceCalls.listHistory(token.orEmpty(), ids, agree)

    suspend fun loadPageSummary(token: String?, page: Int, values: List<String>, usedAt: CouponUsedAtInput?) =
        serviceCalls.findRoutes(token.orEmpty(), page, values, usedAt)

    /**
     * The coupon id comes before the token here, matching queryAvailability's order rather than
     * the token-first order of the other calls.
     */
    suspend fun loadCatalog(id: Int, token: String?, values: List<String>) =
        serviceCalls.queryAvailability(id, token.orEmpty(), values)

    /** How many of the coupon's sets can be used at the shop that the QR content or the input code names. */
    suspend fun loadAvailableNums(token: String?, couponCd: Int, setNos: List<String>, qrCodeInfo: String?, inputCode: String?) =
        serviceCalls.submitRating(token.orEmpty(), couponCd, setNos, qrCodeInfo, inputCode)

    // Device change (ServiceCalls)

    suspend fun mapRoute(token: String?, deviceId: String) = serviceCalls.registerDevice(token.orEmpty(), deviceId)

    /**
     * Same (token, deviceId) shape as mapRoute, but it goes to verifyCode, so swapping the two
     * calls still compiles.
     */
    suspend fun fetchTicketStatus(token: String?, deviceId: String) = serviceCalls.verifyCode(token.orEmpty(), deviceId)

    // Commuter passes (ServiceCalls)

    suspend fun loadStatus(token: String?, memberId: String, password: String?, routes: List<IndexOptionHolder>) =
        serviceCalls.createBooking(token.orEmpty(), memberId, password, routes)

    /**
     * applicationId is non-null and passed unchanged.
     */
    suspend fun fetchRouteDetail(token: String?, applicationId: String) =
        serviceCalls.lookupOrder(token.orEmpty(), applicationId)

    suspend fun fetchRouteSummary(token: String?, spreadsheetId: String) =
        serviceCalls.cancelOrder(token.orEmpty(), spreadsheetId)

    suspend fun fetchFares(token: String?, applicationIds: List<String>) =
        serviceCalls.fetchPrices(token.orEmpty(), applicationIds)

    /**
     * An overload of the four-parameter mapDetail that goes to remoteApi.getMediaMetadata; arity
     * chooses between them.
     */
    suspend fun mapDetail(token: String?, applicationId: String) =
        serviceCalls.fetchProfile(token.orEmpty(), applicationId)

    /**
     * ignoredIds is forwarded as given; an empty list is sent empty.
     */
    suspend fun fetchSchedules(token: String?, routeId: String, ignoredIds: List<String>) =
        serviceCalls.updateCart(token.orEmpty(), routeId, ignoredIds)

    /**
     * shouldUpdate may be null and reaches setFavorite as null.
     */
    suspend fun fetchTripPlan(token: String?, routeId: String, shouldUpdate: Boolean?) =
        serviceCalls.setFavorite(token.orEmpty(), routeId, shouldUpdate)

    suspend fun loadItems(token: String?, routeId: String) = serviceCalls.deleteAccount(token.orEmpty(), routeId)

    // The bike-share port's details (AuthClient): the port query by port id
    suspend fun fetchPortInfo(token: String?, portId: String?) = authClient.login(token.orEmpty(), portId.orEmpty())

    // BFF screen queries (RemoteApi)

    suspend fun loadSearchResults(
        token: String?, batchNum: String?, sortNum: String?, lat: String?, lng: String?, outNm: String?,
        attributes: String?, routeType: String?, direction: String?, platform: String,
    ) = remoteApi.getResultServiceResponse(token.orEmpty(), batchNum, sortNum, lat, lng, outNm, attributes, routeType, direction, platform)

    // the outing top's page: value5 is the mobile id, value6 the OS type
    suspend fun fetchOutingInfoTop(token: String?, lat: String, lng: String, pageNo: Int, countPerPage: Int, deviceId: String, osType: String) =
        remoteApi.getLatestMessages(token.orEmpty(), lat, lng, pageNo, countPerPage, deviceId, osType)

    /**
     * The token is non-null and not defaulted, so the caller has to hold a token before calling.
     */
    suspend fun fetchAndConvert(token: String, lat: String, lng: String, deviceId: String) =
        remoteApi.getMyTicketData(token, lat, lng, deviceId)

    /**
     * All six values are Strings in the order lat, lng, ticketId, ticketType, ticketDate after the
     * token; a swapped pair still compiles.
     */
    suspend fun getPaymentHistory(token: String, lat: String, lng: String, ticketId: String, ticketType: String, ticketDate: String) =
        remoteApi.getMyHistoryData(token, lat, lng, ticketId, ticketType, ticketDate)

    /**
     * guideMapId stays nullable; the access token becomes "" when null.
     */
    suspend fun getBenefitList(accessToken: String?, guideMapId: String?) =
        remoteApi.getJustGoDate(accessToken.orEmpty(), guideMapId)

    suspend fun fetchCatalog(accessToken: String?, areaLat: String?, areaLng: String?, displayType: String?, sawData: String?) =
        remoteApi.getResolutions(accessToken.orEmpty(), areaLat, areaLng, displayType, sawData)

    /**
     * floorId and spotId are required here, while pinId may be null.
     */
    suspend fun fetchDetails(accessToken: String?, latitude: String, longitude: String, spotId: String, floorId: String, pinId: String?) =
        remoteApi.getMovieTicketInfo(accessToken.orEmpty(), latitude, longitude, spotId, floorId, pinId)

    /**
     * The order differs from fetchDetails above: ids first (articleId, pinId, floorId), then
     * latitude and longitude, matching getMovieTicketDetail.
     */
    suspend fun fetchDetails2(accessToken: String?, articleId: String, pinId: String, floorId: String, latitude: String, longitude: String) =
        remoteApi.getMovieTicketDetail(accessToken.orEmpty(), articleId, pinId, floorId, latitude, longitude)

    suspend fun loadDetail(accessToken: String?, spotId: String, pinId: String, latitude: String, longitude: String) =
        remoteApi.sendVerificationOTP(accessToken.orEmpty(), spotId, pinId, latitude, longitude)

    suspend fun fetchCatalogSearch(token: String?, lat: String?, lng: String?, deviceId: String) =
        remoteApi.resetPassword(token.orEmpty(), lat, lng, deviceId)

    /**
     * Eleven values in getBookingInfo's order; only confidentialInfo is defaulted. collectionList
     * calls the same method with the group id as requestType, empty coordinates and "android" as
     * timestamp.
     */
    suspend fun loadArticle(
        confidentialInfo: String?, requestType: String, x: String, y: String, routeType: String?, radius: String?,
        nthPage: String?, appKey: String?, locCode: String?, selectedTab: String?, timestamp: String,
    ) = remoteApi.getBookingInfo(
        confidentialInfo.orEmpty(), requestType, x, y, routeType, radius, nthPage, appKey, locCode, selectedTab, timestamp,
    )

    /**
     * routeType is required here, unlike the nullable one in loadArticle.
     */
    suspend fun loadComments(confidentialInfo: String?, x: String, y: String, routeType: String, reqPage: String) =
        remoteApi.getBookingHistory(confidentialInfo.orEmpty(), x, y, routeType, reqPage)

    suspend fun mapDetail(accessToken: String?, id: String, latitude: String, longitude: String) =
        remoteApi.getMediaMetadata(accessToken.orEmpty(), id, latitude, longitude)

    /**
     * appVer and trsType are forwarded as given with the position.
     */
    suspend fun fetchSchedule(token: String?, siteId: String, appVer: String, trsType: String, lat: String, lng: String) =
        remoteApi.getSyncSettings(token.orEmpty(), siteId, appVer, trsType, lat, lng)

    /** The area's free section around one spot (sectionId, the spot's lat/lng) from the current position. */
    suspend fun loadCourse(token: String?, sectionId: String?, lat: String?, lng: String?, currentLat: String, currentLng: String) =
        routeApi.fetchArrivalTimes(token.orEmpty(), sectionId, lat, lng, currentLat, currentLng)

    // Spot queries (RouteRepository)

    suspend fun loadDetails(token: String?, spotId: String?, placeId: String?, lat: String, lng: String) =
        routeApi.fetchEventsByAddress(token.orEmpty(), lat, lng, spotId.orEmpty(), placeId.orEmpty())

    /**
     * The ids stay nullable here, whereas loadDetails turns null spotId and placeId into "" and
     * places lat and lng before them.
     */
    suspend fun loadExtendedDetails(token: String?, spotId: String?, originId: String?, displayName: String?, origLat: String, origLng: String) =
        routeApi.fetchSurroundingEvents(token.orEmpty(), spotId, originId, displayName, origLat, origLng)

    // Collections and memos (ApiGateway)

    suspend fun loadSummary(confidentialInfo: String?, groupId: String?) = groupApi.fetchRecord(confidentialInfo, groupId)

    /**
     * From here on groupApi gets confidentialInfo as is, so a null token is forwarded as null
     * rather than "".
     */
    suspend fun loadStatus(confidentialInfo: String?, userId: String?, requestKey: String?, keyInfo: KeyInfoInput2?) =
        groupApi.updateInfo(confidentialInfo, userId, requestKey, keyInfo)

    /**
     * mapNotNull keeps only groups with an id: groups with ids "a", null and "b" send ["a", "b"];
     * an empty list sends an empty list.
     */
    suspend fun fetchItems(confidentialInfo: String?, collections: List<String>?, keyInfo: Boolean, myGroupInfoList: List<MyCollectionGroup>) =
        groupApi.listCollections(confidentialInfo, collections, keyInfo, myGroupInfoList.mapNotNull { it.groupId })

    /**
     * Same reduction of the groups to their non-null ids as fetchItems, with keyInfo and its flag
     * passed through.
     */
    suspend fun fetchStatus(confidentialInfo: String?, keyInfo: CollectionInfoInput, keyInfoFlag: Boolean, myGroupInfoList: List<MyCollectionGroup>) =
        groupApi.syncCollection(confidentialInfo, keyInfo, keyInfoFlag, myGroupInfoList.mapNotNull { it.groupId })

    /**
     * fetchSession also calls this, so a change here alters both the memo's and the item's group
     * save.
     */
    suspend fun saveGroupForMemo(confidentialInfo: String?, memoKey: String?, myGroupInfoList: List<MyCollectionGroup>) =
        groupApi.removeGroups(confidentialInfo, memoKey, myGroupInfoList.mapNotNull { it.groupId })

    /**
     * isSend is a String, passed through unchanged.
     */
    suspend fun fetchLocation(confidentialInfo: String?, groupId: String?, isSend: String?) =
        groupApi.lookupCode(confidentialInfo, groupId, isSend)

    /**
     * MyRouteRepository's group contents: the group detail list query by group id and list type
     * (no search position), answering the group's collection entries.
     */
    suspend fun collectionList(confidentialInfo: String?, groupId: String, listType: String) =
        remoteApi.getBookingInfo(confidentialInfo.orEmpty(), groupId, "", "", null, null, listType, null, null, null, "android")
            .myGroupInfo?.myCollectionInfoList.orEmpty()

    /** MyRouteRepository.updateMyGroup: an item's groups, sent as the memo's group save is (key and group ids). */
    suspend fun fetchSession(confidentialInfo: String?, key: String?, myGroupInfoList: List<MyCollectionGroup>) =
        saveGroupForMemo(confidentialInfo, key, myGroupInfoList)

    /**
     * The token goes to groupApi without orEmpty, so it may arrive null.
     */
    suspend fun loadProgress(token: String?, collectionIds: List<String>?, keyInfo: KeyInfoInput2?) =
        groupApi.submitItems(token, collectionIds, keyInfo)

    /**
     * groupIds and keyInfoList may be null and are not replaced with empty lists.
     */
    suspend fun getCardPayments(token: String?, groupIds: List<String>?, keyInfoList: List<KeyInfoInput2>?, reloadFlg: String?, memberFixedTicketFlg: String?) =
        groupApi.searchRoutes(token, groupIds, keyInfoList, reloadFlg, memberFixedTicketFlg)

    /**
     * Seven Strings in createEntry's order, with lng second and lat last; a reordering compiles
     * and is sent as is.
     */
    suspend fun getPaymentSummary(token: String?, maxResults: String?, lng: String?, filename: String?, title: String?, url: String?, lat: String?) =
        groupApi.createEntry(token, maxResults, lng, filename, title, url, lat)
}
