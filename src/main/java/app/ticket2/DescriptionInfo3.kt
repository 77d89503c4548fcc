/*
 * Three nullable strings; the fee is kept as text, not a number.
 */
package app.ticket2

data class DescriptionInfo3(
    val fee: String?,
    val description: String?,
    val unit: String?
)
