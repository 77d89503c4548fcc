/*
 * Settlement details for one purchase: status, dates, payment means, totals, refund and discount
 * values, and per-line details from TicketReserveDetail.Detail.
 */
package app.settlement

/**
 * receiptURL has the type Nothing?, so it can only hold null; the refund, fee and discount fields
 * may also be null.
 */
data class SettlementInfo (
    val status: String,                     // ステータス
    val purchasedDateTime: String,          // 購入日時
    val expireLimitAt: String,              // 失効日
    val paymentMeansCode: String,           // 支払手段コード
    val purchaseMethod: String?,            // 回数券購入経路
    val totalAmountDisplay: Boolean,        // 総合計金額表示フラグ
    val totalAmount: Int,                   // 総合計金額
    val receiptURL: Nothing? = null,        // 領収書URL（常にnull）
    val cancelFee: Int?,                    // 払戻手数料
    val refundAmount: Int?,                 // 払戻金額
    val discountAmount: Int?,               // 割引金額
    val discountType: String?,              // 割引種別
    val detailList: List<TicketReserveDetail.Detail>  // 明細
)
