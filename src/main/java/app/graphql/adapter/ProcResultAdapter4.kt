/*
 * Converts a result JSON object with procCode, msg and setting_info into a GaldeBexSettingInfo and
 * back. read dispatches each key by its index in RESPONSE_NAMES and hands the nested setting_info
 * object to CompanyInfoAdapter. write emits the three keys in the same order through the same
 * adapters.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GaldeBexSettingInfo
import app.ticket9.SettingInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ProcResultAdapter4: Adapter<GaldeBexSettingInfo> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexSettingInfo {
        var procCode: String? = null
        var msg: String? = null
        var setting_info: SettingInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is procCode, 1 is msg and 2 is setting_info. Reordering RESPONSE_NAMES
                // without reordering these branches would route values to the wrong variables and
                // adapters.
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)

                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                2 -> setting_info = Adapters.adapterOf(CompanyInfoAdapter).read(reader, customScalarAdapters)

                else -> break
            }
        }
        // procCode and setting_info go to missingField when absent. msg stays null.
        return GaldeBexSettingInfo(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            settingInfo = setting_info ?: missingField(reader, "setting_info")
        )
    }

    /**
     * writer.name("msg") is called whatever msg holds, so the output always carries all three
     * keys.
     */
    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GaldeBexSettingInfo
    ) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("setting_info")
        Adapters.adapterOf(CompanyInfoAdapter).write(writer, customScalarAdapters, value.settingInfo)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "procCode",
        "msg",
        "setting_info"
    )
}
