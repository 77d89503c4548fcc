package datetime

import java.time.format.DateTimeFormatter

/** A date and time to the minute, as the app writes them (2024/01/31 09:05). */
val dateMinuteFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
