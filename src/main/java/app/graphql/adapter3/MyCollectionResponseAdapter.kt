/*
 * Parses and writes a favorites list response (BffFavoriteList) with procCode, msg, totalCount,
 * nextPageNo and a list of MyCollectionInfoList3 items. Each item goes through FavoriteAdapter
 * inside a c_2.b(c_2.a(c_2.c(...))) chain. H uses the identical chain, so the written form has the
 * shape w reads. totalCount and nextPageNo are held as strings, not numbers.
 */
package app.graphql.adapter3

import app.ticket2.BffFavoriteList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket2.MyCollectionInfoList3

object MyCollectionResponseAdapter: a_2<BffFavoriteList> {
    /**
     * The five keys map to branch indexes 0 through 4 in w. The trailing comma adds no entry.
     */
    private val RESPONSE_NAMES = listOf(
       "procCode",
        "msg",
        "totalCount",
        "nextPageNo",
        "myCollectionInfoList",
    )
    /**
     * Fields are filled in whatever order their keys arrive, and the first unmatched index
     * returns. Only procCode falls back to missingField when absent; the rest stay null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffFavoriteList {
        var procCode: String? = null
        var msg: String? = null
        var totalCount: String? = null
        var nextPageNo: String? = null
        var myCollectionInfoList: List<MyCollectionInfoList3>? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // procCode is read with c_2.a, while the optional strings use c_2.f. H writes it
                // with the same c_2.a, so both directions agree.
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg =  c_2.f.w(reader, customScalarAdapters)
                2 -> totalCount =  c_2.f.w(reader, customScalarAdapters)
                3 -> nextPageNo =  c_2.f.w(reader, customScalarAdapters)
                // Each list item is decoded by FavoriteAdapter, with false passed to c_2.c. The
                // local is typed List<MyCollectionInfoList3>, so the chain must yield that type
                // for the assignment to compile.
                4 -> myCollectionInfoList = c_2.b(c_2.a(c_2.c(FavoriteAdapter, false))).w( reader, customScalarAdapters)
                else ->  return BffFavoriteList(procCode = procCode ?: missingField(reader, "procCode"), msg = msg, totalCount = totalCount, nextPageNo = nextPageNo, myCollectionInfoList = myCollectionInfoList)
            }
        }

    }

    /**
     * Every key is written, null or not, each with the same adapter its read branch uses.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffFavoriteList) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("totalCount")
        c_2.f.H(writer, customScalarAdapters, value.totalCount)
        writer.P0("nextPageNo")
        c_2.f.H(writer, customScalarAdapters, value.nextPageNo)
        writer.P0("myCollectionInfoList")
        c_2.b(c_2.a(c_2.c(FavoriteAdapter, false))).H(
            writer, customScalarAdapters, value.myCollectionInfoList)

    }
}
