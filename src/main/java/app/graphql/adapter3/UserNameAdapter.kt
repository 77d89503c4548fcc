/*
 * Converts Company9 to and from a JSON object with the string keys cd, name and nickname, none of
 * them required. Unlike cd in CouponItemAdapter, cd here is a nullable string rather than an
 * integer.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Company9
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNameAdapter : Adapter<Company9> {

    val RESPONSE_NAMES = listOf(
        "cd",
        "name",
        "nickname"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company9) {
        writer.name("cd")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company9 {

        var cd: String? = null
        var name: String? = null
        var nickname: String? = null

        // Keys can arrive in any order; indexes 0 to 2 follow RESPONSE_NAMES, a repeated key keeps
        // its last value, and any other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> nickname = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Absent keys are not reported, so they reach Company9 as null.
        return Company9(cd, name, nickname)
    }

}
