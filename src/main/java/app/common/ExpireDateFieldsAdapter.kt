/*
 * Maps ExpireDateFields to and from Apollo JSON, and all four fields are required. fromJson first
 * gathers each key into a nullable local, in whatever order the keys arrive, and then rejects the
 * object if any local is still unset. toJson writes the four names in a fixed order inside an
 * object the caller opens and closes.
 */
package app.common

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField

object ExpireDateFieldsAdapter : Adapter<ExpireDateFields> {
  /**
   * Index order here must match the when branches in fromJson, because selectName answers with a
   * position in this list.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "value",
    "date_format",
    "disp_formats",
    "method"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExpireDateFields {
    var value: List<String?>? = null
    var dateFormat: String? = null
    var dispFormats: List<String>? = null
    var method: Int? = null
    while (true) {
      // The loop stops at the first selectName result other than 0 to 3, so only keys in
      // RESPONSE_NAMES are ever stored.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
        1 -> dateFormat = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> dispFormats = StringAdapter.list().fromJson(reader, customScalarAdapters)
        3 -> method = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so the first absent key in this order is the one reported; past these
    // checks all four locals are smart-cast to non-null for the constructor. For example, JSON
    // lacking both method and date_format reports date_format.
    if (value == null) missingField(reader, "value")
    if (dateFormat == null) missingField(reader, "date_format")
    if (dispFormats == null) missingField(reader, "disp_formats")
    if (method == null) missingField(reader, "method")
    return ExpireDateFields(
      value = value,
      date_format = dateFormat,
      disp_formats = dispFormats,
      method = method
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExpireDateFields
  ) {
    writer.name("value")
    // value.value is the field's list, whose items may be null though the list itself may not.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.value)
    writer.name("date_format")
    StringAdapter.toJson(writer, customScalarAdapters, value.date_format)
    writer.name("disp_formats")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.disp_formats)
    writer.name("method")
    IntAdapter.toJson(writer, customScalarAdapters, value.method)
  }

  /** [fromJson] under the name the section adapters call. */
  fun readExpireDateFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpireDateFields = fromJson(reader, customScalarAdapters)

  /** [toJson] under the name the section adapters call. */
  fun writeExpireDateFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpireDateFields) =
    toJson(writer, customScalarAdapters, value)
}
