/*
 * Wraps one nullable description string; equality and copy use only it.
 */
package app.ticket9

data class Description4(
    val description: String?,
)
