/*
 * Packs three captured values and an integer kind into one two-argument function object, and on
 * each invoke casts those values to the types the chosen kind expects and runs that kind's work.
 * Most kinds treat the two arguments as a Composer and an Int of changed flags. They either
 * forward to a screen composable or build a layout node inline with the composer's node calls.
 * Kinds 5 and 9 apply drag and scroll amounts to Ref holders shared with the caller, and kind 25
 * computes and returns a Float position. The stored values never change after construction, so a
 * value that does not match its kind fails with a ClassCastException only when invoke runs. Any
 * kind outside 0 to 28 takes the final toolbar branch.
 */
package app.dispatch

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.about.AboutScreens
import app.about.AboutWebViewScreens
import app.about.compose.AboutWebViewActions
import app.jaltavik.JaltaVikUiState
import app.actions.CallbackAdapter
import app.ads.ui.OfficialAdContent
import app.animation.AnimatedScope
import app.mapcontrols.RentaTixUiState
import app.categorylist.CategoryList
import app.categoryset.CategorySetUiState
import app.components.Painters
import app.ui7.ShelterScreens
import app.composables.RentaTixComposables
import app.composables.CategoryListComposables
import app.ui8.ColorTokens
import app.ui8.CountrySelectScreen
import app.composables.LabelComposables
import app.ui8.ReserveComposables
import app.composables.TypographyTokens
import app.content.ContentScreens
import app.content.ContentUiState
import app.auth.phone.CountryListViewModel
import app.coupon.CouponScreens
import app.coupon.CouponUsageType
import app.debug.DebugMenuUiState
import app.debug.TerminalMode
import app.debugui.TerminalModeDialogs
import app.debugui.TerminalModeDismissHandler
import app.debugui.TerminalModeSelectHandler
import app.draw.DrawModifiers
import app.banner.EventCategory
import app.eventui.EventComposables
import app.foundation.BasicComposables
import app.foundation.ScrollState
import ui.geometry.Offset
import app.geometry.Size
import app.graphics.Color
import app.ui8.CategoryComponents
import app.handles.Handle
import app.haptics.PlatformHapticFeedback
import app.dispatch4.ComposableLambda
import app.dispatch4.ComposableLambdas
import app.layout.Arrangements
import app.layout.Boxes
import app.layout.ColumnScopeInstance
import app.layout.Columns
import app.layout.IntrinsicSize
import app.layout.Layouts
import app.compose.util.SizeModifiers
import app.layoutid.LayoutIds
import app.material.BorderDefaults
import app.material.BorderDrawer
import app.ui.compose4.ColorScheme
import app.material.ColorSchemes
import app.material.ContentColors
import app.material.DialogDefaults
import app.material.DialogLayouts
import app.material.Dp
import app.material.ProvidedContent
import app.ui8.TextStyles
import app.material.ThresholdFunction
import app.material.Typographies
import app.ui.compose4.Typography
import app.navigation.Navigator
import app.node.UiNodeOps
import app.nodes.NodeUpdates
import app.period.PeriodComposables
import app.pointer.PointerInputChange
import app.spot.FacilityReserveInfo
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.Markers
import app.runtime.MutableState
import app.scroll.ScrollScopeImpl
import app.scroll.ScrollingLogic
import app.selection.SelectionManager
import app.shape.Shapes
import app.shelter.ShelterDetailUiState
import shelter.ShelterUiState
import app.shelterdetail.ShelterDetail
import app.slots.SlotContent
import app.di2.StampRallyUiState
import app.di2.WebViewAction
import app.di2.WebViewScreens
import app.text.TextStyle
import app.textstyle.TextAlign
import app.textstyle.TextStyleOption
import app.toolbar.ToolbarComposables
import app.toolbar.ToolbarUiState
import app.topbar.Texts
import app.topbar.TopBarAction
import app.topbar.TopBarIconAction
import app.topbar.TopBarNoAction
import app.ui.Alignments
import app.ui.EmptyModifier
import app.modifier.Modifier
import app.ui.Modifiers
import app.unit.Density
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.ad.OfficialAdJsonModel
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewFragment
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectFragment
import kotlin.jvm.internal.Ref
import java.time.OffsetDateTime

/**
 * The four constructors differ only in which argument lands in which field. invoke then reads the
 * fields purely by kind, so the constructor used and the kind must agree on what first, second and
 * third hold.
 */
class ScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. The values 0 to 28 each have a branch; every other value,
     * including negatives, runs the toolbar branch at the end.
     */
    val kind: Int
    /**
     * All three fields are Any? and are cast inside invoke. Depending on kind, the same field
     * holds a Banner, a UI state, a Ref holder, a Modifier or a callback.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // Stores the arguments in the order given, with no reordering.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same result as the primary constructor. The Int before kind is accepted and discarded, so
     * passing any value there changes nothing.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // The callback goes into [second], the value passed before it into [third].
    constructor(first: Any?, third: Any?, second: Function0<*>, ignored: Int, kind: Int) {
        // Branches 0, 12, 16, 17 and 20 cast second to Function0, so a callback passed through
        // this constructor arrives in the field those branches read.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Fixes kind to 10, the dialog card branch, so the arguments must be the title text, the
     * message text and the column content, in that order.
     */
    constructor(title: String, message: String, content: ComposableLambda) {
        kind = 10
        first = title
        second = message
        third = content
    }

    /**
     * Dispatches on kind. In the composable kinds, p1 is the Composer and p2 the changed flags,
     * while kinds 5, 9 and 25 read p1 and p2 as gesture, scroll or position values. Every branch
     * returns Unit except kind 25, which returns a Float.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These are read once per call. columnScope is handed to column content in kinds 10 and
        // 24, start is the horizontal alignment of the columns in kinds 21 and 24, and empty is
        // the sentinel that rememberedValue yields when nothing has been stored in that slot yet.
        val columnScope = ColumnScopeInstance.INSTANCE
        val start = Alignments.Start
        val emptyModifier = EmptyModifier.INSTANCE
        val empty = Markers.Empty
        return when (kind) {
            0 -> {
                // Top bar for a banner screen. second and third are both zero-argument callbacks,
                // used for picture-in-picture and for back.
                val banner = first as Banner
                val onPictureInPicture = second as Function0<Unit>
                val onBack = third as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The composer decides whether to run the body from the low bit of changed and
                // from whether the low two bits differ from 2. For example, changed = 2 passes 0
                // and false, which lets it skip. The else branch then keeps the earlier output
                // with skipToGroupEnd. Every branch below that reads changed uses the same guard.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // When the banner is hidden, only an empty replace group is opened. The single
                    // end(false) after the if/else closes whichever group was opened, so both
                    // paths leave the group stack balanced.
                    if (banner.isShown) {
                        composer.startReplaceGroup(805893258)
                        val iconColor = ColorTokens.iconColor(composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme)
                        val backIcon = Painters.painterResource(R.drawable.ic_common_back, composer, 6)
                        val action: TopBarAction
                        // The picture-in-picture icon and its callback are built only when that
                        // mode is enabled. Otherwise an empty group with a different key is opened
                        // and closed so that the two cases keep separate slot structure, and the
                        // bar gets TopBarNoAction.
                        if (banner.isPictureInPictureEnabled) {
                            composer.startReplaceGroup(806259027)
                            action = TopBarIconAction(
                                Painters.painterResource(R.drawable.ic_picture_in_picture, composer, 6),
                                onPictureInPicture
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(806556038)
                            composer.end(false)
                            action = TopBarNoAction.INSTANCE
                        }
                        // The title is empty. onBack drives the back icon, and the chosen action
                        // fills the trailing slot, tinted with the color scheme's icon color.
                        TopBarAction.TopBar("", onBack, null, null, false, false, backIcon, action, iconColor, composer, 2097158, 60)
                    } else {
                        composer.startReplaceGroup(804260767)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val usageType = first as CouponUsageType
                val firstText = second as String
                val secondText = third as String
                val composer = p1 as Composer
                // Here and in most forwarding branches, p2 is only cast, so a non-Int still
                // throws, but its value is not used. A fixed constant goes through
                // updateChangedFlags instead of the caller's flags.
                p2 as Int
                CouponScreens.CouponWebView(usageType, firstText, secondText, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            2 -> {
                val state = first as ShelterUiState
                val onClick = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as Composer
                p2 as Int
                // Forwards the shelter list state, the click callback and the modifier unchanged.
                ShelterScreens.SheltersList(state, onClick, modifier, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            3 -> {
                val state = first as ShelterDetailUiState
                val detail = second as ShelterDetail
                val modifier = third as Modifier
                val composer = p1 as Composer
                p2 as Int
                // Uses 385 instead of the 1 most forwarding branches pass. Kind 27 also uses 385,
                // kind 15 uses 49 and kind 17 uses 65, each regardless of p2.
                ShelterScreens.ShelterDetailContent(state, detail, modifier, composer, ComposeRuntime.updateChangedFlags(385))
                Unit
            }

            4 -> {
                val state = first as JaltaVikUiState
                val onClick = second as Function0<Unit>
                val text = third as String
                val composer = p1 as Composer
                p2 as Int
                // Passes the state, the callback and the text straight through. Nothing is
                // remembered here, so the callee receives the same callback object on every call.
                AboutScreens.RegisterContent(state, onClick, text, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            5 -> {
                // Drag step. p1 is the pointer change and p2 this event's drag offset. dragTotal
                // and startPosition are Ref holders shared with whoever built this instance, so
                // the total persists across calls.
                val dragTotal = first as Ref.LongRef
                val selectionManager = second as SelectionManager
                val startPosition = third as Ref.LongRef
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // Offsets are added in their packed Long form. For example, a total of (10, 0)
                // plus a drag of (5, -2) gives (15, -2).
                dragTotal.element = Offset.plus(dragTotal.element, dragAmount.packedValue)
                val total = dragTotal.element
                // The cursor handle goes to the start position plus the whole running total, not
                // plus this event's offset alone, so its place depends only on the accumulated
                // displacement.
                selectionManager.updateHandle(Handle.Cursor, Offset.plus(startPosition.element, total))
                // The pointer change is consumed, and feedback played, only when updateSelection
                // reports a change. A drag step that leaves the selection as it was leaves the
                // change unconsumed.
                if (selectionManager.updateSelection(selectionManager.currentState())) {
                    change.consume()
                    val hapticFeedback = selectionManager.hapticFeedback
                    // Feedback is skipped when the manager holds no haptic feedback instance.
                    if (hapticFeedback != null) {
                        (hapticFeedback as PlatformHapticFeedback).performHapticFeedback(9)
                    }
                }
                Unit
            }

            6 -> {
                val state = first as StampRallyUiState
                val onClose = second as Function0<Unit>
                // Stamp rally controls for a WebView. The two navigation callbacks are kept in
                // remembered slots, so the controls get the same objects across recompositions
                // until state or webView changes.
                val webView = third as WebView
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The three flags are read from state on each pass. Only the callbacks are
                    // remembered, so new flag values reach the controls without rebuilding them.
                    val isNavigationVisible = state.isNavigationVisible
                    val canGoBack = state.canGoBack
                    val canGoForward = state.canGoForward
                    // The back callback is rebuilt only when state or webView is a different
                    // instance from the last composition, or when nothing has been remembered yet.
                    // Otherwise the stored WebViewAction is reused.
                    val backChanged = composer.changedInstance(state) or composer.changedInstance(webView)
                    var onGoBack = composer.rememberedValue()
                    if (backChanged || onGoBack === empty) {
                        // WebViewAction gets the same state and webView for both callbacks,
                        // differing only in the trailing 0 here and 1 below.
                        onGoBack = WebViewAction(state, webView, 0)
                        composer.updateRememberedValue(onGoBack)
                    }
                    val goBack = onGoBack as Function0<Unit>
                    // Each rememberedValue call reads the next remembered slot. These two reads
                    // must therefore stay in this order, or the stored back and forward callbacks
                    // would be swapped on the next pass.
                    val forwardChanged = composer.changedInstance(state) or composer.changedInstance(webView)
                    var onGoForward = composer.rememberedValue()
                    if (forwardChanged || onGoForward === empty) {
                        onGoForward = WebViewAction(state, webView, 1)
                        composer.updateRememberedValue(onGoForward)
                    }
                    WebViewScreens.StampRallyWebViewControls(
                        isNavigationVisible,
                        canGoBack,
                        canGoForward,
                        onClose,
                        goBack,
                        onGoForward as Function0<Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val state = first as CategorySetUiState
                // The list is cast without checking element types, so a wrong element type
                // surfaces only where the grid uses it.
                val items = second as List<Any?>
                val onSelect = third as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                CategoryComponents.CategorySetItemGrid(state, items, onSelect, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            8 -> {
                val state = first as DebugMenuUiState
                // Terminal mode dialog. modeState holds the chosen TerminalMode, and dialogState
                // is handed to both handlers together with it.
                val modeState = second as MutableState<*>
                val dialogState = third as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Casts the held value to TerminalMode, so any other value in modeState throws
                    // here.
                    val mode = modeState.value as TerminalMode
                    // The terminal id is shown only when the current mode is TERMINAL_ID. For any
                    // other mode the dialog receives an empty string.
                    val terminalId = if (modeState.value as TerminalMode == TerminalMode.TERMINAL_ID) state.terminalId else ""
                    // onSelect is rebuilt whenever state is a different instance. onDismiss,
                    // below, is checked only against the empty sentinel, so it is created on first
                    // composition and then reused while this group stays in place.
                    val stateChanged = composer.changedInstance(state)
                    var onSelect = composer.rememberedValue()
                    if (stateChanged || onSelect === empty) {
                        onSelect = TerminalModeSelectHandler(state, modeState, dialogState, 0)
                        composer.updateRememberedValue(onSelect)
                    }
                    val select = onSelect as Function1<TerminalMode, Unit>
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = TerminalModeDismissHandler(dialogState, modeState, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The trailing 384 and 0 are passed as fixed values, so the changed bits from
                    // p2 are not forwarded into the dialog.
                    TerminalModeDialogs.TerminalModeSettingsDialog(
                        mode,
                        select,
                        onDismiss as Function0<Unit>,
                        terminalId,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                // Scroll step. p1 is the target value and p2 is only cast. consumed holds how much
                // of the value has already been dispatched, so each call sends only the remainder.
                val consumed = first as Ref.FloatRef
                val logic = second as ScrollingLogic
                val scope = third as ScrollScopeImpl
                val value = p1 as Float
                p2 as Float
                // Worked example: with value 30 and 12 already consumed, the 18 left is reversed
                // if the logic requires it, turned into an offset and dispatched. The amount the
                // nested scroll scope reports as used is converted back and added, so a full
                // consumption brings consumed to 30, and a partial one leaves the rest for the
                // next call.
                val delta = logic.toOffset(logic.reverseIfNeeded(value - consumed.element))
                val scopeLogic = scope.logic
                val consumedNow = logic.reverseIfNeeded(
                    logic.toFloat(scopeLogic.dispatchScroll(scopeLogic.nestedScrollScope, delta, 1))
                )
                consumed.element += consumedNow
                Unit
            }

            10 -> {
                // Dialog card: a centred column over the surface color with 12 rounded corners,
                // padded by 24 and 28. It holds an image, the title, the message and the caller's
                // content, in that order.
                val title = first as String
                val message = second as String
                val content = third as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val colorSchemeLocal = ColorSchemes.LocalColorScheme
                    val modifier = Layouts.padding(
                        BasicComposables.background(
                            emptyModifier,
                            ColorTokens.surfaceColor(composer.consume(colorSchemeLocal) as ColorScheme),
                            Shapes.RoundedCornerShape(12)
                        ),
                        24f,
                        28f
                    )
                    // The column uses top arrangement and centres children horizontally.
                    val measurePolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.CenterHorizontally, composer, 48)
                    // The key hash, the composition locals and the materialized modifier are
                    // gathered before the node is opened, because the setters below apply them to
                    // the node once it exists.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(modifier, composer)
                    val factory = UiNodeOps.Constructor
                    // On the first composition a node is created from the factory. On later passes
                    // the existing node is reused, and the setters push the current values onto it
                    // in both cases.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, UiNodeOps.SetMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, UiNodeOps.SetResolvedCompositionLocals, composer)
                    // Unlike kinds 21, 24 and 26, this branch sets the key hash every time instead
                    // of first comparing it with the remembered value.
                    ComposeRuntime.set(keyHash, UiNodeOps.SetCompositeKeyHash, composer)
                    ComposeRuntime.reconcile(UiNodeOps.ApplyOnDeactivatedNodeAssertion, composer)
                    ComposeRuntime.set(materialized, UiNodeOps.SetModifier, composer)
                    // The header image is drawn at size 120 from a fixed drawable resource, with
                    // no description text.
                    BasicComposables.Image(
                        Painters.painterResource(2131165795, composer, 6),
                        null,
                        SizeModifiers.size(emptyModifier, 120f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    )
                    // The same 20 gap separates the image from the title and the message from the
                    // content, while 8 separates the title from the message.
                    val largeSpace = 20f
                    Layouts.Spacer(SizeModifiers.height(emptyModifier, largeSpace), composer)
                    val typographyLocal = Typographies.LocalTypography
                    val titleStyle = TypographyTokens.title(composer.consume(typographyLocal) as Typography)
                    // Title and message both use TextAlign(3). Only the message overrides its
                    // color, with the scheme's sub-text color, and its style is the body style
                    // while the title's comes from the title token.
                    Texts.Text(
                        title, null, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65022
                    )
                    Layouts.Spacer(SizeModifiers.height(emptyModifier, 8f), composer)
                    val bodyStyle = (composer.consume(typographyLocal) as Typography).body
                    Texts.Text(
                        message, null, ColorTokens.subTextColor(composer.consume(colorSchemeLocal) as ColorScheme),
                        0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65018
                    )
                    Layouts.Spacer(SizeModifiers.height(emptyModifier, largeSpace), composer)
                    // Content runs inside the column node with columnScope as its receiver.
                    // end(true) then closes the node opened by startReusableNode, so the two calls
                    // must stay paired.
                    content.invoke(columnScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val onClick = first as Function1<String, Unit>
                val item = second as OfficialAdJsonModel.OfficialAdItem
                val otherItem = third as OfficialAdJsonModel.OfficialAdItem
                val composer = p1 as Composer
                p2 as Int
                // Forwards the click callback and both ad items unchanged.
                OfficialAdContent.OfficialAdBig(onClick, item, otherItem, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            12 -> {
                val info = first as FacilityReserveInfo
                // third is read before second, but each value still reaches its own parameter: the
                // modifier comes from third and the click callback from second.
                val modifier = third as Modifier
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                ReserveComposables.ReserveInfo(info, modifier, onClick, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            13 -> {
                val categories = first as CategoryList
                val onSelect = second as Function1<Any?, Unit>
                val itemModel = third as LazyListState
                val composer = p1 as Composer
                p2 as Int
                // The LazyListState comes from the caller, so the list's scroll position lives
                // outside this function object and outlives each call.
                CategoryListComposables.CategoryHorizontalList(
                    categories,
                    onSelect,
                    itemModel,
                    composer,
                    ComposeRuntime.updateChangedFlags(1)
                )
                Unit
            }

            14 -> {
                val info = first as VelraTiaContentInfo
                val modifier = second as Modifier
                val text = third as String
                val composer = p1 as Composer
                p2 as Int
                // Passes the content info, the modifier and the text through unchanged.
                EventComposables.VelraTiaContent(info, modifier, text, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            15 -> {
                val category = first as EventCategory
                val modifier = second as Modifier
                val onSelect = third as Function1<EventCategory, Unit>
                val composer = p1 as Composer
                p2 as Int
                // The selector gets the current category and a callback that receives the newly
                // chosen EventCategory.
                EventComposables.EventCategorySelector(category, modifier, onSelect, composer, ComposeRuntime.updateChangedFlags(49))
                Unit
            }

            16 -> {
                val category = first as EventCategory
                val modifier = third as Modifier
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // Same category type as kind 15, but here the modifier is in third and the
                // zero-argument callback in second.
                EventComposables.RefreshBanner(category, modifier, onClick, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            17 -> {
                val modifier = first as Modifier
                val state = third as RentaTixUiState
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // The modifier is read from first and the state from third, the reverse of most
                // branches, before forwarding in the callee's own parameter order.
                RentaTixComposables.RentaTixRouteCard(modifier, state, onClick, composer, ComposeRuntime.updateChangedFlags(65))
                Unit
            }

            18 -> {
                val text = first as String
                val firstColor = second as Color
                val secondColor = third as Color
                val composer = p1 as Composer
                p2 as Int
                // Forwards the text and both colors unchanged to the label.
                LabelComposables.ColoredLabel(text, firstColor, secondColor, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            19 -> {
                val fragment = first as JaltaVikWebViewFragment
                // Web view screen for the fragment. The two flags come from the two states, and
                // the two callbacks are remembered per fragment.
                val firstState = second as State<*>
                val secondState = third as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Both flags are read as Booleans before any callback is remembered. A
                    // non-Boolean value in either state throws here.
                    val firstFlag = firstState.value as Boolean
                    val secondFlag = secondState.value as Boolean
                    // Both callbacks depend only on fragment and are rebuilt when it changes
                    // instance or on first composition. They differ only in the 3 or 4 passed to
                    // AboutWebViewActions.
                    val firstChanged = composer.changedInstance(fragment)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = AboutWebViewActions(fragment, 3)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as Function0<Unit>
                    val secondChanged = composer.changedInstance(fragment)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = AboutWebViewActions(fragment, 4)
                        composer.updateRememberedValue(secondAction)
                    }
                    // The argument order differs from the other branches: the composer comes
                    // before the two flags.
                    AboutWebViewScreens.JaltaVikWebViewScreen(
                        0,
                        onFirst,
                        secondAction as Function0<Unit>,
                        composer,
                        firstFlag,
                        secondFlag
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val viewModel = first as CountryListViewModel
                val fragment = third as CountryCodeSelectFragment
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // Passes the view model, the fragment and the callback through to the country code
                // screen.
                CountrySelectScreen.CountryCodeSelectScreen(viewModel, fragment, onClick, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            21 -> {
                // Dialog header and body in a column. title and text are optional slots, and
                // content always runs after the header.
                val title = first as Function2<Any?, Any?, Any?>?
                val text = second as Function2<Any?, Any?, Any?>?
                val content = third as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = Columns.columnMeasurePolicy(Arrangements.Top, start, composer, 0)
                    val keyHash = ComposeRuntime.currentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(emptyModifier, composer)
                    val factory = UiNodeOps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, UiNodeOps.SetMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, UiNodeOps.SetResolvedCompositionLocals, composer)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so an unchanged hash causes no update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(materialized, UiNodeOps.SetModifier, composer)
                    var textSlot: ComposableLambda? = null
                    val titleSlot: ComposableLambda?
                    if (title == null) {
                        // A null slot still opens and closes a group with its own key, one less
                        // than the key used for a present slot. Both shapes therefore keep
                        // distinct slot structure.
                        composer.startReplaceGroup(-97968969)
                        composer.end(false)
                        titleSlot = null
                    } else {
                        composer.startReplaceGroup(-97968968)
                        // A present slot is wrapped via SlotContent in a remembered composable
                        // lambda, so DialogHeader receives either null or that lambda.
                        titleSlot = ComposableLambdas.rememberComposableLambda(1737550099, SlotContent(title, 4, 0.toByte()), composer)
                        composer.end(false)
                    }
                    if (text == null) {
                        composer.startReplaceGroup(-97547524)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-97547523)
                        textSlot = ComposableLambdas.rememberComposableLambda(1265552690, SlotContent(text, 5, 0.toByte()), composer)
                        composer.end(false)
                    }
                    DialogLayouts.DialogHeader(titleSlot, textSlot, composer, 6)
                    // content is called with only the composer. Kinds 10 and 24, by contrast, pass
                    // columnScope first.
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                // Provides the color currently held in contentColorState as the local content
                // color, then runs content with padding inside that provider.
                val contentColorState: State<*> = first as MutableState<*>
                val padding = second as PaddingValues
                val content = third as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ComposeRuntime.CompositionLocalProvider(
                        ContentColors.LocalContentColor.provides(Color.box((contentColorState.value as Color).value)),
                        ComposableLambdas.rememberComposableLambda(-869936862, ProvidedContent(padding, content, 0), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val style = first as TextStyle
                val option = second as TextStyleOption
                val content = third as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Provides a copy of style built with option. The content lambda runs with
                    // that copy as the current text style.
                    TextStyles.ProvideTextStyle(
                        TextStyle.copy(style, 0L, 0L, null, null, 0L, null, 0, 0L, null, option, 15728639),
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            24 -> {
                val modifier = first as Modifier
                val scrollState = second as ScrollState
                val content = third as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The height is capped at DialogDefaults.MaxHeight, the width follows the
                    // maximum intrinsic size, and vertical scrolling uses the given state. Content
                    // taller than the cap therefore scrolls instead of growing the column.
                    val scrollModifier = BasicComposables.verticalScroll(
                        Layouts.width(Layouts.heightIn(modifier, 0.0f, DialogDefaults.MaxHeight, 1), IntrinsicSize.Max),
                        scrollState,
                        true
                    )
                    val measurePolicy = Columns.columnMeasurePolicy(Arrangements.Top, start, composer, 0)
                    val keyHash = ComposeRuntime.currentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(scrollModifier, composer)
                    val factory = UiNodeOps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, UiNodeOps.SetMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, UiNodeOps.SetResolvedCompositionLocals, composer)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(materialized, UiNodeOps.SetModifier, composer)
                    // Content runs inside the scrolling column node, with columnScope as its
                    // receiver.
                    content.invoke(columnScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                // Swipe threshold. p1 and p2 are the from and to positions, used as keys into
                // anchors. getValue throws NoSuchElementException when either position is not an
                // anchor.
                val threshold = second as ThresholdFunction
                val density = third as Density
                val from = p1 as Float
                val to = p2 as Float
                val anchors = first as Map<Float, Any?>
                val fromAnchor = anchors.getValue(from)
                // threshold maps the two anchor values to a Dp, which density turns into pixels.
                // For example, from 0 to 300 with a 56 px threshold gives 56, from 300 to 0 gives
                // 244, and equal positions give from itself, since the sign of 0 is 0.
                val thresholdPx = density.toPx((threshold.invoke(fromAnchor, anchors.getValue(to)) as Dp).value)
                // Moves from the start position towards the target by the threshold distance.
                Math.signum(to - from) * thresholdPx + from
            }

            26 -> {
                // A box with the layout id border that draws a border behind itself from the size
                // held in sizeState and from padding. Any given content is composed inside the
                // box.
                val sizeState: State<*> = first as MutableState<*>
                val padding = second as PaddingValues
                val content = third as Function2<Any?, Any?, Any?>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val idModifier = LayoutIds.layoutId(emptyModifier, "border")
                    // The size is read in packed form at composition time and captured by
                    // BorderDrawer, so the drawn border uses the value held at this pass.
                    val size = (sizeState.value as Size).packedValue
                    @Suppress("UNUSED_VARIABLE")
                    val thickness = BorderDefaults.Thickness
                    val drawModifier = DrawModifiers.drawBehind(idModifier, BorderDrawer(size, padding, 1))
                    // The box aligns children to the top start. Its second argument is fixed to
                    // true.
                    val measurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, true)
                    val keyHash = ComposeRuntime.currentCompositeKeyHash(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(drawModifier, composer)
                    val factory = UiNodeOps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, UiNodeOps.SetMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, UiNodeOps.SetResolvedCompositionLocals, composer)
                    val setKeyHash = UiNodeOps.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(materialized, UiNodeOps.SetModifier, composer)
                    // Null content opens an empty group with a different key. The shared
                    // end(false) closes whichever group was opened, and end(true) then closes the
                    // box node.
                    if (content == null) {
                        composer.startReplaceGroup(-1295979683)
                    } else {
                        composer.startReplaceGroup(235288868)
                        content.invoke(composer, 0)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                val startTime = first as OffsetDateTime
                val endTime = second as OffsetDateTime
                val modifier = third as Modifier
                val composer = p1 as Composer
                p2 as Int
                // Forwards the start and end times and the modifier to the period view.
                PeriodComposables.EventPeriod(startTime, endTime, modifier, composer, ComposeRuntime.updateChangedFlags(385))
                Unit
            }

            28 -> {
                val state = first as ContentUiState
                val context = second as Context
                val navigator = third as Navigator
                val composer = p1 as Composer
                p2 as Int
                // Passes the state, the Android context and the navigator straight through.
                ContentScreens.ContentScreen(state, context, navigator, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            else -> {
                // Toolbar button branch, reached by every kind without its own branch. When the
                // state is hidden, only an empty group is emitted.
                val state = first as ToolbarUiState
                val scope = second as AnimatedScope
                val onClick = third as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (!state.isHidden) {
                        composer.startReplaceGroup(-543308560)
                        val enabled = state.isEnabled
                        // This branch uses changed rather than changedInstance. The adapter is
                        // therefore rebuilt whenever onClick differs from the value recorded on
                        // the last pass, and reused otherwise.
                        val clickChanged = composer.changed(onClick)
                        var action = composer.rememberedValue()
                        if (clickChanged || action === empty) {
                            // CallbackAdapter wraps the one-argument onClick so that ToolbarButton
                            // can take it as a zero-argument action.
                            action = CallbackAdapter(17, onClick)
                            composer.updateRememberedValue(action)
                        }
                        ToolbarComposables.ToolbarButton(scope, enabled, action as Function0<Unit>, null, composer, 0)
                    } else {
                        composer.startReplaceGroup(-547745280)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
