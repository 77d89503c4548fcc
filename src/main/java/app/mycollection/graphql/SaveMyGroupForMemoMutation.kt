/*
 * Describes the SaveMyGroupForMemo GraphQL mutation for a SaveMyGroupForMemoRequest, implementing
 * Operation rather than GraphqlQuery. The mutation selects only procCode and msg, and adapter()
 * wraps SaveMyGroupForMemoAdapter for the response. writeVariables sends the request as the single
 * $request variable.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Operation
import app.bff.param.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter5.VariantAdapter
import app.mycollection.adapter.SaveMyGroupForMemoAdapter
import app.mycollection.request.SaveMyGroupForMemoRequest

data class SaveMyGroupForMemoMutation(val request: SaveMyGroupForMemoRequest) : Operation {
  override fun operationId(): String =
      "cf10067ad929011bc55979617d82472be0fa61b5d1723ea5be4808d710fc4bfa"
  override fun queryDocument(): String = "mutation SaveMyGroupForMemo(\$request: SaveMyGroupForMemoRequest!) { saveMyGroupForMemo(request: \$request) { procCode msg } }"
  override fun name(): String = "SaveMyGroupForMemo"
  override fun adapter(): Adapter<*> = Adapters.wrap(SaveMyGroupForMemoAdapter, false)
  override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("request")
    // VariantAdapter.ADAPTER_12 serializes the request right after its key, and that key must
    // match $request in queryDocument.
    Adapters.wrap(VariantAdapter.ADAPTER_12, false)
        .write(writer, customScalarAdapters, request)
  }
}
