/*
 * Describes one GraphQL query operation for an area-alias pick request. The operation's name,
 * query text and identifier come from companion constants. It writes the request as the single
 * request variable and supplies the adapter that reads the response into ReasonablePickData.
 * Callers reach all of this through the GraphqlQuery interface. serializeVariables writes a key
 * and then its value, so the writer must already be inside an open JSON object.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffReasonablePickRequest
import app.bff.param.Adapter
import app.graphql.adapter3.ReasonablePickAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

class BffReasonablePickQuery(val request: BffReasonablePickRequest) : GraphqlQuery {
    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun operationId(): String = OPERATION_ID

    override fun adapter(): Adapter<ReasonablePickData> = Adapters.adapterOf(ReasonablePickAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This key must match the $request variable declared in OPERATION_DOCUMENT. The value that
        // the input adapter writes next becomes its content.
        writer.name("request")
        Adapters.adapterOf(InputObjectAdapter.areaAliasInputAdapter, false).serialize(writer, customScalarAdapters, request)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BffReasonablePickQuery) return false

        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        // Only request.areaAliasCode feeds the hash, so requests that differ in other fields share
        // a hash value while equals still compares the whole request.
        return request.areaAliasCode.hashCode()
    }

    override fun toString(): String = "BffReasonablePickQuery(request=$request)"

    companion object {
        val OPERATION_NAME: String = "BffReasonablePick"

        /**
         * Selects procCode, msg and a list of sections, each with its ticket list and area
         * banners. The response adapter has to read the same field names that this text asks for.
         */
        val OPERATION_DOCUMENT: String =
            "query BffReasonablePick(\$request: BffReasonablePickRequest!) { bffReasonablePick(request: \$request) { procCode msg sectionManageInfoList { sectionName layoutPattern ticket_list { cd name category { cd } company { nickname } use_type { cd name } amount { ticket_kind_cd price } image_url { thumbnail } benefits_text { text replaceList { link url dialog bold textColor backgroundColor } } external_site_sales_info { url description method dialog_title dialog_message } } areaBannerList { sortNo thumbnailImgUrl thumbnailText externalSiteUrl transitionPattern transitionAreaAliasCode } } } }"

        /**
         * Returned unchanged by operationId() for every instance, since it is a companion
         * constant.
         */
        val OPERATION_ID: String =
            "871c7a19ad3f179c91e3a6899d36c5fe76f3466062812a749fe7616b047ce9bd"
    }
}
