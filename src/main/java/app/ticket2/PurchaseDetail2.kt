package app.ticket2

import app.common.PurchaseDetailFields

/** A purchase-detail field group as SectionAdapter reads it (its variant of the wrapper). */
data class PurchaseDetail2(
    val purchaseDetailFields: PurchaseDetailFields,
)
