/*
 * Converts Image2 to and from an object with one optional "thumbnail" key, handled by c_2.f in
 * both directions.
 */
package app.graphql.adapter

import app.ticket9.Image2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter2 : a_2<Image2> {
    val RESPONSE_NAMES = listOf("thumbnail")
    
    /**
     * Nothing is required. If "thumbnail" never appears, the loop simply ends and Image2 gets
     * thumbnail = null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image2 {
        var thumbnail: String? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return Image2(
            thumbnail = thumbnail
        )
    }
    
    /**
     * The key is written even when value.thumbnail is null, and the value is passed unchanged to
     * the H of c_2.f.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image2) {
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }
}
