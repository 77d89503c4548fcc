/*
 * Holds one content item's source, identifiers, title, event dates, facility, coordinates,
 * distance and picture URL, all as nullable strings.
 */
package app.ticket2

data class VelraTiaContentInfo3(
    val sourceName: String?,
    val contentsProviderId: String?,
    val contentId: String?,
    val myRouteTag: String?,
    val title: String?,
    val eventStartDate: String?,
    val eventEndDate: String?,
    val facilityName: String?,
    val lat: String?,
    val lng: String?,
    val distance: String?,
    val picUrl1: String?
) {
    override fun toString(): String {
        return "VelraTiaContentInfo(sourceName=$sourceName, contentsProviderId=$contentsProviderId, contentId=$contentId, myRouteTag=$myRouteTag, title=$title, eventStartDate=$eventStartDate, eventEndDate=$eventEndDate, facilityName=$facilityName, lat=$lat, lng=$lng, distance=$distance, picUrl1=$picUrl1)"
    }
}
