/*
 * Wraps three captured values and an integer selector in one Runnable, so that many different
 * deferred actions can share a single class. Each constructor fixes kind and fills first, second
 * and third. run() casts those three fields back to the types its branch expects, then acts on
 * them. The branches cover group-creation follow-ups on several fragments, showing the soft
 * keyboard, payment error dialogs, camera surface and capture-callback bookkeeping, analytics and
 * performance reporting, and forwarding to SDK helpers. A caller must put values in the slots and
 * types that its kind reads, because nothing checks them before run().
 */
package app.mycollection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.collection.group.GroupCreateCallback
import app.core2.DialogExtensions
import app.core2.FragmentExtensions
import app.core2.NavigationExtensions
import app.input.SoftInputRequest
import app.mapimage.MapHelpers
import app.navigation.NavigateLambda
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1rSDK
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.session.gauges.GaugeManager
import java.util.Collections
import java.util.concurrent.Executor
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.feature.wantToGo.WantToGoFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoCreationFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionFragment
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailFragment
import kotlin.jvm.internal.Ref
import app.ui7.ab_2
import app.ui7.cb_2

/**
 * Runnable shared by many call sites; [kind] selects which deferred action runs
 * on the captured [first], [second] and [third] values.
 */
class DeferredAction : Runnable {
    /**
     * Selects the branch taken by run(); any value that no branch matches falls through to the
     * memo-detail branch at the end.
     */
    val kind: Int
    /**
     * Holds the fragment for the group-creation kinds and the Throwable for kind 5, so the slot
     * order is not the same for every kind.
     */
    val third: Any?
    val first: Any?
    val second: Any?

    constructor(fragment: Fragment, callback: GroupCreateCallback, key: String, kind: Int) {
        // The caller chooses kind here; the group-creation branches read the callback from first,
        // the key from second and the fragment from third.
        this.kind = kind
        third = fragment
        first = callback
        second = key
    }

    /**
     * Fixes kind 5, which calls AFd1uSDK.a with third before second, the reverse of this
     * constructor's parameter order.
     */
    constructor(sdk: AFd1uSDK, error: Throwable, message: String) {
        kind = 5
        first = sdk
        third = error
        second = message
    }

    /**
     * Neither this general constructor nor any other checks that the values suit the chosen kind,
     * so a mismatch only shows up as a ClassCastException when run() executes.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 15, whose branch calls processor.d.k(config) and reports the outcome to
     * completer.
     */
    constructor(processor: l0.d_2, config: c0.w_2, completer: k5.h_2<*>) {
        kind = 15
        val overrides: Map<*, *> = Collections.EMPTY_MAP
        first = processor
        second = config
        third = completer
    }

    /**
     * Fixes kind 17, which does the same as kind 15 but with an m0.f_2 processor.
     */
    constructor(processor: m0.f_2, config: c0.w_2, completer: k5.h_2<*>) {
        kind = 17
        val overrides: Map<*, *> = Collections.EMPTY_MAP
        first = processor
        second = config
        third = completer
    }

    /**
     * All work happens on the thread that calls run(); each branch reads only the slots its
     * constructor call filled.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val callback = first as GroupCreateCallback
                val key = second as String
                val fragment = third as MyCollectionFragment
                // Builds the bottom-sheet action from the ids that callback returns for key, with
                // no top item and no memo id.
                val action = MapHelpers.groupBottomSheetAction(
                    SavedGroupBottomSheetTopItem.None,
                    callback.createLatestAddedGroupIds(key).toTypedArray(), null, null,
                    null, 56
                )
                // Navigates right away through the fragment's nav controller, whereas kind 9 goes
                // through navigateIfCurrent.
                FragmentExtensions.navController(fragment).j(action)
            }
            1 -> {
                val observable = first as d2.f0_2
                val previous = second as androidx.camera.core.impl.z0_2?
                val next = third as androidx.camera.core.impl.z0_2
                // observable.e is cast to MutableLiveData, and the previous and next values are
                // handed to it in a fixed order.
                val liveData: androidx.lifecycle.LiveData<*> = observable.e as androidx.lifecycle.MutableLiveData<*>
                // When previous is null only next is handed on; otherwise previous goes to i
                // before next goes to f.
                if (previous != null) {
                    liveData.i(previous)
                }
                liveData.f(next)
            }
            // Kinds 2, 3, 25 and 28 differ only in the fragment type whose onGroupCreated receives
            // the latest added group ids for key.
            2 -> (third as SpotArticleFragment).onGroupCreated((first as GroupCreateCallback).createLatestAddedGroupIds(second as String))
            3 -> (third as SpotDetailFragment).onGroupCreated((first as GroupCreateCallback).createLatestAddedGroupIds(second as String))
            // Kinds 4 to 6 forward their slots to static SDK helpers, and the argument order is
            // fixed per kind rather than following first, second, third.
            4 -> AFa1uSDK.c(first as AFa1uSDK, second as Context, third as Intent)
            5 -> AFd1uSDK.a(first as AFd1uSDK, third as Throwable, second as String)
            6 -> AFj1rSDK.d(first as AFj1rSDK, second as AFi1aSDK, third as Runnable)
            7 -> {
                val service = first as com.google.firebase.messaging.f_2
                val intent = second as Intent
                val completion = third as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                // The finally block calls completion.c(null) even when handleIntent throws, and
                // the exception still propagates out of run().
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.c(null)
                }
            }
            8 -> {
                // Passes fragment, view and request to cb_2.b as a three-element array before the
                // keyboard is shown.
                val args = arrayOfNulls<Any>(3)
                val fragment = first as Fragment
                args[0] = fragment
                val view = second as View
                args[1] = view
                args[2] = third as SoftInputRequest
                cb_2.b(args)
                // Skips the keyboard when the fragment is no longer added, since requireActivity()
                // throws when the fragment has no activity.
                if (fragment.isAdded) {
                    val manager = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                    // Focus is requested before showSoftInput, which receives 0 and so passes no
                    // show flags.
                    view.requestFocus()
                    manager.showSoftInput(view, 0)
                }
            }
            9 -> {
                val callback = first as GroupCreateCallback
                val key = second as String
                val fragment = third as WantToGoFragment
                val action = MapHelpers.groupBottomSheetAction(
                    SavedGroupBottomSheetTopItem.None,
                    callback.createLatestAddedGroupIds(key).toTypedArray(), null, null,
                    null, 56
                )
                // Navigation goes through navigateIfCurrent with the wantToGoFragment destination
                // id instead of navigating directly.
                NavigationExtensions.navigateIfCurrent(fragment, R.id.wantToGoFragment, NavigateLambda(action, 2))
            }
            10 -> GaugeManager.a(first as GaugeManager, second as String, third as lj.l)
            11 -> {
                val transport = first as kj.f_2
                val metric = second as lj.u_2
                val state = third as lj.l
                // Kinds 11, 12 and 13 share one pattern: create a builder with lj.d0_2.y(), call
                // i(), store the metric into builder.e through t, u or v respectively, then pass
                // builder and state to transport.f. Only the metric type and the setter differ.
                val builder = lj.d0_2.y()
                builder.i()
                lj.d0_2.t(builder.e as lj.d0_2, metric)
                transport.f(builder, state)
            }
            12 -> {
                val transport = first as kj.f_2
                val metric = second as lj.n0_2
                val state = third as lj.l
                val builder = lj.d0_2.y()
                builder.i()
                lj.d0_2.u(builder.e as lj.d0_2, metric)
                transport.f(builder, state)
            }
            13 -> {
                val transport = first as kj.f_2
                val metric = second as lj.a0_2
                val state = third as lj.l
                val builder = lj.d0_2.y()
                builder.i()
                lj.d0_2.v(builder.e as lj.d0_2, metric)
                transport.f(builder, state)
            }
            14 -> {
                val processor = first as l0.d_2
                val action = second as Runnable
                val fallback = third as Runnable
                // Runs exactly one of the two Runnables, chosen by processor.X at the moment run()
                // executes rather than when the action was built.
                if (processor.X) {
                    action.run()
                } else {
                    fallback.run()
                }
            }
            15 -> {
                val processor = first as l0.d_2
                val config = second as c0.w_2
                val overrides: Map<*, *> = Collections.EMPTY_MAP
                val completer = third as k5.h_2<Any?>
                // A RuntimeException from processor.d.k goes to completer.b instead of escaping
                // run(); on success completer.a receives null. Other Throwables are not caught.
                try {
                    processor.d.k(config)
                    completer.a(null)
                } catch (e: RuntimeException) {
                    completer.b(e)
                }
            }
            16 -> (first as wo.c_2).q(second as l0.k, third as Map.Entry<*, *>)
            17 -> {
                val processor = first as m0.f_2
                val config = second as c0.w_2
                val overrides: Map<*, *> = Collections.EMPTY_MAP
                val completer = third as k5.h_2<Any?>
                // Uses the same handling as kind 15, applied to the m0.f_2 processor's d field.
                try {
                    processor.d.k(config)
                    completer.a(null)
                } catch (e: RuntimeException) {
                    completer.b(e)
                }
            }
            18 -> {
                val processor = first as m0.f_2
                val action = second as Runnable
                val fallback = third as Runnable
                // Uses the same either-or choice as kind 14, but reads processor.H on the m0.f_2
                // processor.
                if (processor.H) {
                    action.run()
                } else {
                    fallback.run()
                }
            }
            19 -> {
                val personalization = first as nj.d_2
                val key = second as String
                val configs = third as oj.c_2
                val holder = personalization.a
                // Nothing is recorded when the object obtained from holder.e is null.
                val connector = (holder.e as ti.b_2<*>).get() as qh.b_2?
                if (connector != null) {
                    val choices = configs.e
                    // Both configs.e and configs.b must hold at least one entry, and the choice
                    // for key must exist with a non-empty choiceId, before anything is logged.
                    if (choices.length() >= 1) {
                        val values = configs.b
                        if (values.length() >= 1) {
                            val choice = choices.optJSONObject(key)
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId")
                                if (choiceId.isNotEmpty()) {
                                    val assigned = holder.i as MutableMap<Any?, Any?>
                                    // Only log each arm assignment once per key
                                    synchronized(assigned) {
                                        // The comparison and the store both happen under the lock
                                        // on holder.i, so two runs for the same key and choiceId
                                        // log only once. A different choiceId replaces the stored
                                        // one and is logged again.
                                        if (choiceId == (holder.i as Map<*, *>)[key]) {
                                            return
                                        }
                                        (holder.i as MutableMap<Any?, Any?>)[key] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", values.optString(key))
                                    bundle.putString("personalization_id", choice.optString("personalizationId"))
                                    // armIndex becomes -1 when the choice lacks it.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                                    bundle.putString("group", choice.optString("group"))
                                    val analytics = connector as qh.c_2
                                    // Sends two events with "fp" as the first argument: the
                                    // assignment details first, then the choiceId alone under
                                    // _fpid.
                                    analytics.b("fp", "personalization_assignment", bundle)
                                    val idBundle = Bundle()
                                    idBundle.putString("_fpid", choiceId)
                                    analytics.b("fp", "_fpc", idBundle)
                                }
                            }
                        }
                    }
                }
            }
            20 -> {
                val fragment: Fragment = first as TicketBuyingFragment
                val code = second as String
                val detailsRef = third as Ref.ObjectRef<*>
                // Only the exact code ERR_RETRY_AVAILABLE selects the 3-D Secure failure title;
                // every other code, including an unknown one, gets the generic payment error
                // title.
                val title = if (code == "ERR_RETRY_AVAILABLE")
                    fragment.getString(R.string.fail_to_auth_3ds_request_title)
                else fragment.getString(R.string.ticket_buying_payment_service_normal_error_title)
                // A null details value reaches the dialog as null. Otherwise each newline becomes
                // a backslash and n: the two-line text A, newline, B becomes the four characters
                // A, backslash, n, B.
                val details = detailsRef.element as String?
                DialogExtensions.showCommonDialogForFragmentWithDefaults(
                    fragment, title, details?.replace("\n", "\\n"),
                    fragment.getString(R.string.dialog_ok_button), null, null, "ticket_purchase_payment_error_close",
                    24
                )
            }
            21 -> {
                val implementation = first as r0.r_2
                val request = second as c0.k1_2
                val listener = third as ai.a_2
                val surfaceCallback = implementation.f
                // surfaceCallback.a() is always called before L is read.
                surfaceCallback.a()
                // When L is set it is cleared, and the request goes straight to request.c() and
                // request.i.a(null) without being stored.
                if (surfaceCallback.L) {
                    surfaceCallback.L = false
                    request.c()
                    request.i.a(null)
                } else {
                    // Otherwise the request, its listener and its size are stored and H is
                    // cleared. If b() returns false, the holder gets a fixed size equal to the
                    // request, so a 1920x1080 request sets 1920x1080.
                    surfaceCallback.e = request
                    surfaceCallback.v = listener
                    val size = request.b
                    surfaceCallback.d = size
                    surfaceCallback.H = false
                    if (!surfaceCallback.b()) {
                        ab_2.b("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceCallback.M.e.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            23 -> {
                val control = first as v.g_2
                val executor = second as Executor
                val captureCallback = third as androidx.camera.core.impl.k
                // The callback goes both into the set in callbacks.b and into the map in
                // callbacks.c, keyed by itself with its executor, so the two collections stay
                // paired.
                val callbacks = control.x
                (callbacks.b as HashSet<Any?>).add(captureCallback)
                (callbacks.c as ArrayMap<Any?, Any?>).put(captureCallback, executor)
            }
            24 -> {
                // Shows the same dialog as kind 20, with the same strings and close event name,
                // from the confirmation fragment.
                val fragment: Fragment = first as PriveLixConfirmationFragment
                val code = second as String
                val detailsRef = third as Ref.ObjectRef<*>
                val title = if (code == "ERR_RETRY_AVAILABLE")
                    fragment.getString(R.string.fail_to_auth_3ds_request_title)
                else fragment.getString(R.string.ticket_buying_payment_service_normal_error_title)
                val details = detailsRef.element as String?
                DialogExtensions.showCommonDialogForFragmentWithDefaults(
                    fragment, title, details?.replace("\n", "\\n"),
                    fragment.getString(R.string.dialog_ok_button), null, null, "ticket_purchase_payment_error_close",
                    24
                )
            }
            25 -> (third as FacilityDetailFragment).onGroupCreated((first as GroupCreateCallback).createLatestAddedGroupIds(second as String))
            26 -> {
                val toolbar = first as y1.f_2
                val menu = second as y1.l
                val closer = third as y1.e_2
                // Requests a floating action mode (type 1) from toolbar.a and keeps the result in
                // toolbar.h; a null result means none started, and closer.close() is called.
                val mode = toolbar.a.startActionMode(y1.j_2(menu), 1)
                toolbar.h = mode
                if (mode == null) {
                    closer.close()
                }
            }
            27 -> {
                val monitor = first as am.h_2
                val listener = second as v.e_2
                val future = third as ListenableFuture<*>
                Log.d("RequestMonitor", "RequestListener $listener done $monitor")
                (monitor.e as MutableList<Any?>).remove(future)
            }
            28 -> (third as MemoCreationFragment).onGroupCreated((first as GroupCreateCallback).createLatestAddedGroupIds(second as String))
            else -> {
                // Reached for every kind not matched above. It navigates only when the view model
                // holds a memo whose id is non-null, passing that id with the Memo top item.
                val fragment = third as MemoDetailFragment
                val callback = first as GroupCreateCallback
                val key = second as String
                val memo = fragment.viewModel().state.memo.value as Memo?
                if (memo != null) {
                    val id = memo.id
                    if (id != null) {
                        val action = MapHelpers.groupBottomSheetAction(
                            SavedGroupBottomSheetTopItem.Memo,
                            callback.createLatestAddedGroupIds(key).toTypedArray(), id,
                            null, null, 52
                        )
                        FragmentExtensions.navController(fragment).j(action)
                    }
                }
            }
        }
    }
}
