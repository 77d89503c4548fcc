/*
 * Converts Dialog2 to and from an object with required "title" and "message" keys, both handled by
 * c_2.a in each direction.
 */
package app.graphql.adapter

import app.ticket9.Dialog2
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleMessageAdapter2 : a_2<Dialog2> {
    val RESPONSE_NAMES = listOf("title", "message")
    
    /**
     * G0 index 0 fills title and 1 fills message, in whatever order they arrive. A repeated key
     * keeps its last value, and any other result ends the loop.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Dialog2 {
        var title: String? = null
        var message: String? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> title = c_2.a.w(reader, customScalarAdapters)
                1 -> message = c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Both keys are required, so an object with only "title" makes missingField throw for
        // "message" rather than returning a Dialog2.
        return Dialog2(
            title = title ?: missingField(reader, "title"),
            message = message ?: missingField(reader, "message")
        )
    }
    
    /**
     * Writes title before message, matching the order of RESPONSE_NAMES.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Dialog2) {
        writer.P0("title")
        c_2.a.H(writer, customScalarAdapters, value.title)
        writer.P0("message")
        c_2.a.H(writer, customScalarAdapters, value.message)
    }
}
