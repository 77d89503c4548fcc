/*
 * Reads and writes the delete-group payload, which holds a procCode and an optional msg. w
 * collects both keys in a loop and insists on procCode, while msg may be absent and then stays
 * null. DeleteMyCollectionGroupMutationAdapter uses this object for its single nested field.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.DeleteMyCollectionGroupPayload
import com.apollographql.apollo3.api.missingField

object DeleteMyCollectionGroupAdapter : a_2<DeleteMyCollectionGroupPayload> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteMyCollectionGroupPayload) {
    writer.P0("procCode")
    // procCode is written and read through c_2.a while msg uses c_2.f; keep the same pairing in H
    // and w.
    c_2.a.H(writer, customScalarAdapters, value.procCode)
    writer.P0("msg")
    c_2.f.H(writer, customScalarAdapters, value.msg)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMyCollectionGroupPayload {
    var procCode: String? = null
    var msg: String? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> procCode = c_2.a.w(reader, customScalarAdapters)
        1 -> msg = c_2.f.w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return DeleteMyCollectionGroupPayload(
        procCode = procCode ?: missingField(reader, "procCode"),
        msg = msg
    )
  }

  /**
   * Index 0 is procCode and index 1 is msg in the branches of w.
   */
  private val RESPONSE_NAMES = listOf("procCode", "msg")
}
