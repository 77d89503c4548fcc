/*
 * Converts one page of memos between JSON and MyCollectionMemo. A page holds a required procCode,
 * optional msg, totalCount and nextPageNo strings, and an optional list of MyCollection entries.
 * Each entry goes through MyCollectionAdapter, and MyCollectionMemoAdapter wraps this adapter with
 * obj() to supply the surrounding braces.
 */
package app.mycollection.adapter

import app.mycollection.graphql.MyCollection
import app.mycollection.graphql.MyCollectionMemo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MemoListAdapter : Adapter<MyCollectionMemo> {
    /**
     * The index of each name must match its when branch in fromJson, for example memoInfo at 4.
     */
    val RESPONSE_NAMES = listOf(
        "procCode",
        "msg",
        "totalCount",
        "nextPageNo",
        "memoInfo",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyCollectionMemo,
    ) {
        writer.name("procCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        writer.name("totalCount")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("nextPageNo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageNo)
        writer.name("memoInfo")
        // The adapter chain works from the inside out: obj() adds braces around each MyCollection,
        // list() writes them as a JSON array, and nullable() writes a null memoInfo as JSON null
        // instead of an array.
        MyCollectionAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.memoInfo)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MyCollectionMemo {
        var procCode: String? = null
        var msg: String? = null
        var totalCount: String? = null
        var nextPageNo: String? = null
        var memoInfo: List<MyCollection>? = null

        // The loop stops on any index outside 0..4, which selectName returns once no names remain.
        // A repeated key overwrites the value read before it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> procCode = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalCount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> nextPageNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // An empty JSON array gives an empty list, while a JSON null or an absent key
                // leaves memoInfo null, so callers see two distinct empty states.
                4 -> memoInfo = MyCollectionAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only procCode is enforced: if it never appeared, missingField throws and no page is
        // built.
        return MyCollectionMemo(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            totalCount = totalCount,
            nextPageNo = nextPageNo,
            memoInfo = memoInfo,
        )
    }
}
