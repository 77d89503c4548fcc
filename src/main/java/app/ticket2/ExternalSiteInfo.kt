/*
 * Holds an external link's method code, URL, button label and dialog texts, all nullable; toString
 * prints snake_case names.
 */
package app.ticket2

data class ExternalSiteInfo(
    val method: Int?,
    val url: String?,
    val buttonLabel: String?,
    val dialogTitle: String?,
    val dialogMessage: String?
) {
    override fun toString(): String {
        return "External_site_info(method=$method, url=$url, button_label=$buttonLabel, dialog_title=$dialogTitle, dialog_message=$dialogMessage)"
    }
}
