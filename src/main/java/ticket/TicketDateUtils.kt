/*
 * Expiry helpers on ExpireDate, which read its value strings with one "yyyy/MM/dd HH:mm:ss"
 * formatter. formatDates renders each date into dateFormat through the displayFormats entry at the
 * same index. createCountdownTimer measures the time left until the first date. formatDisplay
 * fills hour, minute and second values into the display patterns. The TicketDateUtils object
 * exposes the same calls with the ExpireDate as the first argument, and its countdown splits the
 * remaining milliseconds into hours, minutes and seconds for formatDisplay; for example, 3,723,000
 * ms gives 1, 2 and 3.
 */
package ticket

import app.content.DateTimeFormats
import app.logging.AppLogger
import app.ui7.TokyoTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.MissingFormatArgumentException

/** 期限日文字列の解析用formatter */
private val dateTimeFormatter = DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm:ss")

/** 表示用formatに値を埋め込んだ文字列を作成する
 * @param count 日・時に埋め込む値
 * @param minute 表示用の分
 * @param second 表示用の秒
 */
fun ExpireDate.formatDisplay(count: Int, minute: Int, second: Int): String {
    var date = count
    // Each display pattern gets its D/d and H/h runs replaced by count (matched
    // case-insensitively), m runs by minute and s runs by second, each zero-padded to the run
    // length, and then quotes are dropped; for example, "HH:mm:ss" with 5, 3, 7 gives "05:03:07",
    // while padStart never shortens, so 123 still shows as "123".
    return displayFormats
        .map {
            "(?i)D+".toRegex().replace(it) { match ->
                date.toString().padStart(match.value.length, '0')
            }.run {
                "(?i)H+".toRegex().replace(this) { match ->
                    date.toString().padStart(match.value.length, '0')
                }
            }.run {
                "m+".toRegex().replace(this) { match ->
                    minute.toString().padStart(match.value.length, '0')
                }
            }.run {
                "s+".toRegex().replace(this) { match ->
                    second.toString().padStart(match.value.length, '0')
                }
            }.replace("'", "")
        }.run {
            // With a single date, a second argument is passed only when dateFormat has a "%2$s"
            // slot, and displayFormats must then hold two entries or this[1] throws; with several
            // dates, only the first two formatted patterns are used.
            if (this@formatDisplay.value.size == 1) {
                // 表示用の日付が1つだけ
                if (dateFormat.contains("%2\$s")) {
                    dateFormat.format(this[0], this[1])
                } else {
                    dateFormat.format(this[0])
                }
            } else {
                dateFormat.format(this[0], this[1])
            }
        }
}

/** 表示用期限日でCountdownTimerを作成する
 * @param tickCallBack CountdownTimerがtickするごとにコールバックする
 * @param finishCallBack CountdownTimerが期限日時に到達した時にコールバックする
 */
internal fun ExpireDate.createCountdownTimer(tickCallBack: (date: Long) -> Unit, finishCallBack: () -> Unit) =
    (ZonedDateTime.parse(value.first(), dateTimeFormatter).toInstant().toEpochMilli()
            - TokyoTime.nowInTokyo().toInstant().toEpochMilli())
        .let {
            // The value passed in is the milliseconds between the first expiry and now in Tokyo
            // time, and it is negative once the expiry has passed.
            CountdownTimer(tickCallBack, this, finishCallBack, it)
        }

/** 表示用期限日のformat文字列生成 */
fun ExpireDate.formatDates(errorMessage: () -> Any) = value
    .run {
        try {
            // Every value string is parsed and then formatted with the displayFormats entry at the
            // same index, and the results are spread as the dateFormat arguments.
            dateFormat.format(*this.map { ZonedDateTime.parse(it, dateTimeFormatter) }
                .mapIndexed { index: Int, dateTime: ZonedDateTime ->
                    DateTimeFormatter.ofPattern(this@formatDates.displayFormats[index]).format(dateTime)
                }.toTypedArray())
        } catch (e: DateTimeParseException) {
            // The errorMessage lambda is evaluated only on failure; the parse error is logged and
            // recorded, and an empty string is returned instead of the exception propagating.
            AppLogger.getInstance().apply {
                this.log("Invalid data ${errorMessage().toString()}")
                this.recordException(e)
            }
            ""
        } catch (e: MissingFormatArgumentException) {
            // This is reached when dateFormat has more placeholders than there are dates, and it
            // is handled the same way: logged, recorded, and an empty string returned.
            AppLogger.getInstance().apply {
                this.log("Invalid data ${errorMessage().toString()}")
                this.recordException(e)
            }
            ""
        }
    }

/** 期限日文字列からZonedDateTime作成 */
fun ExpireDate.parseFirstDate(): ZonedDateTime =
    ZonedDateTime.parse(value.first(), dateTimeFormatter)

/** The expiry helpers in the form that the screens call them, the ExpireDate first. */
object TicketDateUtils {
    /** The servers' expiry date-time format, which the my-ticket screen parses and formats reservation times with. */
    val formatter: DateTimeFormatter get() = dateTimeFormatter

    // Throws NoSuchElementException when value is empty, and DateTimeParseException when the first
    // string does not match the formatter.
    fun parseFirstDate(expireDate: ExpireDate): ZonedDateTime = expireDate.parseFirstDate()

    fun formatDates(expireDate: ExpireDate, errorMessage: () -> Any): String = expireDate.formatDates(errorMessage)

    /** A countdown to the first expiry date that hands [tick] the time left in the display formats each second. */
    fun createCountdownTimer(expireDate: ExpireDate, tick: (Any?) -> Unit, finish: () -> Unit) =
        expireDate.createCountdownTimer({ millis ->
            tick(expireDate.formatDisplay((millis / 3_600_000).toInt(), (millis / 60_000 % 60).toInt(), (millis / 1000 % 60).toInt()))
        }, finish)
}
