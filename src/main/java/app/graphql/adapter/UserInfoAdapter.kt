/*
 * Maps an Agency to and from an object with three nullable string fields, cd, name and nickname,
 * which write emits in that fixed order.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Agency
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserInfoAdapter : Adapter<Agency> {
    /**
     * Positions in this list drive read: 0 fills cd, 1 fills name and 2 fills nickname. Reordering
     * the list without also changing the when branches would put values into the wrong fields.
     */
    val FIELD_NAMES = listOf("cd", "name", "nickname")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Agency
    ) {
        // Every key is emitted even when its value is null. The enclosing object is not opened or
        // closed here, so the caller must already be inside one.
        writer.name("cd")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.cd)

        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)

        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Agency {
        var cd: String? = null
        var name: String? = null
        var nickname: String? = null

        // Fields are collected until selectName returns anything other than 0 to 2. Missing keys
        // stay null and a duplicate key keeps the last value read, so no key is required for
        // Agency to be built.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                1 -> name =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                2 -> nickname =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> {
                    return Agency(
                        cd = cd,
                        name = name,
                        nickname = nickname
                    )
                }
            }
        }
    }
}
