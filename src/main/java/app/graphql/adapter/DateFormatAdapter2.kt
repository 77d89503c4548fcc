/*
 * Maps a JSON object holding value, date_format, disp_formats and method to an ExpireDate2 and
 * back. w collects the four fields in a loop, then calls missingField for each one still null.
 * That call stops decoding with an exception, so the constructor only ever sees present values. H
 * writes the keys in list order.
 */
package app.graphql.adapter

import app.ticket9.ExpireDate2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object DateFormatAdapter2 : a_2<ExpireDate2> {
  val RESPONSE_NAMES = listOf("value", "date_format", "disp_formats", "method")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpireDate2 {
    var value: List<String?>? = null
    var dateFormat: String? = null
    var dispFormats: List<String>? = null
    var method: Int? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> value = c_2.a(c_2.f).w(reader, customScalarAdapters) as List<String?>
        1 -> dateFormat = c_2.a.w(reader, customScalarAdapters) as String
        2 -> dispFormats = c_2.a(c_2.a).w(reader, customScalarAdapters) as List<String>
        3 -> method = c_2.b.w(reader, customScalarAdapters) as Int
        else -> break
      }
    }

    // missingField returns Nothing in Apollo, so after these checks the compiler treats all four
    // locals as non-null.
    if (value == null) {
      missingField(reader, "value")
    }

    if (dateFormat == null) {
      missingField(reader, "date_format")
    }

    if (dispFormats == null) {
      missingField(reader, "disp_formats")
    }

    if (method == null) {
      missingField(reader, "method")
    }

    return ExpireDate2(
      value = value,
      dateFormat = dateFormat,
      dispFormats = dispFormats,
      method = method
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpireDate2) {
    writer.P0("value")
    // Both list fields are written through X, while w reads them through w. Keep both sides on the
    // same c_2.a wrapping.
    c_2.a(c_2.f).X(writer, customScalarAdapters, value.value)

    writer.P0("date_format")
    c_2.a.H(writer, customScalarAdapters, value.dateFormat)

    writer.P0("disp_formats")
    c_2.a(c_2.a).X(writer, customScalarAdapters, value.dispFormats)

    writer.P0("method")
    c_2.b.H(writer, customScalarAdapters, value.method)
  }
}
