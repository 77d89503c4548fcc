/*
 * Reads and writes a BrowseHistory as a JSON object with datetime and count keys. w accepts the
 * keys in any order and leaves an absent one as null, since nothing checks for missing fields. H
 * writes datetime, then count.
 */
package app.graphql.adapter

import app.ticket9.BrowseHistory
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateTimeCountAdapter : a_2<BrowseHistory> {
  val RESPONSE_NAMES = listOf("datetime", "count")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrowseHistory {
    var datetime: String? = null
    var count: Int? = null

    // The loop exits as soon as reader.G0 yields anything other than 0 or 1.
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> datetime = c_2.f.w(reader, customScalarAdapters)
        1 -> count = c_2.h.w(reader, customScalarAdapters)
        else -> break
      }
    }

    return BrowseHistory(
      datetime = datetime,
      count = count
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BrowseHistory) {
    writer.P0("datetime")
    c_2.f.H(writer, customScalarAdapters, value.datetime)

    writer.P0("count")
    c_2.h.H(writer, customScalarAdapters, value.count)
  }
}
