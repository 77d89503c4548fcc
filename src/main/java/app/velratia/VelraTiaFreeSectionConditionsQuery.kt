/*
 * Builds one velraTiaFreeSectionConditions request and links its reply to
 * VelraTiaFreeSectionConditionsData. d() puts the caller's request under the single $request
 * variable that c() declares as non-null, and a() pairs FreeSectionConditionsAdapter with that
 * data type. Unlike the calendar query, it does not select eventCategoryList.
 */
package app.velratia

import app.bridge.h_2
import app.velratia.adapter.FreeSectionConditionsAdapter
import app.graphql.input.LocationInputAdapter
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import velratia.VelraTiaFreeSectionConditionsRequest
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Query for velraTiaFreeSectionConditions. a() reads the response through
 * FreeSectionConditionsAdapter.
 */
data class VelraTiaFreeSectionConditionsQuery(
    val request: VelraTiaFreeSectionConditionsRequest,
) : e0_2 {
    override fun a(): h_2<VelraTiaFreeSectionConditionsData> =
        c_2.c(FreeSectionConditionsAdapter, false)
    override fun b(): String = "bf3403411f1235a1bf02b5c3b99c9534e173d9cd2a9f0461ed4411552b1a001a"
    /**
     * The escaped dollar signs keep Kotlin from interpolating. Compared with the calendar query,
     * the content selection adds sourceName, sourceImageUrl, sourceImageUrlDark, bodyText, placeId
     * and pinLabel.
     */
    override fun c(): String =
        "query velraTiaFreeSectionConditions(\$request: VelraTiaFreeSectionConditionsRequest!) { velraTiaFreeSectionConditions(request: \$request) { procCode msg sectionManageInfo { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate velraTiaContentInfo { language sourceName sourceImageUrl sourceImageUrlDark contentsProviderId contentId myRouteTag tenjinDailyFlag contentUrl contentTag title picUrl1 picUrl2 picUrl3 picCopyright1 picCopyright2 picCopyright3 bodyText article articleEllipsis eventName eventStartDate eventEndDate eventPeriodText eventSite eventCharge eventUrl facilityName placeId favoriteFlg address lat lng geo distance tel facilityUrl access avgBudget businessHoursText holidayText updateDate subTitle imageList prefectureCode cityCode areaCode categoryDisplayFlag adultFee childFee fee eventSearchNonDisplayFlag pinLabel createDatetime updateDatetime } } } }"
    /**
     * Must equal the operation name that follows query in c().
     */
    override fun name(): String = "velraTiaFreeSectionConditions"

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key request mirrors $request in c(), and the value follows it.
        writer.P0("request")
        // Uses SECTION_LAT_LNG_LIST, where the other two queries use CATEGORY_LOCATION and
        // SECTION_MORE.
        c_2.c(LocationInputAdapter.SECTION_LAT_LNG_LIST, false).H(writer, customScalarAdapters, request)
    }
}
