/*
 * Converts UsageButton2 to and from an object whose single "text" key is required, using c_2.a
 * both to read and to write.
 */
package app.graphql.adapter

import app.ticket9.UsageButton2
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter2 : a_2<UsageButton2> {
    val RESPONSE_NAMES = listOf("text")
    
    /**
     * Stops reading on the first G0 result other than 0. If "text" was never matched, missingField
     * throws with that key instead of building a UsageButton2 with no text.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageButton2 {
        var text: String? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> text = c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return UsageButton2(
            text = text ?: missingField(reader, "text")
        )
    }
    
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageButton2) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
    }
}
