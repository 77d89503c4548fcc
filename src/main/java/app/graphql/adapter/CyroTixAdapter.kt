/*
 * Converts a ReceiveChangeDeviceTicket to and from a JSON object with five keys: a required
 * procCode string, an optional msg, and three optional lists of objects, each list with its own
 * nested element adapter. write emits the five name/value pairs in RESPONSE_NAMES order and opens
 * or closes no object itself, so the caller must already be inside one. read collects the keys in
 * whatever order they arrive into nullable locals, then builds the result. It fails through
 * missingField only when procCode never appeared.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ChangeDeviceGaldeBexUsagesList
import app.ticket9.ReceiveChangeDeviceTicket
import app.ticket9.ChangeDeviceTicketList2
import app.ticket9.ChangeDeviceGaldeBexPurchasedList2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CyroTixAdapter : Adapter<ReceiveChangeDeviceTicket> {
    /**
     * The position of each name is the index selectName returns, and the when branches in read
     * depend on it: 0 is procCode and 4 is the purchased list. Inserting or reordering a name
     * without renumbering those branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("procCode", "msg", "change_device_ticket_list", "change_device_commuter_pass_usages_list", "change_device_commuter_pass_purchased_list")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiveChangeDeviceTicket) {
        writer.name("procCode")
        Adapters.string.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableString.write(writer, customScalarAdapters, value.msg)
        writer.name("change_device_ticket_list")
        // Each list and each of its entries may be null. The three lists use different element
        // adapters: TicketInfoAdapter2, GaldeBexAdapter2 and TicketAdapter4.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketInfoAdapter2, false)))).write(writer, customScalarAdapters, value.changeDeviceTicketList)
        writer.name("change_device_commuter_pass_usages_list")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GaldeBexAdapter2, false)))).write(writer, customScalarAdapters, value.changeDeviceGaldeBexUsagesList)
        writer.name("change_device_commuter_pass_purchased_list")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter4, false)))).write(writer, customScalarAdapters, value.changeDeviceGaldeBexPurchasedList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveChangeDeviceTicket {
        var procCode: String? = null
        var msg: String? = null
        var changeDeviceTicketList: List<ChangeDeviceTicketList2?>? = null
        var changeDeviceGaldeBexUsagesList: List<ChangeDeviceGaldeBexUsagesList?>? = null
        var changeDeviceGaldeBexPurchasedList: List<ChangeDeviceGaldeBexPurchasedList2?>? = null

        // Keys may arrive in any order, and a key seen twice keeps its last value. The loop ends
        // on any index with no branch. Apollo's JsonReader returns such an index once no keys
        // remain, skipping unknown keys along the way.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> procCode = Adapters.string.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> changeDeviceTicketList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketInfoAdapter2, false)))).read(reader, customScalarAdapters)
                3 -> changeDeviceGaldeBexUsagesList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GaldeBexAdapter2, false)))).read(reader, customScalarAdapters)
                4 -> changeDeviceGaldeBexPurchasedList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter4, false)))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ReceiveChangeDeviceTicket(
            procCode = procCode
                ?: missingField(reader, "procCode"),
            msg = msg,
            changeDeviceTicketList = changeDeviceTicketList,
            changeDeviceGaldeBexUsagesList = changeDeviceGaldeBexUsagesList,
            changeDeviceGaldeBexPurchasedList = changeDeviceGaldeBexPurchasedList
        )
    }
}
