/*
 * Holds the registerMyCollectionFavorite result as Apollo mutation data, with a compact toString.
 */
package app.mycollection.graphql

import com.apollographql.apollo3.api.Mutation

data class RegisterFavoriteData(
    val registerMyCollectionFavorite: RegisterMyCollectionFavorite
):Mutation.Data {
    override fun toString() = "Data(registerMyCollectionFavorite=$registerMyCollectionFavorite)"
}
