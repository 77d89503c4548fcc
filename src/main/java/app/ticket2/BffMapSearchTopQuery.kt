/*
 * Builds a GraphQL query that sends one BffMapSearchTopRequest and reads the map-search top
 * response. The caller takes the operation name, fixed operation id and full query text from it,
 * and parses the reply with MapSearchTopAdapter. It calls serializeVariables to write the request
 * as the query's only variable.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffMapSearchTopRequest
import app.bff.param.Adapter
import app.graphql.adapter3.MapSearchTopAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class BffMapSearchTopQuery(
	private val request: BffMapSearchTopRequest
) : GraphqlQuery {
	override fun operationId(): String = "fe3d9a7746101613d8a885e2bb87c6d26ad06d393227c39a7daf38984966ff2d"

	override fun name(): String = "BffMapSearchTop"

	/**
	 * The backslash stops Kotlin string interpolation, so the query text keeps the GraphQL
	 * variable $request as written.
	 */
	override fun document(): String = "query BffMapSearchTop(\$request: BffMapSearchTopRequest!) { bffMapSearchTop(request: \$request) { procCode msg transportationCategoryList { type name displayOrder } spotCategoryInfoList { categoryId categoryName } myCollectionGroupList { groupId groupName } sectionManageInfoList { sectionName layoutPattern velraTiaContentInfo { contentsProviderId contentId title eventStartDate eventEndDate facilityName lat lng picUrl1 distance } } ticketNotice { imminent_invalidity_ticket_size used_ticket_info { ticket_cd ticket_name } expiring_soon_ticket_size ticket_key { sale_and_usage_link detail_no } type type_detail qr_flg qr_type } } }"

	override fun adapter(): Adapter<*> = Adapters.obj(MapSearchTopAdapter, false)

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// This key must match the $request variable declared in document(). The input adapter then
		// writes the request object as its value.
		writer.name("request")
		Adapters.obj(InputObjectAdapter.mobileIdInputAdapter, false).toJson(writer, customScalarAdapters, request)
	}
}
