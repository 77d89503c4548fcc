package zallato.`fun`.myroute.data.client.exceptions

/**
 * システムメンテナンス中の場合に発生する例外。
 *
 * @property title メンテナンスのタイトル
 * @property endDate メンテナンスの終了日時
 */
class SystemMaintenanceException(
    val title: String,
    message: String,
    val endDate: String
) : ActionRequiredApiException(
    message = message
)
