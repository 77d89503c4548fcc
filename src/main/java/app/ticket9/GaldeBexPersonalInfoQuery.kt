/*
 * Describes one GraphQL query: it supplies the query text, name and identifier, the adapter that
 * reads the result, and writes the filter as the input variable.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.GaldeBexInfoAdapter
import app.graphql.adapters.ModelAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket.request.GaldeBexPersonalInfoFilter

data class GaldeBexPersonalInfoQuery(
    val input: GaldeBexPersonalInfoFilter,
) : GraphqlQuery {
    /**
     * Returns a fixed identifier string alongside the query text.
     */
    override fun id(): String = "a6810ac0d300a27a59426673400ddd0260f5193d55a457800c205da6d00a901c"

    override fun name(): String = "GaldeBexPersonalInfo"

    override fun query(): String = "query GaldeBexPersonalInfo(\$input: GaldeBexPersonalInfoFilter!) { galdeBexPersonalInfo(input: \$input) { procCode msg personal_info { name value } } }"

    override fun adapter(): Adapter<*> = Adapters.obj(GaldeBexInfoAdapter, false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The key must match the $input variable declared in query(), and must be written before
        // its value.
        writer.name("input")
        app.bff.param.Adapters.obj(ModelAdapter.GaldeBexCdWrapperAdapter, false).toJson(writer, customScalarAdapters, input)
    }
}
