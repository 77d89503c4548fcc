/*
 * One collection entry from GetMyCollectionContent. Every field is nullable, and flags and
 * datetimes are kept as raw strings rather than parsed values.
 */
package app.mycollection.graphql

data class MyCollectionContentList(
  val userId: String?,
  val collectionId: String?,
  val keyInfo: KeyInfo?,
  val responseInfo: String?,
  val favoriteFlg: String?,
  val favoriteUpdateDatetime: String?,
  val wentSpotFlg: String?,
  val wentSpotUpdateDatetime: String?,
  val deleteFlg: String?,
  val createDatetime: String?,
  val updateDatetime: String?)
