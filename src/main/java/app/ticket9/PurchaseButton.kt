/*
 * Holds button text and an enable flag. Two buttons are equal only when both fields match, so the
 * same text with true and with false gives unequal values.
 */
package app.ticket9

class PurchaseButton(
  val text: String,
  val enable: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseButton) return false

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
    return "Purchase_button(text=$text, enable=$enable)"
  }
}
