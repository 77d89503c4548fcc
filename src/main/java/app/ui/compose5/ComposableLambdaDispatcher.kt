/*
 * Bundles many unrelated callbacks into one two-argument function object: the constructor fixes a
 * case number and two captured values, and invoke casts them and its own two arguments to the
 * types that case expects. Most cases treat arg1 as a Composer and forward to one composable with
 * a flags value from ComposeUtils.updateChangedFlags; some read arg2 as changed flags and may skip
 * the group. Cases 7 and 18 return a layout result instead of Unit, and any case number without
 * its own branch runs the scroll-delta code at the end. A value of the wrong type in any slot
 * makes its cast throw.
 */
package app.ui.compose5

import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import app.benefit.click.ActionLambda
import app.compose3.BenefitDetailFragment
import app.compose3.GroupItemListener
import app.compose3.LayoutParams
import app.compose3.TicketDialog
import app.coupon.CouponSpotInventory
import app.coupon.StockStatus
import app.coupon.detail.CouponDetailUiState
import app.coupon.detail.ObleRiaListContent
import app.coupon.usage.CouponUseViewModel2
import app.dispatch4.ComposableLambda
import app.ticket.data.ListBuilder2
import app.layout.AvailableArea2
import app.modifier.BoxLayoutPolicy
import app.modifier.HorizontalArrangement
import app.mystation.MyStationCard
import app.mystation2.MyStationComposables2
import app.mystation2.MyStationUiState
import app.paging2.ScrollItemMapper
import app.query.BrushFactory
import app.route.Route
import app.route.model.MyStationOperation
import app.route.model.StationTopDetail
import app.route.search.ReservationInfoViewModel
import app.route.tickets.RouteTicketListUiState
import app.route2.FieldValues
import app.route2.FieldsState
import app.route2.RouteSummaryCard
import app.route2.SearchDateTimeHeader
import app.route2.UiStateContent
import app.ticket.TicketCategory3
import app.cyrotix.CyroTixComposables
import app.cyrotix.CyroTixStep
import app.ixsavan.ActionInvoker
import app.ui.canvas.Banner
import app.ui.compose.BusStatusRequest
import app.dispatch4.ComposableLambdas
import app.ui.compose.FailureDetail
import app.ui.compose4.ActionButton
import app.ui.compose4.ShapeSet
import app.ui.density.ConstraintValues
import app.ui.density.LayoutDirection
import app.ui3.ConfidentialInfoRepository
import app.ui3.TextItem
import app.ui3.ToolbarWithTitle
import app.ui7.GaldeBexComposables
import app.ui7.CouponGuideScreens
import app.ui7.ObleRiaListScreen
import app.ui7.DrawableResources
import app.ui7.InventoryComposables
import app.ui7.MyGroupSaveInfo
import app.ui7.ReservationUi
import app.ui7.StringResources
import app.ui7.TicketDetailUi
import app.ui7.TicketItem
import app.ui7.TicketList
import app.ui7.collectFlowEvents
import app.viewmodel2.GaldeBexViewModel
import camera.permission.CameraPermissionRequester
import com.google.android.gms.internal.ads.a30_2
import flow.Collector
import graphics.ColorBoxes
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.Point.ResrvDetailInfo
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog
import kotlin.jvm.internal.Ref
import runtime.snapshot.ComposeEffect
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import runtime.snapshot.ComposerConstants
import app.ui.compose4.ColorScheme
import app.ui.compose4.ColorSchemeLocal
import ui.layout.NavGraphHolder
import ui.lazy.AppDetail2
import ui.lazy.CameraEvent
import ui.lazy.CategoryCollectBlock
import ui.lazy.ItemContent
import ui.lazy.ListState
import ui.lazy.RefreshRoutesContinuation
import ui.modifier.Alignment
import ui.modifier.BoxLayout
import ui.modifier.Modifier2
import ui.node.ComposeNodeFactories
import ui.text.TextStyle

// Dispatches several composable callbacks; caseIndex selects which one runs.
class ComposableLambdaDispatcher(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values first and the case number last; the third Int is accepted but
     * never read, so two dispatchers built with the same other arguments behave the same whatever
     * it holds.
     */
    constructor(firstArg: Any?, secondArg: Any?, ignored: Int, caseIndex: Int) : this(caseIndex, firstArg, secondArg)

    /**
     * The caller must pass arguments matching the chosen case: case 7 needs a Density and
     * ConstraintValues, while the final branch needs a Float in arg1 and ignores arg2. Every
     * branch returns from inside the when, so nothing runs after it.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Branches 0 to 28 are listed one by one; negative values and anything from 29 up fall to
        // the else branch.
        when (caseIndex) {
            // Case 0 hands the flow collector and callback to collectFlowEvents. Every case that
            // computes its flags with updateChangedFlags ignores arg2 and passes a fixed value
            // instead of incoming flags.
            0 -> {
                val flowCollector = firstArg as Collector
                val initialValue = secondArg as (Any?) -> Unit
                val composer = arg1 as Composer
                collectFlowEvents(flowCollector, initialValue, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 1 renders the reservation screen for the captured view model with the captured
            // click callback.
            1 -> {
                val reservationInfoViewModel = firstArg as ReservationInfoViewModel
                val onReserveClick = secondArg as (Any?) -> Unit
                val composer = arg1 as Composer
                ReservationUi.ReservationScreen(reservationInfoViewModel, onReserveClick, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 2 renders one reservation detail item with the captured Modifier2.
            2 -> {
                val resrvDetailInfo = firstArg as ResrvDetailInfo
                val connector2 = secondArg as Modifier2
                val composer = arg1 as Composer
                ReservationUi.ReservationDetailItem(resrvDetailInfo, connector2, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Cases 3, 4 and 13 pass updateChangedFlags(49) rather than the 1 used elsewhere, so
            // keep each constant with its callee when moving branches.
            3 -> {
                val operation = firstArg as MyStationOperation
                val connector3 = secondArg as Modifier2
                val composer = arg1 as Composer
                MyStationComposables2.departureRow(operation, connector3, composer, ComposeUtils.updateChangedFlags(49))
                return Unit
            }
            // Case 4 renders the status row for a station card with the captured Modifier2.
            4 -> {
                val myStationCard = firstArg as MyStationCard
                val content = secondArg as Modifier2
                val composer = arg1 as Composer
                MyStationComposables2.statusRow(myStationCard, content, composer, ComposeUtils.updateChangedFlags(49))
                return Unit
            }
            // Case 5 renders the end-of-service message from the station detail.
            5 -> {
                val stationTopDetail = firstArg as StationTopDetail
                val content = secondArg as Modifier2
                val composer = arg1 as Composer
                MyStationComposables2.endOfServiceMessage(stationTopDetail, content, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 6 builds the station toolbar, with arg2 as the incoming flags Int; from it, 3
            // gives the tests (1, true), 2 gives (0, false) and 0 gives (0, true).
            6 -> {
                val navigationAction = firstArg as () -> Unit
                val route = secondArg as MyStationUiState
                val composer = arg1 as Composer
                val caseValue = arg2 as Int
                if (composer.shouldExecute(caseValue and 1, (caseValue and 3) != 2)) {
                    val connector = StringResources.stringResource(R.string.ma_my_station_button, composer)
                    val currentTicket = route.isLoading
                    val pickupInfo = route.sortButtonText
                    // A null sortButtonText passes the ConfidentialInfoRepository object as the
                    // text item; otherwise a TextItem is built from the text, onSortClick and
                    // isSortButtonEnabled in that order.
                    val textItem = if (pickupInfo == null) {
                        ConfidentialInfoRepository
                    } else {
                        val hasFullData = route.isSortButtonEnabled
                        val snapshotStateList = route.onSortClick
                        TextItem(pickupInfo, snapshotStateList, hasFullData)
                    }
                    // The title comes from R.string.ma_my_station_button and the loading state
                    // from route.isLoading; the other optional slots get null, false or 0.
                    ToolbarWithTitle(connector, navigationAction, null, null, currentTicket, false, null, textItem, 0L, composer, 0, 364)
                } else {
                    // When shouldExecute refuses, the composer skips to the end of the group and
                    // none of the toolbar code above runs.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 7 splits the bounded width among the grid columns and returns the widths and
            // their offsets wrapped in a30_2.
            7 -> {
                val gridLayoutMetadata = firstArg as ListBuilder2
                val connector7 = secondArg as HorizontalArrangement
                val density = arg1 as Density
                val constraintValues = arg2 as ConstraintValues
                // An unbounded max width shows up as Integer.MAX_VALUE, which cannot be divided
                // among columns, so the message goes to AvailableArea2.throwIllegalArgument before
                // any width is computed.
                if (ConstraintValues.maxWidth(constraintValues.value) == Integer.MAX_VALUE) {
                    AvailableArea2.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val totalWidth = ConstraintValues.maxWidth(constraintValues.value)
                val rowSpacing = density.roundToPx(connector7.spacing())
                val columnCount = gridLayoutMetadata.columnCount
                // Spacing is removed once between each pair of columns. Example: width 1000,
                // spacing 10 and three columns gives 1000 - 2 * 10 = 980 px to share.
                val availableWidth = totalWidth - (columnCount - 1) * rowSpacing
                // Integer division drops a remainder, which rowCount holds: 980 / 3 = 326 with
                // remainder 2.
                val baseWidth = availableWidth / columnCount
                val rowCount = availableWidth % columnCount
                val columnWidths = IntArray(columnCount)
                // The first rowCount columns get one extra pixel, so the widths 327, 327, 326 add
                // back to exactly 980.
                for (column in 0 until columnCount) {
                    columnWidths[column] = (if (column < rowCount) 1 else 0) + baseWidth
                }
                val width = columnWidths
                val offsets = IntArray(width.size)
                // arrange fills offsets in place from the widths, always left to right, since the
                // direction is a fixed constant and not read from the layout.
                connector7.arrange(density, totalWidth, width, LayoutDirection.Ltr, offsets)
                return a30_2(25, width, offsets)
            }
            // Case 8 shows the coupon guide navigation content for the failure detail, with the
            // captured navigation callback.
            8 -> {
                val detailCode = firstArg as FailureDetail
                val navigationAction = secondArg as () -> Unit
                val composer = arg1 as Composer
                CouponGuideScreens.ShowNavigationContent(detailCode, navigationAction, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 9 renders ObleRiaListScreen for the coupon-use view model together with the
            // bottom-sheet dialog.
            9 -> {
                val couponUseViewModel2 = firstArg as CouponUseViewModel2
                val obleRiaListBottomSheetDialog = secondArg as ObleRiaListBottomSheetDialog
                val composer = arg1 as Composer
                ObleRiaListScreen(couponUseViewModel2, obleRiaListBottomSheetDialog, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 10 calls render on the captured dialog itself with the captured layout
            // parameters.
            10 -> {
                val ticketDialog = firstArg as TicketDialog
                val layoutParams = secondArg as LayoutParams
                val composer = arg1 as Composer
                ticketDialog.render(layoutParams, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 11 emits one layout node by hand, with a box measure policy aligned to
            // TopStart, and runs the captured composable lambda as its content with
            // benefitDetailContent and flags 6.
            11 -> {
                val composableLambdaN = firstArg as ComposableLambda
                val benefitDetailContent = secondArg as BenefitDetailFragment
                val composer = arg1 as Composer
                val caseValue = arg2 as Int
                if (composer.shouldExecute(caseValue and 1, (caseValue and 3) != 2)) {
                    val measurePolicy = BoxLayoutPolicy.boxMeasurePolicy(Alignment.TopStart, false)
                    val compoundHashKey = composer.compoundKeyHash.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val connector11 = BoxLayout.materializeModifier(Modifier2, composer)
                    val nodeFactory = ComposeNodeFactories.Constructor
                    // Starting the node, then creating it while inserting or reusing it otherwise,
                    // must come before the setNodeValue calls, which take no node of their own and
                    // so act on the node started here.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeValue(measurePolicy, ComposeNodeFactories.SetMeasurePolicy, composer)
                    ComposeUtils.setNodeValue(currentCompositionLocalMap, ComposeNodeFactories.SetResolvedCompositionLocals, composer)
                    ComposeUtils.setNodeValue(compoundHashKey, ComposeNodeFactories.SetCompositeKeyHash, composer)
                    ComposeUtils.applyToNode(ComposeNodeFactories.NodeInitializer, composer)
                    ComposeUtils.setNodeValue(connector11, ComposeNodeFactories.SetModifier, composer)
                    // The content runs after node setup and before end(true), which closes what
                    // startReusableNode opened, unlike the end(false) used after replace groups in
                    // case 17.
                    composableLambdaN.invoke(benefitDetailContent, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 12 supplies textStyle to the captured composable lambda through
            // provideTextStyle.
            12 -> {
                val textStyle = firstArg as TextStyle
                val hostBaseModifier = secondArg as ComposableLambda
                val composer = arg1 as Composer
                GroupItemListener.provideTextStyle(textStyle, hostBaseModifier, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 13 renders UiStateContent for the fields state with the captured Modifier2.
            13 -> {
                val isLoading = firstArg as FieldsState
                val errorView = secondArg as Modifier2
                val composer = arg1 as Composer
                UiStateContent(isLoading, errorView, composer, ComposeUtils.updateChangedFlags(49))
                return Unit
            }
            // Case 14 renders the summary card for one route with the captured Modifier2.
            14 -> {
                val route = firstArg as Route
                val nullableDepartureRoutes = secondArg as Modifier2
                val composer = arg1 as Composer
                RouteSummaryCard(route, nullableDepartureRoutes, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 15 renders the date-time header for the current field values, with the captured
            // ActionInvoker.
            15 -> {
                val currentRouteQuery = firstArg as FieldValues
                val clearRecentHistory = secondArg as ActionInvoker
                val composer = arg1 as Composer
                SearchDateTimeHeader(currentRouteQuery, clearRecentHistory, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 16 renders the GaldeBex screen; its captured callback takes three arguments.
            16 -> {
                val galdeBexViewModel = firstArg as GaldeBexViewModel
                val connector16 = secondArg as (Any?, Any?, Any?) -> Unit
                val composer = arg1 as Composer
                GaldeBexComposables.GaldeBexScreen(galdeBexViewModel, connector16, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 17 composes one lazy-list item found by key, using appDetail2.lastIndex as a
            // cached guess at its position.
            17 -> {
                val blockContent = firstArg as CategoryCollectBlock
                val appDetail2 = secondArg as AppDetail2
                val composer = arg1 as Composer
                val caseValue = arg2 as Int
                if (composer.shouldExecute(caseValue and 1, (caseValue and 3) != 2)) {
                    val provider = blockContent.itemProviderFactory.invoke() as RefreshRoutesContinuation
                    var nestedScrollConnection = appDetail2.lastIndex
                    val connector17 = appDetail2.key
                    // The cached index is used only when it is below itemCount and still holds the
                    // same key; the || stops before getKey when the index is out of range.
                    // Example: lastIndex 5 with 4 items triggers a key lookup, and if the key now
                    // sits at 2, lastIndex becomes 2.
                    if (nestedScrollConnection >= provider.itemCount() || !provider.getKey(nestedScrollConnection).equals(connector17)) {
                        nestedScrollConnection = provider.getIndex(connector17)
                        // A failed lookup (-1) leaves lastIndex unchanged, so the old guess is
                        // tried again on the next call.
                        if (nestedScrollConnection != -1) {
                            appDetail2.lastIndex = nestedScrollConnection
                        }
                    }
                    // A key no longer present gives an empty replace group; the two branches use
                    // different group keys so the composer keeps them apart.
                    if (nestedScrollConnection == -1) {
                        composer.startReplaceGroup(-1664505826)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1664741271)
                        ItemContent.skippableItem(provider, blockContent.stateHolder, nestedScrollConnection, appDetail2.key, composer, 0)
                        composer.end(false)
                    }
                    // The effect callback is rebuilt only when appDetail2 is a different instance
                    // from last time or nothing was remembered yet; otherwise the remembered
                    // ActionLambda is reused.
                    val memoizeModifier = composer.changedInstance(appDetail2)
                    var memoized = composer.rememberedValue()
                    if (memoizeModifier or (memoized == ComposerConstants.Default)) {
                        memoized = ActionLambda(appDetail2, 10)
                        composer.updateRememberedValue(memoized)
                    }
                    ComposeEffect.disposableEffect(connector17, memoized as (Any?) -> Unit, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 18 is a measure callback: it wraps the block and arg1 in a BusStatusRequest and
            // returns whatever collector.measure gives for the constraint value.
            18 -> {
                val ticket = firstArg as CategoryCollectBlock
                val collector = secondArg as CameraEvent
                val navController = arg1 as NavGraphHolder
                val constraints = arg2 as ConstraintValues
                return collector.measure(BusStatusRequest(ticket, navController), constraints.value)
            }
            // Case 19 forwards the list state to the captured composable lambda with flags 0 when
            // shouldExecute allows.
            19 -> {
                val connector19 = firstArg as ComposableLambda
                val toolbar = secondArg as ListState
                val composer = arg1 as Composer
                val caseValue = arg2 as Int
                if (composer.shouldExecute(caseValue and 1, (caseValue and 3) != 2)) {
                    connector19.invoke(toolbar, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 20 renders one inventory card with the captured Modifier2.
            20 -> {
                val spotInventory = firstArg as CouponSpotInventory
                val labelText = secondArg as Modifier2
                val composer = arg1 as Composer
                InventoryComposables.InventoryItemCard(spotInventory, labelText, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 21 renders the stock label from the status and the captured String.
            21 -> {
                val stockStatus = firstArg as StockStatus
                val couponSpotInventory = secondArg as String
                val composer = arg1 as Composer
                InventoryComposables.StockLabel(stockStatus, couponSpotInventory, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 22 builds the route ticket list toolbar, with its title from resources, a
            // background brush from the current color scheme and a back arrow icon.
            22 -> {
                val routeTicketListUiState = firstArg as RouteTicketListUiState
                val navigationAction = secondArg as () -> Unit
                val composer = arg1 as Composer
                val caseValue = arg2 as Int
                if (composer.shouldExecute(caseValue and 1, (caseValue and 3) != 2)) {
                    val connector22 = StringResources.stringResource(R.string.ma_route_ticket_list_title, composer)
                    val isLoading = routeTicketListUiState.isLoading
                    val currentColorScheme = (composer.consume(ColorSchemeLocal.LocalColorScheme) as ColorScheme).backgroundColor()
                    val custom = ColorBoxes.Rectangle
                    val connector = BrushFactory.background(Modifier2, currentColorScheme, custom)
                    val backArrow = DrawableResources.painterResource(R.drawable.ic_common_back, composer, 6)
                    // The click handler Banner(1, navigationAction) is rebuilt only when
                    // navigationAction changed or nothing was remembered. This case checks with
                    // changed, where case 17 checks with changedInstance.
                    val memoizeModifier = composer.changed(navigationAction)
                    var rememberedValue = composer.rememberedValue()
                    if (memoizeModifier or (rememberedValue == ComposerConstants.Default)) {
                        rememberedValue = Banner(1, navigationAction)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    ToolbarWithTitle(connector22, rememberedValue as () -> Unit, connector, null, isLoading, false, backArrow, null, 0L, composer, 2097152, 424)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 23 renders MyGroupSaveInfo content from the camera permission requester and a
            // lifecycle event.
            23 -> {
                val cameraPermissionRequester = firstArg as CameraPermissionRequester
                val lifecycleEvent = secondArg as Lifecycle.Event
                val composer = arg1 as Composer
                MyGroupSaveInfo.Content(cameraPermissionRequester, lifecycleEvent, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 24 renders one CyroTix step item with the captured Modifier2.
            24 -> {
                val cyroTixStep = firstArg as CyroTixStep
                val eventHeaderCard = secondArg as Modifier2
                val composer = arg1 as Composer
                CyroTixComposables.CyroTixItem(cyroTixStep, eventHeaderCard, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 25 renders the detail view for a coupon detail state with the captured
            // Modifier2.
            25 -> {
                val couponDetailUiState = firstArg as CouponDetailUiState
                val nestedScrollConnection = secondArg as Modifier2
                val composer = arg1 as Composer
                TicketDetailUi.renderTicketDetail(couponDetailUiState, nestedScrollConnection, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Case 26 draws a surface in shapeSet.containerShape, and its content is a composable
            // lambda remembered under key 1325628526 that wraps the bottom-sheet dialog.
            26 -> {
                val shapeSet = firstArg as ShapeSet
                val passengerRow = secondArg as ObleRiaListBottomSheetDialog
                val composer = arg1 as Composer
                val caseValue = arg2 as Int
                if (composer.shouldExecute(caseValue and 1, (caseValue and 3) != 2)) {
                    ActionButton.surface(null, shapeSet.containerShape, 0L, 0L, null, 0.0f, ComposableLambdas.rememberComposableLambda(1325628526, ObleRiaListContent(passengerRow, 1), composer), composer, 1572864, 61)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 27 passes Modifier2 itself as the modifier argument to TicketList, so no caller
            // modifier reaches it.
            27 -> {
                val couponDetailUiState = firstArg as CouponDetailUiState
                val toolbar = secondArg as (Any?) -> Unit
                val composer = arg1 as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                TicketList(couponDetailUiState, toolbar, Modifier2, composer, flags)
                return Unit
            }
            // Case 28 renders one ticket item with its click listener.
            28 -> {
                val ticketCategory3 = firstArg as TicketCategory3
                val ticketListListener = secondArg as (Any?) -> Unit
                val composer = arg1 as Composer
                TicketItem(ticketCategory3, ticketListListener, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // The final branch tracks a drag: previousDeltaX holds the offset already applied,
                // arg1 is the new total offset, and only the difference goes to the scroll
                // handler.
                val previousDeltaX = firstArg as Ref.FloatRef
                val decayAnimation = secondArg as ScrollItemMapper
                val offset = arg1 as Float
                val deltaSinceLastTouch = offset - previousDeltaX.element
                val remainingDelta = decayAnimation.scrollHandler.consumeDelta(deltaSinceLastTouch)
                // Only the amount consumeDelta returns is added, so any unconsumed part is offered
                // again on the next call. Example: stored 10 and offset 25 give 15, and if 6 comes
                // back the stored value becomes 16.
                previousDeltaX.element = previousDeltaX.element + remainingDelta
                return Unit
            }
        }
    }
}
