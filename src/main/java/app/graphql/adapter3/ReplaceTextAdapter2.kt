/*
 * Converts a BenefitsText11 to and from JSON. Its text string goes through c_2.f, and its
 * replaceList goes through LinkStyleAdapter2 wrapped in c_2 helpers. w builds BenefitsText11 from
 * whatever the loop stored.
 */
package app.graphql.adapter3

import app.ticket2.BenefitsText11
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ReplaceList

object ReplaceTextAdapter2 : a_2<BenefitsText11> {
    val RESPONSE_NAMES = listOf("text", "replaceList")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BenefitsText11) {
        writer.P0("text")
        c_2.f.H(writer, customScalarAdapters, value.text)
        writer.P0("replaceList")
        // The same four-layer chain appears in w, where the result is typed List<ReplaceList?>?,
        // so the list and each element are nullable. Both sites must change together.
        c_2.b(c_2.a(c_2.b(c_2.c(LinkStyleAdapter2, false))))
            .H(writer, customScalarAdapters, value.replaceList)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BenefitsText11 {
        var text: String? = null
        var replaceList: List<ReplaceList?>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> text = c_2.f.w(reader, customScalarAdapters)
                1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(LinkStyleAdapter2, false)))).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field is null when its key was not read.
        return BenefitsText11(text, replaceList)
    }
}
