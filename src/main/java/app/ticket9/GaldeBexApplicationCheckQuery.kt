/*
 * Describes one GraphQL check query: the response adapter, a fixed operation id, the query text
 * and name, and how its single input is written out as variables. The query's identity rests on
 * the input alone: equals compares only input, and hashCode uses only input's hash.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.GaldeBexCheckAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.GaldeBexApplicationCheckInput
import com.apollographql.apollo3.api.json.JsonWriter

data class GaldeBexApplicationCheckQuery(
    val input: GaldeBexApplicationCheckInput
) : GraphqlQuery {

    /**
     * Response parsing is delegated to GaldeBexCheckAdapter, with warnings not suppressed.
     */
    override fun adapter(): Adapter<*> = Adapters.adapt(GaldeBexCheckAdapter, suppressWarnings = false)

    /**
     * A fixed identifier string, returned unchanged for every instance whatever the input.
     */
    override fun operationId(): String = "726762c33397762412346b59165fd4416d99e6ba218b19154a25ecfc9247f309"

    /**
     * Response fields are procCode, msg, result, price and specific_valid_period, read through
     * GaldeBexCheckAdapter.
     */
    override fun queryDocument(): String = "query GaldeBexApplicationCheck(\$input: GaldeBexApplicationCheckInput!) { galdeBexApplicationCheck(input: \$input) { procCode msg result price specific_valid_period } }"

    /**
     * Matches the operation name declared in queryDocument.
     */
    override fun name(): String = "GaldeBexApplicationCheck"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaldeBexApplicationCheckQuery) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        // Equals input.hashCode(), mirroring equals, which also looks only at input.
        var result = input.hashCode()
        return result
    }

    override fun serializeVariables(writer: JsonWriter, scalarAdapters: CustomScalarAdapters) {
        // Written under "input" to match $input. The serializer is GaldeBexAuthAdapter, not
        // the response adapter.
        writer.name("input")
        Adapters.adapt(ModelAdapter.GaldeBexAuthAdapter, suppressWarnings = false)
            .serialize(writer, scalarAdapters, input)
    }
}
