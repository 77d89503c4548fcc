/*
 * Writes a TicketDetailFilter as a JSON input object holding only its cd field, and
 * TicketDetailInput_InputAdapter uses it for the ticket key.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.type.TicketDetailFilter

object TicketDetailFilter_InputAdapter : a_2 {
    /**
     * Only cd is written, and it is always written.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The cast throws ClassCastException for any other type, so callers must pass a
        // TicketDetailFilter.
        value as TicketDetailFilter
        // The key name goes first so that the value written by the next call lands under cd.
        writer.P0("cd")
        c_2.b.H(writer, customScalarAdapters, value.cd)
    }

    /**
     * Reading is unsupported and always throws.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw IllegalStateException("Input type used in output position")
}
