/*
 * Holds the createMyCollectionGroup result as Apollo mutation data, with a compact toString.
 */
package app.mycollection.graphql

import com.apollographql.apollo3.api.Mutation

data class CreateMyCollectionGroupData(
    val createMyCollectionGroup: CreateMyCollectionGroup
):Mutation.Data {
    override fun toString() = "Data(createMyCollectionGroup=$createMyCollectionGroup)"
}
