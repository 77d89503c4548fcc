/*
 * Maps the createMyCollectionGroup response, which wraps one required CreateMyCollectionGroup,
 * between JSON and CreateMyCollectionGroupData. In both directions it hands the nested object to
 * MyGroupAdapter, wrapped by c_2.c(..., false).
 */
package app.mycollection.adapter

import app.mycollection.graphql.CreateMyCollectionGroupData
import app.mycollection.graphql.CreateMyCollectionGroup as CreateMyCollectionGroupInput
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CreateMyCollectionGroupAdapter : a_2<CreateMyCollectionGroupData> {

    private val RESPONSE_NAMES = listOf("createMyCollectionGroup")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateMyCollectionGroupData) {
        writer.P0("createMyCollectionGroup")
        // The nested value is written by the same MyGroupAdapter wrapping that w reads it back
        // with, so the two directions share one field layout.
        c_2.c(MyGroupAdapter, false).H(writer, customScalarAdapters, value.createMyCollectionGroup)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateMyCollectionGroupData {
        var createGroup: CreateMyCollectionGroupInput? = null
        // Each pass replaces createGroup, so when the field comes twice, the last value wins.
        while (reader.G0(RESPONSE_NAMES) == 0) {
            createGroup = c_2.c(MyGroupAdapter, false).w(reader, customScalarAdapters)
        }
        // Reading stops at the first result other than 0, and an absent object goes to missingField.
        return CreateMyCollectionGroupData(
            createMyCollectionGroup = createGroup ?: missingField(reader, "createMyCollectionGroup")
        )
    }
}
