/*
 * Carries only non-null button text, with no enabled flag.
 */
package app.ticket2

data class Usage_button(
    val text: String
)
