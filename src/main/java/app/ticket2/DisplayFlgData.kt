/*
 * Wraps a display flag kept as a nullable string, not a Boolean.
 */
package app.ticket2

data class DisplayFlgData(
    val displayFlg: String?,
)
