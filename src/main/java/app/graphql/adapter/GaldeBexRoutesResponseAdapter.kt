/*
 * Converts a route-list response between its wire keys and GaldeBexRouteList. It writes procCode,
 * msg and the route array in that order and reads them back in any order. Each route element
 * passes through GaldeBexAdapter, and w returns only when both procCode and the route list are
 * present.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexRouteList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.GaldeBexRoute

object GaldeBexRoutesResponseAdapter : a_2<GaldeBexRouteList> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexRouteList) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        // The wire key is snake_case while the property is galdeBexRoutes. The same string
        // must appear in fieldNames and in the missingField fallback.
        writer.P0("commuter_pass_routes")
        c_2.a(c_2.c(GaldeBexAdapter, false)).X(writer, customScalarAdapters, value.galdeBexRoutes)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexRouteList {
        var procCode: String? = null
        var msg: String? = null
        var galdeBexRoutes: List<GaldeBexRoute>? = null
        while (true) {
            // Indexes follow fieldNames, so index 2 is "commuter_pass_routes" and fills
            // galdeBexRoutes. Any other result leaves the loop, and the required keys are checked
            // after that.
            when (reader.G0(fieldNames)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> galdeBexRoutes = c_2.a(c_2.c(GaldeBexAdapter, false)).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // msg is the only property that may end up null here. A response that lacks procCode or
        // the route key makes missingField throw instead of returning.
        return GaldeBexRouteList(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            galdeBexRoutes = galdeBexRoutes ?: missingField(reader, "commuter_pass_routes")
        )
    }

    val fieldNames = listOf(
        "procCode",
        "msg",
        "commuter_pass_routes"
    )
}
