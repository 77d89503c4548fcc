/*
 * Converts between the JSON of a company list response and GaldeBexCompanyList. w collects each
 * known key into a local and then builds the object, and H writes the same three keys back in the
 * order of fieldNames. Both methods use fieldNames and the same nested adapter for companies. A
 * key added on one side needs matching changes in fieldNames, in the when branches and in H.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexCompanyList
import app.ticket9.CompanyInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.CompanyNameRef

object CompanyListResponseAdapter : a_2<GaldeBexCompanyList> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GaldeBexCompanyList {
        var procCode: String? = null
        var msg: String? = null
        var companies: List<CompanyNameRef>? = null
        while (true) {
            // Branch numbers are positions in fieldNames, so reordering that list remaps every
            // branch. A repeated key overwrites the earlier value, and any other result ends the
            // loop.
            when (reader.G0(fieldNames)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> companies = c_2.a(c_2.c(
                    ItemRefAdapter,
                    false
                )).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // msg may stay null. procCode and companies must have been read, or missingField throws
        // with that key's name.
        return GaldeBexCompanyList(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            companies = companies ?: missingField(reader, "companies")
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GaldeBexCompanyList,
    ) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("companies")
        c_2.a(c_2.c(ItemRefAdapter, false))
            .X(writer, customScalarAdapters, value.companies)
    }

    val fieldNames = listOf(
        "procCode",
        "msg",
        "companies",
    )
}
