package account.email

/**
 * title defaults to null, so callers may pass only a message and a dismiss handler.
 */
data class ErrorDialog(
    val onDismissRequest: () -> Unit,
    val message: String,
    val title: String? = null,
) : BoxLayoutPolicy
