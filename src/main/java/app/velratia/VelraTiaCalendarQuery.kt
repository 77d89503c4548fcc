/*
 * Builds one velraTiaCalendar request and names the type its reply is read into. The caller
 * supplies a VelraTiaCalendarRequest. d() puts it under the single $request variable that c()
 * declares as non-null, and a() pairs VelraTiaCalendarAdapter with VelraTiaCalendarData. Unlike
 * the free section query, the selection includes eventCategoryList, with each route tag's
 * categories.
 */
package app.velratia

import app.bridge.h_2
import app.velratia.adapter.VelraTiaCalendarAdapter
import app.graphql.input.LocationInputAdapter
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import velratia.VelraTiaCalendarRequest
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Query for velraTiaCalendar. a() reads the response through VelraTiaCalendarAdapter into
 * VelraTiaCalendarData.
 */
data class VelraTiaCalendarQuery(
    val request: VelraTiaCalendarRequest,
) : e0_2 {
    override fun a(): h_2<VelraTiaCalendarData> = c_2.c(VelraTiaCalendarAdapter, false)
    override fun b(): String = "373278c275e7b4a8375d241a227dbc436eb5e3190ec871e859c7f9d122de9aa2"
    /**
     * The dollar signs are escaped so Kotlin does not interpolate $request. The selection fields
     * must match what VelraTiaCalendarAdapter reads.
     */
    override fun c(): String =
        "query velraTiaCalendar(\$request: VelraTiaCalendarRequest!) { velraTiaCalendar(request: \$request) { procCode msg eventCategoryList { myRouteTag myRouteTagName categoryList { categoryCd categoryName } } sectionManageInfo { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate velraTiaContentInfo { language contentsProviderId contentId myRouteTag tenjinDailyFlag contentUrl contentTag title picUrl1 picUrl2 picUrl3 picCopyright1 picCopyright2 picCopyright3 article articleEllipsis eventName eventStartDate eventEndDate eventPeriodText eventSite eventCharge eventUrl facilityName address lat lng geo distance tel facilityUrl access avgBudget businessHoursText holidayText updateDate subTitle imageList prefectureCode cityCode areaCode categoryDisplayFlag adultFee childFee fee eventSearchNonDisplayFlag createDatetime updateDatetime favoriteFlg } } } }"
    /**
     * Must equal the operation name declared after query in c().
     */
    override fun name(): String = "velraTiaCalendar"

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key request mirrors the $request variable that c() declares, and the value follows
        // it.
        writer.P0("request")
        // Each query passes a different LocationInputAdapter member here, and this one uses
        // CATEGORY_LOCATION.
        c_2.c(LocationInputAdapter.CATEGORY_LOCATION, false).H(writer, customScalarAdapters, request)
    }
}
