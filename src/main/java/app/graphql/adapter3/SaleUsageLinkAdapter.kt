/*
 * Converts a RangeDto to and from a JSON object with two required integer keys,
 * "sale_and_usage_link" and "detail_no". write uses ParcelUtils.writeIntAndName to emit the first
 * value together with the second key, then writes the second value. read fills both values by key
 * index and throws missingField for a key that is absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.RangeDto
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils

class SaleUsageLinkAdapter : Adapter<RangeDto> {
    companion object {
        val instance = SaleUsageLinkAdapter()
        val fieldNames = listOf("sale_and_usage_link", "detail_no")
    }
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RangeDto) {
        writer.name("sale_and_usage_link")
        // writes the int value, then the name of the following field
        ParcelUtils.writeIntAndName(value.saleAndUsageLink, Adapters.intAdapter, writer, customScalarAdapters, "detail_no")
        // No name call is needed here because "detail_no" was emitted by the helper on the
        // previous line.
        Adapters.intAdapter.write(writer, customScalarAdapters, value.detailNo)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RangeDto {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> saleAndUsageLink = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> detailNo = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in argument order; an object holding only "detail_no" throws missingField
        // for "sale_and_usage_link", and an empty object also fails on that key first.
        return RangeDto(saleAndUsageLink = saleAndUsageLink ?: throw missingField(reader, "sale_and_usage_link"),
            detailNo = detailNo ?: throw missingField(reader, "detail_no"),
        )
    }
}
