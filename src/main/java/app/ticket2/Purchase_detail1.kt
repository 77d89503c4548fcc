/*
 * Wraps a single PurchaseDetailFields value from app.common and holds no other data.
 */
package app.ticket2

import app.common.PurchaseDetailFields

data class Purchase_detail1(
    val purchaseDetailFields: PurchaseDetailFields
)
