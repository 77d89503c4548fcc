/*
 * Converts FacilityUsageInfo, a usage date with facility and shop names, between JSON and Kotlin.
 * All three strings are required: they are read with the non-null StringAdapter and then checked
 * for absence with missingField.
 */
package app.graphql.adapter

import app.ticket9.FacilityUsageInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object UsageHistoryAdapter : Adapter<FacilityUsageInfo> {

    val RESPONSE_NAMES = listOf("usage_date", "facility_name", "shop_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacilityUsageInfo {
        var usageDate: String? = null
        var facilityName: String? = null
        var shopName: String? = null
        // Keys may arrive in any order because selectName matches each one by name; for example,
        // {"shop_name":...,"usage_date":...} is read fully but still fails on facility_name when
        // the result is built.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> usageDate = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> facilityName = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> shopName = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> return FacilityUsageInfo(
                usageDate = usageDate ?: missingField(reader, "usage_date"),
                facilityName = facilityName
                    ?: missingField(reader, "facility_name"),
                shopName = shopName ?: missingField(reader, "shop_name")
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FacilityUsageInfo
    ) {
        // All three keys are always written, in the same order as RESPONSE_NAMES, so output from
        // here satisfies the required-field checks in fromJson.
        writer.name("usage_date")
        StringAdapter.toJson(writer, customScalarAdapters, value.usageDate)
        writer.name("facility_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.facilityName)
        writer.name("shop_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
    }
}
