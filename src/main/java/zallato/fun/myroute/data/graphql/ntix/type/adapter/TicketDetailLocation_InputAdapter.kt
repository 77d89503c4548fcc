/*
 * Serializes a TicketDetailLocation as an object with latitude followed by longitude. Both are
 * always written and go through the same shared adapter, so the two coordinates are encoded the
 * same way.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.type.TicketDetailLocation

object TicketDetailLocation_InputAdapter : a_2 {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) =
        with(value as TicketDetailLocation) {
            writer.P0("latitude")
            c_2.c.H(writer, customScalarAdapters, this.latitude)
            writer.P0("longitude")
            c_2.c.H(writer, customScalarAdapters, this.longitude)
        }

    /**
     * Like the other input adapters here, this one cannot deserialize and throws on any read.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw IllegalStateException("Input type used in output position")
}
