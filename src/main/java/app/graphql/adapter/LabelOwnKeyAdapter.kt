/*
 * Converts LabelWithKey to and from JSON with two required keys: a label string and an own_key
 * object handled by UsageLinkDetailAdapter. Neither value is wrapped in a nullable adapter. read
 * throws through missingField if either key never appears before the object ends.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.LabelWithKey
import app.ticket9.OwnKey
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelOwnKeyAdapter : Adapter<LabelWithKey> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "label",
    "own_key",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LabelWithKey,
  ) {
    writer.name("label")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.label)
    writer.name("own_key")
    // own_key uses obj without a nullable wrapper, which matches read, since read rejects a
    // response that lacks it.
    Adapters.obj(UsageLinkDetailAdapter, false).write(writer, customScalarAdapters, value.ownKey)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelWithKey {
    var label: String? = null
    var ownKey: OwnKey? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> ownKey = Adapters.obj(UsageLinkDetailAdapter, false).read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The label check runs first, so a response missing both keys reports label.
    if (label == null) {
      missingField(reader, "label")
    }
    if (ownKey == null) {
      missingField(reader, "own_key")
    }
    return LabelWithKey(
      label!!,
      ownKey!!,
    )
  }
}
