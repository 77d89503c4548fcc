package app.benefit

import app.region.Region
import ticket.TicketNotice

/**
 * Benefit画面のトップ情報
 *
 * @property regionList リージョンリスト
 * @property selectedArea 現在のエリア
 * @property tabData タブデータ
 * @property ticketNotice ticketのお知らせ
 * @property newHistory 最新の履歴
 */
data class ReasonableTopInfo(
    val regionList: List<Region>,
    val selectedArea: Region.Area?,
    val tabData: BenefitContentsTabData,
    val ticketNotice: TicketNotice?,
    val newHistory: List<Any>?,
)
