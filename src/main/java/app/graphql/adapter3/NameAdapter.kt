/*
 * Reads and writes a CompanyInfo5 as a JSON object with one optional string key, name, working
 * inside an object the caller has already opened.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.ticket2.CompanyInfo5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : Adapter<CompanyInfo5> {
    val FIELD_NAMES = listOf(
        "name"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompanyInfo5) {
        writer.name("name")
        NullableStringAdapter.write(writer, customScalarAdapters, value.name)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompanyInfo5 {
        var _name: String? = null

        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _name = NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        // There is no missingField check here, so a JSON object without name builds a CompanyInfo5
        // whose name is null.
        return CompanyInfo5(
            name = _name 
        )
    }
}
