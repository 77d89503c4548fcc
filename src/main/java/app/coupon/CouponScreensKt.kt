/*
 * Compose screens for a coupon: a confirm dialog and ticket-style list items. ResumeScreen opens a
 * dialog whose ActionCard shows CouponDetail when the coupon can be used and CouponSummary when it
 * cannot, and all three read one CouponUseConfirmDialogProperties for texts, counts and click
 * callbacks. CouponItem draws a list ticket whose colours, badge and stamp come from which
 * CouponUsageType subtype it holds, passing through AmountRow, StatusBadge and LabeledValue. The
 * composables keep no state of their own apart from a remembered click wrapper, so counts and
 * actions are owned by whoever builds the properties.
 */
package app.coupon

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.toyota.myroute.R
import component.TicketCardBackground
import theme.accent
import theme.caption
import theme.cardBackground
import theme.dialogTitle
import theme.disabledAccent
import theme.disabledContent
import theme.highlightBackground
import theme.inactiveBackground
import theme.inactiveText
import theme.itemLabel
import theme.itemValue
import theme.mainText
import theme.mutedBackground
import theme.noteText
import theme.notice
import theme.subText
import theme.subtitle
import theme.ticketBackground
import theme.ticketBorder
import theme.usedText
import theme.usedTicketBackground
import app.ui.compose5.ClickDebouncer
import widget.AppText
import widget.PrimaryButton

/**
 * Body of the confirm dialog when the coupon can be used: titles, id, shop block, an optional
 * count stepper, the use button and, for multi-use coupons, a message with a bold middle part.
 */
@Composable
fun CouponDetail(uiModel: CouponUseConfirmDialogProperties) {
    val shopInfo = uiModel.shopInfo
    val maxCount = uiModel.maxUseCount
    Text(
        text = uiModel.availableText2,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.dialogTitle
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
        text = uiModel.availableText3,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = uiModel.karteCouponId,
        color = MaterialTheme.colorScheme.noteText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption
    )

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.highlightBackground, RoundedCornerShape(8.dp))
            .padding(16.dp)
            .padding(bottom = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Facility and shop names are each optional and are simply skipped when null, but the
        // spacer between them is always drawn.
        val facilityName = shopInfo?.facilityName
        if (facilityName != null) {
            Text(
                text = facilityName,
                color = MaterialTheme.colorScheme.subText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        val shopName = shopInfo?.shop?.shopName
        if (shopName != null) {
            Text(
                text = shopName,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.dialogTitle
            )
        }

        // The stepper only appears for coupons that allow more than one use; with maxCount 3 and a
        // count of 3, plus is disabled and minus is enabled, and at a count of 1 only plus is
        // enabled.
        if (maxCount > 1) {
            Spacer(modifier = Modifier.height(16.dp))
            val currentCount = uiModel.useDefaultCap
            StockStepper(
                currentCount = currentCount,
                canIncrement = currentCount < maxCount,
                canDecrement = currentCount > 1,
                onIncrement = uiModel.onPlusClick,
                onDecrement = uiModel.onMinusClick
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button calls onUseClick only and passes no count, so the chosen count has to live in
        // the properties object that the plus and minus callbacks update.
        val clickAction: () -> Unit = { uiModel.onUseClick() }
        // The label follows the current count, not the maximum: a count of 2 shows the shared "use
        // together" text, and a count of 1 falls back to capTypeAlt.
        val buttonLabel: String = if (uiModel.useDefaultCap > 1)
            stringResource(R.string.ma_use_together)
        else
            uiModel.capTypeAlt
        PrimaryButton(
            onClick = clickAction,
            text = buttonLabel,
            modifier = Modifier.fillMaxWidth()
        )

        // This uses the same maxCount > 1 test as the stepper, so the count message and the
        // stepper always appear together.
        if (maxCount > 1) {
            Spacer(modifier = Modifier.height(16.dp))
            DecoratedMessage(message = uiModel.isAvailableCount)
        }
    }
}

/**
 * Body of the confirm dialog when the coupon cannot be used, with the title and shop block drawn
 * in inactive colours and no count controls.
 */
@Composable
fun CouponSummary(uiModel: CouponUseConfirmDialogProperties) {
    val shopInfo = uiModel.shopInfo
    Text(
        text = uiModel.availableText2,
        color = MaterialTheme.colorScheme.inactiveText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.dialogTitle
    )
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.inactiveText, RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.inactiveBackground, RoundedCornerShape(8.dp))
            .padding(16.dp)
            .padding(bottom = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val facilityName = shopInfo?.facilityName
        if (facilityName != null) {
            Text(
                text = facilityName,
                color = MaterialTheme.colorScheme.subText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        val shopName = shopInfo?.shop?.shopName
        if (shopName != null) {
            Text(
                text = shopName,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.dialogTitle
            )
        }
        // For a used coupon, a button-shaped marker with a surface fill, a disabled text colour
        // and a border is drawn; its onClick does nothing, so it only shows the state.
        if (uiModel.isUsed) {
            Spacer(modifier = Modifier.height(16.dp))
            val disabledColor = MaterialTheme.colorScheme.disabledContent
            PrimaryButton(
                onClick = {},
                text = uiModel.capTypeAlt,
                modifier = Modifier.fillMaxWidth(),
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = disabledColor,
                border = BorderStroke(1.dp, disabledColor)
            )
        }
    }
}

/**
 * Two stacked texts, a label over a value, inside fixed padding; labelWeight and valueWeight are
 * used only as the text colours of the two lines.
 */
@Composable
fun LabeledValue(
    label: String,
    value: String,
    modifier: Modifier,
    labelWeight: Color,
    valueWeight: Color
) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        AppText(
            text = label,
            color = labelWeight,
            style = MaterialTheme.typography.itemLabel
        )
        AppText(
            text = value,
            color = valueWeight,
            style = MaterialTheme.typography.itemValue
        )
    }
}

/**
 * One coupon ticket in a list; the usage type picks the fill, the border, the dashed accent and
 * whether a stamp image is overlaid.
 */
@Composable
fun CouponItem(
    couponItem: CouponItemModel,
    modifier: Modifier = Modifier
) {
    val usageType = couponItem.usageType
    // The when expression has to cover every subtype to compile; used and unavailable coupons
    // share the same pair, with the border set to the surface colour.
    val (backgroundColor, borderColor) = when (usageType) {
        is AvailableUsage -> Pair(
            MaterialTheme.colorScheme.ticketBackground,
            MaterialTheme.colorScheme.ticketBorder
        )
        is UsedUsage, is UnavailableUsage -> Pair(
            MaterialTheme.colorScheme.usedTicketBackground,
            MaterialTheme.colorScheme.surface
        )
    }
    // Height is IntrinsicSize.Min, so the box takes its children's minimum intrinsic height and
    // the background can fill the height that AmountRow needs.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(MaterialTheme.colorScheme.cardBackground, RoundedCornerShape(8.dp))
            .height(IntrinsicSize.Min)
    ) {
        // Four pixels on and four pixels off, starting at phase zero; the dash is drawn only when
        // a colour is given, which happens just for available coupons.
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f)
        val dashColor: Color? = if (usageType is AvailableUsage) {
            MaterialTheme.colorScheme.accent
        } else {
            null
        }
        TicketCardBackground(100.dp, backgroundColor, borderColor, dashEffect, dashColor, 0.dp, null)
        AmountRow(usageType, couponItem.couponUsageCount, couponItem.textColor)
        // Only used coupons get the stamp; it is placed at the top-left corner, moved 8dp up and
        // left past the card edge and tilted 20 degrees anticlockwise.
        if (usageType is UsedUsage) {
            Image(
                painter = painterResource(2131165387),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(32.dp)
                    .offset { IntOffset(x = (-8).dp.roundToPx(), y = (-8).dp.roundToPx()) }
                    .graphicsLayer(rotationZ = -20f)
            )
        }
    }
}

/**
 * Row with a fixed 100dp status column on the left and the label and value filling the rest;
 * amount becomes the label line and the second string becomes the value line.
 */
@Composable
fun AmountRow(
    usageType: CouponUsageType,
    amount: String,
    backgroundColor: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .width(100.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center
        ) {
            StatusBadge(usageType)
        }
        // Available coupons use the normal sub and main text colours, and both other states use
        // the same muted pair.
        val (labelColor, valueColor) = when (usageType) {
            is AvailableUsage -> Pair(
                MaterialTheme.colorScheme.subText,
                MaterialTheme.colorScheme.mainText
            )
            is UsedUsage, is UnavailableUsage -> Pair(
                MaterialTheme.colorScheme.disabledContent,
                MaterialTheme.colorScheme.usedText
            )
        }
        // weight(1f) gives the text column all the width left after the 100dp badge column.
        LabeledValue(amount, backgroundColor, Modifier.weight(1f), labelColor, valueColor)
    }
}

/**
 * Coloured badge showing the label that each usage subtype carries, with badge and text colours
 * chosen per state.
 */
@Composable
fun StatusBadge(usageType: CouponUsageType) {
    val (labelText, badgeColor, textColor) = when (usageType) {
        is AvailableUsage -> Triple(
            usageType.labelText,
            MaterialTheme.colorScheme.highlightBackground,
            MaterialTheme.colorScheme.accent
        )
        is UsedUsage -> Triple(
            usageType.labelText,
            MaterialTheme.colorScheme.disabledContent,
            MaterialTheme.colorScheme.mainText
        )
        is UnavailableUsage -> Triple(
            usageType.labelText,
            MaterialTheme.colorScheme.mutedBackground,
            MaterialTheme.colorScheme.ticketBackground
        )
    }
    // The first padding insets the coloured area 12dp inside its 100dp column, and the padding
    // after background only pads the text inside the colour.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .fillMaxWidth()
            .background(badgeColor)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = labelText,
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Entry point for the confirm dialog; onResume runs on every ON_RESUME of the hosting lifecycle,
 * so the caller can refresh data after returning to the screen.
 */
@Composable
fun ResumeScreen(properties: CouponUseConfirmDialogProperties) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        properties.onResume()
    }
    // A tap outside cannot close the dialog, so it is closed only through onDismissRequest, for
    // example on back press, which DialogProperties leaves enabled by default, or through the
    // cancel button's callback.
    Dialog(
        onDismissRequest = properties.onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        ActionCard(properties)
    }
}

/**
 * Dialog card that chooses the detail or summary body from canUse and always ends with a cancel
 * button.
 */
@Composable
fun ActionCard(
    properties: CouponUseConfirmDialogProperties,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            .padding(start = 24.dp, top = 28.dp, end = 24.dp, bottom = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (properties.canUse) {
            CouponDetail(properties)
        } else {
            CouponSummary(properties)
        }
        Spacer(modifier = Modifier.height(24.dp))
        val clickAction: () -> Unit = { properties.onBackClick() }
        // The debouncer is keyed on properties, so a new properties instance builds a new wrapper
        // around the new onBackClick; without the key, an old callback could stay captured.
        val debouncer = remember(properties) { ClickDebouncer(clickAction) }
        TextButton(onClick = debouncer::onClick) {
            Text(text = stringResource(android.R.string.cancel))
        }
    }
}

/**
 * Shows the available-count message with the text between two fixed resource phrases drawn in
 * bold.
 */
@Composable
fun DecoratedMessage(message: String) {
    val labelStart = stringResource(R.string.ma_first_half_message_available)
    val labelEnd = stringResource(R.string.ma_second_half_message_available)
    // If the first phrase is 5 characters long and starts at index 0, startIndex is 5; if it is
    // missing, indexOf gives -1 and startIndex becomes 4, which fails the check below.
    val startIndex = message.indexOf(labelStart) + labelStart.length
    // lastIndexOf is used so that the bold part runs up to the final occurrence of the second
    // phrase; if that phrase is missing, the result is -1 and the check fails.
    val endIndex = message.lastIndexOf(labelEnd)

    val annotated = buildAnnotatedString {
        // Text between the two fixed message halves is shown in bold
        if (startIndex < endIndex && startIndex > labelStart.length - 1 && endIndex < message.length) {
            append(message.substring(0, startIndex))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(message.substring(startIndex, endIndex))
            }
            append(message.substring(endIndex))
        } else {
            append(message)
        }
    }
    Text(
        text = annotated,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.notice
    )
}

/**
 * Compact minus, count, plus control; the enabled flags come from the caller and also pick each
 * sign's colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StockStepper(
    currentCount: Int,
    canIncrement: Boolean,
    canDecrement: Boolean,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit
) {
    val enabledColor: Color = MaterialTheme.colorScheme.accent
    val dimmedColor: Color = MaterialTheme.colorScheme.disabledAccent
    // Turning off minimum interactive size enforcement removes the extra touch-target padding
    // Material adds, so the stepper takes only the space of its content.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The disabled colour is set by hand because the sign is a plain Text, which does not
            // take its colour from the IconButton's enabled state.
            IconButton(onClick = onDecrement, enabled = canDecrement) {
                Text(text = "-", color = if (canDecrement) enabledColor else dimmedColor)
            }
            Text(text = currentCount.toString())
            IconButton(onClick = onIncrement, enabled = canIncrement) {
                Text(text = "+", color = if (canIncrement) enabledColor else dimmedColor)
            }
        }
    }
}
