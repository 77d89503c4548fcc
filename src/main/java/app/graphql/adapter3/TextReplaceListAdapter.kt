/*
 * Converts ServiceDetailList to and from JSON: a text string plus an optional replaceList whose
 * entries are decoded and encoded by LinkAdapter2. read stops at the first selectName result
 * outside 0 and 1 and builds the value after the loop. write emits text and then replaceList,
 * matching FIELD_NAMES.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ServiceDetailList
import app.ticket2.ReplaceListFive

object TextReplaceListAdapter: Adapter<ServiceDetailList> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceDetailList {
        var text: String? = null
        var replaceList: List<ReplaceListFive?>? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                    // The list and each of its elements are optional. A missing key leaves
                    // replaceList null, and a key seen twice keeps the later value.
                    1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAdapter2, false)))).read(reader, customScalarAdapters)
                    else -> break
                }
            }
        return ServiceDetailList(text = text, replaceList = replaceList)
    }

    /**
     * Both keys are named on every call, so the output carries text and replaceList even when
     * their values are null.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceDetailList) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAdapter2, false)))).write(writer, customScalarAdapters, value.replaceList)
    }

    private val FIELD_NAMES = listOf(
        "text",
        "replaceList",
    )
}
