/*
 * Converts a JSON object with optional "normal" and "thumbnail" strings into ImageUrl22 and back.
 * read collects whichever keys appear and builds the value once the loop ends, leaving absent ones
 * null. write emits both key names in FIELD_NAMES order with no beginObject or endObject, so the
 * caller must already have the object open.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ImageUrl22
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter6 : Adapter<ImageUrl22> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl22 {
        var normal: String? = null
        var thumbnail: String? = null

        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> normal = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> thumbnail = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageUrl22(normal = normal, thumbnail = thumbnail)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl22) {
        writer.name("normal")
        Adapters.nullableString.write(writer, customScalarAdapters, value.normal)

        writer.name("thumbnail")
        Adapters.nullableString.write(writer, customScalarAdapters, value.thumbnail)
    }

    /**
     * Branch 0 is normal and branch 1 is thumbnail only because of this order, and write uses the
     * same spellings.
     */
    val FIELD_NAMES = listOf("normal", "thumbnail")
  }
