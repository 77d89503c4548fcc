/*
 * Holds one AmountFields value and prints it under an Amount label.
 */
package app.ticket2

import app.common.AmountFields

data class Amount6(
    val amountFields: AmountFields
) {
    override fun toString(): String {
        return "Amount(amountFields=$amountFields)"
    }
}
