/*
 * Maps a title and message pair to and from Dialog3. It writes title, then message, and reads them
 * in either order.
 */
package app.graphql.adapter

import app.ticket9.Dialog3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Both title and message are required. Each falls back to missingField with its key when absent.
 */
object TitleMessageAdapter3 : a_2<Dialog3> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Dialog3) {
        writer.P0("title")
        c_2.a.H(writer, customScalarAdapters, value.title)
        writer.P0("message")
        c_2.a.H(writer, customScalarAdapters, value.message)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Dialog3 {
        var title: String? = null
        var message: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                // Following fieldNames, index 0 is "title" and index 1 is "message". A repeated
                // key leaves the last value read.
                0 -> title = c_2.a.w(reader, customScalarAdapters)
                1 -> message = c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either string never arrives, missingField throws with that key, so w returns only
        // when both were read. The title check runs first.
        return Dialog3(
            title = title ?: missingField(reader, "title"),
            message = message ?: missingField(reader, "message")
        )
    }

    val fieldNames = listOf(
        "title",
        "message"
    )
}
