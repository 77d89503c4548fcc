/*
 * Stores two flags as nullable strings rather than booleans.
 */
package app.ticket2

data class MyCollectionInfo3(
  val favoriteFlg: String?,
  val wentSpotFlg: String?
)
