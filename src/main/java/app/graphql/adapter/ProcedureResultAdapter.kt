/*
 * Converts GaldeBexTermsAndConditions to and from JSON with the keys procCode, msg and
 * terms_and_conditions. w gathers the three values in a loop on reader.G0(fieldNames) and then
 * requires only procCode, calling missingField when it is still null. msg and the nested terms
 * stay null when they are absent. H writes the keys in list order, and the nested
 * TermsAndConditions goes through the same PassDetailAdapter wrapping that is used for reading.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.GaldeBexTermsAndConditions
import app.ticket9.TermsAndConditions
import com.apollographql.apollo3.api.missingField

object ProcedureResultAdapter: a_2<GaldeBexTermsAndConditions> {
    val fieldNames = listOf("procCode", "msg", "terms_and_conditions")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexTermsAndConditions {
        var procCode: String? = null
        var msg: String? = null
        var termsAndConditions: TermsAndConditions? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                // procCode uses c_2.a, as KeyValueAdapter does for its two checked fields, while
                // the unchecked msg uses c_2.f.
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                // PassDetailAdapter is wrapped by c_2.c with false and then by c_2.b. H builds
                // the same wrapping, so reading and writing agree.
                2 -> termsAndConditions = c_2.b(
                    c_2.c(
                        PassDetailAdapter,
                        false
                    )
                ).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only procCode is checked, so an input holding just procCode still builds a result with
        // msg and termsAndConditions null.
        if (procCode == null) {
            missingField(reader, "procCode")
        }

        return GaldeBexTermsAndConditions(
            procCode = procCode,
            msg = msg,
            termsAndConditions = termsAndConditions
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexTermsAndConditions) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("terms_and_conditions")
        c_2.b(
            c_2.c(
                PassDetailAdapter,
                false
            )
        ).H(writer, customScalarAdapters, value.termsAndConditions)
    }
}
