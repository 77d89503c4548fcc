/*
 * Describes the DeleteMyCollectionFavorite GraphQL mutation. The operation name, a fixed
 * identifier and the query text define it, and serialize() writes the request as the only
 * variable. responseAdapter() supplies the reader for the procCode, msg and favoriteFlg fields the
 * query selects. Equality and hashing depend only on the request.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.Operation
import app.bff.param.Adapter
import app.graphql.adapter5.VariantAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.adapter.DeleteMyCollectionFavoriteAdapter
import app.mycollection.request.DeleteMyCollectionFavoriteRequest

class DeleteMyCollectionFavoriteMutation(
    val request: DeleteMyCollectionFavoriteRequest
) : Operation {
    override fun name(): String = "DeleteMyCollectionFavorite"

    override fun operationId(): String = "a681a4e899b71bac91721d07646c4f305498e3541b45fc402dca9490635239b8"

    override fun query(): String = """mutation DeleteMyCollectionFavorite(${'$'}request: DeleteMyCollectionFavoriteRequest!) { deleteMyCollectionFavorite(request: ${'$'}request) { procCode msg favoriteFlg } }"""

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must be written before the value, so that VariantAdapter.ADAPTER_2 writes the
        // request under the name that the $request variable in query() declares.
        writer.name("request")
        Adapters.wrap(VariantAdapter.ADAPTER_2, false).write(writer, customScalarAdapters, request)
    }

    override fun responseAdapter(): Adapter<*> = Adapters.wrap(DeleteMyCollectionFavoriteAdapter, false)

    override fun equals(other: Any?): Boolean = this === other || (other is DeleteMyCollectionFavoriteMutation && request ==
        other.request)

    override fun hashCode(): Int = request.hashCode()

    override fun toString(): String = "DeleteMyCollectionFavoriteMutation(request=$request)"
}
