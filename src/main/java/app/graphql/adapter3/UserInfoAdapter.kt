/*
 * Converts a Company3 to and from a JSON object with the nullable string fields cd, name and
 * nickname. Every key is written each time, and keys are read back by their index in
 * RESPONSE_FIELDS.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Company3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserInfoAdapter : Adapter<Company3> {
    val RESPONSE_FIELDS: List<String> = listOf("cd", "name", "nickname")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company3) {
        writer.name("cd")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }

    /**
     * cd is read as a string here. No field is required, so missing keys give null, and an empty
     * object yields Company3(null, null, null).
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company3 {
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
        return Company3(cd, name, nickname)
    }
}
