/*
 * One Function2 class stands in for many different two-argument callbacks. The integer kind, fixed
 * at construction, picks a branch in invoke. Each branch casts target and both arguments to the
 * types it expects, then does one of these: calls a screen function with a Composer, forwards a
 * set of changed objects under a lock, folds coroutine-context elements, handles a saved-spot tap,
 * compares two rectangles, or forwards HTTP headers. Kinds 17 and 25 return a computed value and
 * every other branch returns Unit. A target or argument of the wrong type throws
 * ClassCastException at the first cast that does not match.
 */
package app.dispatch6

import android.graphics.RectF
import app.facility.ui.AdItemKey
import app.screen.AnalyticsEvent
import lookup.MySpotIconMapper
import app.ui3.ComponentsKt
import app.webview.DispatchingCoroutine
import app.ticket.nav.MyTicketUiState
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchListener
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import kotlin.coroutines.CoroutineContext
import ma.EventParamsBuilder
import app.map.ui.SaveGroupScreenKt
import app.galdebex.CPReviewStatus
import app.ixsavan.ErrorDialogState
import app.ixsavan.TicketDialogState
import app.ixsavan.TicketDialogs
import ticket.usage.DualContentSource
import payment.history.PaymentHistoryFragment
import payment.history.TicketPageType
import payment.history.TicketUsageHistoryFragment
import app.purchase.ActionCallbacks
import app.purchase.TicketBuyingClickHandler
import app.ticket.state.AdBannerState
import runtime.snapshot.Composer
import app.galdebex.ui.TermsScreenKt
import app.galdebex.ui.TermsUiState
import jalnoza.CommuterCardError
import jalnoza.CommuterCardUiState
import jalnoza.GaldeBexKt
import app.myroute.spothistory.MySpotClickListener
import agreement2.Dialog2
import app.myticket.ui.MyTicketComposeContent
import app.ticket.events.TicketScreenKt
import app.ticket.events.TicketUiState
import app.prefs.AppPrefs
import app.compose.search.GeneralUtils
import app.ui7.ApplicationStatusScreenKt
import app.ui7.DualContentKt
import app.ui7.FlowStates
import app.ui7.StringResources
import app.core2.AdComposables
import app.core2.ErrorDialogs
import app.core2.EventSender
import app.core2.FragmentNavigation
import app.collection2.SavedGroupBottomSheetUiState
import app.ui8.StateCollectors
import app.ui8.ThemeKt
import app.navigation.args.ActionMainMapToAddMySpot

/**
 * The suppression covers the generic casts in invoke, such as Set<Any?>, List<String>,
 * Function0<*> and o70.k<Unit>, which cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingLambda : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 to 28 each have their own branch in invoke. Any other value, negative or above 28,
     * falls through to the TicketUiState branch.
     */
    @JvmField
    val kind: Int

    /**
     * Each branch casts this receiver to its own type. Kind 24 accepts null here, and kind 13
     * passes it on without any cast.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // Neither the pair is validated here, so a kind given a target of the wrong type is only
        // detected when invoke casts it.
        this.kind = kind
        this.target = target
    }

    /**
     * The variant argument is dropped. Only kind and target are kept, so this behaves exactly like
     * the two-argument constructor.
     */
    constructor(target: Any?, variant: Int, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The owner argument is not stored and kind is always 13. Objects built this way only ever run
     * the branch that hands target to j8.a_2.a.e.
     */
    constructor(owner: s2.w0_2?, target: Any?) {
        this.kind = 13
        this.target = target
    }

    /**
     * The meaning of p1 and p2 depends on kind. In the screen branches they are a Composer and an
     * Int change mask. In kinds 14 to 16 they are a set of changed objects and an unused h3.g_2.
     * Kind 17 takes an accumulator and a context element, and kind 26 takes a header name and its
     * values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val self = target as DualContentState
                val composer = p1 as Composer
                val changed = p2 as Int
                // The second argument is false only when the low two bits of the mask equal 2. For
                // example, changed = 2 gives (2 and 1) = 0 and false, while changed = 3 gives 1
                // and true. When V returns false the group is skipped and DualContent is not
                // emitted.
                if (composer.V(changed and 1, changed and 3 != 2)) {
                    DualContentKt.DualContent(self.primary, self.secondary, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // The incoming mask is cast only to check its type and is not forwarded. Every branch
            // of this shape passes s2.h_2.Q(1) as the last argument instead.
            1 -> {
                val self = target as PanelState
                val composer = p1 as Composer
                p2 as Int
                PanelScreens.Panel(self, composer, s2.h_2.Q(1))
                return Unit
            }

            2 -> {
                val self = target as DetailState
                val composer = p1 as Composer
                p2 as Int
                PanelScreens.Detail(self, composer, s2.h_2.Q(1))
                return Unit
            }

            // This is the same skip logic as kind 0, but primary and secondary are read from a
            // DualContentSource.
            3 -> {
                val self = target as DualContentSource
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.V(changed and 1, changed and 3 != 2)) {
                    DualContentKt.DualContent(self.primary, self.secondary, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val self = target as SavedGroupBottomSheetUiState
                val composer = p1 as Composer
                p2 as Int
                SaveGroupScreenKt.SavedGroupBottomSheet(self, composer, s2.h_2.Q(1))
                return Unit
            }

            5 -> {
                val self = target as CPReviewStatus
                val composer = p1 as Composer
                p2 as Int
                ApplicationStatusScreenKt.ApplicationStatusScreen(self, composer, s2.h_2.Q(1))
                return Unit
            }

            6 -> {
                val self = target as TicketDialogState
                val composer = p1 as Composer
                p2 as Int
                TicketDialogs.TicketDialog(self, composer, s2.h_2.Q(1))
                return Unit
            }

            7 -> {
                val self = target as ErrorDialogState
                val composer = p1 as Composer
                p2 as Int
                TicketDialogs.ErrorDialog(self, composer, s2.h_2.Q(1))
                return Unit
            }

            // The String argument is type-checked but never read. The view model, the item and the
            // page type are bundled into a DispatchingCoroutine and handed to o70.j0.q.
            8 -> {
                val self = target as PaymentHistoryFragment
                val item = p1 as AdItemKey
                p2 as String // unused
                val viewModel = self.viewModel
                // The page type is the only difference from kind 9.
                val pageType = TicketPageType.PAYMENT_HISTORY
                o70.j0.q(u7.b1_2.l(viewModel), null, null, DispatchingCoroutine(pageType, viewModel, item, null, 19), 3)
                return Unit
            }

            // This is identical to kind 8 except for the TICKET_USAGE_HISTORY page type.
            9 -> {
                val self = target as TicketUsageHistoryFragment
                val item = p1 as AdItemKey
                p2 as String // unused
                val viewModel = self.viewModel
                val pageType = TicketPageType.TICKET_USAGE_HISTORY
                o70.j0.q(u7.b1_2.l(viewModel), null, null, DispatchingCoroutine(pageType, viewModel, item, null, 19), 3)
                return Unit
            }

            10 -> {
                val self = target as ActionCallbacks
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.V(changed and 1, changed and 3 != 2)) {
                    // The title is looked up on every pass through this branch, before the
                    // remembered handler is checked.
                    val title = StringResources.stringResource(R.string.ma_ticket_buying_title, composer)
                    val invalid = composer.changedInstance(self)
                    var rememberedValue = composer.rememberedValue()
                    // A new TicketBuyingClickHandler is built only when h(self) returns true or
                    // Q() yields androidx.compose.runtime.Composer.Empty; otherwise the stored one is passed again, so TopAppBar
                    // keeps the same instance across calls.
                    if (invalid || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                        // The handler wraps the current ActionCallbacks. Storing it with
                        // updateRememberedValue is what lets the next pass find it through
                        // rememberedValue.
                        rememberedValue = TicketBuyingClickHandler(self, 7)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The remembered handler is passed as the Function0 argument. All the other
                    // arguments are the fixed values shown.
                    ComponentsKt.TopAppBar(title, rememberedValue as Function0<*>, null, null, false, false, null, null, 0L, composer, 0, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val self = target as AdBannerState
                val composer = p1 as Composer
                p2 as Int
                AdComposables.AdBanner(self, composer, s2.h_2.Q(1))
                return Unit
            }

            // The Int argument is ignored. The three type checks below are independent ifs rather
            // than else-ifs, so an object matching more than one type is handled by each matching
            // block, in order.
            12 -> {
                val self = target as na.s_2
                p1 as Int
                if (p2 is s2.i_2) {
                    // The collection in self.h is created only when first needed and then reused.
                    // Each matching p2 is added to it with j and also passed to c on self.f.
                    var collection = self.h as x0.q0_2?
                    if (collection == null) {
                        collection = x0.q0_2()
                        self.h = collection
                    }
                    collection.j(p2)
                    (self.f as t2.e_2).c(p2)
                }
                if (p2 is s2.j2) {
                    self.h(p2)
                }
                if (p2 is s2.b2_2) {
                    p2.e()
                }
                return Unit
            }

            // This is the only screen branch with no cast on target. The object goes to j8.a_2.a.e
            // exactly as it was stored.
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.V(changed and 1, changed and 3 != 2)) {
                    j8.a_2.a.e(target, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // The whole body runs while holding self.e. Both walks, and the final self.w.e() call,
            // finish before any other holder of that lock can proceed.
            14 -> {
                val self = target as s2.c1_2
                val events = p1 as Set<Any?>
                p2 as h3.g_2 // unused
                synchronized(self.e) {
                    val pending = self.i
                    // The action is built once from the changed set and self. It is then applied
                    // to every occupied element of self.i.
                    val action = q00.w0_2(12, events, self) as (Any?) -> Any?
                    // Walks the occupied slots of the hash set's metadata groups.
                    val elements = pending.b
                    val metadata = pending.a
                    // Groups 0 through lastIndex are visited. An array of three words gives
                    // lastIndex = 1, so groups 0 and 1 are walked.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Each word packs eight one-byte slot markers. The masked value equals
                            // the constant only when every byte has bit 7 set and bit 0 clear, and
                            // in that case the whole group is skipped.
                            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // This gives 8 slots for every group before the last and 7 for the
                                // last. For example, with lastIndex = 2: i = 0 gives 0 - 2 = -2,
                                // inv 1, ushr 31 = 0, count 8; i = 2 gives inv(0) = -1, ushr 31 =
                                // 1, count 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A byte below 128, meaning bit 7 is clear, marks an occupied
                                    // slot. Only those slots reach the action.
                                    if (slot and 0xffL < 128L) {
                                        // Slot j of group i sits at element index i*8 + j. For
                                        // example, group 2, slot 3 is element 19.
                                        action.invoke(elements[(i shl 3) + j])
                                    }
                                    // Shifting right by 8 brings the next slot's byte into the low
                                    // position tested above.
                                    slot = slot shr 8
                                }
                                // Only the last group has a count below 8, so this ends the walk
                                // right after it.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // The second walk uses the same group layout over self.w and sends Unit
                    // through l on every occupied channel element.
                    val channels = self.w
                    val channelElements = channels.b
                    val channelMetadata = channels.a
                    val channelLastIndex = channelMetadata.size - 2
                    if (channelLastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = channelMetadata[i]
                            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - channelLastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if (slot and 0xffL < 128L) {
                                        (channelElements[(i shl 3) + j] as kotlinx.coroutines.channels.SendChannel).l(Unit)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == channelLastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // This is called while the lock is still held, after every channel in self.w
                    // has been sent Unit.
                    self.w.e()
                }
                return Unit
            }

            // Changed objects are recorded only when the state held in self.w compares at or above
            // s2.f2_2.Idle. Below that, the set is ignored and nothing is resumed.
            15 -> {
                val self = target as s2.h2_2
                val events = p1 as Set<Any?>
                p2 as h3.g_2 // unused
                var continuation: Any? = null
                synchronized(self.d) {
                    if ((self.w.value as s2.f2_2) >= s2.f2_2.Idle) {
                        val invalidations = self.i
                        // A t2.h_2 set is walked through its wrapped hash set, using the same
                        // group layout as kind 14. Any other set is walked with its ordinary
                        // iterator.
                        if (events is t2.h_2) {
                            val wrapped = events.d
                            val elements = wrapped.b
                            val metadata = wrapped.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if (slot and 0xffL < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // Elements that are not h3.h0_2 always pass this
                                                // check. An h3.h0_2 passes only when isReadIn(1) is
                                                // true.
                                                if (element !is h3.h0_2 || element.`isReadIn_h_f27i8$runtime`(1)) {
                                                    invalidations.d(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in events) {
                                // This applies the same filter as the hash-set path, so both paths
                                // record the same elements.
                                if (element is h3.h0_2 && !element.`isReadIn_h_f27i8$runtime`(1)) continue
                                invalidations.d(element)
                            }
                        }
                        // C is called only on the path where the state check passed. Its result is
                        // kept so it can be resumed after the lock.
                        continuation = self.C()
                    }
                }
                // Resumption happens after self.d has been released, so the continuation is not
                // run while this lock is held.
                if (continuation != null) {
                    (continuation as o70.k<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }

            // The branch looks for the first changed object that self tracks. When one is found,
            // Unit is sent on self.L once, after the lock is released.
            16 -> {
                val self = target as s2.p2_2
                val events = p1 as Set<Any?>
                p2 as h3.g_2 // unused
                var channel: kotlinx.coroutines.channels.SendChannel? = null
                synchronized(self.e) {
                    val tracked = self.w
                    // With no tracked set in self.w, only the single object in self.i is checked
                    // against the changed set.
                    if (tracked == null) {
                        if ((events as Iterable<Any?>).contains(self.i)) {
                            channel = self.L
                        }
                    } else {
                        val elements = tracked.b
                        val metadata = tracked.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            outer@ while (true) {
                                var slot = metadata[i]
                                if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Unlike kinds 14 and 15, this walk stops at the first
                                        // occupied slot whose element is also in events. The
                                        // labelled break leaves both loops at once.
                                        if (slot and 0xffL < 128L && events.contains(elements[(i shl 3) + j])) {
                                            channel = self.L
                                            break@outer
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                }
                // A null channel, meaning no match or a null self.L, sends nothing.
                channel?.l(Unit)
                return Unit
            }

            // This is a fold step over a coroutine context. acc counts elements that agree with
            // the collector's context in self.e, and the result is fed back as the next acc.
            17 -> {
                val self = target as s70.r_2
                var acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectedValue = self.e.B(key)
                // For the job key, the element's job is climbed until it reaches the collector's
                // job or leaves the t70.q_2 chain. Ending anywhere other than the collector's job
                // throws.
                if (key === o70.o1_2.d) {
                    val job = collectedValue as kotlinx.coroutines.Job?
                    var current = element as kotlinx.coroutines.Job?
                    var emissionParent: Any? = null
                    // Climbs past scope coroutines to find the job that emitted.
                    while (current != null) {
                        // If the collector's job is null and the element's job is not a t70.q_2,
                        // emissionParent becomes that job. It differs from null, so the exception
                        // is thrown.
                        if (current === job || current !is t70.q_2) {
                            emissionParent = current
                            break
                        }
                        val handle = o70.v1_2.e.get(current) as o70.n_2?
                        if (handle != null) {
                            current = handle.parent
                            continue
                        }
                        // When no parent handle exists, the climb ends with emissionParent still
                        // null. That matches only if the collector's job is also null.
                        current = null
                    }
                    if (emissionParent !== job) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + job +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job element adds to the count only when the collector's context has a
                    // job.
                    if (job != null) {
                        acc++
                    }
                } else if (element !== collectedValue) {
                    // Any element whose instance differs from the collector's value for the same
                    // key sets acc to Int.MIN_VALUE. Later matches still increment from there: two
                    // matches, one mismatch, then one match gives MIN_VALUE + 1.
                    acc = Int.MIN_VALUE
                } else {
                    acc++
                }
                return acc
            }

            18 -> {
                val self = target as TermsUiState
                val composer = p1 as Composer
                p2 as Int
                TermsScreenKt.TermsScreen(self, composer, s2.h_2.Q(1))
                return Unit
            }

            19 -> {
                val self = target as CommuterCardUiState
                val composer = p1 as Composer
                p2 as Int
                GaldeBexKt.CommuterCard(self, composer, s2.h_2.Q(1))
                return Unit
            }

            20 -> {
                val self = target as CommuterCardError
                val composer = p1 as Composer
                p2 as Int
                GaldeBexKt.CommuterCardErrorContent(self, composer, s2.h_2.Q(1))
                return Unit
            }

            21 -> {
                val self = target as h2.y0_2
                val composer = p1 as Composer
                p2 as Int
                t1.w0_2.l(self, composer, s2.h_2.Q(1))
                return Unit
            }

            // The pointer change is cast but not used. Only the a field of p2 is passed to self.e.
            22 -> {
                val self = target as t1.h1_2
                p1 as androidx.compose.ui.input.pointer.PointerInputChange // unused
                self.e((p2 as p3.b_2).a)
                return Unit
            }

            // Unlike the other screen branches, this method takes s2.h_2.Q(1) before the composer.
            23 -> {
                val self = target as t1.z1_2
                val composer = p1 as Composer
                p2 as Int
                self.a(s2.h_2.Q(1), composer)
                return Unit
            }

            24 -> {
                // A null listener makes the call a no-op; any non-null listener other than
                // AltaRixSearchListener fails the cast below.
                val self = target as MySpotClickListener?
                val index = p1 as Int
                // A null listener returns right after the two argument casts, so even a null
                // listener gets a type check on index and item.
                val item = p2 as MySpot
                if (self == null) return Unit

                val listener = self as AltaRixSearchListener
                // Both the string conversion and the D call below discard their results, and they
                // run before any category handling.
                Objects.toString(item)
                com.google.firebase.perf.metrics.h_2.D(*emptyArray<Any>())
                val frag = listener.fragment
                // HOME and OFFICE send only view_id. ETC also sends label, mobPointCode and
                // originalLabel, with each null replaced by an empty string.
                when (item.category) {
                    MySpotCategory.HOME -> {
                        val karteClient = frag.karteClient
                        val event = AnalyticsEvent.TAP_LOCATION_SEARCH_MYHOME
                        karteClient.track(event, mapOf(Pair("view_id", frag.searchArgs.viewId)))
                    }

                    MySpotCategory.OFFICE -> {
                        val karteClient = frag.karteClient
                        val event = AnalyticsEvent.TAP_LOCATION_SEARCH_MYOFFICE
                        karteClient.track(event, mapOf(Pair("view_id", frag.searchArgs.viewId)))
                    }

                    MySpotCategory.ETC -> {
                        val karteClient = frag.karteClient
                        val event = AnalyticsEvent.TAP_LOCATION_SEARCH_MYSPOT
                        karteClient.track(
                            event,
                            mapOf(
                                Pair("title", item.label ?: ""),
                                Pair("ID", item.mobPointCode ?: ""),
                                Pair("original_name", item.originalLabel ?: ""),
                                Pair("view_id", frag.searchArgs.viewId),
                            )
                        )
                    }
                }
                // There are three outcomes. A logged-out user is sent to the login dialog. A spot
                // with both lat and lng non-empty becomes a search result. Anything else opens the
                // add-spot screen.
                if (!AppPrefs.isLoggedIn()) {
                    val controller = FragmentNavigation.findNavController(frag)
                    val destination = controller.b.h()
                    // If the current destination is already login_only_dialog, nothing is
                    // navigated and nothing is cleared.
                    if (destination == null || destination.e.a != R.id.login_only_dialog) {
                        val entry = controller.b.g()
                        if (entry != null) {
                            val savedStateHandle = entry.b()
                            // An earlier authResult entry is removed from the current entry's
                            // saved state before the login dialog opens.
                            if (savedStateHandle != null && savedStateHandle.a("authResult")) {
                                savedStateHandle.d("authResult")
                            }
                        }
                        GeneralUtils.navigate(controller, "navController", R.id.nav_login_dialog, null)
                    }
                } else if (item.lat.length > 0 && item.lng.length > 0) {
                    frag.onSearchResult(SearchResult.MySpotResult(item))
                } else {
                    // This when is an expression with no else, so these three categories are all
                    // the values it can receive.
                    val (label, address) = when (item.category) {
                        MySpotCategory.HOME, MySpotCategory.OFFICE -> {
                            // HOME and OFFICE take their label from a resource chosen by category.
                            // ETC uses the spot's own label, or an empty string when it is null.
                            val mySpotIconMapper = MySpotIconMapper.fromCategory(item.category)
                            Pair(
                                mySpotIconMapper.label(frag.requireContext()),
                                item.spotAddress,
                            )
                        }

                        MySpotCategory.ETC -> Pair(item.label ?: "", item.spotAddress)
                    }
                    val params = EventParamsBuilder.build("tap_route_myspot", "eventName", "value")
                    com.google.firebase.perf.metrics.h_2.D()
                    EventSender.send("tap_route_myspot", params)
                    val controller = FragmentNavigation.findNavController(frag)
                    val category = item.category
                    // The list index from p1 and the spot's category travel with the navigation
                    // action alongside the label and address.
                    controller.j(ActionMainMapToAddMySpot(label, address, true, category, index, null))
                }
                return Unit
            }

            // Both rectangles are converted with q3.z_2.D before comparing. Only d == 1 takes the
            // first path; every other value of d uses the second. The result is returned
            // unchanged.
            25 -> {
                val self = target as t00.u_2
                val first = p1 as RectF
                val second = p2 as RectF
                val firstRect = q3.z_2.D(first)
                val secondRect = q3.z_2.D(second)
                val included = when (self.d) {
                    1 -> firstRect.h(secondRect)
                    else -> secondRect.a(firstRect.c())
                }
                return included
            }

            // This forwards one header to self. Content-Length and Content-Type are dropped, and
            // the name checks are case-sensitive, so "content-length" in lower case is still
            // forwarded.
            26 -> {
                val self = target as hf.e_2
                val name = p1 as String
                val values = p2 as List<String>
                if ("Content-Length" != name) {
                    if ("Content-Type" != name) {
                        // Names listed in to.k.a are forwarded once per value, so an empty list
                        // forwards nothing.
                        if (to.k.a.contains(name)) {
                            values.forEach {
                                self.invoke(name, it)
                            }
                        } else {
                            // Other names are forwarded once with all their values joined. Cookie
                            // ["a=1","b=2"] becomes "a=1; b=2", Accept ["x","y"] becomes "x,y",
                            // and an empty list becomes "".
                            val sep = if ("Cookie" == name) "; " else ","
                            self.invoke(name, values.joinToString(sep))
                        }
                    }
                }
                return Unit
            }

            27 -> {
                val self = target as Dialog2
                val composer = p1 as Composer
                p2 as Int
                ErrorDialogs.ErrorDialog(self, composer, s2.h_2.Q(1))
                return Unit
            }

            28 -> {
                val self = target as MyTicketFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.V(changed and 1, changed and 3 != 2)) {
                    // Both states are collected from the view model every time this group runs.
                    // They are then handed with the fragment to MyTicketComposeContent inside
                    // AppTheme.
                    val uiState = StateCollectors.collectWithLifecycle(self.viewModel.uiState, composer).value as MyTicketUiState
                    val screenState = FlowStates.collectAsState(self.viewModel.screenState, composer)
                    ThemeKt.AppTheme(c3.h_2.f(197779779, MyTicketComposeContent(uiState, self, screenState, 0), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // This is reached by every kind without its own branch, including negative kinds
                // and kinds above 28.
                val self = target as TicketUiState
                val composer = p1 as Composer
                p2 as Int
                TicketScreenKt.TicketScreen(self, composer, s2.h_2.Q(1))
                return Unit
            }
        }
    }
}
