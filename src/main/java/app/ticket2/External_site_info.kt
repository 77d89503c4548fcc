package app.ticket2

/**
 * Every field is nullable, url included, so each must be checked before use.
 * Every field may be null, and method is a bare Int, so the type does not restrict its values.
 */
data class External_site_info(
    val method: Int?,
    val url: String?,
    val button_label: String?,
    val dialog_title: String?,
    val dialog_message: String?
)
