/*
 * Supplies a full-width error bar that asks the user to reload over a working connection and
 * offers a retry button, plus a back-arrow vector icon. The bar swallows its own clicks through
 * ViewClickBinder and adds bottom navigation-bar inset padding only when visible is true. The icon
 * is built once into a mutable field on the object and returned from that field afterwards.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import app.ui3.AppComponents
import androidx.compose.ui.res.stringResource
import app.ui7.ViewClickBinder
import app.ui8.TextStylesKt

object NetworkErrorScreens {

    // Bar with a network error message and a retry button
    @Composable
    fun showNetworkError(visible: Boolean = true, onRetry: () -> Unit) {
        // No-op click handler for the bar itself
        val consumeClick: () -> Unit = remember { {} }
        // Click handling and background come before padding, so the whole colored area, padding
        // included, receives the empty click.
        var modifier = ViewClickBinder.clickable(Modifier, consumeClick)
            .fillMaxWidth()
            .background(ColorTokens.surfaceArgb(MaterialTheme.colorScheme), RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
        // The visible flag does not hide the bar; it only decides whether the bottom
        // navigation-bar inset padding is added.
        if (visible) {
            modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
        }
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1f gives the message all width left after the spacer and button, so long text
            // wraps rather than crowding the button.
            Text(
                text = stringResource(R.string.ma_please_reload_with_good_network_connection),
                modifier = Modifier.weight(1f),
                color = ColorTokens.primaryText(MaterialTheme.colorScheme),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Color(0) is fully transparent, so the button shows only its border and text in the
            // primary text color.
            AppComponents.ActionButton(
                onClick = onRetry,
                text = stringResource(R.string.ma_network_error_retry),
                containerColor = Color(0),
                contentColor = ColorTokens.primaryText(MaterialTheme.colorScheme),
                textStyle = TextStylesKt.buttonStyle(MaterialTheme.typography),
                borderColor = ColorTokens.primaryText(MaterialTheme.colorScheme),
                contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                fillMaxWidth = false
            )
        }
    }

    // Cached AutoMirrored.Filled.ArrowBack icon
    var arrowBackIcon: ImageVector? = null

    fun createArrowBackIcon(): ImageVector {
        if (arrowBackIcon != null) {
            return arrowBackIcon!!
        }
        // autoMirror lets the arrow flip in right-to-left layouts, and the 24 dp size maps one
        // viewport unit to one dp.
        arrowBackIcon = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true).apply {
            path(fill = SolidColor(Color.Black)) {
                // The outline runs from (20,11) to (7.83,11), up to (13.42,5.41), to (12,4), down
                // to the tip (4,12), to (12,20), to (13.41,18.59), to (7.83,13), right to (20,13),
                // then up 2 back to the start.
                moveTo(20.0f, 11.0f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12.0f, 4.0f)
                lineToRelative(-8.0f, 8.0f)
                lineToRelative(8.0f, 8.0f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13.0f)
                horizontalLineTo(20.0f)
                verticalLineToRelative(-2.0f)
                close()
            }
        }.build()
        return arrowBackIcon!!
    }

}
