/*
 * Holds only a button label, with no enabled flag.
 */
package app.ticket2

data class UsageButton(
    val text: String,
)
