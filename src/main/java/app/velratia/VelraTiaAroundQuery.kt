/*
 * Defines the velraTiaAround GraphQL operation around one VelraTiaAroundRequest. name() and c()
 * give the operation name and document, d() writes the request variable, and a() supplies the
 * wrapped VelraTiaAroundAdapter for the result. The selection in c() mirrors VelraTiaAround,
 * SectionManageInfo and VelraTiaContentInfo, so a field added here also needs a place in those
 * types.
 */
package app.velratia

import app.velratia.adapter.VelraTiaAroundAdapter
import app.graphql.input.LocationInputAdapter
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import velratia.VelraTiaAroundRequest
import com.apollographql.apollo3.api.json.JsonWriter

data class VelraTiaAroundQuery(
    val request: VelraTiaAroundRequest
) : e0_2 {
    /**
     * Returns a fixed identifier string for this operation, distinct from the one
     * VelraTiaBasedOnPlaceQuery returns.
     */
    override fun b(): String = "a10145d9cdda62a6b573e6801fc695d4ed4745d2f389a7e1e46e2bc307dab2dc"

    /**
     * This selection asks for article, articleEllipsis and favoriteFlg, unlike the place query,
     * which asks for bodyText and pinLabel. Both feed VelraTiaContentInfo, so fields absent here
     * stay unset.
     */
    override fun c(): String = "query velraTiaAround(\$request: VelraTiaAroundRequest!) { velraTiaAround(request: \$request) { " +
            "procCode msg sectionManageInfo { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate velraTiaContentInfo " +
            "{ language sourceName sourceImageUrl sourceImageUrlDark contentsProviderId contentId myRouteTag tenjinDailyFlag contentUrl " +
            "contentTag title picUrl1 picUrl2 picUrl3 picCopyright1 picCopyright2 picCopyright3 article articleEllipsis eventName " +
            "eventStartDate eventEndDate eventPeriodText eventSite eventCharge eventUrl facilityName placeId address lat lng geo distance " +
            "tel facilityUrl access avgBudget businessHoursText holidayText updateDate subTitle imageList prefectureCode cityCode areaCode " +
            "categoryDisplayFlag adultFee childFee fee eventSearchNonDisplayFlag createDatetime updateDatetime favoriteFlg } } } }"

    /**
     * Matches the operation name declared at the start of the document in c().
     */
    override fun name(): String = "velraTiaAround"

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key written here must match the $request variable that c() declares as non-null.
        writer.P0("request")
        // Writes the request with LocationInputAdapter.SECTION_LOCATION, whereas
        // VelraTiaBasedOnPlaceQuery passes PLACE_LOCATION for its own request type.
        c_2.c(LocationInputAdapter.SECTION_LOCATION, false).H(writer, customScalarAdapters, request)
    }

    /**
     * Wraps VelraTiaAroundAdapter through c_2.c with false, the same call shape d() uses when
     * writing the request.
     */
    override fun a() = c_2.c(VelraTiaAroundAdapter, false)
}
