package app.ticket2

/**
 * These string fields are non-null, unlike the nullable button and detail fields.
 */
data class GaldeBexPurchased(
    val ticket_key: ArrayList<String>, // 定期券(チケット)のキー
    val application_id: String, // 定期券(申込み)のキー
    val commuter_pass_cd: String, // 定期券商品コード
    val commuter_pass_name: String, // 定期券商品名
    val passenger_type: String, // 定期ご利用者のタイプ
    val usage_purpose: String, // 用途
    val valid_period: String, // 定期期間
    val valid_at: String, // 定期券有効期間
    val image_url: String, // 定期券画像URL
    val usage_button: UsageButton?,
    val purchase_details: List<*>?, // 購入内容
    val purchase_detail_button: PurchaseDetailButton2?, // 購入詳細ボタン
    val is_device_changing: Boolean, // 端末変更中の定期券かどうか
) {
    override fun toString(): String =
        "Commuter_pass_purchased(ticket_key=$ticket_key, application_id=$application_id, commuter_pass_cd=$commuter_pass_cd, commuter_pass_name=$commuter_pass_name, passenger_type=$passenger_type, usage_purpose=$usage_purpose, valid_period=$valid_period, valid_at=$valid_at, image_url=$image_url, usage_button=$usage_button, purchase_details=$purchase_details, purchase_detail_button=$purchase_detail_button, is_device_changing=$is_device_changing)"
}
