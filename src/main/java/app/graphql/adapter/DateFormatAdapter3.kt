/*
 * Converts an ExpireDate4 to and from a JSON object with the keys value, date_format, disp_formats
 * and method, all of which read requires. write emits value as a list of nullable strings,
 * date_format as a string, disp_formats as a list of strings and method as an int. read gathers
 * them with selectName and builds ExpireDate4 only after all four null checks.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ExpireDate4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object DateFormatAdapter3 : Adapter<ExpireDate4> {
    /**
     * Positions 0 to 3 here are the branch numbers in read; reordering the list without
     * renumbering them would read each key with another key's adapter.
     */
    private val fieldNames: List<String> =
            listOf(
                    "value",
                    "date_format",
                    "disp_formats",
                    "method",
            )

    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ExpireDate4
    ) {
        writer.name("value")
        // Entries of value may be null, while disp_formats entries go through stringAdapter; read
        // uses the same element adapters for each list.
        Adapters.list(Adapters.nullableStringAdapter).writeList(
                writer,
                customScalarAdapters,
                value.value
        )

        writer.name("date_format")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.dateFormat)

        writer.name("disp_formats")
        Adapters.list(Adapters.stringAdapter).writeList(
                writer,
                customScalarAdapters,
                value.dispFormats
        )

        writer.name("method")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.method)
    }

    /**
     * The reader must already be inside the object, and keys may come in any order. For
     * {"method":1,"value":[]}, method becomes 1 and value an empty list, so the checks below pass
     * value and stop at date_format.
     */
    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ExpireDate4 {
        var value: List<String?>? = null
        var dateFormat: String? = null
        var dispFormats: List<String>? = null
        var method: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> value = Adapters.list(Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
                1 -> dateFormat = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> dispFormats = Adapters.list(Adapters.stringAdapter).read(reader, customScalarAdapters)
                3 -> method = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty list passes these checks. Only a missing or null value is reported, through
        // missingField.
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
        return ExpireDate4(
                value = value,
                dateFormat = dateFormat,
                dispFormats = dispFormats,
                method = method,
        )
    }
}
