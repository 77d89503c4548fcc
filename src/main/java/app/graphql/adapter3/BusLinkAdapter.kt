/*
 * Converts one JSON object with seven keys into a StationInfoList3 and back. fromJson walks the
 * object's keys through selectName, stores each recognised value in a local, and builds the result
 * once the loop ends. toJson writes the same seven keys in a fixed order. Six keys are nullable
 * strings, and destinationList is a nullable list of nullable elements handled by
 * DirectionAdapter2.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.nullableStringAdapter
import app.bff.param.obj
import app.ticket2.StationInfoList3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.DestinationList2

object BusLinkAdapter : Adapter<StationInfoList3> {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * rely on that order, so inserting or reordering a name here shifts every mapping after it.
     */
    val RESPONSE_FIELD_NAMES = listOf("linkId", "linkName", "companyId", "companyName",
            "trsType", "busLocation", "destinationList")

    /**
     * Expects the reader to be inside the object already, since no beginObject call is made here.
     * Keys may arrive in any order. A key that never appears leaves its field null, and a repeated
     * key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StationInfoList3 {
        var linkIdOut: String? = null
        var linkNameOut: String? = null
        var companyIdOut: String? = null
        var companyNameOut: String? = null
        var trsTypeOut: String? = null
        var busLocationOut: String? = null
        var destinationListOut: List<DestinationList2?>? = null

        while (true) {
            // Any index outside 0 to 6 ends the loop, which is how the end of the object is
            // reached.
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> linkIdOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> linkNameOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> companyIdOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> companyNameOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> trsTypeOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> busLocationOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable accepts a null list and the inner nullable accepts null
                // entries, so [null, {...}] yields a two-element list whose first entry is null.
                6 -> destinationListOut = nullable(list(nullable(obj(DirectionAdapter2, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return StationInfoList3(
                linkId = linkIdOut,
                linkName = linkNameOut,
                companyId = companyIdOut,
                companyName = companyNameOut,
                trsType = trsTypeOut,
                busLocation = busLocationOut,
                destinationList = destinationListOut,
        )
    }

    /**
     * Writes only name/value pairs with no beginObject or endObject, so the caller must have
     * opened the enclosing object. Each name is written unconditionally, so the output always
     * carries all seven keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StationInfoList3) {

        writer.name("linkId")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.linkId)
        writer.name("linkName")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.linkName)
        writer.name("companyId")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.companyId)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
        writer.name("trsType")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.trsType)
        writer.name("busLocation")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.busLocation)
        writer.name("destinationList")
        // Must wrap DirectionAdapter2 the same way as fromJson so that a written list reads back
        // into the same shape.
        nullable(list(nullable(obj(DirectionAdapter2, false)))).toJson(writer, customScalarAdapters, value.destinationList)

    }
}
