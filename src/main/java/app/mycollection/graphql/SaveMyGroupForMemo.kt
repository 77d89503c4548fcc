/*
 * Result of SaveMyGroupForMemo: a required procCode and an optional msg.
 */
package app.mycollection.graphql

data class SaveMyGroupForMemo(val procCode: String, val msg: String?)
