/*
 * Carries one purchased pass entry with its keys, product code and name, user type, purpose,
 * period texts, image URL, optional buttons and details, and a device-change flag; toString prints
 * each field under a snake_case key.
 */
package app.ticket2

/**
 * ticketKey and purchaseDetails are List<Any>, so element types go unchecked; only usageButton,
 * purchaseDetails and purchaseDetailButton may be null, and toString prints them as null then.
 */
data class GaldeBexPurchased(
    val ticketKey: List<Any>, // 定期券(チケット)のキー
    val applicationId: String, // 定期券(申込み)のキー
    val commuter_pass_cd: String, // 定期券商品コード
    val commuter_pass_name: String, // 定期券商品名
    val passengerType: String, // 定期ご利用者のタイプ
    val usagePurpose: String, // 用途
    val validPeriod: String, // 定期期間
    val validAt: String, // 定期券有効期間
    val imageUrl: String, // 定期券画像URL
    val usageButton: UsageButton?,
    val purchaseDetails: List<Any>?, // 購入内容
    val purchaseDetailButton: PurchaseDetailButton2?, // 購入詳細ボタン
    val isDeviceChanging: Boolean, // 端末変更中の定期券かどうか
) {
    override fun toString(): String =
        "Commuter_pass_purchased(ticket_key=$ticketKey, application_id=$applicationId, commuter_pass_cd=$commuter_pass_cd, commuter_pass_name=$commuter_pass_name, passenger_type=$passengerType, usage_purpose=$usagePurpose, valid_period=$validPeriod, valid_at=$validAt, image_url=$imageUrl, usage_button=$usageButton, purchase_details=$purchaseDetails, purchase_detail_button=$purchaseDetailButton, is_device_changing=$isDeviceChanging)"
}
