/*
 * Lists the display modes of the my-ticket screen; requiresUserAction is true for every value
 * except Default.
 */
package zallato.`fun`.myroute.feature.ticket.myTicket

/**
 * 表示画面の実施モード
 */
enum class MyTicketMode {

    /** 通常 */
    Default,
    /** アップデート必須 */
    UpdateRequiredMode,
    /** システムメンテナンス */
    SystemMaintenanceMode,
    /** 規約再同意必須 */
    AgreementRequiredMode,
    /**
     * Counted in requiresUserAction, like the three modes above it.
     */
    ToyotaTermsAgreementMode;

    /** 通常以外のモードか */
    val requiresUserAction: Boolean
        get() = this == UpdateRequiredMode
                || this == SystemMaintenanceMode
                || this == AgreementRequiredMode
                || this == ToyotaTermsAgreementMode

}
