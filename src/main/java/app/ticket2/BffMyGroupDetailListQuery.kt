/*
 * Defines the GraphQL query that fetches a user's group detail list. It holds one request value
 * and gives the GraphqlQuery interface four things: the operation text, its name, a fixed id, and
 * the adapter that parses the response. serializeVariables writes that request as the only
 * variable. Equality and hashing depend on the request alone, so queries built from equal requests
 * are interchangeable as keys.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffMyGroupDetailListRequest
import app.bff.param.Adapter
import app.graphql.adapter3.MyGroupDetailAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

internal class BffMyGroupDetailListQuery(
  val request: BffMyGroupDetailListRequest,
) : GraphqlQuery {
  /**
   * Wraps MyGroupDetailAdapter with Adapters.delegating, passing false. A new wrapper is built on
   * every call rather than cached.
   */
  override fun adapter(): Adapter<*> = Adapters.delegating(MyGroupDetailAdapter, false)

  override fun id(): String = ID

  override fun query(): String = OPERATION_DEFINITION

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,) {
    // The key has to be written before its value. The query declares only $request, so it is the
    // single variable emitted here.
    writer.name("request")
    // The request object is written by groupDetailInputAdapter, which gets the same delegating
    // wrapper and false flag as the response adapter.
    Adapters.delegating(InputObjectAdapter.groupDetailInputAdapter, false).serialize(writer, customScalarAdapters,
        request)
  }

  /**
   * Only request takes part in the comparison. hashCode uses that same field, so equal queries
   * always produce equal hashes.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BffMyGroupDetailListQuery) return false
    if (request != other.request) return false
    return true
  }

  override fun hashCode(): Int = request.hashCode()

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "BffMyGroupDetailListQuery(request=$request)"

  companion object {
    const val OPERATION_NAME: String = "BffMyGroupDetailList"

    /**
     * Returned unchanged by id(). It is a fixed string, not computed from the request.
     */
    const val ID: String = "e8f3cab52088005f3b2c2df0185447ea4b0620010f799287930c86d07baf26e8"

    /**
     * The selection set spreads CompanyFields and ReplaceInfoFields inside ticket and coupon, and
     * ReplaceInfoFields in turn spreads ReplaceItemFields. Editing a fragment therefore changes
     * every place that uses it. The \$ escapes keep Kotlin from treating $request as a string
     * template.
     */
    const val OPERATION_DEFINITION: String =
        "query BffMyGroupDetailList(\$request: BffMyGroupDetailListRequest!) { bffMyGroupDetailList(request: \$request) { procCode msg totalCount nextPageNo myGroupInfo { groupId groupName myCollectionInfoList { collectionType collectionId favoriteFlg notFoundContentFlg memoInfo { collectionId title image1 note placeId lat lng facilityName url address } velraTiaContentInfo { sourceName sourceImageUrl contentsProviderId contentId myRouteTag title eventStartDate eventEndDate facilityName lat lng picUrl1 distance eventPeriodText placeId favoriteFlg address bodyText } googleMapInfo { myRouteTag place_id name formatted_address lat lng photoUrl } facilityDetail { facilityId type lng lat name address description msgList sourceType imgUrlList avlCycle avlParking reserveDisplayCd searchTime available reserveUrl urlScheme storeUrl stationInfoList { linkId linkName companyId companyName trsType busLocation destinationList { id name direction } } likeFlg couponId mobBizId } ticket { cd name type type_detail category { cd } purchase_button { text enable } company { ...CompanyFields } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } coupon { cd set_no name type usage_kind status usage_count { available used } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } condition_text { ...ReplaceInfoFields } company { ...CompanyFields } external_site_info { method url button_label dialog_title dialog_message } } } } } }  fragment CompanyFields on Company { cd name nickname }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
  }
}
