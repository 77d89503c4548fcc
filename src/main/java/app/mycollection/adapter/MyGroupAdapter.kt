/*
 * Maps the result of creating a collection group (procCode, msg and groupId) between JSON and
 * CreateMyCollectionGroup, and CreateMyCollectionGroupAdapter wraps it with c_2.c(MyGroupAdapter,
 * false). Only procCode is required, so a response without groupId still yields an object whose
 * groupId is null.
 */
package app.mycollection.adapter

import app.mycollection.graphql.CreateMyCollectionGroup as CreateMyCollectionGroupInput
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object MyGroupAdapter : a_2<CreateMyCollectionGroupInput> {

    /**
     * Indices into this list are the branch numbers in w, so the list's order and those branches
     * must change together.
     */
    private val RESPONSE_NAMES = listOf("procCode", "msg", "groupId")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateMyCollectionGroupInput) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("groupId")
        // groupId goes through c_2.f like msg, while procCode alone uses c_2.a.
        c_2.f.H(writer, customScalarAdapters, value.groupId)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateMyCollectionGroupInput {
        var procCode: String? = null
        var msg: String? = null
        var groupId: String? = null

        loop@ while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> groupId = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CreateMyCollectionGroupInput(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            groupId = groupId
        )
    }
}
