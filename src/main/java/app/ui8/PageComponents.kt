/*
 * Holds two page composables and two Ktor ContentType helpers. ImageGrid lays out a labelled
 * horizontal row with one clickable entry per image, plus a trailing entry that calls onDismiss.
 * AddSpotButton is a bordered square with a plus icon and a label. charsetOf reads the charset
 * parameter into a Charset, and withCharset sets that parameter, but only on text types.
 */
package app.ui8

import java.nio.charset.Charset
import java.util.Locale

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.compose.appClickable
import app.components.CaptionText

import io.ktor.http.ContentType

import jp.co.toyota.myroute.R

object PageComponents {
    /**
     * Image block: a heading followed by a horizontally scrolling row of images with 12.dp spacing.
     */
    @Composable
    fun ImageGrid(
        images: List<String>,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
        onSelect: (String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            CaptionText(
                text = stringResource(R.string.ma_common_image),
                color = MaterialTheme.colorScheme.accent,
                style = MaterialTheme.typography.labelStyle,
            )
            Spacer(modifier = Modifier.height(8.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each image gets its own clickable Box around the same content lambda, which
                // receives no argument, so the only per-image value is the string passed to
                // onSelect.
                items(images) { item ->
                    Box(modifier = Modifier.appClickable(onClick = { onSelect(item) })) {
                        content()
                    }
                }
                // One extra entry follows all images, so an empty list still yields a row holding
                // only this dismiss target.
                item {
                    Box(modifier = Modifier.appClickable(onClick = onDismiss))
                }
            }
        }
    }

    /**
     * Square button for adding a new spot.
     */
    @Composable
    fun AddSpotButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        val colorScheme = MaterialTheme.colorScheme

        // A fixed 90 dp square whose border and clip share the 8 dp radius; clip precedes
        // appClickable, so anything drawn by later modifiers is cut to the rounded corners.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .size(90.dp)
                .border(1.dp, colorScheme.primary, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .appClickable(onClick = onClick),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_common_pluscircle),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorScheme.primary
            )
            CaptionText(
                text = stringResource(R.string.ma_map_search_my_spot_add),
                color = colorScheme.primary,
                style = MaterialTheme.typography.smallButtonStyle,
            )
        }
    }

    fun ContentType.charsetOf(): Charset? {
        // With no charset parameter the function returns null right away; for example, text/plain;
        // charset=utf-8 yields the UTF-8 charset.
        val charsetName = parameter("charset") ?: return null
        return try {
            Charset.forName(charsetName)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // Only "text" content types get the charset parameter.
    fun ContentType.withCharset(charset: Charset): ContentType {
        // The type is lowercased with Locale.ROOT so TEXT also matches without locale-specific
        // case rules; application/json, for example, comes back unchanged.
        if (contentType.lowercase(Locale.ROOT) != "text") return this
        // charset.name() supplies the canonical name, such as UTF-8, as the parameter value.
        return withParameter("charset", charset.name())
    }
}
