/*
 * Converts the saved-state summary between JSON and MyGroupSaveInfo. The summary holds a
 * savedCount string, optional want-to-go, memo and group count objects, and an optional list of
 * per-group entries. Nested objects go through their own adapters wrapped in obj() and nullable(),
 * so a JSON null or absent key leaves the property null and no key is required.
 */
package app.mycollection.adapter

import app.mycollection.graphql.GroupCountInfo
import app.mycollection.graphql.GroupCollectionCountInfoList as GroupInfo
import app.mycollection.graphql.MemoCountInfo
import app.mycollection.graphql.MyGroupSaveInfo
import app.mycollection.graphql.WantToGoCountInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SavedCountsAdapter : Adapter<MyGroupSaveInfo> {
    /**
     * Indices 0..4 match the branches in fromJson, for example groupCollectionCountInfoList at 4.
     */
    val RESPONSE_NAMES = listOf(
        "savedCount", "wantToGoCountInfo", "memoCountInfo", "groupCountInfo", "groupCollectionCountInfoList"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyGroupSaveInfo) {
        writer.name("savedCount")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.savedCount)
        writer.name("wantToGoCountInfo")
        // nullable() turns the obj() adapter into one that accepts a null value and writes JSON
        // null for it. Without it, a null nested object could not be passed in.
        WantToGoCountInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.wantToGoCountInfo)
        writer.name("memoCountInfo")
        MemoCountInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.memoCountInfo)
        writer.name("groupCountInfo")
        GroupCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.groupCountInfo)
        writer.name("groupCollectionCountInfoList")
        // Chain order matters: obj() handles each element's braces, list() the array, and
        // nullable() a null list, which is written as null rather than as an empty array.
        GroupInfoAdapter
            .obj()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.groupCollectionCountInfoList)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyGroupSaveInfo {
        var savedCount: String? = null
        var wantToGoCountInfo: WantToGoCountInfo? = null
        var memoCountInfo: MemoCountInfo? = null
        var groupCountInfo: GroupCountInfo? = null
        var groupCollectionCountInfoList: List<GroupInfo>? = null

        // Any index outside 0..4, as returned once no names remain, ends the loop. Keys absent
        // from the input keep their null starting values.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> savedCount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> wantToGoCountInfo =
                    WantToGoCountInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> memoCountInfo =
                    MemoCountInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> groupCountInfo =
                    GroupCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> groupCollectionCountInfoList = GroupInfoAdapter
                    .obj()
                    .list()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Arguments are positional, but the five types are all distinct, so a reorder of
        // MyGroupSaveInfo's parameters fails to compile rather than swapping values.
        return MyGroupSaveInfo(
            savedCount,
            wantToGoCountInfo,
            memoCountInfo,
            groupCountInfo,
            groupCollectionCountInfoList
        )
    }
}
