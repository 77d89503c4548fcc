/*
 * Converts a BffMapSearchTop, which carries procCode, msg and five optional nested payloads, to
 * and from a JSON object. Each list or nested object is handed to its own adapter:
 * MenuItemAdapter, CategoryAdapter, GroupAdapter, SectionInfoAdapter and TicketInfoAdapter. write
 * emits all seven keys in FIELD_NAMES order. read collects the keys into locals and builds the
 * result once the scan ends, with procCode as the only required key.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.bff.param.StringAdapter
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import app.ticket2.BffMapSearchTop
import app.ticket2.Category
import app.ticket2.TicketNotice2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.CollectionGroup
import app.ticket2.SectionManageInfoList6
import app.ticket2.SpotCategoryInfoList3
import app.ticket2.TransportationCategoryList

object ProcResponseAdapter2 : Adapter<BffMapSearchTop> {
    /**
     * A name's index in this list is the number its read branch matches on, so msg is 1 and
     * ticketNotice is 6. write follows the same order.
     */
    val FIELD_NAMES = listOf(
        "procCode",
        "msg",
        "transportationCategoryList",
        "spotCategoryInfoList",
        "myCollectionGroupList",
        "sectionManageInfoList",
        "ticketNotice"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffMapSearchTop) {
        writer.name("procCode")
        // procCode goes through StringAdapter rather than NullableStringAdapter, matching read,
        // which throws through missingField when the key is absent.
        StringAdapter.write(writer, customScalarAdapters, value.procCode)

        writer.name("msg")
        NullableStringAdapter.write(writer, customScalarAdapters, value.msg)

        writer.name("transportationCategoryList")
        // These lists are nullable as a whole, but their elements are not. Unlike LinkAdapter3 and
        // PrefectureAdapter there is no inner nullable, so each entry goes straight to its object
        // adapter.
        nullable(list(obj(MenuItemAdapter, false))).write(writer, customScalarAdapters, value.transportationCategoryList)

        writer.name("spotCategoryInfoList")
        nullable(list(obj(CategoryAdapter, false))).write(writer, customScalarAdapters, value.spotCategoryInfoList)

        writer.name("myCollectionGroupList")
        nullable(list(obj(GroupAdapter, false))).write(writer, customScalarAdapters, value.myCollectionGroupList)

        writer.name("sectionManageInfoList")
        nullable(list(obj(SectionInfoAdapter, false))).write(writer, customScalarAdapters, value.sectionManageInfoList)

        writer.name("ticketNotice")
        nullable(obj(TicketInfoAdapter, false)).write(writer, customScalarAdapters, value.ticketNotice)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffMapSearchTop {
        var _procCode: String? = null
        var _msg: String? = null
        var _transportationCategoryList: List<TransportationCategoryList>? = null
        var _spotCategoryInfoList: List<SpotCategoryInfoList3>? = null
        var _myCollectionGroupList: List<CollectionGroup>? = null
        var _sectionManageInfoList: List<SectionManageInfoList6>? = null
        var _ticketNotice: TicketNotice2? = null

        // For example, a spotCategoryInfoList key yields 3 and CategoryAdapter parses it into
        // _spotCategoryInfoList. A later duplicate key would replace that list, and any result
        // outside 0 to 6 stops the loop.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _procCode = StringAdapter.read(reader, customScalarAdapters)
                1 -> _msg = NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> _transportationCategoryList = nullable(list(obj(MenuItemAdapter, false))).read(reader, customScalarAdapters)
                3 -> _spotCategoryInfoList = nullable(list(obj(CategoryAdapter, false))).read(reader, customScalarAdapters)
                4 -> _myCollectionGroupList = nullable(list(obj(GroupAdapter, false))).read(reader, customScalarAdapters)
                5 -> _sectionManageInfoList = nullable(list(obj(SectionInfoAdapter, false))).read(reader, customScalarAdapters)
                6 -> _ticketNotice = nullable(obj(TicketInfoAdapter, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        // Only procCode is checked: missingField throws, naming it, if the key never appeared,
        // while the other six fields stay null when absent.
        return BffMapSearchTop(
            procCode = _procCode ?: missingField(reader, "procCode"),
            msg = _msg ,
            transportationCategoryList = _transportationCategoryList ,
            spotCategoryInfoList = _spotCategoryInfoList ,
            myCollectionGroupList = _myCollectionGroupList ,
            sectionManageInfoList = _sectionManageInfoList ,
            ticketNotice = _ticketNotice
        )
    }
}
