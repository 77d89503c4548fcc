/*
 * Parcelable record of one pass usage, holding its code, titles, an ExpireDate deadline, an
 * optional image, a renewability flag and linked MyTicketInfo. Its countdown getter is recomputed
 * on every read from the current clock.
 */
package app.galdebex

import android.os.Parcelable

import java.time.Duration
import java.time.ZonedDateTime

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

import kotlinx.parcelize.Parcelize

import ticket.ExpireDate
import ticket.TicketDateUtils

@Parcelize
data class CPUsage(
    val code: String,
    val applicationId: String,
    val title: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val deadline: ExpireDate,
    val imageUrl: String?,
    val isRenewable: Boolean = false,
    val myTicketInfo: MyTicketInfo,
) : Parcelable {
    // Remaining time until the deadline, rendered through the deadline's display formats
    val formatCountdownDuration: String
        get() {
            // Measures from now, in the system zone, to the first date parsed from the deadline.
            val duration = Duration.between(
                ZonedDateTime.now(),
                TicketDateUtils.parseFirstDate(deadline)
            )
            // A past deadline clamps every part to zero; otherwise hours, minutes and seconds are
            // remainders, e.g. 93784 s gives 1, 2, 3, 4, while days are never wrapped.
            val (days, hours, minutes, seconds) = if (duration.isNegative) listOf(
                0,
                0,
                0,
                0
            ) else listOf(
                duration.toDays(),
                duration.toHours() % 24,
                duration.toMinutes() % 60,
                duration.seconds % 60
            )
            // Substitutes the dd/HH/mm/ss tokens with two-digit values, so "dd:HH" becomes
            // "01:02".
            val displayFormats = deadline.displayFormats.map { format ->
                format
                    .replace("dd", String.format("%02d", days))
                    .replace("HH", String.format("%02d", hours))
                    .replace("mm", String.format("%02d", minutes))
                    .replace("ss", String.format("%02d", seconds))
            }
            // Passes one display string only for a single value without a "%2$s" slot; otherwise
            // displayFormats needs at least two entries.
            val displayValues = if (deadline.value.size == 1 && !deadline.dateFormat.contains("%2\$s")) String.format(
                deadline.dateFormat,
                displayFormats[0]
            ) else String.format(
                deadline.dateFormat,
                displayFormats[0],
                displayFormats[1]
            )
            return displayValues
        }
}
