/*
 * Holds one content item's source, identifiers, title, place, coordinates, picture, favourite flag
 * and body text. Its toString is written by hand under a label without the trailing 5.
 */
package app.ticket2

/**
 * All thirteen properties are nullable Strings, so lat, lng and favoriteFlg also arrive as text
 * and must be parsed before numeric or boolean use.
 */
data class VelraTiaContentInfo5(
	val sourceName: String?,
	val contentsProviderId: String?,
	val contentId: String?,
	val myRouteTag: String?,
	val title: String?,
	val facilityName: String?,
	val placeId: String?,
	val address: String?,
	val lat: String?,
	val lng: String?,
	val picUrl1: String?,
	val favoriteFlg: String?,
	val bodyText: String?
) {
	/**
	 * Lists all thirteen fields in constructor order under the label "VelraTiaContentInfo".
	 */
	override fun toString(): String =
		"VelraTiaContentInfo(sourceName=$sourceName, contentsProviderId=$contentsProviderId, contentId=$contentId, myRouteTag=$myRouteTag, title=$title, facilityName=$facilityName, placeId=$placeId, address=$address, lat=$lat, lng=$lng, picUrl1=$picUrl1, favoriteFlg=$favoriteFlg, bodyText=$bodyText)"
}
