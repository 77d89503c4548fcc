package app.ticket9

/**
 * 定期券事業者コード・事業者名取得 レスポンス
 * 　定期券事業者コード・事業者名取得 レスポンス
 *
 * @property procCode ステータスコード
 * @property msg メッセージコード
 * @property companies 定期券事業者コード・事業者名取得 レスポンスレコード
 */
public data class GaldeBexCompanyList(
    val procCode: String,
    val msg: String?,
    val companies: List<CompanyNameRef>,
)
