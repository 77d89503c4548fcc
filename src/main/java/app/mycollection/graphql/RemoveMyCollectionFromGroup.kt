/*
 * Result of removing from a group: status code and message only.
 */
package app.mycollection.graphql

data class RemoveMyCollectionFromGroup (
    val procCode: String,
    val msg: String?
)
