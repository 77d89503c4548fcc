/*
 * Describes an external site link with a method code, URL, button label and dialog title and
 * message, all nullable.
 */
package app.ticket2

data class ExternalSiteInfo5(
    val method: Int?,
    val url: String?,
    val button_label: String?,
    val dialog_title: String?,
    val dialog_message: String?
) {
    /**
     * Labels the output External_site_info and keeps the snake_case property names.
     */
    override fun toString(): String =
        "External_site_info(method=$method, url=$url, button_label=$button_label" +
            ", dialog_title=$dialog_title, dialog_message=$dialog_message)"
}
