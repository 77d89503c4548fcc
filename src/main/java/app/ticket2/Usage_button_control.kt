/*
 * Carries non-null button text and an enable flag; equality compares both fields.
 */
package app.ticket2

data class Usage_button_control(
    val text: String,
    val enable: Boolean
)
