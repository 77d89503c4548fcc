/*
 * Draws the device-transfer screen for CyroTix from a CyroTixDeviceUiState, choosing what to show
 * from its status, errorType and isInitialized flags. TopBar shows a close toolbar and, once the
 * state is initialized, a LazyColumn that buildContent fills: in START it shows the start section,
 * the tickets and passes or an error card, and the precautions; in either processing state it
 * shows a progress image and device warnings; in every state it ends with the ChangeContent step
 * list. The button groups read their enabled flags and click callbacks from the same uiState, so
 * the screen holds no state of its own. The only remembered values are the split of a
 * HighlightedText string and the confirm lambda of the API error dialog.
 */
package app.cyrotix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.galdebex.CPUsage
import app.galdebex.GaldeBexPurchased
import app.ticket.nav.MyTicketSingleData
import app.ui3.AdBannerCard as ActionButton
import app.ui8.LoadingIndicator
import app.ui3.ActionButton as SecondaryActionButton
import app.ui3.StyledText
import app.ui3.IconWithTint as TintedIcon
import app.ui3.ToolbarWithTitle
import app.ui8.MyTicketSingleCard

import app.ui8.ConfirmDialog
import designsystem.alertBorderColor
import designsystem.alertColor
import designsystem.borderColor
import designsystem.cardBackgroundColor
import designsystem.cautionColor
import designsystem.chipTextColor
import designsystem.noteStyle
import designsystem.primaryBodyDefault
import designsystem.primaryCaptionStyle
import designsystem.primaryTextColor
import designsystem.processingTitleStyle
import designsystem.secondaryDefaultStyle
import designsystem.secondaryTextColor
import designsystem.sectionBackgroundColor
import designsystem.sectionTitleStyle
import designsystem.startTitleStyle
import designsystem.surfaceColor
import designsystem.warningTextStyle

import jp.co.toyota.myroute.R

import app.ticket3.ErrorCode
import app.ticket3.ProcessingState

/**
 * Draws a step's order number inside a colored circle, for the left column of CyroTixItem. Both
 * the circle color resource and the number come from the CyroTixStep, so a step whose order is 3
 * shows "3".
 */
@Composable
fun StepLabel(
    step: CyroTixStep,
    modifier: Modifier = Modifier,
) {
    // The step's order number is drawn centered in a 20dp circle whose color comes from the step.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(colorResource(step.getCircleColorId()), CircleShape)
            .size(20.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The number uses the surface color over the step's circle color, in the small caption
        // style so that it fits the 20dp circle.
        StyledText(
            text = step.order.toString(),
            color = surfaceColor(MaterialTheme.colorScheme),
            style = primaryCaptionStyle(MaterialTheme.typography),
        )
    }
}

/**
 * Draws a small chip with a 1dp border and a surface background, both with 4dp rounded corners.
 * The chip holds an optional 16dp-wide icon followed by the text in the chip text color.
 */
@Composable
fun IconText(
    text: String,
    modifier: Modifier,
    icon: Painter?,
) {
    Row(
        modifier = modifier
            .border(1.dp, borderColor(MaterialTheme.colorScheme), RoundedCornerShape(4.dp))
            .background(surfaceColor(MaterialTheme.colorScheme), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer is added only with an icon, so a text-only chip has no leading gap.
        if (icon != null) {
            Image(painter = icon, contentDescription = "", modifier = Modifier.width(16.dp))
            Spacer(modifier = Modifier.width(2.dp))
        }
        StyledText(
            text = text,
            color = chipTextColor(MaterialTheme.colorScheme),
            style = secondaryDefaultStyle(MaterialTheme.typography)
        )
    }
}

/**
 * Shows a confirm dialog for an API error. It uses the error's own message, or the default API
 * error string when that message is null. Both dismissing the dialog and pressing OK call the same
 * onDismissRequest.
 */
@Composable
internal fun ApiErrorDialog(errorDialog: ErrorDialog) {
    ConfirmDialog(
        onDismissRequest = errorDialog.onDismissRequest,
        message = errorDialog.message ?: stringResource(id = R.string.dialog_default_api_error_message),
        confirmButtonText = stringResource(id = R.string.dialog_ok_button),
        onConfirmRequest = remember(errorDialog) { { errorDialog.onDismissRequest() } })
}

/**
 * Draws one line of primary body text with the caller's modifier. MiddleItem and TrailingItem use
 * it to show pass titles.
 */
@Composable
fun InfoText(text: String, modifier: Modifier) {
    StyledText(
        text = text,
        modifier = modifier,
        color = primaryTextColor(MaterialTheme.colorScheme),
        style = primaryBodyDefault(MaterialTheme.typography)
    )
}

/**
 * Draws one caution line: a 16dp icon tinted with the caution color, a 4dp gap, and the text.
 * DeviceWarningDetails stacks two of these.
 */
@Composable
fun WarningItem(text: String, modifier: Modifier = Modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TintedIcon(
            painter = painterResource(R.drawable.ic_common_caution),
            modifier = Modifier.size(16.dp),
            tint = cautionColor(MaterialTheme.colorScheme),
        )
        Spacer(modifier = Modifier.width(4.dp))
        StyledText(
            text = text,
            color = primaryTextColor(MaterialTheme.colorScheme),
            style = warningTextStyle(MaterialTheme.typography)
        )
    }
}

/**
 * Lays out the action buttons in a centered, full-width section. Which buttons appear depends only
 * on uiState.status.
 */
@Composable
fun TransferContent(uiState: CyroTixDeviceUiState, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(sectionBackgroundColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // START offers the start and back buttons. Either processing state offers back and stop
        // instead.
        when (uiState.status) {
            ProcessingState.START -> StartButtons(uiState)
            ProcessingState.PROCESSING_BASE,
            ProcessingState.PROCESSING_TARGET -> TransferButtons(uiState)
        }
    }
}

/**
 * Draws the "how to transfer" heading and, under it, the numbered step list that fits the current
 * status. buildContent adds this as the last list item in every status.
 */
@Composable
fun ChangeContent(uiState: CyroTixDeviceUiState, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(sectionBackgroundColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        StyledText(
            text = stringResource(R.string.using_ticket_change_how_to_transfer),
            modifier = Modifier.padding(vertical = 8.dp),
            color = secondaryTextColor(MaterialTheme.colorScheme),
            style = sectionTitleStyle(MaterialTheme.typography)
        )
        // Both processing states share one step list; only START uses a different one.
        val stepList = when (uiState.status) {
            ProcessingState.START -> CyroTixStep.getStartList()
            ProcessingState.PROCESSING_BASE -> CyroTixStep.getProcessingList()
            ProcessingState.PROCESSING_TARGET -> CyroTixStep.getProcessingList()
        }

        CyroTixDescriptionList(
            cyroTixDescriptionItemList = stepList
        )
    }
}

/**
 * Draws one numbered step as a row. StepLabel sits at the top left, and beside it a column filling
 * the remaining width holds the step text and an optional image.
 */
@Composable
fun CyroTixItem(
    cyroTixDescriptionItem: CyroTixStep,
    modifier: Modifier = Modifier
) {
    Row(verticalAlignment = Alignment.Top) {
        StepLabel(cyroTixDescriptionItem)
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            val text = stringResource(cyroTixDescriptionItem.getTextId())
            // The emphasis text and bullet background are optional per step. HighlightedText
            // handles either being null.
            val highlight = cyroTixDescriptionItem.getEmphasisTextId()?.let { stringResource(it) }
            // The bullet background id is loaded with painterResource, so it has to name a
            // resource that painterResource can load, not a plain color value.
            val background = cyroTixDescriptionItem.getBulletBackgroundColorId()?.let { painterResource(it) }
            HighlightedText(
                text = text,
                highlight = highlight,
                backgroundColor = background,
            )
            val imageId = cyroTixDescriptionItem.getImageId()
            // The image and the spacer above it appear only for steps that have an image.
            if (imageId != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Image(painter = painterResource(imageId), contentDescription = "")
            }
        }
    }
}

/**
 * Draws the steps in list order, each through CyroTixItem, with a 16dp gap between items. For
 * example, three steps render as item, gap, item, gap, item.
 */
@Composable
fun CyroTixDescriptionList(
    cyroTixDescriptionItemList: List<CyroTixStep>,
    modifier: Modifier = Modifier
) {
    Column {
        cyroTixDescriptionItemList.forEachIndexed { idx, item ->
            CyroTixItem(cyroTixDescriptionItem = item)
            // The spacer goes only between items. A single item gets none, and an empty list
            // renders nothing.
            if (idx != cyroTixDescriptionItemList.lastIndex) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Shows text with one highlighted part, laid out as separate pieces in a FlowRow. When a painter
 * is given, it is drawn behind the highlighted piece only. The split is remembered per text and
 * highlight pair, so it is recomputed only when either of them changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HighlightedText(
    text: String,
    modifier: Modifier = Modifier,
    highlight: String?,
    backgroundColor: Painter?
) {
    // Splits the text around the first occurrence of the highlight, dropping empty parts
    val parts2 = remember(text, highlight) {
        // With no highlight, the text becomes a single unmarked part, and no background is drawn
        // anywhere.
        if (highlight == null) {
            listOf(text to false)
        } else {
            // indexOf finds only the first match, so for the text "a b a" with the highlight "a",
            // only the leading "a" is marked.
            val startIndex = text.indexOf(highlight)
            // If the highlight is absent from the text, the whole text is shown unmarked rather
            // than failing on substring.
            if (startIndex == -1) {
                listOf(text to false)
            } else {
                // For example, "Tap Start now" with the highlight "Start" gives startIndex 4 and
                // the parts "Tap ", "Start" (marked) and " now". If the text starts or ends with
                // the highlight, the empty outer part is removed by the filter.
                listOf(
                    text.substring(0, startIndex) to false,
                    highlight to true,
                    text.substring(startIndex + highlight.length) to false
                ).filter { it.first.isNotEmpty() }
            }
        }
    }

    // FlowRow lets the parts wrap onto new lines as separate pieces instead of forming one
    // continuous text block.
    FlowRow(modifier = Modifier) {
        // A marked part is drawn plainly when backgroundColor is null, so a highlight without a
        // background looks the same as the text around it.
        parts2.forEach { (part, isHighlighted) ->
            if (backgroundColor != null && isHighlighted) {
                // The Box takes the size of its text, and the painter is drawn inside those bounds
                // under the centered text.
                Box(
                    modifier = Modifier.paint(backgroundColor),
                    contentAlignment = Alignment.Center,
                    content = {
                        StyledText(text = part)
                    }
                )
            } else {
                StyledText(text = part)
            }
        }
    }
}

/**
 * Renders the dialog for the current marker. Only an ErrorDialog produces UI, through
 * ApiErrorDialog, and a DismissedDialog produces nothing.
 */
@Composable
fun ErrorDialogHost(dialog: CyroTixMarker) {
    // NoDialog renders nothing, so the dialog disappears once the state moves to it.
    when (dialog) {
        is ErrorDialog -> ApiErrorDialog(errorDialog = dialog)
        is DismissedDialog -> Unit // no-op
    }
}

/**
 * Fills the screen with a toolbar that has a close icon and no title. Under it is either the
 * content list or, before initialization, a centered loading indicator.
 */
@Composable
fun TopBar(uiState: CyroTixDeviceUiState, modifier: Modifier = Modifier) {
    Column(modifier = Modifier.fillMaxSize()) {
        val onClose = uiState.onClickBack
        val isLoaded = uiState.isInitialized

        // The close button is enabled only when the state is initialized and not processing. For
        // example, isInitialized true with isProcessing false enables it, and any other
        // combination disables it.
        ToolbarWithTitle(
            titleText = "",
            onLeftButtonClick = onClose,
            isLeftButtonEnabled = !uiState.isProcessing && isLoaded,
            leftButtonPainter = painterResource(R.drawable.ic_common_close),
        )

        // Until the state is loaded, the loading indicator takes the place of the whole list.
        if (isLoaded) {
            // The list fills the space under the toolbar. buildContent adds its items directly
            // into this LazyListScope.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(sectionBackgroundColor(MaterialTheme.colorScheme))
            ) {
                buildContent(uiState)
            }
        } else {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Shows StartSection in START and ProcessingSection in either processing state. This is the same
 * choice buildContent makes for its first item.
 */
@Composable
fun StatusContent(uiState: CyroTixDeviceUiState) {
    // Both processing states share one section, so a new state must be added to these when
    // branches.
    when (uiState.status) {
        ProcessingState.START -> StartSection()
        ProcessingState.PROCESSING_BASE,
        ProcessingState.PROCESSING_TARGET -> ProcessingSection()
    }
}

/**
 * Draws the precaution heading followed by four fixed notes, always in the same order and whatever
 * the status.
 */
@Composable
fun PrecautionSection(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(sectionBackgroundColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp)
    ) {
        StyledText(
            text = stringResource(R.string.precaution),
            modifier = Modifier.padding(vertical = 8.dp),
            color = secondaryTextColor(MaterialTheme.colorScheme),
            style = sectionTitleStyle(MaterialTheme.typography)
        )
        // Each note is a separate BulletItem, so adding or removing a note means adding or
        // removing a line here, matched to its string resource.
        BulletItem(text = stringResource(R.string.using_ticket_change_important_note1))
        BulletItem(text = stringResource(R.string.using_ticket_change_important_note2))
        BulletItem(text = stringResource(R.string.using_ticket_change_important_note3))
        BulletItem(text = stringResource(R.string.using_ticket_change_important_note4))
    }
}

@Composable
fun BulletItem(text: String, modifier: Modifier = Modifier) {
    // The bullet is a separate text in the Row, so wrapped lines of the note line up under the
    // text and not under the bullet.
    Row {
        StyledText(
            text = "・",
            color = secondaryTextColor(MaterialTheme.colorScheme),
            style = primaryBodyDefault(MaterialTheme.typography)
        )
        StyledText(
            text = text,
            color = secondaryTextColor(MaterialTheme.colorScheme),
            style = primaryBodyDefault(MaterialTheme.typography)
        )
    }
}

/**
 * Shows uiState.errorMessage centered inside a rounded, bordered card. buildContent uses it in
 * START in place of the ticket and pass rows whenever errorType is not NO_ERROR.
 */
@Composable
fun TitleSection(uiState: CyroTixDeviceUiState, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardBackgroundColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, borderColor(MaterialTheme.colorScheme), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = uiState.errorMessage,
            color = secondaryTextColor(MaterialTheme.colorScheme),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Emits the back and stop buttons, plus an optional note, straight into the caller's column, which
 * is TransferContent, so their centering and spacing come from that column.
 */
@Composable
fun TransferButtons(uiState: CyroTixDeviceUiState) {
    val processingState = uiState.status
    SecondaryActionButton(
        onClick = uiState.onClickBack,
        text = stringResource(R.string.button_go_back),
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(12.dp))
    SecondaryActionButton(
        onClick = uiState.onClickCancel,
        text = stringResource(R.string.using_ticket_change_stop_transfer),
        modifier = Modifier.fillMaxWidth(),
        enabled = processingState == ProcessingState.PROCESSING_BASE,
        contentColor = alertColor(MaterialTheme.colorScheme),
        borderColor = alertBorderColor(MaterialTheme.colorScheme)
    )
    // The explanatory note appears only in PROCESSING_TARGET, which is the same state in which the
    // stop button is disabled.
    if (processingState == ProcessingState.PROCESSING_TARGET) {
        Spacer(modifier = Modifier.height(8.dp))
        StyledText(
            text = stringResource(R.string.using_ticket_change_stop_transfer_description),
            color = secondaryTextColor(MaterialTheme.colorScheme),
            textAlign = TextAlign.Center,
            style = noteStyle(MaterialTheme.typography)
        )
    }
}

/**
 * Draws the in-progress picture and title, centered. buildContent shows this first in both
 * processing states.
 */
@Composable
fun ProcessingSection(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(sectionBackgroundColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(2131166008), contentDescription = "")
        Spacer(modifier = Modifier.height(20.dp))
        StyledText(
            text = stringResource(R.string.using_ticket_change_processing_title),
            color = primaryTextColor(MaterialTheme.colorScheme),
            style = processingTitleStyle(MaterialTheme.typography)
        )
    }
}

/**
 * Draws the processing warning title, the bordered box of warning items, and the final stop
 * warning, with 12dp between each of them. buildContent shows it after ProcessingSection.
 */
@Composable
fun DeviceWarningSection(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .background(sectionBackgroundColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        StyledText(
            text = stringResource(R.string.using_change_device_ticket_processing_warning_title),
            color = primaryTextColor(MaterialTheme.colorScheme),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The warning items sit in their own bordered, full-width box, so they stand apart from
        // the two centered titles around them.
        DeviceWarningDetails()
        Spacer(modifier = Modifier.height(12.dp))
        StyledText(
            text = stringResource(R.string.using_change_device_ticket_processing_warning_stop),
            color = primaryTextColor(MaterialTheme.colorScheme),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Draws the two fixed warning lines inside a rounded box with an 8dp radius, a 1dp border and a
 * surface background.
 */
@Composable
fun DeviceWarningDetails(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, borderColor(MaterialTheme.colorScheme), RoundedCornerShape(8.dp))
            .background(surfaceColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        WarningItem(stringResource(R.string.using_change_device_ticket_processing_warning_1))
        WarningItem(stringResource(R.string.using_change_device_ticket_processing_warning_2))
    }
}

/**
 * Emits the start and back buttons into TransferContent's column. The back button is always
 * enabled and calls the same onClickBack as the toolbar close button.
 */
@Composable
fun StartButtons(uiState: CyroTixDeviceUiState) {
    ActionButton(
        onClick = uiState.onClickStart,
        text = stringResource(R.string.using_ticket_change_start_transfer),
        modifier = Modifier.fillMaxWidth(),
        enabled = uiState.errorType == ErrorCode.NO_ERROR,
    )
    Spacer(modifier = Modifier.height(12.dp))
    SecondaryActionButton(
        onClick = uiState.onClickBack,
        text = stringResource(R.string.button_go_back),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Draws the START heading, an illustration and a centered description on the card background, with
 * 16dp and 24dp gaps between them and 24dp of space after the description.
 */
@Composable
fun StartSection(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardBackgroundColor(MaterialTheme.colorScheme))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(R.string.using_ticket_change_start_title),
            color = primaryTextColor(MaterialTheme.colorScheme),
            style = startTitleStyle(MaterialTheme.typography)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Image(painter = painterResource(2131166009), contentDescription = "")
        Spacer(modifier = Modifier.height(24.dp))
        StyledText(
            text = stringResource(R.string.using_ticket_change_description),
            color = primaryTextColor(MaterialTheme.colorScheme),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Adds the screen's list items to the LazyColumn from TopBar. This function is not itself
 * composable, and each item block is composed lazily as it scrolls into view. Each status adds its
 * own items, and ChangeContent is always added last.
 */
internal fun LazyListScope.buildContent(uiState: CyroTixDeviceUiState) {
    when (uiState.status) {
        ProcessingState.START -> {
            item {
                StartSection()
            }

            // The step items appear only with no error. Otherwise TitleSection shows
            // uiState.message in their place. This matches the start button, which is enabled
            // under the same condition.
            if (uiState.errorType == ErrorCode.NO_ERROR) {
                // The tickets and commuter passes that the transfer moves. No key is given, so the rows
                // are tracked by position.
                items(uiState.usingTicketList) {
                    LeadingItem(item = it)
                }
                // filterIsInstance keeps only the CPUsage elements, so any other element type is
                // dropped without a row. For example, a list holding two CPUsage values and one
                // other value yields two rows.
                items(uiState.changeDeviceCPUsagesList.filterIsInstance<CPUsage>()) {
                    MiddleItem(item = it)
                }
                // The purchased list is filtered the same way, keeping only GaldeBexPurchased
                // elements, so each remaining element gets one TrailingItem row.
                items(uiState.changeDeviceCPPurchasedList.filterIsInstance<GaldeBexPurchased>()) {
                    TrailingItem(item = it)
                }
            } else {
                item {
                    TitleSection(uiState)
                }
            }

            // The precaution block is shown in START whether or not there is an error.
            item {
                PrecautionSection()
            }
        }

        // Both processing states show only the device warning. The buttons and steps for them come
        // from TransferContent, under the list, and ChangeContent, at its end.
        ProcessingState.PROCESSING_BASE,
        ProcessingState.PROCESSING_TARGET -> {
            item {
                ProcessingSection()
            }
            item {
                DeviceWarningSection()
            }
        }
    }
    // Added after the branch for every status, so the step list always ends the scrollable
    // content.
    item { ChangeContent(uiState) }
}

/** A ticket that the transfer moves, as My tickets shows it. */
@Composable
fun LeadingItem(item: MyTicketSingleData) {
    // Uses the same 16dp horizontal and 4dp vertical padding as MiddleItem and TrailingItem, so
    // the three kinds of rows line up in one column.
    MyTicketSingleCard(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), myTicket = item)
}

/** A commuter pass in use that the transfer moves: its name. */
@Composable
fun MiddleItem(item: CPUsage) {
    // Only the title is shown, and no other field of the usage is drawn.
    InfoText(text = item.title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
}

/** A bought commuter pass that the transfer moves: its name. */
@Composable
fun TrailingItem(item: GaldeBexPurchased) {
    // Only the title is shown, in the same style as MiddleItem, so purchased passes and passes in
    // use look alike in the list.
    InfoText(text = item.title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
}
