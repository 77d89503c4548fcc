/*
 * Wraps a single nullable thumbnail string; equality and copy use it.
 */
package app.ticket9

data class ThumbnailData(
    val thumbnail: String?,
)
