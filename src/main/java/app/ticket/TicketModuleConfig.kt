package app.ticket

/**
 * Ticket モジュールの設定
 */
data class TicketModuleConfig(
    /**
     * applink URLのscheme部分の文字列。
     */
    val appLinkUrlScheme: String,
)
