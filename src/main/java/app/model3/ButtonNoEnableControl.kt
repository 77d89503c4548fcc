/*
 * Holds only a button label, with no enabled flag.
 */
package app.model3

data class ButtonNoEnableControl(
    val text: String,
)
