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
    private val rest = RestCalls()
    private val signIn = SignInTokens()
    private val routeCalls = RouteCalls()
    private var http: HttpServer? = null

    private val endpoints: Map<String, GraphQL> = mapOf(
        "/bff/graphql" to graphQl(BFF_SCHEMA) {
            it.type("Query") { q -> q.dataFetcher("bffReasonablePick", DataFetcher { env ->
                val request = env.getArgument<Map<String, Any?>>("request")
                data.reasonablePick(request?.get("areaAliasCode") as String?)
            }).dataFetcher("bffOutingInfoTop", DataFetcher { env ->
                data.outingInfoTop(env.getArgument<Map<String, Any?>>("request").orEmpty())
            }).dataFetcher("bffReasonableTop", DataFetcher { env ->
                data.reasonableTop(env.getArgument<Map<String, Any?>>("request").orEmpty())
            }) }
        },
        "/ntix/graphql" to graphQl(BFF_SCHEMA + NTIX_SCHEMA) {
            it.type("Query") { q -> q.dataFetcher("ticketList", DataFetcher { env ->
                data.ticketList(env.getArgument<Map<String, Any?>>("input").orEmpty())
            }) }
        },
        "/col/graphql" to graphQl(COL_SCHEMA) {
            it.type("Query") { q -> q.dataFetcher("myCollectionMemo", DataFetcher { env ->
                data.collectionMemos(env.getArgument<Map<String, Any?>>("request").orEmpty())
            }) }
        },
    )

    /** REST calls by path (under the REST origin, the server's root): each takes the JSON body and answers from the data set. */
    private val calls: Map<String, (Map<String, Any?>) -> Map<String, Any?>> = mapOf(
        "/api/NotificationUser" to data::registerNotificationUser,
        "/api/PostMyRouteAgreement" to rest::postMyRouteAgreement,
        "/api/SessionLogin" to rest::sessionLogin,
        "/api/Login" to rest::login,
        "/api/SearchRouteList" to routeCalls::searchRouteList,
        "/api/SearchRouteDetail" to routeCalls::searchRouteDetail,
        "/api/GetPolyline" to routeCalls::polyline,
    )

    /** REST calls by path that take their query parameters (GET), answered by [RestCalls]. */
    private val queries: Map<String, (Map<String, Any?>) -> Map<String, Any?>> = mapOf(
        "/api/GetMyRouteAgreement" to rest::myRouteAgreement,
        "/api/GetNotifications" to data::notifications,
        "/api/GetMySpotList" to routeCalls::mySpotList,
        "/api/GetAddress" to routeCalls::address,
        "/api/GetTrainOperation" to rest::trainOperation,
    )

    /** REST calls by path that answer the user whom the request's Authorization header (the access token) names. */
    private val userCalls: Map<String, (String?) -> Map<String, Any?>> = mapOf(
        "/api/GetProfile" to rest::profile,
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
        for ((path, call) in queries) {
            server.createContext(path) { exchange ->
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                answer(exchange, call(query))
            }
        }
        server.createContext("/api/GetTwoStepAuth") { exchange -> answer(exchange, rest.twoStepAuth(exchange.requestHeaders.getFirst("terminalId"))) }
        server.createContext("/oauth2/token") { exchange ->
            val form = String(exchange.requestBody.readBytes()).split('&').associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            signIn.exchange(form)?.let { answer(exchange, it) } ?: answer(exchange, mapOf("error" to "invalid_grant"), 400)
        }
        for ((path, call) in userCalls) {
            server.createContext(path) { exchange -> answer(exchange, call(exchange.requestHeaders.getFirst("Authorization"))) }
        }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}"
    }

    fun stop() {
        http?.stop(0)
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
  bffReasonableTop(request: BffReasonableTopRequest!): BffReasonableTop }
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

        /** The ticket server's calls, over the BFF schema's ticket types. */
        const val NTIX_SCHEMA = """
extend type Query { ticketList(input: TicketListInput!): TicketList }
extend type Ticket { notice: [ReplaceInfo] }
input TicketListInput { ticket: TicketListFilter }
input TicketListFilter { cd: [String] }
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
