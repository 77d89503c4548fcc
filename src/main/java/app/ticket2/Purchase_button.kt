package app.ticket2

/**
 * Both fields are required, so enable is always true or false, never null.
 * Both fields are non-null, so a button always carries text and an enabled state.
 */
data class Purchase_button(
    val text: String,
    val enable: Boolean
)
