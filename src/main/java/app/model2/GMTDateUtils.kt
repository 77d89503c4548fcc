/*
 * Converts a millisecond timestamp into a GMTDate by reading each field from a Calendar set to GMT
 * with the root locale; with a null timestamp it uses the current time.
 */
package app.model2

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

public object GMTDateUtils {

	public val gmtZone : TimeZone = TimeZone.getTimeZone("GMT")

	// if `timestamp` equal null, then date is current date in GMT time zone:
	public fun toGmtDate(timestamp : Long?) : GMTDate {
		val c = Calendar.getInstance(this.gmtZone, Locale.ROOT)

		if (timestamp !== null) {
			c.setTimeInMillis(timestamp)
		}

		// The GMT zone has no offset or daylight saving, so this sum is 0 and the timestamp stays
		// unchanged.
		val offset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)

		return GMTDate(
			seconds = c.get(Calendar.SECOND),
			minutes = c.get(Calendar.MINUTE),
			hours = c.get(Calendar.HOUR_OF_DAY),
			dayOfWeek = WeekDayEnum.weekDays().get((c.get(Calendar.DAY_OF_WEEK) + 5) % 7),
			dayOfMonth = c.get(Calendar.DAY_OF_MONTH),
			dayOfYear = c.get(Calendar.DAY_OF_YEAR),
			month = MonthEnum.months().get(c.get(Calendar.MONTH)),
			year = c.get(Calendar.YEAR),
			timestamp = c.getTimeInMillis() + offset,
		)
	}

}
