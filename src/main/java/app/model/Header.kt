/*
 * Groups an article's header fields; every field is non-null, and ratingFloat is the only numeric
 * one.
 */
package app.model

data class Header(
    val title: String,
    val updateDate: String,
    val sourceUrl: String,
    val sourceName: String,
    val contentUrl: String,
    val facilityName: String,
    val address: String,
    val rating: String,
    val ratingFloat: Float,
    val eventUrl: String
)
