/*
 * Converts InsuranceTargetList, a usage kind name plus last and first names, between JSON and
 * Kotlin. Every field is required, so reading fails through missingField if any of the three keys
 * is absent.
 */
package app.graphql.adapter

import app.ticket9.InsuranceTargetList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object UserUsageAdapter : Adapter<InsuranceTargetList> {

    /**
     * The JSON order is usage_kind_name, last_name, first_name, and the when branches use
     * positions 0, 1 and 2 for them.
     */
    val RESPONSE_NAMES = listOf("usage_kind_name", "last_name", "first_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsuranceTargetList {
        var usageKindName: String? = null
        var lastName: String? = null
        var firstName: String? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> usageKindName = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
            // When the scan ends, the checks run in argument order, so an object lacking both
            // last_name and first_name reports last_name.
            2 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> return InsuranceTargetList(
                usageKindName = usageKindName
                    ?: missingField(reader, "usage_kind_name"),
                lastName = lastName ?: missingField(reader, "last_name"),
                firstName = firstName ?: missingField(reader, "first_name")
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InsuranceTargetList
    ) {
        // Fields are written in the same order they are read, with last_name before first_name.
        writer.name("usage_kind_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.usageKindName)
        writer.name("last_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("first_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    }
}
