/*
 * Converts an EventCategoryList2 between its three fields and JSON keys, and hands the nested
 * array to CategoryAdapter one element at a time. VelraTiaDataAdapter reaches it through
 * RouteTagAdapter.obj(false).list().nullable(), so one call here handles one element of that outer
 * array, and each call in turn walks its own inner categoryList.
 */
package app.velratia.adapter

import app.velratia.CategoryList
import app.velratia.EventCategoryList2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * One element of VelraTiaCalendar.eventCategoryList: a route tag, its name, and nested categories
 * read by CategoryAdapter.
 */
object RouteTagAdapter : Adapter<EventCategoryList2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventCategoryList2) {
        writer.name("myRouteTag")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.myRouteTag)
        writer.name("myRouteTagName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.myRouteTagName)
        writer.name("categoryList")
        // The list may be null, but its CategoryList elements are typed non-null, matching
        // _categoryList in fromJson.
        CategoryAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.categoryList)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventCategoryList2 {
        var _myRouteTag: String? = null
        var _myRouteTagName: String? = null
        var _categoryList: List<CategoryList>? = null
        while (true) {
            // Indices 0 to 2 follow responseFields. All three keys are optional, so an element
            // with only myRouteTag comes back with a null name and a null categoryList.
            when (reader.selectName(responseFields)) {
                0 -> _myRouteTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _myRouteTagName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _categoryList = CategoryAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return EventCategoryList2(
            myRouteTag = _myRouteTag,
            myRouteTagName = _myRouteTagName,
            categoryList = _categoryList
        )
    }

    val responseFields = listOf(
        "myRouteTag",
        "myRouteTagName",
        "categoryList"
    )
}
