/*
 * Maps a two-member JSON object, commuter_pass_cd and route_name, to GaldeBexRoute and back, with
 * both values going through the plain STRING adapter. fromResponse takes the members in whatever
 * order selectName reports them and builds the route after the loop. toResponse writes them in
 * list order into an object that its caller has already begun.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GaldeBexRoute
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both fields are required strings. A key that never appears, or is read as null, is sent to
 * missingField.
 */
object GaldeBexAdapter : Adapter<GaldeBexRoute> {
    val RESPONSE_FIELDS = listOf("commuter_pass_cd", "route_name")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexRoute {
        var commuter_pass_cd: String? = null
        var route_name: String? = null
        options@
        while (true) {
            // The returned index is a position in RESPONSE_FIELDS, so 0 and 1 must follow that
            // list's order. Any other result ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> commuter_pass_cd = Adapters.STRING.fromResponse(reader, customScalarAdapters)
                1 -> route_name = Adapters.STRING.fromResponse(reader, customScalarAdapters)
                else -> break@options
            }
        }
        return GaldeBexRoute(commuter_pass_cd = commuter_pass_cd ?: missingField(reader, "commuter_pass_cd"), route_name = route_name ?: missingField(reader, "route_name"))
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexRoute) {
        writer.name("commuter_pass_cd")
        Adapters.STRING.toResponse(writer, customScalarAdapters, value.commuter_pass_cd)
        writer.name("route_name")
        Adapters.STRING.toResponse(writer, customScalarAdapters, value.route_name)
    }
}
