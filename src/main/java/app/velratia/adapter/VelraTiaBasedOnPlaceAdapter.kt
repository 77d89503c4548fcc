/*
 * Unlike the fields inside it, the wrapped VelraTiaBasedOnPlace is mandatory. toJson passes it
 * through obj(false) with no nullable(), and fromJson fails if the key is absent, so
 * VelraTiaBasedOnPlaceData is only ever built with a non-null value.
 */
package app.velratia.adapter

import app.velratia.VelraTiaBasedOnPlace
import app.velratia.VelraTiaBasedOnPlaceData
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Wraps the single top-level "velraTiaBasedOnPlace" field. The object inside it is read and
 * written by ProcResponseAdapter.
 */
object VelraTiaBasedOnPlaceAdapter : Adapter<VelraTiaBasedOnPlaceData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaBasedOnPlaceData) {
        writer.name("velraTiaBasedOnPlace")
        ProcResponseAdapter.obj(false).toJson(writer, customScalarAdapters, value.velraTiaBasedOnPlace)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaBasedOnPlaceData {
        var velraTiaBasedOnPlace: VelraTiaBasedOnPlace? = null
        while (true) {
            when (reader.selectName(responseFields)) {
                0 -> velraTiaBasedOnPlace = ProcResponseAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws for input such as {} or any object without this key. The positional
        // constructor call below therefore always receives the smart-cast non-null value.
        if (velraTiaBasedOnPlace == null) missingField(reader, "velraTiaBasedOnPlace")
        return VelraTiaBasedOnPlaceData(velraTiaBasedOnPlace)
    }

    val responseFields = listOf("velraTiaBasedOnPlace")
}
