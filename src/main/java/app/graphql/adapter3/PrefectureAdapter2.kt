/*
 * Converts a PrefectureList to and from JSON with three nullable string keys and an "areaList"
 * key. The areaList value is a nullable list of nullable entries, each handed to AreaInfoAdapter2.
 * read and write build the same nested adapter chain, and write always emits the four keys in list
 * order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AreaList2
import app.ticket2.PrefectureList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PrefectureAdapter2 : Adapter<PrefectureList> {
    /**
     * Each name's position is its branch in read: 0 alias code, 1 name, 2 areaList, 3 isDefault.
     * Reordering this list without changing the branches sends values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("prefectureAliasCode", "prefectureName", "areaList", "isDefault")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrefectureList) {
        writer.name("prefectureAliasCode")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.prefectureAliasCode)
        writer.name("prefectureName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.prefectureName)
        writer.name("areaList")
        // Outer to inner, the chain is nullable value, list, nullable element, then object via
        // AreaInfoAdapter2. It is rebuilt on every call and must stay identical to the chain in
        // read.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AreaInfoAdapter2, false)))).write(writer, customScalarAdapters, value.areaList)
        writer.name("isDefault")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.isDefault)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrefectureList {
        var prefectureAliasCode: String? = null
        var prefectureName: String? = null
        var areaList: List<AreaList2?>? = null
        // isDefault is kept as a string rather than a Boolean, here and in write alike.
        var isDefault: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> prefectureAliasCode = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> prefectureName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> areaList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AreaInfoAdapter2, false)))).read(reader, customScalarAdapters)
                3 -> isDefault = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return PrefectureList(
            prefectureAliasCode = prefectureAliasCode,
            prefectureName = prefectureName,
            areaList = areaList,
            isDefault = isDefault
        )
    }
}
