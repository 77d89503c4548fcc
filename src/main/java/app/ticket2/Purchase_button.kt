package app.ticket2

/**
 * Both fields are required, so enable is always true or false, never null.
 */
data class Purchase_button(
    val text: String,
    val enable: Boolean
)
