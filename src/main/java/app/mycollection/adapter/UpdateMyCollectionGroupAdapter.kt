/*
 * Reads and writes the result of the update-group mutation, which has the same shape as the delete
 * payload: a required procCode and an optional msg. w loops over the recognised keys and then
 * demands procCode. msg may be missing and then stays null.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.UpdateMyCollectionGroup
import com.apollographql.apollo3.api.missingField

object UpdateMyCollectionGroupAdapter : a_2<UpdateMyCollectionGroup> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMyCollectionGroup) {
    writer.P0("procCode")
    c_2.a.H(writer, customScalarAdapters, value.procCode)
    writer.P0("msg")
    c_2.f.H(writer, customScalarAdapters, value.msg)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMyCollectionGroup {
    var procCode: String? = null
    var msg: String? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        // procCode goes through c_2.a while msg goes through c_2.f, and H uses the same pairing.
        0 -> procCode = c_2.a.w(reader, customScalarAdapters)
        1 -> msg = c_2.f.w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return UpdateMyCollectionGroup(
        procCode = procCode ?: missingField(reader, "procCode"),
        msg = msg
    )
  }

  private val RESPONSE_NAMES = listOf("procCode", "msg")
}
