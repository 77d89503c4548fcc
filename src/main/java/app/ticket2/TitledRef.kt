/*
 * Wraps a single thumbnail string, which may be null.
 */
package app.ticket2

data class TitledRef(
    val thumbnail: String?,
)
