/*
 * Converts a Campaign to and from a JSON object with nine keys. write emits cd and type through
 * intAdapter and the other seven through nullableStringAdapter. read collects them with selectName
 * into nullable locals and builds Campaign after the loop. Only cd and type must be present and
 * non-null, while each string key that is absent or null leaves its field null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Campaign
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CampaignBannerAdapter : Adapter<Campaign> {
    /**
     * The index of each name here is what selectName returns and what the branches in read switch
     * on, so adding or reordering a name means renumbering those branches to match.
     */
    private val fieldNames: List<String> =
            listOf(
                    "cd",
                    "type",
                    "input_code",
                    "main_title",
                    "sub_title",
                    "campaign_link_label",
                    "img_url",
                    "supplement",
                    "posting_message",
            )

    /**
     * Emits only name and value pairs into an object the caller has already opened. Every key name
     * is written, in list order, even when its string value is null.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Campaign
    ) {
        writer.name("cd")
        // cd and type use intAdapter rather than nullableIntAdapter, in write and read alike; keep
        // both sides on the same adapter.
        Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)

        writer.name("type")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.type)

        writer.name("input_code")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.inputCode)

        writer.name("main_title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.mainTitle)

        writer.name("sub_title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.subTitle)

        writer.name("campaign_link_label")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.campaignLinkLabel)

        writer.name("img_url")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.imgUrl)

        writer.name("supplement")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.supplement)

        writer.name("posting_message")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.postingMessage)
    }

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): Campaign {
        var cd: Int? = null
        var type: Int? = null
        var inputCode: String? = null
        var mainTitle: String? = null
        var subTitle: String? = null
        var campaignLinkLabel: String? = null
        var imgUrl: String? = null
        var supplement: String? = null
        var postingMessage: String? = null
        // For {"type":2,"cd":7,"main_title":"X"}, selectName yields 1, 0 and 3, then a value
        // outside 0 to 8 that breaks the loop. The other six string locals stay null, and a key
        // given twice keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                2 -> inputCode = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> mainTitle = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> subTitle = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> campaignLinkLabel = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> imgUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> supplement = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                8 -> postingMessage = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null cd or type is reported through missingField. A cd of 0 is still
        // accepted, because only null is checked.
        if (cd == null) {
            missingField(reader, "cd")
        }
        if (type == null) {
            missingField(reader, "type")
        }
        // Reached only when cd and type were both read, because missingField does not return.
        // input_code through posting_message are passed on as read, null when absent.
        return Campaign(
                cd = cd,
                type = type,
                inputCode = inputCode,
                mainTitle = mainTitle,
                subTitle = subTitle,
                campaignLinkLabel = campaignLinkLabel,
                imgUrl = imgUrl,
                supplement = supplement,
                postingMessage = postingMessage,
        )
    }
}
