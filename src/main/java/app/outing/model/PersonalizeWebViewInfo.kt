/*
 * Carries one web view entry with nullable fields throughout. Coordinates, distance and displayNo
 * are strings, so consumers must parse them before any numeric use.
 */
package app.outing.model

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
    val transitionType: String?,
)
