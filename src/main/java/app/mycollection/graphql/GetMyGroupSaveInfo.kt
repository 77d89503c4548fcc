/*
 * Top-level GetMyGroupSaveInfo result: a required procCode, an optional msg and optional save
 * info.
 */
package app.mycollection.graphql

data class GetMyGroupSaveInfo(
  val procCode: String,
  val msg: String?,
  val myGroupSaveInfo: MyGroupSaveInfo?
)
