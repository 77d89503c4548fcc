/*
 * Describes the GetMyGroupSaveInfo GraphQL query for a GetMyGroupSaveInfoRequest. It asks for save
 * counts, limit flags and per-group counts. Its members give the operation id, query text, name
 * and response adapter, and writeVariables sends the request as $request.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter5.VariantAdapter
import app.mycollection.adapter.GetMyGroupSaveInfoQueryAdapter
import app.mycollection.request.GetMyGroupSaveInfoRequest

data class GetMyGroupSaveInfoQuery(val request: GetMyGroupSaveInfoRequest) : GraphqlQuery {
  override fun operationId(): String =
      "80e9f105cde728efb9d75aa78669d9ec6e5f1b69c51c022cbd090780482dd555"
  /**
   * The nesting of this selection set mirrors MyGroupSaveInfo and its count info classes, so a
   * change to one should be made in the other as well.
   */
  override fun queryDocument(): String = "query GetMyGroupSaveInfo(\$request: GetMyGroupSaveInfoRequest!) { getMyGroupSaveInfo(request: \$request) { procCode msg myGroupSaveInfo { savedCount wantToGoCountInfo { registeredCount limitReachedFlg savedFlg } memoCountInfo { registeredCount limitReachedFlg savedFlg } groupCountInfo { registeredCount limitReachedFlg } groupCollectionCountInfoList { groupId groupName registeredCount limitReachedFlg savedFlg } } } }"
  override fun name(): String = "GetMyGroupSaveInfo"
  override fun adapter(): Adapter<*> = Adapters.wrap(GetMyGroupSaveInfoQueryAdapter, false)
  override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("request")
    // VariantAdapter.ADAPTER_5 serializes the request value right after the request key has been
    // written.
    Adapters.wrap(VariantAdapter.ADAPTER_5, false)
        .write(writer, customScalarAdapters, request)
  }
}
