package app.benefit

import app.region.Region2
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
    val regionList: List<Region2>,
    val selectedArea: Region2.Area?,
    val tabData: BenefitContentsTabData,
    val ticketNotice: TicketNotice?,
    val newHistory: List<Any>?,
)
