/*
 * Wraps the required ticketList object, handled by ProcResultAdapter, into TicketListData for
 * reading and unwraps it for writing. H is declared before w, but the two are independent and
 * share only the key name and the ProcResultAdapter wrapper.
 */
package app.graphql.adapter

import app.ticket9.TicketList3
import app.ticket9.TicketListData
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * チケット一覧のAPIレスポンスを格納 Dataアダプタ
 */
object TicketListAdapter : a_2<Any> {
    /** レスポンスのフィールド名 */
    val RESPONSE_FIELDS: List<String> = listOf("ticketList")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Any value that is not TicketListData throws ClassCastException here.
        val castValue = value as TicketListData
        writer.P0("ticketList")
        c_2.c(ProcResultAdapter, false)
            .H(writer, customScalarAdapters, castValue.ticketList)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var result: TicketList3? = null
        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                // The cast is to non-null TicketList3, so a null read throws here instead of
                // reaching missingField.
                0 -> result = c_2.c(ProcResultAdapter, false).w(reader, customScalarAdapters).let { it as TicketList3 }
                else -> break
            }
        }
        // If the key never appeared, result is still null here. The name passed to missingField must
        // match the RESPONSE_FIELDS entry.
        if (result == null) {
            missingField(reader, "ticketList")
        }
        return TicketListData(result)
    }
}
