/*
 * Describes one GraphQL query that fetches a spot's article, its group-save and collection flags,
 * display sections with tickets and categories, and map info, all from a single request object.
 * The GraphqlQuery methods supply the operation name, a fixed id string, the full query text, the
 * writer for its one variable and the adapter that reads the response. The class holds no state
 * besides request.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffSpotArticleRequest
import app.bff.param.Adapter
import app.graphql.adapter3.BffSpotArticleAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 *  スポット詳細記事取得API
 *  スポット詳細の記事情報を取得する
 */
data class BffSpotArticleQuery(
    val request: BffSpotArticleRequest,
    ) : GraphqlQuery {

    /**
     * Builds a new wrapper around BffSpotArticleAdapter on each call, passing false just as
     * serializeVariables does for the request.
     */
    override fun responseFields(): Adapter<*> =
        Adapters.wrapNullable(BffSpotArticleAdapter, false)

    /**
     * Returns a fixed string as is; nothing here derives it from queryDocument.
     */
    override fun queryId(): String =
        "17dab262a730713d3237d1b1d6424bda6b19b7027c124559745c83879266a630"

    /**
     * The query declares one non-null variable, $request, and the dollar signs are escaped so
     * Kotlin does not read them as string templates. Each ...ReplaceInfoFields spread relies on
     * the two fragments appended at the end of the same string.
     */
    override fun queryDocument(): String =
        "query BffSpotArticle(\$request: BffSpotArticleRequest!) { bffSpotArticle(request: \$request) { procCode msg myGroupSaveInfo { savedCount } myCollectionInfo { favoriteFlg wentSpotFlg } article { sourceName sourceImageUrl sourceImageUrlDark distance contentsProviderId contentId myRouteTag contentUrl contentTag title bodyList { text imgUrl imgCopyright videoUrl videoImageUrl } eventDetailInfo { name period site charge targetAge url } eventUrl eventStartDate eventEndDate facilityName facilityUrl address lat lng geo updateDate categoryDisplayFlag picUrl1 picUrl2 picUrl3 picCopyright1 picCopyright2 picCopyright3 tel fee businessHoursText access avgBudget holidayText subTitle imageList { imgUrl imgCopyright } adultFee childFee parkingInfo stayTime referenceSituations } sectionManageInfoList { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate velraTiaContentInfo { sourceName sourceImageUrl sourceImageUrlDark contentsProviderId contentId myRouteTag title eventStartDate eventEndDate facilityName lat lng picUrl1 distance eventPeriodText placeId favoriteFlg address bodyText } ticket_list { cd name type type_detail category { cd } purchase_button { text enable } company { cd name nickname } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } spotCategoryInfoList { categoryId categoryName } } googleMapInfo { rating place_id name formatted_address lat lng } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key written here must equal the $request variable name in queryDocument, or the
        // server gets no value for it.
        writer.name("request")
        Adapters.wrapNullable(InputObjectAdapter.contentInputAdapter, false)
            .serialize(writer, customScalarAdapters, request)
    }

    /**
     * Equals the operation name BffSpotArticle declared in queryDocument.
     */
    override fun name(): String = "BffSpotArticle"

}
