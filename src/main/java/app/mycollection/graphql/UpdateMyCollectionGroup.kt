/*
 * Result of UpdateMyCollectionGroup: a required procCode and an optional msg.
 */
package app.mycollection.graphql

data class UpdateMyCollectionGroup(val procCode: String, val msg: String?)
