package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BodyList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaInfoAdapter : Adapter<BodyList> {

    /**
     * Order here defines the indices 0 to 4 used in read, so imgCopyright is 2 and videoImageUrl
     * is 4.
     */
    val RESPONSE_FIELDS = listOf("text", "imgUrl", "imgCopyright", "videoUrl", "videoImageUrl")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BodyList) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)

        writer.name("imgUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.imgUrl)

        writer.name("imgCopyright")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.imgCopyright)

        writer.name("videoUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.videoUrl)

        writer.name("videoImageUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.videoImageUrl)

    }

    /**
     * Nothing is required here, so an empty object returns a BodyList with every field null
     * instead of failing.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyList {
        var text: String? = null
        var imgUrl: String? = null
        var imgCopyright: String? = null
        var videoUrl: String? = null
        var videoImageUrl: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> imgUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> imgCopyright =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                3 -> videoUrl =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                4 -> videoImageUrl =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        return BodyList(
            text = text,
            imgUrl = imgUrl,
            imgCopyright = imgCopyright,
            videoUrl = videoUrl,
            videoImageUrl = videoImageUrl
        )
    }
}
