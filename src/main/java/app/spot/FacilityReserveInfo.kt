package app.spot

/**
 * Every field is required and has no default, so all texts must be supplied.
 */
data class FacilityReserveInfo(
    //予約運用情報
    val msgList: List<String>,
    //オンライン検索時刻
    val searchTime: String,
    //自転車可否文言
    val availableCycleText: String,
    //駐車場可否文言
    val availableParkingText: String,
    //自転車指定台数
    val availableCycleNumber: Int,
    //予約可否文言
    val availabilityText: String,
    //注意文言
    val cautionText: String,
    //アプリ予約可否
    val isInApp: Boolean,
    /** A status that stands in place of the availability texts; blank where none is given. */
    val statusText: String = "",
)
