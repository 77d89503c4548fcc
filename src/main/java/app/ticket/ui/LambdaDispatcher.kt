/*
 * Implements one three-argument function object whose behavior is picked by an integer kind fixed
 * at construction, so a single class serves as many different callbacks. Most kinds are composable
 * bodies that receive a scope or value, the Composer and a changed bitmask. They decide whether to
 * run or skip, then emit UI. Other kinds navigate from a fragment, launch coroutines in a
 * view-model or view lifecycle scope, measure a layout, or release a mutex or handler. Each branch
 * casts the captured target to its own type, so a dispatcher only works when target and kind were
 * paired correctly at construction.
 */
package app.ticket.ui

import android.graphics.Bitmap

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.ads.AdsExceptions

import app.route2.ActionDispatcher
import ads2.AdMobData
import app.ui.compose5.ClickDebouncer
import galdebex.directions.PassDirections
import app.ui3.AppComponents
import app.ui3.ComponentsKt
import app.banner.Gender
import config.InitConfigResponse
import config.SectionManageInfo
import app.ticket.events.StateUpdateAction
import app.map.support.FacilityDetailFlowCollector
import app.myroute.tasks.RouteTaskLambda
import foundation.ColorBoxes
import graphics.BitmapPainter
import graphics.ShapeDefaults
import app.contents.viewmodel.HomeViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.benefit.galdebex.routeSelection.CPRouteSelectionFragment
import zallato.`fun`.myroute.feature.benefit.galdebex.terms.CPTermsFragment
import zallato.`fun`.myroute.feature.ticket.using.qrscan.QrScanFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingBottomSheetDialog
import zallato.`66`.FacilityDetailFragment
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KFunction
import launching.Launchers
import app.compose.util.CacheStore
import layout.ContentPadding
import layout.InsetsHolder
import layout.InsetsHolders
import layout.LayoutModifiers
import layout.LimitedInsets
import app.compose.util.SizeModifiers
import app.compose.util.VerticalAlignment
import app.paging2.LazyItemScope
import app.lifecycle.ext.LifecycleScopes
import app.ui.compose4.ActionButton
import material.AppColorScheme
import app.ui.compose4.ColorSchemeLocal
import material.TextKt
import material.TypeScale
import app.ui.compose4.TypographyLocal
import measure.LayoutNodeHolder
import measure.LayoutScope
import myticket.MyTicketTopBar
import myticket.MyTicketUiState
import app.core2.FragmentExtensions
import app.navigation5.NearMissUiState
import node.ComposeNodeCompanion
import paging.TicketPagingSource
import app.usage.HistoryDetailUiState
import app.purchase.ActionCallbacks
import app.purchase.TicketBuyingClickHandler
import app.purchase.TicketBuyingSectionsKt
import app.input.pointer.ClickHandler
import app.qrscan.QrScanFragmentArgs
import qrscanui.ScanActionReference
import app.ui7.DrawableResources
import app.ui7.StringResources
import runtime.ComposeNodeFactories
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import runtime.snapshot.MovableContentHolder
import app.ui8.ColorTokens
import app.ui8.GaldeBexComposables
import app.ui8.NearMissScreens
import app.ui8.TextStylesKt
import strings.SpacedStrings
import sync.CoroutineHandler
import sync.CoroutineOptions
import sync.SuspendMutex
import app.myroute.async.SuspendTask
import app.ui.compose.SuspendTaskLambda
import app.adapters.ContentMeasure
import app.adapters.StateHolder
import textstyle.TextAlignment
import ui.modifier.Alignment2
import ui.modifier.BoxLayout
import ui.EmptyModifier
import units.ConstraintHelpers
import units.Dp
import units.UsageInfo
import webview.WebViewInfoTask

/**
 * Three-argument callback that runs one of several composable or coroutine bodies,
 * chosen by [kind], on the captured [target].
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor for the mutex release callback: it always selects kind 12 and keeps
     * only the mutex as target, and the options argument is not stored.
     */
    constructor(mutex: SuspendMutex, options: CoroutineOptions) : this(mutex, 12)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val currentKind = kind
        // Starting modifier shared by the composable branches for spacers, padding and text.
        val baseModifier = EmptyModifier.INSTANCE
        // Sentinel the composer returns from rememberedValue when a slot has never been written.
        // Each remember step below compares against it by identity to decide whether to build and
        // store a new value.
        val emptyValue = ComposerConstants.EMPTY
        // Always false, so in kind 14 and the default branch the skip test reduces to the bitmask
        // check alone.
        val forceExecute = false
        val target = this.target
        return when (currentKind) {
            // Button inside a lazy list item of the ticket buying dialog, with a bordered,
            // full-width, padded layout and a debounced click.
            0 -> {
                val dialog = target as TicketBuyingBottomSheetDialog
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // When (changed and 0x11) equals 16, the second argument is false and
                // shouldExecute decides from the low bit whether to run or skip. For example,
                // changed = 16 gives false, while changed = 0 gives true and the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val buttonModifier = SizeModifiers.fillMaxWidth(
                        LayoutModifiers.paddingDefault(EmptyModifier.INSTANCE, 0f, 16f, 0f, 12f, 5), 1f
                    )
                    val border = ColorBoxes.borderStroke(
                        1, ColorTokens.borderColor(composer.consume(ColorSchemeLocal.LOCAL) as AppColorScheme)
                    )
                    val contentPadding = LayoutModifiers.paddingValues(0f, 11.5f, 1)
                    val dialogChanged = composer.changedInstance(dialog)
                    // Remember step keyed on the dialog instance. A new debouncer around the
                    // dialog action is built only on first composition or when a different dialog
                    // is captured, so repeated taps share one debouncer across recompositions.
                    var dismissAction = composer.rememberedValue()
                    if (dialogChanged || dismissAction === emptyValue) {
                        dismissAction = ClickDebouncer(ActionDispatcher(dialog, 13) as Function0<Unit>)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val debouncer = dismissAction as ClickDebouncer
                    val debouncerChanged = composer.changedInstance(debouncer)
                    // Second remember slot, read after the first. The order of rememberedValue
                    // calls fixes which slot each value lives in, so reordering or inserting
                    // remember steps here would mix up stored values. This slot holds a function
                    // reference to the debouncer's onClick, so the button gets the same callback
                    // object as long as the debouncer is unchanged.
                    var onClick = composer.rememberedValue()
                    if (debouncerChanged || onClick === emptyValue) {
                        val reference = StateUpdateAction(0, debouncer, ClickDebouncer::class.java, "onClick", "onClick()V", 0, 2)
                        composer.updateRememberedValue(reference)
                        onClick = reference
                    }
                    ActionButton.button(
                        (onClick as KFunction<*>) as Function0<Unit>, buttonModifier, false, null, border, null,
                        contentPadding, ComposableSingletons.buttonContent, composer, 905969712, 188
                    )
                } else {
                    // Nothing needs recomposing, so the composer jumps past this group and keeps
                    // what it emitted before.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Emits the ticket buying sections inside a lazy list item, with three callbacks built
            // from the same click handler.
            1 -> {
                val handler = target as TicketBuyingClickHandler
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Three separate remember slots are all keyed on the same handler. Each
                    // compares the handler again because every changedInstance call reads and
                    // records its own slot. The callbacks differ only by the ActionCallbacks
                    // selector 2, 3 and 4, passed to the sections in that order.
                    val firstChanged = composer.changedInstance(handler)
                    var ticketAction = composer.rememberedValue()
                    if (firstChanged || ticketAction === emptyValue) {
                        ticketAction = ActionCallbacks(handler, 2)
                        composer.updateRememberedValue(ticketAction)
                    }
                    val onTicketClick = ticketAction as Function0<Unit>
                    val secondChanged = composer.changedInstance(handler)
                    var moreAction = composer.rememberedValue()
                    if (secondChanged || moreAction === emptyValue) {
                        moreAction = ActionCallbacks(handler, 3)
                        composer.updateRememberedValue(moreAction)
                    }
                    val onMoreClick = moreAction as Function0<Unit>
                    val thirdChanged = composer.changedInstance(handler)
                    var closeAction = composer.rememberedValue()
                    if (thirdChanged || closeAction === emptyValue) {
                        closeAction = ActionCallbacks(handler, 4)
                        composer.updateRememberedValue(closeAction)
                    }
                    TicketBuyingSectionsKt.ticketBuyingSections(
                        onTicketClick, onMoreClick, closeAction as Function0<Unit>, null, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Hosts movable content, passing p1 as its parameter so the content can be moved
            // within the composition.
            2 -> {
                val content = target as MovableContentHolder<*>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 are both clear, the caller has not said whether p1 changed, so
                // the composer compares it. Bit 8 selects identity comparison (changedInstance)
                // over equality (changed), and the result ORs in 4 for changed or 2 for unchanged.
                // Example: changed = 16 with an equal p1 becomes 18, and 18 and 0x13 is 18, so the
                // body may be skipped; a different p1 gives 20, which masks to 16, and the body
                // runs.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.changed(p1) else composer.changedInstance(p1)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The content is inserted with the current composition locals, so it sees the
                    // same ambient values as this call site.
                    composer.insertMovableContent(
                        content as MovableContentHolder<Any?>, composer.currentCompositionLocalMap, p1, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Measure lambda: the child is measured with a minimum height taken from the state
            // holder, then placed in a layout of the child's own size.
            3 -> {
                val holder = target as StateHolder
                val scope = p1 as LayoutScope
                // Builds constraints with width from 0 to unbounded and a minimum height from
                // heightState rounded to whole pixels, then combines them with the incoming
                // constraints in p3 through constrain before measuring. Example: a height of 48 at
                // density 2 gives a minimum of 96 pixels.
                val placeable = (p2 as LayoutNodeHolder).measure(
                    ConstraintHelpers.constrain(
                        (p3 as UsageInfo).value,
                        ConstraintHelpers.constraints(
                            0, Int.MAX_VALUE, scope.roundToPx((holder.heightState.value as Dp).value), Int.MAX_VALUE
                        )
                    )
                )
                // The layout takes the placeable's own width and height, so its size always
                // matches what the child measured. ContentMeasure receives the placeable to place
                // it.
                LayoutScope.layout(scope, placeable.width, placeable.height, ContentMeasure(placeable, 16))
            }
            // Navigates from the route selection fragment with pass directions. The arguments
            // arrive as pass code, route name, then company name.
            4 -> {
                val fragment = target as CPRouteSelectionFragment
                val passCd = p1 as String
                val routeName = p2 as String
                val companyName = p3 as String
                // PassDirections takes the company name before the route name, so p3 and p2 swap
                // places here, unlike kind 8 where they pass straight through. Callers must keep
                // this argument order.
                FragmentExtensions.navigate(
                    fragment, R.id.cpRouteSelectionFragment, PassDirections(passCd, companyName, routeName, 2)
                )
                Unit
            }
            // Scaffold content for the near-miss screen: a centered column padded by the
            // scaffold's inner padding, holding an icon, subtitle, note, summary, list and updated
            // date.
            5 -> {
                val state = target as NearMissUiState
                val innerPadding = p1 as ContentPadding
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change check as kind 2 but always by equality on the padding, so a
                // different innerPadding makes the column run again.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val columnModifier = LayoutModifiers.symmetricPadding(
                        LayoutModifiers.padding(SizeModifiers.fillMaxSize, innerPadding), 16f, 0f, 2
                    )
                    // Column emitted inline. The measure policy is computed first; then a node is
                    // created on first composition or reused afterwards, and its policy, locals,
                    // key hash and modifier are set before any child is emitted. The matching
                    // end(true) below closes the node.
                    val measurePolicy = CacheStore.columnMeasurePolicy(
                        VerticalAlignment.center, Alignment2.centerHorizontally, composer, 54
                    )
                    // Key hash, locals and the materialized modifier describe this position in the
                    // composition and are read before the node starts, because they are stored on
                    // it just after.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = BoxLayout.materialize(columnModifier, composer)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    composer.startReusableNode()
                    // inserting is true on first composition, when the node must be created. On
                    // recomposition the existing node is reused so its state is kept.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeFactories.set(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, composer)
                    ComposeNodeFactories.set(localMap, ComposeNodeCompanion.setLocalMap, composer)
                    ComposeNodeFactories.set(keyHash, ComposeNodeCompanion.setKeyHash, composer)
                    ComposeNodeFactories.apply(ComposeNodeCompanion.keyHashAction, composer)
                    ComposeNodeFactories.set(materialized, ComposeNodeCompanion.setModifier, composer)
                    ColorBoxes.image(
                        DrawableResources.painterResource(R.drawable.ic_near_miss, composer, 6), null, null, null, null,
                        0f, null, composer, 56, 124
                    )
                    // Used for the subtitle's spacing and for both spacers around the summary, so
                    // changing it moves all three together.
                    val sectionSpacing = 24f
                    val subTitle = SpacedStrings.spacedString(
                        sectionSpacing, R.string.near_miss_sub_title, baseModifier, composer, composer
                    )
                    val typographyLocal = TypographyLocal.LOCAL
                    val subtitleStyle = TextStylesKt.subtitleStyle(composer.consume(typographyLocal) as TypeScale)
                    AppComponents.text(
                        subTitle, null, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 0, 0, 65022
                    )
                    // The note and the updated date use 12 and 4 as their spacing values, while
                    // the subtitle uses the shared 24.
                    val note = SpacedStrings.spacedString(12f, R.string.near_miss_note, baseModifier, composer, composer)
                    val noteStyle = (composer.consume(typographyLocal) as TypeScale).noteStyle
                    val colorSchemeLocal = ColorSchemeLocal.LOCAL
                    AppComponents.text(
                        note, null, ColorTokens.noteTextColor(composer.consume(colorSchemeLocal) as AppColorScheme), 0L,
                        null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65018
                    )
                    LayoutModifiers.spacer(SizeModifiers.height(baseModifier, sectionSpacing), composer)
                    // Summary and list take their data from the captured state, which stays fixed
                    // for the life of this dispatcher.
                    NearMissScreens.nearMissSummary(state.summary, state.summaryDetail, composer, 0)
                    LayoutModifiers.spacer(SizeModifiers.height(baseModifier, sectionSpacing), composer)
                    NearMissScreens.nearMissList(state.records, composer, 0)
                    val updatedDate = SpacedStrings.spacedString(
                        4f, R.string.near_miss_data_updated_date, baseModifier, composer, composer
                    )
                    val captionStyle = TextStylesKt.captionStyle(composer.consume(typographyLocal) as TypeScale)
                    AppComponents.text(
                        updatedDate, null, ColorTokens.noteTextColor(composer.consume(colorSchemeLocal) as AppColorScheme),
                        0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0,
                        65018
                    )
                    // Closes the column node opened by startReusableNode. The two calls must pair,
                    // or the composer's group structure becomes unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Overlay content for the QR scan screen inside a box: a guide text at the top center
            // and a debounced QR button at the bottom.
            6 -> {
                val fragment = target as QrScanFragment
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val guide: String
                    // The guide gains a second line when the navigation arguments say all tickets
                    // are updated at once.
                    if ((fragment.args.value as QrScanFragmentArgs).updatesAllTickets) {
                        // Each branch opens a replace group with its own key, so switching between
                        // the one-line and two-line guide replaces that group's contents instead
                        // of reusing the other branch's slots. Each group is closed with
                        // end(false) before the shared code continues.
                        composer.startReplaceGroup(-1133191013)
                        guide = StringResources.stringResource(R.string.coupon_qr_code_guide, composer) + "\n" +
                            StringResources.stringResource(R.string.ma_all_tickets_will_be_updated_at_once, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1132997015)
                        guide = StringResources.stringResource(R.string.coupon_qr_code_guide, composer)
                        composer.end(false)
                    }
                    // Text color and caption style come from the composition's color scheme and
                    // typography, so they follow whatever theme is in effect.
                    val guideColor = (composer.consume(ColorSchemeLocal.LOCAL) as AppColorScheme).surfaceColor()
                    val captionStyle = TextStylesKt.captionStyle(composer.consume(TypographyLocal.LOCAL) as TypeScale)
                    val emptyModifier = EmptyModifier.INSTANCE
                    TextKt.text(
                        guide,
                        scope.align(LayoutModifiers.paddingDefault(emptyModifier, 0f, 40f, 0f, 0f, 13), Alignment2.topCenter),
                        guideColor, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, captionStyle,
                        composer, 0, 0, 65016
                    )
                    val buttonLabel = StringResources.stringResource(R.string.ma_display_the_qr_code2, composer)
                    // Same two-step remember pattern as kind 0, in the same slot order: a
                    // debouncer wrapping the fragment's click handler, then a stable function
                    // reference to its onClick.
                    val fragmentChanged = composer.changedInstance(fragment)
                    var displayAction = composer.rememberedValue()
                    if (fragmentChanged || displayAction === emptyValue) {
                        displayAction = ClickDebouncer(ClickHandler(fragment, 18) as Function0<Unit>)
                        composer.updateRememberedValue(displayAction)
                    }
                    val debouncer = displayAction as ClickDebouncer
                    val debouncerChanged = composer.changedInstance(debouncer)
                    var onClick = composer.rememberedValue()
                    if (debouncerChanged || onClick === emptyValue) {
                        onClick = ScanActionReference(0, debouncer, ClickDebouncer::class.java, "onClick", "onClick()V", 0, 11)
                        composer.updateRememberedValue(onClick)
                    }
                    val scanAction = onClick as KFunction<*>
                    // The button spans the full width with 16 horizontal padding and vertical
                    // padding of 12 and 14, and is pinned to the bottom center of the box.
                    // Navigation bar padding is added on top of this.
                    val alignedModifier = scope.align(
                        SizeModifiers.fillMaxWidth(
                            LayoutModifiers.paddingDefault(
                                LayoutModifiers.symmetricPadding(emptyModifier, 16f, 0f, 2), 0f, 12f, 0f, 14f, 5
                            ),
                            1f
                        ),
                        Alignment2.bottomCenter
                    )
                    val insetsViews = InsetsHolder.viewMap
                    val navigationBars = InsetsHolders.current(composer).navigationBars
                    // 32 keeps only the bottom side of the navigation bar insets
                    val buttonModifier = LayoutModifiers.windowInsetsPadding(alignedModifier, LimitedInsets(navigationBars, 32))
                    ComponentsKt.iconButton(
                        scanAction as Function0<Unit>, buttonLabel, buttonModifier, R.drawable.ic_common_qr_code, null,
                        false, null, 0L, 0L, 0L, 0L, 0L, 0f, null, null, null, null, composer, 3072, 0, 131056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Launches coroutines in the view model's scope. When isRefresh is true only a task
            // bound to the paging source runs; otherwise there is one task per part of the config
            // response.
            7 -> {
                val viewModel = target as HomeViewModel
                val pagingSource = p1 as TicketPagingSource
                // isRefresh picks one of two disjoint paths, and the response is read only when it
                // is false.
                val isRefresh = p2 as Boolean
                val response = p3 as InitConfigResponse?
                if (isRefresh) {
                    Launchers.launch(
                        LifecycleScopes.viewModelScope(viewModel), null, null, SuspendTaskLambda(pagingSource, null, 12), 3
                    )
                } else {
                    // A null response still launches these three tasks, each receiving null for
                    // its part of the config.
                    val personalInfoList = response?.personalInfoList
                    Launchers.launch(
                        LifecycleScopes.viewModelScope(viewModel), null, null,
                        SuspendTask(personalInfoList, viewModel, null, 24), 3
                    )
                    val ticketNotice = response?.ticketNotice
                    Launchers.launch(
                        LifecycleScopes.viewModelScope(viewModel), null, null,
                        SuspendTask(ticketNotice, viewModel, null, 25), 3
                    )
                    // noticeDisplayFlag may be null even when noticeList is present; both are
                    // handed to one task together.
                    val noticeList = response?.noticeList
                    val noticeDisplayFlag: Boolean? = response?.noticeDisplayFlag
                    Launchers.launch(
                        LifecycleScopes.viewModelScope(viewModel), null, null,
                        RouteTaskLambda(noticeList, viewModel, noticeDisplayFlag, null, 11), 3
                    )
                    if (response != null) {
                        // A null section list skips both the ad assignment and the per-section
                        // tasks entirely.
                        val sectionManageInfoList: List<SectionManageInfo>? = response.sectionManageInfoList
                        if (sectionManageInfoList != null) {
                            // Only the first three ad sections get an ad unit assigned
                            var adCount = 0
                            for (section in sectionManageInfoList) {
                                // The counter only advances for sections marked isAdmob, because
                                // && stops before ++adCount otherwise. Example: sections [ad,
                                // plain, ad, ad, ad] get counts 1, none, 2, 3 and 4. The first
                                // three ad sections receive the first, second and third ad data,
                                // and the fifth section keeps whatever adMobData it already had.
                                if (section.isAdmob && ++adCount < 4) {
                                    if (adCount != 1) {
                                        if (adCount != 2) {
                                            if (adCount == 3) {
                                                section.adMobData = AdMobData("ca-app-pub-0000000000000000/0000000003", null, 2, null)
                                            }
                                        } else {
                                            section.adMobData = AdMobData("ca-app-pub-0000000000000000/0000000002", null, 2, null)
                                        }
                                    } else {
                                        section.adMobData = AdMobData("ca-app-pub-0000000000000000/0000000001", null, 2, null)
                                    }
                                }
                                // Runs for every section, ad or not, so each section starts its
                                // own web view info task, even one whose personalizeWebViewInfo is
                                // null.
                                val personalizeWebViewInfo = section.personalizeWebViewInfo
                                Launchers.launch(
                                    LifecycleScopes.viewModelScope(viewModel), null, null,
                                    WebViewInfoTask(personalizeWebViewInfo, null, 25), 3
                                )
                            }
                        }
                    }
                }
                Unit
            }
            // Same navigation as kind 4 but from the terms fragment to its own destination, with
            // the arguments already in the order PassDirections expects.
            8 -> {
                val fragment = target as CPTermsFragment
                val passCd = p1 as String
                val companyName = p2 as String
                val routeName = p3 as String
                FragmentExtensions.navigate(fragment, R.id.cpTermsFragment, PassDirections(passCd, companyName, routeName, 3))
                Unit
            }
            // Scaffold content for a pass history detail: a scrollable column on the background
            // color, holding a padded card with the optional header and the pass and user
            // information sections.
            9 -> {
                val passState = target as HistoryDetailUiState
                val innerPadding = p1 as ContentPadding
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                // Same change check as kinds 5 and 6, with both inputs to shouldExecute computed
                // up front.
                val shouldRecompose = (changed and 0x13) != 18
                val changedBit = changed and 1
                val applier = composer.applier
                if (composer.shouldExecute(changedBit, shouldRecompose)) {
                    // The scaffold padding is applied first, then fillMaxSize, background and
                    // vertical scroll, so the scrolling area sits inside the padding.
                    val paddedModifier = LayoutModifiers.padding(baseModifier, innerPadding).then(SizeModifiers.fillMaxSize)
                    val colorSchemeLocal = ColorSchemeLocal.LOCAL
                    val backgroundColor = (composer.consume(colorSchemeLocal) as AppColorScheme).backgroundColor()
                    val rectangle = ShapeDefaults.rectangle
                    val scrollModifier = ColorBoxes.verticalScroll(
                        ColorBoxes.background(paddedModifier, backgroundColor, rectangle),
                        ColorBoxes.rememberScrollState(composer), true
                    )
                    val topArrangement = VerticalAlignment.top
                    val startAlignment = Alignment2.start
                    val outerPolicy = CacheStore.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val outerKeyHash = composer.compoundKeyHash.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = BoxLayout.materialize(scrollModifier, composer)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    // Outer column node. The inner card node below is opened inside it, and the
                    // two end(true) calls at the bottom close them in reverse order, inner first.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
                    ComposeNodeFactories.set(outerPolicy, setMeasurePolicy, composer)
                    val setLocalMap = ComposeNodeCompanion.setLocalMap
                    ComposeNodeFactories.set(outerLocals, setLocalMap, composer)
                    val keyHash: Int? = outerKeyHash
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    ComposeNodeFactories.set(keyHash, setKeyHash, composer)
                    val keyHashAction = ComposeNodeCompanion.keyHashAction
                    ComposeNodeFactories.apply(keyHashAction, composer)
                    val setModifier = ComposeNodeCompanion.setModifier
                    ComposeNodeFactories.set(outerModifier, setModifier, composer)
                    LayoutModifiers.spacer(SizeModifiers.height(baseModifier, 8f), composer)
                    // The card is full width on the surface color, with 16 padding on every side;
                    // the same value is used for the gaps between sections.
                    val cardBackground = ColorBoxes.background(
                        SizeModifiers.fillMaxWidth(baseModifier, 1f),
                        (composer.consume(colorSchemeLocal) as AppColorScheme).surfaceColor(), rectangle
                    )
                    val sectionSpacing = 16f
                    val cardModifier = LayoutModifiers.paddingAll(cardBackground, sectionSpacing)
                    val innerPolicy = CacheStore.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerModifier = BoxLayout.materialize(cardModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeFactories.set(innerPolicy, setMeasurePolicy, composer)
                    ComposeNodeFactories.set(innerLocals, setLocalMap, composer)
                    // Sets the inner node's key hash in one call that takes the same setter and
                    // key-hash action the outer node used in separate set and apply steps.
                    AdsExceptions.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashAction)
                    ComposeNodeFactories.set(innerModifier, setModifier, composer)
                    val passHeader = passState.passHeader
                    val userInfoItems = passState.userInfoItems
                    val passInfoItems = passState.passInfoItems
                    // With no header, an empty replace group is still opened and closed, so the
                    // group structure is the same whether or not the header is shown.
                    if (passHeader == null) {
                        composer.startReplaceGroup(1701668914)
                    } else {
                        composer.startReplaceGroup(1701668915)
                        GaldeBexComposables.passHeaderSection(passHeader, passState.passHeaderLabel, composer, 0)
                    }
                    composer.end(false)
                    LayoutModifiers.spacer(SizeModifiers.height(baseModifier, sectionSpacing), composer)
                    // The pass info section, with its trailing spacer and divider, appears only
                    // when there are items. An empty list emits an empty group under a different
                    // key.
                    if (!passInfoItems.isEmpty()) {
                        composer.startReplaceGroup(1701899338)
                        GaldeBexComposables.infoSection(
                            StringResources.stringResource(R.string.cp_pass_info, composer), passInfoItems, composer, 0
                        )
                        LayoutModifiers.spacer(SizeModifiers.height(baseModifier, sectionSpacing), composer)
                        ComponentsKt.divider(0f, 0f, 0, 15, 0L, null, composer)
                    } else {
                        composer.startReplaceGroup(1697283562)
                    }
                    composer.end(false)
                    // The user info section starts with its own spacer, so when both lists have
                    // items they are separated by spacer, divider, spacer.
                    if (!userInfoItems.isEmpty()) {
                        composer.startReplaceGroup(1702235750)
                        LayoutModifiers.spacer(SizeModifiers.height(baseModifier, sectionSpacing), composer)
                        GaldeBexComposables.infoSection(
                            StringResources.stringResource(R.string.cp_user_info, composer), userInfoItems, composer, 0
                        )
                    } else {
                        composer.startReplaceGroup(1697283562)
                    }
                    composer.end(false)
                    // The first end(true) closes the inner card node, and the second closes the
                    // outer scroll column.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Shows the bitmap when one is given and a drawable placeholder otherwise, both full
            // width with the same padding on top of the captured modifier. This branch does not
            // check the changed mask and emits on every call.
            10 -> {
                val modifier = target as Modifier
                val bitmap = p1 as Bitmap?
                val composer = p2 as Composer
                p3 as Int
                if (bitmap != null) {
                    // The two branches use distinct group keys, so switching between bitmap and
                    // placeholder replaces the image instead of reusing the other branch's slots.
                    composer.startReplaceGroup(-1767806215)
                    val imageModifier = SizeModifiers.fillMaxWidth(
                        LayoutModifiers.paddingDefault(modifier, 0f, 8f, 0f, 0f, 13), 1f
                    )
                    ColorBoxes.bitmapImage(
                        BitmapPainter(bitmap), StringResources.stringResource(R.string.description, composer),
                        imageModifier, composer, 0
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1767490108)
                    val imageModifier = SizeModifiers.fillMaxWidth(
                        LayoutModifiers.paddingDefault(modifier, 0f, 8f, 0f, 0f, 13), 1f
                    )
                    ColorBoxes.image(
                        DrawableResources.painterResource(2131165808, composer, 6),
                        StringResources.stringResource(R.string.description, composer), imageModifier, null, null, 0f,
                        null, composer, 392, 120
                    )
                    composer.end(false)
                }
                Unit
            }
            // Starts a flow collector in the scope of the fragment's view lifecycle, so collection
            // is cancelled when the view is destroyed. It must run while the fragment has a view,
            // since reading viewLifecycleOwner without one throws.
            11 -> {
                val fragment = target as FacilityDetailFragment
                val categoryId = p1 as String
                val section = p2 as SectionManageInfo
                val callback = p3 as Function0<Unit>
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                Launchers.launch(
                    LifecycleScopes.lifecycleScope(viewLifecycleOwner), null, null,
                    FacilityDetailFlowCollector(fragment, categoryId, section, callback, null, 1), 3
                )
                Unit
            }
            // Cancellation callback for a held mutex: the three arguments are only type-checked by
            // their casts and otherwise ignored.
            12 -> {
                val mutex = target as SuspendMutex
                p1 as Throwable?
                p2 as Unit?
                p3 as CoroutineContext?
                SuspendMutex.ownerUpdater.set(mutex, null)
                mutex.unlock(null)
                Unit
            }
            // Same three-argument shape as kind 12, but it releases the captured handler instead
            // of a mutex.
            13 -> {
                val handler = target as CoroutineHandler
                p1 as Throwable?
                p2 as Unit?
                p3 as CoroutineContext?
                handler.release()
                Unit
            }
            // Row content that shows a fixed text label chosen by the captured gender.
            14 -> {
                val gender = target as Gender
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, if ((changed and 0x11) != 16) true else forceExecute)) {
                    // The when covers both Gender values with no else, so a new Gender value stops
                    // this branch from compiling until it gets a label.
                    val label = when (gender) {
                        Gender.MALE -> "\u7537"
                        Gender.FEMALE -> "\u5973"
                    }
                    AppComponents.text(
                        label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Handles kind 15 and every unlisted kind. The target is cast to MyTicketUiState,
                // so a dispatcher built with an unknown kind and any other target fails here.
                val state = target as MyTicketUiState
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, if ((changed and 0x11) != 16) true else forceExecute)) {
                    // The title comes from resources, while the back action, menu action and menu
                    // badge come from the captured state.
                    MyTicketTopBar.topBar(
                        StringResources.stringResource(R.string.benefit_my_ticket, composer), null, state.backAction,
                        state.menuAction, state.menuBadge, composer, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
