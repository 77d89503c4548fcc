/*
 * Describes one CouponList GraphQL request: a fixed query text with its fragments, a fixed
 * operation id, a response adapter and a name. serializeVariables writes the filter, which is the
 * only variable. Every other method returns a value fixed in code, so equality and the hash depend
 * on filter alone. Two queries built from equal filters are therefore interchangeable as keys.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.CouponListAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.CouponListInput
import com.apollographql.apollo3.api.json.JsonWriter

class CouponListQuery(
    val filter: CouponListInput,
) : GraphqlQuery {
    override fun adapter(): Adapter<*> {
        return Adapters.wrap(CouponListAdapter, false)
    }

    override fun operationId(): String {
        return "6444b16b148bc5321b91e34fe285bbed14816ac689a6c1431e08cfb0b28a8c81"
    }

    override fun document(): String {
        // The query spreads UseCountFields, ReplaceInfoFields and CompanyFields, and
        // ReplaceInfoFields spreads ReplaceItemFields. All four fragment definitions must follow
        // the operation, or the document is incomplete. The backslash before each $ keeps $filter
        // as literal GraphQL text rather than a Kotlin template.
        return "query CouponList(\$filter: CouponListInput!) { couponList(filter: \$filter) { procCode msg coupon_list { cd set_no name type usage_kind status usage_count { ...UseCountFields } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } condition_text { ...ReplaceInfoFields } company { ...CompanyFields } category { cd } } } }  fragment UseCountFields on UsageCount { available used }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }  fragment CompanyFields on Company { cd name nickname }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The name is written before the value so the adapter's output becomes the filter entry.
        // This key must match the $filter variable declared in document(), which is non-null, so
        // the value is always written.
        writer.name("filter")
        Adapters.wrap(ModelAdapter.AreaOptionAdapter, false)
            .toJson(writer, customScalarAdapters, filter)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponListQuery) return false

        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun name(): String {
        return "CouponList"
    }

    override fun toString(): String {
        return "CouponListQuery(filter=$filter)"
    }
}
