/*
 * Gathers ticket, usage and section lists, a device-change flag with its notice, and two error
 * flags into one value. It has no overrides, so the generated equals, hashCode and copy cover all
 * twelve constructor values.
 */
package app.ticket3

/**
 * The three nullable lists keep null apart from empty: equality treats them as different.
 * showOffline defaults to false, so callers may omit it.
 */
data class MyTicket(
    //利用中切符情報リスト
    val usingTicketList: List<*>,
    //購入済列車券リスト
    val purchasedReserveTicketList: List<*>,
    //利用履歴リスト
    val usageInfoList: List<*>,
    //申請中定期券リスト
    val galdeBexApplicationList: List<*>?,
    //定期券の利用履歴リスト
    val galdeBexUsageList: List<*>?,
    //購入済定期券リスト
    val galdeBexPurchasedList: List<*>?,
    //SectionManageInfoList
    val sectionManageInfoList:List<*>,
    //端末切替中フラグ
    val isDeviceChanging: Boolean,
    //端末切替中のお知らせ
    val cyroTixDeviceNotification: CyroTixDeviceNotification?,
    //エラーフラグ(利用履歴API)
    val usageInfoNgFlag:Boolean,
    //エラーフラグ（購入済みチケットAPI）
    val purchasedReserveTicketNgFlg:Boolean,

    val showOffline:Boolean = false,
)
