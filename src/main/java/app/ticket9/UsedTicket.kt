package app.ticket9

/**
 * 使用済チケット
 * @param ticket_kind_cd チケット種別コード
 * @param num 使用済枚数
 * @param ticket_kind_name チケット種別名称
 */
data class Used(
    val ticket_kind_cd: Int,
    val num: Int,
    val ticket_kind_name: String,
)

data class UsedTicket(
    val ticketKindCd: Int,
    val num: Int,
    val ticketKindName: String,
)
