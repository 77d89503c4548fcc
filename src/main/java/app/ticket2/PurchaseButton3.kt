/*
 * Holds non-null button text and an enabled flag, printed as Purchase_button.
 */
package app.ticket2

data class PurchaseButton3(
	val text: String,
	val enable: Boolean
) {
	override fun toString(): String = "Purchase_button(text=$text, enable=$enable)"
}
