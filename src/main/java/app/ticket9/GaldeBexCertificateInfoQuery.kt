/*
 * Defines the GaldeBexCertificateInfo GraphQL query for one GaldeBexCertificateInfoFilter. Callers
 * take the query text from document(), its fixed operationId and name, and adapter(), which reads
 * the response through GaldeBexCertificateAdapter. serializeVariables writes the one variable as
 * the key input followed by the filter, which it serializes through a wrapped GaldeBexCdAdapter.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.GaldeBexCertificateAdapter
import app.graphql.adapters.ModelAdapter.Companion.GaldeBexCdAdapter
import app.ticket.request.GaldeBexCertificateInfoFilter
import com.apollographql.apollo3.api.json.JsonWriter

data class GaldeBexCertificateInfoQuery(
    val input: GaldeBexCertificateInfoFilter
) : GraphqlQuery {
    override fun operationId(): String =
        "c23115163f25c0380fe54afe7bc9ff1d922a92c7bf9bf107766ebe4b3f553b4f"

    /**
     * In Kotlin ${'$'} yields a literal dollar sign, so the text declares $input as a non-null
     * filter.
     */
    override fun document(): String =
        "query GaldeBexCertificateInfo(${'$'}input: GaldeBexCertificateInfoFilter!) { galdeBexCertificateInfo(input: ${'$'}input) { procCode msg certificate_info { intro_message items { index name input_type options { index name } } } } }"

    override fun adapter(): Adapter<*> {
        return Adapters.wrap(GaldeBexCertificateAdapter, false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.P0("input")
        val adapter = Adapters.wrap(GaldeBexCdAdapter, false)
        adapter.serialize(writer, customScalarAdapters, this.input)
    }

    override fun name(): String =
        "GaldeBexCertificateInfo"
}
