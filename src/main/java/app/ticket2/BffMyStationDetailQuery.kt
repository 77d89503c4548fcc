/*
 * Defines the GraphQL operation that fetches station detail data: the request, train operation
 * info, ticket sections and timetables. A client can ask it, through the GraphqlQuery methods, for
 * the operation name, a fixed id, the query text, the result adapter and a variable writer. The
 * only stored state is the request, which serializeVariables writes as the $request variable.
 * adapter() returns MyStationDetailAdapter for reading the bffMyStationDetail result.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.bff.request.BffMyStationDetailRequest
import app.graphql.adapter3.MyStationDetailAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class BffMyStationDetailQuery(
    val request: BffMyStationDetailRequest
) : GraphqlQuery {
    override fun adapter(): Adapter<*> {
        return Adapters.obj(MyStationDetailAdapter, false)
    }

    /**
     * A fixed 64-character hex literal for this operation; it is not computed from document(), so
     * editing the query text leaves it unchanged.
     */
    override fun id(): String {
        return "852c19aac77e4520154ddfb576fd7b3384739cde2cdc6e991d023f67e0426c0a"
    }

    /**
     * The dollar signs are escaped so Kotlin keeps $request literal instead of interpolating it.
     * Unlike the other two queries here, each of the six ReplaceInfo selections (text plus
     * replaceList) is written out inline rather than through fragments.
     */
    override fun document(): String {
        return "query BffMyStationDetail(\$request: BffMyStationDetailRequest!) { bffMyStationDetail(request: \$request) { procCode msg trainOperationInfo { delayJudgment informations { conditionId condition date linkName detail sections { from to } } } sectionManageInfoList { sectionName layoutPattern ticket_list { cd name type type_detail category { cd } purchase_button { text enable } company { cd name nickname } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { text replaceList { link url dialog bold textColor backgroundColor } } overview { text replaceList { link url dialog bold textColor backgroundColor } } benefits_detail { text replaceList { link url dialog bold textColor backgroundColor } } expire_date benefits { text replaceList { link url dialog bold textColor backgroundColor } } available_area { text replaceList { link url dialog bold textColor backgroundColor } } service_detail { text replaceList { link url dialog bold textColor backgroundColor } } external_site_sales_info { description } } } timetableInfo { nodeId nodeName linkId linkName color targetDateType linkIconFileName busLocation trsType operations { hour timetables { operationId time type trsName name color platformName isDeparture congestionLevel } } operations_saturday { hour timetables { operationId time type trsName name color platformName isDeparture congestionLevel } } operations_holiday { hour timetables { operationId time type trsName name color platformName isDeparture congestionLevel } } } } }"
    }

    /**
     * Writes the key first and then the value, so the writer must already be inside an open JSON
     * object. The key matches the non-null $request variable declared in document().
     */
    override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        jsonWriter.name("request")
        Adapters.obj(InputObjectAdapter.nodeLinkInputAdapter, false).serialize(jsonWriter, customScalarAdapters, request)
    }

    /**
     * Must equal the operation name BffMyStationDetail declared in document().
     */
    override fun name(): String {
        return "BffMyStationDetail"
    }
}
