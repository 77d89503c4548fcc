/*
 * Converts a paged group-list response into BffMyGroupList and back. Only procCode is required.
 * msg and the two counts are optional strings, myGroupSaveInfo is a nested object parsed by
 * GroupCountInfoWrapperAdapter, and myGroupInfoList is an optional list whose items go through
 * CollectionGroupAdapter.instance. The read and write sides build identical adapter stacks for
 * each field, which keeps the two directions in agreement.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.adapter3.CollectionGroupAdapter
import app.ticket2.BffMyGroupList
import app.ticket2.GroupCountInfoHolder
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.MyGroupInfoList

object MyGroupResponseAdapter : Adapter<BffMyGroupList> {
    /**
     * Indices 0 to 5 pick the branches in fromJson. procCode at 0 is the only key read with the
     * non-null stringAdapter.
     */
    val RESPONSE_KEYS = listOf(
        "procCode",
        "msg",
        "myGroupSaveInfo",
        "totalCount",
        "nextPageNo",
        "myGroupInfoList"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffMyGroupList {
        var procCode: String? = null
        var msg: String? = null
        var myGroupSaveInfo: GroupCountInfoHolder? = null
        // totalCount and nextPageNo stay strings and are not parsed as numbers here, so any
        // numeric use of them needs a conversion elsewhere.
        var totalCount: String? = null
        var nextPageNo: String? = null
        var myGroupInfoList: List<MyGroupInfoList>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> procCode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> myGroupSaveInfo = Adapters.nullable(Adapters.adapterOf(GroupCountInfoWrapperAdapter, false)).fromJson(reader, customScalarAdapters)
                3 -> totalCount = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> nextPageNo = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable wraps the list adapter, so it is the list as a whole that may be null,
                // matching List<MyGroupInfoList>?, while the element type is non-null.
                5 -> myGroupInfoList = Adapters.nullable(Adapters.list(Adapters.adapterOf(CollectionGroupAdapter.instance, false))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If procCode never appeared, missingField throws instead of returning a BffMyGroupList;
        // any other absent key just stays null.
        return BffMyGroupList(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            myGroupSaveInfo = myGroupSaveInfo,
            totalCount = totalCount,
            nextPageNo = nextPageNo,
            myGroupInfoList = myGroupInfoList,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffMyGroupList) {
        writer.name("procCode")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.procCode)

        writer.name("msg")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)

        writer.name("myGroupSaveInfo")
        Adapters.nullable(Adapters.adapterOf(GroupCountInfoWrapperAdapter, false)).toJson(writer, customScalarAdapters, value.myGroupSaveInfo)

        writer.name("totalCount")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name("nextPageNo")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPageNo)

        writer.name("myGroupInfoList")
        Adapters.nullable(Adapters.list(Adapters.adapterOf(CollectionGroupAdapter.instance, false))).toJson(writer, customScalarAdapters, value.myGroupInfoList)
    }
}
