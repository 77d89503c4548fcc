/*
 * Defines the GraphQL operation for a traffic detail lookup. Name, query text and identifier come
 * from companion constants. The request is written as the request variable through the facility-id
 * input adapter, and TrafficDetailAdapter.instance reads the response. adapter() is typed
 * Adapter<*>, so callers get no compile-time result type. Equality and hash both use the whole
 * request.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffTrafficDetailRequest
import app.bff.param.Adapter
import app.graphql.adapter3.TrafficDetailAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

class BffTrafficDetailQuery(val request: BffTrafficDetailRequest) : GraphqlQuery {
    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun operationId(): String = OPERATION_ID

    override fun adapter(): Adapter<*> = Adapters.adapterOf(TrafficDetailAdapter.instance, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key is written before the value, following JsonWriter's name-then-value order. It
        // must equal the $request variable in OPERATION_DOCUMENT.
        writer.name("request")
        Adapters.adapterOf(InputObjectAdapter.facilityIdInputAdapter, false).serialize(writer, customScalarAdapters, request)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BffTrafficDetailQuery) return false

        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the full request, in step with equals comparing the full request.
        return request.hashCode()
    }

    override fun toString(): String = "BffTrafficDetailQuery(request=$request)"

    companion object {
        val OPERATION_NAME: String = "BffTrafficDetail"

        /**
         * Besides facility detail and the section lists, the text declares two fragments at its
         * end. Every ...ReplaceInfoFields spread refers to a fragment by name, and
         * ReplaceInfoFields itself spreads ReplaceItemFields. Both definitions must stay in this
         * string for the spreads to resolve.
         */
        val OPERATION_DOCUMENT: String =
            "query BffTrafficDetail(\$request: BffTrafficDetailRequest!) { bffTrafficDetail(request: \$request) { procCode msg myGroupSaveInfo { savedCount } myCollectionInfo { favoriteFlg wentSpotFlg } facilityDetail { facilityId type lng lat distance name address description msgList sourceType imgUrlList avlCycle avlParking reserveDisplayCd searchTime available reserveUrl urlScheme storeUrl stationInfoList { linkId linkName companyId companyName trsType busLocation destinationList { id name direction } } couponId likeFlg mobBizId } sectionManageInfoList { sectionId sectionName layoutPattern velraTiaContentInfo { sourceName sourceImageUrl sourceImageUrlDark contentsProviderId contentId myRouteTag title eventStartDate eventEndDate facilityName lat lng picUrl1 distance eventPeriodText placeId favoriteFlg address bodyText } ticket_list { cd name type type_detail category { cd } purchase_button { text enable } company { cd name nickname } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } spotCategoryInfoList { categoryId categoryName } } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

        /**
         * Returned unchanged by operationId() for every instance of this query.
         */
        val OPERATION_ID: String =
            "999b6e8bac43fceeff4e5759c3bbcc2813acf3ebf934bd720e07975a2da3cc6a"
    }
}
