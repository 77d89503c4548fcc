/*
 * Describes a contents group whose detail list is untyped, so its elements need casting before
 * use.
 */
package app.outing.model

data class ContentsList(
    val contentsCode: String?,
    val contentsName: String?,
    val multipleFlg: String?,
    val contentsDetail: List<Any?>?
)
