/*
 * Reads and writes TicketCategoryFields as a single required cd array of nullable integers.
 */
package app.common

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("ClassName")
abstract class TicketCategoryFieldsAdapter : Adapter<TicketCategoryFields> {
  companion object {
    val responseNames = listOf("cd")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketCategoryFields {
      var categories: List<Int?>? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // Entries go through the nullable int adapter, so {"cd":[1,null,3]} gives cd = [1, null,
          // 3].
          0 -> categories = Adapters.list(Adapters.nullableIntAdapter).read(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when cd was absent, so the !! below is reached only with a list in
      // hand.
      if (categories == null) missingField(reader, "cd") else categories
      return TicketCategoryFields(
              cd = categories!!
      )
    }

    /**
     * Writes only the cd name and array, leaving the enclosing object to the caller.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketCategoryFields) {
      writer.apply {
        name("cd")
        Adapters.list(Adapters.nullableIntAdapter).write(this, customScalarAdapters, value.cd)
      }
    }
  }
}
