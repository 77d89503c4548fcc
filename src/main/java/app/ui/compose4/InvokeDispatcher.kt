/*
 * Bundles many small deferred actions into one Function0 type. Each instance captures a case
 * number and two arguments, and invoke() casts the arguments to the types that case expects and
 * then runs it. The cases cover several kinds of work: navigation and analytics logging on taps,
 * filling a holder with a single instance on first use, building a JSON-name-to-index map from
 * @JsonNames annotations, and searching a slot table for a value. If an argument has the wrong
 * type, the failure is a ClassCastException when invoke() runs, not when the object is
 * constructed.
 */
package app.ui.compose4

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import app.campaign.MultiTypeAdapter
import app.analytics4.AnalyticsLogger
import android.content.Context
import android.view.View
import app.account.state.DebouncedClickView
import galdebex.GaldeBexCompany
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.galdebex.confirmation.CPApplicationConfirmationViewModel
import cpapply.ConfirmationUiState
import descriptors.DescriptorState
import descriptors.Kinds
import app.navigation.args.ActionGlobalToCouponDetailFragment
import app.navigation.args.ActionGlobalToSpotCheckFragment
import app.map2.LambdaDispatcher
import entities.ItemModelHolder
import ticket.TicketPurchaseDetail
import ticket.TicketPurchaseDetailHolders
import ticket.UsageInfo
import app.screen.AnalyticsEvent
import extensions.DialogExtensions
import extensions.FragmentNavigation
import extensions.SafeNavigation
import groups.GroupFilter
import groups.GroupSource
import helpers.Instrumentation
import helpers.ViewNavigation
import holders.TicketSectionItemHolder
import ui.textfield.model.IndexPair
import ui.textfield.model.ItemBuilder
import ui.textfield.model.ItemList
import ui.textfield.model.SearchTarget
import instances.InstanceHolder
import jp.co.toyota.myroute.R
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import jsonchecks.DescriptorChecks
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import kotlin.collections.CollectionsKt
import kotlin.text.Regex
import kotlin.text.StringsKt
import kotlinx.serialization.json.internal.JsonException
import app.callbacks.MultiLambda
import levels.LogLevel
import liststate.ListState
import liststate.RangeState
import app.callbacks3.MultiCallback
import app.content.MobilityNavigator
import app.mapimage.MapHelpers
import org.koin.core.error.InstanceCreationException
import pagedlist.PagedItemProvider
import app.scroll.StateTransformB
import app.scroll.StateValueB
import params.ObjectHolder
import app.viewmodel.ReserveViewModel
import resolution.ViewModelDelegate
import routes.UrlAction
import runtime.snapshot.BooleanSink
import runtime.ObservableValue
import runtime.ValueWrapper
import scopes.ResolutionScope
import app.mystation.ui.DetailScreen
import sinks.ArrayListSink
import slots.SlotMath
import support.ContextCoroutine
import animation.MultiStepCoroutine
import support.TraceLogger
import ticketlist.ItemContent
import app.ticket.data.StateValue
import app.ticket.data.TicketListItemProvider
import app.ticket.nav.TicketsAvailableState
import tracking.PerfLogger
import app.editor.SectionViewHolder

/**
 * Runs one of several small actions, picked by [caseId], on the two captured values.
 */
class InvokeDispatcher(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function0<Any?> {

    /**
     * Stores value in firstArg and the function in secondArg, so cases that call secondArg on
     * firstArg (such as 4, 7 and 12) can be built straight from a function and its argument.
     */
    constructor(function: Function1<*, *>, caseId: Int, value: Any?) : this(
        caseId = caseId,
        firstArg = value,
        secondArg = function,
    )

    /**
     * Generic casts such as Function1<Country, Unit> are unchecked, so a function with the wrong
     * parameter type fails only when its body uses the argument. Any caseId outside 0 to 28 goes
     * to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseId) {
        // Case 0 only wraps the source and transform in a MappedSequence; nothing here calls the
        // transform.
        0 -> MappedSequence(
            sequence = firstArg as SourceHolder,
            transform = secondArg as Function1<Any?, Any?>,
        )
        // Case 1 acts only when the entry differs from the owner's current one, compared with
        // equals, so an equal but distinct entry counts as current. It then passes the entries and
        // a MultiLambda over the entry to the helper, and invalidates the owner's scope if one is
        // set.
        1 -> {
            val entry = firstArg as ScopeEntry
            val owner = secondArg as ScopeHolder
            if (entry != owner.current) {
                kotlin.collections.n_2.w(owner.entries, MultiLambda(entry, 24))
                owner.scope?.invalidate()
            }
            Unit
        }
        // Case 2 scans the slot table group by group for the first group key or slot value that is
        // secondArg itself, or a ValueWrapper whose unwrapped value is secondArg. It compares by
        // identity (===), not equals.
        2 -> {
            val dispatcher = firstArg as SearchTarget
            val composition = dispatcher.composition
            val table = composition.slotTable
            val reader = table.openReader()
            var match: IndexPair? = null
            try {
                var group = 0
                // Within a group the key is checked before the slots. A key hit gives
                // IndexPair(group, null) and a slot hit gives IndexPair(group, slot). The label
                // lets a slot hit leave both loops at once.
                search@ while (group < table.groupsSize) {
                    if (reader.hasGroupKey(group)) {
                        val key = reader.groupKey(group)
                        if (key === secondArg || (key as? ValueWrapper)?.unwrap() === secondArg) {
                            match = IndexPair(group, null)
                            break
                        }
                    }
                    val groups = reader.groups
                    val slotStart = SlotMath.slotStart(groups, group)
                    val next = group + 1
                    // The group's slots run up to the next group's slot start, or to the end of all slots.
                    val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                    // For example, if this group's slots start at 10 and the next group's start at
                    // 14, slotCount is 4 and slots 0 to 3 are read through slotAt, counted from
                    // the group.
                    for (slot in 0 until slotCount) {
                        val value = reader.slotAt(group, slot)
                        if (value === secondArg || (value as? ValueWrapper)?.unwrap() === secondArg) {
                            match = IndexPair(group, slot)
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                // Closing in finally releases the reader even when a read or unwrap throws, and it
                // happens before a second reader is opened for the path.
                reader.close()
            }
            val found = match
            // With no match the items list is empty. With a match, a fresh reader collects the
            // path to the matched group and slot, and the composition's context items are appended
            // after it.
            val items = if (found != null) {
                val pathReader = table.openReader()
                val path = try {
                    ItemBuilder.collect(pathReader, found.group, found.slot)
                } finally {
                    pathReader.close()
                }
                path + composition.contextItems()
            } else {
                emptyList<Any?>()
            }
            // isComposing is read once, after the search, and is stored alongside the items.
            ItemList(
                items = items,
                state = composition.isComposing,
            )
        }
        // Case 3 passes secondArg, which must be a String, to the owner's onSelect callback.
        3 -> {
            val owner = firstArg as TicketsAvailableState
            owner.onSelect.invoke(secondArg as String)
            Unit
        }
        4 -> {
            (secondArg as Function1<Country, Unit>)(firstArg as Country)
            Unit
        }
        // Case 5 maps each alternative name from an element's @JsonNames annotation to that
        // element's index, keeping insertion order. A name that is already present throws
        // JsonException naming both elements. For example, names a and b on element 0 and b on
        // element 1 fail on b, citing elements 0 and 1; a name repeated within one element cites
        // that element twice.
        5 -> {
            val descriptor = firstArg as DescriptorState
            val equivalentNames = secondArg as Json
            val jsonNameToIndex = LinkedHashMap<String, Int>()
            equivalentNames.configuration
            DescriptorChecks.verify(descriptor, equivalentNames)
            for (index in 0 until descriptor.elementsCount()) {
                // Only the first @JsonNames on an element is used. An element without one adds no
                // names.
                val annotation = CollectionsKt.f0(
                    descriptor.elementAnnotations(index).filterIsInstance<JsonNames>()
                ) as JsonNames?
                val names = annotation?.names()
                if (names != null) {
                    for (name in names) {
                        val kindLabel = if (descriptor.kind() == Kinds.ENUM) "enum value" else "property"
                        if (jsonNameToIndex.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '" + name + "' for " + kindLabel + " " + descriptor.elementName(index) +
                                    " is already one of the names for " + kindLabel + " " +
                                    descriptor.elementName(jsonNameToIndex.getValue(name)) + " in " + descriptor
                            )
                        }
                        jsonNameToIndex[name] = index
                    }
                }
            }
            // When no element declares alternative names, the result is emptyMap() instead of the
            // empty mutable LinkedHashMap.
            if (jsonNameToIndex.isEmpty()) emptyMap<String, Int>() else jsonNameToIndex
        }
        6 -> {
            // Case 6 forwards the holder only when the adapter has a listener. A null listener is
            // skipped, but a listener of another type makes the cast throw.
            val adapter = firstArg as MultiTypeAdapter
            val position = secondArg as TicketSectionItemHolder
            (adapter.listener as LambdaDispatcher?)?.invoke(position)
            Unit
        }
        7 -> {
            (secondArg as Function1<Mobility, Unit>)(firstArg as Mobility)
            Unit
        }
        8 -> {
            (firstArg as Regex).a(secondArg as CharSequence)
        }
        // Case 9 hands the scope and a MultiStepCoroutine over the list state to
        // CoroutineLauncher.launch, then returns Unit.
        9 -> {
            val scope = firstArg as CoroutineScope
            val target = secondArg as LazyListState
            CoroutineLauncher.launch(scope, null, null, MultiStepCoroutine(target, null, 27), 3)
            Unit
        }
        // Case 10 does nothing when the screen is null. A non-null screen must be a
        // RouteDetailFragment or the cast throws. The URL is wrapped in a UrlAction for navigation
        // to routeDetailFragment.
        10 -> {
            val detailScreen = firstArg as DetailScreen?
            val url = secondArg as String
            if (detailScreen != null) {
                val fragment = detailScreen as RouteDetailFragment
                SafeNavigation.navigate(fragment, R.id.routeDetailFragment, UrlAction(url, 1))
            }
            Unit
        }
        // Case 11 fills holder.value at most once. If it is already set, nothing happens.
        // Otherwise the definition's factory runs with the delegate's scope and parameters, and an
        // empty ObjectHolder is used when the parameters are null.
        11 -> {
            val holder = firstArg as InstanceHolder
            val context = secondArg as ViewModelDelegate
            val logger = context.logger as MultiCallback
            // The single instance is created on first use and then kept.
            if (holder.value == null) {
                var instance = holder.value
                if (instance == null) {
                    val definition = holder.definition
                    logger.debug("| (+) '$definition'")
                    // On a factory failure, the exception and its stack frames are logged at ERROR
                    // and rethrown as InstanceCreationException with the original as the cause.
                    // holder.value stays null, so a later invoke calls the factory again.
                    try {
                        val parameters = context.parameters as ObjectHolder?
                        instance = definition.factory.invoke(
                            context.scope as ResolutionScope,
                            parameters ?: ObjectHolder(),
                        )
                    } catch (e: Exception) {
                        val builder = StringBuilder().append(e).append("\n\t")
                        val frames = ArrayList<StackTraceElement>()
                        // Frames are kept in order until the first frame whose class name passes
                        // the check against "sun.reflect"; that frame and all later ones are left
                        // out of the logged trace.
                        for (element in e.stackTrace) {
                            if (StringsKt.G(element.className, "sun.reflect", false)) {
                                break
                            }
                            frames.add(element)
                        }
                        // Joining with newline-tab makes the message read as the exception line
                        // followed by an indented trace.
                        val details = builder.append(frames.joinToString("\n\t")).toString()
                        val message = "* Instance creation error : could not create instance for '$definition': $details"
                        logger.log(LogLevel.ERROR, message)
                        throw InstanceCreationException("Could not create instance for '$definition'", e)
                    }
                } else if (instance == null) {
                    throw IllegalStateException("Single instance created couldn't return value")
                }
                holder.value = instance
            }
            Unit
        }
        12 -> {
            (secondArg as Function1<TicketSectionItem, Unit>)(firstArg as TicketSectionItem)
            Unit
        }
        13 -> {
            val item = firstArg as TicketSectionItem
            val holder = secondArg as SectionViewHolder
            AnalyticsLogger.logItemEvent(
                "tap_otoku_item",
                item.name.orEmpty(),
                item.cd.toString(),
                item.company?.name.orEmpty(),
                null,
                null,
                240,
            )
            AnalyticsLogger.logSelection(
                item.name,
                item.cd.toString(),
                item.company?.name,
                null,
                8,
            )
            MapHelpers.ticketDetailAction(item.cd.toString(), item, 28).let { action ->
                ViewNavigation.findNavController(holder.itemView).navigate(action)
            }
            Unit
        }
        // Case 14 accepts a null item. In that case the logged code is the string "null" and
        // navigation uses code 0 with a null item.
        14 -> {
            val item = firstArg as CouponSectionItem?
            val holder = secondArg as SectionViewHolder
            AnalyticsLogger.logSelection(
                item?.name,
                (item?.cd).toString(),
                item?.company?.name,
                null,
                8,
            )
            val definition = item?.cd ?: 0
            val action = ActionGlobalToCouponDetailFragment(definition, item)
            ViewNavigation.findNavController(holder.itemView).navigate(action)
            Unit
        }
        // Case 15 logs the business name, group name and reserve URL with no code, then opens the
        // mobility through MobilityNavigator from the holder's item view.
        15 -> {
            val mobility = firstArg as Mobility
            val holder = secondArg as SectionViewHolder
            AnalyticsLogger.logSelection(
                mobility.bizName,
                null,
                mobility.bizGroupName,
                mobility.reserveUrl,
                2,
            )
            MobilityNavigator.open(holder.itemView, mobility)
            Unit
        }
        // Case 16 reads the current StateValue and the visible IntRange once, at invoke time, and
        // passes both, plus the value built from them, into a new ItemContent. Later changes to
        // either are picked up only by another invoke.
        16 -> {
            val factory = firstArg as ObservableValue
            val family = secondArg as TicketListItemProvider
            val value = factory.getValue() as StateValue
            val size = family.listState.visibleRange.getValue() as IntRange
            val stable = androidx.appcompat.widget.a0_2(size, value)
            ItemContent(family, value, stable)
        }
        17 -> {
            val value = firstArg as GaldeBexCompany?
            val callback = secondArg as Function1<GaldeBexCompany, Unit>
            // Case 17 calls the callback only when the value is non-null.
            value?.let { callback(it) }
            Unit
        }
        18 -> {
            val source = firstArg as GroupSource
            val filter = secondArg as GroupFilter
            // Case 18 builds a ListState that starts from an empty value map.
            emptyMap<Any?, Any?>().let { values ->
                ListState(source, values, filter)
            }
        }
        19 -> {
            val viewModel = firstArg as CPApplicationConfirmationViewModel
            val context = secondArg as Context
            // Case 19 first starts a coroutine in the view model's scope, then tracks the apply
            // tap. uiState must hold a ConfirmationUiState, or the cast throws before tracking.
            CoroutineLauncher.launch(
                ViewModel.scopeOf(viewModel),
                null,
                null,
                ContextCoroutine(viewModel, context, null, 29),
                3,
            )
            val entry = viewModel.analytics
            val action = AnalyticsEvent.TAP_OTOKU_TEIKI_APPLY
            val title = (viewModel.uiState.getValue() as ConfirmationUiState).content.title
            val swap = mapOf(
                "title" to title,
                "ID" to viewModel.args.id.toIntOrNull(),
            )
            entry.track(action, swap)
            Unit
        }
        20 -> {
            val digit = firstArg as Int
            val value = secondArg as Function1<String, Unit>
            // The digit is passed as decimal text; for example, 7 becomes "7" and -3 becomes "-3".
            value(digit.toString())
            Unit
        }
        // Case 21 works like case 16 but for a paged provider. The visible range must be a
        // RangeState holding an IntRange.
        21 -> {
            val factory = firstArg as ObservableValue
            val selector = secondArg as PagedItemProvider
            val size = factory.getValue() as StateValueB
            val resource = selector.listState.visibleRange as RangeState
            val stable = androidx.appcompat.widget.a0_2(resource.getValue() as IntRange, size)
            StateTransformB(selector, size, stable)
        }
        22 -> {
            val callback: DebouncedClickView = firstArg as ReserveViewModel
            val positionUpdate = secondArg as View
            // Recording happens before onClick, so the record exists even if the click handler
            // throws.
            Instrumentation.record(arrayOf<Any?>(callback, positionUpdate))
            callback.onClick(positionUpdate)
            Unit
        }
        // Case 23 logs the cancel tap with the reservation time, the start port name (null when
        // there is no start port info) and the bike ID. It then shows a yes/no confirmation
        // dialog, keyed by CANCEL_RESULT_KEY, only when a fragment is present.
        23 -> {
            val query = firstArg as UsageInfo
            val delegate = secondArg as DocomoBSReserveHistoryDetailFragment?
            mapOf(
                "reservedDatetime" to query.reservedDatetime,
                "startPortInfo_name" to query.startPortInfo?.name,
                "bikeId" to query.bikeId,
            ).let { parameters ->
                val analytics = PerfLogger.tracer
                parameters.toString()
                TraceLogger.logEvent(analytics, arrayOf<Any?>(), "tap_reservation_cancel", parameters)
            }
            delegate?.let {
                DialogExtensions.showConfirmDialog(
                    it,
                    it.getString(R.string.dialog_docomo_bs_reserve_cancel_title),
                    null,
                    it.getString(R.string.dialog_yes_btn),
                    it.getString(R.string.dialog_no_btn),
                    R.style.Theme_Myroute_Dialog_DeletionAlert,
                    "CANCEL_RESULT_KEY",
                    2,
                )
            }
            Unit
        }
        24 -> {
            val fragment = firstArg as TicketPurchaseHistoryDetailFragment?
            val detail = secondArg as TicketPurchaseDetail
            // Case 24 navigates only when the fragment is present, going to the ticket detail for
            // the purchase code with no item attached.
            fragment?.let {
                detail.cd.toString().let { ticketId ->
                    MapHelpers.ticketDetailAction(ticketId, null, 28)
                }.let { action ->
                    FragmentNavigation.navController(it).navigate(action)
                }
            }
            Unit
        }
        // Case 25 logs the refund tap with the purchase header, one map per detail line and one
        // map per use type; empty lists are logged as empty lists. It then sets the dialog flag to
        // true if a sink was given.
        25 -> {
            val purchaseDetail = firstArg as TicketPurchaseDetail
            val showDialog = secondArg as BooleanSink?
            mapOf(
                "cd" to purchaseDetail.cd,
                "name" to purchaseDetail.name,
                "purchase_datetime" to purchaseDetail.purchase.purchasedAt,
                "total_amount" to purchaseDetail.purchase.totalAmount,
                "detail_list" to purchaseDetail.purchase.details.map { itemHolder ->
                    mapOf(
                        "ticket_kind_cd" to itemHolder.ticketKindCd,
                        "num" to itemHolder.num,
                        "amount" to itemHolder.amount,
                    )
                },
                "use_type" to purchaseDetail.useTypes.map { itemHolder ->
                    mapOf(
                        "cd" to itemHolder.cd,
                        "name" to itemHolder.name,
                    )
                },
            ).let { swap ->
                val tag = "tap_ticket_refund"
                val analytics = PerfLogger.tracer
                swap.toString()
                TraceLogger.logEvent(analytics, arrayOf<Any?>(), tag, swap)
            }
            showDialog?.setValue(true)
            Unit
        }
        26 -> {
            val data = firstArg as ArrayListSink
            (secondArg as Function1<ArrayListSink, Unit>)(data)
            Unit
        }
        27 -> {
            val callback = secondArg as Function1<List<Any?>?, Unit>
            val holders = firstArg as TicketPurchaseDetailHolders
            // Case 27 passes the callback the holders' values in their original order. It passes
            // null when entries is null, and an empty list stays empty.
            callback(holders.entries?.map { entry: ItemModelHolder -> entry.value })
            Unit
        }
        28 -> {
            val owner = firstArg as Function2<Any?, Any?, Unit>
            val statusHolder = secondArg as PurchaseDetail
            // Case 28 calls the two-argument function with the receipt number first and the type
            // second.
            owner(
                statusHolder.receiptNo,
                statusHolder.type,
            )
            Unit
        }
        // Moved as it stands to app/ticket/ui/SpotListAction.kt.
        else -> app.ticket.ui.SpotListAction(4, secondArg as UsingTicketFragment, firstArg as List<DalvoNiaItem>)(null)
    }
}
