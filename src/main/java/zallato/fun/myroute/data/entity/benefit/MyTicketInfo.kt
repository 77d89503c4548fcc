package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcelable
import app.ticket3.BarcodeType
import kotlinx.parcelize.Parcelize
import ticket.AvailableStartTime
import ticket.ExpireDate
import ticket.TicketDateUtils
import ticket.TicketHoldInfo
import ticket.UsageButtonForTimeRestricted
import java.time.Duration
import java.time.ZonedDateTime

/**
 * 所持チケットの情報
 *
 * @param cd チケットコード
 * @param name チケット名
 * @param type チケット種別
 * @param typeDetail 詳細チケット種別
 * @param qrFlg QRコード発券フラグ
 * @param qrKind バーコード種別
 * @param companyName 会社名
 * @param holdList 所持チケット情報リスト
 * @param imageUrl 画像URL
 * @param expireDate 有効期限
 * @param benefitsText 特典説明
 * @param ticketKey チケットキーのリスト
 * @param availableOffline オフラインで利用可能か
 * @param purchaseDetails 購入詳細
 * @param usageButton 利用ボタンのテキスト
 * @param usageButtonEnable 利用ボタンの活性状態。trueの場合は活性。
 * @param ticketDetailButton ticket詳細ボタンのテキスト
 * @param purchaseDetailButton ticket購入詳細ボタンのテキスト
 * @param isDeviceChanging 機種変更中か
 * @param availableStartTime 利用可能開始時間の情報
 * @param usageButtonForTimeRestricted 時間制限がある場合の利用ボタンの表示情報
 */
@Parcelize
data class MyTicketInfo(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val qrFlg: Boolean?,
    val qrKind: BarcodeType?,
    val companyName: String?,
    val holdList: List<TicketHoldInfo?>,
    val imageUrl: String?,
    val expireDate: ExpireDate,
    val benefitsText: List<ReplaceInfo?>,
    val ticketKey: List<MyTicketInfoTicketKey>,
    var availableOffline: Boolean = false,
    val purchaseDetails: List<PurchaseDetail>?,
    val usageButton: String,
    val usageButtonEnable: Boolean = false,
    val ticketDetailButton: String,
    val purchaseDetailButton: String,
    val isDeviceChanging: Boolean = false,
    val availableStartTime: AvailableStartTime? = null,
    val usageButtonForTimeRestricted: UsageButtonForTimeRestricted? = null,
) : Parcelable {
    /**
     * 有効期限の残り時間をフォーマットする
     */
    val formatCountdownDuration: String
        get() {
            // Recomputed on every read against the current time, so the text counts down toward
            // the first date parsed from expireDate.
            val duration = Duration.between(
                ZonedDateTime.now(),
                TicketDateUtils.parseFirstDate(expireDate)
            )

            // Once the expiry has passed the duration is negative, and every field shows zero
            // rather than a negative count.
            val (day, hour, minute, second) = if (duration.isNegative) {
                listOf(0, 0, 0, 0)
            } else {
                // Each unit keeps only its remainder; e.g. 97509 seconds gives 1 day, 3 hours, 5
                // minutes, 9 seconds. Days are not capped, so more than 99 prints three digits.
                listOf(
                    duration.toDays(),
                    duration.toHours() % 24,
                    duration.toMinutes() % 60,
                    duration.seconds % 60
                )
            }

            // Each display format has its dd, HH, mm and ss tokens replaced by two-digit values.
            val format = expireDate.displayFormats.map {
                it
                    .replace("dd", "%02d".format(day))
                    .replace("HH", "%02d".format(hour))
                    .replace("mm", "%02d".format(minute))
                    .replace("ss", "%02d".format(second))
            }

            // A single value is formatted alone unless the date format also asks for a second
            // positional argument; the two-argument branch needs at least two display formats.
            return if (expireDate.value.size == 1 && "%2\$s" !in expireDate.dateFormat) {
                expireDate.dateFormat.format(format[0])
            } else {
                expireDate.dateFormat.format(format[0], format[1])
            }
        }

    /**
     * 複数回利用可能なチケットであるかを返す
     *
     * benefitsTextが空でない場合は複数回利用可能なチケットとする
     */
    fun isMultipleUseTicket(): Boolean = benefitsText.isNotEmpty()

    /**
     * 利用ボタンが活性で、かつ利用可能時間内であるかを返す。
     * availableStartTimeがnullの場合は利用可能時間内とみなす。
     *
     * @return 利用ボタンが活性かつ利用可能時間内の場合 true
     */
    fun isWithinAvailableTime(): Boolean = usageButtonEnable && availableStartTime?.isWithinAvailableTime ?: true
}
