package app.ticket9

import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.ApplicationDetailDataAdapter
import app.graphql.adapters.ModelAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket.request.GaldeBexApplicationDetailFilter

/**
 * 定期券の申込内容詳細を取得するGraphQLを定義する
 *
 * @property input 定期券の申込内容の取得に必要なフィルター
 */
data class GaldeBexApplicationDetailQuery(
        val input: GaldeBexApplicationDetailFilter
) : GraphqlQuery {

    /**
     * GraphQLの名前
     */
    override fun name(): String = "GaldeBexApplicationDetail"

    /**
     * 操作ID
     */
    override fun operationId(): String =
            "a169ce87388ad717b9348ebe46a7f5a24948082a04dd4ce9ef8bbd0d3a46c693"

    /**
     * GraphQL文章
     */
    override fun document(): String
        = """
query GaldeBexApplicationDetail(${"$"}input: GaldeBexApplicationDetailFilter!) { galdeBexApplicationDetail(input: ${"$"}input) { procCode msg application_detail { ticket_cd review_status { status rejection_reason } commuter_pass_info { items { index name option_index value } } user_info { items { name value } } certificate_info { items { name value } } image_url notes amount purchase_deadline } } }
        """.trimIndent()

    /**
     * アダプター
     */
    override fun adapter(): Adapter<*> =
            ApplicationDetailDataAdapter.nullable(false)

    /**
     * リクエストの中身をシリアライズする
     *
     * @param writer Jsonwriter
     * @param customScalarAdapters CustomScalerAdapter
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name "input" must match the $input variable declared in document(), or the server
        // will not bind the filter.
        writer.name("input")
        // The adapter is non-nullable because the query declares the variable as
        // GaldeBexApplicationDetailFilter!, so a null value must never be written here.
        ModelAdapter.ApplicationIdAdapter.nullable(false).serialize(writer, customScalarAdapters, input)
    }
}
