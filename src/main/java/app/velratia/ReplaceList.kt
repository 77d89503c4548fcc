/*
 * A text color and a background color, either of which may be null.
 */
package app.velratia

data class ReplaceList(
    val textColor: String?,
    val backgroundColor: String?,
)
