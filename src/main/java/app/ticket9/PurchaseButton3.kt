/*
 * Pairs non-null button text with an enable flag; neither field is nullable.
 */
package app.ticket9

data class PurchaseButton3(
        val text: String,
        val enable: Boolean
)
