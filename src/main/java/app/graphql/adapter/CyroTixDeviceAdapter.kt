package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CyroTixData
import app.ticket9.CyroTixDevice
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CyroTixDeviceAdapter : Adapter<CyroTixData>{
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CyroTixData {
        var cyroTixDevice: CyroTixDevice? = null
        // Single-key object. The loop continues only while the key read is cyroTixDevice, and
        // anything else ends it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            cyroTixDevice = Adapters.adapterOf(ChangeDeviceResultAdapter)
                .read(reader, customScalarAdapters)
        }
        // A missing cyroTixDevice goes to missingField instead of yielding a null
        // result.
        return CyroTixData(cyroTixDevice = cyroTixDevice ?: missingField(reader, "cyroTixDevice"))
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CyroTixData) {
        writer.name("cyroTixDevice")
        Adapters.adapterOf(ChangeDeviceResultAdapter).write(writer, customScalarAdapters, value.cyroTixDevice)
    }

    private val RESPONSE_NAMES: List<String> = listOf ("cyroTixDevice")
}
