/*
 * Builds an OutingMemoDetail from a JSON object with a required procCode and four optional parts,
 * and writes it back. Nested objects go through SavedCountAdapter, CollectionItemAdapter2 and
 * SectionAdapter2. procCode is the only field checked for presence: if the loop ends without it,
 * missingField is called instead of building the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.nullableStringAdapter
import app.bff.param.obj
import app.bff.param.stringAdapter
import app.ticket2.MemoDetail
import app.ticket2.OutingMemoDetail
import app.ticket2.SavedCount
import app.ticket2.Section
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.EventSection

object ProcSaveRequestAdapter : Adapter<OutingMemoDetail> {
    /**
     * The JSON key myGroupSaveInfo sits at index 2 and is stored in the groupSaveInfo property.
     */
    val RESPONSE_FIELD_NAMES = listOf("procCode", "msg", "myGroupSaveInfo", "memoDetail", "sectionManageInfoList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutingMemoDetail {
        var procCodeOut: String? = null
        var msgOut: String? = null
        var groupSaveInfoOut: SavedCount? = null
        var memoDetailOut: MemoDetail? = null
        var sectionManageInfoListOut: List<EventSection>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                // Uses the non-nullable stringAdapter, unlike the other fields here.
                0 -> procCodeOut = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> msgOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> groupSaveInfoOut = nullable(obj(SavedCountAdapter, false)).fromJson(reader, customScalarAdapters)
                3 -> memoDetailOut = nullable(obj(CollectionItemAdapter2, false)).fromJson(reader, customScalarAdapters)
                // Only the list itself may be null. Its elements are not wrapped in nullable,
                // unlike the destination and timetable lists read by the other adapters here.
                4 -> sectionManageInfoListOut = nullable(list(obj(SectionAdapter2, false))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField is reached only when procCodeOut is still null after the loop, meaning the
        // key never appeared. The other four fields simply stay null.
        return OutingMemoDetail(
                procCode = procCodeOut ?: missingField(reader, "procCode"),
                msg = msgOut,
                groupSaveInfo = groupSaveInfoOut,
                memoDetail = memoDetailOut,
                sectionManageInfoList = sectionManageInfoListOut,
        )
    }

    /**
     * Writes myGroupSaveInfo as the key for groupSaveInfo so that fromJson reads it back at index
     * 2. The caller owns the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OutingMemoDetail) {

        writer.name("procCode")
        stringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        writer.name("myGroupSaveInfo")
        nullable(obj(SavedCountAdapter, false)).toJson(writer, customScalarAdapters, value.groupSaveInfo)
        writer.name("memoDetail")
        nullable(obj(CollectionItemAdapter2, false)).toJson(writer, customScalarAdapters, value.memoDetail)
        writer.name("sectionManageInfoList")
        nullable(list(obj(SectionAdapter2, false))).toJson(writer, customScalarAdapters, value.sectionManageInfoList)

    }
}
