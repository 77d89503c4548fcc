/*
 * Wraps a shared PurchaseDetailFields value, which toString prints under the label
 * Purchase_detail.
 */
package app.ticket2

import app.common.PurchaseDetailFields

data class PurchaseDetail3(
  val purchaseDetailFields: PurchaseDetailFields,
) {
  override fun toString(): String = "Purchase_detail(purchaseDetailFields=$purchaseDetailFields)"
}
