/*
 * Holds a purchase button's label text and whether it is enabled.
 */
package app.ticket2

data class PurchaseButton(
    val text: String,
    val enable: Boolean,
)
