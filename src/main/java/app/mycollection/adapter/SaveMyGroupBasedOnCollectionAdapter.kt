/*
 * Maps the response object with one required key, saveMyGroupBasedOnCollection, to
 * SaveMyGroupBasedOnCollectionData. The nested payload is handed to ProcResultAdapter wrapped in
 * obj(), and fromJson throws through missingField when the key is absent.
 */
package app.mycollection.adapter

import app.mycollection.graphql.SaveMyGroupBasedOnCollectionData
import app.mycollection.graphql.SaveMyGroupBasedOnCollectionPayload
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object SaveMyGroupBasedOnCollectionAdapter : Adapter<SaveMyGroupBasedOnCollectionData> {
    val RESPONSE_NAMES = listOf(
        "saveMyGroupBasedOnCollection",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveMyGroupBasedOnCollectionData,
    ) {
        writer.name("saveMyGroupBasedOnCollection")
        // obj() adds the braces around the nested payload in the output.
        ProcResultAdapter.obj().toJson(writer, customScalarAdapters, value.saveMyGroupBasedOnCollection)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SaveMyGroupBasedOnCollectionData {
        var saveMyGroupBasedOnCollection: SaveMyGroupBasedOnCollectionPayload? = null

        // Any index other than 0, including the one selectName returns once no names remain, ends
        // the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> saveMyGroupBasedOnCollection = ProcResultAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // With no saveMyGroupBasedOnCollection key, the local stays null and missingField throws,
        // so the data object always holds a payload.
        return SaveMyGroupBasedOnCollectionData(
            saveMyGroupBasedOnCollection = saveMyGroupBasedOnCollection
                ?: missingField(reader, "saveMyGroupBasedOnCollection"),
        )
    }
}
