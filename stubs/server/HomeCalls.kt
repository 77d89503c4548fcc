// The stand-in server's calls for the home's spots and content (see StandInServer): a few event spots with their
// categories, the event calendar around a position, and the spots' articles (the BFF's bffSpotArticle).
package server

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class HomeCalls {
    /** Event categories by route tag: (tag, its name, its categories (code, name)). */
    val eventCategories: List<Triple<String, String, List<Pair<String, String>>>> = listOf(
        Triple("watch", "Watch", listOf("w1" to "Fireworks", "w2" to "Exhibitions")),
        Triple("eat", "Eat", listOf("e1" to "Food festivals")),
    )

    /** Event spots: provider, id, route tag, category, title, place, position, period. */
    val events: List<Map<String, String>> = listOf(
        event("prov1", "c101", "watch", "w1", "Harbor fireworks", "Bay Park", 35.626, 139.777, "2026/08/01", "2026/08/02"),
        event("prov1", "c102", "watch", "w2", "Lantern exhibition", "City Museum", 35.716, 139.774, "2026/07/01", "2026/09/30"),
        event("prov2", "c103", "eat", "e1", "Ramen festival", "Central Square", 35.681, 139.767, "2026/10/10", "2026/10/12"),
        event("prov2", "c201", "eat", "e1", "Castle food fair", "Castle Park", 34.687, 135.526, "2026/11/01", "2026/11/03"),
    )

    /**
     * The event calendar at a position (lat, lng): the categories, and the events (of the category categoryCd, when
     * given) within 50 km, nearest first, with their distance; refused without a position.
     */
    fun velraTiaCalendar(request: Map<String, Any?>): Map<String, Any?> {
        val lat = (request["lat"] as String?)?.toDoubleOrNull()
        val lng = (request["lng"] as String?)?.toDoubleOrNull()
        if (lat == null || lng == null) return mapOf("procCode" to "101", "msg" to "a position is required")
        val category = (request["categoryCd"] as String?)?.takeIf { it.isNotEmpty() }
        val near = events.filter { category == null || it["categoryCd"] == category }
            .map { it to kilometres(lat, lng, it.getValue("lat").toDouble(), it.getValue("lng").toDouble()) }
            .filter { it.second <= 50.0 }.sortedBy { it.second }
            .map { (event, km) -> event + ("distance" to "%.1fkm".format(km)) }
        return mapOf(
            "procCode" to "00", "msg" to null,
            "eventCategoryList" to eventCategories.map { (tag, name, list) ->
                mapOf("myRouteTag" to tag, "myRouteTagName" to name, "categoryList" to list.map { (cd, n) -> mapOf("categoryCd" to cd, "categoryName" to n) })
            },
            "sectionManageInfo" to mapOf("sectionId" to "events", "sectionName" to "Events", "layoutPattern" to "5", "velraTiaContentInfo" to near),
        )
    }

    /**
     * The article of the event spot (contentId, contentsProviderId): its text, place and period, with a section of the
     * other events of its route tag; refused for an unknown content.
     */
    fun spotArticle(request: Map<String, Any?>): Map<String, Any?> {
        val event = events.firstOrNull { it["contentId"] == request["contentId"] && it["contentsProviderId"] == request["contentsProviderId"] }
            ?: return mapOf("procCode" to "101", "msg" to "no such content")
        val others = events.filter { it["myRouteTag"] == event["myRouteTag"] && it != event }
        return mapOf(
            "procCode" to "00", "msg" to null,
            "myCollectionInfo" to mapOf("favoriteFlg" to "0", "wentSpotFlg" to "0"),
            "article" to event + mapOf(
                "sourceName" to event.getValue("contentsProviderId"),
                "bodyList" to listOf(mapOf("text" to event["article"])),
                "eventDetailInfo" to mapOf("name" to event["title"], "period" to event["eventPeriodText"], "site" to event["facilityName"]),
            ),
            "sectionManageInfoList" to listOf(mapOf("sectionId" to "events_${event["myRouteTag"]}", "sectionName" to "Events", "layoutPattern" to "5", "velraTiaContentInfo" to others)),
            "googleMapInfo" to mapOf("name" to event["facilityName"], "formatted_address" to event["address"], "lat" to event["lat"], "lng" to event["lng"]),
        )
    }

    /**
     * The area top's feature sections of an area (parkingId, an area code, at [centres]): one a route tag that has events
     * within 50 km of the area's centre, showing its nearest event and telling by moreData of the rest; refused for an
     * unknown area.
     */
    fun featureAll(query: Map<String, Any?>, centres: Map<String, Pair<Double, Double>>): Map<String, Any?> {
        val centre = centres[query["parkingId"]] ?: return mapOf("procCode" to "101", "procMsg" to "no such area")
        val features = eventCategories.mapNotNull { (tag, name, _) ->
            val near = eventsNear(centre, tag)
            if (near.isEmpty()) null
            else mapOf("id" to tag, "name" to name, "dataType" to "0", "moreData" to if (near.size > 1) "1" else "0", "evSpotList" to near.take(1))
        }
        return mapOf("procCode" to "000", "featureList" to features)
    }

    /**
     * A feature's events (parkingId, a route tag) within 50 km of the position (centerLat, centerLon), nearest first;
     * refused for an unknown feature or without a position.
     */
    fun featureDetail(query: Map<String, Any?>): Map<String, Any?> {
        val tag = eventCategories.firstOrNull { it.first == query["parkingId"] } ?: return mapOf("procCode" to "101", "procMsg" to "no such feature")
        val lat = (query["centerLat"] as String?)?.toDoubleOrNull()
        val lng = (query["centerLon"] as String?)?.toDoubleOrNull()
        if (lat == null || lng == null) return mapOf("procCode" to "101", "procMsg" to "a position is required")
        return mapOf(
            "procCode" to "000", "dataType" to "0", "displayFormat" to "1", "enableSort" to "1",
            "reqFeatureId" to tag.first, "reqFeatureName" to tag.second, "reqSummaryTitle" to tag.second,
            "evSpotList" to eventsNear(lat to lng, tag.first),
        )
    }

    /**
     * The home's sections of an area (its code and centre): the pick-up row (the area's stamp rally banner, which opens
     * the rally page, and its events within 50 km, nearest first) and the features row (the area's top, then each route
     * tag with events near the centre, whose page opens its feature list).
     */
    fun homeSections(code: String, centre: Pair<Double, Double>): List<Map<String, Any?>> {
        val near = events.map { it to kilometres(centre.first, centre.second, it.getValue("lat").toDouble(), it.getValue("lng").toDouble()) }
            .filter { it.second <= 50.0 }.sortedBy { it.second }
        val rally = mapOf("webViewId" to "rally-$code", "title" to "Stamp rally", "facilityName" to near.firstOrNull()?.first?.get("facilityName"),
            "externalSiteUrl" to "https://rally.example/stamps?area=$code", "transitionType" to "1")
        return listOf(
            mapOf("sectionName" to "Pick up", "sectionType" to "PICKUP", "layoutPattern" to "01", "personalizeWebViewInfo" to listOf(rally),
                "velraTiaContentInfo" to near.map { (event, km) -> event.filterKeys { it != "article" && it != "categoryCd" && it != "myRouteTag" } + ("distance" to "%.1fkm".format(km)) }),
            mapOf("sectionName" to "Features", "sectionType" to "FEATURE", "layoutPattern" to "04", "selectedFeatureInfo" to mapOf(
                "title" to "Features", "areaFeature" to mapOf("imageUrl" to "", "areaCode" to code),
                "selectedFeature" to eventCategories.filter { (tag, _, _) -> near.any { it.first["myRouteTag"] == tag } }
                    .map { (tag, name, _) -> mapOf("imageUrl" to "", "displayType" to "0", "featureId" to tag, "summaryId" to "", "title" to name, "areaCode" to code) },
            )),
        )
    }

    /** The events of a route tag within 50 km of a position, nearest first, as the feature calls list them. */
    private fun eventsNear(position: Pair<Double, Double>, tag: String): List<Map<String, String>> =
        events.filter { it["myRouteTag"] == tag }
            .map { it to kilometres(position.first, position.second, it.getValue("lat").toDouble(), it.getValue("lng").toDouble()) }
            .filter { it.second <= 50.0 }.sortedBy { it.second }
            .map { (event, km) ->
                mapOf("id" to event.getValue("contentId"), "sourceId" to event.getValue("contentsProviderId"), "title" to event.getValue("title"),
                    "name" to event.getValue("facilityName"), "lat" to event.getValue("lat"), "lng" to event.getValue("lng"),
                    "distance" to "%.1f".format(km), "tag" to event.getValue("categoryCd"))
            }

    private fun event(provider: String, id: String, tag: String, categoryCd: String, title: String, place: String, lat: Double, lng: Double, start: String, end: String) = mapOf(
        "contentsProviderId" to provider, "contentId" to id, "myRouteTag" to tag, "categoryCd" to categoryCd, "title" to title,
        "facilityName" to place, "address" to "$place, ${if (lat > 35.0) "Tokyo" else "Osaka"}", "lat" to "$lat", "lng" to "$lng",
        "eventStartDate" to start, "eventEndDate" to end, "eventPeriodText" to "$start - $end", "article" to "$title at $place.",
    )

    private fun kilometres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = sin(dLat / 2).let { it * it } + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).let { it * it }
        return 2 * 6371.0 * asin(sqrt(h))
    }

    companion object {
        /** The spot article on the BFF endpoint, over its section and map types. */
        const val BFF_SCHEMA = """
extend type Query { bffSpotArticle(request: BffSpotArticleRequest!): BffSpotArticle }
input BffSpotArticleRequest { lat: String lng: String contentId: String contentsProviderId: String mode: String }
type BffSpotArticle { procCode: String! msg: String myGroupSaveInfo: SavedCount myCollectionInfo: SpotCollectionInfo article: SpotArticleBody
  sectionManageInfoList: [SectionManageInfo] googleMapInfo: GoogleMapInfo }
extend type SpotCollectionInfo { wentSpotFlg: String }
type SpotArticleBody { sourceName: String sourceImageUrl: String sourceImageUrlDark: String distance: String contentsProviderId: String
  contentId: String myRouteTag: String contentUrl: String contentTag: String title: String bodyList: [ArticleBodyItem]
  eventDetailInfo: EventDetailInfo eventUrl: String eventStartDate: String eventEndDate: String facilityName: String facilityUrl: String
  address: String lat: String lng: String geo: String updateDate: String categoryDisplayFlag: String picUrl1: String picUrl2: String
  picUrl3: String picCopyright1: String picCopyright2: String picCopyright3: String tel: String fee: String businessHoursText: String
  access: String avgBudget: String holidayText: String subTitle: String imageList: [ArticleImage] adultFee: String childFee: String
  parkingInfo: String stayTime: String referenceSituations: String }
type ArticleBodyItem { text: String imgUrl: String imgCopyright: String videoUrl: String videoImageUrl: String }
type EventDetailInfo { name: String period: String site: String charge: String targetAge: String url: String }
type ArticleImage { imgUrl: String imgCopyright: String }
"""

        /** The content endpoint's schema (/ness/graphql). */
        const val NESS_SCHEMA = """
type Query { velraTiaCalendar(request: VelraTiaCalendarRequest!): VelraTiaCalendar }
input VelraTiaCalendarRequest { sectionId: String lat: String lng: String categoryCd: String moreFlg: String }
type VelraTiaCalendar { procCode: String! msg: String eventCategoryList: [EventCategoryList] sectionManageInfo: ContentSection }
type EventCategoryList { myRouteTag: String myRouteTagName: String categoryList: [EventCategory] }
type EventCategory { categoryCd: String categoryName: String }
type ContentSection { sectionId: String sectionName: String sectionType: String layoutPattern: String dispStartDate: String
  dispEndDate: String velraTiaContentInfo: [Content] }
type Content { language: String contentsProviderId: String contentId: String myRouteTag: String tenjinDailyFlag: String
  contentUrl: String contentTag: String title: String picUrl1: String picUrl2: String picUrl3: String picCopyright1: String
  picCopyright2: String picCopyright3: String article: String articleEllipsis: String eventName: String eventStartDate: String
  eventEndDate: String eventPeriodText: String eventSite: String eventCharge: String eventUrl: String facilityName: String
  address: String lat: String lng: String geo: String distance: String tel: String facilityUrl: String access: String
  avgBudget: String businessHoursText: String holidayText: String updateDate: String subTitle: String imageList: String
  prefectureCode: String cityCode: String areaCode: String categoryDisplayFlag: String adultFee: String childFee: String
  fee: String eventSearchNonDisplayFlag: String createDatetime: String updateDatetime: String favoriteFlg: String }
"""
    }
}
