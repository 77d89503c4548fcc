// Stand-in server calls of the memo screens: a memo's detail, a new memo and the deletion of memos, over the stand-in data's memos.
package server

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

/** The memo detail query of the BFF endpoint and the memo saving and deleting REST calls, over [StandInData.memos]. */
class MemoCalls(private val data: StandInData) {
    /**
     * bffOutingMemoDetail(request: { lat, lng, collectionId }): the memo with that id (its images the non-empty ones of
     * image1 to image5, its distance in metres from the request's position), with no sections; an id that names no memo
     * is refused with procCode 101.
     */
    fun memoDetail(request: Map<String, Any?>): Map<String, Any?> {
        val id = request["collectionId"] as String?
        val memo = data.memos.firstOrNull { it["collectionId"] == id }
            ?: return mapOf("procCode" to "101", "msg" to "no memo $id", "memoDetail" to null)
        val images = (1..5).mapNotNull { (memo["image$it"] as String?)?.takeIf(String::isNotEmpty) }
        return mapOf(
            "procCode" to "000", "msg" to null, "myGroupSaveInfo" to mapOf("savedCount" to "0"), "sectionManageInfoList" to emptyList<Any>(),
            "memoDetail" to memo + mapOf("imageUrlList" to images, "distance" to "${metres(request, memo).roundToInt()}"),
        )
    }

    /**
     * AddMemo (title, url, notes, place, imageFiles, groupIdList): the memo joins the memos under a new id, its images
     * numbered under the image host, and the saved record is answered (id, subtitle = title, description = notes, tags = image URLs, status = place, times).
     */
    fun addMemo(body: Map<String, Any?>): Map<String, Any?> {
        val title = body["title"] as String?
        val notes = body["notes"] as String?
        val imageCount = (body["imageFiles"] as List<*>?).orEmpty().size
        val id = "c${(data.memos.maxOfOrNull { (it["collectionId"] as String).removePrefix("c").toIntOrNull() ?: 0 } ?: 0) + 1}"
        val place = body["place"] as Map<String, Any?>?
        val now = ZonedDateTime.now()
        val images = (1..imageCount).map { "https://img.example/$id-$it.png" }
        val created = now.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
        // Every field of a listed memo is a string (the memo lists' schema holds none null): what the memo lacks is empty.
        fun text(value: Any?) = value?.toString().orEmpty()
        data.memos += mapOf(
            "userId" to "u1", "collectionId" to id, "title" to text(title), "url" to text(body["url"]), "note" to text(notes),
            "placeId" to text(place?.get("id")), "lat" to text(place?.get("lat")), "lng" to text(place?.get("lng")),
            "address" to text(place?.get("address")), "tel" to text(place?.get("tel")), "businessHour" to text(place?.get("businessHour")),
            "facilityUrl" to text(place?.get("facilityUrl")), "facilityName" to text(place?.get("name")), "favoriteFlg" to "0", "deleteFlg" to "0",
            "createDatetime" to created, "updateDatetime" to created,
        ) + (1..5).associate { "image$it" to images.getOrElse(it - 1) { "" } }
        return mapOf(
            "id" to id, "subtitle" to title, "description" to notes, "tags" to images, "code" to null, "status" to place,
            "createdTime" to now.toString(), "updatedTime" to now.toString(),
        )
    }

    /** JoinCodes ([id, ...]): the memos with these ids leave the memos; none of them known is refused with procCode 101. */
    fun deleteMemos(ids: List<*>): Map<String, Any?> =
        if (data.memos.removeAll { it["collectionId"] in ids }) mapOf("procCode" to "000", "msg" to null)
        else mapOf("procCode" to "101", "msg" to "no memo $ids")

    /** The distance in metres between two positions given as lat and lng strings. */
    private fun metres(a: Map<String, Any?>, b: Map<String, Any?>): Double {
        fun Map<String, Any?>.at(key: String) = (this[key] as String?)?.toDoubleOrNull() ?: 0.0
        val dLat = Math.toRadians(b.at("lat") - a.at("lat"))
        val dLng = Math.toRadians(b.at("lng") - a.at("lng")) * cos(Math.toRadians((a.at("lat") + b.at("lat")) / 2))
        return 6_371_000 * sqrt(dLat * dLat + dLng * dLng)
    }

    companion object {
        /** The memo detail's query and types, over the BFF schema's section and saved count types. */
        const val SCHEMA = """
extend type Query { bffOutingMemoDetail(request: BffOutingMemoDetailRequest!): BffOutingMemoDetail }
input BffOutingMemoDetailRequest { lat: String lng: String collectionId: String }
type BffOutingMemoDetail { procCode: String! msg: String myGroupSaveInfo: SavedCount memoDetail: MemoDetail
  sectionManageInfoList: [SectionManageInfo] }
type MemoDetail { collectionId: String title: String url: String imageUrlList: [String] note: String lat: String lng: String
  distance: String placeId: String favoriteFlg: String address: String tel: String businessHour: String facilityName: String
  facilityUrl: String createDatetime: String updateDatetime: String }
extend type SectionManageInfo { spotCategoryInfoList: [SpotCategoryInfo] }
"""
    }
}
