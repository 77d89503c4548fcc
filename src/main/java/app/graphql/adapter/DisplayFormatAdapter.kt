/*
 * Converts a JSON object with four required keys to and from an ExpireDate3. w maps each key to
 * its index in RESPONSE_NAMES, then requires all four before building the value. H writes them
 * back in the same order, using X for the two list fields and H for the two single values.
 */
package app.graphql.adapter

import app.ticket9.ExpireDate3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object DisplayFormatAdapter : a_2<ExpireDate3> {
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpireDate3 {
        // This local named value holds one of the JSON fields and is unrelated to H's parameter;
        // in H the same field is reached as value.value.
        var value: List<String?>? = null
        var dateFormat: String? = null
        var dispFormats: List<String>? = null
        var method: Int? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // value is List<String?>? and uses c_2.f for each element, while disp_formats is
                // List<String>? and uses c_2.a, so only value's items may be null.
                0 -> value = c_2.a(c_2.f).w(reader, customScalarAdapters)
                1 -> dateFormat = c_2.a.w(reader, customScalarAdapters)
                2 -> dispFormats = c_2.a(c_2.a).w(reader, customScalarAdapters)
                3 -> method = c_2.b.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each missing key throws through missingField, checked from value first to method last.
        if (value == null) {
            missingField(reader, "value")
        }
        if (dateFormat == null) {
            missingField(reader, "date_format")
        }
        if (dispFormats == null) {
            missingField(reader, "disp_formats")
        }
        return if (method != null) {
            ExpireDate3(value, dateFormat, dispFormats, method)
        } else missingField(reader, "method")
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpireDate3) {
        writer.P0("value")
        c_2.a(c_2.f).X(writer, customScalarAdapters, value.value)
        writer.P0("date_format")
        c_2.a.H(writer, customScalarAdapters, value.dateFormat)
        writer.P0("disp_formats")
        c_2.a(c_2.a).X(writer, customScalarAdapters, value.dispFormats)
        writer.P0("method")
        c_2.b.H(writer, customScalarAdapters, value.method)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "value",
        "date_format",
        "disp_formats",
        "method",
    )
}
