/*
 * Maps the response object with one required key, removeMyCollectionFromGroup, to
 * RemoveMyCollectionFromGroupData. The nested result is read and written by RemoveResultAdapter
 * wrapped in obj(), which supplies the braces that adapter leaves out.
 */
package app.mycollection.adapter

import app.mycollection.graphql.RemoveMyCollectionFromGroupData
import app.mycollection.graphql.RemoveMyCollectionFromGroup as RemoveMyCollectionFromGroupInput
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RemoveMyCollectionFromGroupAdapter : Adapter<RemoveMyCollectionFromGroupData> {
    val RESPONSE_NAMES = listOf(
        "removeMyCollectionFromGroup",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveMyCollectionFromGroupData,
    ) {
        writer.name("removeMyCollectionFromGroup")
        RemoveResultAdapter.obj().toJson(writer, customScalarAdapters, value.removeMyCollectionFromGroup)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveMyCollectionFromGroupData {
        var removeFromGroup: RemoveMyCollectionFromGroupInput? = null

        // Any index other than 0 ends the loop, which is what selectName returns once no names
        // remain.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeFromGroup = RemoveResultAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A response without the key leaves removeFromGroup null, and missingField throws instead
        // of building the data object.
        return RemoveMyCollectionFromGroupData(
            removeMyCollectionFromGroup = removeFromGroup ?: missingField(reader, "removeMyCollectionFromGroup"),
        )
    }
}
