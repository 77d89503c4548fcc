/*
 * Maps Company7, a three-string record of cd, name and nickname, to and from JSON. read takes
 * whichever of the three keys appear and leaves the rest null. write always emits all three in
 * list order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Company7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PersonAdapter: Adapter<Company7> {
    /**
     * selectName returns 0, 1 or 2 for these names, and those indexes pick the branches in read,
     * so this list and those branches must change together.
     */
    val fieldNames = listOf("cd", "name", "nickname")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company7 {
        var cd: String? = null
        var name: String? = null
        var nickname: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cd = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> nickname = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Nothing is checked here, so a Company7 with all three fields null is a valid result.
        return Company7(
                cd = cd,
                name = name,
                nickname = nickname
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company7) {
        writer.name("cd")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }
}
