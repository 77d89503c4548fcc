/*
 * Holds the removeMyCollectionFromGroup result as Apollo mutation data, with a short readable
 * toString.
 */
package app.mycollection.graphql

import com.apollographql.apollo3.api.Mutation

data class RemoveMyCollectionFromGroupData(
    val removeMyCollectionFromGroup: RemoveMyCollectionFromGroup
):Mutation.Data {
    override fun toString() = "Data(removeMyCollectionFromGroup=$removeMyCollectionFromGroup)"
}
