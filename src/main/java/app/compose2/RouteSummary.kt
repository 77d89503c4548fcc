/*
 * Renders one route summary block. The left side of a row holds a line built from departure time,
 * travel duration and transfer count, and the total fare sits at the right end of the same row.
 * Optional note and label captions appear right-aligned beneath. Every input is nullable, and a
 * null input drops its piece of text. The fare text also changes depending on whether a note is
 * present.
 */
package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.content.DateTimeFormats
import app.core2.resolveLanguage
import app.platform.LocalLocaleWrapper
import app.compose2.NumberFormats
import app.ui8.TextStylesKt
import app.ui8.ColorTokensKt
import jp.co.toyota.myroute.R
import java.time.OffsetDateTime
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun RouteSummary(
    time: OffsetDateTime?,
    duration: Duration?,
    integer: Int?,
    fare: String?,
    note: String?,
    label: String?
) {
    val depTimePattern = stringResource(R.string.route_detail_summary_depTime_pattern)
    val text = buildAnnotatedString {
        // The formatted time is remembered per time and pattern, so the formatter is rebuilt only
        // when one of them changes. A null time gives an empty string, but the three-space gap is
        // still appended after it.
        val depTimeText = remember(time, depTimePattern) {
            if (time != null) DateTimeFormats.createFormatter(depTimePattern).format(time) else ""
        }
        append(depTimeText)
        append("   ")
        duration?.let {
            // Hours are truncated, and the minutes are what is left over. For example, 135 minutes
            // gives 2 hours and 15 minutes, while 45 minutes gives 0 hours, so only the minute
            // text is shown.
            val totalHours = it.toLong(DurationUnit.HOURS).toInt()
            val minutes = (it - totalHours.toDuration(DurationUnit.HOURS)).toLong(DurationUnit.MINUTES).toInt()
            if (totalHours > 0) {
                append(stringResource(R.string.route_detail_summary_total_hour, totalHours))
            }
            append(stringResource(R.string.route_detail_summary_total_minute, minutes))
            append("   ")
        }
        // The transfer count is shown through its format string even when it is zero; it is
        // skipped only when it is null.
        if (integer != null) {
            append(stringResource(R.string.route_detail_summary_traCount, integer))
        }
    }
    // A null fare and the literal "0" both produce an empty fare text. Any other value must parse
    // as an Int, or parseInt throws NumberFormatException.
    val totalFareValue = if (fare != null) {
        if (fare != "0") {
            val formattedFare = NumberFormats.NUMBER_FORMAT.format(Integer.parseInt(fare))
            // The more-symbol suffix is only added when a note is shown.
            var totalString: String? = null
            if (note != null) {
                val language = resolveLanguage(LocalLocaleWrapper.current.locale)
                // In English the more symbol is separated from the amount by a space; other
                // languages attach it directly.
                val symbol = if (language == "en") {
                    " " + stringResource(R.string.more_symbol)
                } else {
                    stringResource(R.string.more_symbol)
                }
                totalString = stringResource(R.string.route_detail_summary_totalMoney, formattedFare) + symbol
            }
            // totalString is still null here only when note is null, so the plain amount is used
            // without the symbol.
            if (totalString == null) {
                totalString = stringResource(R.string.route_detail_summary_totalMoney, formattedFare)
            }
            totalString
        } else {
            ""
        }
    } else {
        null
    } ?: ""

    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the summary line take whatever width the fare text leaves, so the
            // fare keeps its full width at the end of the row.
            Text(
                text = text,
                modifier = Modifier.padding(end = 8.dp).weight(1f).wrapContentWidth(Alignment.Start),
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = totalFareValue,
                modifier = Modifier.wrapContentWidth(Alignment.End),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        if (note != null) {
            Spacer(Modifier.height(2.dp))
            val primaryColor = ColorTokensKt.primaryContainerArgb(MaterialTheme.colorScheme)
            val captionStyle = TextStylesKt.primaryCaptionStyle(MaterialTheme.typography)
            Text(
                text = note,
                modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.End),
                color = primaryColor,
                style = captionStyle
            )
        }
        if (label != null) {
            Spacer(Modifier.height(2.dp))
            val primaryColor = ColorTokensKt.primaryContainerArgb(MaterialTheme.colorScheme)
            val captionStyle = TextStylesKt.primaryCaptionStyle(MaterialTheme.typography)
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.End),
                color = primaryColor,
                style = captionStyle
            )
        }
    }
}
