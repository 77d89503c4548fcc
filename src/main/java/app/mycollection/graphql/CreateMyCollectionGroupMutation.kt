/*
 * Wraps one request as a GraphQL mutation that creates a collection group. It supplies the
 * operation name, the query text asking for procCode, msg and groupId, and a response adapter. It
 * writes the request under the "request" variable through a shared variant adapter.
 */
package app.mycollection.graphql

import app.mycollection.adapter.CreateMyCollectionGroupAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.graphql.adapter5.VariantAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.mycollection.request.CreateMyCollectionGroupRequest

data class CreateMyCollectionGroupMutation(

    val request: CreateMyCollectionGroupRequest
) : GraphqlQuery {

    override fun id() = "3539883e27e99dd50120ce0374ef913f18b7d670b75ff3524403a10a12146d3b"

    override fun name(): String = "CreateMyCollectionGroup"

    override fun document() = "mutation CreateMyCollectionGroup(\$request: CreateMyCollectionGroupRequest!) { createMyCollectionGroup(request: \$request) { procCode msg groupId } }"

    override fun adapter() = CreateMyCollectionGroupAdapter.obj()

    /**
     * The request is written as the value of the name "request", matching $request in the
     * document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("request").also {
            VariantAdapter.ADAPTER_1.obj().toJson(writer, customScalarAdapters, request)
        }
    }
}
