/*
 * Pairs a fee and its unit with a description, all as nullable strings.
 */
package app.outing.model

data class DescriptionInfo(
    val fee: String?,
    val description: String?,
    val unit: String?
)
