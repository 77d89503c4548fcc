/*
 * Holds a purchase-cancel confirmation dialog and small text helpers for distances and URLs. The
 * dialog passes four string resources and the theme's warning color to ConfirmDialog, and wraps
 * both button callbacks so that each click is reported to a screen tracker before the caller's
 * handler runs. The distance helpers convert between suffixed text and meters, and the extension
 * overload only forwards to the nullable function.
 */
package app.ui7

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui8.ConfirmDialog
import app.ui8.warning
import jp.co.toyota.myroute.R
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

@Composable
fun cancelPurchaseDialog(
    onDismissRequest: () -> Unit,
    onCancelPurchase: () -> Unit,
) {
    val tracker = rememberScreenTracker()
    // This runs on every ON_RESUME, so a view is recorded each time the dialog's lifecycle
    // resumes, not only on first composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        tracker.trackView()
    }
    val stringResource = stringResource(R.string.ma_common_stop_purchasing)
    val stringResource2 = stringResource(R.string.ma_common_continue_as_is)
    val stringResource3 = stringResource(R.string.cp_cancel_dialog_title)
    val stringResource4 = stringResource(R.string.cp_cancel_dialog_message)
    val color = MaterialTheme.colorScheme.warning
    ConfirmDialog(
        onDismissRequest,
        stringResource,
        {
            tracker.trackClick()
            onCancelPurchase()
        },
        stringResource3,
        stringResource4,
        stringResource2,
        {
            tracker.trackClick()
            onDismissRequest()
        },
        containerColor = color
    )
}

// Converts text such as "1.5km" or "300m" into meters
fun parseDistance(text: String?): Int? {
    if (text != null) {
        try {
            // The "km" check must come before the "m" check, because every "km" text also ends in
            // "m". For example, "1.5km" strips to "1.5" and gives 1500, and "300m" gives 300. Text
            // of just "km" strips to an empty number, which fails the pattern and gives null.
            if (text.endsWith("km")) {
                val number = text.subSequence(0, text.length - 2).toString()
                if (Regex("-?\\d+(\\.\\d+)?").matches(number)) {
                    return (number.toDouble() * 1000).roundToInt()
                }
            } else if (text.endsWith("m")) {
                val number = text.subSequence(0, text.length - 1).toString()
                if (Regex("-?\\d+(\\.\\d+)?").matches(number)) {
                    return number.toDouble().roundToInt()
                }
            }
        } catch (e: Exception) {
        }
    }
    return null
}

fun formatDistance(meters: Double?): String {
    if (meters != null) {
        // From 1000 up, the value is shown in kilometers with one decimal, and the US locale keeps
        // the separator a dot, so 1500.0 gives "1.5km". Below 1000 the value is truncated, so
        // 999.9 gives "999m".
        if (1000.0 <= meters) {
            val text = String.format(Locale.US, "%.1f", meters / 1000)
            return text + "km"
        }
        return "${meters.toInt()}m"
    }
    return ""
}

@JvmName("formatDistanceExtension")
fun Double?.formatDistance(): String = formatDistance(this)

fun extractUrl(text: String?): String {
    try {
        val matcher = Pattern.compile(
            "\\b(https?|http?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
            Pattern.CASE_INSENSITIVE
        ).matcher(text)
        // Only the first match is returned. If there is no match, or anything throws while
        // compiling or matching, the result is an empty string.
        if (matcher.find()) {
            return matcher.group()
        }
    } catch (e: Exception) {
    }
    return ""
}
