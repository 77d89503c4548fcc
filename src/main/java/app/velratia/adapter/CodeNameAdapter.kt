/*
 * Maps UseType2, a nullable integer cd plus a nullable name, to and from JSON, and
 * VelraTiaItemAdapter reads each element of its use_type list through it. No field is required, so
 * an object with neither key yields UseType2(cd = null, name = null) rather than an error.
 */
package app.velratia.adapter

import app.velratia.UseType2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Adapters.NullableIntAdapter
import app.bff.param.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameAdapter : Adapter<UseType2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType2) {
        writer.name("cd")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType2 {
        var _cd: Int? = null
        var _name: String? = null
        while (true) {
            // Branch numbers are indices into responseFields. Reordering that list without
            // renumbering would hand each value to the wrong scalar adapter, and any unmatched
            // result ends the loop.
            when (reader.selectName(responseFields)) {
                0 -> _cd = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UseType2(
            cd = _cd,
            name = _name
        )
    }

    val responseFields = listOf(
        "cd",
        "name"
    )
}
