/*
 * Serializes a TicketDetailInput into up to three keys in a fixed order. ticket and location are
 * always written, through TicketDetailFilter_InputAdapter and TicketDetailLocation_InputAdapter.
 * option is written through TicketDetailOption_InputAdapter only when its Optional is Present.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import com.apollographql.apollo3.api.Optional
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.type.TicketDetailInput

object TicketDetailInput_InputAdapter : a_2 {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The signature accepts Any, so this cast throws ClassCastException if any other type is
        // passed.
        value as TicketDetailInput
        writer.P0("ticket")
        c_2.c(TicketDetailFilter_InputAdapter, false).H(writer, customScalarAdapters, value.ticket)
        writer.P0("location")
        c_2.c(TicketDetailLocation_InputAdapter, false).H(writer, customScalarAdapters, value.location)
        value.option.let {
            if (it is Optional.Present<Any?>) {
                writer.P0("option")
                c_2.d(c_2.b(c_2.c(TicketDetailOption_InputAdapter, false))).T(writer, customScalarAdapters, it)
            }
        }
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw IllegalStateException("Input type used in output position")
}
