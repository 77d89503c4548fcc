/*
 * Holds a title paired with a url as one immutable value.
 */
package app.nearmiss

data class NearMissArea(
    val title: String,
    val url: String,
)
