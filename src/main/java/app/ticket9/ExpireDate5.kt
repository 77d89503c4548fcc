/*
 * Holds a list of possibly-null date strings, a date format, a list of display formats and an Int
 * method, and all four are compared and hashed. List equality checks entries in order and treats
 * null entries as equal to each other.
 */
package app.ticket9

class ExpireDate5(
  val value: List<String?>,
  val dateFormat: String,
  val dispFormats: List<String>,
  val method: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExpireDate5) return false

    if (value != other.value) return false
    if (dateFormat != other.dateFormat) return false
    if (dispFormats != other.dispFormats) return false
    if (method != other.method) return false

    return true
  }

  override fun hashCode(): Int {
    var result = value.hashCode()
    result = 31 * result + dateFormat.hashCode()
    result = 31 * result + dispFormats.hashCode()
    result = 31 * result + method.hashCode()
    return result
  }

  override fun toString(): String {
    return "Expire_date(value=$value, date_format=$dateFormat, disp_formats=$dispFormats, method=$method)"
  }
}
