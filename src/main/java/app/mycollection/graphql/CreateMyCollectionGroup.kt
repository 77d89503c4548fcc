/*
 * Result of creating a collection group: status code, message and group id.
 */
package app.mycollection.graphql

data class CreateMyCollectionGroup (
    val procCode: String,
    val msg: String?,
    val groupId: String?
)
