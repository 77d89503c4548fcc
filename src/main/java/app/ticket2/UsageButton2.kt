/*
 * Holds one non-null text value, printed under the label Usage_button2.
 */
package app.ticket2

data class UsageButton2(
	val text: String
) {
	override fun toString(): String = "Usage_button2(text=$text)"
}
