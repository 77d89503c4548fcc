/*
 * Holds button text and an enable flag, and both decide equality and the hash. Its toString uses
 * the same Usage_button label as UsageButton, so only the enable entry tells the two apart in
 * printed text.
 */
package app.ticket9

class UsageButtonEnabled(
  val text: String,
  val enable: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UsageButtonEnabled) return false

    if (text != other.text) return false
    if (enable != other.enable) return false

    return true
  }

  override fun hashCode(): Int {
    var result = text.hashCode()
    result = 31 * result + enable.hashCode()
    return result
  }

  override fun toString(): String {
    return "Usage_button(text=$text, enable=$enable)"
  }
}
