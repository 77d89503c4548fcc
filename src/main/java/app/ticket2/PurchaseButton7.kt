/*
 * Pairs the button text with an enable flag, and both are required.
 */
package app.ticket2

data class PurchaseButton7(
  val text: String, 
  val enable: Boolean
)
