/*
 * Groups one ticket's purchase data, keyed by the integer cd: limits, hold and stock lists,
 * purchase button, amounts, benefits, insurance and pre-purchase notes. Nullable fields and lists
 * may be absent, while hold and amount are always present.
 */
package app.ticket9

data class Ticket5(
  val cd: Int,
  val purchaseLimit: PurchaseLimit,
  val additionalPurchase: AdditionalPurchase,
  val paymentDetailMessage: String?,
  val incidentals: String?,
  val hold: List<Hold4>,
  val stock: List<Stock2>?,
  val purchaseButton: PurchaseButton,
  val useType: List<UseTypeDetail?>?,
  val amount: List<Amount>,
  val benefits: List<Benefit?>?,
  val expireDate: String,
  val insurance: Insurance?,
  val prePurchaseNotes: PrePurchaseNotes?
) {
  /**
   * Prints snake_case keys; null fields and null list elements appear as null in the output.
   */
  override fun toString(): String =
      "Ticket(cd=$cd, purchase_limit=$purchaseLimit, additional_purchase=$additionalPurchase, payment_detail_message=$paymentDetailMessage, incidentals=$incidentals, hold=$hold, stock=$stock, purchase_button=$purchaseButton, use_type=$useType, amount=$amount, benefits=$benefits, expire_date=$expireDate, insurance=$insurance, pre_purchase_notes=$prePurchaseNotes)"
}
