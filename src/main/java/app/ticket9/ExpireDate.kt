package app.ticket9

/**
 * value and dispFormats are mutable lists, and method is a non-null Int.
 */
public data class ExpireDate(
    val value: ArrayList<Value>,
    val dateFormat: String,
    val dispFormats: ArrayList<DispFormat>,
    val method: Int,
) {
    override fun toString(): String =
        "Expire_date1(value=$value, date_format=$dateFormat, disp_formats=$dispFormats, method=$method)"
}
