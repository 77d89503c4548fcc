/*
 * Reads and writes the response object whose single key, myCollectionMemo, holds one memo page,
 * handing that page to MemoListAdapter. The key is required: fromJson throws through missingField
 * when it is absent.
 */
package app.mycollection.adapter

import app.mycollection.graphql.MyCollectionMemo
import app.mycollection.graphql.MyCollectionMemoWrapper
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object MyCollectionMemoAdapter : Adapter<MyCollectionMemoWrapper> {
    val RESPONSE_NAMES = listOf(
        "myCollectionMemo",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyCollectionMemoWrapper,
    ) {
        writer.name("myCollectionMemo")
        // obj() supplies the braces around the page, because MemoListAdapter writes only the
        // members.
        MemoListAdapter.obj().toJson(writer, customScalarAdapters, value.myCollectionMemo)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MyCollectionMemoWrapper {
        var myCollectionMemo: MyCollectionMemo? = null

        // The loop ends on any index other than 0, which selectName returns once no names remain.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> myCollectionMemo = MemoListAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MyCollectionMemoWrapper(
            myCollectionMemo = myCollectionMemo ?: missingField(reader, "myCollectionMemo"),
        )
    }
}
