package app.ticket2

data class EventDetail(
    val sourceName: String?,
    val sourceImageUrl: String?,
    val sourceImageUrlDark: String?,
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
)
