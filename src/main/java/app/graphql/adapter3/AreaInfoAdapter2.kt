/*
 * Converts an area record between JSON and AreaList2: write emits seven name/value pairs, and read
 * collects them into local variables before building the object. Both methods depend on
 * RESPONSE_NAMES, whose positions are the indices read switches on. The list, the when branches
 * and the write order therefore have to be changed together. No field is required, so a missing
 * key leaves that property null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AreaList2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AreaInfoAdapter2 : Adapter<AreaList2> {
    /**
     * Emits pairs without beginning or ending an object, so the caller must already have opened
     * one. areaCodeList is a nullable list whose entries may also be null.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AreaList2) {
        writer.name("areaCodeList")
        Adapters.nullable(Adapters.list(Adapters.nullableString)).write(writer, customScalarAdapters, value.areaCodeList)
        writer.name("areaName")
        Adapters.nullableString.write(writer, customScalarAdapters, value.areaName)
        writer.name("areaAliasCode")
        Adapters.nullableString.write(writer, customScalarAdapters, value.areaAliasCode)
        writer.name("typicalLat")
        Adapters.nullableString.write(writer, customScalarAdapters, value.typicalLat)
        writer.name("typicalLng")
        Adapters.nullableString.write(writer, customScalarAdapters, value.typicalLng)
        writer.name("adUnitId")
        Adapters.nullableString.write(writer, customScalarAdapters, value.adUnitId)
        writer.name("isDefault")
        // isDefault is carried as a string, not a boolean, and whatever text it holds is written
        // back unchanged.
        Adapters.nullableString.write(writer, customScalarAdapters, value.isDefault)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AreaList2 {
        var areaName: String? = null
        var areaAliasCode: String? = null
        var typicalLat: String? = null
        var typicalLng: String? = null
        var adUnitId: String? = null
        var isDefault: String? = null
        var areaCodeList: List<String?>? = null
        // Each pass asks selectName for the position of the next key in RESPONSE_NAMES; a result
        // of 3, for example, stores the value in typicalLat. Any result outside 0 to 6 ends the
        // loop, and a key seen twice keeps the last value read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> areaCodeList = Adapters.nullable(Adapters.list(Adapters.nullableString)).read(reader, customScalarAdapters)
                1 -> areaName = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> areaAliasCode = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> typicalLat = Adapters.nullableString.read(reader, customScalarAdapters)
                4 -> typicalLng = Adapters.nullableString.read(reader, customScalarAdapters)
                5 -> adUnitId = Adapters.nullableString.read(reader, customScalarAdapters)
                6 -> isDefault = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No presence check is made, so an object with none of the keys yields an AreaList2 with
        // every property null.
        return AreaList2(
            areaCodeList = areaCodeList,
            areaName = areaName,
            areaAliasCode = areaAliasCode,
            typicalLat = typicalLat,
            typicalLng = typicalLng,
            adUnitId = adUnitId,
            isDefault = isDefault
        )
    }

    /**
     * Position here is the index read matches: areaCodeList is 0 and isDefault is 6.
     */
    val RESPONSE_NAMES = listOf("areaCodeList", "areaName", "areaAliasCode", "typicalLat", "typicalLng", "adUnitId", "isDefault")
}
