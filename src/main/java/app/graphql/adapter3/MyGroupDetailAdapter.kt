/*
 * Reads and writes MyGroupDetailData, whose single key holds a nested object decoded by
 * ProcResultAdapter through Adapters.obj. That key is required, unlike most fields in these
 * adapters.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffMyGroupDetailList
import app.ticket2.MyGroupDetailData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MyGroupDetailAdapter: Adapter<MyGroupDetailData> {
    val fieldNames = listOf("bffMyGroupDetailList")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyGroupDetailData {
        var bffMyGroupDetailList: BffMyGroupDetailList? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // The nested value is handed whole to ProcResultAdapter, which consumes that
                // object from the reader before the loop asks for the next key.
                0 -> bffMyGroupDetailList = Adapters.obj(ProcResultAdapter).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the key never arrived, missingField throws naming bffMyGroupDetailList, rather than
        // building a value with a null inside.
        return MyGroupDetailData(
                bffMyGroupDetailList = bffMyGroupDetailList ?: missingField(reader, "bffMyGroupDetailList")
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyGroupDetailData) {
        writer.name("bffMyGroupDetailList")
        Adapters.obj(ProcResultAdapter).write(writer, customScalarAdapters, value.bffMyGroupDetailList)
    }
}
