/*
 * Wraps a single required galdeBexCertificateInfo object, read and written through
 * ProcResultAdapter6, into GaldeBexCertificateData, and unwraps it again for writing. w calls
 * missingField when the key never appears, and H casts its argument and handles the one key.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexCertificateData
import app.ticket9.GaldeBexCertificateInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * 通勤証明書発行チケット取得結果のアダプタ
 */
object GaldeBexCertificateAdapter : a_2<Any> {
    val RESPONSE_FIELDS = listOf("galdeBexCertificateInfo")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var galdeBexCertificateInfo: GaldeBexCertificateInfo? = null

        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                // The cast is to a nullable type, so a null read passes here and is caught by the
                // check below rather than by the cast.
                0 -> galdeBexCertificateInfo = c_2.c(ProcResultAdapter6, false).w(reader, customScalarAdapters).let { it as GaldeBexCertificateInfo? }
                else -> break
            }
        }
        if (galdeBexCertificateInfo == null) {
            missingField(reader, "galdeBexCertificateInfo")
        }
        return GaldeBexCertificateData(galdeBexCertificateInfo)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val castValue = value as GaldeBexCertificateData
        writer.P0("galdeBexCertificateInfo")
        c_2.c(ProcResultAdapter6, false).H(writer, customScalarAdapters, castValue.galdeBexCertificateInfo)
    }
}
