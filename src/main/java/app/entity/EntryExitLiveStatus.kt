package app.entity

import kotlinx.serialization.Serializable

/**
 * Status and availability stay raw integer codes and are not interpreted here.
 */
@Serializable
data class EntryExitLiveStatus(
    val abtTicketId: String,// アブチケットID
    val entryExitStatus: Int,// 入退場状態
    val entryExitStatusName: String,// 入退場状態名
    val lastUsedDate: String,// 最終利用日時
    val qrCode: String,// QRコード
    val qrType: String,// QRタイプ
    val qrFormat: String,// QRフォーマット
    val qrCodeValidityPeriod: Int,// QRコード有効期限
    val available: Int,// 利用可否
) {
    companion object {

    }
}
