/*
 * Turns an ExternalSiteSalesInfo into a JSON object and back, keyed by the five names in
 * fieldNames. write emits each key with writer.P0 and then its value through an Adapters member,
 * in list order. read loops over reader.G0 results, fills one nullable local per key and builds
 * the object once the loop stops. Only "method" is required on read.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ExternalSiteSalesInfo
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionAdapter : Adapter<ExternalSiteSalesInfo> {
    /**
     * Each position here is a branch number in read: 0 is "url", 2 is "method" and 4 is
     * "dialog_message". Adding or reordering keys means renumbering those branches.
     */
    private val fieldNames = listOf("url", "description", "method", "dialog_title", "dialog_message")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteSalesInfo) {
        writer.P0("url")
        Adapters.f.write(writer, customScalarAdapters, value.url)

        writer.P0("description")
        Adapters.f.write(writer, customScalarAdapters, value.description)

        writer.P0("method")
        // "method" is the one value sent through Adapters.b; the other four use Adapters.f. Each
        // key must use the same member in write and in read.
        Adapters.b.write(writer, customScalarAdapters, value.method)

        writer.P0("dialog_title")
        Adapters.f.write(writer, customScalarAdapters, value.dialogTitle)

        writer.P0("dialog_message")
        Adapters.f.write(writer, customScalarAdapters, value.dialogMessage)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteSalesInfo {
        var url: String? = null
        var description: String? = null
        var method: Int? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null

        // A key seen twice overwrites the earlier value. Any result outside 0 to 4 ends the loop,
        // and keys not seen stay null.
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> url = Adapters.f.read(reader, customScalarAdapters)
                1 -> description = Adapters.f.read(reader, customScalarAdapters)
                2 -> method = Adapters.b.read(reader, customScalarAdapters)
                3 -> dialogTitle = Adapters.f.read(reader, customScalarAdapters)
                4 -> dialogMessage = Adapters.f.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The check runs only after the loop ends, so the whole object is consumed before a
        // missing "method" is passed to missingField.
        if (method == null) {
            missingField(reader, "method")
        }

        // Named arguments let this call list dialogTitle before method without mixing up the
        // values.
        return ExternalSiteSalesInfo(url = url, description = description, dialogTitle = dialogTitle, dialogMessage = dialogMessage, method = method)

    }
}
