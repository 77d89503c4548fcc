/*
 * Maps the saveMyGroupForMemo response wrapper between JSON and SaveMyGroupForMemoData, handing
 * the nested procCode and msg object to MemoInfoAdapter through c_2.c(MemoInfoAdapter, false). It
 * mirrors SaveMyGroupBasedOnKeyInfoAdapter under a different field name.
 */
package app.mycollection.adapter

import app.mycollection.graphql.SaveMyGroupForMemoData
import app.mycollection.graphql.SaveMyGroupForMemo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object SaveMyGroupForMemoAdapter : a_2<SaveMyGroupForMemoData> {

    private val RESPONSE_NAMES = listOf("saveMyGroupForMemo")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMyGroupForMemoData) {
        writer.P0("saveMyGroupForMemo")
        c_2.c(MemoInfoAdapter, false).H(writer, customScalarAdapters, value.saveMyGroupForMemo)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMyGroupForMemoData {
        var saveMyGroupForMemo: SaveMyGroupForMemo? = null
        // The loop runs while G0 gives 0, the only index in RESPONSE_NAMES, and stops at anything
        // else, so a repeated field keeps its last value.
        while (reader.G0(RESPONSE_NAMES) == 0) {
            saveMyGroupForMemo = c_2.c(MemoInfoAdapter, false).w(reader, customScalarAdapters)
        }
        // A missing value is handed to missingField rather than left null.
        return SaveMyGroupForMemoData(
            saveMyGroupForMemo = saveMyGroupForMemo ?: missingField(reader, "saveMyGroupForMemo")
        )
    }
}
