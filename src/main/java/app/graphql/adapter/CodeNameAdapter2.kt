/*
 * Converts between a JSON object holding the keys cd and name and a UseType4 value. fromJson reads
 * keys until selectName stops matching, and nothing checks for missing keys, so an absent key
 * stays null and {} yields UseType4 with both fields null. toJson writes both names
 * unconditionally, in list order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseType4

object CodeNameAdapter2 : Adapter<UseType4> {
    /**
     * A key's position in this list is the index selectName returns, so it must stay in step with
     * the when branches below.
     */
    val RESPONSE_NAMES = listOf("cd", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType4 {
        var cd: Int? = null
        var name: String? = null
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UseType4(cd = cd, name = name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType4) {
        writer.name("cd")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
