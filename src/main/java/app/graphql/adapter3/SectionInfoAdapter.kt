/*
 * Converts a SectionManageInfoList6 to and from a JSON object with "sectionName", "layoutPattern"
 * and a "velraTiaContentInfo" list. The list goes through a chain of Adapters calls around
 * VelraTiaAdapter2. read collects the three keys and builds the result by position, and none of
 * the keys is required.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.VelraTiaContentInfo4
import app.ticket2.SectionManageInfoList6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionInfoAdapter : Adapter<SectionManageInfoList6> {
    private val fieldNames = listOf("sectionName", "layoutPattern", "velraTiaContentInfo")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionManageInfoList6) {
        writer.P0("sectionName")
        Adapters.f.write(writer, customScalarAdapters, value.sectionName)
        writer.P0("layoutPattern")
        Adapters.f.write(writer, customScalarAdapters, value.layoutPattern)
        writer.P0("velraTiaContentInfo")
        // This chain has one fewer Adapters.b call than the list chains in the other adapters
        // here. read must use the identical chain.
        Adapters.b(Adapters.a(Adapters.c(VelraTiaAdapter2, false))).write(writer, customScalarAdapters, value.velraTiaContentInfo)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionManageInfoList6 {
        var sectionName: String? = null
        var layoutPattern: String? = null
        var velraTiaContentInfo: List<VelraTiaContentInfo4>? = null

        // The plain break inside when leaves this while loop, as the labeled breaks do elsewhere,
        // because Kotlin allows an unlabeled break in a when inside a loop.
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> sectionName = Adapters.f.read(reader, customScalarAdapters)
                1 -> layoutPattern = Adapters.f.read(reader, customScalarAdapters)
                2 -> velraTiaContentInfo = Adapters.b(Adapters.a(Adapters.c(VelraTiaAdapter2, false))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return SectionManageInfoList6(sectionName, layoutPattern, velraTiaContentInfo)
    }
}
