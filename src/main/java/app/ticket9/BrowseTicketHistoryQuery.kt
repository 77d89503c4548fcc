/*
 * Builds the BrowseTicketHistory GraphQL request around a caller-supplied input. A client reads
 * name(), operationId() and document() as fixed text, calls serializeVariables() to write the
 * input variable, and decodes the reply through adapter(). The only state is input.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.BrowseTicketHistoryAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.BrowseTicketHistoryInput
import com.apollographql.apollo3.api.json.JsonWriter

data class BrowseTicketHistoryQuery (
        val input: BrowseTicketHistoryInput
): GraphqlQuery {

        override fun adapter(): Adapter<*> {
                return Adapters.wrap(BrowseTicketHistoryAdapter, false)
        }

        /**
         * Returned as a constant and not computed from document(), so editing the query text
         * leaves this id unchanged.
         */
        override fun operationId(): String =
                "61319fd8900ea1c9bac56df609e01c5e3bd62b4140e899494006cbd2baa204ce"

        /**
         * The \$ escapes stop Kotlin templating, so the server sees $input. Every fragment spread
         * in the query needs its definition appended here.
         */
        override fun document(): String =
                "query BrowseTicketHistory(\$input: BrowseTicketHistoryInput!) { browseTicketHistory(input: \$input) { procCode msg ticket_list { cd name type category { cd } company { ...CompanyFields } use_type { cd name } amount { id ticket_kind_cd price } image_url { normal thumbnail } benefits_text { ...ReplaceInfoFields } } } }  fragment CompanyFields on Company { cd name nickname }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

        override fun name(): String {
                return "BrowseTicketHistory"
        }

        override fun serializeVariables(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters
        ) {

                // Writes only the key, so the caller must already have opened the variables
                // object. The next write supplies the value.
                writer.name("input")

                Adapters.wrap(
                    ModelAdapter.CategoryAdapter,
                    false
                ).write(
                        writer,
                        customScalarAdapters,
                        input
                )


        }

}
