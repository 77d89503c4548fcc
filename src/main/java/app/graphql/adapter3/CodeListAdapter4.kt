/*
 * Converts CategoryCdList to and from the name/value pairs of a JSON object that holds one
 * required "cd" array of nullable integers.
 */
package app.graphql.adapter3

import app.ticket2.CategoryCdList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField

object CodeListAdapter4 : Adapter<CategoryCdList> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryCdList) {
    writer.name("cd")
    NullableIntAdapter.list().toJson(writer, customScalarAdapters, value.cd)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryCdList {
    var cds: List<Int?>? = null
    while (true) {
      // selectName skips any key not listed in RESPONSE_KEYS and returns -1 at the end of the
      // object, which ends the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> cds = NullableIntAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "cd" key leaves cds null, and missingField then throws; because it returns
    // Nothing, the compiler treats cds as non-null in the constructor below.
    if (cds == null) {
      missingField(reader, "cd")
    }
    return CategoryCdList(
        cd = cds
    )
  }

  val RESPONSE_KEYS = listOf(
      "cd"
  )
}
