/*
 * Builds a numbered guidance step: a circular order badge with an optional vertical connector
 * line, next to a rounded card holding text and an optional image. OrderGuidance sizes its row to
 * IntrinsicSize.Min, and the badge column fills that height, so the connector stretches to the
 * card's height. The file also has debug and error log helpers that add a "TRuntime." prefix to
 * the tag and write only when that level is loggable for the tag.
 */
package app.ui8

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

object UiComponents {

    @androidx.compose.runtime.Composable
    private fun GuidanceCard(content: String, icon: Painter?, modifier: Modifier = Modifier) {
        // This one value sets the card's bottom margin, its inner padding and the gap before the
        // icon, 16 dp each.
        val padding = 16.0f
        // The padding before background leaves a 16 dp gap below the card, outside its background.
        // The padding after it insets the text and icon inside the rounded background.
        Row(
            modifier = modifier
                .padding(bottom = padding.dp)
                .background(colorResource(R.color.light_background), RoundedCornerShape(8.dp))
                .padding(padding.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text all the width the icon leaves free, so the icon keeps its
            // own size at the end of the row.
            Text(
                text = content,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.light_gray_900),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleSmall
            )
            if (icon != null) {
                Spacer(modifier = Modifier.width(padding.dp))
                Image(
                    painter = icon,
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

    /**
     * errorBoundary only toggles the line under the badge, so with false the column holds just the
     * badge.
     */
    @androidx.compose.runtime.Composable
    private fun StatusRow(name: String, modifier: Modifier, errorBoundary: Boolean) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .padding(vertical = 3.dp)
                    .size(24.dp)
                    .background(colorResource(R.color.light_primary_500), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = name,
                    color = colorResource(R.color.white),
                    style = MaterialTheme.typography.badgeText
                )
            }
            if (errorBoundary) {
                // Vertical connector line below the order badge
                Box(
                    modifier = Modifier
                        .background(colorResource(R.color.light_gray_100), RoundedCornerShape(100.dp))
                        .width(6.dp)
                        .fillMaxHeight()
                )
            }
        }
    }

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun OrderGuidance(
        orderString: String,
        guidanceText: String,
        painter: Painter?,
        flow: Modifier = Modifier,
        errorBoundary: Boolean = true
    ) {
        Row(
            modifier = flow.height(IntrinsicSize.Min)
        ) {
            StatusRow(
                name = orderString,
                modifier = Modifier.fillMaxHeight(),
                errorBoundary = errorBoundary
            )
            Spacer(modifier = Modifier.width(8.dp))
            GuidanceCard(content = guidanceText, icon = painter)
        }
    }

    /**
     * msg is a format string filled with the single args value; for example, msg "count=%s" with
     * args 3 logs "count=3" under "TRuntime.<tag>". The string is formatted only when DEBUG is
     * loggable for that tag.
     */
    @JvmStatic
    fun logDebug(args: Any?, tag: String, msg: String) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(msg, args))
        }
    }

    /**
     * Writes msg with the exception's stack trace under the same prefixed tag, and only when ERROR
     * is loggable for it.
     */
    @JvmStatic
    fun logError(tag: String, msg: String, e: Exception) {
        val t = "TRuntime.$tag"
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, msg, e)
        }
    }

}
