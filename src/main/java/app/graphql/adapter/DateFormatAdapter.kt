/*
 * Converts an ExpireDate to and from a JSON object with four keys, all required on read. write
 * emits the keys in FIELD_NAMES order. read loops over whatever keys the reader yields and stores
 * each in a nullable local, then checks them one by one before building the result. Neither method
 * opens or closes the object, so the caller must already have the writer or reader positioned
 * inside it.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ExpireDate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object DateFormatAdapter : Adapter<ExpireDate> {
      /**
       * Branch numbers in read are positions in this list, so reordering or inserting a name here
       * without renumbering the branches sends values to the wrong fields.
       */
      public val FIELD_NAMES: List<String> = listOf("value", "date_format", "disp_formats", "method")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExpireDate,
  ) {
        writer.name("value")
        // Items go through the nullable string adapter, so a list such as ["a", null] keeps its
        // null entry.
        Adapters.list(Adapters.nullableString).write(writer, customScalarAdapters, value.value)
        writer.name("date_format")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.dateFormat)
        writer.name("disp_formats")
        Adapters.list(Adapters.stringAdapter).write(writer, customScalarAdapters,
            value.dispFormats)
        writer.name("method")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.method)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExpireDate {
        var value_: List<String?>? = null
        var dateFormat_: String? = null
        var dispFormats_: List<String>? = null
        var method_: Int? = null


        // Each matched key overwrites its local, so a key that appears twice keeps its last value;
        // any index with no branch ends the loop.
        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> value_ = Adapters.list(Adapters.nullableString).read(reader, customScalarAdapters)
            1 -> dateFormat_ = Adapters.stringAdapter.read(reader, customScalarAdapters)
            2 -> dispFormats_ = Adapters.list(Adapters.stringAdapter).read(reader,
                customScalarAdapters)
            3 -> method_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            else -> break
          }
        }
        val value = value_
        // Checks run in the order value, date_format, disp_formats, method, so if both "value" and
        // "method" are missing, the failure names "value" only; missingField throws, so each value
        // is non-null at the constructor.
        if (value == null) {
          missingField(reader, "value")
        }


        val dateFormat = dateFormat_
        if (dateFormat == null) {
          missingField(reader, "date_format")
        }


        val dispFormats = dispFormats_
        if (dispFormats == null) {
          missingField(reader, "disp_formats")
        }


        val method = method_
        if (method == null) {
          missingField(reader, "method")
        }


        return ExpireDate(
          value = value,
          dateFormat = dateFormat,
          dispFormats = dispFormats,
          method = method
        )
      }
}
