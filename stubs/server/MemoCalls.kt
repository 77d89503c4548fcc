// Stand-in server calls of the memo screens: a memo's detail, over the stand-in data's memos.
package server

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

/** The memo detail query of the BFF endpoint, answered from [StandInData.memos]. */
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
