/*
 * Converts a UseTypeInfo2 between JSON and Kotlin using two optional keys: "cd" is read into code
 * through c_2.h and "name" through c_2.f, and H writes both in that order.
 */
package app.graphql.adapter3

import app.ticket2.UseTypeInfo2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameAdapter7 : a_2<UseTypeInfo2> {
    val FIELD_NAMES = listOf("cd", "name")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeInfo2 {
        var code: Int? = null
        var name: String? = null
        // Either key may be absent or arrive out of order. Nothing is checked afterwards, so an
        // absent key leaves its property null.
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> code = c_2.h.w(reader, customScalarAdapters)
                1 -> name = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        return UseTypeInfo2(code, name)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeInfo2) {
        writer.P0("cd")
        c_2.h.H(writer, customScalarAdapters, value.code)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
    }
}
