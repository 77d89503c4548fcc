/*
 * Holds a required list of possibly null date strings, together with a date format, display
 * formats and an integer method.
 */
package app.ticket9

data class ExpireDate2(
            val value: List<String?>,
            val dateFormat: String,
            val dispFormats: List<String>,
            val method: Int
    ) {
    override fun toString(): String =
        "Expire_date(value=$value, date_format=$dateFormat, disp_formats=$dispFormats, method=$method)"
}
