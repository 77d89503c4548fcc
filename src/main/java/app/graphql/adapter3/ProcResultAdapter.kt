/*
 * Translates a processing-result envelope into BffMyGroupDetailList. The envelope holds a required
 * procCode string, optional message and paging strings, and an optional nested group object read
 * through CollectionGroupAdapter2. read collects keys in arrival order, and write emits all five
 * in list order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffMyGroupDetailList
import app.ticket2.MyGroupInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ProcResultAdapter : Adapter<BffMyGroupDetailList> {
    val RESPONSE_FIELDS = listOf("procCode", "msg", "totalCount", "nextPageNo", "myGroupInfo")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffMyGroupDetailList {
        var procCode:String? = null
        var msg:String? = null
        // totalCount and nextPageNo are kept as strings, not numbers, because this adapter does no
        // parsing.
        var totalCount:String? = null
        var nextPageNo:String? = null
        var myGroupInfo:MyGroupInfo? = null

        while (true) {
            when(reader.selectName(RESPONSE_FIELDS)) {
                // procCode is the only field here read with the non-null stringAdapter, and it is
                // the one field that missingField checks afterwards.
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> totalCount = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> nextPageNo = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> myGroupInfo = Adapters.nullable(Adapters.obj(CollectionGroupAdapter2, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // If procCode never appears, missingField throws and nothing is built. The other four
        // values may be null.
        return BffMyGroupDetailList(procCode ?: missingField(reader, "procCode"), msg, totalCount, nextPageNo, myGroupInfo)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffMyGroupDetailList) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("totalCount")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.totalCount)
        writer.name("nextPageNo")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nextPageNo)
        writer.name("myGroupInfo")
        Adapters.nullable(Adapters.obj(CollectionGroupAdapter2, false)).write(writer, customScalarAdapters, value.myGroupInfo)
    }
}
