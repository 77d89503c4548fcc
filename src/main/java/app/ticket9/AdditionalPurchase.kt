/*
 * Wraps one Dialog2 value, and toString prints it under the label Additional_purchase.
 */
package app.ticket9

data class AdditionalPurchase(
    val dialog: Dialog2
) {
    override fun toString(): String =
        "Additional_purchase(dialog=$dialog)"
}
