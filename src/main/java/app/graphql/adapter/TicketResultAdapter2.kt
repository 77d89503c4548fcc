/*
 * Converts TicketDetail between JSON and Kotlin: procCode is a required string, msg is an optional
 * string, and ticket is an optional nested object that CouponAdapter2 handles as a Ticket3.
 */
package app.graphql.adapter

import app.ticket9.Ticket3
import app.ticket9.TicketDetail
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TicketResultAdapter2 : Adapter<TicketDetail> {

    val RESPONSE_NAMES = listOf("procCode", "msg", "ticket")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketDetail {
        var procCode: String? = null
        var msg: String? = null
        var ticket: Ticket3? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            // StringAdapter is the non-null reader, and the result is checked again when the
            // object is built, so procCode must be both present and non-null.
            0 -> procCode = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // Placing nullable() outside obj(false) lets "ticket": null pass as a null Ticket3
            // instead of being parsed as an object.
            2 -> ticket = CouponAdapter2.obj(false).nullable()
                .fromJson(reader, customScalarAdapters)
            else -> return TicketDetail(
                procCode = procCode ?: missingField(reader, "procCode"),
                msg = msg,
                ticket = ticket
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketDetail
    ) {
        // Fields are written in the order procCode, msg, ticket, and a null ticket is written as
        // JSON null rather than omitted.
        writer.name("procCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        writer.name("ticket")
        CouponAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.ticket)
    }
}
