/*
 * Converts a JSON object with optional "normal" and "thumbnail" strings into ImageUrlPair and
 * back. read stores each recognised key as it arrives and builds the pair after the loop, so a
 * missing key stays null. write always emits both key names, in FIELD_NAMES order, inside an
 * object the caller has opened.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ImageUrlPair
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailImagesAdapter : Adapter<ImageUrlPair> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrlPair {
        var normal: String? = null
        var thumbnail: String? = null

        // A repeated key overwrites its earlier value.
        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> normal = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> thumbnail = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageUrlPair(normal = normal, thumbnail = thumbnail)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrlPair) {
        writer.name("normal")
        Adapters.nullableString.write(writer, customScalarAdapters, value.normal)

        writer.name("thumbnail")
        Adapters.nullableString.write(writer, customScalarAdapters, value.thumbnail)
    }

    val FIELD_NAMES = listOf("normal", "thumbnail")
  }
