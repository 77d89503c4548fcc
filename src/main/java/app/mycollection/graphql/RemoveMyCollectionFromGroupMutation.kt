/*
 * Defines the RemoveMyCollectionFromGroup mutation with its name, a fixed identifier and query
 * text that selects procCode and msg. serialize() writes the request as the single "request"
 * variable, and responseAdapter() returns the wrapped reader for the reply. Two mutations are
 * equal, and hash alike, when their requests are equal.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Operation
import app.bff.param.Adapter
import app.graphql.adapter5.VariantAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.adapter.RemoveMyCollectionFromGroupAdapter
import app.mycollection.request.RemoveMyCollectionFromGroupRequest

class RemoveMyCollectionFromGroupMutation(
    val request: RemoveMyCollectionFromGroupRequest
) : Operation {
    override fun name(): String = "RemoveMyCollectionFromGroup"

    override fun operationId(): String = "18d0896e29410497a9ac430fdff98c3eafd63c33ac658b9cceeae32d7bcffc85"

    override fun query(): String = """mutation RemoveMyCollectionFromGroup(${'$'}request: RemoveMyCollectionFromGroupRequest!) { removeMyCollectionFromGroup(request: ${'$'}request) { procCode msg } }"""

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name call has to come first, so that VariantAdapter.ADAPTER_9 writes the request as
        // the value of the "request" key declared in query().
        writer.name("request")
        Adapters.wrap(VariantAdapter.ADAPTER_9, false).write(writer, customScalarAdapters, request)
    }

    override fun responseAdapter(): Adapter<*> = Adapters.wrap(RemoveMyCollectionFromGroupAdapter, false)

    override fun equals(other: Any?): Boolean = this === other || (other is RemoveMyCollectionFromGroupMutation &&
        request == other.request)

    override fun hashCode(): Int = request.hashCode()

    override fun toString(): String = "RemoveMyCollectionFromGroupMutation(request=$request)"
}
