package util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object DateTimeUtil {

    /**
     * Pattern needs zero-padded fields and 24-hour time; any other layout fails to parse.
     */
    val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
    val tokyoZone = ZoneId.of("Asia/Tokyo")

    // Falls back to the current time in Tokyo when the input is missing or malformed
    fun parseDateTime(str: String?): ZonedDateTime {
        if (str == null) return ZonedDateTime.now(tokyoZone)
        return try {
            val local =
                LocalDateTime.parse(str, formatter)
            // Parsed text is read as Tokyo wall-clock time.
            local.atZone(tokyoZone)
        } catch (e: DateTimeParseException) {
            ZonedDateTime.now(tokyoZone)
        }
    }
}
