package app.ticket9

/**
 * 使用済チケット
 * @param ticket_kind_cd チケット種別コード
 * @param num 使用済枚数
 * @param ticket_kind_name チケット種別名称
 */
data class Used1(
    val ticket_kind_cd: Int?,
    val num: Int,
    val ticket_kind_name: String?,
)

data class TicketKindUsage(
    val num: Int,
    val ticketKindName: String?,
    val ticketKindCd: Int?,
)
