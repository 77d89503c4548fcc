/*
 * Maps a SectionManageInfoList to and from JSON with "sectionName", "layoutPattern" and
 * "ticket_list", none of them required. Each element of ticket_list goes through
 * CouponDetailAdapter2.instance inside the list and nullable wrappers, and that same chain appears
 * in write and read. The JSON key and the model property are both named ticket_list, while read
 * collects the value in the local ticketList.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyStationDetail
import app.ticket2.SectionManageInfoList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.TicketList

class TicketSectionAdapter : Adapter<SectionManageInfoList> {
    companion object {
        val instance = TicketSectionAdapter()
        /**
         * These keys mix camelCase and snake_case exactly as the JSON does. selectName matches
         * them literally, so "ticket_list" must keep its spelling even though the other two keys
         * differ in style.
         */
        val fieldNames = listOf(
            "sectionName",
            "layoutPattern",
            "ticket_list",
        )
    }
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionManageInfoList) {
        writer.name("sectionName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sectionName)
        writer.name("layoutPattern")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.layoutPattern)
        writer.name("ticket_list")
        Adapters.nullable(Adapters.list(Adapters.adapterOf(CouponDetailAdapter2.instance, false))).write(writer, customScalarAdapters, value.ticket_list)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionManageInfoList {
        var sectionName: String? = null
        var layoutPattern: String? = null
        var ticketList: List<TicketList>? = null
        // A missing key leaves its variable null, and the object is built from it unchanged. A
        // duplicate key keeps the value read last.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> sectionName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> layoutPattern = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> ticketList = Adapters.nullable(Adapters.list(Adapters.adapterOf(CouponDetailAdapter2.instance,
                    false))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return SectionManageInfoList(sectionName = sectionName,
            layoutPattern = layoutPattern,
            ticket_list = ticketList,
        )
    }
}
