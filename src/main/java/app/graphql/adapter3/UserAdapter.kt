/*
 * Converts Company5 to and from an object with the optional string keys cd, name and nickname.
 * During read the JSON key name is held in the local companyName and then lands in Company5.name,
 * and write reads it back from name, so the key and property match on both ends.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Company5

object UserAdapter: Adapter<Company5> {

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company5 {
        // cd is a string here, while CodeNameAdapter3, CodeNameInfoAdapter and
        // ProductDetailAdapter read their cd as an integer. The value is read as a string, with no
        // conversion.
        var cd: String? = null
        var companyName: String? = null
        var nickname: String? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> companyName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> nickname = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return Company5(
            cd = cd,
            name = companyName,
            nickname = nickname
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company5) {
        writer.name("cd")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.name)
        writer.name("nickname")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters,value.nickname)
    }

    private val RESPONSE_NAMES = listOf(
        "cd",
        "name",
        "nickname",
    )
}
