/*
 * Reads a six-key JSON object into EventDetailInfo and writes it back, with every value a nullable
 * string. fromJson matches keys by their index in RESPONSE_FIELD_NAMES, keeps values in locals and
 * builds the result after the loop. toJson writes the same six keys in list order. No field is
 * required, so an empty object yields an EventDetailInfo with all six fields null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableStringAdapter
import app.ticket2.EventDetailInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ServiceInfoAdapter : Adapter<EventDetailInfo> {
    /**
     * Index 0 is name and index 5 is url, with the rest in between. The when branches depend on
     * this order.
     */
    val RESPONSE_FIELD_NAMES = listOf("name", "period", "site", "charge", "targetAge", "url")

    /**
     * charge and targetAge are kept as the text received, with no numeric parsing. The reader must
     * already be inside the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventDetailInfo {
        var nameOut: String? = null
        var periodOut: String? = null
        var siteOut: String? = null
        var chargeOut: String? = null
        var targetAgeOut: String? = null
        var urlOut: String? = null

        // Loops until selectName gives an index outside 0 to 5. A key seen twice keeps its later
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> nameOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> periodOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> siteOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> chargeOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> targetAgeOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> urlOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return EventDetailInfo(
                name = nameOut,
                period = periodOut,
                site = siteOut,
                charge = chargeOut,
                targetAge = targetAgeOut,
                url = urlOut,
        )
    }

    /**
     * Each of the six names is written on every call, so the output always has all keys. Opening
     * and closing the object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventDetailInfo) {

        writer.name("name")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("period")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.period)
        writer.name("site")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.site)
        writer.name("charge")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.charge)
        writer.name("targetAge")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.targetAge)
        writer.name("url")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

    }
}
