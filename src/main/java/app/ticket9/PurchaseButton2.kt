/*
 * Holds a button's text and enable flag, printed under the Purchase_button label.
 */
package app.ticket9

data class PurchaseButton2(val text: String, val enable: Boolean) {
  override fun toString(): String = "Purchase_button(text=$text, enable=$enable)"
}
