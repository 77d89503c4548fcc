/*
 * Defines the DeleteMyCollectionGroup mutation. Its name, fixed identifier and query text describe
 * the operation, and serialize() writes the request under the "request" key. responseAdapter()
 * returns the reader for the procCode and msg fields that the query asks for.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Operation
import app.bff.param.Adapter
import app.graphql.adapter5.VariantAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.adapter.DeleteMyCollectionGroupMutationAdapter
import app.mycollection.request.DeleteMyCollectionGroupRequest

/**
 * グループ削除のmutation
 */
class DeleteMyCollectionGroupMutation(
    val request: DeleteMyCollectionGroupRequest
) : Operation {
    override fun name(): String = "DeleteMyCollectionGroup"

    override fun operationId(): String = "535f849149677302eb10af817810bf0a6d52c77029bb93b1059a287843773db1"

    override fun query(): String = """mutation DeleteMyCollectionGroup(${'$'}request: DeleteMyCollectionGroupRequest!) { deleteMyCollectionGroup(request: ${'$'}request) { procCode msg } }"""

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Naming the key first puts the output of VariantAdapter.ADAPTER_3 under the key that the
        // $request variable in query() expects.
        writer.name("request")
        Adapters.wrap(VariantAdapter.ADAPTER_3, false).write(writer, customScalarAdapters, request)
    }

    override fun responseAdapter(): Adapter<*> = Adapters.wrap(DeleteMyCollectionGroupMutationAdapter, false)

    override fun equals(other: Any?): Boolean = this === other || (other is DeleteMyCollectionGroupMutation &&
        request == other.request)

    /**
     * Only the request's groupId feeds the hash, while equals compares the whole request.
     */
    override fun hashCode(): Int = request.groupId.hashCode()

    override fun toString(): String = "DeleteMyCollectionGroupMutation(request=$request)"
}
