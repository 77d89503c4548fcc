/*
 * Converts an object with the four required keys value, date_format, disp_formats and method into
 * ExpireDate5 and back. w stores each key in a local variable chosen by its position in
 * RESPONSE_FIELDS. After the loop, it calls missingField for any key that never appeared. H casts
 * its argument to ExpireDate5 and takes the same four keys in the same order.
 */
package app.graphql.adapter

import app.ticket9.ExpireDate5
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * 利用開始日・利用期限のアダプタ
 */
object DateFormatAdapter4 : a_2<Any> {
    /**
     * Branch numbers in w are positions in this list, with value at 0 and method at 3, so
     * reordering or inserting names here changes which variable each key lands in.
     */
    val RESPONSE_FIELDS = listOf("value", "date_format", "disp_formats", "method")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var value: List<String?>? = null
        var dateFormat: String? = null
        var dispFormats: List<String>? = null
        var method: Int? = null

        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> value = c_2.a(c_2.f).w(reader, customScalarAdapters).let { it as List<String?> }
                1 -> dateFormat = c_2.a.w(reader, customScalarAdapters).let { it as String }
                2 -> dispFormats = c_2.a(c_2.a).w(reader, customScalarAdapters).let { it as List<String> }
                // If the read value is null, the cast to Int throws here, before the missingField
                // check below is reached.
                3 -> method = c_2.b.w(reader, customScalarAdapters).let { it as Int }
                else -> break
            }
        }
        // A missing key leaves its variable null for missingField. An empty list is non-null and passes
        // these checks.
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

        // All four variables are non-null here by smart cast, because missingField does not
        // return.
        return ExpireDate5(
            value = value,
            dateFormat = dateFormat,
            dispFormats = dispFormats,
            method = method
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Any argument that is not an ExpireDate5 throws ClassCastException at this cast.
        val castValue = value as ExpireDate5
        writer.P0("value")
        c_2.a(c_2.f).X(writer, customScalarAdapters, castValue.value)
        writer.P0("date_format")
        c_2.a.H(writer, customScalarAdapters, castValue.dateFormat)
        writer.P0("disp_formats")
        c_2.a(c_2.a).X(writer, customScalarAdapters, castValue.dispFormats)
        writer.P0("method")
        c_2.b.H(writer, customScalarAdapters, castValue.method)
    }
}
