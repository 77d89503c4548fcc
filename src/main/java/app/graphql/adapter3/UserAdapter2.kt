/*
 * Converts a CompanyInfo2 with three optional strings, cd, name and nickname, to and from JSON.
 * Names are read in any order and written in a fixed order, and the caller opens and closes the
 * object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CompanyInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter2 : Adapter<CompanyInfo2> {
    val RESPONSE_FIELDS = listOf("cd", "name", "nickname")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CompanyInfo2 {
        // cd is a String here, unlike the int cd in CodeListAdapter2 and ProductDetailAdapter3, so
        // the same key name carries different types across adapters.
        var cd: String? = null
        var name: String? = null
        var nickname: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> cd = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> nickname = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fields missing from the input stay null, and a repeated name keeps its last value.
        return CompanyInfo2(cd, name, nickname)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompanyInfo2,
    ) {
        writer.name("cd")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }
}
