package app.content

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The app's date and time formats; its times are Tokyo's, as the servers give them. */
object DateTimeFormats {
    val tokyoZone: ZoneId = ZoneId.of("Asia/Tokyo")

    /** A formatter for [pattern] in Tokyo time, so that a zone-less text parses to a zoned time. */
    fun createFormatter(pattern: String): DateTimeFormatter = DateTimeFormatter.ofPattern(pattern).withZone(tokyoZone)

    /** The servers' date and time texts ("yyyy/MM/dd HH:mm:ss"), Tokyo time. */
    val dateSecondFormat: DateTimeFormatter = createFormatter("yyyy/MM/dd HH:mm:ss")

    /** A date and time to the minute ("yyyy/MM/dd HH:mm"), Tokyo time, as the reservation screens show it. */
    val slashMinuteFormat: DateTimeFormatter = createFormatter("yyyy/MM/dd HH:mm")

    /** Now in Tokyo, as the servers' request times read ("yyyy/MM/dd HH:mm:ss"). */
    fun nowDateTimeString(): String = createFormatter("yyyy/MM/dd HH:mm:ss").format(ZonedDateTime.now(tokyoZone))
}
