/*
 * Reads and writes CouponSetCompany as an object with one "name" key, handled by c_2.f in both
 * directions.
 */
package app.graphql.adapter

import app.ticket9.CouponSetCompany
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : a_2<CouponSetCompany> {
    val RESPONSE_NAMES = listOf("name")
    
    /**
     * No key is required, so an empty object gives CouponSetCompany(name = null) rather than an
     * error. The loop ends on the first G0 result other than 0.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponSetCompany {
        var name: String? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> name = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return CouponSetCompany(
            name = name
        )
    }
    
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponSetCompany) {
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
    }
}
