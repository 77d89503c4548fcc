/*
 * Converts a GaldeBexPersonalInfo to and from JSON with the keys procCode, msg and personal_info.
 * The first override passes the three key strings in a fixed order, each followed by the adapter
 * call for the matching property. The second override loops over incoming keys, fills three local
 * variables, and builds the object only when procCode and personal_info were both found.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.GaldeBexPersonalInfo
import app.ticket9.PersonalInfo
import com.apollographql.apollo3.api.missingField

object ProcResultAdapter2 : a_2<GaldeBexPersonalInfo> {
    /**
     * The position of each name here is the number the read loop switches on: 0 is procCode, 1 is
     * msg and 2 is personal_info. Reordering the list changes which local variable each value
     * lands in.
     */
    @JvmField
    val FIELD_NAMES = listOf(
        "procCode",
        "msg",
        "personal_info"
    )

    override
    fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexPersonalInfo) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("personal_info")
        // personal_info goes through NameValueAdapter wrapped by c_2.c with false and then by
        // c_2.a. The read branch builds the same chain, so both sides must change together.
        c_2.a(c_2.c(NameValueAdapter, false)).X(writer, customScalarAdapters, value.personalInfo)
    }

    override
    fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexPersonalInfo {
        var procCode: String? = null
        var msg: String? = null
        var personalInfo: List<PersonalInfo>? = null

        while(true) {
            // Any result other than 0, 1 or 2 ends the loop. A key that appears twice overwrites
            // the earlier value.
            when (reader.G0(FIELD_NAMES)) {
                // The cast to non-null String throws if the adapter returns null, so an explicit
                // null for procCode fails here and never reaches the missingField check.
                0 -> procCode = c_2.a.w(reader, customScalarAdapters) as String
                // msg keeps a nullable cast, so a null result is stored as is.
                1 -> msg = c_2.f.w(reader, customScalarAdapters) as String?
                2 -> personalInfo = (c_2.a(c_2.c(NameValueAdapter, false)).w(reader, customScalarAdapters))
                else -> break
            }
        }

        // Required fields: report the first one that was not present.
        if (procCode == null) {
            // missingField never returns normally, since the function needs no return after these calls.
            // msg is optional and stays null when absent.
            missingField(reader, "procCode")
        } else if (personalInfo == null) {
            missingField(reader, "personal_info")
        } else {
            // Reached only when both required values are set; msg may still be null here.
            return GaldeBexPersonalInfo(procCode, msg, personalInfo)
        }
    }
}
