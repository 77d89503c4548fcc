/*
 * Wraps a CompanyInfo4 as a JSON object whose only field is an optional string "nickname". It is
 * written as one name/value pair and read back through a single-key selectName loop.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CompanyInfo4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NicknameAdapter2 : Adapter<CompanyInfo4> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompanyInfo4) {
        writer.name("nickname")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.nickname)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompanyInfo4 {
        var nickname: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Any selectName result other than 0 ends the loop, and if "nickname" never
                // appears the result holds null.
                0 -> nickname = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return CompanyInfo4(
            nickname = nickname,
        )
    }

    val RESPONSE_KEYS = listOf(
        "nickname",
    )
}
