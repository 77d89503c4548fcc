/*
 * Maps the deleteMyCollectionFavorite response wrapper, a single required field, between JSON and
 * DeleteMyCollectionFavoriteData. It delegates the nested procCode, msg and favoriteFlg object to
 * CollectionFavoriteAdapter through c_2.c(..., false). Only index 0 of RESPONSE_NAMES is consumed.
 */
package app.mycollection.adapter

import app.mycollection.graphql.DeleteMyCollectionFavoriteData
import app.mycollection.graphql.DeleteMyCollectionFavorite as DeleteMyCollectionFavoriteInput
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object DeleteMyCollectionFavoriteAdapter : a_2<DeleteMyCollectionFavoriteData> {

    private val RESPONSE_NAMES = listOf("deleteMyCollectionFavorite")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteMyCollectionFavoriteData) {
        writer.P0("deleteMyCollectionFavorite")
        // H and w both reach the nested object through the same c_2.c(CollectionFavoriteAdapter,
        // false) call, so a change to that wrapping has to be made in both places.
        c_2.c(CollectionFavoriteAdapter, false).H(writer, customScalarAdapters, value.deleteMyCollectionFavorite)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMyCollectionFavoriteData {
        var deleteFavorite: DeleteMyCollectionFavoriteInput? = null
        while (reader.G0(RESPONSE_NAMES) == 0) {
            deleteFavorite = c_2.c(CollectionFavoriteAdapter, false).w(reader, customScalarAdapters)
        }
        // A repeated field keeps the last value read; an absent one goes to missingField.
        return DeleteMyCollectionFavoriteData(
            deleteMyCollectionFavorite = deleteFavorite ?: missingField(reader, "deleteMyCollectionFavorite")
        )
    }
}
