package app.ticket3

/**
 * Fields marked 必須 are non-null. purchaseDetails alone may be null as a whole list.
 * isDeviceChanging has no default.
 */
data class MyGaldeBexPurchased(
    //定期ID (必須)
    val galdeBexCd: String,
    //定期購入ID (必須)
    val applicationId: String,
    //定期一覧表示用タイトル (必須)
    val title: String,
    //乗客区分 (必須)
    val passengerType: String,
    //利用区間・用途 (必須)
    val usagePurpose: String,
    //有効期限(画面表示用) (必須)
    val validPeriod: String,
    //購入日 (必須)
    val startDate: String,
    //商品画像URL
    val imageUrl: String?,
    //開始ボタンテキスト
    val startButtonText: String?,
    //購入詳細説明文
    val purchaseDetailText: String?,
    //購入詳細(複数)
    val purchaseDetails: List<String>?,
    val isDeviceChanging: Boolean
)
