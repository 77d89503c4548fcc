/*
 * Holds an article's URL, title, media URL and publish date, all as nullable strings.
 */
package app.ticket2

data class MyRouteBlogInfo(
    val articleUrl: String?,
    val title: String?,
    val mediaUrl: String?,
    val publishDate: String?
)
