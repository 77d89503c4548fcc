/*
 * Pairs a button's label with whether the button is enabled.
 */
package app.model3

data class Button(
    val text: String,
    val enable: Boolean,
)
