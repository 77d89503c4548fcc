/*
 * Describes the UpdateMyCollectionGroup GraphQL mutation for an UpdateMyCollectionGroupRequest, as
 * an Operation. The response selects only procCode and msg, and adapter() wraps
 * UpdateMyCollectionGroupMutationAdapter for it. writeVariables puts the request under the
 * $request variable.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Operation
import app.bff.param.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter5.VariantAdapter
import app.mycollection.adapter.UpdateMyCollectionGroupMutationAdapter
import app.mycollection.request.UpdateMyCollectionGroupRequest

data class UpdateMyCollectionGroupMutation(val request: UpdateMyCollectionGroupRequest) :
    Operation {
  override fun operationId(): String =
      "9101b74dd33dc505d3f40fb8e0a12ff9463b1f531b86e77e88d7f61e3eb53a6b"
  override fun queryDocument(): String = "mutation UpdateMyCollectionGroup(\$request: UpdateMyCollectionGroupRequest!) { updateMyCollectionGroup(request: \$request) { procCode msg } }"
  override fun name(): String = "UpdateMyCollectionGroup"
  override fun adapter(): Adapter<*> =
      Adapters.wrap(UpdateMyCollectionGroupMutationAdapter, false)
  override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("request")
    // VariantAdapter.ADAPTER_13 serializes the request right after its key. That key name must
    // stay equal to the $request variable in queryDocument.
    Adapters.wrap(VariantAdapter.ADAPTER_13, false)
        .write(writer, customScalarAdapters, request)
  }
}
