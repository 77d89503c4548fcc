/*
 * Describes one named, coded option whose selection state is held as a nullable string.
 */
package app.outing.model

data class ContentsDetail(
    val code: String?,
    val name: String?,
    val selectedFlg: String?
)
