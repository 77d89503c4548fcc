/*
 * Serializes AvailableStartTime as a JSON object with a string list under value, two format
 * strings and an integer method. All four fields are required. read first collects whatever names
 * appear, then checks each in turn and stops at the first missing one through missingField, which
 * throws. write and read use the same names and the same adapter per field, so written output can
 * be read back.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AvailableStartTime
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateFormatAdapter : Adapter<AvailableStartTime> {

    /**
     * read() relies on index 0 being the "value" list.
     */
    val RESPONSE_FIELDS = listOf("value", "date_format", "disp_format", "method")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableStartTime) {

        writer.name("value")
        Adapters.list(Adapters.stringAdapter).write(writer, customScalarAdapters, value.value)

        writer.name("date_format")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.dateFormat)

        writer.name("disp_format")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.dispFormat)

        writer.name("method")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.method)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableStartTime {
        var values: List<String>? = null
        var dateFormat: String? = null
        var dispFormat: String? = null
        var method: Int? = null

        while (true) {
            // A name seen twice overwrites the earlier value, and any index other than 0 to 3
            // takes the else branch and ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> values = Adapters.list(Adapters.stringAdapter).read(reader, customScalarAdapters)
                1 -> dateFormat = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> dispFormat = Adapters.stringAdapter.read(reader, customScalarAdapters)
                3 -> method = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks run in the order value, date_format, disp_format, method. For
        // {"value":["x"],"method":1} the error therefore names date_format, even though
        // disp_format is absent too.
        if (values == null) {
            missingField(reader, "value")
        }

        if (dateFormat == null) {
            missingField(reader, "date_format")
        }
        if (dispFormat == null) {
            missingField(reader, "disp_format")
        }
        if (method == null) {
            missingField(reader, "method")
        }
        return AvailableStartTime(
            value = values,
            dateFormat = dateFormat,
            dispFormat = dispFormat,
            method = method,
        )
    }
}
