/*
 * Converts a MyGroupInfo to and from JSON. The group id and name go through c_2.f, and the
 * collection list goes through FavoriteCollectionAdapter2 wrapped in c_2 helpers. w fills nullable
 * locals and builds MyGroupInfo once the index loop ends, so absent keys leave null fields.
 */
package app.graphql.adapter3

import app.ticket2.MyGroupInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.MyCollectionInfoList

object CollectionGroupAdapter2 : a_2<MyGroupInfo> {
    val RESPONSE_NAMES = listOf("groupId", "groupName", "myCollectionInfoList")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyGroupInfo) {
        writer.P0("groupId")
        c_2.f.H(writer, customScalarAdapters, value.groupId)
        writer.P0("groupName")
        c_2.f.H(writer, customScalarAdapters, value.groupName)
        writer.P0("myCollectionInfoList")
        // This chain has no c_2.b inside c_2.a, unlike the other list chains in this package.
        // Matching that, w types the result as List<MyCollectionInfoList>, whose elements are
        // non-null.
        c_2.b(c_2.a(c_2.c(FavoriteCollectionAdapter2, false)))
            .H(writer, customScalarAdapters, value.myCollectionInfoList)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyGroupInfo {
        var groupId: String? = null
        var groupName: String? = null
        var myCollectionInfoList: List<MyCollectionInfoList>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> groupId = c_2.f.w(reader, customScalarAdapters)
                1 -> groupName = c_2.f.w(reader, customScalarAdapters)
                2 -> myCollectionInfoList = c_2.b(c_2.a(c_2.c(FavoriteCollectionAdapter2, false))).w(reader, customScalarAdapters)
                else -> break
            }
        }
        return MyGroupInfo(groupId, groupName, myCollectionInfoList)
    }
}
