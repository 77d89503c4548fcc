/*
 * Holds one content item from a named source, with its identifiers, title, event dates, facility,
 * coordinates, picture, distance, place, favorite flag, address and body text, and every field is
 * a nullable string.
 */
package app.ticket2

/**
 * lat, lng, distance, the event dates and favoriteFlg are all strings, so nothing here checks
 * their format or parses them.
 */
data class VelraTiaContentInfo6(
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
    val bodyText: String?
) {
    /**
     * This prints every field, bodyText included, under the label VelraTiaContentInfo, without
     * the 6.
     */
    override fun toString(): String =
        "VelraTiaContentInfo(sourceName=$sourceName, sourceImageUrl=$sourceImageUrl, contentsProviderId=$contentsProviderId, contentId=$contentId, myRouteTag=$myRouteTag, title=$title, eventStartDate=$eventStartDate, eventEndDate=$eventEndDate, facilityName=$facilityName, lat=$lat, lng=$lng, picUrl1=$picUrl1, distance=$distance, eventPeriodText=$eventPeriodText, placeId=$placeId, favoriteFlg=$favoriteFlg, address=$address, bodyText=$bodyText)"
}
