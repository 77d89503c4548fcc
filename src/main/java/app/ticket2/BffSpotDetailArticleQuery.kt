/*
 * Defines the GraphQL operation for spot detail article data: saved counts, favorite and facility
 * info, managed sections with articles, tickets and coupons, and map place details. The request is
 * the only state. serializeVariables writes it as $request through facilityInputAdapter, and
 * adapter() reads the result with SpotDetailArticleAdapter.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.bff.request.BffSpotDetailArticleRequest
import app.graphql.adapter3.SpotDetailArticleAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class BffSpotDetailArticleQuery(
    val request: BffSpotDetailArticleRequest
) : GraphqlQuery {
    override fun adapter(): Adapter<*> {
        return Adapters.obj(SpotDetailArticleAdapter, false)
    }

    /**
     * A constant hex literal; it is not derived from document() and does not change when the query
     * text does.
     */
    override fun id(): String {
        return "54787110d1aea886a205bc6047cda369e3aa136ddb52cf1ab2d89ad911e50c9e"
    }

    /**
     * Declares the ReplaceItemFields and ReplaceInfoFields fragments after the operation, since
     * GraphQL needs each spread fragment defined in the same document. They are spread in the six
     * ticket text fields and again in the coupon benefits_text and condition_text fields. Editing
     * ReplaceInfoFields therefore changes all of those selections together.
     */
    override fun document(): String {
        return "query BffSpotDetailArticle(\$request: BffSpotDetailArticleRequest!) { bffSpotDetailArticle(request: \$request) { procCode msg myGroupSaveInfo { savedCount } myCollectionInfo { favoriteFlg facilityDetail { name address } } sectionManageInfoList { sectionName sectionId layoutPattern velraTiaContentInfo { sourceName sourceImageUrl sourceImageUrlDark contentsProviderId contentId myRouteTag title eventStartDate eventEndDate facilityName lat lng picUrl1 distance eventPeriodText placeId favoriteFlg address bodyText } ticket_list { cd name type type_detail category { cd } purchase_button { text enable } company { cd name nickname } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } coupon_list { cd set_no name type usage_kind status usage_count { available used } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } condition_text { ...ReplaceInfoFields } company { cd name nickname } external_site_info { method url button_label dialog_title dialog_message } } } googleMapInfo { place_id website formatted_phone_number weekday_text rating name formatted_address lat lng distance } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }

    /**
     * Writes the request key and then its value through facilityInputAdapter, which requires an
     * open JSON object on the writer. The key must match $request.
     */
    override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        jsonWriter.name("request")
        Adapters.obj(InputObjectAdapter.facilityInputAdapter, false).serialize(jsonWriter, customScalarAdapters, request)
    }

    /**
     * Must equal the operation name BffSpotDetailArticle in document().
     */
    override fun name(): String {
        return "BffSpotDetailArticle"
    }
}
