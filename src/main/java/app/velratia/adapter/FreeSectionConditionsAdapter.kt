/*
 * Converts the object holding velraTiaFreeSectionConditions to and from
 * VelraTiaFreeSectionConditionsData, and passes the nested value to ProcResultAdapter in both
 * directions. Neither method opens or closes the enclosing object, so the reader or writer must
 * already be positioned inside it.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.VelraTiaFreeSectionConditions
import app.velratia.VelraTiaFreeSectionConditionsData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Wraps the single velraTiaFreeSectionConditions entry. Unlike the fields inside it, this entry
 * is required.
 */
object FreeSectionConditionsAdapter : Adapter<VelraTiaFreeSectionConditionsData> {
    val RESPONSE_NAMES: List<String> = listOf("velraTiaFreeSectionConditions")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaFreeSectionConditionsData {
        var velraTiaFreeSectionConditions: VelraTiaFreeSectionConditions? = null
        while (true) {
            // selectName yields 0 for the one listed key and -1 once the object has no more keys.
            // Unlisted keys are skipped, so extra payload fields are ignored.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> velraTiaFreeSectionConditions = Adapters[ProcResultAdapter].read(reader, customScalarAdapters)
                else -> {
                    // If the key appears twice, the later value wins. If it never appears,
                    // missingField throws instead of returning, so no instance is built from a
                    // null entry.
                    if (velraTiaFreeSectionConditions == null) {
                        missingField(reader, "velraTiaFreeSectionConditions")
                    }
                    return VelraTiaFreeSectionConditionsData(velraTiaFreeSectionConditions)
                }
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaFreeSectionConditionsData) {
        writer.name("velraTiaFreeSectionConditions")
        Adapters[ProcResultAdapter].write(writer, customScalarAdapters, value.velraTiaFreeSectionConditions)
    }
}
