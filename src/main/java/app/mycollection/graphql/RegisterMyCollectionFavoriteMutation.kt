/*
 * Wraps one request as a GraphQL mutation that registers a collection favorite. It gives the
 * operation name, the query text selecting procCode, msg and favoriteFlg, and the adapter that
 * reads the response. Its variables are written through a different shared variant adapter than
 * the group mutation uses.
 */
package app.mycollection.graphql

import app.mycollection.adapter.RegisterMyCollectionFavoriteAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.graphql.adapter5.VariantAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.mycollection.request.RegisterMyCollectionFavoriteRequest

data class RegisterMyCollectionFavoriteMutation(

    val request: RegisterMyCollectionFavoriteRequest
) : GraphqlQuery {

    override fun id() = "84adf8f6c094c9dd22c0343652203dd9ebeb24453e28e4224f55e90f1f67b561"

    override fun name(): String = "RegisterMyCollectionFavorite"

    override fun document() = "mutation RegisterMyCollectionFavorite(\$request: RegisterMyCollectionFavoriteRequest!) { registerMyCollectionFavorite(request: \$request) { procCode msg favoriteFlg } }"

    override fun adapter() = RegisterMyCollectionFavoriteAdapter.obj()

    /**
     * Writes the name "request" first, then the request object as its value, matching $request.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("request").also {
            VariantAdapter.ADAPTER_8.obj().toJson(writer, customScalarAdapters, request)
        }
    }
}
