/*
 * Defines the SaveMyGroupBasedOnKeyInfo mutation. Fixed strings give its name, identifier and
 * query text, and the query selects procCode and msg. serialize() writes the request as the one
 * "request" variable, and responseAdapter() returns the wrapped reader for the reply. Equality and
 * the hash come from the request alone.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Operation
import app.bff.param.Adapter
import app.graphql.adapter5.VariantAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.adapter.SaveMyGroupBasedOnKeyInfoAdapter
import app.mycollection.request.SaveMyGroupBasedOnKeyInfoRequest

class SaveMyGroupBasedOnKeyInfoMutation(
    val request: SaveMyGroupBasedOnKeyInfoRequest
) : Operation {
    override fun name(): String = "SaveMyGroupBasedOnKeyInfo"

    override fun operationId(): String = "53edf344c05928aeb5d9147a2a693d4bccf6f021eb68bbb74f6f26df161c3e36"

    override fun query(): String = """mutation SaveMyGroupBasedOnKeyInfo(${'$'}request: SaveMyGroupBasedOnKeyInfoRequest!) { saveMyGroupBasedOnKeyInfo(request: ${'$'}request) { procCode msg } }"""

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the key before the value places the output of VariantAdapter.ADAPTER_11 under
        // the name that query() declares as $request.
        writer.name("request")
        Adapters.wrap(VariantAdapter.ADAPTER_11, false).write(writer, customScalarAdapters, request)
    }

    override fun responseAdapter(): Adapter<*> = Adapters.wrap(SaveMyGroupBasedOnKeyInfoAdapter, false)

    override fun equals(other: Any?): Boolean = this === other || (other is SaveMyGroupBasedOnKeyInfoMutation &&
        request == other.request)

    override fun hashCode(): Int = request.hashCode()

    override fun toString(): String = "SaveMyGroupBasedOnKeyInfoMutation(request=$request)"
}
