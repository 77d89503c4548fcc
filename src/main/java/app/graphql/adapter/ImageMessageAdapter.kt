/*
 * Reads and writes NeedReviewMessage as a JSON object with three required string keys: title,
 * message and image_url. fromJson collects whichever keys appear and then rejects the object if
 * any is still null. toJson writes all three names and values back under the same keys.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.NeedReviewMessage
import com.apollographql.apollo3.api.missingField

object ImageMessageAdapter : Adapter<NeedReviewMessage> {
    val RESPONSE_NAMES = listOf("title", "message", "image_url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeedReviewMessage {
        var title: String? = null
        var message: String? = null
        var imageUrl: String? = null
        // Keys may arrive in any order. A key seen twice keeps its last value, and the loop ends
        // on the first result outside 0..2.
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> imageUrl = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so the first absent key in this order is the one reported; for
        // example, with title and image_url both absent, only title is named. Past these checks
        // the compiler treats all three values as non-null.
        if (title == null) {
            missingField(reader, "title")
        }
        if (message == null) {
            missingField(reader, "message")
        }
        if (imageUrl == null) {
            missingField(reader, "image_url")
        }
        return NeedReviewMessage(
                title = title,
                message = message,
                imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeedReviewMessage) {
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("message")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("image_url")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
}
