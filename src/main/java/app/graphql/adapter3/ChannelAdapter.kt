/*
 * Maps a Channel to and from JSON: two nullable strings and a "contents" array whose items are
 * each delegated to MediaLinkAdapter. write and read are symmetric and handle only the inner
 * pairs, so the caller supplies the surrounding object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Channel
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Content

object ChannelAdapter : Adapter<Channel> {
    val FIELD_NAMES = listOf("channelId", "channelName", "contents")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Channel) {
        writer.name("channelId")
        Adapters.nullableString.write(writer, customScalarAdapters, value.channelId)
        writer.name("channelName")
        Adapters.nullableString.write(writer, customScalarAdapters, value.channelName)
        writer.name("contents")
        // The outer list can be null, but its items are wrapped in nonNull with no nullable layer.
        // This matches the List<Content> element type, which admits no null entries.
        Adapters.nullable(Adapters.list(Adapters.nonNull(MediaLinkAdapter, false))).write(writer, customScalarAdapters, value.contents)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Channel {
        var channelId: String? = null
        var channelName: String? = null
        var contents: List<Content>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> channelId = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> channelName = Adapters.nullableString.read(reader, customScalarAdapters)
                // Index 2 must stay aligned with "contents" in FIELD_NAMES. Any key outside the
                // three listed names is passed over by selectName.
                2 -> contents = Adapters.nullable(Adapters.list(Adapters.nonNull(MediaLinkAdapter, false))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return Channel(
            channelId = channelId,
            channelName = channelName,
            contents = contents
        )
    }
}
