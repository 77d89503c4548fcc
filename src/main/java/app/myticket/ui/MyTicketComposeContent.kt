/*
 * Packs up to three arguments and an integer kind into one object that renders one of many
 * composables when it is invoked with a ComposeContext and a changed mask. Kind 0 switches on a
 * TicketScreenState. A loading state shows nothing. The offline and ticket-available states launch
 * cached event handlers and show dialogs and ticket content. An empty state shows an empty view
 * unless authentication is flagged as required. Kind 15 builds a box layout node by hand, and most
 * other kinds cast their arguments and forward them to a single screen composable. Each caller
 * must pack argument types that match its kind, because every branch casts them and a mismatch
 * fails at the cast.
 */
package app.myticket.ui

import account.payment.ui.GmoCreditCardState
import account.payment.ui.LinkedWalletState
import account.payment.ui.PayPayState
import account.payment.ui.PaymentScreensKt
import agreement2.ResidenceCountryUpdateUiState
import ads.bind.NativeAdBinder
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.banner.Gender
import app.chat.ChatBottomBar
import app.collect.IndexedCollector
import app.galdebex.GaldeBexSettingsState
import app.compose.errors.ComposeErrors
import app.compose.search.ComposeScreens
import app.compose.util.BoxKt
import app.core2.AnalyticsTracker
import app.goout.ui.MyStationScreenKt
import linkui.LinkTextComposables
import app.logging.PerfLogger
import app.myroute.async.SuspendTask
import app.myroute.tasks.RouteTaskLambda
import app.route.model.Information
import app.route.model.TrafficInfoType
import app.ui8.AccountScreensKt
import app.ui8.GaldeBexComposables
import app.ui8.ContentUtils
import app.ui8.DialogScreens
import app.ui8.PurchaseDialogComponents
import app.ui8.PurchaseScreensKt
import app.screens.ReplaceInfoScreensKt
import app.ui8.TicketDialogs
import app.ui8.TicketListComposables
import app.ui8.TicketScreens
import app.ui8.TimeRestrictionScreens
import app.terms.TermsState
import app.ticket.nav.EmptyState
import app.ticket.nav.OfflineState
import app.ticket.nav.TicketLoadState
import app.ticket.nav.TicketScreenState
import app.ticket.nav.TicketsAvailableState
import app.ticket.events.TicketScreenKt
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import app.dispatch4.ComposableLambda
import runtime.snapshot.BooleanSink
import runtime.snapshot.ComposeContext
import runtime.snapshot.ComposeEffect
import runtime.snapshot.ComposeSlots
import runtime.snapshot.ComposeUtils
import ui.layout.LayoutModifiers
import ui.modifier.Alignment
import ui.modifier.BoxLayout
import ui.node.ComposeNodeFactories
import java.util.LinkedHashMap

/**
 * A single composable lambda that handles multiple UI content types via a 'kind' integer.
 */
class MyTicketComposeContent(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    // The extra flags argument is not used.
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, flags: Int, kind: Int) :
        this(firstArg, secondArg, thirdArg, kind)

    /**
     * The composer must be a ComposeContext. Branches 0 and 15 also read changed as an Int mask
     * and may skip their body. The other branches compute their own changed mask through
     * ComposeUtils.updateChangedFlags instead of using the one passed in.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> { // Main screen state switcher
                val ticketState = firstArg as TicketScreenState
                val fragment = secondArg as MyTicketFragment
                val onAuthRequired = thirdArg as State<Boolean>
                val context = composer as ComposeContext
                val changedFlags = changed as Int
                // The body runs only if shouldRun agrees. It receives bit 0 of changed and whether
                // the low two bits differ from 2, so changed = 2 passes (0, false) and changed = 3
                // passes (1, true). When it declines, the else branch calls skipToGroupEnd instead
                // of emitting anything.
                if (context.shouldRun(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // TicketLoadState is matched by equality, not by type, and gets an empty
                    // replace group, so loading renders nothing.
                    if (ticketState == TicketLoadState) {
                        context.startReplaceGroup(-637645478)
                        context.endGroup(false)
                    } else {
                        // Each remaining state opens its own replace group with a distinct key and
                        // closes it before leaving its branch, so starts and ends stay paired
                        // whichever state is shown.
                        val isOffline = ticketState is OfflineState
                        val empty = ComposeSlots.EMPTY
                        if (isOffline) {
                            context.startReplaceGroup(-637496616)
                            val offlineState = ticketState as OfflineState
                            val action = offlineState.action
                            // The handler is rebuilt only when fragment or ticketState reports a
                            // change, or when the cached slot is still empty. Otherwise the
                            // instance written on an earlier composition is reused, so the effect
                            // keeps the same lambda.
                            val actionChanged = context.hasChanged(fragment) or context.hasChanged(ticketState)
                            var actionHandler = context.readCached()
                            if (actionChanged || actionHandler === empty) {
                                actionHandler = MyTicketEventHandlerLambda(fragment, ticketState, null, 0)
                                context.writeCached(actionHandler)
                            }
                            // Runs the cached handler as an effect tied to offlineState.action.
                            // This branch uses MyTicketEventHandlerLambda kind 0, while the
                            // ticket-available branch uses kind 1.
                            ComposeEffect.launch(action, actionHandler as Function2<*, *, *>, context)
                            // In the offline state the dialog is shown before the ticket list, and
                            // the myTicket effect is registered only after the list.
                            TicketDialogs.ShowDialog(offlineState.dialog, context, 0)
                            TicketScreens.showTicketList(null, offlineState, context, 64)
                            val myTicket = offlineState.myTicket
                            // A second read and write pair for the myTicket handler follows the
                            // action pair. The two readCached calls return different stored
                            // handlers in call order, so the order of the pairs must stay the same
                            // between compositions.
                            val myTicketChanged = context.hasChanged(ticketState) or context.hasChanged(fragment)
                            var myTicketHandler = context.readCached()
                            if (myTicketChanged || myTicketHandler === empty) {
                                myTicketHandler = RouteTaskLambda(ticketState, fragment, null, 7)
                                context.writeCached(myTicketHandler)
                            }
                            ComposeEffect.launch(myTicket, myTicketHandler as Function2<*, *, *>, context)
                            context.endGroup(false)
                        } else if (ticketState is EmptyState) {
                            context.startReplaceGroup(-636597120)
                            // The empty view shows only when onAuthRequired holds false; when it
                            // holds true, an empty nested group is opened instead. Either way, one
                            // nested group and the outer group are closed below.
                            if (onAuthRequired.value == false) {
                                context.startReplaceGroup(-636546032)
                                GaldeBexComposables.showEmptyState(0, null, context, ticketState.hasSectionManageInfo)
                            } else {
                                context.startReplaceGroup(-647702529)
                            }
                            context.endGroup(false)
                            context.endGroup(false)
                        } else {
                            // Any state other than loading, offline, empty or tickets available
                            // fails composition through ComposeErrors.unexpectedState.
                            if (ticketState !is TicketsAvailableState) {
                                throw ComposeErrors.unexpectedState(1087809487, context, false)
                            }
                            context.startReplaceGroup(-636235164)
                            val action = ticketState.action
                            val actionChanged = context.hasChanged(fragment) or context.hasChanged(ticketState)
                            var actionHandler = context.readCached()
                            if (actionChanged || actionHandler === empty) {
                                actionHandler = MyTicketEventHandlerLambda(fragment, ticketState, null, 1)
                                context.writeCached(actionHandler)
                            }
                            ComposeEffect.launch(action, actionHandler as Function2<*, *, *>, context)
                            val myTicket = ticketState.myTicket
                            // This follows the same caching rule as the action handler. Here the
                            // myTicket effect uses SuspendTask kind 8, where the offline branch
                            // uses RouteTaskLambda kind 7.
                            val myTicketChanged = context.hasChanged(ticketState) or context.hasChanged(fragment)
                            var myTicketHandler = context.readCached()
                            if (myTicketChanged || myTicketHandler === empty) {
                                myTicketHandler = SuspendTask(ticketState, fragment, null, 8)
                                context.writeCached(myTicketHandler)
                            }
                            ComposeEffect.launch(myTicket, myTicketHandler as Function2<*, *, *>, context)
                            // Unlike the offline branch, both effects are registered before the
                            // dialog and the usage info section are shown.
                            TicketDialogs.ShowDialog(ticketState.dialog, context, 0)
                            TicketListComposables.UsageInfoSection(ticketState, null, context, 8)
                            context.endGroup(false)
                        }
                    }
                } else {
                    context.skipToGroupEnd()
                }
            }

            // Kinds 1 through 17, apart from 15, hold no logic of their own. They cast the three
            // stored arguments in order and pass them, plus a freshly computed changed mask, to
            // one composable, so a mismatched argument type fails at the cast when the object is
            // invoked.
            1 -> { // History links
                val onQRHistoryClick = firstArg as () -> Unit
                val onSellingHistoryClick = secondArg as () -> Unit
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                // This kind and kind 14 pass 385 to updateChangedFlags, kind 8 passes 7, and the
                // remaining forwarding kinds pass 1.
                TicketScreenKt.historyLinks(onQRHistoryClick, onSellingHistoryClick, modifier, context, ComposeUtils.updateChangedFlags(385))
            }

            3 -> { // Country registration screen
                val residenceCountryUpdateUiState = firstArg as ResidenceCountryUpdateUiState
                val onRegionSelected = secondArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                ComposeScreens.RegisterCountryScreen(residenceCountryUpdateUiState, onRegionSelected, modifier, context, ComposeUtils.updateChangedFlags(1))
            }

            4 -> { // Purchase dialog
                val settingsState = firstArg as GaldeBexSettingsState
                val comuterPassPayment = secondArg as () -> Unit
                val canceled = thirdArg as () -> Unit
                val context = composer as ComposeContext
                PurchaseDialogComponents.PurchaseDialog(settingsState, comuterPassPayment, canceled, context, ComposeUtils.updateChangedFlags(1))
            }

            5 -> { // Search field for purchase screen
                val hint = firstArg as String
                val errorMessage = secondArg as Function1<String, Unit>
                val value = thirdArg as String
                val context = composer as ComposeContext
                PurchaseScreensKt.SearchField(hint, errorMessage, value, context, ComposeUtils.updateChangedFlags(1))
            }

            6 -> { // Framed content
                val text = firstArg as String
                val goToSupportPage = secondArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                ContentUtils.showFramedContent(ComposeUtils.updateChangedFlags(1), modifier, text, goToSupportPage, context)
            }

            7 -> { // Chat bottom bar content
                val owner = secondArg as LifecycleOwner
                val onEvent = thirdArg as Function1<Any?, Unit>
                val context = composer as ComposeContext
                // firstArg is passed on as Any? without a cast, so only ChatBottomBar.Content
                // constrains its type.
                ChatBottomBar.Content(firstArg, owner, onEvent, context, ComposeUtils.updateChangedFlags(1))
            }

            8 -> { // Lifecycle effect
                val action = firstArg as Lifecycle.Event
                val owner = secondArg as LifecycleOwner
                val onOpen = thirdArg as Function0<Unit>
                val context = composer as ComposeContext
                ChatBottomBar.LifecycleEffect(action, owner, onOpen, context, ComposeUtils.updateChangedFlags(7))
            }

            9 -> { // Purchase dialog for terms
                val termsState = firstArg as TermsState
                val agreed = secondArg as Function0<Unit>
                val onDismiss = thirdArg as Function0<Unit>
                val context = composer as ComposeContext
                DialogScreens.showPurchaseDialog(termsState, agreed, onDismiss, context, ComposeUtils.updateChangedFlags(1))
            }

            10 -> { // Pass available row
                val replaceInfo = firstArg as ReplaceInfo
                val onClick = secondArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                ReplaceInfoScreensKt.PassAvailableRow(replaceInfo, onClick, modifier, context, ComposeUtils.updateChangedFlags(1))
            }

            11 -> { // Linked wallet item
                val walletState = firstArg as LinkedWalletState
                val processSettingsChange = secondArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                PaymentScreensKt.linkedWalletItem(walletState, processSettingsChange, modifier, context, ComposeUtils.updateChangedFlags(1))
            }

            12 -> { // External link item
                val payPayState = firstArg as PayPayState
                val processSettingsChange = secondArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                PaymentScreensKt.externalLinkItem(payPayState, processSettingsChange, modifier, context, ComposeUtils.updateChangedFlags(1))
            }

            13 -> { // Payment method card
                val cardState = firstArg as GmoCreditCardState
                val processSettingsChange = secondArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                PaymentScreensKt.paymentMethodCard(cardState, processSettingsChange, modifier, context, ComposeUtils.updateChangedFlags(1))
            }

            14 -> { // Time restriction message
                val timeRange = firstArg as String
                val onDeleteClick = secondArg as IndexedCollector
                val modifier = thirdArg as Modifier
                val context = composer as ComposeContext
                TimeRestrictionScreens.TimeRestrictionMessage(timeRange, onDeleteClick, modifier, context, ComposeUtils.updateChangedFlags(385))
            }

            15 -> { // Box layout node with positioned callback
                // Emits a box layout node directly. It wraps the modifier with a position
                // callback, creates or reuses the node, applies its settings, and then composes
                // content inside it.
                val modifier = firstArg as Modifier
                val isPlaying = secondArg as BooleanSink
                val content = thirdArg as ComposableLambda
                val context = composer as ComposeContext
                val changedFlags = changed as Int
                if (context.shouldRun(changedFlags and 1, (changedFlags and 3) != 2)) {
                    var positionedCallback = context.readCached()
                    // The position callback is created only while the slot is empty, with no
                    // change check. It therefore keeps the BooleanSink from the first composition,
                    // even if a later invocation carries a different one.
                    if (positionedCallback === ComposeSlots.EMPTY) {
                        positionedCallback = NativeAdBinder(isPlaying, 13)
                        context.writeCached(positionedCallback)
                    }
                    val positionedModifier = LayoutModifiers.onPositioned(modifier, positionedCallback as Function1<*, *>)
                    val measurePolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, true)
                    val keyHash = context.keyHash.hashCode()
                    val locals = context.localMap()
                    val materialized = BoxLayout.materialize(positionedModifier, context)
                    val factory = ComposeNodeFactories.nodeFactory
                    // startNode is matched by the endGroup(true) after content. A new node is
                    // created from the factory only while inserting; on recomposition the existing
                    // node is reused.
                    context.startNode()
                    if (context.inserting) {
                        context.createNode(factory)
                    } else {
                        context.useNode()
                    }
                    // The measure policy, locals and key hash are applied before attachNode, and
                    // the materialized modifier after it. Keep this order when adding settings.
                    ComposeUtils.applySetter(measurePolicy, ComposeNodeFactories.setMeasurePolicy, context)
                    ComposeUtils.applySetter(locals, ComposeNodeFactories.setLocals, context)
                    ComposeUtils.applySetter(keyHash, ComposeNodeFactories.setKeyHash, context)
                    ComposeUtils.applyInit(ComposeNodeFactories.attachNode, context)
                    ComposeUtils.applySetter(materialized, ComposeNodeFactories.setModifier, context)
                    // content is invoked while the node is open, so anything it emits is placed
                    // inside this box. It receives 0 as its changed mask.
                    content.invoke(context, 0)
                    context.endGroup(true)
                } else {
                    context.skipToGroupEnd()
                }
            }

            16 -> { // Title with subtitle
                val modifier = firstArg as Modifier
                val subtitle = secondArg as String
                val text = thirdArg as String
                val context = composer as ComposeContext
                LinkTextComposables.TitleWithSubtitle(modifier, subtitle, text, context, ComposeUtils.updateChangedFlags(1))
            }

            17 -> { // Gender field
                val currentGender = firstArg as Gender
                val onGenderSelected = secondArg as Function1<Any?, Unit>
                val dismissRequest = thirdArg as Function0<Unit>
                val context = composer as ComposeContext
                AccountScreensKt.genderField(currentGender, onGenderSelected, dismissRequest, context, ComposeUtils.updateChangedFlags(1))
            }

            // Kind 2 has no content here, so invoking an instance built with it throws
            // IllegalArgumentException.
            2 -> throw IllegalArgumentException("Kind 2 is app.analytics4.MapRouteTapEvent")

            else -> { // Operation status
                // Every kind not matched above lands here, including negative values and anything
                // above 17. It treats the arguments as an Information, a TrafficInfoType and a
                // Function0.
                val operationState = firstArg as Information
                val onNavigate = secondArg as TrafficInfoType
                val settingsUiState = thirdArg as Function0<Unit>
                val context = composer as ComposeContext
                MyStationScreenKt.OperationStatus(operationState, onNavigate, settingsUiState, context, ComposeUtils.updateChangedFlags(1))
            }
        }
    }
}
