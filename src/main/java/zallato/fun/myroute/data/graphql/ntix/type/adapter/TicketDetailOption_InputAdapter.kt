/*
 * Serializes a TicketDetailOption whose two fields, regist_browse_history and
 * expire_date_display_flg, are both optional and are checked independently in that order. Each is
 * written only when Present, so with both Absent this writes no keys and yields an empty object.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import com.apollographql.apollo3.api.Optional
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.type.TicketDetailOption

object TicketDetailOption_InputAdapter : a_2 {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        value as TicketDetailOption
        value.regist_browse_history.let {
            if (it is Optional.Present<Any?>) {
                writer.P0("regist_browse_history")
                // The Optional wrapper itself is handed on, not its unwrapped value, and the same
                // call shape is repeated for the second flag.
                c_2.d(c_2.i).T(writer, customScalarAdapters, it)
            }
        }
        value.expire_date_display_flg.let {
            if (it is Optional.Present<Any?>) {
                writer.P0("expire_date_display_flg")
                c_2.d(c_2.i).T(writer, customScalarAdapters, it)
            }
        }
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw IllegalStateException("Input type used in output position")
}
