/*
 * Holds a button label and its enabled flag; both are non-null.
 */
package app.ticket2

data class UsageButtonControl(
    val text: String,
    val enable: Boolean,
)
