/*
 * Unwraps and rewraps the bffOutingMemoDetail entry of a response. The whole OutingMemoDetail is
 * handed to ProcSaveRequestAdapter through c_2.c, and OutingMemoDetailData only wraps that one
 * value.
 */
package app.graphql.adapter3

import app.ticket2.OutingMemoDetail
import app.ticket2.OutingMemoDetailData
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OutingMemoAdapter : a_2<OutingMemoDetailData> {
    val RESPONSE_NAMES = listOf("bffOutingMemoDetail")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OutingMemoDetailData) {
        writer.P0("bffOutingMemoDetail")
        // Only c_2.c wraps ProcSaveRequestAdapter here, with no c_2.b around it as the nested
        // objects in BenefitAdapter have. Writing and reading use the same chain, so both must
        // change together.
        c_2.c(ProcSaveRequestAdapter, false).H(writer, customScalarAdapters, value.outingMemoDetail)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutingMemoDetailData {
        var outingMemoDetail: OutingMemoDetail? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> outingMemoDetail = c_2.c(ProcSaveRequestAdapter, false).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response lacking bffOutingMemoDetail does not produce a null detail; it goes to
        // missingField.
        return OutingMemoDetailData(
            outingMemoDetail = outingMemoDetail ?: missingField(reader, "bffOutingMemoDetail")
        )
    }
}
