/*
 * Converts the two integer keys of TicketKeyFields to and from JSON under snake_case names that
 * differ from the Kotlin property names. Both keys are required when reading.
 */
package app.common

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.model.fields.TicketKeyFields
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("ClassName")
abstract class SaleAndUsageFieldsAdapter : Adapter<TicketKeyFields> {
  companion object {

    val responseNames = listOf("sale_and_usage_link", "detail_no")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketKeyFields {
      var saleAndUsageLink: Int? = null
      var detailNo: Int? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> saleAndUsageLink = Adapters.intAdapter.read(reader, customScalarAdapters)
          1 -> detailNo = Adapters.intAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when a key never appeared, so for {"detail_no":3} reading fails on
      // sale_and_usage_link instead of building an object with a null key.
      return TicketKeyFields(
          saleAndUsageLink = saleAndUsageLink ?: missingField(reader, "sale_and_usage_link"),
          detailNo = detailNo ?: missingField(reader, "detail_no")
      )
    }

    /**
     * Writes only names and values; the caller must open and close the surrounding object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketKeyFields) {
      writer.apply {
        name("sale_and_usage_link")
        Adapters.intAdapter.write(this, customScalarAdapters, value.saleAndUsageLink)
        name("detail_no")
        Adapters.intAdapter.write(this, customScalarAdapters, value.detailNo)

      }
    }
  }
}
