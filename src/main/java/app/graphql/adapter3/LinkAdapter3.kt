/*
 * Converts a StationInfoList2 to and from a JSON object of six optional string keys plus an
 * optional destinationList, whose entries RouteDirectionAdapter converts one by one. write emits
 * all seven keys in FIELD_NAMES order, and read fills one local per key and builds the object from
 * whatever it found. No field is required, so an empty object yields a StationInfoList2 whose
 * fields are all null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import app.ticket2.StationInfoList2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.DestinationList

object LinkAdapter3 : Adapter<StationInfoList2> {
    /**
     * Positions here are the indexes read matches on: linkId is 0 and destinationList is 6.
     * Reordering or inserting a name means renumbering the when branches.
     */
    val FIELD_NAMES = listOf(
        "linkId",
        "linkName",
        "companyId",
        "companyName",
        "trsType",
        "busLocation",
        "destinationList"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StationInfoList2) {
        writer.name("linkId")
        NullableStringAdapter.write(writer, customScalarAdapters, value.linkId)

        writer.name("linkName")
        NullableStringAdapter.write(writer, customScalarAdapters, value.linkName)

        writer.name("companyId")
        NullableStringAdapter.write(writer, customScalarAdapters, value.companyId)

        writer.name("companyName")
        NullableStringAdapter.write(writer, customScalarAdapters, value.companyName)

        writer.name("trsType")
        NullableStringAdapter.write(writer, customScalarAdapters, value.trsType)

        writer.name("busLocation")
        NullableStringAdapter.write(writer, customScalarAdapters, value.busLocation)

        writer.name("destinationList")
        // Both layers are nullable: the whole list may be null and so may each entry, matching the
        // List<DestinationList?>? type that read builds.
        nullable(list(nullable(obj(RouteDirectionAdapter, false)))).write(writer, customScalarAdapters, value.destinationList)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StationInfoList2 {
        var _linkId: String? = null
        var _linkName: String? = null
        var _companyId: String? = null
        var _companyName: String? = null
        var _trsType: String? = null
        var _busLocation: String? = null
        var _destinationList: List<DestinationList?>? = null

        // selectName matches the next key against FIELD_NAMES. For example, a trsType key gives 4
        // and lands in _trsType, while any result outside 0 to 6 ends the loop.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _linkId = NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> _linkName = NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> _companyId = NullableStringAdapter.read(reader, customScalarAdapters)
                3 -> _companyName = NullableStringAdapter.read(reader, customScalarAdapters)
                4 -> _trsType = NullableStringAdapter.read(reader, customScalarAdapters)
                5 -> _busLocation = NullableStringAdapter.read(reader, customScalarAdapters)
                6 -> _destinationList = nullable(list(nullable(obj(RouteDirectionAdapter, false)))).read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        return StationInfoList2(
            linkId = _linkId ,
            linkName = _linkName ,
            companyId = _companyId ,
            companyName = _companyName ,
            trsType = _trsType ,
            busLocation = _busLocation ,
            destinationList = _destinationList 
        )
    }
}
