/*
 * Converts a page of payment history between JSON and PaymentHistory. The page holds a required
 * procCode, optional msg, totalCount and nextPageNo strings, and an optional list whose entries go
 * through TicketInfoAdapter3. read gathers each key into a local by selectName index, then
 * requires procCode before building the result. RESPONSE_NAMES fixes the indices 0 to 4 used by
 * read and matches write's order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PaymentHistory
import app.ticket2.SettlementHistoryList
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SettlementHistoryPageAdapter : Adapter<PaymentHistory> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentHistory) {
        writer.name("procCode")
        // procCode uses the non-nullable string adapter, unlike the other scalars, which may be
        // null.
        Adapters.string.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableString.write(writer, customScalarAdapters, value.msg)
        writer.name("totalCount")
        // totalCount and nextPageNo stay strings, and this adapter does no numeric parsing of
        // them.
        Adapters.nullableString.write(writer, customScalarAdapters, value.totalCount)
        writer.name("nextPageNo")
        Adapters.nullableString.write(writer, customScalarAdapters, value.nextPageNo)
        writer.name("settlementHistoryList")
        // The list may be null, but its entries are not wrapped in nullable, so each element is
        // written through TicketInfoAdapter3 as an object.
        Adapters.nullable(Adapters.list(Adapters.obj(TicketInfoAdapter3))).write(writer, customScalarAdapters, value.settlementHistoryList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentHistory {
        var procCode: String? = null
        var msg: String? = null
        var totalCount: String? = null
        var nextPageNo: String? = null
        var settlementHistoryList: List<SettlementHistoryList>? = null
        // For example, result 4 reads the history list and 0 reads procCode; any other result ends
        // the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> procCode = Adapters.string.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> totalCount = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> nextPageNo = Adapters.nullableString.read(reader, customScalarAdapters)
                4 -> settlementHistoryList = Adapters.nullable(Adapters.list(Adapters.obj(TicketInfoAdapter3))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If "procCode" never appeared, missingField throws. A page carrying only procCode yields
        // msg, totalCount, nextPageNo and settlementHistoryList all null.
        return PaymentHistory(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            totalCount = totalCount,
            nextPageNo = nextPageNo,
            settlementHistoryList = settlementHistoryList
        )
    }

    val RESPONSE_NAMES = listOf("procCode", "msg", "totalCount", "nextPageNo", "settlementHistoryList")

}
