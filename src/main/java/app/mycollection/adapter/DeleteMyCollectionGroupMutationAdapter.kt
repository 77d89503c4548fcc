/*
 * Wraps the delete-group result as the top-level data of the mutation. Its single key,
 * deleteMyCollectionGroup, carries a payload handled by DeleteMyCollectionGroupAdapter. Writing
 * hands the value straight to that adapter. Reading loops until no known key matches, and the
 * payload is mandatory, so a response without it fails instead of producing empty data.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.DeleteMyCollectionGroupData
import app.mycollection.graphql.DeleteMyCollectionGroupPayload
import com.apollographql.apollo3.api.missingField

object DeleteMyCollectionGroupMutationAdapter : a_2<DeleteMyCollectionGroupData> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteMyCollectionGroupData) {
    writer.P0("deleteMyCollectionGroup")
    c_2.c(DeleteMyCollectionGroupAdapter, false).H(writer, customScalarAdapters, value.deleteMyCollectionGroup)
  }

  /**
   * When the key is present, the nested payload is itself checked for procCode, so a failure can
   * come from either level.
   */
  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMyCollectionGroupData {
    var deleteMyCollectionGroup: DeleteMyCollectionGroupPayload? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> deleteMyCollectionGroup = c_2.c(DeleteMyCollectionGroupAdapter, false).w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return DeleteMyCollectionGroupData(
        deleteMyCollectionGroup = deleteMyCollectionGroup ?: missingField(reader, "deleteMyCollectionGroup")
    )
  }

  private val RESPONSE_NAMES = listOf("deleteMyCollectionGroup")
}
