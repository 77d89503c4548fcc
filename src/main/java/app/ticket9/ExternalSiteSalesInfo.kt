/*
 * Holds an external sales site's URL, description, dialog title and message, and an integer
 * method, with a hand-written hashCode and toString. The generated equals still compares the same
 * five fields, so equal instances hash equally.
 */
package app.ticket9

data class ExternalSiteSalesInfo(val url: String?, val description: String?, val dialogTitle: String?, val dialogMessage: String?, val method: Int) {
   // Hashes in field declaration order: url, description, method, dialogTitle, dialogMessage
   override fun hashCode(): Int {
      // Each step multiplies the running value by 31 and adds the next hash, using 0 for a null
      // string; for example, with url and description both null the value is 0*31+0 = 0 before
      // method is added.
      var result = url?.hashCode() ?: 0
      result = result * 31 + (description?.hashCode() ?: 0)
      result = result * 31 + method.hashCode()
      result = result * 31 + (dialogTitle?.hashCode() ?: 0)
      result = result * 31 + (dialogMessage?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String = "External_site_sales_info(url=$url, description=$description, method=$method, dialog_title=$dialogTitle, dialog_message=$dialogMessage)"
}
