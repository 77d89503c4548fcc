/*
 * Holds a button's label and whether it is enabled; both are required.
 */
package app.ticket2

data class PurchaseButton4(
    val text: String,
    val enable: Boolean,
)
