/*
 * Holds a title, message and image URL, all non-null strings.
 */
package galdebex

data class NeedReviewMessage(
    val title: String,
    val message: String,
    val imageUrl: String,
)
