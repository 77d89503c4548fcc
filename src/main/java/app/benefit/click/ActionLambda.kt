/*
 * Routes many unrelated callbacks through one Function1: the kind code chosen at construction
 * selects a branch, which casts the stored target and the single argument to the types that branch
 * expects and acts on them. The branches cover click handling and event logging, coroutine
 * launches, navigation and back-stack setup, fragment results, building lazy list sections, pager
 * and list scroll handling, and installing HTTP client plugins. Most branches return Unit, while a
 * few return a value or a new handler object. A target or argument of the wrong type for its kind
 * fails at the cast with ClassCastException, so whoever creates an instance must pair kind, target
 * and argument consistently.
 */
package app.benefit.click

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.editor.SectionCampaignClick
import android.view.View
import androidx.fragment.app.t_2
import androidx.recyclerview.widget.RecyclerView
import animation.DisposeLambda
import animation.LoginCompletionTask
import app.benefit.ui.BenefitCouponContentsFragment
import app.benefit.ui.BenefitFlagUpdater
import app.benefit.ui.BenefitTempoContentsFragment
import app.action.ListLambda
import app.dispatch4.ComposableBlock
import app.mapimage.WebDirectionsFactory
import com.google.firebase.perf.metrics.h_2
import coroutines.CoroutineLauncher
import app.coupon2.ItemRowLambda
import app.adapters.KeyMappingLambda
import app.request.PagerScope
import g3.ItemFilter
import i4.LayoutTreeNode
import app.text2.Preconditions
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.feature.benefit.galdebex.applicationConfirmation.CPApplicationConfirmationFragment
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFragment
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import zallato.`fun`.myroute.view.fragment.benefit.completed.PaymentCompletedFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponQrCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CouponInputCodeScanDialog
import zallato.`64`.MultiLogInAlertDialog
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import app.paging2.ListScope
import mathutil.FloatRounding
import app.content.MobilityNavigator
import app.mystation2.DisposeHandler
import app.ticket.data.IndexedValueProvider
import app.ticket.data.ListLayoutInfo
import app.ticket.data.ScrollableListState
import app.compose3.FactoryLambda
import app.compose3.SimpleLambda
import o1.Registration
import o1.Subscription
import app.cyrotix.CyroTixComposables
import app.cyrotix.CyroTixDeviceUiState
import app.cyrotix.CyroTixItemContent
import app.scroll.PagerHolder
import app.ixsavan.ItemKeyLambda
import app.ixsavan.ItemTypeLambda
import app.ixsavan.TicketReceiveComposables
import app.ixsavan.TicketReceiveUiState
import app.fragment3.TimetableNavigator
import app.support.CompositeCallback
import io.ktor.client.HttpClient
import routeedit.RouteEditUpdateTask
import app.route.search.RouteEditViewModel
import app.identity.LoginInfo
import app.identity.LoginStatus
import savedgroup.SavedGroupComposables
import savedgroup.SavedGroupItemContent
import app.ticket.ui.ActionUsingTicketFragmentSelfPopToCatalogTicketFragment
import app.ticket.ui.ActionUsingTicketFragmentSelfPopToMyTicketFragment
import ticketreceive.StateComposableLambda
import app.ticket3.ProcessingState
import app.banner.Campaign
import app.banner.SectionBenefitItem
import app.lifecycle.ext.LifecycleScopes
import app.ui7.ClickInstrumentation
import app.ui7.PlaceInfoMapper
import app.ui7.ViewNavExt
import app.ui7.ViewNavigator
import app.plugin.ClientPlugin
import app.plugin.PluginKeys
import app.core2.DialogExt
import app.core2.EventLogger
import app.core2.FragmentNavExt
import app.core2.NavigationExt
import app.ui8.FragmentResultExt
import app.navigation.args.ActionGlobalToCampaignFragment
import app.navigation.args.ActionGlobalToCouponDetailFragment
import app.navigation.args.ActionGlobalToCouponSetsShopListFragment
import app.navigation.args.ActionGlobalToDalvoNiaDetailFragment
import app.navigation.args.CouponUsingSuccessPopupDirections
import kotlin.math.abs

/**
 * The target is whatever object the chosen branch needs, such as a fragment, view model, UI state,
 * directions object or plugin; kind 12 is the branch that accepts a null target and treats it as
 * accept-all.
 */
class ActionLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds the pager-scroll variant: the holder becomes the target and the kind is fixed at 19;
     * the scope argument is not stored.
     */
    constructor(pagerHolder: PagerHolder, pagerScope: PagerScope) : this(pagerHolder, 19)

    /**
     * Kinds 0 to 28 each have their own branch; any other value, negative ones included, falls
     * through to the plugin-install branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                SectionCampaignClick(target as Campaign)(p1 as View)
                return Unit
            }
            1 -> {
                val item = target as SectionBenefitItem
                val view = p1 as View
                // The click is recorded with the item and the view before the item's own callback
                // runs.
                ClickInstrumentation.record(arrayOf(item, view))
                item.onItemClick.invoke()
                return Unit
            }
            2 -> {
                val holder = target as ComposeStateViewHolder
                val mobility = p1 as Mobility
                val bizName = mobility.bizName
                val bizGroupName = mobility.bizGroupName
                mobility.reserveUrl
                // Logs the tap with the business name, an empty third field and the group name,
                // then opens the mobility from the holder's item view.
                TapEventLogger.log("tap_otoku_item", bizName, "", bizGroupName, extra = null)
                val itemView = holder.itemView
                MobilityNavigator.open(itemView, mobility)
                return Unit
            }
            3 -> {
                val fragment = target as BenefitCouponContentsFragment
                val checked = p1 as Boolean
                // The checkbox state goes to a BenefitFlagUpdater launched on the scope obtained
                // from the fragment; kind 5 does the same for the tempo fragment with a different
                // final argument.
                CoroutineLauncher.launch(
                    LifecycleScopes.lifecycleScope(fragment),
                    block = BenefitFlagUpdater(checked, null, 0)
                )
                return Unit
            }
            4 -> {
                val fragment = target as BenefitFragment
                val view = p1 as View
                ClickInstrumentation.record(arrayOf(fragment, view))
                val params = emptyMap<String, Any>()
                h_2.D(arrayOf<Any>())
                EventLogger.logEvent("tap_otoku_fab", params)
                // The FAB label resource may contain line breaks, and every newline is removed
                // before the label becomes the page title, so "Ticket\nList" would be passed as
                // "TicketList".
                val title = fragment.resources.getString(R.string.benefit_ticket_fab_button)
                val directions = WebDirectionsFactory.create(
                    60, "https://portal.example/ticket/index",
                    Regex("\\n").replace(title, ""), null
                )
                // The web destination is pushed onto the fragment's NavController.
                FragmentNavExt.navController(fragment).navigate(directions)
                return Unit
            }
            5 -> {
                val fragment = target as BenefitTempoContentsFragment
                val checked = p1 as Boolean
                CoroutineLauncher.launch(
                    LifecycleScopes.lifecycleScope(fragment),
                    block = BenefitFlagUpdater(checked, null, 2)
                )
                return Unit
            }
            // Returns whatever the provider holds at the index given as the argument.
            6 -> return (target as IndexedValueProvider).valueAt(p1 as Int)
            7 -> {
                // Scroll-delta handler: the argument is negated, applied to the list state, and
                // the negated consumed amount is returned, so the caller sees how much of its own
                // delta was used.
                val state = target as ScrollableListState
                var delta = -(p1 as Float)
                var consumed = 0f
                // A nonzero delta in a direction the state cannot consume skips all work and
                // returns zero; a zero delta passes both checks.
                if ((!(delta < 0f) || state.canConsumeNegative()) && (!(delta > 0f) || state.canConsumePositive())) {
                    // On entry the pending remainder must be at most half a pixel; otherwise
                    // throwIllegalState is called.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    // Amounts up to half a pixel stay pending and build up across calls: for
                    // example, 0.3 followed by 0.3 gives 0.6, which crosses the threshold and is
                    // acted on.
                    if (abs(state.pendingScroll) > 0.5f) {
                        val pendingBefore = state.pendingScroll
                        val rounded = FloatRounding.round(pendingBefore)
                        // First tries to shift the existing layout by the rounded amount instead
                        // of measuring again; a null result means the shift is not possible.
                        val shifted = state.layoutInfoState.value.shiftedBy(rounded, !state.hasLookahead)
                        var layoutInfo: ListLayoutInfo? = null
                        if (shifted != null) {
                            val approach = state.approachLayoutInfo
                            if (approach != null) {
                                // Both layouts must shift, otherwise a full remeasure is needed
                                val shiftedApproach = approach.shiftedBy(rounded, true)
                                if (shiftedApproach != null) {
                                    state.approachLayoutInfo = shiftedApproach
                                    layoutInfo = shifted
                                }
                            } else {
                                layoutInfo = shifted
                            }
                        }
                        if (layoutInfo != null) {
                            // The shifted layout is applied and the invalidation state is written
                            // so its readers are notified; the amount reported as scrolled is how
                            // far pendingScroll moved during this step.
                            state.applyLayout(layoutInfo, state.hasLookahead, true)
                            state.invalidationState.value = Unit
                            state.notifyScrolled(pendingBefore - state.pendingScroll, layoutInfo)
                        } else {
                            // Without a usable shifted layout, the remeasure handle, if there is
                            // one, is asked to measure at once, and the current layout is reported
                            // instead.
                            val remeasureHandle = state.remeasureHandle
                            if (remeasureHandle != null) {
                                (remeasureHandle as LayoutTreeNode).remeasureNow()
                            }
                            state.notifyScrolled(pendingBefore - state.pendingScroll, state.currentLayoutInfo())
                        }
                    }
                    // Any remainder still above half a pixel counts as unconsumed: with an
                    // argument of 10, delta is -10, and a leftover of -3 turns delta into -7,
                    // pending is cleared and 7 is returned.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            8 -> {
                val viewModel = target as RouteEditViewModel
                // Starts RouteEditUpdateTask on the view model's scope; the argument is ignored.
                CoroutineLauncher.launch(
                    LifecycleScopes.viewModelScope(viewModel),
                    block = RouteEditUpdateTask(viewModel, null, 7)
                )
                return Unit
            }
            9 -> {
                val fragment = target as PaymentCompletedFragment
                val options = p1 as NavOptionsBuilder
                // The pop target depends on the completion type: reservations pop up to the
                // share-reserve map, commuter passes to the application detail, and every other
                // type to the ticket detail.
                val destinationId = when (fragment.args.completedType) {
                    PaymentCompletedType.COMPLETED_RESERVE -> R.id.shareReserveMapFragment
                    PaymentCompletedType.COMPLETED_COMMUTER_PASS -> R.id.cpApplicationDetailFragment
                    else -> R.id.ticketDetailFragment
                }
                // Only configures the NavOptionsBuilder passed in; the options for popUpTo come
                // from SimpleLambda(7).
                options.popUpTo(destinationId, SimpleLambda(7))
                return Unit
            }
            // Kinds 10 and 11 act on nothing themselves; each returns a new handler object
            // wrapping the registration or subscription, and the argument is ignored.
            10 -> return DisposeLambda(target as Registration, 10)
            11 -> return DisposeHandler(target as Subscription, 1)
            12 -> {
                // A null filter accepts every value; otherwise the filter decides.
                val filter = target as ItemFilter?
                return if (filter != null) filter.accepts(p1) else true
            }
            13 -> {
                val fragment = target as CPApplicationConfirmationFragment
                val message = p1 as String
                // Navigates through safeNavigate with the confirmation screen's id, then shows the
                // message string in a bar anchored to the activity's bottom navigation view.
                NavigationExt.safeNavigate(fragment, R.id.cpApplicationConfirmationFragment, SimpleLambda(12))
                val messageBar = MessageBar.make(fragment.requireView(), message, 0)
                messageBar.anchorTo(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                messageBar.show()
                return Unit
            }
            14 -> {
                val uiState = target as CyroTixDeviceUiState
                val scope = p1 as ListScope
                val headerContent = CyroTixItemContent(uiState, 0)
                // The section order is header, one item per device, middle block, the start notice
                // only while processing is START, then footer; the three content blocks share
                // uiState and differ only by their index 0, 1 or 2.
                scope.item(content = ComposableBlock(1275847313, true, headerContent))
                CyroTixComposables.deviceItems(scope, uiState)
                val middleContent = CyroTixItemContent(uiState, 1)
                scope.item(content = ComposableBlock(637554632, true, middleContent))
                if (uiState.processingState == ProcessingState.START) {
                    scope.item(content = CyroTixComposables.startNotice)
                }
                val footerContent = CyroTixItemContent(uiState, 2)
                scope.item(content = ComposableBlock(1734872521, true, footerContent))
                return Unit
            }
            15 -> {
                val view = target as RecyclerView?
                val item = p1 as DalvoNiaItem
                // Items without a location are ignored; the others are mapped to place info and
                // opened in the detail screen through the view's navigator.
                if (item.location != null) {
                    val info = PlaceInfoMapper.toPlaceInfo(item)
                    val directions = ActionGlobalToDalvoNiaDetailFragment(info)
                    ViewNavigator.of(view!!).navigate(directions)
                }
                return Unit
            }
            16 -> {
                // Kinds 16, 17, 25, 27 and 28 all navigate with the NavController passed as the
                // argument; here the directions object is the target itself.
                val directions = target as ActionGlobalToCouponSetsShopListFragment
                val navController = p1 as NavController
                navController.navigate(directions)
                return Unit
            }
            17 -> {
                val directions = target as CouponUsingSuccessPopupDirections
                (p1 as NavController).navigate(directions)
                return Unit
            }
            18 -> {
                val dialog = target as CouponQrCodeDialog
                val code = p1 as String
                // The scanned code is published under its fragment result key before the dialog
                // navigates away through safeNavigate.
                FragmentResultExt.setResult(dialog, "coupon_input_code_success", code)
                NavigationExt.safeNavigate(dialog, R.id.coupon_qr_code_dialog, SimpleLambda(19))
                return Unit
            }
            19 -> {
                val pagerHolder = target as PagerHolder
                val value = p1 as Float
                val pagerState = pagerHolder.pagerState
                // Converts a pixel offset into whole pages: a value of 300 with a page size of 100
                // gives 3 pages, so page 2 asks for page 5 before coercePage adjusts it; a page
                // size of 0 gives a delta of 0 instead of dividing by zero.
                val pageDelta = FloatRounding.round(
                    if (pagerState.pageSize() != 0) value / pagerState.pageSize() else 0f
                )
                val page = pagerState.coercePage(pagerState.currentPage() + pageDelta)
                // The resulting page is written straight into the current page state.
                pagerState.currentPageState.intValue = page
                return Unit
            }
            20 -> {
                val uiState = target as SavedGroupBottomSheetUiState
                val scope = p1 as ListScope
                val selectable = uiState.isSelectable
                val groups = uiState.groups
                val onGroupClick = uiState.onGroupClick
                val onAddClick = uiState.onAddClick
                // Builds a leading item, one row per group with its content type from ListLambda
                // and no keys, and then a trailing item.
                scope.item(content = SavedGroupComposables.leadingItem)
                val size = groups.size
                val contentType = ListLambda(29, groups)
                val itemContent = SavedGroupItemContent(groups, selectable, groups, onGroupClick, onAddClick)
                scope.items(size, null, contentType, ComposableBlock(2039820996, true, itemContent))
                scope.item(content = SavedGroupComposables.trailingItem)
                return Unit
            }
            21 -> {
                val fragment = target as LoginTwoStepAuthFragment
                // True shows the loading indicator and launches LoginCompletionTask with the
                // tokens, ids and context from the fragment; false pops the back stack.
                if (p1 as Boolean) {
                    fragment.progressController.setLoading(true)
                    val viewModel = fragment.viewModelLazy.value
                    val refreshToken = fragment.args.refreshToken
                    val token = fragment.args.token
                    val userId = fragment.args.userId
                    val loginId = fragment.args.loginId
                    val context = fragment.requireContext()
                    CoroutineLauncher.launch(
                        LifecycleScopes.viewModelScope(viewModel),
                        block = LoginCompletionTask(viewModel, refreshToken, token, userId, loginId, context, null, 3)
                    )
                } else {
                    FragmentNavExt.navController(fragment).popBack()
                }
                return Unit
            }
            22 -> {
                val fragment = target as TimetableFragment
                // Only a false argument acts, handing the navigator fragment's activity to
                // MobilityNavigator.launchExternal; true does nothing.
                if (!(p1 as Boolean)) {
                    val navigator = fragment.navigator as TimetableNavigator
                    val activity = navigator.fragment.requireActivity()
                    MobilityNavigator.launchExternal(activity)
                }
                return Unit
            }
            23 -> {
                val uiState = target as TicketReceiveUiState
                val scope = p1 as ListScope
                // The list order is header, primary items, secondary items, other items, footer;
                // primary and other rows get keys from KeyMappingLambda, while secondary rows are
                // given a null key.
                scope.item(content = TicketReceiveComposables.header)
                val primaryItems = uiState.primaryItems
                val primaryKey = SimpleLambda(29)
                val primaryCount = primaryItems.size
                val primaryKeyMapping = KeyMappingLambda(13, primaryKey, primaryItems)
                val primaryType = ItemTypeLambda(1, primaryItems)
                val primaryRow = ItemRowLambda(7, primaryItems)
                scope.items(primaryCount, primaryKeyMapping, primaryType, ComposableBlock(802480018, true, primaryRow))
                val secondaryItems = uiState.secondaryItems
                val secondaryCount = secondaryItems.size
                val secondaryType = ItemTypeLambda(2, secondaryItems)
                val secondaryRow = ItemRowLambda(8, secondaryItems)
                scope.items(secondaryCount, null, secondaryType, ComposableBlock(802480018, true, secondaryRow))
                val otherItems = uiState.otherItems
                val otherKey = ItemKeyLambda(0)
                val otherCount = otherItems.size
                val otherKeyMapping = KeyMappingLambda(12, otherKey, otherItems)
                val otherType = ItemTypeLambda(0, otherItems)
                val otherRow = ItemRowLambda(6, otherItems)
                scope.items(otherCount, otherKeyMapping, otherType, ComposableBlock(802480018, true, otherRow))
                val footerContent = StateComposableLambda(uiState, 29)
                scope.item(content = ComposableBlock(1362477691, true, footerContent))
                return Unit
            }
            24 -> {
                val callback = target as CompositeCallback
                val result = p1 as LoginInfo
                // Only LoggedIn and WebAppNotFound are handled; any other status leaves the dialog
                // as it is.
                val loggedIn = result.loginStatus == LoginStatus.LoggedIn
                result.signUpStatus
                val webAppNotFound = result.loginStatus == LoginStatus.WebAppNotFound
                val dialog = callback.target as MultiLogInAlertDialog
                if (loggedIn) {
                    // A successful login posts a result, then pops back to the spot screen with
                    // false as the second argument.
                    FragmentResultExt.setResult(dialog, "loginResult", "loginResult")
                    FragmentNavExt.navController(dialog).popBackTo(R.id.spotFragmentRenewal, false)
                } else if (webAppNotFound) {
                    // The alert's answer comes back under its own request key, so whoever listens
                    // for that key decides what happens next.
                    DialogExt.showAlertDialog(
                        dialog,
                        message = dialog.getString(R.string.web_app_not_found_message),
                        positiveText = dialog.getString(R.string.web_app_not_found_to_setting),
                        negativeText = dialog.getString(R.string.dialog_cancel_button),
                        requestKey = "web_app_not_found_result_key"
                    )
                }
                return Unit
            }
            25 -> {
                val item = target as CouponSectionItem
                val navController = p1 as NavController
                val cd = item.cd
                // The coupon's cd and the whole item both go into the detail directions.
                navController.navigate(ActionGlobalToCouponDetailFragment(cd, item))
                return Unit
            }
            26 -> {
                val dialog: t_2 = target as CouponInputCodeScanDialog
                val code = p1 as String
                // The scanned code is posted under its result key before n(false, false) is called
                // on the dialog.
                FragmentResultExt.setResult(dialog, "COUPON_INPUT_CODE_SCAN_SUCCESS", code)
                dialog.n(false, false)
                return Unit
            }
            27 -> {
                val directions = target as ActionUsingTicketFragmentSelfPopToMyTicketFragment
                (p1 as NavController).navigate(directions)
                return Unit
            }
            28 -> {
                val directions = target as ActionUsingTicketFragmentSelfPopToCatalogTicketFragment
                (p1 as NavController).navigate(directions)
                return Unit
            }
            else -> {
                // Installs an HTTP client plugin: the client's installed-plugins map is fetched or
                // created, and the plugin's config must already be registered under its key, or
                // the !! throws NullPointerException.
                val plugin = target as ClientPlugin
                val client = p1 as HttpClient
                val installedPlugins = client.attributes.getOrCreate(PluginKeys.installedPlugins, FactoryLambda(12))
                val pluginConfig = client.config.pluginConfigs[plugin.key]!!
                val prepared = plugin.prepare(pluginConfig)
                plugin.install(prepared, client)
                // Recording happens only after install returns, so an install that throws leaves
                // no entry in the map.
                installedPlugins.put(plugin.key, prepared)
                return Unit
            }
        }
    }
}
