/*
 * Groups facility info, sections, saved count and a nullable favorite flag.
 */
package app.traffic

data class TrafficDetail(
    val favoriteFlg: String?,
    val savedCount: Int,
    val facilityInfo: TrafficFacilityInfo?,
    val sections: List<TrafficSection>,
)
