/*
 * Serializes CollectionInfoList, whose one field is a list of MyCollectionInfoList items, aliased
 * here as TicketList. The element adapter is wrapped as obj(false).list().nullable(), and the
 * variable is typed List<TicketList>?, so the list may be null but its elements are non-null,
 * unlike the use_type and amount lists in VelraTiaItemAdapter.
 */
package app.velratia.adapter

import app.velratia.CollectionInfoList
import app.velratia.MyCollectionInfoList as TicketList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds one optional list under "myCollectionInfoList", with each item handled by
 * TicketCouponAdapter.
 */
object CollectionInfoListAdapter : Adapter<CollectionInfoList> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionInfoList) {
        writer.name("myCollectionInfoList")
        TicketCouponAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.myCollectionInfoList)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionInfoList {
        var _myCollectionInfoList: List<TicketList>? = null
        // Only index 0 is mapped, and any other selectName result ends the loop. If the key never
        // appears, the result carries a null list rather than failing.
        while (true) {
            when (reader.selectName(responseFields)) {
                0 -> _myCollectionInfoList = TicketCouponAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CollectionInfoList(
            myCollectionInfoList = _myCollectionInfoList
        )
    }

    val responseFields = listOf(
        "myCollectionInfoList"
    )
}
