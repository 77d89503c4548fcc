/*
 * Defines the BffMyGroupList GraphQL query as a fixed name, identifier and document, with
 * MyGroupListAdapter reading the response. Its only variable is request, which serializeVariables
 * writes. The query asks for a status code and message, group count limits, paging fields
 * (totalCount, nextPageNo) and each group's collection entries.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffMyGroupListRequest
import app.bff.param.Adapter
import app.graphql.adapter3.MyGroupListAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class BffMyGroupListQuery(
    val request: BffMyGroupListRequest,
) : GraphqlQuery {
    /**
     * The identifier is a constant and is not computed from document().
     */
    override fun id(): String = "883fedf6bb5e6b4774abb00d1ce9d0cec4d765402fda3dcf4d95514a20007cdb"

    override fun name(): String = "BffMyGroupList"

    /**
     * The escaped \$ keeps Kotlin from interpolating, so the text holds the literal GraphQL
     * variable $request.
     */
    override fun document(): String =
        "query BffMyGroupList(\$request: BffMyGroupListRequest!) { bffMyGroupList(request: \$request) { procCode msg myGroupSaveInfo { groupCountInfo { registeredCount limitReachedFlg } } totalCount nextPageNo myGroupInfoList { groupId groupName myCollectionInfoList { collectionType collectionId myRouteTag thumbnailPicUrl memoUrl } } } }"

    override fun adapter(): Adapter<*> = Adapters.adapterFor(MyGroupListAdapter, false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This name must match the $request variable declared in document().
        writer.name("request")
        // The request is serialized through pageInputAdapter rather than a request-specific
        // adapter.
        Adapters.adapterFor(InputObjectAdapter.pageInputAdapter, false).serialize(writer, customScalarAdapters, request)
    }
}
