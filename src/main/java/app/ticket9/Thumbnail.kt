/*
 * Carries one nullable thumbnail string; data-class equality checks only that.
 */
package app.ticket9

data class Thumbnail(
    val thumbnail: String?,
)
