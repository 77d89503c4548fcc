/*
 * Works out which payment method a PaymentDto has selected and builds labels from it. resolveBrand
 * checks the wallet first, then the GMO cards, then PayPay, and getBrandLabel turns the method it
 * picks into a brand name.
 */
package app.core2

import app.ticket5.PaymentDto
import app.ticket8.PaymentMethod

fun getBrandLabel(payment: PaymentDto): String = when (resolveBrand(payment)) {
  PaymentMethod.TOYOTA_WALLET -> "TOYOTA Wallet"
  PaymentMethod.PAYPAY -> "PayPay"
  // First space-separated word of selectedContent; a null selectedContent gives an empty name.
  PaymentMethod.CREDIT_CARD -> payment.selectedContent?.split(" ")?.firstOrNull().orEmpty()
  PaymentMethod.NONE -> ""
}

/**
 * The first selected wallet method's payDetailCode; null without a wallet or a selected method.
 */
fun getSelectedLabel(payment: PaymentDto): String? = payment.toyotaWallet?.paymentMethods?.firstOrNull { it.selected }?.payDetailCode

fun resolveBrand(paymentDto: PaymentDto): PaymentMethod {
  // A wallet with a selected method maps its payMeansCode, or gives NONE, which as a non-null
  // value still ends the chain below.
  val selectedMethod = paymentDto.toyotaWallet?.takeIf { w ->
    w.paymentMethods.any { it.selected }
  }?.let { toyotaWallet ->
    val payMeansCode = toyotaWallet.payMeansCode
    PaymentMethod.entries.firstOrNull { it.payMeansCode == payMeansCode } ?: PaymentMethod.NONE
  }

  // Reached only when the wallet gave null.
  val selectedCreditCard = paymentDto.gmo?.takeIf { it.cards.any { card -> card.selected } }?.let { gmo ->
    val payMeansCode = gmo.payMeansCode
    PaymentMethod.entries.firstOrNull { it.payMeansCode == payMeansCode} ?: PaymentMethod.NONE
  }

  // PayPay applies only when the non-empty selectedPayment equals paypayTitle, which also means
  // paypayDto is non-null at the !! below.
  return selectedMethod ?:
         selectedCreditCard ?:
         paymentDto.selectedPayment?.takeIf { it.isNotEmpty() }?.takeIf { it == paymentDto.paypayDto?.paypayTitle }?.let {
           val payMeansCode = paymentDto.paypayDto!!.payMeansCode
           PaymentMethod.entries.firstOrNull { it.payMeansCode == payMeansCode } ?: PaymentMethod.NONE
         } ?: PaymentMethod.NONE
}
