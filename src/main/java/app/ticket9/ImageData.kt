/*
 * Holds one nullable thumbnail string, the only field equality compares.
 */
package app.ticket9

data class ImageData(
    val thumbnail: String?,
)
