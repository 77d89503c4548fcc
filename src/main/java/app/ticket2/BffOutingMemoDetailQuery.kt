/*
 * Describes the BffOutingMemoDetail GraphQL query for the GraphqlQuery contract. It supplies the
 * query text, the operation name, a fixed id, the adapter that reads the response and the writer
 * for the request variable. A caller sends DOCUMENT or ID together with the variables that
 * serializeVariables writes, then parses the reply with the adapter from adapter(). Only the
 * request field is written as a variable, and InputObjectAdapter.collectionInputAdapter serializes
 * its object.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffOutingMemoDetailRequest
import app.bff.param.Adapter
import app.graphql.adapter3.OutingMemoAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class BffOutingMemoDetailQuery(
    val request: BffOutingMemoDetailRequest
) : GraphqlQuery {
    override fun document(): String {
        return DOCUMENT
    }

    override fun name(): String {
        return "BffOutingMemoDetail"
    }

    override fun id(): String {
        return ID
    }

    /**
     * Wraps OutingMemoAdapter in an object adapter so the response data is parsed into the memo
     * detail result.
     */
    override fun adapter(): Adapter<*> {
        return Adapters.obj(OutingMemoAdapter, false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must be written before its value so the JSON writer pairs "request" with the
        // object that follows; the key matches the $request variable declared in DOCUMENT.
        writer.name("request")
        Adapters.obj(InputObjectAdapter.collectionInputAdapter, false).serialize(writer, customScalarAdapters, this.request)
    }

    override fun toString(): String {
        return "BffOutingMemoDetailQuery(request=" + this.request + ")"
    }

    companion object {
        /**
         * Returned by id() as this query's fixed identifier.
         */
        const val ID: String = "666574d8461e8bfc561a38615e00b161549399f30834c6030ede4a42a177a2f7"
        /**
         * The query takes one non-null BffOutingMemoDetailRequest. Its ticket text fields spread
         * the ReplaceInfoFields fragment, which in turn spreads ReplaceItemFields, so both
         * fragment definitions must stay in this string.
         */
        const val DOCUMENT: String = "query BffOutingMemoDetail(\$request: BffOutingMemoDetailRequest!) { bffOutingMemoDetail(request: \$request) { procCode msg myGroupSaveInfo { savedCount } memoDetail { collectionId title url imageUrlList note lat lng distance placeId favoriteFlg address tel businessHour facilityName facilityUrl createDatetime updateDatetime } sectionManageInfoList { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate velraTiaContentInfo { sourceName sourceImageUrl contentsProviderId contentId myRouteTag title eventStartDate eventEndDate facilityName lat lng picUrl1 distance eventPeriodText placeId favoriteFlg address bodyText } ticket_list { cd name type type_detail category { cd } purchase_button { text enable } company { cd name nickname } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } spotCategoryInfoList { categoryId categoryName } } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }
}
