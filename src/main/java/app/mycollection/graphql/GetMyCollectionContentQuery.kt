/*
 * Describes one GraphQL query that fetches a user's collection content list for a
 * GetMyCollectionContentRequest. It supplies the fixed operation id, the query text, the name and
 * the response adapter. It writes the request as the single $request variable.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter5.VariantAdapter
import app.mycollection.adapter.GetMyCollectionContentQueryAdapter
import app.mycollection.request.GetMyCollectionContentRequest

data class GetMyCollectionContentQuery(val request: GetMyCollectionContentRequest) : GraphqlQuery {
  override fun operationId(): String =
      "b34e899953eb0a33111ca702e711e563876fc2e54770cfa0afb87ba4112f8512"
  /**
   * Keep the fields selected under myCollectionContentList in step with MyCollectionContentList,
   * which has one property for each selected name.
   */
  override fun queryDocument(): String = "query GetMyCollectionContent(\$request: GetMyCollectionContentRequest!) { getMyCollectionContent(request: \$request) { procCode msg myCollectionContentList { userId collectionId keyInfo { language contentsProviderId contentId placeId facilityId type ticketCd couponCd } responseInfo favoriteFlg favoriteUpdateDatetime wentSpotFlg wentSpotUpdateDatetime deleteFlg createDatetime updateDatetime } } }"
  override fun name(): String = "GetMyCollectionContent"
  override fun adapter(): Adapter<*> = Adapters.wrap(GetMyCollectionContentQueryAdapter, false)
  override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This key must match the $request variable declared in queryDocument, and it is written
    // before its value.
    writer.name("request")
    Adapters.wrap(VariantAdapter.ADAPTER_4, false)
        .write(writer, customScalarAdapters, request)
  }
}
