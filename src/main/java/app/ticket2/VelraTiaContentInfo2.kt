/*
 * Holds one content item: source, provider and content ids, title, event dates, facility, place
 * and address, favorite flag and body text. Every field is a nullable String, including lat, lng,
 * distance and favoriteFlg, so callers must handle null and parse numbers or flags themselves.
 */
package app.ticket2

data class VelraTiaContentInfo2(
  val sourceName: String?,
  val sourceImageUrl: String?,
  val contentsProviderId: String?,
  val contentId: String?,
  val myRouteTag: String?,
  val title: String?,
  val eventStartDate: String?,
  val eventEndDate: String?,
  val facilityName: String?,
  val lat: String?,
  val lng: String?,
  val picUrl1: String?,
  val distance: String?,
  val eventPeriodText: String?,
  val placeId: String?,
  val favoriteFlg: String?,
  val address: String?,
  val bodyText: String?,
) {
  /**
   * The printed label drops the 2 suffix, so logs show VelraTiaContentInfo.
   */
  override fun toString() =
    "VelraTiaContentInfo(sourceName=$sourceName, sourceImageUrl=$sourceImageUrl, " +
        "contentsProviderId=$contentsProviderId, contentId=$contentId, myRouteTag=$myRouteTag, " +
        "title=$title, eventStartDate=$eventStartDate, eventEndDate=$eventEndDate, " +
        "facilityName=$facilityName, lat=$lat, lng=$lng, picUrl1=$picUrl1, distance=$distance, " +
        "eventPeriodText=$eventPeriodText, placeId=$placeId, favoriteFlg=$favoriteFlg, " +
        "address=$address, bodyText=$bodyText)"
}
