/*
 * Maps a MyGroupInfoList to and from JSON with the keys "groupId", "groupName" and
 * "myCollectionInfoList", none of them required. Each element of the collection list goes through
 * CollectionAdapter.instance inside the Adapters list and nullable wrappers. The same chain
 * appears in write and read, so a change to one must be made in the other. Neither method opens or
 * closes the object; the caller does.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyGroupInfoList
import app.ticket2.MyCollectionInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.MyCollectionInfoList4

class CollectionGroupAdapter : Adapter<MyGroupInfoList> {
    companion object {
        val instance = CollectionGroupAdapter()
        /**
         * read's when branches 0, 1 and 2 rely on this exact order, so inserting a key shifts
         * every later index.
         */
        val fieldNames = listOf(
            "groupId",
            "groupName",
            "myCollectionInfoList",
        )
    }
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyGroupInfoList) {
        writer.name("groupId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.groupId)
        writer.name("groupName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.groupName)
        writer.name("myCollectionInfoList")
        Adapters.nullable(Adapters.list(Adapters.adapterOf(CollectionAdapter.instance, false))).write(writer, customScalarAdapters, value.myCollectionInfoList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyGroupInfoList {
        var groupId: String? = null
        var groupName: String? = null
        var myCollectionInfoList: List<MyCollectionInfoList4>? = null
        // A key that occurs twice keeps the last value read. A key that never appears leaves its
        // variable null, and the result takes that null as it is.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> groupId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> groupName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> myCollectionInfoList = Adapters.nullable(Adapters.list(Adapters.adapterOf(
                    CollectionAdapter.instance, false))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return MyGroupInfoList(groupId = groupId,
            groupName = groupName,
            myCollectionInfoList = myCollectionInfoList
        )
    }
}
