/*
 * Draws a fixed-height top bar with a left icon button, an optional one-line title and an optional
 * right-hand action, and layers a loading overlay over its bottom-left edge. HeaderBar places
 * these pieces in a centred Row inside a Box and picks the right-hand composable from the runtime
 * type of rightItem. The private composables share the same minimum touch-target dimensions. Each
 * puts its outer padding before clickable, so the gap does not become part of the tappable area.
 */
package app.ui7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.myroute.composables.EmptyHolder
import app.myroute.composables.IconAndText
import app.myroute.composables.TextItem
import app.ui3.LoadingOverlay
import jp.co.toyota.myroute.R
import ui.modifier.clickable

/**
 * Passing EmptyHolder, the default, leaves the right side empty. With showTitle false the only
 * weighted child is gone, so the right item sits directly after the left button instead of at the
 * far end.
 */
@Composable
fun HeaderBar(
    onLeftClickListener: () -> Unit,
    headerTitle: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    leftButtonEnabled: Boolean = true,
    leftIcon: Painter = painterId(R.drawable.ic_common_back),
    showTitle: Boolean = true,
    rightItem: PassSections = EmptyHolder
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimen(R.dimen.header_bar_height)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LeftClickButton(enabled = leftButtonEnabled, onClick = onLeftClickListener, icon = leftIcon)
            if (showTitle) {
                HeaderTitle(
                    text = headerTitle,
                    modifier = Modifier.weight(1f),
                )
            }
            // TextItem and IconAndText each get their own composable; any other type draws nothing
            // here.
            when (rightItem) {
                is TextItem -> {
                    HeaderTextItem(item = rightItem)
                }

                is IconAndText -> {
                    TabItem(item = rightItem)
                }

                is EmptyHolder -> { /** no-op */ }
            }
        }
        // Declared after the Row, so it is drawn on top of the Row within the Box.
        LoadingOverlay(
            isLoading = isLoading,
            modifier = Modifier.align(Alignment.BottomStart),
        )
    }
}

@Composable
private fun LeftClickButton(
    enabled: Boolean,
    onClick: () -> Unit,
    icon: Painter
) {
    // Padding comes before clickable, so the 6dp start gap is not part of the touch area, while
    // the minimum size set after it enlarges the tappable box around a small icon.
    Box(
        modifier = Modifier
            .padding(start = 6.dp)
            .clickable(enabled = enabled, onClick = onClick)
            .widthIn(min = dimen(R.dimen.common_header_item_min_width))
            .heightIn(min = dimen(R.dimen.common_header_item_min_height)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = icon,
            contentDescription = "",
            tint = colorId(R.color.light_gray_500),
        )
    }
}

@Composable
private fun TabItem(item: IconAndText) {
    // One colour serves both icon and text; the gray tint goes together with the disabled click
    // handler.
    val color = if (item.enabled) {
        colorId(R.color.light_primary_500)
    } else {
        colorId(R.color.light_gray_300)
    }
    Row(
        modifier = Modifier
            .padding(end = 18.dp)
            .clickable(enabled = item.enabled, onClick = item.onClickListener)
            .widthIn(min = dimen(R.dimen.common_header_item_min_width))
            .heightIn(min = dimen(R.dimen.common_header_item_min_height)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = item.icon,
            contentDescription = "",
            tint = color,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = item.text,
            color = color,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun HeaderTextItem(item: TextItem) {
    val color = colorId(R.color.light_primary_500)
    // Unlike TabItem, this action is always clickable and always uses the primary colour.
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .clickable(enabled = true, onClick = item.onClickListener)
            .widthIn(min = dimen(R.dimen.common_header_item_min_width))
            .heightIn(min = dimen(R.dimen.common_header_item_min_height)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = item.text,
            color = color,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun HeaderTitle(modifier: Modifier, text: String) {
    val color = colorId(R.color.light_gray_900)
    val style = MaterialTheme.typography.h2
    // The explicit Bold weight takes precedence over the weight in the h2 style, and the end
    // padding keeps the ellipsised title away from the right item.
    Text(
        modifier = modifier.padding(end = 12.dp, bottom = 2.dp),
        text = text,
        color = color,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
