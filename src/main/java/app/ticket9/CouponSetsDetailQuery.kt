/*
 * Describes the couponSetsDetail GraphQL query. It supplies the operation name, the query text
 * with its two fragments, a constant id, the adapter that reads the response, and the writer that
 * sends the input variable. The query asks for procCode and msg inside the operation, which is the
 * nested layout ResponseParser.parseProcResult reads under data.couponSetsDetail.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.CouponSetsDetailAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.CouponSetsDetailInput
import com.apollographql.apollo3.api.json.JsonWriter

data class CouponSetsDetailQuery(
    val input: CouponSetsDetailInput
) : GraphqlQuery {

    override fun name(): String = "couponSetsDetail"

    override fun document(): String {
        // ReplaceInfoFields is used by both how_to_use and notes. It expands ReplaceItemFields, so
        // both fragments must stay in this string for the spreads to resolve.
        return "query couponSetsDetail(\$input: CouponSetsDetailInput!) { couponSetsDetail(input: \$input) { procCode msg coupon_sets { cd coupon_set_no_list name usage_kind is_available image_url { normal } benefits_text how_to_use { ...ReplaceInfoFields } notes { ...ReplaceInfoFields } company { name } facilities { shops { cd name name_ja image_url location { latitude longitude } distance } } app_details { message_closest_expired_date message_use_count_limit button_label button_label_qr message_in_use_for_shop description_in_use dialog_used_facility dialog_used_shop dialog_desc_in_use dialog_close } } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }

    /**
     * Returns the same constant for every input value.
     */
    override fun id(): String = "f60fcfa5d47ee45d9bb9fabc0dcc24283165ae329d4d6396b1f3501fc42d7ecc"

    override fun adapter(): Adapter<*> {
        return Adapters.wrap(CouponSetsDetailAdapter.instance, false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The field name must be written before its value, and it matches the $input variable
        // declared in document().
        writer.name("input")
        Adapters.wrap(ModelAdapter.CouponSetNoUsedAtAdapter, false)
            .write(writer, customScalarAdapters, input)
    }
}
