/*
 * Holds one PurchaseDetailFields value; toString prints it under label Purchase_detail2.
 */
package app.ticket2

import app.common.PurchaseDetailFields

data class PurchaseDetail22(
    val purchaseDetailFields: PurchaseDetailFields
) {
    override fun toString(): String = "Purchase_detail2(purchaseDetailFields=$purchaseDetailFields)"
}
