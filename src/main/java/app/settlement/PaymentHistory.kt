package app.settlement

/** 決済履歴レスポンス */
data class PaymentHistory(
    val totalCount: String,                                  // 総件数
    val nextPageNo: String,                                  // 次ページNo
    val settlementHistoryList: List<SettlementHistory>,      // 決済履歴一覧
)
