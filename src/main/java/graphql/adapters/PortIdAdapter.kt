/*
 * Serializes a port-info request as a GraphQL input by writing only its portId field. The string
 * adapter writes the field's value. Reading this type back is rejected.
 */
package graphql.adapters

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bsp.GetBffDocomoBSPortInfoRequestEntity as GetBffBspPortInfoRequest
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PortIdAdapter : Adapter<GetBffBspPortInfoRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBffBspPortInfoRequest {
        // Every call fails, because this type is only ever written as an input and never parsed
        // from a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBffBspPortInfoRequest) {
        // Writes just the field name and its value, so the caller must open and close the
        // enclosing JSON object.
        writer.name("portId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.portId)
    }

}
