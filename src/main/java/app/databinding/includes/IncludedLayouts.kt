/*
 * Fetches the event calendar around the device's location and turns the API's answer into the
 * app's own calendar, category and content objects. Both public methods catch any failure into a
 * Response, which passes it on only when requireData is called. getEventCategoryList runs the same
 * fetch as getEventCalendar, so it calls the API again. The location repository, the route API and
 * the token holder must all be present for a fetch to succeed.
 */
package app.databinding.includes

import app.banner.EventCategory
import app.banner.SectionManageInfoList
import app.category.CategoryParser
import app.remote.DetailMapper
import app.ticket8.ConfidentialInfoManager
import app.ticket8.LocationRepository
import base.BaseViewModel
import eventcalendar.VelraTiaCalendar
import zallato.`fun`.myroute.data.entity.common.EventCategoryList
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/**
 * One class merged from the event list view model's base and the event repository (app.repository.
 * EventRepository) that the view model component builds over the BFF client, the location and the
 * stored access token: the event calendar around the device's location and its categories.
 */
open class IncludedLayouts(
    private val myRouteApi: DetailMapper?,
    private val locationRepository: LocationRepository?,
    private val confidentialInfoRepository: ConfidentialInfoManager?,
) : BaseViewModel() {
    /**
     * Leaves all three dependencies null. Any fetch then throws at the first !! in fetchCalendar,
     * runCatching catches it, and the caller gets a failed Response.
     */
    constructor() : this(null, null, null)

    /** A call's answer: [requireData] gives its data, or throws the call's failure. */
    class Response<T>(private val result: Result<T>) {
        // getOrThrow rethrows the exception that runCatching caught, so callers see the original
        // failure (network, missing dependency or mapping) only when they ask for the data.
        fun requireData(): T = result.getOrThrow()
    }

    suspend fun getEventCalendar(): Response<VelraTiaCalendar> = Response(runCatching { fetchCalendar() })

    /**
     * A calendar whose category list is null yields an empty list here, where getEventCalendar
     * would keep it null.
     */
    suspend fun getEventCategoryList(): Response<List<EventCategoryList>> =
        Response(runCatching { fetchCalendar().eventCategoryList.orEmpty() })

    private suspend fun fetchCalendar(): VelraTiaCalendar {
        // The location, or its default, is read first and goes into the request as lat and lng.
        val (lat, lng) = locationRepository!!.getLocationOrDefault()
        // When no access token is cached, an empty string is sent in its place instead of failing.
        val calendar = myRouteApi!!.routeApi.fetchEventCalendar(
            confidentialInfoRepository!!.getCachedValue().orEmpty(), null, lat, lng, null, null,
        )
        // A nested part is mapped only when present: a null category list or section stays null, a
        // section with no content info gets an empty list, and a null sectionId becomes empty
        // text. Text in layoutPattern that isn't an integer becomes null. A category keeps only
        // the first parsed tag, and first() throws if parsing yields none.
        return VelraTiaCalendar(
            eventCategoryList = calendar.eventCategoryList?.map { list ->
                EventCategoryList(
                    myRouteTag = list.myRouteTag?.let { CategoryParser.parseCategories(it).first() },
                    myRouteTagName = list.myRouteTagName,
                    eventCategory = list.categoryList?.map { EventCategory(it.categoryCd, it.categoryName) },
                )
            },
            sectionManageInfo = calendar.sectionManageInfo?.let { section ->
                SectionManageInfoList(
                    sectionId = section.sectionId.orEmpty(),
                    sectionName = section.sectionName,
                    sectionType = section.sectionType,
                    layoutPattern = section.layoutPattern?.toIntOrNull(),
                    dispStartDate = section.dispStartDate,
                    dispEndDate = section.dispEndDate,
                    velraTiaContentInfo = section.velraTiaContentInfo.orEmpty().map {
                        // Positional call, so the argument order must match VelraTiaContentInfo's
                        // parameters exactly. Unlike the category above, a content item keeps the
                        // whole parsed tag list.
                        VelraTiaContentInfo(
                            it.sourceName, it.sourceImageUrl, it.contentsProviderId, it.contentId,
                            it.myRouteTag?.let(CategoryParser::parseCategories), it.title, it.eventStartDate,
                            it.eventEndDate, it.facilityName, it.lat, it.lng, it.picUrl1, it.distance,
                            it.eventPeriodText, it.placeId, it.favoriteFlg, it.address, it.bodyText, it.tel,
                            it.businessHoursText, it.cityCode, it.areaCode, it.createDatetime, it.updateDatetime,
                            it.pinLabel,
                        )
                    },
                )
            },
        )
    }
}
