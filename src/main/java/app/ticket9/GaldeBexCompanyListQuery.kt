/*
 * Describes a GraphQL query that fetches a company list filtered by one input object. The name, id
 * and document methods each return one of the companion constants. Responses are parsed with
 * GaldeBexCompanyListAdapter.
 */
package app.ticket9

import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.GaldeBexCompanyListAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.GaldeBexCompanyListFilter

data class GaldeBexCompanyListQuery(
    val input: GaldeBexCompanyListFilter
) : GraphqlQuery {
    override fun id(): String = ID
    override fun name(): String = NAME
    override fun document(): String = DOCUMENT
    /**
     * The response is read through GaldeBexCompanyListAdapter, while variables go through a
     * separate model adapter.
     */
    override fun adapter(): Adapter<*> = Adapters.adapt(GaldeBexCompanyListAdapter, false)

    /**
     * Writes the key input first, so the filter that ModelAdapter.AreaAdapter serializes becomes
     * that key's value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input").also {
            Adapters.adapt(ModelAdapter.AreaAdapter, false)
                .serialize(writer, customScalarAdapters, value = input)
        }
    }

    companion object {
        const val NAME = "GaldeBexCompanyList"
        const val ID = "2dd0653648de418827dbf4a6402aa59b7bc44449c0eab7141563cbc3897f3a68"
        /**
         * Escaped dollar signs stay literal as GraphQL variable markers; the query asks for
         * procCode, msg and each company's cd and name.
         */
        const val DOCUMENT =
            "query GaldeBexCompanyList(\$input: GaldeBexCompanyListFilter!) { galdeBexCompanyList(input: \$input) { procCode msg companies { cd name } } }"
    }
}
