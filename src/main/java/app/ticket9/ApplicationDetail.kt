package app.ticket9

/**
 * 申込内容詳細
 * @param commuter_pass_info 定期券詳細情報
 * @param certificate_info 認証人情報
 * @param user_info ユーザ情報
 * @param amount 購入金額
 * @param notes 注意事項
 * @param image_url 定期券画像URL
 * @param ticket_cd 申込済みチケットコード
 * @param review_status 審査ステータス
 * @param purchase_deadline 購入期限
 */
data class Application_detail(
    val ticket_cd: Int,
    val review_status: ReviewStatus,
    val commuter_pass_info: GaldeBexInfo,
    val user_info: UserInfo,
    val certificate_info: CertificateInfo,
    val image_url: String,
    val notes: String?,
    val amount: Int,
    val purchase_deadline: String,
)

data class ApplicationDetail(
    val ticketCd: Int,
    val reviewStatus: ReviewStatus,
    val galdeBexInfo: GaldeBexInfo,
    val userInfo: UserInfo,
    val certificateInfo: CertificateInfo,
    val imageUrl: String,
    val notes: String?,
    val amount: Int,
    val purchaseDeadline: String,
)
