/*
 * Converts between a JSON object and GaldeBexApplication, which has seven required keys. fromJson
 * stores each value by its FIELD_NAMES index. When selectName reports no further listed key, it
 * builds the result and throws missingField for any key not seen. toJson writes the same seven
 * keys in list order. The property galdeBexName travels under the wire key "commuter_pass_name"
 * when reading, when writing and in the error message.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.GaldeBexApplication
import app.ticket2.ReviewInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GaldeBexAdapter2 : Adapter<GaldeBexApplication> {
    /**
     * Six keys are read with the non-nullable StringAdapter, and review_info is read as a nested
     * object through StatusResponseAdapter; all seven must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexApplication {
        var applicationId: String? = null
        var companyName: String? = null
        var galdeBexName: String? = null
        var passengerType: String? = null
        var usagePurpose: String? = null
        var validPeriod: String? = null
        var reviewInfo: ReviewInfo? = null
        // The loop ends only through the return in the else branch or through an exception. A
        // repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> applicationId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> companyName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> galdeBexName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> passengerType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> usagePurpose = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> validPeriod = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // review_info has no nullable wrapper, so the nested object is required, which its
                // missingField check also enforces.
                6 -> reviewInfo =
                    Adapters.obj(StatusResponseAdapter, false).fromJson(reader, customScalarAdapters)

                else -> return GaldeBexApplication(
                    applicationId = applicationId ?: throw missingField(reader, "application_id"),
                    companyName = companyName ?: throw missingField(reader, "company_name"),
                    galdeBexName = galdeBexName
                        ?: throw missingField(reader, "commuter_pass_name"),
                    passengerType = passengerType ?: throw missingField(reader, "passenger_type"),
                    usagePurpose = usagePurpose ?: throw missingField(reader, "usage_purpose"),
                    validPeriod = validPeriod ?: throw missingField(reader, "valid_period"),
                    reviewInfo = reviewInfo ?: throw missingField(reader, "review_info")
                )
            }
        }
    }

    /**
     * Writes only name/value pairs in FIELD_NAMES order; opening and closing the object is left to
     * the caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GaldeBexApplication
    ) {
        writer.name("application_id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.applicationId)
        writer.name("company_name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.companyName)
        // galdeBexName is written under "commuter_pass_name", the same key fromJson reads at index
        // 2.
        writer.name("commuter_pass_name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.galdeBexName)
        writer.name("passenger_type")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.passengerType)
        writer.name("usage_purpose")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.usagePurpose)
        writer.name("valid_period")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.validPeriod)
        writer.name("review_info")
        Adapters.obj(StatusResponseAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.reviewInfo
        )
    }

    /**
     * Positions must match the when branches in fromJson; for example, index 2,
     * "commuter_pass_name", feeds galdeBexName.
     */
    val FIELD_NAMES = listOf(
        "application_id",
        "company_name",
        "commuter_pass_name",
        "passenger_type",
        "usage_purpose",
        "valid_period",
        "review_info"
    )
}
