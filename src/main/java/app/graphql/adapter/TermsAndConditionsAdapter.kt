/*
 * Wraps a single required object under the key "galdeBexTermsAndConditions" into
 * GaldeBexTermsData. The inner object goes through ProcedureResultAdapter in both directions. read
 * scans keys until selectName returns anything but 0, and write emits the key followed by the
 * inner object.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GaldeBexTermsAndConditions
import app.ticket9.GaldeBexTermsData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TermsAndConditionsAdapter : Adapter<GaldeBexTermsData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexTermsData {
        var galdeBexTermsAndConditions: GaldeBexTermsAndConditions? = null

        // Any key other than the single listed one ends the loop through the else branch.
        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                // "galdeBexTermsAndConditions"
                0 -> galdeBexTermsAndConditions =
                    Adapters.objectAdapter(ProcedureResultAdapter, false)
                        .read(reader, customScalarAdapters)
                else -> break
            }
        }

        // The single field is required. If its key never appeared, missingField is
        // called with "galdeBexTermsAndConditions" instead of returning null.
        return GaldeBexTermsData(
            galdeBexTermsAndConditions = galdeBexTermsAndConditions
                ?: missingField(reader, "galdeBexTermsAndConditions"),
        )
    }

    /**
     * This key is camelCase, unlike the snake_case keys in the neighbouring adapters. It must
     * equal the FIELD_NAMES entry, or read would not find what write produced.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexTermsData) {
        writer.name("galdeBexTermsAndConditions")
        Adapters.objectAdapter(ProcedureResultAdapter, false)
            .write(writer, customScalarAdapters, value.galdeBexTermsAndConditions)
    }

    val FIELD_NAMES = listOf("galdeBexTermsAndConditions")
  }
