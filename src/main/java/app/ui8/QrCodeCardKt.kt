/*
 * Draws a tappable card row with a QR code icon next to a localized prompt. The row is sized by
 * the width argument and stretched to the parent's height. Colors come from ColorResources lookups
 * on the current ColorScheme, and the text style comes from LocalTypography, so the card follows
 * whatever scheme and typography are in scope where it is composed.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.clickableDashed
import app.ui.compose4.ColorScheme
import app.ui.compose4.LocalTypography
import app.ui.modifier.dashedBorder
import jp.co.toyota.myroute.R

public const val stableVersion: Int = 0

@Composable
public fun QrCodeCard(width: Int = 220, onClick: () -> Unit) {
    // Modifier order matters here. The outer 16dp horizontal padding sits outside the click area,
    // border and width, so with the default width of 220 the row takes 220 + 2 × 16 = 252dp
    // across. The inner 4dp vertical padding comes after the background, so the rounded fill also
    // covers that inset.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickableDashed(onClick = onClick)
            .dashedBorder(ColorResources.contentColor(ColorScheme.current), 8.dp)
            .fillMaxHeight()
            .width(width.dp)
            .background(ColorResources.borderColor(ColorScheme.current), RoundedCornerShape(8.dp))
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description leaves the text as the only label announced, and the icon
        // is tinted with the same content color as the text.
        Icon(
            painterResource(R.drawable.ic_common_qr_code),
            null,
            Modifier.size(24.dp),
            ColorResources.contentColor(ColorScheme.current)
        )
        Text(
            text = stringResource(R.string.ma_tap_to_display_the_qr_code),
            color = ColorResources.contentColor(ColorScheme.current),
            style = LocalTypography.current.tertiaryBodyDefault
        )
    }
}
