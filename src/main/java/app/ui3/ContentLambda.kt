/*
 * Renders one row of a lazy list on a composer, picking among several row layouts by an integer
 * kind. Each ContentLambda is built with a list, an extra value, a callback and a kind. The lazy
 * list calls invoke with an item scope, an index, the composer and change flags. invoke turns the
 * flags into a dirty mask, reads items[index], and either skips the group or emits the row for
 * that kind. Click lambdas are kept in remembered composer slots and rebuilt only when their
 * inputs change, so slot reads and start/end group calls must keep the same order on every pass.
 */
package app.ui3

import android.view.View
import app.callbacks.PairCallback
import app.dispatch4.ComposableLambdas
import app.compose.util.Arrangement
import app.compose.util.BoxDefaults
import app.compose.util.ColumnMeasurePolicy
import app.compose.util.LayoutModifiers
import app.compose.util.SizeModifiers
import app.compose3.DialogRouterCallback
import app.compose3.TicketAction
import app.core2.ItemDetails
import app.debug.TerminalMode
import app.departures.ActionDispatcher
import app.detail.DetailItem
import app.facility.FacilityItem
import app.foundation.BackgroundModifiers
import app.foundation.ClickableModifiers
import app.graphics.Graphics
import app.labels.LabelComposables
import app.lambdas.ActionCallbackLambda
import app.dialog.ComposeContentLambda
import app.lambdas.DebugLambdas
import app.ui8.ComposeHelpers2
import app.material.ComposeNodeFactory
import app.search.MapSearchHistory
import app.material.ThemeValues
import app.media.ImageClickCallback
import app.myroute.spothistory.ItemActionCallback
import app.myroute.spothistory.ListenerCallbackAction
import app.myroute.spothistory.SpotHistoryComposables
import app.paging2.LazyItemScope
import app.route.search.IdleStateFields
import app.route.tickets.RouteTicketListUiState
import app.text.TextStyleSpec
import timetable.TimetableUiState
import app.ui.compose4.ActionButton
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.Typography
import app.ui.compose4.TypographyLocal
import app.ui.modifier.Alignment
import ui.modifier.Modifier2
import app.ui.modifier.ModifierComposer
import app.ui.node.ComposeNodeFactories
import app.ui5.RemovableImage
import app.ui7.StringResources
import app.ui7.ViewClickBinder
import app.ui8.ClickIndications
import app.ui8.ColorTokensKt
import app.ui8.ContentUtils
import app.ui8.ContentUtilsHelpers
import app.ui8.TextStyles
import app.util.ParcelUtils
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import runtime.snapshot.BooleanSink
import runtime.snapshot.ComposerConstants
import runtime.snapshot.SnapshotComposer
import runtime.snapshot.SnapshotUtils
import tracing.FacilityDetailContinuation

/**
 * Each kind branch casts extra and callback to its own types, so a mismatched kind or argument
 * only fails with a ClassCastException once a row is composed.
 */
class ContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 to 7 each have a layout, and any other value falls to the
     * option-row branch.
     */
    @JvmField
    val kind: Int

    /**
     * Read by position with the index from invoke; kinds 2 and 3 also require it to be an
     * ArrayList.
     */
    @JvmField
    val items: List<*>

    /**
     * Meaning depends on kind; for example kind 1 needs a list whose size marks the last row, and
     * kind 4 needs a View.
     */
    @JvmField
    val extra: Any?

    @JvmField
    val callback: Any?

    constructor(items: List<*>, extra: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.extra = extra
        this.callback = callback
    }

    /**
     * Fills the same four fields as the first constructor, but takes the callback before kind and
     * requires it to be a Function1.
     */
    constructor(items: List<*>, callback: Function1<*, *>, kind: Int, extra: Any?) {
        this.kind = kind
        this.items = items
        this.callback = callback
        this.extra = extra
    }

    /**
     * Returns Unit after emitting or skipping the row, so its result is never used as data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyItemScope = p1 as LazyItemScope
        // Any Number is accepted and truncated to Int, then used directly as the list position.
        val index = (p2 as Number).toInt()
        val snapshotComposer = p3 as SnapshotComposer
        // Bits supplied by the caller here are kept; only unset flag groups are filled in from the
        // composer's own change checks.
        val changedFlags = (p4 as Number).toInt()
        // change flags for the item scope (bits 1-2) and the index (bits 4-5)
        var dirty = if ((changedFlags and 6) == 0) {
            (if (snapshotComposer.changed(lazyItemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // If the caller gave no index bits, 32 is set when the index differs from last pass and 16
        // when it matches; for example, changedFlags 0 with both unchanged gives dirty 2 or 16,
        // which is 18.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (snapshotComposer.changedInt(index)) 32 else 16
        }
        // Every branch shares the same test: it composes unless dirty masked with 0x93 equals 146,
        // e.g. dirty 18 gives 18, which is not 146, so the row is composed.
        when (kind) {
            0 -> {
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Only SectionItem and HeaderItem have a layout; null or any other entry type
                    // ends in the throw below.
                    val entry = items[index] as ListEntry?
                    snapshotComposer.startReplaceGroup(514015935)
                    // The two cases use different replace-group keys so switching an entry's type
                    // replaces its slots instead of reusing them.
                    if (entry is SectionItem) {
                        snapshotComposer.startReplaceGroup(514068479)
                        ComponentsKt.sectionTitle(entry.title, snapshotComposer, 0)
                        snapshotComposer.end(false)
                    } else {
                        if (entry !is HeaderItem) {
                            throw ParcelUtils.groupMismatch(986412484, snapshotComposer, false)
                        }
                        snapshotComposer.startReplaceGroup(514188480)
                        ComponentsKt.headerRow(
                            null,
                            entry.headerModel,
                            extra as ActionDispatcher,
                            callback as (Any?) -> Unit,
                            snapshotComposer,
                            0
                        )
                        snapshotComposer.end(false)
                    }
                    // Closes the outer group opened before the type check, balancing both inner
                    // branches.
                    snapshotComposer.end(false)
                } else {
                    // Keeps the slots from the last pass untouched when nothing changed.
                    snapshotComposer.skipToGroupEnd()
                }
            }
            1 -> {
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Items with a type other than DetailItem throw a ClassCastException here.
                    val detailItem = items[index] as DetailItem
                    snapshotComposer.startReplaceGroup(-933861111)
                    // The second argument is true for every row but the last, measured against
                    // extra's size rather than items: with 3 entries, indexes 0 and 1 get true and
                    // 2 gets false.
                    ItemDetails.detailRow(
                        detailItem,
                        index != (extra as List<*>).size - 1,
                        callback as (Any?) -> Unit,
                        snapshotComposer,
                        0
                    )
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
            2 -> {
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // The cast requires items to be an ArrayList, not just any List.
                    val terminalMode = (items as ArrayList<*>)[index] as TerminalMode
                    snapshotComposer.startReplaceGroup(667694047)
                    // Only the mode's ordinal is compared, so the click handler is rebuilt when
                    // the row's mode changes or its slot is still empty, not when extra or
                    // callback change.
                    val modeChanged = snapshotComposer.changedInt(terminalMode.ordinal)
                    var onClick = snapshotComposer.rememberedValue()
                    if (modeChanged || onClick === ComposerConstants.empty) {
                        onClick = ActionCallbackLambda(terminalMode, extra as BooleanSink, callback as BooleanSink, 0)
                        snapshotComposer.updateRememberedValue(onClick)
                    }
                    // The remembered handler makes the whole list item clickable.
                    val clickableModifier =
                        ViewClickBinder.clickableDefault(Modifier2.instance, onClick as () -> Unit, false, 3)
                    // The row's body is a remembered composable lambda built from the same
                    // terminal mode.
                    val content = ComposableLambdas.rememberComposableLambda(
                        -365670875,
                        ComposeContentLambda(terminalMode, 0),
                        snapshotComposer
                    )
                    ActionButton.listItem(
                        clickableModifier,
                        null,
                        false,
                        DebugLambdas.defaultContent,
                        content,
                        snapshotComposer,
                        1769472,
                        30
                    )
                    // A divider follows every row, including the last.
                    ComponentsKt.divider(0.0f, 0.0f, 0, 15, 0L, null, snapshotComposer)
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
            3 -> {
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // As in kind 2, items must be an ArrayList.
                    val facilityDetail = (items as ArrayList<*>)[index] as FacilityDetailContinuation
                    snapshotComposer.startReplaceGroup(663007845)
                    // A column with top arrangement and start alignment stacks the text above the
                    // optional separator.
                    val measurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(
                        Arrangement.top,
                        Alignment.start,
                        snapshotComposer,
                        0
                    )
                    // The key hash, local map and materialized modifier are gathered before the
                    // node starts so they can be written into it right after.
                    val keyHash = snapshotComposer.compoundKeyHash.hashCode()
                    val localMap = snapshotComposer.currentCompositionLocalMap
                    val modifier = Modifier2.instance
                    val materializedModifier = ModifierComposer.materialize(modifier, snapshotComposer)
                    val nodeFactory = ComposeNodeFactories.nodeFactory
                    // emits the column node that holds the text and the separator
                    snapshotComposer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and its properties are set again below.
                    if (snapshotComposer.inserting) {
                        snapshotComposer.createNode(nodeFactory)
                    } else {
                        snapshotComposer.useNode()
                    }
                    SnapshotUtils.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy, snapshotComposer)
                    SnapshotUtils.set(localMap, ComposeNodeFactories.setLocalMap, snapshotComposer)
                    SnapshotUtils.setInt(keyHash, ComposeNodeFactories.setKeyHash, snapshotComposer)
                    SnapshotUtils.applyInitializer(ComposeNodeFactories.initializer, snapshotComposer)
                    SnapshotUtils.set(materializedModifier, ComposeNodeFactories.setModifier, snapshotComposer)
                    // displayText comes from the item itself, so the row shows no other text.
                    val text = facilityDetail.displayText()
                    val fillWidthModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val onItemClick = callback as (Any?) -> Unit
                    val callbackChanged = snapshotComposer.changed(onItemClick)
                    // The handler is rebuilt when the callback changes or the index is known
                    // changed; for example index bits of 32 make (dirty and 0x30) equal 32, while
                    // bits of 16 give 16 xor 48 = 32, which is not above 32, so only the callback
                    // check applies.
                    val shouldRecreate =
                        ((((dirty and 0x70) xor 0x30) > 32 && snapshotComposer.changedInt(index)) ||
                            (dirty and 0x30) == 32) or callbackChanged
                    var onClick = snapshotComposer.rememberedValue()
                    // The remembered handler passes the row's index to the callback.
                    if (shouldRecreate || onClick === ComposerConstants.empty) {
                        onClick = DialogRouterCallback(onItemClick, index, 0)
                        snapshotComposer.updateRememberedValue(onClick)
                    }
                    // The text fills the width and is padded by 16 inside the click area, so the
                    // whole padded row is clickable.
                    MapSearchHistory.text(
                        text,
                        LayoutModifiers.padding(
                            ClickableModifiers.clickableWithHandler(
                                15,
                                fillWidthModifier,
                                null,
                                ClickIndications.rememberClickHandler(onClick as () -> Unit, snapshotComposer),
                                false
                            ),
                            16.0f
                        ),
                        0L,
                        0L,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (snapshotComposer.consume(ComposeHelpers2.theme) as ThemeValues).styles.body,
                        snapshotComposer,
                        0,
                        131068
                    )
                    // A separator goes between rows only: with 4 items lastIndex is 3, so indexes
                    // 0 to 2 get one and index 3 gets the empty group.
                    if (index < (extra as TicketAction).items.lastIndex) {
                        snapshotComposer.startReplaceGroup(90413708)
                        ComposeNodeFactory.separator(null, 0.0f, 0L, snapshotComposer, 0)
                        snapshotComposer.end(false)
                    } else {
                        snapshotComposer.startReplaceGroup(90472329)
                        snapshotComposer.end(false)
                    }
                    // The first end closes the column node with true, the second the replace
                    // group.
                    snapshotComposer.end(true)
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
            4 -> {
                // The casts happen before the skip check, so wrong argument types fail even on
                // skipped passes.
                val timetableUiState = callback as TimetableUiState
                val view = extra as View
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val str = items[index] as String
                    snapshotComposer.startReplaceGroup(1639337050)
                    // Any change in the view, the UI state or the label string rebuilds the click
                    // handler.
                    val changed = snapshotComposer.changedInstance(view) or
                        snapshotComposer.changedInstance(timetableUiState) or
                        snapshotComposer.changed(str)
                    var onClick = snapshotComposer.rememberedValue()
                    if (changed || onClick === ComposerConstants.empty) {
                        onClick = ActionCallbackLambda(view, timetableUiState, str, 2)
                        snapshotComposer.updateRememberedValue(onClick)
                    }
                    // The label row is clickable and padded before the row layout is measured.
                    val rowModifier = LayoutModifiers.paddingDefault(
                        ViewClickBinder.clickable(Modifier2.instance, onClick as () -> Unit),
                        12,
                        0.0f,
                        6,
                        0.0f,
                        10
                    )
                    // Children are placed from the start and centered vertically within the row.
                    val measurePolicy = BoxDefaults.rowMeasurePolicy(
                        Arrangement.horizontalStart,
                        Alignment.centerVertically,
                        snapshotComposer,
                        0
                    )
                    val keyHash = snapshotComposer.compoundKeyHash.hashCode()
                    val localMap = snapshotComposer.currentCompositionLocalMap
                    val materializedModifier = ModifierComposer.materialize(rowModifier, snapshotComposer)
                    val nodeFactory = ComposeNodeFactories.nodeFactory
                    // emits the row node that holds the label
                    snapshotComposer.startReusableNode()
                    // As in kind 3, a node is created only while inserting and reused otherwise.
                    if (snapshotComposer.inserting) {
                        snapshotComposer.createNode(nodeFactory)
                    } else {
                        snapshotComposer.useNode()
                    }
                    SnapshotUtils.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy, snapshotComposer)
                    SnapshotUtils.set(localMap, ComposeNodeFactories.setLocalMap, snapshotComposer)
                    SnapshotUtils.setInt(keyHash, ComposeNodeFactories.setKeyHash, snapshotComposer)
                    SnapshotUtils.applyInitializer(ComposeNodeFactories.initializer, snapshotComposer)
                    SnapshotUtils.set(materializedModifier, ComposeNodeFactories.setModifier, snapshotComposer)
                    // The body style from the current typography is the base that copyDefault
                    // overrides with a fixed text color.
                    val textStyle =
                        TextStyles.bodyStyle(snapshotComposer.consume(TypographyLocal.typography) as Typography)
                    // the color scheme is read from the composer, its value is not used
                    snapshotComposer.consume(ColorSchemeLocal.colorScheme) as ColorScheme
                    LabelComposables.label(
                        str,
                        null,
                        TextStyleSpec.copyDefault(
                            textStyle,
                            Graphics.color(4280662669L),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            16777214
                        ),
                        snapshotComposer,
                        0
                    )
                    // Closes the row node and then the replace group.
                    snapshotComposer.end(true)
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
            5 -> {
                // Cast before the skip check, so a non-function callback fails even on skipped
                // passes.
                val onItemClick = callback as (Any?) -> Unit
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val ticketSectionItem = items[index] as TicketSectionItem
                    snapshotComposer.startReplaceGroup(1299206012)
                    val shape = Graphics.rectangleShape
                    val modifier = Modifier2.instance
                    // Only the first row is preceded by a full-width, 12-high spacer with the
                    // background color; other rows open an empty group with its own key so the
                    // group structure stays consistent.
                    if (index == 0) {
                        snapshotComposer.startReplaceGroup(1299198013)
                        LayoutModifiers.spacer(
                            BackgroundModifiers.background(
                                SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 12),
                                ColorTokensKt.backgroundColor(
                                    snapshotComposer.consume(ColorSchemeLocal.colorScheme) as ColorScheme
                                ),
                                shape
                            ),
                            snapshotComposer
                        )
                    } else {
                        // The empty group's end is shared with the spacer branch just below.
                        snapshotComposer.startReplaceGroup(1296507585)
                    }
                    snapshotComposer.end(false)
                    // The handler is rebuilt when the callback or the ticket item changes.
                    val changed =
                        snapshotComposer.changed(onItemClick) or snapshotComposer.changedInstance(ticketSectionItem)
                    var onClick = snapshotComposer.rememberedValue()
                    if (changed || onClick === ComposerConstants.empty) {
                        onClick = PairCallback(10, onItemClick, ticketSectionItem)
                        snapshotComposer.updateRememberedValue(onClick)
                    }
                    val clickableModifier =
                        ViewClickBinder.clickableDefault(modifier, onClick as () -> Unit, false, 3)
                    val imageUrl = ticketSectionItem.imageUrl
                    // Missing name and company name fall back to empty strings before reaching the
                    // card.
                    val name = ticketSectionItem.name ?: ""
                    val companyName = ticketSectionItem.company?.name ?: ""
                    var benefitText: String? = null
                    // Only the first benefit entry's text is shown; an empty list or a null first
                    // entry leaves it null.
                    if (ticketSectionItem.benefitsText.isNotEmpty()) {
                        benefitText = (ticketSectionItem.benefitsText[0] as ReplaceInfo?)?.text
                    }
                    // null check of the list state, whose amount formatting follows inline
                    extra as RouteTicketListUiState
                    // The yen string is appended after every formatted price.
                    val yen = StringResources.stringResource(R.string.yen, snapshotComposer)
                    val amountLabels = ArrayList<String>()
                    // For each use type, amounts whose ticketKindCd equals that type's cd become
                    // labels, in use-type order; amounts matching no use type add nothing.
                    for (useType in ticketSectionItem.useType) {
                        val labels = ticketSectionItem.amount
                            .filter { amount -> useType?.cd == amount?.ticketKindCd }
                            .mapNotNull { amount ->
                                // An amount without a price is left out of the labels.
                                val price = Integer.parseInt((amount?.price ?: return@mapNotNull null).toString())
                                // Prices use the default locale's grouping, e.g. 1500 becomes
                                // 1,500 under a comma separator, giving "<use type name>
                                // 1,500<yen>".
                                val formatted = DecimalFormat("###,###").format(price)
                                "${useType?.name} $formatted$yen"
                            }
                        amountLabels.addAll(labels)
                    }
                    val amountDescription = ticketSectionItem.amountDescription
                    var amountText: String? = null
                    // Labels are joined with an ideographic space; without any label, a non-empty
                    // amountDescription is shown instead, and otherwise the amount text is empty.
                    if (amountLabels.isNotEmpty()) {
                        amountText = amountLabels.joinToString("\u3000")
                    } else if (amountDescription != null && amountDescription.length > 0) {
                        amountText = amountDescription
                    }
                    // Null benefit and amount texts become empty strings here.
                    ContentUtilsHelpers.ticketCard(
                        clickableModifier,
                        imageUrl,
                        name,
                        companyName,
                        benefitText ?: "",
                        amountText ?: "",
                        null,
                        0,
                        snapshotComposer,
                        0,
                        192
                    )
                    // The same color scheme local feeds both the divider's background and its line
                    // color.
                    val colorSchemeLocal = ColorSchemeLocal.colorScheme
                    val dividerModifier = BackgroundModifiers.background(
                        modifier,
                        ColorTokensKt.backgroundColor(snapshotComposer.consume(colorSchemeLocal) as ColorScheme),
                        shape
                    )
                    // A horizontal divider is drawn after every ticket card, including the last.
                    ActionButton.horizontalDivider(
                        0.0f,
                        16,
                        3072,
                        4,
                        ColorTokensKt.dividerColor(snapshotComposer.consume(colorSchemeLocal) as ColorScheme),
                        dividerModifier,
                        snapshotComposer
                    )
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
            6 -> {
                // Cast before the skip check, so it fails even when the row is skipped.
                val listenerCallbackAction = callback as ListenerCallbackAction
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val facilityItem = items[index] as FacilityItem
                    snapshotComposer.startReplaceGroup(1663559380)
                    // The enabled flag is read from extra and passed straight to the row.
                    val enabled = (extra as IdleStateFields).enabled
                    val firstChanged = snapshotComposer.changedInstance(listenerCallbackAction) or
                        snapshotComposer.changedInstance(facilityItem)
                    // Three remembered slots are read in order, one per action; each is rebuilt
                    // when the callback object or the facility item changes.
                    var firstAction = snapshotComposer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (firstChanged || firstAction === empty) {
                        firstAction = ItemActionCallback(listenerCallbackAction, facilityItem, 0)
                        snapshotComposer.updateRememberedValue(firstAction)
                    }
                    // Same inputs as the first action, differing only in the final action number.
                    val secondChanged = snapshotComposer.changedInstance(listenerCallbackAction) or
                        snapshotComposer.changedInstance(facilityItem)
                    var secondAction = snapshotComposer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ItemActionCallback(listenerCallbackAction, facilityItem, 1)
                        snapshotComposer.updateRememberedValue(secondAction)
                    }
                    val thirdChanged = snapshotComposer.changedInstance(listenerCallbackAction) or
                        snapshotComposer.changedInstance(facilityItem)
                    var thirdAction = snapshotComposer.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = ItemActionCallback(listenerCallbackAction, facilityItem, 2)
                        snapshotComposer.updateRememberedValue(thirdAction)
                    }
                    // The three handlers are passed in slot order as the row's first, second and
                    // third actions.
                    SpotHistoryComposables.spotHistoryRow(
                        facilityItem,
                        enabled,
                        firstAction as () -> Unit,
                        secondAction as () -> Unit,
                        thirdAction as () -> Unit,
                        snapshotComposer,
                        0
                    )
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
            7 -> {
                // Both callbacks are cast before the skip check, so wrong types fail even on
                // skipped passes.
                val indexCallback = callback as (Any?) -> Unit
                val itemClickCallback = extra as (Any?, Any?) -> Unit
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val str = items[index] as String
                    snapshotComposer.startReplaceGroup(-784572175)
                    // Each image row is given a fixed width of 90.
                    val modifier = SizeModifiers.width(Modifier2.instance, 90)
                    val callbacksChanged =
                        snapshotComposer.changed(itemClickCallback) or snapshotComposer.changed(str)
                    // indexBits above 32 means the index flags are unknown and need a direct
                    // comparison; (dirty and 0x30) equal to 32 means the index already counts as
                    // changed.
                    val indexBits = (dirty and 0x70) xor 0x30
                    val clickChanged = callbacksChanged or
                        ((indexBits > 32 && snapshotComposer.changedInt(index)) || (dirty and 0x30) == 32)
                    var onClick = snapshotComposer.rememberedValue()
                    val empty = ComposerConstants.empty
                    // The click handler captures the callback, the image string and the index, and
                    // is rebuilt when any of them changes.
                    if (clickChanged || onClick === empty) {
                        onClick = ImageClickCallback(itemClickCallback, str, index)
                        snapshotComposer.updateRememberedValue(onClick)
                    }
                    // The second handler depends only on its callback and the index, not on the
                    // string.
                    val indexChanged = snapshotComposer.changed(indexCallback) or
                        ((indexBits > 32 && snapshotComposer.changedInt(index)) || (dirty and 0x30) == 32)
                    var onIndexAction = snapshotComposer.rememberedValue()
                    if (indexChanged || onIndexAction === empty) {
                        onIndexAction = DialogRouterCallback(indexCallback, index, 1)
                        snapshotComposer.updateRememberedValue(onIndexAction)
                    }
                    // Both remembered handlers are passed, the click handler before the index
                    // action.
                    RemovableImage.removableImage(
                        str,
                        modifier,
                        0,
                        0,
                        null,
                        null,
                        onClick as () -> Unit,
                        onIndexAction as () -> Unit,
                        snapshotComposer,
                        24624,
                        44
                    )
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
            else -> {
                // Cast before the skip check, as in the other branches.
                val onSelect = callback as (Any?) -> Unit
                if (snapshotComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    snapshotComposer.startReplaceGroup(-1110904589)
                    val label = pair.second as String
                    // The row is selected when the pair's first value equals extra; a null extra
                    // selects only a pair whose first value is null.
                    val selected = pair.first == extra as String?
                    val changed = snapshotComposer.changed(onSelect) or snapshotComposer.changed(pair)
                    var onClick = snapshotComposer.rememberedValue()
                    // The handler is rebuilt when the callback or the pair changes, and it is
                    // given both.
                    if (changed || onClick === ComposerConstants.empty) {
                        onClick = PairCallback(14, onSelect, pair)
                        snapshotComposer.updateRememberedValue(onClick)
                    }
                    // The label comes from the pair's second value, which must be a String.
                    ContentUtils.optionRow(0, null, label, onClick as () -> Unit, snapshotComposer, selected)
                    snapshotComposer.end(false)
                } else {
                    snapshotComposer.skipToGroupEnd()
                }
            }
        }
        // Every branch, including a skipped one, ends here.
        return Unit
    }
}
