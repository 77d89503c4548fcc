/*
 * Holds the deleteMyCollectionFavorite result as Apollo mutation data, with a short readable
 * toString.
 */
package app.mycollection.graphql

import com.apollographql.apollo3.api.Mutation

data class DeleteMyCollectionFavoriteData(
    val deleteMyCollectionFavorite: DeleteMyCollectionFavorite
):Mutation.Data {
    override fun toString() = "Data(deleteMyCollectionFavorite=$deleteMyCollectionFavorite)"
}
