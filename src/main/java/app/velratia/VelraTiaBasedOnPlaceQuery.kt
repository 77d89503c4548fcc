/*
 * Defines the velraTiaBasedOnPlace GraphQL operation around one VelraTiaBasedOnPlaceRequest.
 * name() and c() give the operation name and document, d() writes the request variable, and a()
 * supplies the wrapped VelraTiaBasedOnPlaceAdapter for the result. The selection mirrors
 * VelraTiaBasedOnPlace, VelraTiaSectionManageInfo and VelraTiaContentInfo, so new fields must be
 * added on both sides.
 */
package app.velratia

import app.velratia.adapter.VelraTiaBasedOnPlaceAdapter
import app.graphql.input.LocationInputAdapter
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import velratia.VelraTiaBasedOnPlaceRequest
import com.apollographql.apollo3.api.json.JsonWriter

data class VelraTiaBasedOnPlaceQuery(
    val request: VelraTiaBasedOnPlaceRequest
) : e0_2 {

    /**
     * Returns a fixed identifier string for this operation, distinct from the one
     * VelraTiaAroundQuery returns.
     */
    override fun b(): String = "556b971d10214bcfc40bea278a93ca50412dc9c11f52eaa33a7c485ceef11d48"

    /**
     * This selection asks for bodyText and pinLabel but not article, articleEllipsis or
     * favoriteFlg. It still fills VelraTiaContentInfo, so those fields stay unset.
     */
    override fun c(): String = "query velraTiaBasedOnPlace(\$request: VelraTiaBasedOnPlaceRequest!) { velraTiaBasedOnPlace(request: \$request) { " +
            "procCode msg sectionManageInfo { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate velraTiaContentInfo " +
            "{ sourceName sourceImageUrl sourceImageUrlDark language contentsProviderId contentId myRouteTag tenjinDailyFlag contentUrl " +
            "contentTag title eventStartDate eventEndDate facilityName placeId address lat lng geo distance updateDate categoryDisplayFlag " +
            "picUrl1 picUrl2 picUrl3 picCopyright1 picCopyright2 picCopyright3 bodyText tel eventPeriodText eventSite eventCharge adultFee " +
            "childFee fee businessHoursText facilityUrl eventUrl eventName access avgBudget holidayText subTitle imageList prefectureCode " +
            "cityCode areaCode eventSearchNonDisplayFlag pinLabel createDatetime updateDatetime } } } }"

    /**
     * Matches the operation name declared at the start of the document in c().
     */
    override fun name(): String = "velraTiaBasedOnPlace"

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key written here must match the $request variable that c() declares as non-null.
        writer.P0("request")
        // Writes the request with LocationInputAdapter.PLACE_LOCATION; VelraTiaAroundQuery passes
        // SECTION_LOCATION instead.
        c_2.c(LocationInputAdapter.PLACE_LOCATION, false).H(writer, customScalarAdapters, request)
    }

    /**
     * Wraps VelraTiaBasedOnPlaceAdapter through c_2.c with false, the same call shape d() uses
     * when writing the request.
     */
    override fun a() = c_2.c(VelraTiaBasedOnPlaceAdapter, false)
}
