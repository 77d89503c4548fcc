/*
 * The value list may hold null entries; the format strings and method are non-null; it prints as
 * Expire_date1.
 */
package app.ticket9

public data class ExpireDate(
    val value: List<String?>,
    val dateFormat: String,
    val dispFormats: List<String>,
    val method: Int,
) {
    override fun toString(): String =
        "Expire_date1(value=$value, date_format=$dateFormat, disp_formats=$dispFormats, method=$method)"
}
