/*
 * Converts values to and from a JSON object with the keys procCode, msg and certificate_info. The
 * last key is a nested object handled by IntroAdapter through Adapters.obj with withDefaults =
 * false.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CertificateInfo2
import app.ticket9.GaldeBexCertificateInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Maps GaldeBexCertificateInfo. procCode and certificate_info are required, while msg may be
 * absent and then stays null.
 */
object ProcResultAdapter6 : Adapter<GaldeBexCertificateInfo> {
    /**
     * procCode is camelCase and certificate_info snake_case in the JSON itself; positions 0, 1 and
     * 2 must match the branches in read.
     */
    private val fieldNames: List<String> =
            listOf(
                    "procCode",
                    "msg",
                    "certificate_info",
            )

    /**
     * Writes the three pairs into an object the caller has already opened; the msg name is written
     * even when its value is null.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GaldeBexCertificateInfo
    ) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)

        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)

        writer.name("certificate_info")
        // The nested object uses the same IntroAdapter and withDefaults = false as the read
        // branch, so the two sides stay alike.
        Adapters.obj(IntroAdapter, withDefaults = false).write(
                writer,
                customScalarAdapters,
                value.certificateInfo
        )
    }

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GaldeBexCertificateInfo {
        var procCode: String? = null
        var msg: String? = null
        var certificateInfo: CertificateInfo2? = null
        // For {"procCode":"0","certificate_info":{...}}, msg stays null. A missing
        // certificate_info is reported by the checks below, after procCode has passed.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> certificateInfo = Adapters.obj(IntroAdapter, withDefaults = false).read(
                        reader,
                        customScalarAdapters
                )
                else -> break
            }
        }
        if (procCode == null) {
            missingField(reader, "procCode")
        }
        if (certificateInfo == null) {
            missingField(reader, "certificate_info")
        }
        return GaldeBexCertificateInfo(
                procCode = procCode,
                msg = msg,
                certificateInfo = certificateInfo,
        )
    }
}
