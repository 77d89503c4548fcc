// Stand-in for the app's GraphQL and REST servers (which can't be had): a small server on loopback that answers the
// operations and calls the built jobs send, executing them with graphql-java or its own handlers against its own small data set.
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package server

import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.writeAny
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import okio.Buffer

/**
 * Serves each endpoint path with its schema. [start] binds a free loopback port and returns the origin
 * (http://127.0.0.1:port), which the start and the tests hand to the app as the system property myroute.server.
 */
class StandInServer(private val data: StandInData = StandInData()) {
    private val signIn = SignInTokens()
    private val routeCalls = RouteCalls()
    private val mapSearch = MapSearchCalls()
    private val timetables = StationTimetables()
    private val reserve = ReserveCalls()
    private val myStations = MyStationCalls(timetables)
    private val busLocations = BusLocationCalls(timetables, myStations.positions)
    private val system = SystemCalls()
    private val home = HomeCalls()
    private val ticketUse = TicketUseCalls(data)
    private val catalogs = CatalogTicketCalls()
    init { data.ticketsInUse = { catalogs.ticketsInUse() + ticketUse.ticketsInUse() } }
    private val account = AccountCalls()
    private val chat = ChatCalls()
    private val benefit = BenefitCalls(data, reserve)
    private val passPayments = PassPaymentCalls(reserve)
    private val coupons = CouponCalls(data)
    private val bikePorts = BikePortCalls(data, ticketUse)
    private val memoCalls = MemoCalls(data)
    private val collections = CollectionCalls(data)
    private val wantToGo = WantToGoCalls(data, collections)
    private val rest = RestCalls(account.twoStepUsers)
    private val deviceChange = DeviceChangeCalls { reserve.passUsages(ticketUse.myTickets()) }
    private val buyLater = BuyLaterCalls(data)
    private var http: HttpServer? = null

    private val endpoints: Map<String, GraphQL> = mapOf(
        "/bff/graphql" to graphQl(BFF_SCHEMA + SPOT_DETAIL_SCHEMA + TicketUseCalls.BFF_SCHEMA + MemoCalls.SCHEMA + HomeCalls.BFF_SCHEMA + WantToGoCalls.BFF_SCHEMA + CollectionCalls.BFF_SCHEMA) {
            it.type("Query") { q -> q.dataFetcher("bffReasonablePick", DataFetcher { env ->
                val request = env.getArgument<Map<String, Any?>>("request")
                data.reasonablePick(request?.get("areaAliasCode") as String?)
            }).dataFetcher("bffOutingInfoTop", DataFetcher { env ->
                data.outingInfoTop(env.getArgument<Map<String, Any?>>("request").orEmpty()) { code -> home.homeSections(code, data.centres.getValue(code)) }
            }).dataFetcher("bffReasonableTop", DataFetcher { env ->
                env.getArgument<Map<String, Any?>>("request").orEmpty().let { reserve.reservable(coupons.couponTop(benefit.reasonableTop(data.reasonableTop(it), it), it), it) }
            }).dataFetcher("bffMyTicket", DataFetcher { deviceChange.withTransfer(reserve.passUsages(catalogs.inUse(ticketUse.myTickets()))) })
                .dataFetcher("bffMyStationDetail", DataFetcher { env -> timetables.myStationDetail(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                .dataFetcher("bffMapSearchTop", DataFetcher { env -> data.mapSearchTop(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                .dataFetcher("bffSpotDetailArticle", DataFetcher { env -> data.spotDetailArticle(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                .dataFetcher("bffSpotArticle", DataFetcher { env -> home.spotArticle(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                .dataFetcher("bffOutingMemoDetail", DataFetcher { env -> memoCalls.memoDetail(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                .dataFetcher("bffPaymentHistory", DataFetcher { env -> ticketUse.paymentHistory(env.getArgument<Map<String, Any?>>("request").orEmpty(), passPayments::historyRows) })
                .dataFetcher("bffFavoriteList", DataFetcher { env -> wantToGo.favoriteList(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                .dataFetcher("bffMyGroupDetailList", DataFetcher { env -> collections.groupDetail(env.getArgument<Map<String, Any?>>("request").orEmpty()) }) }
        },
        "/ntix/graphql" to graphQl(BFF_SCHEMA + NTIX_SCHEMA + TicketUseCalls.NTIX_SCHEMA + BenefitCalls.SCHEMA + ReserveCalls.SCHEMA + CouponCalls.SCHEMA + DeviceChangeCalls.SCHEMA) {
            it.type("Query") { q -> q.dataFetcher("ticketList", DataFetcher { env ->
                data.ticketList(env.getArgument<Map<String, Any?>>("input").orEmpty())
            }).dataFetcher("ticketUsageHistory", DataFetcher { env -> ticketUse.usageHistory(env.getArgument<Map<String, Any?>>("input").orEmpty()) })
                .dataFetcher("ticketDetail", DataFetcher { env -> benefit.ticketDetail(env.getArgument<Map<String, Any?>>("input").orEmpty()) })
                .dataFetcher("ticketSalesConditions", DataFetcher { env -> benefit.ticketSalesConditions(env.getArgument<Map<String, Any?>>("input").orEmpty()) })
                .dataFetcher("ticketUsageHistoryDetail", DataFetcher { env ->
                    env.getArgument<Map<String, Any?>>("input").orEmpty().let { reserve.passUsageHistoryDetail(it) ?: ticketUse.usageHistoryDetail(it) } })
                .dataFetcher("ticketPurchaseDetail", DataFetcher { env ->
                    env.getArgument<Map<String, Any?>>("input").orEmpty().let { passPayments.purchaseDetail(it) ?: ticketUse.purchaseDetail(it) } })
                .dataFetcher("ticketTermsOfUse", DataFetcher { env -> ticketUse.termsOfUse(env.getArgument<Map<String, Any?>>("input").orEmpty()) })
                .dataFetcher("cyroTixDevice", DataFetcher { env -> deviceChange.status(env.getArgument<Map<String, Any?>>("input").orEmpty()) })
                .dataFetcher("receiveChangeDeviceTicket", DataFetcher { env -> deviceChange.waiting(env.getArgument<Map<String, Any?>>("input").orEmpty()) }) }
                .type("Query") { q -> q.dataFetcher("couponDetail", DataFetcher { env -> coupons.couponDetail(env.getArgument<Map<String, Any?>>("filter").orEmpty()) }) }
                .type("Query") { q -> reserveCalls.entries.fold(q) { b, (field, call) -> b.dataFetcher(field, DataFetcher { env -> call(env.getArgument<Map<String, Any?>>("input").orEmpty()) }) } }
        },
        "/rdbs/graphql" to graphQl(BikePortCalls.SCHEMA) { it.type("Query") { q -> q.dataFetcher("portInfo", DataFetcher { env -> bikePorts.portInfo(env.getArgument<Map<String, Any?>>("filter").orEmpty()) }) } },
        "/ivc/graphql" to graphQl(BenefitCalls.IVC_SCHEMA) { it.type("Query") { q -> q.dataFetcher("campaignList", DataFetcher { env -> benefit.campaignList(env.getArgument<Map<String, Any?>>("filter").orEmpty()) }) } },
        "/ness/graphql" to graphQl(HomeCalls.NESS_SCHEMA + BuyLaterCalls.SCHEMA) { it.type("Query") { q -> q.dataFetcher("velraTiaCalendar", DataFetcher { env -> home.velraTiaCalendar(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
            .dataFetcher("getFavoriteRentaTix", DataFetcher { env -> buyLater.list(env.getArgument<Map<String, Any?>>("request").orEmpty()) }) } },
        "/col/graphql" to graphQl(COL_SCHEMA + CollectionCalls.SCHEMA + WantToGoCalls.COL_SCHEMA) {
            it.type("Query") { q -> q.dataFetcher("myCollectionMemo", DataFetcher { env ->
                data.collectionMemos(env.getArgument<Map<String, Any?>>("request").orEmpty())
            }).dataFetcher("getMyGroupSaveInfo", DataFetcher { env -> collections.saveInfo(env.getArgument<Map<String, Any?>>("request").orEmpty()) }) }
                .type("Mutation") { m -> m.dataFetcher("saveMyGroupBasedOnKeyInfo", DataFetcher { env -> collections.saveByKeyInfo(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                    .dataFetcher("saveMyGroupForMemo", DataFetcher { env -> collections.saveForMemo(env.getArgument<Map<String, Any?>>("request").orEmpty()) })
                    .dataFetcher("deleteMyCollectionFavorite", DataFetcher { env ->
                        env.getArgument<Map<String, Any?>>("request").orEmpty().let { buyLater.delete(it) ?: wantToGo.delete(it) } })
                    .dataFetcher("removeMyCollectionFromGroup", DataFetcher { env -> collections.removeFromGroup(env.getArgument<Map<String, Any?>>("request").orEmpty()) }) }
        },
    )

    /** The commuter-pass queries of the ticket server by field, each taking its input ([ReserveCalls]). */
    private val reserveCalls: Map<String, (Map<String, Any?>) -> Map<String, Any?>> get() = mapOf(
        "galdeBexCompanyList" to reserve::companyList,
        "galdeBexRouteList" to reserve::routeList,
        "galdeBexTermsAndConditions" to reserve::terms,
        "galdeBexSettingInfo" to reserve::settingInfo,
        "galdeBexApplicationCheck" to reserve::applicationCheck,
        "galdeBexCertificateInfo" to reserve::certificateInfo,
        "galdeBexApplicationDetail" to reserve::applicationDetail,
        "couponSetsShopList" to coupons::setsShopList,
        "couponAvailableNums" to coupons::availableNums,
        "usingTicketDetail" to { input -> ticketUse.usingTicketDetail(input) ?: catalogs.usingTicketDetail(input) ?: reserve.usingTicketDetail(input) },
    )

    /** REST calls by path (under the REST origin, the server's root): each takes the JSON body and answers from the data set. */
    private val calls: Map<String, (Map<String, Any?>) -> Map<String, Any?>> = mapOf(
        "/api/NotificationUser" to data::registerNotificationUser,
        "/api/PostInquiryChat" to chat::post,
        "/api/SessionLogin" to rest::sessionLogin,
        "/api/Login" to rest::login,
        "/api/SearchRouteList" to routeCalls::searchRouteList,
        "/api/SearchRouteDetail" to routeCalls::searchRouteDetail,
        "/api/GetPolyline" to routeCalls::polyline,
        "/api/GetBusLocationInfo" to busLocations::busLocationInfo,
        "/api/NearestSearch" to data::nearestSearch,
        "/api/CPDeleteApplication" to reserve::deleteApplication,
        "/api/AddMyStationInfo" to myStations::addMyStation,
        "/api/UpdateMyStationDisplayNo" to myStations::updateDisplayNo,
        "/api/Logout" to system::logout,
        "/api/LinkComId" to { body -> system.linkComId(rest.userOf(body["token"] as String?), "http://127.0.0.1:${http?.address?.port}") },
        "/api/CheckSms" to account::checkSms,
        "/api/PostGenerateTokenTicketPurchase" to benefit::generateTicketPurchaseToken,
        "/api/PostTicketPurchases" to benefit::postTicketPurchases,
        "/api/PostTicketRefund" to passPayments::refund,
        "/api/CheckPaymentResult" to benefit::checkPaymentResult,
        "/api/TicketActivations" to { body -> catalogs.activate(body) ?: ticketUse.activate(body, null) },
        "/api/TicketActivationsInputCode" to { body -> ticketUse.activate(body, "inputCode") },
        "/api/TicketActivationsQRInfo" to { body -> ticketUse.activate(body, "qrReadInfo") },
        "/api/TicketUsageQrInfo" to ticketUse::usageQrInfo,
        "/api/GetDocomoBSUsageInfos" to ticketUse::bikeUsageInfos,
        "/api/UnlockDocomoBSBicycle" to ticketUse::unlockBike,
        "/api/CampaignRegistAccount" to coupons::registerAccount,
        "/api/PostUseCoupon" to coupons::useCoupon,
        "/api/GetTransitUse" to mapSearch::transitUse,
        "/api/AddMySpot" to { body -> account.addMySpot(routeCalls.mySpots, body) },
        "/api/UpdateMySpot" to { body -> account.updateMySpot(routeCalls.mySpots, body) },
        "/api/SaveTransitUse" to mapSearch::saveTransitUse,
        "/api/AddMemo" to memoCalls::addMemo,
        "/api/CyroTixDeviceStart" to deviceChange::start,
        "/api/CyroTixDeviceCancel" to deviceChange::cancel,
        "/api/ReceiveCyroTixDevice" to deviceChange::receive,
    )

    /** REST calls by path that post a multipart form, each taking its fields ([ReserveCalls.formFields]). */
    private val forms: Map<String, (Map<String, String>) -> Map<String, Any?>> = mapOf(
        "/api/CPApplication" to reserve::application,
    )

    /** REST calls by path whose JSON body is a list. */
    private val listCalls: Map<String, (List<Any?>) -> Map<String, Any?>> = mapOf(
        "/api/GetTransportationReservationBizList" to benefit::reservationBizList,
    )

    /** REST calls by path that take their query parameters (GET), answered by [RestCalls]. */
    private val queries: Map<String, (Map<String, Any?>) -> Map<String, Any?>> = mapOf(
        "/api/GetNotifications" to data::notifications,
        "/api/GetMySpotList" to routeCalls::mySpotList,
        "/api/GetAddress" to routeCalls::address,
        "/api/GetTrainOperation" to rest::trainOperation,
        "/api/GetTransportationFacility" to data::transportationFacilities,
        "/api/TaxiBizList" to mapSearch::taxiCompanies,
        "/api/GetPoiSearch" to mapSearch::poiSearch,
        "/api/GetBusStationSearch" to myStations::busStationSearch,
        "/api/GetBusOperationStatus" to busLocations::operationStatus,
        "/api/GetTransportationFacilityDetail" to myStations::facilityDetail,
        "/api/DeleteMyStationInfo" to myStations::deleteMyStation,
        "/api/GetSavedInfoList" to myStations::savedInfoList,
        "/api/GetMyStationInfo" to myStations::myStationInfo,
        "/api/GetCountries" to account::countries,
        "/api/GetInquiryChat" to chat::page,
        "/api/GetInquiryChatSince" to chat::since,
        "/api/GetCampaigns" to coupons::campaignList,
        "/api/GetCampaignsDetail" to coupons::campaignDetail,
        "/api/DeleteMySpot" to { query -> account.deleteMySpot(routeCalls.mySpots, query) },
        "/api/GetFeatureAll" to { query -> home.featureAll(query, data.centres) },
        "/api/GetFeatureDetail" to home::featureDetail,
    )

    /** REST calls by path that answer the user whom the request's Authorization header (the access token) names. */
    private val userCalls: Map<String, (String?) -> Map<String, Any?>> = mapOf(
        "/api/GetProfile" to rest::profile,
        "/api/DocomoBSBicycleReservedCancel" to { _ -> ticketUse.cancelBikeReservation() },
        "/api/PostGenerateTokenTicketRefund" to { token -> passPayments.refundToken(rest.userOf(token)) },
    )

    /** REST calls by path that answer the user whom the Authorization header names, with the request's JSON body (none for GET). */
    private val tokenCalls: Map<String, (String?, Map<String, Any?>) -> Map<String, Any?>> = mapOf(
        "/api/GetNotificationSetting" to account::notificationSetting,
        "/api/PostNotificationSetting" to account::postNotificationSetting,
        "/api/GetContents" to account::getContents,
        "/api/PostContents" to account::postContents,
        "/api/SaveTwoStepAuth" to { token, _ -> account.saveTwoStepAuth(rest.userOf(token)) },
        "/api/PostMyRouteAgreement" to rest::postMyRouteAgreement,
        "/api/SendAuthMail" to { token, body -> account.sendAuthMail(rest.userOf(token), body, rest.mailAddresses()) },
        "/api/CheckAuthMail" to { token, body -> account.checkAuthMail(rest.userOf(token), body) { rest.changeMailAddress(token, it) } },
        "/api/PostDocomoBSBicyclePreReserved" to { token, body -> ticketUse.preReserveBike(rest.userOf(token), body) },
        "/api/GetDocomoBSBicycleReserved" to { token, body -> ticketUse.reserveBike(rest.userOf(token), body) },
    )

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        for ((path, graphQl) in endpoints) {
            server.createContext(path) { exchange ->
                val request = BufferedSourceJsonReader(Buffer().write(exchange.requestBody.readBytes())).readAny() as Map<*, *>
                val input = ExecutionInput.newExecutionInput()
                    .query(request["query"] as String)
                    .operationName(request["operationName"] as String?)
                    .variables((request["variables"] as Map<String, Any?>?).orEmpty())
                    .build()
                answer(exchange, graphQl.execute(input).toSpecification())
            }
        }
        for ((path, call) in calls) {
            server.createContext(path) { exchange ->
                answer(exchange, call(BufferedSourceJsonReader(Buffer().write(exchange.requestBody.readBytes())).readAny() as Map<String, Any?>))
            }
        }
        for ((path, call) in forms) {
            server.createContext(path) { exchange ->
                answer(exchange, call(ReserveCalls.formFields(exchange.requestBody.readBytes(), exchange.requestHeaders.getFirst("Content-Type"))))
            }
        }
        for ((path, call) in listCalls) {
            server.createContext(path) { exchange ->
                answer(exchange, call(BufferedSourceJsonReader(Buffer().write(exchange.requestBody.readBytes())).readAny() as List<Any?>))
            }
        }
        for ((path, call) in queries) {
            server.createContext(path) { exchange -> answer(exchange, call(query(exchange))) }
        }
        server.createContext("/api/SendSms") { exchange ->
            val body = BufferedSourceJsonReader(Buffer().write(exchange.requestBody.readBytes())).readAny() as Map<String, Any?>
            answer(exchange, account.sendSms(body, rest.phoneOfTerminal(exchange.requestHeaders.getFirst("terminalId"))))
        }
        // The wallet's sign-in (a payment service's, not rebuilt): a page that links no account
        server.createContext("/wallet/auth") { exchange ->
            val page = "<html><body><p>Wallet sign-in: no account can be linked here.</p></body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.createContext("/api/JoinCodes") { exchange -> answer(exchange, memoCalls.deleteMemos(BufferedSourceJsonReader(Buffer().write(exchange.requestBody.readBytes())).readAny() as List<*>)) }
        server.createContext("/api/GetMyRouteAgreement") { exchange ->
            answer(exchange, rest.myRouteAgreement(query(exchange), exchange.requestHeaders.getFirst("Authorization")))
        }
        server.createContext("/api/GetTwoStepAuth") { exchange -> answer(exchange, rest.twoStepAuth(exchange.requestHeaders.getFirst("terminalId"))) }
        // The sign-in service's page, at the root: a redirect back to the app with the service's user signed in; any other path is not found.
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path != "/") return@createContext answer(exchange, mapOf("error" to "not found"), 404)
            exchange.responseHeaders.add("Location", signIn.page(query(exchange), rest::sessionOf))
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        // Only the form's code field is read: the grant type, client and redirect address go
        // unchecked, and a code can be exchanged any number of times, unlike an OAuth 2.0 token
        // endpoint, which refuses a code that was already used; an unknown code gets 400 with
        // invalid_grant, as OAuth 2.0 has it.
        server.createContext("/oauth2/token") { exchange ->
            val form = String(exchange.requestBody.readBytes()).split('&').associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            signIn.exchange(form)?.let { answer(exchange, it) } ?: answer(exchange, mapOf("error" to "invalid_grant"), 400)
        }
        for ((path, call) in userCalls) {
            server.createContext(path) { exchange -> answer(exchange, call(exchange.requestHeaders.getFirst("Authorization"))) }
        }
        for ((path, call) in tokenCalls) {
            server.createContext(path) { exchange ->
                val body = exchange.requestBody.readBytes()
                val json = if (body.isEmpty()) emptyMap() else BufferedSourceJsonReader(Buffer().write(body)).readAny() as Map<String, Any?>
                answer(exchange, call(exchange.requestHeaders.getFirst("Authorization"), json))
            }
        }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}"
    }

    fun stop() {
        http?.stop(0)
    }

    /** The request's query parameters, decoded. */
    private fun query(exchange: HttpExchange): Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun answer(exchange: HttpExchange, json: Map<String, Any?>, status: Int = 200) {
        val body = buildJsonString { writeAny(json) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun graphQl(sdl: String, wiring: (RuntimeWiring.Builder) -> RuntimeWiring.Builder): GraphQL {
        val schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), wiring(RuntimeWiring.newRuntimeWiring()).build())
        return GraphQL.newGraphQL(schema).build()
    }

    companion object {
        const val BFF_SCHEMA = """
type Query { bffReasonablePick(request: BffReasonablePickRequest!): BffReasonablePick
  bffOutingInfoTop(request: BffOutingInfoTopRequest!): BffOutingInfoTop
  bffReasonableTop(request: BffReasonableTopRequest!): BffReasonableTop
  bffMyTicket(request: BffMyTicketRequest!): BffMyTicket
  bffMyStationDetail(request: BffMyStationDetailRequest!): BffMyStationDetail
  bffMapSearchTop(request: BffMapSearchTopRequest!): BffMapSearchTop }
input BffMyStationDetailRequest { lat: String lng: String nodeId: String linkId: String direction: String }
type BffMyStationDetail { procCode: String! msg: String trainOperationInfo: StationOperationInfo sectionManageInfoList: [SectionManageInfo]
  timetableInfo: StationTimetable }
type StationOperationInfo { delayJudgment: String informations: [StationOperation] }
type StationOperation { conditionId: String condition: String date: String linkName: String detail: String sections: [OperationSection] }
type OperationSection { from: String to: String }
type StationTimetable { nodeId: String nodeName: String linkId: String linkName: String color: String targetDateType: String
  linkIconFileName: String busLocation: String trsType: String operations: [HourDepartures] operations_saturday: [HourDepartures]
  operations_holiday: [HourDepartures] }
type HourDepartures { hour: Int timetables: [Departure] }
type Departure { operationId: String time: String type: String trsName: String name: String color: String platformName: String
  isDeparture: Boolean congestionLevel: Int }
input BffMapSearchTopRequest { lat: String lng: String mobileId: String }
type BffMapSearchTop { procCode: String! msg: String transportationCategoryList: [TransportationCategory]
  spotCategoryInfoList: [SpotCategoryInfo] myCollectionGroupList: [CollectionGroup] sectionManageInfoList: [SectionManageInfo]
  ticketNotice: TicketNotice }
type TransportationCategory { type: String name: String displayOrder: String }
type SpotCategoryInfo { categoryId: String categoryName: String }
type CollectionGroup { groupId: String groupName: String }
input BffMyTicketRequest { lat: String lng: String mobileId: String }
type BffMyTicket { procCode: String! msg: String is_device_changing: Boolean! ticket_change_device_notification: DeviceNotification
  commuter_pass_applications: [PassApplication!] commuter_pass_usages: [PassUsage!] commuter_pass_purchased: [PassPurchased!]
  usingTicketList: [MyTicketInfo] purchasedReserveTicketNgFlg: Boolean! purchasedReserveTicketList: [MyTicketInfo]
  usageInfosNgFlg: Boolean! usageInfos: [BikeReservation!] sectionManageInfoList: [PurchaseSection!] }
type DeviceNotification { msg: String confirm_button: ButtonText }
type ButtonText { text: String }
type ButtonControl { text: String enable: Boolean }
type PassApplication { application_id: String company_name: String commuter_pass_name: String passenger_type: String
  usage_purpose: String valid_period: String review_info: ReviewInfo }
type ReviewInfo { status: String message: String }
type PassUsage { ticket_key: [MyTicketInfoTicketKey!] commuter_pass_cd: String application_id: String commuter_pass_name: String
  passenger_type: String usage_purpose: String discount: String valid_period: String image_url: String
  expire_date: MyTicketInfoExpireDate is_renewable: Boolean is_device_changing: Boolean }
type PassPurchased { ticket_key: [MyTicketInfoTicketKey!] application_id: String commuter_pass_cd: String commuter_pass_name: String
  passenger_type: String usage_purpose: String valid_period: String valid_at: String image_url: String usage_button: ButtonText
  purchase_details: [MyTicketInfoPurchaseDetail!] purchase_detail_button: ButtonText is_device_changing: Boolean }
type MyTicketInfo { cd: Int! name: String type: Int! type_detail: Int! qr_flg: Boolean qr_type: Int is_device_changing: Boolean
  company: Company use_type: [UseType] hold: [Hold] image_url: ImageUrl expire_date: MyTicketInfoExpireDate!
  ticket_key: [MyTicketInfoTicketKey!]! benefits_text: [ReplaceInfo] purchase_details: [MyTicketInfoPurchaseDetail!]
  usage_button: ButtonText usage_button_control: ButtonControl ticket_detail_button: ButtonText purchase_detail_button: ButtonText
  available_start_time: AvailableStartTime }
type Hold { ticket_kind_cd: Int ticket_kind_name: String num: Int }
type MyTicketInfoExpireDate { value: [String!]! date_format: String! disp_formats: [String!]! method: Int! }
type MyTicketInfoTicketKey { sale_and_usage_link: Int! detail_no: Int! }
type MyTicketInfoPurchaseDetail { purchase_date: String status: Int total_amount: Int receipt_no: String type: Int }
type AvailableStartTime { value: [String] date_format: String disp_format: String method: Int }
type BikeReservation { type: String status: String reserveId: String paymentStatus: String statusExplain: String bikeId: String
  bikeCSAType: String bikeCSATypeIconURL: String reservationWord: String onBoardUnitImgURL: String passcode: String
  passcodeExplain: String passcodeHelpUrl: String bikeBizName: String reservedDatetime: String startPortInfo: Port howToUse: String
  usageStartDatetime: String usageEndDatetime: String usageFee: String thumbnailImgUrl: String supportId: String supportGuide: String
  entName: String operatorName: String }
type Port { portId: String name: String lat: String lng: String address: String distance: String openingHours: String url: String
  available: String }
type PurchaseSection { sectionId: String sectionName: String layoutPattern: String velraTiaContentInfo: [VelraTiaContentInfo]
  purchased_ticket_info: [PurchasedTicketInfo] myCollectionInfoList: [MyCollectionInfo] }
type PurchasedTicketInfo { ticket_cd: Int name: String ticket_name: String image_url: ImageUrl benefits_text: [ReplaceInfo]
  ticket_kind_info: [TicketKindInfo] company: Company }
type TicketKindInfo { name: String price: Int }
type MyCollectionInfo { collectionType: String collectionId: String favoriteUpdateDatetime: String notFoundContentFlg: String
  ticket: Ticket coupon: Coupon }
input BffReasonablePickRequest { areaAliasCode: String }
input BffReasonableTopRequest { lat: String lng: String displayType: String mobileId: String }
input BffOutingInfoTopRequest { lat: String lng: String pageNo: String countPerPage: String osType: String mobileId: String }
type BffReasonablePick { procCode: String! msg: String sectionManageInfoList: [SectionManageInfo] }
type BffOutingInfoTop { procCode: String! msg: String nextPageNo: String ticketNotice: TicketNotice noticeBadge: NoticeBadge
  noticeList: [Notice] contentsList: [Contents] personalInfoList: [PersonalInfo] sectionManageInfoList: [SectionManageInfo] }
type BffReasonableTop { procCode: String! msg: String regionList: [Region!] child_categories: [ChildCategory] ticketNotice: TicketNotice
  trafficCategory: [TrafficCategory] sectionManageInfoList: [SectionManageInfo!] }
type Region { regionAliasCode: String regionName: String prefectureList: [Prefecture] isDefault: String }
type Prefecture { prefectureAliasCode: String prefectureName: String areaList: [Area] isDefault: String }
type Area { areaCodeList: [String] areaName: String areaAliasCode: String typicalLat: String typicalLng: String adUnitId: String
  isDefault: String bannerList: [AreaBanner] }
type ChildCategory { cd: Int! name: String }
type TrafficCategory { categoryCode: Int categoryName: String subCategory: [SubCategory] }
type SubCategory { subCategoryCode: Int! subCategoryName: String! }
type TicketNotice { unused_ticket_info: [TicketStatus] imminent_invalidity_ticket_size: Int used_ticket_info: [TicketStatus]
  expiring_soon_ticket_size: Int ticket_key: [TicketKey] type: Int type_detail: Int qr_flg: Boolean qr_type: Int }
type TicketStatus { status: Int ticket_cd: Int ticket_name: String ticket_kind_cd: Int limit_at: String }
type TicketKey { sale_and_usage_link: Int! detail_no: Int! }
type NoticeBadge { displayFlg: String }
type Notice { noticeId: Int language: String! title: String! contents: String! noticeUrl: String! registDate: String!
  noticeType: String! readStatus: Int }
type Contents { contentsCode: String contentsName: String multipleFlg: String contentsDetail: [ContentsDetail] }
type ContentsDetail { code: String name: String selectedFlg: String }
type PersonalInfo { sectionId: String sectionName: String sectionType: String layoutPattern: String dispStartDate: String
  dispEndDate: String memoInfo: [MemoInfo] }
type MemoInfo { collectionId: String! title: String! url: String! image1: String! image2: String! image3: String! image4: String!
  image5: String! note: String! placeId: String! lat: String! lng: String! address: String! tel: String! businessHour: String!
  facilityUrl: String! deleteFlg: String! createDatetime: String! updateDatetime: String! facilityName: String! }
type SectionManageInfo { sectionId: String sectionName: String sectionType: String layoutPattern: String dispStartDate: String
  dispEndDate: String ticket_list: [Ticket] areaBannerList: [AreaBanner] personalizeWebViewInfo: [PersonalizeWebViewInfo]
  myRouteBlogInfo: [MyRouteBlogInfo] velraTiaContentInfo: [VelraTiaContentInfo] channels: [Channel] mobilities: [Mobility]
  selectedFeatureInfo: SelectedFeatureInfo campaignList: [Campaign] nearMissAndShelterInfoList: [NearMissAndShelterInfo]
  userReferenceHistory: [Ticket!] coupon_list: [Coupon!] prefectureAreaBannerList: [Prefecture!] mobilityList: [Mobility!] }
type Coupon { cd: Int! set_no: Int name: String type: Int usage_kind: Int status: Int usage_count: UsageCount image_url: ImageUrl
  benefits_text: [ReplaceInfo] condition_text: [ReplaceInfo] company: Company external_site_info: ExternalSiteInfo category: CouponCategory }
type UsageCount { available: Int used: Int }
type ExternalSiteInfo { method: Int url: String button_label: String dialog_title: String dialog_message: String }
type CouponCategory { cd: Int! }
type Ticket { cd: Int! name: String type: Int! type_detail: Int! category: TicketCategory! purchase_button: PurchaseButton!
  company: Company use_type: [UseType] amount: [TicketAmount] image_url: ImageUrl benefits_text: [ReplaceInfo]
  overview: [ReplaceInfo] benefits_detail: [ReplaceInfo] expire_date: String benefits: [ReplaceInfo] available_area: ReplaceInfo
  service_detail: ReplaceInfo external_site_sales_info: ExternalSiteSalesInfo }
type TicketCategory { cd: [Int]! }
type PurchaseButton { text: String! enable: Boolean! }
type Company { cd: String name: String nickname: String }
type UseType { cd: Int name: String }
type TicketAmount { ticket_kind_cd: Int price: Int id: Int }
type ImageUrl { normal: String thumbnail: String }
type ReplaceInfo { text: String! replaceList: [ReplaceItem!]! }
type ReplaceItem { link: String! url: String! dialog: String! bold: String! textColor: String! backgroundColor: String! }
type ExternalSiteSalesInfo { url: String description: String method: Int! dialog_title: String dialog_message: String }
type AreaBanner { sortNo: String thumbnailImgUrl: String thumbnailText: String externalSiteUrl: String
  transitionPattern: String transitionAreaAliasCode: String }
type PersonalizeWebViewInfo { webViewId: String language: String title: String facilityName: String thumbnailImgUrl: String
  externalSiteUrl: String lat: String lng: String distance: String displayNo: String createDatetime: String updateDatetime: String
  hashMyrouteId: String transitionType: String }
type MyRouteBlogInfo { articleUrl: String title: String mediaUrl: String publishDate: String }
type VelraTiaContentInfo { sourceName: String sourceImageUrl: String sourceImageUrlDark: String contentsProviderId: String
  contentId: String myRouteTag: String title: String eventStartDate: String eventEndDate: String facilityName: String lat: String
  lng: String picUrl1: String distance: String eventPeriodText: String placeId: String favoriteFlg: String address: String bodyText: String }
type Channel { channelId: String channelName: String contents: [ChannelContent!] }
type ChannelContent { title: String imageUrl: String media: String url: String }
type Mobility { areaCode: String bizCompanyCd: String bizName: String bizGroupName: String trsType: String thumbnailImgUrl: String
  description: String reserveDisplayCd: String reserveBtnText: String reserveUrl: String couponTicketKind: String couponId: String
  mobilityGuideText: String mobilityGuideUrl: String notes: String urlSchemeAndroid: String storeUrlAndroid: String
  descriptionInfos: [DescriptionInfo] subCategoryCode: Int bizNum: String note: String urlScheme: String storeUrl: String }
type DescriptionInfo { fee: String description: String unit: String }
type SelectedFeatureInfo { title: String areaFeature: AreaFeature selectedFeature: [SelectedFeature] }
type AreaFeature { imageUrl: String areaCode: String }
type SelectedFeature { imageUrl: String displayType: String featureId: String summaryId: String contentsId: String
  contentsProviderId: String webUrl: String title: String areaCode: String }
type Campaign { campaignCd: Int languageName: String mainTitle: String bannerImgUrl: String }
type NearMissAndShelterInfo { type: String! subTitle: String! provider: String! thumbnailImgUrl: String! displayOrder: Int! }
"""

        /** The spot detail (a place's map info), over the BFF schema's section types. */
        const val SPOT_DETAIL_SCHEMA = """
extend type Query { bffSpotDetailArticle(request: BffSpotDetailArticleRequest!): BffSpotDetailArticle }
input BffSpotDetailArticleRequest { lat: String lng: String facilityName: String contentLat: String contentLng: String }
type BffSpotDetailArticle { procCode: String! msg: String myGroupSaveInfo: SavedCount myCollectionInfo: SpotCollectionInfo
  sectionManageInfoList: [SectionManageInfo] googleMapInfo: GoogleMapInfo }
type SavedCount { savedCount: String }
type SpotCollectionInfo { favoriteFlg: String facilityDetail: FacilityName }
type FacilityName { name: String address: String }
type GoogleMapInfo { place_id: String website: String formatted_phone_number: String weekday_text: String rating: String name: String
  formatted_address: String lat: String lng: String distance: String }
"""

        /** The ticket server's calls, over the BFF schema's ticket types. */
        const val NTIX_SCHEMA = """
extend type Query { ticketList(input: TicketListInput!): TicketList }
extend type Ticket { notice: [ReplaceInfo] }
input TicketListInput { ticket: TicketListFilter area: TicketListFilter trans: TicketTransFilter option: TicketListOption }
input TicketListFilter { cd: [String] }
input TicketTransFilter { cd: [Int] }
input TicketListOption { disp_order: Int }
type TicketList { procCode: String! msg: String ticket_list: [Ticket] }
"""

        const val COL_SCHEMA = """
type Query { myCollectionMemo(request: MyCollectionMemoRequest!): MyCollectionMemo }
input MyCollectionMemoRequest { selectLimit: String lat: String lng: String rangeTo: String pageNo: String countPerPage: String }
type MyCollectionMemo { procCode: String! msg: String totalCount: String nextPageNo: String memoInfo: [MemoInfo!] }
type MemoInfo { userId: String collectionId: String! title: String! url: String! image1: String! image2: String! image3: String!
  image4: String! image5: String! note: String! placeId: String! favoriteFlg: String lat: String! lng: String! address: String!
  tel: String! businessHour: String! facilityUrl: String! deleteFlg: String! createDatetime: String! updateDatetime: String!
  facilityName: String! }
"""
    }
}
