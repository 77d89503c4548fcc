/*
 * Defines the MyCollectionMemo GraphQL query. It supplies the operation text, an identifier and a
 * name, and writes the request as its only variable. The reply is read into a
 * MyCollectionMemoWrapper through MyCollectionMemoAdapter. The fields selected under
 * myCollectionMemo match those of MyCollectionMemo.
 */
package app.mycollection.graphql

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter5.VariantAdapter
import app.mycollection.adapter.MyCollectionMemoAdapter
import app.mycollection.request.MyCollectionMemoRequest
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Retrieve collection information (memos) registered by the user
 */
data class MyCollectionMemoQuery(
    val request: MyCollectionMemoRequest
) : GraphqlQuery {
    override fun responseAdapter(): Adapter<MyCollectionMemoWrapper> {
        return Adapters.obj(MyCollectionMemoAdapter, false)
    }

    override fun operationId(): String {
        return "eab569314ad4f7e31488bc7770a8ea6f7f92b8de626e48125ac5e01529e7551e"
    }

    override fun document(): String {
        // The request variable is declared non-null, so it must be written every time. The dollar
        // signs are escaped to stop Kotlin string templating.
        return "query MyCollectionMemo(\$request: MyCollectionMemoRequest!) { myCollectionMemo(request: \$request) { procCode msg totalCount nextPageNo memoInfo { userId collectionId title url image1 image2 image3 image4 image5 note placeId favoriteFlg lat lng address tel businessHour facilityName facilityUrl deleteFlg createDatetime updateDatetime } } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.P0("request")
        // The request object is encoded with VariantAdapter.ADAPTER_7 under the name the document
        // declares.
        Adapters.obj(VariantAdapter.ADAPTER_7, false).toJson(writer, customScalarAdapters, request)
    }

    override fun name(): String {
        return "MyCollectionMemo"
    }
}
