/*
 * Describes the terms-and-conditions GraphQL query: the response adapter, a fixed id, the query
 * text and name, and how the filter is serialized as variables. The requested response groups six
 * sections, and each section is a text with a replaceList of link and styling entries. Variables
 * are written through an adapter separate from the one that reads responses.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.TermsAndConditionsAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.GaldeBexTermsAndConditionsFilter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * equals compares the whole filter, but hashCode uses one field of it. Filters differing only
 * outside galdeBexCd share a hash yet stay unequal.
 */
data class GaldeBexTermsAndConditionsQuery(
    val input: GaldeBexTermsAndConditionsFilter
) : GraphqlQuery {

    /**
     * Responses are read by TermsAndConditionsAdapter, with warnings left on.
     */
    override fun adapter(): Adapter<*> = Adapters.adapt(TermsAndConditionsAdapter, suppressWarnings = false)

    override fun operationId(): String = "db97ebf44a5ba429ee0b3acce7f130f8b390b40e10c89ee59e920a59b218853b"

    /**
     * Each of the six sections selects the same text and replaceList fields, so all their
     * responses share one shape.
     */
    override fun queryDocument(): String = "query GaldeBexTermsAndConditions(\$input: GaldeBexTermsAndConditionsFilter!) { galdeBexTermsAndConditions(input: \$input) { procCode msg terms_and_conditions { available_area { text replaceList { link url dialog bold textColor backgroundColor } } about_this_pass { text replaceList { link url dialog bold textColor backgroundColor } } purchase_info { text replaceList { link url dialog bold textColor backgroundColor } } usage_info { text replaceList { link url dialog bold textColor backgroundColor } } refund_info { text replaceList { link url dialog bold textColor backgroundColor } } privacy_policies { text replaceList { link url dialog bold textColor backgroundColor } } } } }"

    override fun name(): String = "GaldeBexTermsAndConditions"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaldeBexTermsAndConditionsQuery) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only the filter's pass code, not the whole filter
        var result = input.commuter_pass_cd.hashCode()
        return result
    }

    override fun serializeVariables(writer: JsonWriter, scalarAdapters: CustomScalarAdapters) {
        // The key must be written before serialize so that the filter lands under input, matching
        // $input in the query text.
        writer.name("input")
        // Serialization uses GaldeBexCdOnlyAdapter rather than the response adapter; that adapter
        // decides which parts of the filter are written.
        Adapters.adapt(ModelAdapter.GaldeBexCdOnlyAdapter, suppressWarnings = false)
            .serialize(writer, scalarAdapters, input)
    }
}
