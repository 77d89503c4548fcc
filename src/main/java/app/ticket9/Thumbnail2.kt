/*
 * One nullable thumbnail string is its only field and equality key.
 */
package app.ticket9

data class Thumbnail2(
    val thumbnail: String?,
)
