/*
 * Holds nullable total and set limits, a list of Individual entries and a Dialog3.
 */
package app.ticket9

data class PurchaseLimit(
        val total: Int?,
        val set: Int?,
        val individual: List<Individual>,
        val dialog: Dialog3,
)
