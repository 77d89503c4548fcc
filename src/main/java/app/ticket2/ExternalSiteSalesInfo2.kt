/*
 * Holds external sales info: a nullable URL, description and dialog texts. The Int method is the
 * only non-null field, so it always has a value. toString uses snake_case labels such as
 * dialog_title.
 */
package app.ticket2

data class ExternalSiteSalesInfo2(
    val url: String?,
    val description: String?,
    val method: Int,
    val dialogTitle: String?,
    val dialogMessage: String?
) {
    override fun toString(): String {
        return "External_site_sales_info(url=$url, description=$description, method=$method, dialog_title=$dialogTitle, dialog_message=$dialogMessage)"
    }
}
