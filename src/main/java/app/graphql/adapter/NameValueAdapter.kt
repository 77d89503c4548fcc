/*
 * Turns an object with "name" and "value" keys into PersonalInfo and writes it back with the same
 * two keys in that order. Both keys go through c_2.a in each direction.
 */
package app.graphql.adapter

import app.ticket9.PersonalInfo
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter : a_2<PersonalInfo> {
    val RESPONSE_NAMES = listOf("name", "value")
    
    /**
     * The keys may arrive in either order, since each G0 index only sets its own variable. Any
     * other result stops the loop.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalInfo {
        var name: String? = null
        var value: String? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> name = c_2.a.w(reader, customScalarAdapters)
                1 -> value = c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Both fields are required. If either key never appeared, missingField throws naming it,
        // so an object with only "name" fails on "value".
        return PersonalInfo(
            name = name ?: missingField(reader, "name"),
            value = value ?: missingField(reader, "value")
        )
    }
    
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalInfo) {
        writer.P0("name")
        c_2.a.H(writer, customScalarAdapters, value.name)
        writer.P0("value")
        c_2.a.H(writer, customScalarAdapters, value.value)
    }
}
