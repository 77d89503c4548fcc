/*
 * Serializes a RegionList as a JSON object with two values passed through Adapters.f, a
 * "prefectureList" built through a chain around PrefectureAdapter2, and "isDefault", then reads
 * the same keys back. No key is required, and absent keys stay null in the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PrefectureList
import app.ticket2.RegionList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegionAdapter : Adapter<RegionList> {
    private val fieldNames = listOf("regionAliasCode", "regionName", "prefectureList", "isDefault")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegionList) {
        writer.P0("regionAliasCode")
        Adapters.f.write(writer, customScalarAdapters, value.regionAliasCode)
        writer.P0("regionName")
        Adapters.f.write(writer, customScalarAdapters, value.regionName)
        writer.P0("prefectureList")
        // The same chain is built again in read. Any change to its wrapping or to the false flag
        // has to be made in both places.
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(PrefectureAdapter2, false)))).write(
            writer,
            customScalarAdapters,
            value.prefectureList
        )
        writer.P0("isDefault")
        Adapters.f.write(writer, customScalarAdapters, value.isDefault)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegionList {
        var regionAliasCode: String? = null
        var regionName: String? = null
        var isDefault: String? = null
        var prefectureList: List<PrefectureList?>? = null
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> regionAliasCode = Adapters.f.read(reader, customScalarAdapters)
                1 -> regionName = Adapters.f.read(reader, customScalarAdapters)
                // "prefectureList" is index 2, before "isDefault" at 3, which matches fieldNames
                // and the order write uses.
                2 -> prefectureList =
                    Adapters.b(Adapters.a(Adapters.b(Adapters.c(PrefectureAdapter2, false)))).read(
                        reader, customScalarAdapters
                    )
                3 -> isDefault = Adapters.f.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Argument order here differs from key order: isDefault is third and prefectureList
        // fourth. These positional arguments follow the RegionList constructor, not fieldNames.
        return RegionList(regionAliasCode, regionName, isDefault, prefectureList)
    }
}
