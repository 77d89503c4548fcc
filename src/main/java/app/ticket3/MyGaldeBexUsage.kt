package app.ticket3

/**
 * The ID here is named code, not galdeBexCd. Expiry comes both as display text and as a parsed
 * ExpireDate.
 */
data class MyGaldeBexUsage(
    //定期ID (必須)
    val code: String,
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
    //有効期限(必須)
    val expireDate: ExpireDate,
    //商品画像URL
    val imageUrl: String?,
    //更新するかフラグ (必須)
    val isRenewable: Boolean,
    //読取キー
    val ticketKey: ArrayList<TicketKey>,
    val isDeviceChanging: Boolean
)
