/*
 * Wraps one nullable thumbnail string; equality and copy use only it.
 */
package app.ticket9

data class Image2(
    val thumbnail: String?,
)
