/*
 * Reads and writes a LinkRef holding one optional description string, as a JSON object with a
 * single description field. An absent field leaves the description null rather than failing.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.LinkRef
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter4 : Adapter<LinkRef> {

    val RESPONSE_FIELDS = listOf("description")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkRef) {
        writer.name("description")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.description)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkRef {
        var description: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> description = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // LinkRef is built positionally, so description must stay its first constructor parameter.
        return LinkRef(description)
    }
}
