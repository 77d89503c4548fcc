/*
 * Converts between a JSON object with the single key "cd" and Category2, whose cd is a list of
 * nullable Ints. The method w reads the key and H writes it, and both wrap c_2.h in the same c_2.a
 * call, so the read and write shapes stay in step.
 */
package app.graphql.adapter

import app.ticket9.Category2
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdAdapter : a_2<Category2> {
    val RESPONSE_NAMES = listOf("cd")
    
    /**
     * Reads keys until G0 returns anything other than 0. If "cd" never appeared, missingField
     * throws with that key instead of returning a Category2.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category2 {
        var cd: List<Int?>? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> cd = c_2.a(
                    c_2.h
                ).w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return Category2(
            cd = cd ?: missingField(reader, "cd")
        )
    }
    
    /**
     * Writes the one key, then passes value.cd through the same c_2.a(c_2.h) wrapping that w uses.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category2) {
        writer.P0("cd")
        c_2.a(
            c_2.h
        )
            .X(writer, customScalarAdapters, value.cd)
    }
}
