/*
 * Maps an ImageList onto the Apollo JsonWriter in H and builds one back from a JsonReader in w,
 * handling only imgUrl and imgCopyright through the same c_2.f calls in both directions.
 */
package app.graphql.adapter3

import app.ticket2.ImageList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * 構造
 *  - imgUrl（String）
 *  - imgCopyright（String）
 */
object ImageInfoAdapter : a_2<ImageList> {
    /**
     * The branches 0 and 1 in w assume imgUrl at position 0 and imgCopyright at position 1, so
     * reordering this list means reordering those branches.
     */
    val IMAGE_KEYS = listOf("imgUrl", "imgCopyright")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageList) {
        writer.P0("imgUrl")
        c_2.f.H(writer, customScalarAdapters, value.imgUrl)
        writer.P0("imgCopyright")
        c_2.f.H(writer, customScalarAdapters, value.imgCopyright)

    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageList {
        var __imgUrl: String? = null
        var __imgCopyright: String? = null

        // The loop ends at the first G0 result other than 0 or 1, and a repeated key overwrites
        // the earlier value.
        while (true) {
            when (reader.G0(IMAGE_KEYS)) {
                0 -> __imgUrl = c_2.f.w(reader, customScalarAdapters)
                1 -> __imgCopyright = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }


        // A key that never appeared leaves its property null here.
        return ImageList(
            imgUrl = __imgUrl,
            imgCopyright = __imgCopyright
        )
    }
}
