/*
 * Maps UseButton to and from an object with two required keys: "text", handled by c_2.a, and
 * "enable", handled by c_2.d as a Boolean.
 */
package app.graphql.adapter

import app.ticket9.UseButton
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextEnableAdapter2 : a_2<UseButton> {
    val RESPONSE_NAMES = listOf("text", "enable")
    
    /**
     * Index 0 fills text and index 1 fills enable, in whatever order they arrive. The loop stops
     * on any other G0 result.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseButton {
        var text: String? = null
        var enable: Boolean? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> text = c_2.a.w(reader, customScalarAdapters)
                1 -> enable = c_2.d.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // An object holding only "text" fails here, because enable stays null and missingField
        // throws for "enable". A false enable is kept, since ?: reacts only to null.
        return UseButton(
            text = text ?: missingField(reader, "text"),
            enable = enable ?: missingField(reader, "enable")
        )
    }
    
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseButton) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
        writer.P0("enable")
        c_2.d.H(writer, customScalarAdapters, value.enable)
    }
}
