/*
 * Converts a CompanyNameRef to and from JSON. H writes cd and then name, both as required strings.
 * The w method reads them back by matching each key against RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.CompanyNameRef

object ItemRefAdapter : Adapter<CompanyNameRef> {

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompanyNameRef
    ) {
        writer.name("cd")
        Adapters.StringAdapter.H(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.StringAdapter.H(writer, customScalarAdapters, value.name)
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CompanyNameRef {
        var cd: String? = null
        var name: String? = null
        // The loop stops at the first index outside 0..1 from selectName. Keys may arrive in
        // either order, and a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.StringAdapter.w(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. A null left after the loop comes from an absent key, and
        // missingField, which returns Nothing, ends the read instead of building the object.
        return CompanyNameRef(
            cd = cd ?: missingField(reader, "cd"),
            name = name ?: missingField(reader, "name")
        )
    }

    /**
     * The positions here are the when-branch indexes in w: 0 is cd and 1 is name.
     */
    val RESPONSE_NAMES = listOf("cd", "name")
}
