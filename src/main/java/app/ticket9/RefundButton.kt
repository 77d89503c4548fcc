/*
 * Holds a refund button's text and enable flag, printed under the Refund_button label.
 */
package app.ticket9

data class RefundButton(val text: String, val enable: Boolean) {
  override fun toString(): String = "Refund_button(text=$text, enable=$enable)"
}
