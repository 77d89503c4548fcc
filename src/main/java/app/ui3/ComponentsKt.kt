/*
 * Collects the shared Compose building blocks for the app's screens: toolbars, buttons, list
 * sections, an accordion list, a wheel-style value picker, a bottom-sheet date picker, image
 * loading and an ad banner holder. Colors and text styles come from the theme's colorScheme and
 * typography extensions, so a theme change restyles every piece at once. Larger pieces are built
 * from smaller ones here. ToolbarWithTitle and TopAppBar place ArrowToggle, the title and
 * right-side content, then lay LoadingOverlay over their bottom edge. GroupedList flattens models
 * into SectionTitle and ExpandableItem entries, and ScrollToNearestTab draws its wheel inside
 * ColoredSectionCard. Only the picker, the date sheet, GroupedList's initial scroll and
 * rememberAdView hold state or run effects; the rest render whatever their arguments say.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)

package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TopAppBar as MaterialTopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.android.gms.ads.AdView
import app.ui.compose5.ClickDebouncer
import common.LocalUseImagePlaceholder
import java.time.LocalDate
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import kotlin.math.abs
import app.ui8.accentColor
import theme.accentContainerColor
import theme.bodyText
import theme.borderColor
import theme.buttonText
import theme.buttonTextSmall
import theme.chipText
import theme.debugLabelText
import theme.disabledColor
import theme.headingText
import theme.iconColor
import theme.imageBorderColor
import theme.listBackgroundColor
import theme.onAccentColor
import theme.savedBackgroundColor
import theme.savedBorderColor
import theme.sheetScrimColor
import theme.subButtonText
import theme.subtitleText
import theme.tagBackgroundColor
import theme.tagText
import theme.textPrimaryColor
import theme.textSecondaryColor
import theme.toolbarActionText
import app.compose.appClickable
import app.ui7.BannerAdFactory.createAdaptiveBannerAd as createAdView

// ─────────────────────────────────────────────────────────────────────────────────
// Loading States
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun LoadingOverlay(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // Nothing is composed while hidden, so the bar takes no space. Both toolbars align it to their
    // bottom edge, where it overlays the content instead of pushing it down.
    if (visible) {
        LinearProgressIndicator(
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.accentColor,
            trackColor = MaterialTheme.colorScheme.accentContainerColor
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Action Buttons
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun SaveAction(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This one color drives the border, icon tint and label together, so the disabled state greys
    // the whole pill at once.
    val color = if (enabled)
        MaterialTheme.colorScheme.accentColor
    else MaterialTheme.colorScheme.disabledColor
    // Clipping before appClickable keeps the touch ripple inside the 100dp pill. The border and
    // padding come after the click area, so the whole padded pill responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .appClickable(onClick = onClick, enabled = enabled)
            .border(1.dp, color, RoundedCornerShape(100.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconWithTint(
            painter = painterResource(R.drawable.ic_common_save),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
            tint = color
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = stringResource(R.string.dialog_save_btn),
            color = color,
            style = MaterialTheme.typography.buttonTextSmall
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Labels & Text
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun LabelWithIcon(
    imageUrl: String?,
    modifier: Modifier,
    contentDescription: String? = null,
    @DrawableRes placeholderRes: Int? = 2131165808,
    @DrawableRes errorRes: Int? = 2131165808,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null
) {
    // Previews and placeholder mode show the local image instead of loading the URL
    val usePlaceholder = LocalInspectionMode.current || LocalUseImagePlaceholder.current
    // In placeholder mode imageUrl, placeholderRes, errorRes and colorFilter are all ignored, and
    // the fixed drawable is drawn with an empty content description.
    if (usePlaceholder) {
        Image(
            painter = painterResource(2131165808),
            contentDescription = "",
            modifier = modifier,
            contentScale = contentScale
        )
    } else {
        // The request carries only the URL; placeholder, error and fallback are set on AsyncImage
        // below, not on the request.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .build()
        // A null placeholderRes or errorRes means no painter for that state, and fallback is null,
        // so a null imageUrl gets no dedicated fallback image.
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = placeholderRes?.let { painterResource(it) },
            error = errorRes?.let { painterResource(it) },
            fallback = null,
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    }
}

/**
 * Gives the icon a fixed 48dp square tap area centered on it, so small icons still get a full-size
 * target.
 */
@Composable
fun SettingsItem(item: IconItem) {
    // Remembering the wrapper per item keeps the same lambda instance across recompositions until
    // a different (non-equal) item arrives.
    val onClick = remember(item) { { item.onClickListener() } }
    Box(
        modifier = Modifier
            .size(48.dp)
            .appClickable(onClick = onClick, enabled = true),
        contentAlignment = Alignment.Center
    ) {
        IconWithTint(
            painter = item.painter,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.iconColor
        )
    }
}

@Composable
fun TextRowItem(item: TextItem) {
    // The enabled flag drives both the color and appClickable's enabled argument, so a disabled
    // entry looks greyed and ignores taps.
    val color = if (item.enabled)
        MaterialTheme.colorScheme.accentColor
    else MaterialTheme.colorScheme.disabledColor
    val onClick = remember(item) { { item.onClickListener() } }
    Text(
        text = item.text,
        modifier = Modifier.appClickable(onClick = onClick, enabled = item.enabled),
        color = color,
        textAlign = TextAlign.Right,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.toolbarActionText
    )
}

/**
 * Switches between two looks based on count: a filled "saved" pill when count is positive,
 * otherwise the same outlined save pill as SaveAction.
 */
@Composable
fun SavedCountFooter(
    count: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any count of zero or below counts as not saved and shows the save icon and label.
    val saved = count > 0
    val borderColor = if (saved)
        MaterialTheme.colorScheme.savedBorderColor
    else MaterialTheme.colorScheme.accentColor
    val backgroundColor = if (saved)
        MaterialTheme.colorScheme.savedBackgroundColor
    else MaterialTheme.colorScheme.onAccentColor
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .background(backgroundColor, RoundedCornerShape(100.dp))
            .appClickable(onClick = onClick, enabled = enabled)
            .border(1.dp, borderColor, RoundedCornerShape(100.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (saved) {
            // The count suffix appears only above one: count 1 shows the bare saved label, and
            // count 3 shows the label followed by "(3)".
            Text(
                text = stringResource(R.string.saved) + if (count > 1) "($count)" else "",
                color = MaterialTheme.colorScheme.textPrimaryColor,
                style = MaterialTheme.typography.buttonTextSmall
            )
        } else {
            // This branch mirrors SaveAction's enabled look but always uses accentColor. The
            // enabled flag here only gates clicks and does not grey the content.
            IconWithTint(
                painter = painterResource(R.drawable.ic_common_save),
                modifier = Modifier.size(16.dp),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.accentColor
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = stringResource(R.string.dialog_save_btn),
                color = MaterialTheme.colorScheme.accentColor,
                style = MaterialTheme.typography.buttonTextSmall
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Section Components
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun SectionTitle(title: String) {
    // Full-width header strip filled with borderColor. The top padding of 24dp against 8dp at the
    // bottom pushes the title toward the content below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.borderColor, RectangleShape)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(141.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimaryColor,
            style = MaterialTheme.typography.subtitleText
        )
    }
}

/**
 * Single-line, centered, with ellipsis. ToolbarWithTitle uses it when there is no subtitle.
 */
@Composable
fun BodyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 13.dp, bottom = 11.dp),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyText
    )
}

/**
 * Both lines are clipped to one line with ellipsis, so long titles never change the toolbar
 * height.
 */
@Composable
fun TitleSubtitle(title: String, subtitle: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headingText
        )
        Text(
            text = subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitleText
        )
    }
}

/**
 * Wheel picker: the list scrolls in whole rows, and the row in the middle slot counts as selected.
 * Picking works both ways. Scrolling reports the centered value through onValueSelected, and a new
 * selectedValue from the caller scrolls the wheel to it. The list is padded with spacer rows above
 * and below, so the first and last values can also reach the middle slot.
 */
@Composable
fun ScrollToNearestTab(
    values: List<Int>,
    selectedValue: Int,
    onValueSelected: (Int) -> Unit,
    itemLabel: (Int) -> String,
    itemHeight: Dp,
    modifier: Modifier,
    visibleItemCount: Int = 5
) {
    // With no values there is nothing to index, so only an empty box of the given modifier is
    // drawn. This also keeps coerceIn below from receiving an empty range.
    if (values.isEmpty()) {
        Box(modifier = modifier)
        return
    }

    val hapticFeedback = LocalHapticFeedback.current
    // Start at the selected value, or at the value closest to it when it is not in the list
    val initialIndex = remember(selectedValue, values) {
        // If selectedValue is absent, the nearest value by absolute difference is used. For values
        // [10, 20, 30] and selectedValue 24, the differences are 14, 4 and 6, so index 1 (20) is
        // chosen. The final 0 only applies if minByOrNull finds nothing.
        values.indexOf(selectedValue).takeIf { it >= 0 }
            ?: values.indices.minByOrNull { abs(values[it] - selectedValue) }
            ?: 0
    }
    // The initial index is a value index, but it is applied to the full list including the leading
    // spacers. With the leading spacer rows, the value at that index lands in the middle slot
    // instead of the top one.
    val listState = rememberLazyListState(initialIndex)
    // Snapping to Start lines a row up with the top edge after each fling, so exactly one value
    // row sits in the middle slot once scrolling stops.
    val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start)
    // These wrappers let the long-running collector below read the latest callback and selection
    // without restarting the LaunchedEffect each time they change.
    val currentOnValueSelected by rememberUpdatedState(onValueSelected)
    val currentSelectedValue by rememberUpdatedState(selectedValue)
    // Works because of the spacer offset. With visibleItemCount 5 there are two leading spacers,
    // so a first visible item at overall index k puts value k in the middle slot (overall index k
    // + 2). coerceIn clamps k when only trailing spacers would be on top.
    val centeredIndex = remember(values, listState) {
        derivedStateOf { listState.firstVisibleItemIndex.coerceIn(values.indices) }
    }

    // Keyed only on values, so the collector survives selection changes and restarts only when the
    // list itself changes. snapshotFlow emits only when the centered index actually changes.
    LaunchedEffect(values) {
        snapshotFlow { centeredIndex.value }.collect { index ->
            val value = values[index]
            // Skipping values equal to the current selection stops a loop: the caller's own
            // scrollToItem below would otherwise echo back as a new selection with haptic
            // feedback.
            if (value != currentSelectedValue) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                currentOnValueSelected(value)
            }
        }
    }
    // Syncs the wheel with the caller. The scroll happens only when the selection is in the list
    // and not already centered. A selection outside the list leaves the wheel where it is.
    LaunchedEffect(values, selectedValue) {
        val index = values.indexOf(selectedValue)
        if (index >= 0 && index != centeredIndex.value) {
            listState.scrollToItem(index)
        }
    }

    // The card is exactly visibleItemCount rows tall. For example, a 40dp itemHeight with the
    // default 5 gives 200dp.
    ColoredSectionCard(modifier = modifier.height(itemHeight * visibleItemCount)) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            flingBehavior = flingBehavior
        ) {
            // visibleItemCount / 2 empty rows of itemHeight come before the values, using integer
            // division: 5 gives 2 spacers.
            items(visibleItemCount / 2) { Spacer(modifier = Modifier.height(itemHeight)) }
            itemsIndexed(values) { index, value ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = itemLabel(value),
                        color = if (index == centeredIndex.value)
                            MaterialTheme.colorScheme.textPrimaryColor
                        else MaterialTheme.colorScheme.disabledColor
                    )
                }
            }
            // The same number of trailing spacers lets the last value scroll up to the middle
            // slot.
            items(visibleItemCount / 2) { Spacer(modifier = Modifier.height(itemHeight)) }
        }
    }
}

/**
 * Returns one AdView that lives as long as this composition and follows the host lifecycle. The
 * caller only needs to place it. In previews it returns null, and the caller must handle that
 * case.
 */
@Composable
fun rememberAdView(
    adId: String,
    trsType: SearchTrsType? = null,
    widthDp: Int = LocalConfiguration.current.screenWidthDp
): AdView? {
    // Inspection mode skips ad creation entirely, so previews never build a real AdView.
    if (LocalInspectionMode.current) return null

    val context = LocalContext.current
    // A new view is built whenever adId or trsType changes. widthDp and context are read only when
    // the view is first created.
    val adView = remember(adId, trsType) {
        createAdView(
            widthDp,
            context,
            adId)
    }
    // Keyed on the view instance, so a replaced view, or this call leaving composition, destroys
    // the old AdView.
    DisposableEffect(adView) {
        onDispose {
            adView.destroy()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Uses the same keys as the view's creation, so a recreated view gets a fresh observer. Resume
    // and pause are then forwarded to the current instance, and the observer is removed when the
    // keys change or composition ends.
    DisposableEffect(adId, trsType, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> adView.resume()
                Lifecycle.Event.ON_PAUSE -> adView.pause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    return adView
}

/**
 * Bundles a start date, an end date and an outer bound computed here into BoundedDatePickerState,
 * remembered across recompositions.
 */
@Composable
fun rememberDateRange(
    start: LocalDate = LocalDate.now(),
    end: LocalDate = LocalDate.of(1900, 1, 1)
): BoundedDatePickerState {
    // Always December 31 of the year fifty years after the current one, whatever day it is now.
    val fiftyYearsAway = LocalDate.now()
        .plusYears(50)
        .withMonth(12)
        .withDayOfMonth(31)
    // LocalDate compares by value, so recomputing these dates on each composition does not reset
    // the state unless a date actually changes, for example when the year rolls over.
    return remember(start, end, fiftyYearsAway) {
        BoundedDatePickerState(start, end, fiftyYearsAway)
    }
}

/**
 * Shows the date wheels in a modal bottom sheet with cancel and confirm buttons on top. Confirming
 * only reports state's selected date through onDateSelected and does not close the sheet; removing
 * the dialog is up to the caller.
 */
@Composable
fun DatePickerDialog(
    onDismissRequest: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    state: BoundedDatePickerState = rememberDateRange(),
    content: @Composable () -> Unit = {}
) {
    // The sheet opens already expanded, so it is visible on first composition without an opening
    // animation.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded)
    // If the sheet reaches Hidden by any route, that is reported as a dismissal, in addition to
    // the cancel button.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onDismissRequest()
        }
    }
    // sheetGesturesEnabled is false, so the sheet cannot be dragged shut. The getSelectedDate call
    // in onConfirm runs at tap time, so it returns whatever the wheels hold then.
    ModalBottomSheetLayout(
        sheetContent = {
            DialogButtons(
                onDismiss = onDismissRequest,
                onConfirm = { onDateSelected(state.getSelectedDate()) }
            )
            DatePickerWheels(state = state)
        },
        modifier = modifier.navigationBarsPadding(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        scrimColor = MaterialTheme.colorScheme.sheetScrimColor,
        content = content
    )
}

/**
 * Cancel sits at the left edge and confirm at the right; the weighted spacer takes all the width
 * between them.
 */
@Composable
fun DialogButtons(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onDismiss) { Text(text = "CANCEL") }
        Spacer(modifier = Modifier.weight(1f))
        TextButton(onClick = onConfirm) { Text(text = "OKAY") }
    }
}

/**
 * Draws a Material Divider with the given thickness, color and start indent; the defaults give a
 * 1dp line in borderColor.
 */
@Composable
fun VerticalSpacer(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = MaterialTheme.colorScheme.borderColor,
    startIndent: Dp = 0.dp
) {
    Divider(
        modifier = modifier,
        color = color,
        thickness = thickness,
        startIndent = startIndent
    )
}

/**
 * The header reads and reports expansion but never changes it. The caller has to flip
 * model.isExpanded in onHeaderClick for the rows to show or hide.
 */
@Composable
fun ExpandableItem(
    modifier: Modifier = Modifier,
    model: HeaderModel,
    onHeaderClick: (HeaderModel) -> Unit,
    onRowTapped: (RowModel) -> Unit
) {
    Column(modifier = modifier) {
        ExpandableHeader(
            model = model,
            onClick = remember(onHeaderClick, model) { { onHeaderClick(model) } }
        )
        // Rows are composed only while expanded, and they animate in and out when isExpanded
        // changes.
        AnimatedVisibility(visible = model.isExpanded) {
            Column {
                // Each element of rows is cast to RowModel, so any other element type throws
                // ClassCastException here.
                model.rows.forEach { row ->
                    SelectableRow(row = row as RowModel, onTapped = onRowTapped)
                }
            }
        }
    }
}

/**
 * Renders a lazy list of optional section titles, each followed by its collapsible headers. Header
 * and row taps are passed straight through to the caller.
 */
@Composable
fun GroupedList(
    modifier: Modifier,
    models: List<AccordionModel>,
    onTappedHeader: (HeaderModel) -> Unit,
    onTapped: (RowModel) -> Unit
) {
    val entries = remember(models) {
        // Flattens in model order. A named model with two headers followed by an unnamed model
        // with one gives [section, header, header, header]. A null name adds no title row.
        buildList<ListEntry> {
            models.forEach { model ->
                model.name?.let { add(SectionItem(it)) }
                model.headers.forEach { header ->
                    add(HeaderItem(header))
                }
            }
        }
    }
    val listState = rememberLazyListState()
    // Runs once per entry into composition. It jumps to the first expanded header, and later
    // expansions do not scroll again.
    LaunchedEffect(Unit) {
        val index = entries.indexOfFirst { it is HeaderItem && it.headerModel.isExpanded }
        if (index >= 0) {
            listState.scrollToItem(index)
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // Each entry is exactly one lazy item, so entry indices match list indices. An expanded
        // header's rows stay inside its item and are not separate entries.
        items(entries) { item ->
            when (item) {
                is SectionItem -> SectionTitle(title = item.title)
                is HeaderItem -> ExpandableItem(
                    model = item.headerModel,
                    onHeaderClick = onTappedHeader,
                    onRowTapped = onTapped
                )
            }
        }
    }
}

/**
 * Tappable full-width header bar showing the model name and a down arrow.
 */
@Composable
fun ExpandableHeader(
    model: HeaderModel,
    onClick: () -> Unit
) {
    val onHeaderClick = remember(onClick) { { onClick() } }
    // A half turn makes the down arrow point up while the section is open.
    val rotation = if (model.isExpanded) 180f else 0f

    Row(
        modifier = Modifier
            .appClickable(onClick = onHeaderClick)
            .border(1.dp, MaterialTheme.colorScheme.borderColor, RectangleShape)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.listBackgroundColor, RectangleShape)
            .padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.name,
            color = MaterialTheme.colorScheme.textSecondaryColor,
            style = MaterialTheme.typography.displayMedium
        )
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = "arrow down",
            modifier = Modifier.size(20.dp).rotate(rotation),
            tint = MaterialTheme.colorScheme.disabledColor
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * One accordion row. The whole row is the tap target, and a selected row is highlighted with
 * accent text and a trailing check mark.
 */
@Composable
fun SelectableRow(
    row: RowModel,
    onTapped: (RowModel) -> Unit
) {
    val onClick = remember(onTapped, row) { { onTapped(row) } }
    Row(
        modifier = Modifier
            .border(1.dp, MaterialTheme.colorScheme.borderColor, RectangleShape)
            .appClickable(onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .background(MaterialTheme.colorScheme.listBackgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(32.dp))
        // Collapses the boolean into SelectionState so both when blocks below choose the look from
        // one value. Selected uses accent bodyText; unselected uses secondary-colored
        // displayMedium.
        val state = if (row.selected) SelectionState.Selected else SelectionState.Unselected
        when (state) {
            is SelectionState.Selected -> Text(
                text = row.name,
                color = MaterialTheme.colorScheme.accentColor,
                style = MaterialTheme.typography.bodyText
            )
            is SelectionState.Unselected -> Text(
                text = row.name,
                color = MaterialTheme.colorScheme.textSecondaryColor,
                style = MaterialTheme.typography.displayMedium
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Only the selected state adds the 20dp check icon. The unselected state leaves that space
        // empty, and the weighted spacer fills it.
        when (state) {
            is SelectionState.Selected -> Icon(
                painter = painterResource(R.drawable.ic_common_atoms_checked),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.accentColor
            )
            is SelectionState.Unselected -> Unit
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Content Composables
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun RenderRowContent(content: TopBarContent) {
    // Button content gets a tinted IconButton, Composable content draws itself, and None draws
    // nothing.
    when (content) {
        is TopBarContent.Button -> {
            // Remembered in a chain keyed on the previous step. The ClickDebouncer instance
            // survives recompositions while content stays equal, and a new content rebuilds all
            // three values.
            val onClick = remember(content) { { content.onClick() } }
            val clickHandler = remember(onClick) { ClickDebouncer(onClick) }
            val handleClick = remember(clickHandler) { clickHandler::handleClick }
            IconButton(onClick = handleClick, enabled = content.enabled) {
                IconWithTint(
                    painter = content.painter,
                    tint = MaterialTheme.colorScheme.iconColor
                )
            }
        }
        is TopBarContent.Composable -> content.content()
        // None takes up no space in the actions row.
        TopBarContent.None -> Unit
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Toolbar & Navigation
// ─────────────────────────────────────────────────────────────────────────────────
@Composable
fun TopAppBar(
    titleText: String,
    onLeftButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    showProgress: Boolean,
    isLeftButtonEnabled: Boolean = true,
    @DrawableRes leftButtonDrawableResId: Int = R.drawable.ic_common_back,
    leftButtonContent: TopBarContent = TopBarContent.None,
    rightButtonContent: TopBarContent,
    titleHorizontalPadding: Dp,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    onTitleTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Material top bar on a colored box. The bar's own background is transparent with no
    // elevation, so backgroundColor is the only fill. The back arrow sits in the navigation slot,
    // and any TopBarContent goes in the actions row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
    ) {
        // In the actions row rightButtonContent is rendered first and leftButtonContent after it,
        // so both end up at the trailing edge in that order. The navigation icon always shows
        // ArrowToggle with leftButtonDrawableResId.
        MaterialTopAppBar(
            title = {
                Text(
                    text = titleText,
                    modifier = Modifier.padding(horizontal = titleHorizontalPadding),
                    onTextLayout = onTitleTextLayout
                )
            },
            navigationIcon = {
                ArrowToggle(
                    enabled = isLeftButtonEnabled,
                    onClick = onLeftButtonClick,
                    painter = painterResource(leftButtonDrawableResId),
                    size = 24.dp
                )
            },
            actions = {
                RenderRowContent(rightButtonContent)
                RenderRowContent(leftButtonContent)
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
        // Drawn after the bar inside the same Box, so the progress line overlays the bar's bottom
        // edge.
        LoadingOverlay(visible = showProgress, modifier = Modifier.align(Alignment.BottomStart))
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Cards
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun ColoredSectionCard(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Content is drawn first and the two 24dp gradient strips after it, so the strips sit on top
    // and fade the first and last rows into listBackgroundColor.
    Box(modifier = modifier) {
        content()
        // Fades the top and bottom edges into the list background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(MaterialTheme.colorScheme.listBackgroundColor, Color.Transparent)
                    )
                )
        )
        // The second strip is aligned to the bottom with the gradient reversed. The first uses the
        // Box's default top-start alignment.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(24.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, MaterialTheme.colorScheme.listBackgroundColor)
                    )
                )
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Button Components
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun TextButtonItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.accentColor,
    @DrawableRes leadingIconRes: Int? = null,
    @DrawableRes trailingIconRes: Int? = null,
    iconSize: Dp = 24.dp,
    textStyle: TextStyle = MaterialTheme.typography.buttonText
) {
    // The color argument tints the text and both optional icons alike; icons appear only when
    // their ids are non-null, before and after the text.
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        leadingIconRes?.let {
            IconWithTint(painter = painterResource(it), modifier = Modifier.size(iconSize), tint = color)
        }
        Text(text = text, color = color, style = textStyle)
        trailingIconRes?.let {
            IconWithTint(painter = painterResource(it), modifier = Modifier.size(iconSize), tint = color)
        }
    }
}

/**
 * Outlined button whose icons are tinted separately from the label. The label takes its color from
 * the button colors, so it switches to disabledContentColor on its own. The icons do so through
 * the tint chosen inside.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconRes: Int? = null,
    @DrawableRes trailingIconRes: Int? = null,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.accentColor,
    disabledContentColor: Color = MaterialTheme.colorScheme.disabledColor,
    iconColor: Color = contentColor,
    iconSize: Dp = 24.dp,
    textStyle: TextStyle = MaterialTheme.typography.buttonText,
    minHeight: Dp = ButtonDefaults.MinHeight,
    borderColor: Color? = null,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    minimumTouchTargetEnforced: Boolean = true
) {
    // Only the container color and the enabled and disabled content colors are overridden; the
    // other outlined-button colors keep their Material defaults.
    val colors = ButtonDefaults.outlinedButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor
    )
    // With minimumTouchTargetEnforced false, Material no longer pads the button out to its minimum
    // interactive size, so small buttons keep their drawn size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides minimumTouchTargetEnforced) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.defaultMinSize(minHeight = minHeight),
            enabled = enabled,
            shape = shape,
            colors = colors,
            border = borderColor?.let { BorderStroke(1.dp, it) },
            contentPadding = contentPadding
        ) {
            // The disabled color replaces iconColor when disabled, so icons grey out together with
            // the label.
            val tint = if (enabled) iconColor else disabledContentColor
            leadingIconRes?.let {
                IconWithTint(painter = painterResource(it), modifier = Modifier.size(iconSize), tint = tint)
            }
            Text(text = text, style = textStyle)
            trailingIconRes?.let {
                IconWithTint(painter = painterResource(it), modifier = Modifier.size(iconSize), tint = tint)
            }
        }
    }
}

/**
 * Keeps ActionButton's layout and changes only the defaults: an onAccentColor fill, smaller button
 * text and tighter 12 by 4 dp padding. Every argument is passed through unchanged.
 */
@Composable
fun ActionButtonWithIcon(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconRes: Int? = null,
    @DrawableRes trailingIconRes: Int? = null,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    containerColor: Color = MaterialTheme.colorScheme.onAccentColor,
    contentColor: Color = MaterialTheme.colorScheme.accentColor,
    disabledContentColor: Color = MaterialTheme.colorScheme.disabledColor,
    iconColor: Color = contentColor,
    iconSize: Dp = 24.dp,
    textStyle: TextStyle = MaterialTheme.typography.buttonTextSmall,
    minHeight: Dp = ButtonDefaults.MinHeight,
    borderColor: Color? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
    minimumTouchTargetEnforced: Boolean = true
) {
    ActionButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        leadingIconRes = leadingIconRes,
        trailingIconRes = trailingIconRes,
        enabled = enabled,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        iconColor = iconColor,
        iconSize = iconSize,
        textStyle = textStyle,
        minHeight = minHeight,
        borderColor = borderColor,
        contentPadding = contentPadding,
        minimumTouchTargetEnforced = minimumTouchTargetEnforced
    )
}

@Composable
fun AdBannerCard(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconRes: Int? = null,
    @DrawableRes trailingIconRes: Int? = null,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    containerColor: Color = MaterialTheme.colorScheme.accentColor,
    contentColor: Color = MaterialTheme.colorScheme.onAccentColor,
    disabledContainerColor: Color = MaterialTheme.colorScheme.accentContainerColor,
    disabledContentColor: Color = contentColor,
    iconColor: Color = contentColor,
    iconSize: Dp = 24.dp,
    textStyle: TextStyle = MaterialTheme.typography.buttonText,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // Filled Material button with all elevations set to zero and a 44dp minimum height.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 44.dp),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        elevation = elevation,
        border = border,
        contentPadding = contentPadding
    ) {
        leadingIconRes?.let {
            IconWithTint(painter = painterResource(it), modifier = Modifier.size(iconSize), tint = iconColor)
        }
        // The label is given contentColor explicitly, and icons always use iconColor. Neither
        // follows disabledContentColor automatically, and both default to contentColor anyway.
        Text(text = text, color = contentColor, style = textStyle)
        trailingIconRes?.let {
            IconWithTint(painter = painterResource(it), modifier = Modifier.size(iconSize), tint = iconColor)
        }
    }
}

/**
 * Same filled, flat, 44dp-minimum button as AdBannerCard, with no border and a second smaller line
 * under the label.
 */
@Composable
fun SubTextButton(
    onClick: () -> Unit,
    text: String,
    subText: String,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    containerColor: Color = MaterialTheme.colorScheme.accentColor,
    contentColor: Color = MaterialTheme.colorScheme.onAccentColor,
    disabledContainerColor: Color = MaterialTheme.colorScheme.accentContainerColor,
    disabledContentColor: Color = contentColor,
    textStyle: TextStyle = MaterialTheme.typography.buttonText,
    subTextStyle: TextStyle = MaterialTheme.typography.subButtonText,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 44.dp),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        ),
        elevation = elevation,
        border = null,
        contentPadding = contentPadding
    ) {
        // Both lines use contentColor explicitly, so disabledContentColor does not change their
        // text color.
        Column {
            Text(text = text, color = contentColor, style = textStyle)
            Text(text = subText, color = contentColor, style = subTextStyle)
        }
    }
}


/**
 * Thin wrapper that passes a single Text as the content of LinkButton.
 */
@Composable
fun TextLinkButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LinkButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    ) {
        Text(text = text)
    }
}

/**
 * Centers a circular indeterminate progress indicator in whatever space the modifier gives.
 */
@Composable
fun SpinnerLabel(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.accentColor
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}

/**
 * Despite the name it draws a Checkbox, fixed at 18dp. Only the checked color is overridden.
 */
@Composable
fun SwitchItem(
    mapEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Checkbox(
        checked = mapEnabled,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.size(18.dp),
        colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.accentColor)
    )
}


/**
 * Custom toolbar row: back arrow, a weighted title column and optional right content. The loading
 * bar overlays its bottom edge.
 */
@Composable
fun ToolbarWithTitle(
    titleText: String,
    onLeftButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isLoading: Boolean = false,
    isLeftButtonEnabled: Boolean = true,
    leftButtonPainter: Painter = painterResource(R.drawable.ic_common_back),
    rightContent: ToolbarItem = EmptyItem,
    backgroundColor: Color = MaterialTheme.colorScheme.background
) {
    // Height is capped at 58dp, so a title with a subtitle must fit within that cap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 58.dp)
            .background(backgroundColor, RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ArrowToggle(
                enabled = isLeftButtonEnabled,
                onClick = onLeftButtonClick,
                painter = leftButtonPainter,
                size = 24.dp
            )
            Column(modifier = Modifier.weight(1f)) {
                // A non-null subtitle, even an empty one, switches to the two-line TitleSubtitle
                // layout. Otherwise the title is shown as centered BodyText.
                if (subtitle != null) {
                    TitleSubtitle(title = titleText, subtitle = subtitle)
                } else {
                    BodyText(text = titleText)
                }
            }
            // Each ToolbarItem kind maps to its own renderer. CustomItem's composable is called in
            // place with the current composer, and EmptyItem adds nothing to the row.
            when (rightContent) {
                is TextItem -> TextRowItem(item = rightContent)
                is IconItem -> SettingsItem(item = rightContent)
                is CustomItem -> rightContent.composable(currentComposer, 0)
                is EmptyItem -> Unit
            }
        }
        // Composed last in the Box, so the progress line overlays the bottom of the row.
        LoadingOverlay(visible = isLoading, modifier = Modifier.align(Alignment.BottomStart))
    }
}

// ─────────────────────────────────────────────────────────────────────────────────
// Media
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    imageUrl: String?
) {
    // Placeholder and error both use the same fixed drawable id. Crossfade is off, so the loaded
    // image replaces the placeholder at once.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .crossfade(false)
        .placeholder(2131165808)
        .error(2131165808)
        .build()
    val painter = rememberAsyncImagePainter(request)
    // Fixed 80 by 53 dp. The image is stretched to fill it regardless of aspect ratio, and the
    // border and clip share the 8dp corner radius.
    Image(
        painter = painter,
        contentDescription = "image description",
        modifier = modifier
            .size(80.dp, 53.dp)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.imageBorderColor), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.FillBounds
    )
}

// ─────────────────────────────────────────────────────────────────────────────────
// Tab & Selection
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun TabRow(
    tabs: List<String>,
    onTabClick: (Int) -> Unit,
    selectedIndex: Int,
    modifier: Modifier
) {
    // Scrollable tabs with no divider and an accent underline. selectedIndex must be a valid index
    // into tabs, because the indicator reads tabPositions at that index.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.textPrimaryColor,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = MaterialTheme.colorScheme.accentColor
            )
        },
        divider = {}
    ) {
        // Tabs only report their index; the caller must pass the new selectedIndex back for the
        // highlight and indicator to move.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabClick(index) },
                text = { Text(text = tab) }
            )
        }
    }
}


/**
 * Small single-line tag with a 2dp-rounded background and 4dp side padding; long text is cut with
 * an ellipsis.
 */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onAccentColor,
    backgroundColor: Color = MaterialTheme.colorScheme.tagBackgroundColor,
    textStyle: TextStyle = MaterialTheme.typography.tagText
) {
    Text(
        text = text,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(2.dp))
            .padding(start = 4.dp, end = 4.dp),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}

// ─────────────────────────────────────────────────────────────────────────────────
// Utility Composables
// ─────────────────────────────────────────────────────────────────────────────────

@Composable
fun DebugTestingLabel(modifier: Modifier) {
    // Full-width banner with 4dp rounded corners, showing the debug testing string centered.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.tagBackgroundColor, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Explicit fontSize, fontWeight and lineHeight take precedence over the same fields in
        // debugLabelText, so only that style's other attributes still apply.
        Text(
            text = stringResource(R.string.debug_testing_ticket_do_not_use),
            color = MaterialTheme.colorScheme.onAccentColor,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 45.sp,
            style = MaterialTheme.typography.debugLabelText
        )
    }
}

/**
 * Pill-shaped chip: a 100dp corner radius on the background makes both ends fully round at any
 * height.
 */
@Composable
fun TextWithTrailing(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.chipText,
    textColor: Color = MaterialTheme.colorScheme.iconColor,
    backgroundColor: Color = MaterialTheme.colorScheme.accentContainerColor
) {
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(100.dp))
            .padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        Text(text = text, color = textColor, style = textStyle)
    }
}

/**
 * Falls back to LocalContentColor when no tint is given, so icons inside buttons pick up the
 * button's content color.
 */
@Composable
fun IconWithTint(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}


/**
 * Icon-only tap target whose size is exactly the given size, with no extra padding. The enabled
 * flag only gates taps and does not change the tint.
 */
@Composable
fun ArrowToggle(
    enabled: Boolean,
    onClick: () -> Unit,
    painter: Painter,
    size: Dp
) {
    // Wrapping keeps a stable lambda for appClickable across recompositions until a different
    // onClick arrives.
    val onIconClick = remember(onClick) { { onClick() } }
    IconWithTint(
        painter = painter,
        modifier = Modifier
            .size(size)
            .appClickable(onClick = onIconClick, enabled = enabled),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.iconColor
    )
}
