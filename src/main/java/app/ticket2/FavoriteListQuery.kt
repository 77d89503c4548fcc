/*
 * Describes the BffFavoriteList GraphQL query: it supplies the query text, a fixed hash, the
 * operation name, an adapter for reading the result and a writer for the single request variable.
 * Each GraphqlQuery method builds its value on demand, and the immutable request is the only state
 * held. Results are read through BffFavoriteListAdapter wrapped by Adapters.obj.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffFavoriteListRequest
import app.graphql.adapter3.BffFavoriteListAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class FavoriteListQuery(
  val request: BffFavoriteListRequest,
) : GraphqlQuery {
  override fun adapter() = Adapters.obj(BffFavoriteListAdapter, false)

  /**
   * Returned as a fixed literal, so editing document() leaves this value unchanged.
   */
  override fun sha256Hash() =
    "4a87bed736735eb77611c181d6f869eaee8a9f3e1505f764f8b0df580565366e"

  /**
   * Two fragments follow the operation. ReplaceInfoFields spreads ReplaceItemFields, so every
   * ReplaceInfo field, such as overview or available_area, selects text plus replaceList items
   * through it.
   */
  override fun document() =
    "query BffFavoriteList(\$request: BffFavoriteListRequest!) { bffFavoriteList(request: \$request) { procCode msg totalCount nextPageNo myCollectionInfoList { collectionType collectionId favoriteUpdateDatetime notFoundContentFlg velraTiaContentInfo { sourceName contentsProviderId contentId myRouteTag title facilityName placeId address lat lng picUrl1 favoriteFlg bodyText } googleMapInfo { myRouteTag place_id name formatted_address lat lng photoUrl } facilityDetail { facilityId type lng lat name address description msgList sourceType imgUrlList avlCycle avlParking reserveDisplayCd searchTime available reserveUrl urlScheme storeUrl stationInfoList { linkId linkName companyId companyName trsType busLocation destinationList { id name direction } } likeFlg couponId mobBizId } ticket { cd name type type_detail category { cd } purchase_button { text enable } company { cd name nickname } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } coupon { cd set_no name type usage_kind status usage_count { available used } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } condition_text { ...ReplaceInfoFields } company { cd name nickname } external_site_info { method url button_label dialog_title dialog_message } } } } } " +
        " fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor } " +
        " fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

  override fun name() = "BffFavoriteList"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name must come before the value, because JsonWriter expects a name ahead of each value
    // inside an object.
    writer.name("request")
    Adapters.obj(InputObjectAdapter.favoriteSearchInputAdapter, false).serialize(writer, customScalarAdapters, request)
  }

  override fun toString() = "BffFavoriteListQuery(request=$request)"
}
