/*
 * Converts a StationInfoList to and from a flat run of JSON name/value pairs: six nullable strings
 * and a nested destination list. write emits the names in FIELD_NAMES order but never opens or
 * closes an object, so the caller must begin and end the enclosing object around it. read likewise
 * expects the reader to be positioned inside an object already. Both directions build the same
 * layered adapter for destinationList, so a change to one must be mirrored in the other.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.StationInfoList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.DestinationList3

object BusRouteAdapter : Adapter<StationInfoList> {
    /**
     * Each position here is the branch number that read matches on. Reordering or inserting a name
     * without shifting the when branches routes values into the wrong fields.
     */
    val FIELD_NAMES = listOf("linkId", "linkName", "companyId", "companyName", "trsType", "busLocation", "destinationList")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StationInfoList) {
        writer.name("linkId")
        Adapters.nullableString.write(writer, customScalarAdapters, value.linkId)
        writer.name("linkName")
        Adapters.nullableString.write(writer, customScalarAdapters, value.linkName)
        writer.name("companyId")
        Adapters.nullableString.write(writer, customScalarAdapters, value.companyId)
        writer.name("companyName")
        Adapters.nullableString.write(writer, customScalarAdapters, value.companyName)
        writer.name("trsType")
        Adapters.nullableString.write(writer, customScalarAdapters, value.trsType)
        writer.name("busLocation")
        Adapters.nullableString.write(writer, customScalarAdapters, value.busLocation)
        writer.name("destinationList")
        // The layers run from outside in: the whole list may be null, each element may be null,
        // and each present element is handed to DirectionAdapter.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.nonNull(DirectionAdapter, false)))).write(writer, customScalarAdapters, value.destinationList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StationInfoList {
        var linkId: String? = null
        var linkName: String? = null
        var companyId: String? = null
        var companyName: String? = null
        var trsType: String? = null
        var busLocation: String? = null
        var destinationList: List<DestinationList3?>? = null
        while (true) {
            // selectName returns the position of the next key in FIELD_NAMES, for example 2 for
            // "companyId". It passes over unlisted keys and returns -1 once the object is
            // exhausted, which reaches else and ends the loop. A key seen twice keeps its last
            // value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> linkId = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> linkName = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> companyId = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> companyName = Adapters.nullableString.read(reader, customScalarAdapters)
                4 -> trsType = Adapters.nullableString.read(reader, customScalarAdapters)
                5 -> busLocation = Adapters.nullableString.read(reader, customScalarAdapters)
                6 -> destinationList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.nonNull(DirectionAdapter, false)))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return StationInfoList(
            linkId = linkId,
            linkName = linkName,
            companyId = companyId,
            companyName = companyName,
            trsType = trsType,
            busLocation = busLocation,
            destinationList = destinationList
        )
    }
}
