/*
 * Packages a GaldeBexRouteList GraphQL request whose reply holds procCode, msg and a list of
 * commuter pass codes with route names. Apart from serializeVariables, every method returns a
 * value fixed in code. The same query object therefore yields the same text, id and name on every
 * call.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.GaldeBexRouteListAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.GaldeBexRouteListFilter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Query wrapper for galdeBexRouteList. input is the only state, so it alone decides equality
 * and the hash.
 */
class GaldeBexRouteListQuery(
    val input: GaldeBexRouteListFilter,
) : GraphqlQuery {
    override fun adapter(): Adapter<*> {
        return Adapters.wrap(GaldeBexRouteListAdapter, false)
    }

    override fun operationId(): String {
        return "5c8a4bac45469dfc5dfd479e94631963e23a308b484487dca847e94a2ab84290"
    }

    override fun document(): String {
        // Only one variable is declared, and the trailing ! makes it non-null, so
        // serializeVariables must always write it. No fragments are spread here, so the document
        // carries no fragment definitions.
        return "query GaldeBexRouteList(\$input: GaldeBexRouteListFilter!) { galdeBexRouteList(input: \$input) { procCode msg commuter_pass_routes { commuter_pass_cd route_name } } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The name comes first and the value follows. The key input matches $input in document(),
        // and the property is non-null, so a value is always present.
        writer.name("input")
        Adapters.wrap(ModelAdapter.AreaCompanyAdapter, false)
            .toJson(writer, customScalarAdapters, input)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaldeBexRouteListQuery) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun name(): String {
        return "GaldeBexRouteList"
    }

    override fun toString(): String {
        return "GaldeBexRouteListQuery(input=$input)"
    }
}
