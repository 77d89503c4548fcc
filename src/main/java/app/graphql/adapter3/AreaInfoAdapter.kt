/*
 * Converts an area entry between JSON and AreaList. read walks the keys of an already-opened JSON
 * object, collects each recognised field into a local variable, and builds the AreaList once
 * selectName reports no further listed name. write emits the same four keys in a fixed order. Both
 * methods share FIELD_NAMES, whose positions are the numbers matched in read, and both hand banner
 * entries to BannerAdapter2.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.AreaList
import app.ticket2.BannerList

object AreaInfoAdapter: Adapter<AreaList> {
    /**
     * Every field is optional: a key that never appears leaves its variable null, and a key
     * repeated in the object overwrites the earlier value, so the last occurrence wins. The method
     * neither opens nor closes the object itself; it only consumes names and values.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AreaList {
        var areaCodeList: List<String?>? = null
        var areaName: String? = null
        var areaAliasCode: String? = null
        var bannerList: List<BannerList?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 ->
                    areaCodeList =
                        Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter))
                            .read(reader, customScalarAdapters)
                1 -> areaName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> areaAliasCode = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // The list and each of its elements may be null, and non-null elements are read as
                // nested objects by BannerAdapter2.
                3 ->
                    bannerList =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BannerAdapter2, false))))
                            .read(reader, customScalarAdapters)
                else ->
                    return AreaList(
                        areaCodeList = areaCodeList,
                        areaName = areaName,
                        areaAliasCode = areaAliasCode,
                        bannerList = bannerList
                    )
            }
        }
    }

    /**
     * Names every key on each call, whatever its value, in the same order as FIELD_NAMES.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AreaList) {
        writer.name("areaCodeList")
        Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter)).write(writer, customScalarAdapters, value.areaCodeList)
        writer.name("areaName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.areaName)
        writer.name("areaAliasCode")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.areaAliasCode)
        writer.name("bannerList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BannerAdapter2, false)))).write(writer, customScalarAdapters, value.bannerList)
    }

    private val FIELD_NAMES = listOf(
        "areaCodeList",
        "areaName",
        "areaAliasCode",
        "bannerList",
    )
}
