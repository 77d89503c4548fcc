/*
 * Defines the SaveMyGroupBasedOnCollection mutation. name(), operationId() and query() return
 * fixed strings, and the query selects procCode and msg. serialize() writes the request as the
 * "request" variable, and responseAdapter() gives the wrapped reader for the result. Identity for
 * equals and hashCode comes from the request alone.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Operation
import app.bff.param.Adapter
import app.graphql.adapter5.VariantAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.adapter.SaveMyGroupBasedOnCollectionAdapter
import app.mycollection.request.SaveMyGroupBasedOnCollectionRequest

class SaveMyGroupBasedOnCollectionMutation(
    val request: SaveMyGroupBasedOnCollectionRequest
) : Operation {
    override fun name(): String = "SaveMyGroupBasedOnCollection"

    override fun operationId(): String = "0235ca1480b796d56f01d2762bc8a7ab971f4cf0f8bca89fdd16039afc30236d"

    override fun query(): String = """mutation SaveMyGroupBasedOnCollection(${'$'}request: SaveMyGroupBasedOnCollectionRequest!) { saveMyGroupBasedOnCollection(request: ${'$'}request) { procCode msg } }"""

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key precedes the value, so VariantAdapter.ADAPTER_10 writes the request where the
        // $request variable in query() looks for it.
        writer.name("request")
        Adapters.wrap(VariantAdapter.ADAPTER_10, false).write(writer, customScalarAdapters, request)
    }

    override fun responseAdapter(): Adapter<*> = Adapters.wrap(SaveMyGroupBasedOnCollectionAdapter, false)

    override fun equals(other: Any?): Boolean = this === other || (other is SaveMyGroupBasedOnCollectionMutation &&
        request == other.request)

    override fun hashCode(): Int = request.hashCode()

    override fun toString(): String = "SaveMyGroupBasedOnCollectionMutation(request=$request)"
}
