/*
 * Holds one article record: its source, content identifiers, event and facility details, location,
 * pictures, and visitor information such as fees, hours, access and parking.
 */
package app.ticket2

/**
 * Every property is nullable, including both lists and EventDetailInfo, so callers must handle any
 * missing value. Distance, coordinates, dates and fees are kept as raw strings, so nothing here
 * parses or range-checks them. As a data class, equality, hashing and copy use every property.
 */
data class Article(
    val sourceName: String?,
    val sourceImageUrl: String?,
    val sourceImageUrlDark: String?,
    val distance: String?,
    val contentsProviderId: String?,
    val contentId: String?,
    val myRouteTag: String?,
    val contentUrl: String?,
    val contentTag: String?,
    val title: String?,
    val bodyList: List<BodyList>?,
    val eventDetailInfo: EventDetailInfo?,
    val eventUrl: String?,
    val eventStartDate: String?,
    val eventEndDate: String?,
    val facilityName: String?,
    val facilityUrl: String?,
    val address: String?,
    val lat: String?,
    val lng: String?,
    val geo: String?,
    val updateDate: String?,
    val categoryDisplayFlag: String?,
    val picUrl1: String?,
    val picUrl2: String?,
    val picUrl3: String?,
    val picCopyright1: String?,
    val picCopyright2: String?,
    val picCopyright3: String?,
    val tel: String?,
    val fee: String?,
    val businessHoursText: String?,
    val access: String?,
    val avgBudget: String?,
    val holidayText: String?,
    val subTitle: String?,
    val imageList: List<ImageList>?,
    val adultFee: String?,
    val childFee: String?,
    val parkingInfo: String?,
    val stayTime: String?,
    val referenceSituations: String?
)
