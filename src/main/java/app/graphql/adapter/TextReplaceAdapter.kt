/*
 * Converts a JSON object with text and replaceList to and from an AboutThisPass, passing each
 * replaceList element through TextLinkAdapter. Neither key is required.
 */
package app.graphql.adapter

import app.ticket9.AboutThisPass
import app.ticket9.ReplaceList3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceAdapter : a_2<AboutThisPass> {
    /**
     * The suppression covers the replaceList cast below, which checks only the outer List at run
     * time because the element type is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AboutThisPass {
        var text: String? = null
        var replaceList: List<ReplaceList3?>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> text = c_2.f.w(reader, customScalarAdapters)
                1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(TextLinkAdapter, false)))).w(reader, customScalarAdapters) as List<ReplaceList3?>?
                else -> break
            }
        }
        // There are no missingField checks, so an object with no known keys yields
        // AboutThisPass(null, null).
        return AboutThisPass(text, replaceList)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AboutThisPass) {
        writer.P0("text")
        c_2.f.H(writer, customScalarAdapters, value.text)
        writer.P0("replaceList")
        c_2.b(c_2.a(c_2.b(c_2.c(TextLinkAdapter, false)))).H(writer, customScalarAdapters, value.replaceList)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "text",
        "replaceList",
    )
}
