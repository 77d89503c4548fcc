/*
 * Maps a JSON object with two required integers, "sale_and_usage_link" and "detail_no", to OwnKey
 * and back. read collects them and calls missingField, which throws, for any key that never
 * appeared. write emits both names in that order and leaves opening the object to the caller.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.OwnKey
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UsageLinkDetailAdapter : Adapter<OwnKey> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OwnKey {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> saleAndUsageLink = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> detailNo = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // OwnKey takes the values positionally, and both are Int, so swapping the arguments would
        // swap the fields without a type error. For example, {"detail_no":2} fails naming
        // sale_and_usage_link.
        return OwnKey(
            saleAndUsageLink
                ?: missingField(reader, "sale_and_usage_link"),
            detailNo ?: missingField(reader, "detail_no"),
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OwnKey) {
        writer.name("sale_and_usage_link")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.saleAndUsageLink)

        writer.name("detail_no")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.detailNo)
    }

    val FIELD_NAMES = listOf("sale_and_usage_link", "detail_no")
  }
