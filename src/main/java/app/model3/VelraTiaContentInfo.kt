/*
 * Immutable content record of nullable strings only, so coordinates, dates and distance need
 * parsing before numeric or date use.
 */
package app.model3

data class VelraTiaContentInfo(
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
    val tel: String? = null,
    val businessHoursText: String? = null,
    val cityCode: String? = null,
    val areaCode: String? = null,
    val createDatetime: String? = null,
    val updateDatetime: String? = null,
    val pinLabel: String? = null
)
