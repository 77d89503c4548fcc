/*
 * Holds text and background colour strings, both of which may be null.
 */
package app.velratia

data class ReplaceList1(
    val textColor: String?,
    val backgroundColor: String?
)
