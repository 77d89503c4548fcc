/*
 * Converts ExternalSiteSalesInfo2 values to and from a JSON object with five keys, of which only
 * method is required on read. write emits the keys in the fixed order of RESPONSE_NAMES, while
 * read accepts them in any order by matching each key to its index in that list. Neither method
 * opens or closes the object, so the caller must have begun the object on the writer or reader
 * first.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ExternalSiteSalesInfo2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionAdapter2 : Adapter<ExternalSiteSalesInfo2> {

    /**
     * The position of each name is its branch number in read: "method" sits at index 2, so a
     * selectName result of 2 fills method, and inserting or reordering names here shifts every
     * later branch.
     */
    val RESPONSE_NAMES = listOf(
        "url",
        "description",
        "method",
        "dialog_title",
        "dialog_message"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteSalesInfo2) {
        writer.name("url")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)
        writer.name("description")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.description)
        writer.name("method")
        // method is the only key written through intAdapter, and read uses the same adapter for
        // it; the other four are nullable strings.
        Adapters.intAdapter.write(writer, customScalarAdapters, value.method)
        writer.name("dialog_title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogTitle)
        writer.name("dialog_message")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogMessage)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteSalesInfo2 {

        var url: String? = null
        var description: String? = null
        var method: Int? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null

        // Each pass consumes one key and its value; a repeated key overwrites the earlier value,
        // and any result outside 0 to 4 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> description = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> method = Adapters.intAdapter.read(reader, customScalarAdapters)
                3 -> dialogTitle = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> dialogMessage = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing or null method is reported through missingField rather than defaulting to
        // 0.
        if (method == null) {
            missingField(reader, "method")
        }
        val method1 = method
        return ExternalSiteSalesInfo2(url, description, method1, dialogTitle, dialogMessage)
    }

}
