/*
 * Converts NoticeList to and from a JSON object of eight keys: two integers, noticeId and
 * readStatus, and six strings, none of them required. write emits the keys in RESPONSE_NAMES
 * order, and read matches incoming keys to those indexes in any order, storing each value in a
 * nullable local before building the result. The caller must begin and end the JSON object around
 * either call.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.NoticeList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NoticeAdapter : Adapter<NoticeList> {

    /**
     * The index of each name is its branch in read, for instance readStatus at index 7; keep the
     * list and the branches in step when adding a key.
     */
    val RESPONSE_NAMES = listOf(
        "noticeId",
        "language",
        "title",
        "contents",
        "noticeUrl",
        "registDate",
        "noticeType",
        "readStatus"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoticeList) {
        writer.name("noticeId")
        // noticeId and readStatus go through optionalIntAdapter on both write and read, so their
        // locals are Int? while the other six are String?.
        Adapters.optionalIntAdapter.write(writer, customScalarAdapters, value.noticeId)
        writer.name("language")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.language)
        writer.name("title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)
        writer.name("contents")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.contents)
        writer.name("noticeUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.noticeUrl)
        writer.name("registDate")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.registDate)
        writer.name("noticeType")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.noticeType)
        writer.name("readStatus")
        Adapters.optionalIntAdapter.write(writer, customScalarAdapters, value.readStatus)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoticeList {

        var noticeId: Int? = null
        var language: String? = null
        var title: String? = null
        var contents: String? = null
        var noticeUrl: String? = null
        var registDate: String? = null
        var noticeType: String? = null
        var readStatus: Int? = null

        // A key matched twice keeps its last value, and any result outside 0 to 7 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> noticeId = Adapters.optionalIntAdapter.read(reader, customScalarAdapters)
                1 -> language = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> title = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> contents = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> noticeUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> registDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> noticeType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> readStatus = Adapters.optionalIntAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Nothing is checked, so an object without any of these keys gives a NoticeList of all
        // nulls.
        return NoticeList(noticeId, language, title, contents, noticeUrl, registDate, noticeType, readStatus)
    }

}
