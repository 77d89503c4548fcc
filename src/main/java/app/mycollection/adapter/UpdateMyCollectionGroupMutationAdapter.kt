/*
 * Top-level data for the update-group mutation, with one required key, updateMyCollectionGroup,
 * whose value is read and written by UpdateMyCollectionGroupAdapter. w stops at the first unlisted
 * index and then calls missingField if the key was never read. An empty response object therefore
 * fails here rather than producing data with nothing in it.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.UpdateMyCollectionGroup
import app.mycollection.graphql.UpdateMyCollectionGroupData
import com.apollographql.apollo3.api.missingField

object UpdateMyCollectionGroupMutationAdapter : a_2<UpdateMyCollectionGroupData> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMyCollectionGroupData) {
    writer.P0("updateMyCollectionGroup")
    c_2.c(UpdateMyCollectionGroupAdapter, false).H(writer, customScalarAdapters, value.updateMyCollectionGroup)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyCollectionGroupData {
    var updateMyCollectionGroup: UpdateMyCollectionGroup? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        // A successful read here already guarantees the nested procCode, because the inner adapter
        // enforces it before returning.
        0 -> updateMyCollectionGroup = c_2.c(UpdateMyCollectionGroupAdapter, false).w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return UpdateMyCollectionGroupData(
        updateMyCollectionGroup = updateMyCollectionGroup ?: missingField(reader, "updateMyCollectionGroup")
    )
  }

  private val RESPONSE_NAMES = listOf("updateMyCollectionGroup")
}
