/*
 * Implements one Function3 whose invoke emits one of sixteen pieces of composable screen content,
 * chosen by caseIndex, built from three captured values and the three call arguments. The fields
 * primary, secondary and tertiary are cast to different types in each case, so the values given at
 * construction must match what the chosen case expects, or invoke throws ClassCastException. Each
 * call gets a scope or padding value, the SlotComposer and an Int of change flags. Most cases fold
 * the argument's change state into those flags, ask shouldRun whether to emit, and otherwise call
 * skipToGroupEnd. Every layout node is built in the same order: measure policy, key hash, local
 * map and materialized modifier, then startReusableNode, createNode or useNode, the setters, the
 * children, and finally end(true).
 */
package app.cardregistration

import actions.InvokeAction
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import checks.Preconditions
import clicks.ThrottledClick
import com.google.android.gms.internal.ads.KeyHashUpdater
import common.Clickables
import common.LazyLists
import common.LiveDataState
import common.Painters
import common.Sections
import common.Strings
import app.ui3.AppComponents
import app.ui3.BoundedDatePickerState
import app.ui3.ComponentsKt
import app.ui3.DateRangeValues
import components.DateWheelSelection
import composable.ComposableContent
import composable.ComposableLambdas
import composehelpers.NodeHelpers
import confirm.ApplicationConfirmState
import confirm.ConfirmSectionContent
import country.CountryCodeViewModel
import detailsheet.DetailSheetContent
import detailsheet.DetailSheetState
import focus.FocusController
import foundation.FoundationModifiers
import glance.BackgroundElement
import glance.GlanceModifierRoot
import glancebox.GlanceBox
import glancecolor.FixedColorProvider
import glancelayout.GlanceColumnScope
import glancelayout.PaddingElement
import glancerow.GlanceRow
import glancesize.GlanceSize
import glanceunit.PaddingDimensions
import graphics.ColorOps
import graphics.GraphicsValues
import java.time.LocalDate
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import kotlin.reflect.KFunction
import layout.Arrangements
import ui.modifier.BoxLayout
import layout.ColumnLayoutScope
import layout.ColumnPolicies
import layout.InnerPadding
import layout.LayoutModifiers
import layout.RowLayoutScope
import layout.RowPolicies
import layout.RowScopeImpl
import app.compose.util.SizeModifiers
import layout.WeightElement
import lazylist.ItemScope
import listcontent.ListContent
import listscreen.ListScreenState
import material.AppBarDefaults
import material.AppBarSlot
import material.AppColorScheme
import material.ColorLocals
import material.ContentColorLocal
import material.IconButtons
import material.IconViews
import material.MaterialHelpers
import material.NegativePaddingMeasure
import material.Texts
import material.TypeScale
import material.TypographyLocals
import measure.MeasureModifiers
import nestedscroll.NestedScrollModifier
import nestedscroll.ScrollConnection
import node.UiNodeSetters
import pickers.WheelLabelFormatter
import purchase.PurchaseDetailScreen
import purchase.PurchaseDetailState
import references.BoundClickReference
import route.RouteItem
import route.RouteSectionType
import routeui.LinkClickAction
import routeui.RouteSectionIcons
import runtime.ComposeOps
import runtime.Effects
import runtime.ReadableState
import runtime.SlotComposer
import runtime.Slots
import shape.CornerShapes
import sheet.SheetItems
import sheetactions.ConfirmAction
import sizing.HeightMeasureCallback
import spacing.SpacedText
import text.TextAppearance
import theme.ColorExt
import theme.CountryCodeList
import theme.TypographyExt
import ticketdetail.DetailHeader
import ticketdetail.DetailRow
import ticketdetail.TicketTypeScreen
import ticketdetail.TicketTypeState
import ticket.detail.TicketSelectViewModel
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.DpValue
import units.ScreenDensity
import viewfactory.ReturnView
import viewinterop.AndroidViews
import web.WebViewFactory
import webeffects.LoadUrlEffect
import widget.WidgetContent
import widget.WidgetHeader
import widget.WidgetState
import widgets.ClickModifiers
import widgets.SheetContent

/**
 * Shared composable lambda body; [caseIndex] selects which screen content is emitted.
 */
class ComposeScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Only reorders its arguments into the main constructor, with primary typed as a function, so
     * the stored fields are the same as calling the main constructor with (primary, secondary,
     * tertiary, caseIndex).
     */
    constructor(secondary: Any?, primary: Function1<*, *>, tertiary: Any?, caseIndex: Int) :
        this(primary as Any?, secondary, tertiary, caseIndex)

    /**
     * Builds the section-header variant. caseIndex 9 makes invoke call renderSectionItem, which
     * reads onLinkClick from primary, the section type from secondary and the route list from
     * tertiary, the same order this delegation stores them in.
     */
    constructor(sectionType: RouteSectionType?, routes: List<*>?, onLinkClick: Function1<*, *>?) :
        this(onLinkClick, sectionType, routes, 9)

    /**
     * Emits one full-width row with the scheme's background colour. It holds the localized section
     * title and, when a route in tertiary has a usable detail link, a 22-size info icon button. p1
     * is only checked to be an ItemScope and is not used otherwise.
     */
    private fun renderSectionItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val sectionType = secondary as RouteSectionType?
        val routes = tertiary as List<*>
        val onLinkClick = primary as Function1<*, *>
        p1 as ItemScope
        val composer = p2 as SlotComposer
        val changed = p3 as Int
        // No argument is compared here, so only bit 0 and the 0x11 mask of changed are read.
        // Example: changed = 16 gives (16 and 0x11) == 16, so shouldRun gets (0, false); changed =
        // 17 gives 17 != 16 and a forced flag of 1.
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val modifier = EmptyModifier.instance
            val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val colorsLocal = ColorLocals.localColors
            val withBackground = FoundationModifiers.background(
                fullWidth,
                (composer.consume(colorsLocal) as AppColorScheme).background(),
                GraphicsValues.rectangleShape
            )
            val padding = 16f
            // Puts 16 on the start, top and end and 0 on the bottom, on top of the full-width
            // background, so the background also covers the padded area.
            val padded = LayoutModifiers.paddingDefaults(withBackground, padding, padding, padding, 0.0f, 8)
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(padded, composer)
            val factory = UiNodeSetters.nodeFactory
            // Node protocol: startReusableNode, then createNode on first insertion or useNode to
            // reuse the existing node. The setters below push the policy, locals, key hash and
            // modifier, and the node stays open for children until end(true).
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(rowPolicy, UiNodeSetters.setMeasurePolicy, composer)
            ComposeOps.update(localMap, UiNodeSetters.setLocalMap, composer)
            ComposeOps.update(keyHash, UiNodeSetters.setKeyHash, composer)
            ComposeOps.initialize(UiNodeSetters.onAttach, composer)
            ComposeOps.update(materialized, UiNodeSetters.setModifier, composer)
            // sectionType!! throws NullPointerException when secondary is null. The when covers
            // the five enum values and has no else branch, so each new RouteSectionType value
            // needs its own string branch here.
            val titleRes = when (sectionType!!) {
                RouteSectionType.NORMAL -> R.string.route_search_section_normal
                RouteSectionType.OTHER_ROUTE -> R.string.route_search_section_other_route
                RouteSectionType.OTHER_TRANSPORTATION -> R.string.ma_other_means_transportation
                RouteSectionType.PARK_AND_RIDE -> R.string.route_search_section_park_and_ride
                RouteSectionType.TICKET -> R.string.route_search_section_ticket
            }
            // A single space is appended to the resolved title. It is then drawn in the scheme's
            // subText colour with the section label style taken from the typography local.
            val title = Strings.stringResource(titleRes, composer) + " "
            val titleStyle = TypographyExt.sectionLabel(composer.consume(TypographyLocals.localTypography) as TypeScale)
            Texts.text(
                title, null, ColorExt.subText(composer.consume(colorsLocal) as AppColorScheme), 0L, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
            )
            // First route that carries a link decides whether the link button is shown.
            val iterator = routes.iterator()
            var link: String? = null
            var candidate: String? = null
            // The loop stops at the first route whose detailLink is non-null, or when the iterator
            // runs out; later routes are never read. Each element is cast to RouteItem, so any
            // other element type throws. link is reset to null on every pass and is only set after
            // the loop.
            do {
                val hasNext = iterator.hasNext()
                link = null
                if (!hasNext) {
                    candidate = null
                    break
                }
                candidate = (iterator.next() as RouteItem).detailLink
            } while (candidate == null)
            // Only a non-empty first link shows the button. Example: links [null, A, B] stop at A,
            // and the button uses A if A has length > 0; B is never used. With an all-null list,
            // candidate ends null and no button is drawn.
            if (candidate != null && candidate.length > 0) {
                link = candidate
            }
            if (link != null) {
                // Each branch starts exactly one replace group with its own key, so the single
                // end(false) after the if/else always closes the group that was opened, whichever
                // branch ran.
                composer.startReplaceGroup(-1982363226)
                // The LinkClickAction is remembered and rebuilt only when onLinkClick or the
                // chosen link changes. A stale instance would open the old link after the routes
                // change.
                val keysChanged = composer.changed(onLinkClick) or composer.changed(link)
                var clickAction = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (keysChanged || clickAction === empty) {
                    clickAction = LinkClickAction(0, link, onLinkClick)
                    composer.updateRememberedValue(clickAction)
                }
                val function = clickAction as Function0<*>
                // A ThrottledClick is created around the remembered action on every composition.
                // Its onClick is then turned into a BoundClickReference, which is rebuilt whenever
                // changedInstance reports a different wrapper.
                val click = ThrottledClick(function)
                val clickChanged = composer.changedInstance(click)
                var reference = composer.rememberedValue()
                if (clickChanged || reference === empty) {
                    val created = BoundClickReference(0, click, ThrottledClick::class.java, "onClick", "onClick()V", 0, 24)
                    composer.updateRememberedValue(created)
                    reference = created
                }
                // The bound reference is cast to a KFunction and passed as the click callback of
                // an icon button sized 22 that shows the info icon.
                IconButtons.iconButton(
                    (reference as KFunction<*>) as Function0<*>, SizeModifiers.size(modifier, 22f), false,
                    RouteSectionIcons.infoIcon, composer, 24624, 12
                )
            } else {
                composer.startReplaceGroup(-1989165804)
            }
            // end(false) closes the replace group opened in the if/else, and end(true) then closes
            // the row node opened by startReusableNode. Swapping the two calls would unbalance the
            // composer's groups.
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds the application confirmation page: a scrolling column with an instruction text, the
     * pass-info and user-info sections, an optional certificate section, a submit button and a
     * back button. The ApplicationConfirmState in primary feeds each section. secondary is the
     * submit callback and tertiary the back callback.
     */
    private fun renderConfirmationContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val state = primary as ApplicationConfirmState
        val onSubmit = secondary as Function0<*>
        val onBack = tertiary as Function0<*>
        val paddingValues = p1 as InnerPadding
        val composer = p2 as SlotComposer
        var changed = p3 as Int
        // Bits 1–2 of changed (mask 6) carry the padding argument's state. When both are 0, the
        // composer is asked and sets 4 if the padding changed or 2 if it is the same. Example:
        // changed = 16 with the same padding becomes 18, and (18 and 0x13) == 18 gives shouldRun
        // false; with changed padding it becomes 20, which gives true.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            val modifier = EmptyModifier.instance
            // The scaffold padding is applied first, then fillMaxSize, then vertical scroll with a
            // remembered scroll state, so the scroll area sits inside the padding.
            // paddingSymmetric then adds 16 horizontally and 24 vertically inside the scrolling
            // content.
            val scrolled = FoundationModifiers.verticalScroll(
                LayoutModifiers.paddingValues(modifier, paddingValues).then(SizeModifiers.fillMaxSize),
                FoundationModifiers.rememberScrollState(composer),
                true
            )
            val sectionSpacing = 24f
            val padded = LayoutModifiers.paddingSymmetric(scrolled, 16f, sectionSpacing)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(padded, composer)
            val factory = UiNodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(columnPolicy, UiNodeSetters.setMeasurePolicy, composer)
            ComposeOps.update(localMap, UiNodeSetters.setLocalMap, composer)
            ComposeOps.update(keyHash, UiNodeSetters.setKeyHash, composer)
            ComposeOps.initialize(UiNodeSetters.onAttach, composer)
            ComposeOps.update(materialized, UiNodeSetters.setModifier, composer)
            val instruction = Strings.stringResource(R.string.cp_application_confirmation_instruction, composer)
            val instructionStyle = (composer.consume(TypographyLocals.localTypography) as TypeScale).body
            // The instruction text spans the full width inside a custom layout built with
            // NegativePaddingMeasure, and uses the body style of the current typography.
            ComponentsKt.styledText(
                instruction,
                SizeModifiers.fillMaxWidth(MeasureModifiers.layout(modifier, NegativePaddingMeasure(1.5f, 1)), 1.0f),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, instructionStyle, composer, 0, 0, 65532
            )
            // Both sections get a label from spacerThenString with the 24 section spacing. Their
            // content lambdas are remembered under fixed keys and built from the same state with
            // ConfirmSectionContent cases 1 and 2.
            Sections.section(
                SpacedText.spacerThenString(sectionSpacing, R.string.cp_pass_info, modifier, composer, composer),
                ComposableLambdas.remember(-307268901, ConfirmSectionContent(state, 1), composer), composer, 48
            )
            Sections.section(
                SpacedText.spacerThenString(sectionSpacing, R.string.cp_user_info, modifier, composer, composer),
                ComposableLambdas.remember(-1530204014, ConfirmSectionContent(state, 2), composer), composer, 48
            )
            // The certificate section appears only when hasCertificate is true. This branch adds
            // its own 24 spacer and passes a plain string resource instead of using
            // spacerThenString; the else branch opens an empty group so end(false) stays balanced.
            if (state.hasCertificate) {
                composer.startReplaceGroup(-909619612)
                LayoutModifiers.spacer(SizeModifiers.height(modifier, sectionSpacing), composer)
                Sections.section(
                    Strings.stringResource(R.string.cp_application_confirmation_certificate_info, composer),
                    ComposableLambdas.remember(1400036534, ConfirmSectionContent(state, 0), composer), composer, 48
                )
            } else {
                composer.startReplaceGroup(-915923710)
            }
            composer.end(false)
            val buttonSpacing = 32f
            // The submit button calls onSubmit directly, spans the full width and is given no
            // enabled flag of its own (false is passed in that position, with the default mask
            // 131064). Its label comes from spacerThenString with the larger 32 spacing.
            AppComponents.primaryButton(
                onSubmit,
                SpacedText.spacerThenString(buttonSpacing, R.string.cp_application_confirmation_submit, modifier, composer, composer),
                SizeModifiers.fillMaxWidth(modifier, 1.0f), null, null, false, null, 0L, 0L, 0L, 0L, 0L, 0.0f,
                null, null, null, null, composer, 384, 0, 131064
            )
            // The back button calls onBack and shows the common back drawable. Its label also
            // comes from spacerThenString with the 32 spacing, placing it after the submit button.
            AppComponents.backButton(
                SpacedText.spacerThenString(buttonSpacing, R.string.ma_button_go_back, modifier, composer, composer),
                onBack, null, 0L, R.drawable.ic_common_back, null, 0.0f, null, composer, 24576, 236
            )
            // Closes the column node opened above; every section, the spacer and both buttons are
            // its children.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Forwards the ticket type screen to TicketTypeScreen.content with the pattern, state and view
     * model captured in primary, secondary and tertiary, and the scaffold padding from p1.
     */
    private fun renderTicketTypeContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val pattern = primary as TicketTypePattern
        val ticketState = secondary as TicketTypeState
        val viewModel = tertiary as TicketSelectViewModel
        val innerPadding = p1 as InnerPadding
        val composer = p2 as SlotComposer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            // The padding's change bits move from bits 1–3 to bits 4–6, the slot of content's
            // second parameter. Example: changed = 4 gives (4 shl 3) and 0x70 = 32; changed = 2
            // gives 16.
            TicketTypeScreen.content(pattern, innerPadding, ticketState, viewModel, composer, (changed shl 3) and 0x70)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the items of the SheetItems in secondary as a sheet list. It passes the selection
     * callback from primary and the two-argument action callback from tertiary.
     */
    private fun renderBottomSheetContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val sheetItems = secondary as SheetItems
        val onSelect = primary as Function1<*, *>
        val onAction = tertiary as Function2<*, *, *>
        p1 as ColumnLayoutScope
        val composer = p2 as SlotComposer
        val changed = p3 as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            // The list is limited to 90% of the available height and padded by 16 on every side.
            SheetContent.sheetList(
                sheetItems.items,
                LayoutModifiers.paddingAll(SizeModifiers.fillMaxHeight(EmptyModifier.instance, 0.9f), 16f),
                onSelect, onAction, composer, 48
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds a column with a 54 spacer and a full-width box. Inside the box is a sheet box with
     * rounded top corners whose height follows the sheetHeight state, plus a content column whose
     * placement is reported to HeightMeasureCallback. Four nodes are opened here; spacerAndEndNode
     * closes one and endNodes closes the other three.
     */
    private fun renderItemRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val density = primary as ScreenDensity
        val sheetHeight = secondary as MutableState<Any?>
        val detailState = tertiary as DetailSheetState
        p1 as ItemScope
        val composer = p2 as SlotComposer
        val changed = p3 as Int
        val shouldCompose = (changed and 0x11) != 16
        val skipFlag = changed and 1
        if (composer.shouldRun(skipFlag, shouldCompose)) {
            val top = Arrangements.top
            val start = Alignments.start
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = EmptyModifier.instance
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = UiNodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            ComposeOps.update(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = UiNodeSetters.setLocalMap
            ComposeOps.update(localMap, setLocalMap, composer)
            val boxedKeyHash: Int = keyHash
            val setKeyHash = UiNodeSetters.setKeyHash
            ComposeOps.update(boxedKeyHash, setKeyHash, composer)
            val onAttach = UiNodeSetters.onAttach
            ComposeOps.initialize(onAttach, composer)
            val setModifier = UiNodeSetters.setModifier
            ComposeOps.update(materialized, setModifier, composer)
            // This fixed 54 gap is emitted before the outer box, inside the column, so the sheet
            // starts below it.
            LayoutModifiers.spacer(SizeModifiers.height(modifier, 54f), composer)
            val outerBoxModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val topStart = Alignments.topStart
            val outerBoxPolicy = BoxLayout.measurePolicy(topStart, false)
            val outerBoxKeyHash = composer.compoundKeyHash.hashCode()
            val outerBoxLocalMap = composer.currentCompositionLocalMap
            val outerBoxMaterialized = ModifierMaterializer.materialize(outerBoxModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(outerBoxPolicy, setMeasurePolicy, composer)
            ComposeOps.update(outerBoxLocalMap, setLocalMap, composer)
            KeyHashUpdater.updateKeyHash(outerBoxKeyHash, composer, setKeyHash, composer, onAttach)
            ComposeOps.update(outerBoxMaterialized, setModifier, composer)
            val sheetWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
            val topOffset = 25f
            // Top padding of 25 is applied before the background, so the coloured rounded area
            // begins 25 below the top of the outer box.
            val offsetModifier = LayoutModifiers.paddingDefaults(sheetWidth, 0.0f, topOffset, 0.0f, 0.0f, 13)
            val sheetColor = ColorExt.sheetBackground(composer.consume(ColorLocals.localColors) as AppColorScheme)
            val cornerRadius = 12f
            // Only the two top corners are rounded with radius 12; the bottom corners stay square.
            val sheetModifier = FoundationModifiers.background(
                offsetModifier, sheetColor,
                CornerShapes.roundedCorners(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            )
            val sheetBoxPolicy = BoxLayout.measurePolicy(topStart, false)
            val sheetKeyHash = composer.compoundKeyHash.hashCode()
            val sheetLocalMap = composer.currentCompositionLocalMap
            val sheetMaterialized = ModifierMaterializer.materialize(sheetModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(sheetBoxPolicy, setMeasurePolicy, composer)
            ComposeOps.update(sheetLocalMap, setLocalMap, composer)
            KeyHashUpdater.updateKeyHash(sheetKeyHash, composer, setKeyHash, composer, onAttach)
            ComposeOps.update(sheetMaterialized, setModifier, composer)
            // Visible sheet height, never below zero.
            val visibleHeight = (sheetHeight.getValue() as DpValue).value - topOffset
            val height = DpValue(visibleHeight)
            val minimum = DpValue(0f)
            // The spacer is the only child of the sheet box and closes it. Example: sheetHeight
            // 200 gives 175, so 25 of padding plus 175 of spacer make the box 200 tall;
            // sheetHeight 20 gives −5, which is clamped to 0.
            NodeHelpers.spacerAndEndNode(modifier, (if (height.compareTo(minimum) < 0) minimum else height).value, composer, composer, true)
            val contentPadding = LayoutModifiers.paddingSymmetricDefaults(modifier, 16f, 0.0f, 2)
            val densityChanged = composer.changed(density)
            var measureCallback = composer.rememberedValue()
            // The callback is rebuilt only when density changes. sheetHeight is not a key, so the
            // MutableState captured on first creation is kept for this slot.
            if (densityChanged || measureCallback === Slots.EMPTY) {
                measureCallback = HeightMeasureCallback(density, sheetHeight, 2)
                composer.updateRememberedValue(measureCallback)
            }
            // onPlaced runs the remembered callback on the padded content column, which is the
            // second child of the outer box and a sibling of the sheet box, so the same
            // sheetHeight state drives the sheet spacer.
            val measuredModifier = MeasureModifiers.onPlaced(contentPadding, measureCallback as Function1<*, *>)
            val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
            val innerKeyHash = composer.compoundKeyHash.hashCode()
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerMaterialized = ModifierMaterializer.materialize(measuredModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(innerColumnPolicy, setMeasurePolicy, composer)
            ComposeOps.update(innerLocalMap, setLocalMap, composer)
            KeyHashUpdater.updateKeyHash(innerKeyHash, composer, setKeyHash, composer, onAttach)
            ComposeOps.update(innerMaterialized, setModifier, composer)
            DetailSheetContent.content(detailState, composer, 0)
            // Closes the content column, then the outer box, then the root column. Together with
            // the earlier spacerAndEndNode, this balances the four startReusableNode calls.
            NodeHelpers.endNodes(composer, true, true, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex. Every case reads p2 as the SlotComposer and p3 as the Int change
     * flags, while p1 is a padding, scope or inner field lambda depending on the case. Cases 9,
     * 10, 12, 13 and 14 delegate to the private helpers above.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (caseIndex) {
        // Builds the credit card registration form: four field sections, a registration button and
        // an optional delete button. primary is the event callback, secondary the form state and
        // tertiary the focus controller; all of these are shared by the field content lambdas.
        0 -> {
            val onEvent = primary as Function1<*, *>
            val formState = secondary as CreditCardFormState
            val focusController = tertiary as FocusController
            val innerPadding = p1 as InnerPadding
            val composer = p2 as SlotComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
            }
            if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                val modifier = EmptyModifier.instance
                // System insets padding is added on top of the scaffold padding before the
                // vertical scroll, so the content is kept clear of both.
                val scrolled = FoundationModifiers.verticalScroll(
                    LayoutModifiers.insetsPadding(LayoutModifiers.paddingValues(modifier, innerPadding), LayoutModifiers.systemInsets),
                    FoundationModifiers.rememberScrollState(composer),
                    true
                )
                val horizontalPadding = 16f
                // Adds 16 on each side, 20 on the top and 29 on the bottom inside the scrolling
                // area.
                val padded = LayoutModifiers.paddingEach(scrolled, horizontalPadding, 20f, horizontalPadding, 29f)
                val centerHorizontally = Alignments.centerHorizontally
                // Centres every child of the form column horizontally.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(padded, composer)
                val factory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(columnPolicy, UiNodeSetters.setMeasurePolicy, composer)
                ComposeOps.update(localMap, UiNodeSetters.setLocalMap, composer)
                ComposeOps.update(keyHash, UiNodeSetters.setKeyHash, composer)
                ComposeOps.initialize(UiNodeSetters.onAttach, composer)
                ComposeOps.update(materialized, UiNodeSetters.setModifier, composer)
                CreditCardForm.header(0, composer)
                val fieldSpacing = 24f
                // Each of the four sections gets its own fixed remember key and a CardFieldContent
                // with index 0 to 3. Every index builds on the same form state, event callback and
                // focus controller, so the fields share one focus chain and one event sink.
                CreditCardForm.fieldSection(
                    SpacedText.spacerThenString(fieldSpacing, R.string.ma_credit_card_number_title, modifier, composer, composer),
                    ComposableLambdas.remember(-1765372312, CardFieldContent(formState, onEvent, focusController, 0), composer),
                    composer, 48
                )
                CreditCardForm.fieldSection(
                    SpacedText.spacerThenString(fieldSpacing, R.string.credit_card_holder_name_title, modifier, composer, composer),
                    ComposableLambdas.remember(-533604271, CardFieldContent(formState, onEvent, focusController, 1), composer),
                    composer, 48
                )
                CreditCardForm.fieldSection(
                    SpacedText.spacerThenString(fieldSpacing, R.string.credit_card_expire_date_title, modifier, composer, composer),
                    ComposableLambdas.remember(-775301584, CardFieldContent(formState, onEvent, focusController, 2), composer),
                    composer, 48
                )
                CreditCardForm.fieldSection(
                    SpacedText.spacerThenString(fieldSpacing, R.string.ma_credit_card_security_number_title, modifier, composer, composer),
                    ComposableLambdas.remember(-1016998897, CardFieldContent(formState, onEvent, focusController, 3), composer),
                    composer, 48
                )
                LayoutModifiers.spacer(SizeModifiers.height(modifier, 32f), composer)
                // The register action, ScreenAction case 3, is remembered and rebuilt only when
                // onEvent changes.
                val eventChanged = composer.changed(onEvent)
                var registerAction = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (eventChanged || registerAction === empty) {
                    registerAction = ScreenAction(3, onEvent)
                    composer.updateRememberedValue(registerAction)
                }
                val onRegister = registerAction as Function0<*>
                val label = Strings.stringResource(R.string.ma_common_registration, composer)
                val buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val inputValid = formState.isInputValid
                val processing = formState.isProcessing
                // The button is enabled only while the input is valid and nothing is processing.
                // Example: valid input during processing gives true && false = false, so it is
                // disabled.
                val enabled = inputValid && !processing
                AppComponents.primaryButton(
                    onRegister, label, buttonModifier, null, null, enabled, null, 0L, 0L, 0L, 0L, 0L, 0.0f,
                    null, null, null, null, composer, 384, 0, 131032
                )
                // The delete button appears only when canDelete is true. It is enabled on
                // !processing alone, so it stays usable even when the input is invalid. It uses
                // ScreenAction case 4, remembered on onEvent.
                if (formState.canDelete) {
                    composer.startReplaceGroup(-1575961040)
                    LayoutModifiers.spacer(SizeModifiers.height(modifier, fieldSpacing), composer)
                    val deleteEventChanged = composer.changed(onEvent)
                    var deleteAction = composer.rememberedValue()
                    if (deleteEventChanged || deleteAction === empty) {
                        deleteAction = ScreenAction(4, onEvent)
                        composer.updateRememberedValue(deleteAction)
                    }
                    MaterialHelpers.textButton(
                        deleteAction as Function0<*>, null, !processing, null, null, null, null,
                        DeleteButtonContent.content, composer, 805306368, 506
                    )
                } else {
                    composer.startReplaceGroup(-1583522095)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Decorates a text field as a row. A weighted box holds the hint text and the inner field,
        // and a clear icon follows while text is present. primary supplies the row modifier,
        // secondary the current text and tertiary the clear callback; p1 is the inner field
        // lambda.
        1 -> {
            val fieldModifier = primary as Modifier
            val text = secondary as String
            val onClear = tertiary as Function0<*>
            @Suppress("UNCHECKED_CAST")
            val innerTextField = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as SlotComposer
            val changed = p3 as Int
            // The inner field is a lambda, so its change is tested with changedInstance, and the
            // result is folded into bits 1–2 in the same way as the padding in other cases.
            val flags = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
            val shouldCompose = (flags and 0x13) != 18
            val skipFlag = flags and 1
            if (composer.shouldRun(skipFlag, shouldCompose)) {
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fieldModifier, composer)
                val factory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                ComposeOps.update(rowPolicy, setMeasurePolicy, composer)
                val setLocalMap = UiNodeSetters.setLocalMap
                ComposeOps.update(localMap, setLocalMap, composer)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = UiNodeSetters.setKeyHash
                ComposeOps.update(boxedKeyHash, setKeyHash, composer)
                val onAttach = UiNodeSetters.onAttach
                ComposeOps.initialize(onAttach, composer)
                val setModifier = UiNodeSetters.setModifier
                ComposeOps.update(materialized, setModifier, composer)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with fill = true makes the box take all row width left after the
                // clear icon.
                val weight = WeightElement(1.0f, true)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = ModifierMaterializer.materialize(weight, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(boxPolicy, setMeasurePolicy, composer)
                ComposeOps.update(boxLocalMap, setLocalMap, composer)
                KeyHashUpdater.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                ComposeOps.update(boxMaterialized, setModifier, composer)
                // When text is empty, a text styled with the hint colour is emitted first in the
                // box, before the inner field. Otherwise an empty group keeps the end(false) below
                // balanced.
                if (text.length == 0) {
                    composer.startReplaceGroup(1245808304)
                    Texts.text(
                        "", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextAppearance.copyDefaults(
                            composer.consume(Texts.localTextStyle) as TextAppearance,
                            ColorExt.hint(composer.consume(ColorLocals.localColors) as AppColorScheme),
                            0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 6, 0, 65534
                    )
                } else {
                    composer.startReplaceGroup(1242303196)
                }
                composer.end(false)
                // Passes only the lambda's own change bits on to it. Example: flags = 20 gives 20
                // and 0xe = 4.
                innerTextField.invoke(composer, flags and 0xe)
                composer.end(true)
                // The clear icon is shown only for non-empty text. It is clickable without a
                // ripple and calls InvokeAction case 9, which is remembered on onClear.
                if (text.length > 0) {
                    composer.startReplaceGroup(916819769)
                    val clearIcon = Painters.painterResource(R.drawable.ic_common_closecircle, composer, 6)
                    val tint = ColorExt.hint(composer.consume(ColorLocals.localColors) as AppColorScheme)
                    val clearChanged = composer.changed(onClear)
                    var clearAction = composer.rememberedValue()
                    if (clearChanged || clearAction === Slots.EMPTY) {
                        clearAction = InvokeAction(9, onClear)
                        composer.updateRememberedValue(clearAction)
                    }
                    val onClearClick = clearAction as Function0<*>
                    IconViews.icon(
                        56, 0, tint, ClickModifiers.noRippleClickable(EmptyModifier.instance, onClearClick, false, 3),
                        "clear", composer, clearIcon
                    )
                } else {
                    composer.startReplaceGroup(912858434)
                }
                composer.end(false)
                // The first end(true) above closes the weighted box and this one closes the row,
                // so the icon group sits between them as a child of the row.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Builds a date picker sheet: a header with close and confirm, a divider, and three wheel
        // pickers (year, month, day) centred over a highlight band. secondary is the close
        // callback, primary the confirm callback and tertiary the BoundedDatePickerState.
        2 -> {
            val onClose = secondary as Function0<*>
            val onConfirm = primary as Function1<*, *>
            val pickerState = tertiary as BoundedDatePickerState
            p1 as ColumnLayoutScope
            val composer = p2 as SlotComposer
            val changed = p3 as Int
            val shouldCompose = (changed and 0x11) != 16
            val skipFlag = changed and 1
            if (composer.shouldRun(skipFlag, shouldCompose)) {
                val modifier = EmptyModifier.instance
                val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fullWidth, composer)
                val factory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                ComposeOps.update(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = UiNodeSetters.setLocalMap
                ComposeOps.update(localMap, setLocalMap, composer)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = UiNodeSetters.setKeyHash
                ComposeOps.update(boxedKeyHash, setKeyHash, composer)
                val onAttach = UiNodeSetters.onAttach
                ComposeOps.initialize(onAttach, composer)
                val setModifier = UiNodeSetters.setModifier
                ComposeOps.update(materialized, setModifier, composer)
                // The confirm action, ConfirmAction case 19, is remembered and rebuilt when either
                // onConfirm or pickerState changes, so confirming always reads the current picker
                // state.
                val confirmKeysChanged = composer.changed(onConfirm) or composer.changed(pickerState)
                var confirmAction = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (confirmKeysChanged || confirmAction === empty) {
                    confirmAction = ConfirmAction(19, onConfirm, pickerState)
                    composer.updateRememberedValue(confirmAction)
                }
                AppComponents.sheetHeader(onClose, confirmAction as Function0<*>, composer, 0)
                MaterialHelpers.divider(0.0f, 0.0f, 0, 15, 0L, null, composer)
                val startDate: LocalDate = pickerState.startDate
                val endDate: LocalDate = pickerState.endDate
                // The year list is rebuilt only when startDate or endDate changes. Example: 2020
                // to 2023 gives [2020, 2021, 2022, 2023]; if the end year is before the start
                // year, the list is empty.
                val rangeChanged = composer.changed(startDate) or composer.changed(endDate)
                var years = composer.rememberedValue()
                if (rangeChanged || years === empty) {
                    years = IntRange(pickerState.startDate.year, endDate.year).toList()
                    composer.updateRememberedValue(years)
                }
                val yearList = years as List<*>
                // The month and day lists come from derived states created once with no key. They
                // keep the pickerState seen on first composition for this slot, even if a
                // different state object is passed later.
                var monthsState = composer.rememberedValue()
                if (monthsState === empty) {
                    monthsState = ComposeOps.derivedState(DateRangeValues(pickerState, 0))
                    composer.updateRememberedValue(monthsState)
                }
                val months = monthsState as ReadableState
                var daysState = composer.rememberedValue()
                if (daysState === empty) {
                    daysState = ComposeOps.derivedState(DateRangeValues(pickerState, 1))
                    composer.updateRememberedValue(daysState)
                }
                val days = daysState as ReadableState
                // rowHeight 30 is used both as the wheel item height and as the height of the
                // highlight band, so the band matches one wheel row.
                val rowHeight = 30f
                val pickerArea = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val sidePadding = 16f
                // Adds 16 on both sides and 21 below the picker area. The box centres both the
                // wheel row and the band.
                val paddedArea = LayoutModifiers.paddingDefaults(pickerArea, sidePadding, 0.0f, sidePadding, 21f, 2)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = ModifierMaterializer.materialize(paddedArea, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(boxPolicy, setMeasurePolicy, composer)
                ComposeOps.update(boxLocalMap, setLocalMap, composer)
                KeyHashUpdater.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                ComposeOps.update(boxMaterialized, setModifier, composer)
                // The row is centred both horizontally and vertically inside the box.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = ModifierMaterializer.materialize(modifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(rowPolicy, setMeasurePolicy, composer)
                ComposeOps.update(rowLocalMap, setLocalMap, composer)
                KeyHashUpdater.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
                ComposeOps.update(rowMaterialized, setModifier, composer)
                val rowScope = RowScopeImpl.INSTANCE
                // The row holds five weight-1 slots: a spacer, the three wheels and another
                // spacer. Each wheel therefore takes one fifth of the width, with equal empty
                // space at both ends.
                LayoutModifiers.spacer(rowScope.weight(modifier, 1.0f, true), composer)
                val yearModifier = rowScope.weight(modifier, 1.0f, true)
                // The selected year is read from selectedDate on every composition. Its
                // DateWheelSelection (case 1) is rebuilt only when pickerState changes.
                val selectedYear = pickerState.selectedDate().year
                val yearStateChanged = composer.changed(pickerState)
                var yearSelection = composer.rememberedValue()
                if (yearStateChanged || yearSelection === empty) {
                    yearSelection = DateWheelSelection(pickerState, 1)
                    composer.updateRememberedValue(yearSelection)
                }
                val onYearSelected = yearSelection as Function1<*, *>
                // The label formatter is remembered once with no key and never rebuilt. The month
                // and day wheels follow the same pattern with their own formatter cases.
                var yearLabel = composer.rememberedValue()
                if (yearLabel === empty) {
                    yearLabel = WheelLabelFormatter(22)
                    composer.updateRememberedValue(yearLabel)
                }
                AppComponents.wheelPicker(yearList, selectedYear, onYearSelected, yearLabel as Function1<*, *>, rowHeight, yearModifier, 0, composer, 27648)
                val monthModifier = rowScope.weight(modifier, 1.0f, true)
                // The month values come from the derived state, so the list follows changes to
                // pickerState without a remember key. The month DateWheelSelection uses case 2.
                val monthValues = months.getValue() as List<*>
                val selectedMonth = pickerState.selectedDate().monthValue
                val monthStateChanged = composer.changed(pickerState)
                var monthSelection = composer.rememberedValue()
                if (monthStateChanged || monthSelection === empty) {
                    monthSelection = DateWheelSelection(pickerState, 2)
                    composer.updateRememberedValue(monthSelection)
                }
                val onMonthSelected = monthSelection as Function1<*, *>
                var monthLabel = composer.rememberedValue()
                if (monthLabel === empty) {
                    monthLabel = WheelLabelFormatter(20)
                    composer.updateRememberedValue(monthLabel)
                }
                AppComponents.wheelPicker(monthValues, selectedMonth, onMonthSelected, monthLabel as Function1<*, *>, rowHeight, monthModifier, 0, composer, 27648)
                val dayModifier = rowScope.weight(modifier, 1.0f, true)
                // The day values are read the same way. The day DateWheelSelection uses case 0.
                val dayValues = days.getValue() as List<*>
                val selectedDay = pickerState.selectedDate().dayOfMonth
                val dayStateChanged = composer.changed(pickerState)
                var daySelection = composer.rememberedValue()
                if (dayStateChanged || daySelection === empty) {
                    daySelection = DateWheelSelection(pickerState, 0)
                    composer.updateRememberedValue(daySelection)
                }
                val onDaySelected = daySelection as Function1<*, *>
                var dayLabel = composer.rememberedValue()
                if (dayLabel === empty) {
                    dayLabel = WheelLabelFormatter(21)
                    composer.updateRememberedValue(dayLabel)
                }
                AppComponents.wheelPicker(dayValues, selectedDay, onDaySelected, dayLabel as Function1<*, *>, rowHeight, dayModifier, 0, composer, 27648)
                LayoutModifiers.spacer(rowScope.weight(modifier, 1.0f, true), composer)
                // Closes the wheel row. The band below is then emitted as the box's second child.
                composer.end(true)
                // Highlight band behind the selected row of the wheels.
                BoxLayout.box(
                    FoundationModifiers.background(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), rowHeight),
                        ColorOps.withAlpha(0.04f, (composer.consume(ColorLocals.localColors) as AppColorScheme).onBackground()),
                        CornerShapes.rounded(8)
                    ),
                    composer, 0
                )
                // The first end closes the centred box and the second closes the outer column.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Decorates a search field as a row with padding start 16 and end 8 and height limited by
        // heightIn(0, 44). A weighted box holds the inner field and the placeholder, and a clear
        // icon follows. secondary is the query, primary the clear callback and tertiary the
        // placeholder, which may be null.
        3 -> {
            val query = secondary as String
            val onClear = primary as Function1<*, *>
            val placeholder = tertiary as String?
            @Suppress("UNCHECKED_CAST")
            val innerTextField = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as SlotComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
            }
            val shouldCompose = (changed and 0x13) != 18
            val skipFlag = changed and 1
            if (composer.shouldRun(skipFlag, shouldCompose)) {
                val horizontalPadding = 16f
                val modifier = EmptyModifier.instance
                val fieldModifier = SizeModifiers.heightIn(
                    LayoutModifiers.paddingDefaults(modifier, horizontalPadding, 0.0f, 8f, 0.0f, 10), 0.0f, 44f, 1
                )
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(fieldModifier, composer)
                val factory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                ComposeOps.update(rowPolicy, setMeasurePolicy, composer)
                val setLocalMap = UiNodeSetters.setLocalMap
                ComposeOps.update(localMap, setLocalMap, composer)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = UiNodeSetters.setKeyHash
                ComposeOps.update(boxedKeyHash, setKeyHash, composer)
                val onAttach = UiNodeSetters.onAttach
                ComposeOps.initialize(onAttach, composer)
                val setModifier = UiNodeSetters.setModifier
                ComposeOps.update(materialized, setModifier, composer)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val weight = WeightElement(1.0f, true)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = ModifierMaterializer.materialize(weight, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(boxPolicy, setMeasurePolicy, composer)
                ComposeOps.update(boxLocalMap, setLocalMap, composer)
                KeyHashUpdater.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                ComposeOps.update(boxMaterialized, setModifier, composer)
                // Here the inner field is emitted before the placeholder, the reverse of case 1's
                // order.
                innerTextField.invoke(composer, changed and 0xe)
                // The placeholder needs a blank query and a non-empty placeholder. Example: a
                // query of two spaces is blank but has length 2, so both the placeholder and the
                // clear icon are shown.
                if (query.isBlank() && placeholder != null && placeholder.length != 0) {
                    composer.startReplaceGroup(-1168698647)
                    ComponentsKt.styledText(
                        placeholder, null, ColorExt.hint(composer.consume(ColorLocals.localColors) as AppColorScheme),
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(TypographyLocals.localTypography) as TypeScale).body, composer, 0, 0, 65530
                    )
                } else {
                    composer.startReplaceGroup(-1171701121)
                }
                composer.end(false)
                composer.end(true)
                // The clear icon is shown for any query with length > 0, after a 16 spacer. It is
                // sized 24 and uses a clickable that calls ScreenAction case 8, remembered on
                // onClear.
                if (query.length > 0) {
                    composer.startReplaceGroup(-1595400349)
                    LayoutModifiers.spacer(SizeModifiers.width(modifier, horizontalPadding), composer)
                    val clearIcon = Painters.painterResource(R.drawable.ic_common_closecircle, composer, 0)
                    val tint = ColorExt.hint(composer.consume(ColorLocals.localColors) as AppColorScheme)
                    val clearChanged = composer.changed(onClear)
                    var clearAction = composer.rememberedValue()
                    if (clearChanged || clearAction === Slots.EMPTY) {
                        clearAction = ScreenAction(8, onClear)
                        composer.updateRememberedValue(clearAction)
                    }
                    IconViews.icon(
                        56, 0, tint,
                        SizeModifiers.size(Clickables.clickable(modifier, clearAction as Function0<*>, false, 3), 24f),
                        "clear", composer, clearIcon
                    )
                } else {
                    composer.startReplaceGroup(-1598753991)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Shows a padded lazy column whose item content is built from the ListScreenState in
        // primary and the two MutableStates in secondary and tertiary.
        4 -> {
            val listState = primary as ListScreenState
            val firstValue = secondary as MutableState<Any?>
            val secondValue = tertiary as MutableState<Any?>
            val innerPadding = p1 as InnerPadding
            val composer = p2 as SlotComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
            }
            if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                val padded = LayoutModifiers.paddingValues(EmptyModifier.instance, innerPadding)
                // The ListContent is rebuilt only when listState is a different instance. The two
                // MutableStates are not keys, so the ones captured on first creation are kept for
                // this slot.
                val stateChanged = composer.changedInstance(listState)
                var content = composer.rememberedValue()
                if (stateChanged || content === Slots.EMPTY) {
                    content = ListContent(listState, firstValue, secondValue, 1)
                    composer.updateRememberedValue(content)
                }
                LazyLists.lazyColumn(padded, null, null, false, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Builds the country code screen as a padded full-size column with a top bar over the
        // country list. primary is the view model, secondary the close callback and tertiary the
        // owning fragment.
        5 -> {
            val viewModel = primary as CountryCodeViewModel
            val onClose = secondary as Function0<*>
            val fragment = tertiary as CountryCodeSelectFragment
            val innerPadding = p1 as InnerPadding
            val composer = p2 as SlotComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
            }
            if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                val screenModifier = LayoutModifiers.paddingValues(EmptyModifier.instance, innerPadding).then(SizeModifiers.fillMaxSize)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(screenModifier, composer)
                val factory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(columnPolicy, UiNodeSetters.setMeasurePolicy, composer)
                ComposeOps.update(localMap, UiNodeSetters.setLocalMap, composer)
                ComposeOps.update(keyHash, UiNodeSetters.setKeyHash, composer)
                ComposeOps.initialize(UiNodeSetters.onAttach, composer)
                ComposeOps.update(materialized, UiNodeSetters.setModifier, composer)
                val title = Strings.stringResource(R.string.ma_country_code_select_title, composer)
                val closeIcon = Painters.painterResource(R.drawable.ic_common_close, composer, 6)
                // isLoading is observed as state; a null value is treated as not loading.
                val loading = LiveDataState.observeAsState(viewModel.isLoading, composer).getValue() as Boolean?
                AppComponents.topBar(title, onClose, null, null, loading ?: false, false, closeIcon, null, 0L, composer, 2097152, 428)
                CountryCodeList.countryCodeList(viewModel, fragment, composer, 0)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Fills the caller's row as an app bar. It shows an optional navigation icon, or a title
        // inset spacer when there is none, then a weighted title area, then the action slot.
        // primary is the nullable navigation icon, secondary the title and tertiary the actions.
        6 -> {
            val navigationIcon = primary as Function2<*, *, *>?
            val title = secondary as ComposableContent
            val actions = tertiary as ComposableContent
            val rowScope = p1 as RowLayoutScope
            val composer = p2 as SlotComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                // Here the row scope argument, rather than a padding, supplies bits 1–2 of
                // changed.
                changed = changed or (if (composer.changed(rowScope)) 4 else 2)
            }
            val shouldCompose = (changed and 0x13) != 18
            val skipFlag = changed and 1
            if (composer.shouldRun(skipFlag, shouldCompose)) {
                val centerVertically = Alignments.centerVertically
                // Each branch opens and closes its own replace group, so no shared end(false)
                // follows the if/else.
                if (navigationIcon == null) {
                    composer.startReplaceGroup(-1394361313)
                    LayoutModifiers.spacer(AppBarDefaults.titleInsetWithoutIcon, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1394295686)
                    val iconModifier = AppBarDefaults.navigationIconModifier
                    val iconRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val iconKeyHash = ComposeOps.currentKeyHash(composer)
                    val iconLocalMap = composer.currentCompositionLocalMap
                    val iconMaterialized = ModifierMaterializer.materialize(iconModifier, composer)
                    val iconFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(iconFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(iconRowPolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeOps.update(iconLocalMap, UiNodeSetters.setLocalMap, composer)
                    val iconSetKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, which avoids a redundant setter call on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                        NodeHelpers.setKeyHash(iconKeyHash, composer, iconKeyHash, iconSetKeyHash)
                    }
                    ComposeOps.update(iconMaterialized, UiNodeSetters.setModifier, composer)
                    // The navigation icon is composed with the content colour local set to the
                    // navigation icon colour.
                    ComposeOps.provide(
                        ContentColorLocal.local.provides(MaterialHelpers.navigationIconColor(composer)),
                        navigationIcon, composer, 8
                    )
                    // end(true) closes the icon row node, then end(false) closes the replace group
                    // for this branch.
                    composer.end(true)
                    composer.end(false)
                }
                // The title area fills the full height and takes weight 1, so it uses all width
                // left after the icon and the actions.
                val titleModifier = rowScope.weight(SizeModifiers.fillMaxHeight(EmptyModifier.instance, 1.0f), 1.0f, true)
                val titleRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val titleKeyHash = ComposeOps.currentKeyHash(composer)
                val titleLocalMap = composer.currentCompositionLocalMap
                val titleMaterialized = ModifierMaterializer.materialize(titleModifier, composer)
                val titleFactory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(titleFactory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(titleRowPolicy, UiNodeSetters.setMeasurePolicy, composer)
                ComposeOps.update(titleLocalMap, UiNodeSetters.setLocalMap, composer)
                val titleSetKeyHash = UiNodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                    NodeHelpers.setKeyHash(titleKeyHash, composer, titleKeyHash, titleSetKeyHash)
                }
                ComposeOps.update(titleMaterialized, UiNodeSetters.setModifier, composer)
                // The title slot is composed with the typography's title style as its text style.
                Texts.provideTextStyle(
                    (composer.consume(TypographyLocals.localTypography) as TypeScale).title,
                    ComposableLambdas.remember(1206983395, AppBarSlot(title, 0), composer), composer, 48
                )
                composer.end(true)
                // The actions are provided after the title node is closed, so they are laid out
                // directly in the caller's row after the title, using the action icon colour.
                ComposeOps.provide(
                    ContentColorLocal.local.provides(MaterialHelpers.actionIconColor(composer)),
                    ComposableLambdas.remember(-1033635954, AppBarSlot(actions, 1), composer), composer, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Builds widget content: a header row, a one-unit divider and either an empty view or the
        // item list. This case never calls shouldRun or skipToGroupEnd, so it emits on every call
        // and ignores the flags in p3.
        7 -> {
            val items = primary as List<*>
            val widgetState = secondary as WidgetState
            val context = tertiary as Context
            p1 as GlanceColumnScope
            val composer = p2 as SlotComposer
            p3 as Int
            val glanceModifier = GlanceModifierRoot.instance
            // The header is full width and 56 high, with 16 horizontal padding and 0 vertical
            // padding; it is filled by WidgetHeader case 2.
            val headerSize = GlanceSize.height(GlanceSize.fillMaxWidth(glanceModifier), 56f)
            val horizontalPadding = 16f
            val verticalPadding = 0f
            val headerModifier = headerSize.then(
                PaddingElement(
                    PaddingDimensions.dimension(horizontalPadding), PaddingDimensions.dimension(verticalPadding),
                    PaddingDimensions.dimension(horizontalPadding), PaddingDimensions.dimension(verticalPadding)
                )
            )
            GlanceRow.row(1, 3072, ComposableLambdas.remember(-64007419, WidgetHeader(context, 2), composer), headerModifier, composer)
            val dividerSize = GlanceSize.height(GlanceSize.fillMaxWidth(glanceModifier), 1f)
            val dividerColor = GraphicsValues.color(4294046193L)
            val colorProvider = FixedColorProvider(dividerColor)
            // The divider is a full-width box one unit high, filled with a fixed colour through
            // FixedColorProvider.
            GlanceBox.box(dividerSize.then(BackgroundElement(colorProvider, null)), null, WidgetContent.dividerContent, composer, 384, 2)
            // An empty items list shows emptyContent. Otherwise listContent gets the items, both
            // with the same widget state and context, and each branch closes its own group.
            if (items.isEmpty()) {
                composer.startReplaceGroup(1018488278)
                WidgetContent.emptyContent(widgetState, context, composer, 8)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1018571885)
                WidgetContent.listContent(widgetState, context, items, composer, 8)
                composer.end(false)
            }
            Unit
        }
        // Hosts a WebView that loads tertiary's URL inside the scaffold padding. secondary is the
        // WebViewClient and primary the page event callback.
        8 -> {
            val webViewClient = secondary as WebViewClient
            val onPageEvent = primary as Function1<*, *>
            val url = tertiary as String
            val paddingValues = p1 as InnerPadding
            val composer = p2 as SlotComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
            }
            if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                // The factory is rebuilt when the client instance or the callback changes.
                // rememberWebView then supplies the view from that factory.
                val factoryKeysChanged = composer.changedInstance(webViewClient) or composer.changed(onPageEvent)
                var webViewFactory = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (factoryKeysChanged || webViewFactory === empty) {
                    webViewFactory = WebViewFactory(webViewClient, onPageEvent, 2)
                    composer.updateRememberedValue(webViewFactory)
                }
                val view: WebView = ComponentsKt.rememberWebView(webViewFactory as Function1<*, *>, composer)
                // The load effect is rebuilt when the URL or the view changes. launchedEffect is
                // keyed on the same pair, so a new URL restarts loading.
                val loadKeysChanged = composer.changed(url) or composer.changedInstance(view)
                var loadEffect = composer.rememberedValue()
                if (loadKeysChanged || loadEffect === empty) {
                    loadEffect = LoadUrlEffect(url, view, null, 16)
                    composer.updateRememberedValue(loadEffect)
                }
                Effects.launchedEffect(view, url, loadEffect as Function2<*, *, *>, composer)
                val viewChanged = composer.changedInstance(view)
                var viewFactory = composer.rememberedValue()
                // ReturnView hands the existing view to androidView as its factory and is rebuilt
                // only when the view instance changes.
                if (viewChanged || viewFactory === empty) {
                    viewFactory = ReturnView(view, 4)
                    composer.updateRememberedValue(viewFactory)
                }
                AndroidViews.androidView(
                    viewFactory as Function1<*, *>,
                    LayoutModifiers.paddingValues(EmptyModifier.instance, paddingValues).then(SizeModifiers.fillMaxSize),
                    null, composer, 0, 4
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> renderSectionItem(p1, p2, p3)
        10 -> renderConfirmationContent(p1, p2, p3)
        // Shows the purchase detail body with the scaffold padding and a nested scroll connection.
        // The fragment from tertiary is passed through to detailBody.
        11 -> {
            val detailState = primary as PurchaseDetailState
            val scrollConnection = secondary as ScrollConnection
            val fragment = tertiary as TicketPurchaseHistoryDetailFragment
            val innerPadding = p1 as InnerPadding
            val composer = p2 as SlotComposer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
            }
            if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                // The nested scroll is added after the padding and receives scroll events from the
                // body's own scrolling content.
                PurchaseDetailScreen.detailBody(
                    detailState,
                    NestedScrollModifier.nestedScroll(LayoutModifiers.paddingValues(EmptyModifier.instance, innerPadding), scrollConnection, null),
                    fragment, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> renderTicketTypeContent(p1, p2, p3)
        13 -> renderBottomSheetContent(p1, p2, p3)
        14 -> renderItemRow(p1, p2, p3)
        else -> {
            // Every caseIndex outside 0 to 14, negative values included, lands here. It shows a
            // detail header built from the mobility in primary, the port info in secondary and the
            // bicycle info in tertiary.
            val mobility = primary as Mobility
            val portInfo = secondary as BicyclePortInfo
            val bicycleInfo = tertiary as BicycleInfo
            p1 as ItemScope
            val composer = p2 as SlotComposer
            val changed = p3 as Int
            if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                val thumbnailImgUrl = mobility.thumbnailImgUrl
                val bizName = mobility.bizName
                val bizGroupName = mobility.bizGroupName
                // Builds two label/value rows, one with the port name and one with the bike id,
                // each paired with its localized label.
                val list = listOf(
                    DetailRow(Strings.stringResource(R.string.docomo_bs_reserve_history_detail_port, composer), portInfo.portName),
                    DetailRow(Strings.stringResource(R.string.docomo_bs_reserve_history_detail_bike, composer), bicycleInfo.bikeId)
                )
                // The header gets the thumbnail URL and the business and group names, an empty
                // list and null in three optional slots, and the two rows.
                DetailHeader.header(thumbnailImgUrl, bizName, bizGroupName, emptyList<Any>(), null, null, null, list, composer, 27648, 96)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
