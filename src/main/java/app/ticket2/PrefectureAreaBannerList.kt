/*
 * Holds a prefecture alias code, a name and a nullable list of AreaList entries.
 */
package app.ticket2

data class PrefectureAreaBannerList(
	val prefectureAliasCode: String?,
	val prefectureName: String?,
	val areaList: List<AreaList?>?
)
