/*
 * Holds one web view entry's display data as nullable strings, with coordinates, distance, display
 * number and timestamps all kept as text.
 */
package app.ticket2

data class PersonalizeWebViewInfo(
    val webViewId: String?,
    val language: String?,
    val title: String?,
    val facilityName: String?,
    val thumbnailImgUrl: String?,
    val externalSiteUrl: String?,
    val lat: String?,
    val lng: String?,
    val distance: String?,
    val displayNo: String?,
    val createDatetime: String?,
    val updateDatetime: String?,
    val hashMyrouteId: String?,
    val transitionType: String?
)
