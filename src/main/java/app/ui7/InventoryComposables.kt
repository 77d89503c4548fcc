/*
 * Draws stock inventory cards and a single-line input field with a clear button, all built on
 * Compose Material 3. Each card stacks a dashed ticket shape under a row of two columns. The left
 * column shows a stock label and a remaining/capacity count, and the right column shows area and
 * spot names. Every color is chosen from the StockStatus by a when expression here or by the two
 * color helpers at the end. The Japanese name lines appear only when the app locale does not
 * resolve to "ja".
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coupon.CouponSpotInventory
import app.coupon.StockStatus
import app.platform.LocalLocaleWrapper as LocalAppLocale
import app.core2.resolveLanguage
import theme.cardBackground
import theme.cursor
import theme.defaultTextStyle
import theme.hint
import theme.inStockAccent
import theme.inStockLabelBackground
import theme.link
import theme.lowStockAccent
import theme.lowStockLabelBackground
import theme.primaryTitleStyle
import theme.secondaryText
import theme.soldOutAccent
import theme.soldOutLabelBackground
import theme.tertiaryBodyStyle
import theme.ticketBorder
import theme.ticketSoldOut

/**
 * The Box takes its height from its children's minimum intrinsic heights. DashedTicketShape is
 * emitted before the Row, and Box stacks children in order, so the Row's text draws over the
 * shape.
 */
@Composable
fun InventoryItemCard(inventory: CouponSpotInventory, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(MaterialTheme.colorScheme.cardBackground, RoundedCornerShape(8.dp))
            .height(IntrinsicSize.Min)
    ) {
        // The same width sizes the ticket shape and the left Column, so the label and count stay
        // inside the ticket area.
        val ticketWidth = 100.dp
        val status = inventory.status
        val capacityCount = inventory.capacityCount
        val remainingCount = inventory.remainingCount
        // In-stock and low-stock tickets share the surface fill and ticketBorder border. Sold-out
        // tickets switch to ticketSoldOut with a surface-colored border.
        val ticketColor = when (status) {
            StockStatus.IN_STOCK, StockStatus.LOW_STOCK -> MaterialTheme.colorScheme.surface
            StockStatus.SOLD_OUT -> MaterialTheme.colorScheme.ticketSoldOut
        }
        val borderColor = when (status) {
            StockStatus.IN_STOCK, StockStatus.LOW_STOCK -> MaterialTheme.colorScheme.ticketBorder
            StockStatus.SOLD_OUT -> MaterialTheme.colorScheme.surface
        }
        // Converts 2dp to pixels for both the dash and the gap, with phase 0. At a density of 2.0
        // this gives 4px dashes separated by 4px gaps.
        val dashEffect = PathEffect.dashPathEffect(
            floatArrayOf(with(density) { 2.dp.toPx() }, with(density) { 2.dp.toPx() }),
            0f
        )
        // Sold-out tickets are drawn without a fill
        val fillColor: Color? = when (status) {
            StockStatus.IN_STOCK, StockStatus.LOW_STOCK -> MaterialTheme.colorScheme.inStockAccent
            StockStatus.SOLD_OUT -> null
        }
        DashedTicketShape(ticketWidth, ticketColor, borderColor, dashEffect, fillColor, 0f, null)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier.width(ticketWidth).padding(horizontal = 8.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StockLabel(status, inventory.statusLabel)
                // The count shows only when both numbers are present, so remaining 3 and capacity
                // 10 render "3/10". Only LOW_STOCK colors it lowStockAccent, and both other
                // statuses use secondaryText.
                if (remainingCount != null && capacityCount != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "$remainingCount/$capacityCount",
                        style = MaterialTheme.typography.primaryTitleStyle,
                        color = when (status) {
                            StockStatus.LOW_STOCK -> MaterialTheme.colorScheme.lowStockAccent
                            else -> MaterialTheme.colorScheme.secondaryText
                        },
                        textAlign = TextAlign.Center
                    )
                }
            }
            // weight(1f) gives this column all the row width left after the fixed 100dp ticket
            // column.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(text = inventory.areaName, style = MaterialTheme.typography.primaryTitleStyle, color = stockContainerColor(status))
                // A null areaNameJa is shown as an empty Text rather than being skipped.
                if (resolveLanguage(LocalAppLocale.current.locale) != "ja") {
                    Text(text = inventory.areaNameJa ?: "", style = MaterialTheme.typography.primaryTitleStyle, color = stockContainerColor(status))
                }
                Text(text = inventory.spotName, style = MaterialTheme.typography.tertiaryBodyStyle, color = stockContentColor(status))
                // The locale is resolved a second time here with the same "ja" condition, so the
                // spot name pair follows the area name pair.
                if (resolveLanguage(LocalAppLocale.current.locale) != "ja") {
                    Text(text = inventory.spotNameJa ?: "", style = MaterialTheme.typography.tertiaryBodyStyle, color = stockContentColor(status))
                }
            }
        }
    }
}

/**
 * Wraps BasicTextField as single-line and editable. The outer modifier gets a surface background
 * with 8dp rounded corners, and innerModifier goes to the decoration row. The typed text is always
 * recolored to onSurface, while the clear icon keeps the caller's textStyle color.
 */
@Composable
fun OutlinedValueField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cursorBrush: Brush = SolidColor(MaterialTheme.colorScheme.primary),
    innerModifier: Modifier,
    onClear: () -> Unit
) {
    // The field never clears its own text: the clear button only calls onClear, so the caller must
    // reset the value it passes in.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp)),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle.copy(color = MaterialTheme.colorScheme.onSurface),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(modifier = innerModifier, verticalAlignment = Alignment.CenterVertically) {
                // Wrapping the inner field in a weighted Box lets it fill the remaining width
                // while the clear button keeps its own size at the end.
                Box(modifier = Modifier.weight(1f)) {
                    innerTextField()
                }
                // The button is removed as soon as value becomes empty, and its icon has no
                // content description.
                if (value.isNotEmpty()) {
                    IconButton(onClick = onClear) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = textStyle.color)
                    }
                }
            }
        }
    )
}

/**
 * Draws a status label whose text and background colors both come from the StockStatus. Because
 * background is applied before padding, the colored area includes the 8dp horizontal and 2dp
 * vertical padding.
 */
@Composable
fun StockLabel(status: StockStatus, text: String) {
    val localStyle = MaterialTheme.typography.defaultTextStyle
    val contentColor = when (status) {
        StockStatus.IN_STOCK -> MaterialTheme.colorScheme.inStockAccent
        StockStatus.LOW_STOCK -> MaterialTheme.colorScheme.lowStockAccent
        StockStatus.SOLD_OUT -> MaterialTheme.colorScheme.soldOutAccent
    }
    val labelModifier = Modifier.wrapContentSize()
    // Each status pairs an accent text color with a matching label background, for example
    // LOW_STOCK uses lowStockAccent on lowStockLabelBackground.
    val containerColor = when (status) {
        StockStatus.IN_STOCK -> MaterialTheme.colorScheme.inStockLabelBackground
        StockStatus.LOW_STOCK -> MaterialTheme.colorScheme.lowStockLabelBackground
        StockStatus.SOLD_OUT -> MaterialTheme.colorScheme.soldOutLabelBackground
    }
    Text(
        text = text,
        modifier = labelModifier.background(containerColor).padding(8.dp, 2.dp),
        color = contentColor,
        textAlign = TextAlign.Center,
        style = localStyle
    )
}

/**
 * Text color for the area name lines of an inventory card.
 */
@Composable
fun stockContainerColor(status: StockStatus): Color = when (status) {
    // IN_STOCK and LOW_STOCK both map to link, so area names do not tell low stock apart from in
    // stock and only SOLD_OUT changes to hint.
    StockStatus.IN_STOCK   -> MaterialTheme.colorScheme.link
    StockStatus.LOW_STOCK  -> MaterialTheme.colorScheme.link
    StockStatus.SOLD_OUT   -> MaterialTheme.colorScheme.hint
}

/**
 * Text color for the spot name lines of an inventory card.
 */
@Composable
fun stockContentColor(status: StockStatus): Color = when (status) {
    // As with the area names, only SOLD_OUT changes the spot name color, here to cursor, while the
    // other two statuses use secondaryText.
    StockStatus.IN_STOCK   -> MaterialTheme.colorScheme.secondaryText
    StockStatus.LOW_STOCK  -> MaterialTheme.colorScheme.secondaryText
    StockStatus.SOLD_OUT   -> MaterialTheme.colorScheme.cursor
}
