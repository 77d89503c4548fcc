/*
 * Converts a Company4 to and from JSON with the string keys "cd", "name" and "nickname", none of
 * them required. The JSON key "cd" corresponds to the property code, so that mapping must be kept
 * in both write and read.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Company4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class UserProfileAdapter : Adapter<Company4> {
    companion object {
        val instance = UserProfileAdapter()
        val fieldNames = listOf("cd", "name", "nickname")
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company4) {
        writer.name("cd")
        // Here "cd" is written from value.code as a nullable string, unlike the integer cd handled
        // by CodeNameAdapter2.
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.code)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }



    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company4 {
        var code: String? = null
        var name: String? = null
        var nickname: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Branch numbers follow fieldNames: 0 fills code from "cd", 1 fills name and 2
                // fills nickname.
                0 -> code = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> nickname = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // An empty object yields a Company4 with code, name and nickname all null, because no key
        // here triggers missingField.
        return Company4(code = code,
            name = name,
            nickname = nickname,
        )
    }
}
