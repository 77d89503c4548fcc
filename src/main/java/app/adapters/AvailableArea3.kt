/*
 * Dispatches on kind to one of many small actions, each reading owner, extra and the invoke
 * argument as the types that kind expects, so a mismatch throws ClassCastException. Many kinds use
 * the numeric argument as an index into a List held in extra and pass that element to a lambda
 * held in owner. The same object also acts as an OkHttp Callback, where extra must be a
 * CancellableContinuation<Response> that the response or failure resumes. Kind 6 cancels an OkHttp
 * Call held in owner.
 */
package app.adapters

import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import app.cardregistration.CustomTabsIntentBuilder
import app.compose.util.ClickAction
import app.compose3.RouteLambda
import app.debug.DebugMenuUiState
import app.debug.FeatureFlagItem
import app.di2.MultiPurposeLambda
import app.lists.ListIndexLambda
import app.mycollection.ScreenComposables
import app.ticket.events.TicketActionLambda
import app.ixsavan.ActionHandler
import app.ui3.ContentLambda
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`56`.RegistrationInfoFragment
import kotlinx.coroutines.CancellableContinuation
import license.ui.SessionSuccessState
import mypage.MyPageNavigationHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import ticket.TicketPurchaseDetailHolders
import ticket.detail.OpeningPayPayUrl
import ticket.detail.OpeningRedirectUrl

/** Function and HTTP callback whose behaviour is chosen by [kind]. */
class AvailableArea3(val kind: Int, val owner: Any?, val extra: Any?): Function1<Any?, Any?>, Callback
{
    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // A canceled call returns without resuming, so the continuation gets no failure from this
        // callback; any other IOException resumes it as a failure.
        if (call.isCanceled()) return
        @Suppress("UNCHECKED_CAST")
        val continuation = extra as CancellableContinuation<Response>
        continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(
        call: Call,
        response: Response
    ) {
        @Suppress("UNCHECKED_CAST")
        val continuation = extra as CancellableContinuation<Response>
        // The Response is passed on as is and is not closed here.
        continuation.resumeWith(Result.success(response))
    }

    // Branches that index extra with p1 throw IndexOutOfBoundsException when the index falls
    // outside the list.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (owner as d2.e2_2).a.g.k(extra as d2.f_2)
            Unit
        }
        1 -> {
            // Unlike the other list branches, kind 1 passes both the index and the element.
            val index = (p1 as Number).toInt()
            (owner as ScreenComposables).invoke(
                index,
                (extra as List<*>)[index]
            )
        }
        2 -> {
            val checked = p1 as Boolean
            (owner as DebugMenuUiState).onFeatureFlagCheckChanged.invoke((extra as FeatureFlagItem).key, checked)
            Unit
        }
        3 -> (owner as MultiPurposeLambda).invoke(
            (extra as List<*>)[(p1 as Number).toInt()]
        )
        5 -> {
            val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
            val state = owner as SessionSuccessState
            val items = state.items
            val count = items.size
            val contentType = ListIndexLambda(3, items)
            val callback = extra as Function1<*, *>
            val content = ContentLambda(items, callback, 3, state)
            // Declares items.size entries on the LazyListScope with no keys, content types from
            // ListIndexLambda and content from ContentLambda; an empty items list declares none.
            scope.q(count, null, contentType, c3.g_2(2039820996, true, content))
            Unit
        }
        7 -> (owner as ClickAction).invoke((extra as kotlin.collections.z_2<*>).get((p1 as Number).toInt()))
        12 -> (owner as ActionHandler).invoke(
            (extra as List<*>)[(p1 as Number).toInt()]
        )
        16 -> {
            // Returns true, and calls g(null) on extra, only when all three checks hold; &&
            // short-circuits, so g never runs otherwise.
            val keyEvent = (p1 as a4.b_2).a
            (owner as t1.a1_2).a() == t1.p0_2.Selection && keyEvent.keyCode == KeyEvent.KEYCODE_BACK &&
                a4.d_2.c(keyEvent) == 1 && run { (extra as h2.y0_2).g(null); true }
        }
        17 -> run {
            val keyEvent = (p1 as a4.b_2).a
            val focusOwner = owner as androidx.compose.ui.focus.FocusManager
            val device = keyEvent.device
            // Acts only on events from a device that supports DPAD input, is not virtual unless
            // the event source is HDMI, and is not keyboard-sourced, with a4.d_2.c returning 2;
            // any other event yields false.
            if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) &&
                (!device.isVirtual || keyEvent.source == InputDevice.SOURCE_HDMI) &&
                a4.d_2.c(keyEvent) == 2 && keyEvent.source != InputDevice.SOURCE_KEYBOARD
            ) when {
                // Each arrow key calls i with its own code and returns what i returns.
                t1.w0_2.n(KeyEvent.KEYCODE_DPAD_UP, keyEvent) -> (focusOwner as o3.p_2).i(5, true)
                t1.w0_2.n(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent) -> (focusOwner as o3.p_2).i(6, true)
                t1.w0_2.n(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent) -> (focusOwner as o3.p_2).i(3, true)
                t1.w0_2.n(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent) -> (focusOwner as o3.p_2).i(4, true)
                // Centre returns true even when controller is null, so the event counts as handled
                // without b being called.
                t1.w0_2.n(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent) -> {
                    val controller = (extra as t1.a1_2).c
                    if (controller != null) {
                        (controller as j4.m1_2).b()
                    }
                    true
                }
                else -> false
            } else false
        }
        4 -> {
            val invalid = p1 as h3.k
            // The post-increment under the lock on h3.m_2.c gives each caller a distinct id: with
            // e at 7, this id is 7 and e becomes 8.
            val id = synchronized(h3.m_2.c) { h3.m_2.e++ }
            h3.c_2(
                id, invalid,
                owner as Function1<Any?, Unit>,
                extra as Function1<Any?, Unit>
            )
        }
        8 -> {
            val realPhoneNumber = p1 as RealPhoneNumber
            val fragment = extra as RegistrationInfoFragment
            // Only a numberBody other than "000" shows the snackbar, stores the number and reloads
            // the account; otherwise nothing happens.
            if (realPhoneNumber.value.numberBody != "000") {
                val view = owner as View
                Snackbar.make(
                    view, R.string.ma_registration_update_phone_number_succeeded, Snackbar.LENGTH_LONG
                ).run {
                    // The anchor is looked up from the root view, so a layout without
                    // bottomNavigationView passes null as the anchor.
                    setAnchorView(view.rootView.findViewById<View>(R.id.bottomNavigationView))
                    show()
                }
                fragment.viewModel.setSecretNumber(realPhoneNumber, false)
                fragment.viewModel.reloadAccount()
            }
            Unit
        }
        6 -> {
            // Any throwable from cancel is swallowed, so this branch always returns Unit.
            try {
                (owner as Call).cancel()
            } catch (e: Throwable) {
            }
            Unit
        }
        11 -> {
            val selected = p1 as Boolean
            val holder = extra as TicketPurchaseDetailHolders
            val keys = owner as h3.u_2<Any?>
            // A true argument adds holder.ownKey to the keys collection and false removes it.
            if (selected) keys.add(holder.ownKey)
            else keys.remove(holder.ownKey)
            Unit
        }
        9 -> (owner as RouteLambda).invoke(
            (extra as List<*>)[(p1 as Number).toInt()]
        )
        10 -> (owner as RouteLambda).invoke(
            (extra as List<*>)[(p1 as Number).toInt()]
        )
        19 -> {
            val fragment = owner as PriveLixConfirmationFragment
            val redirect = extra as OpeningRedirectUrl
            val startUrl = redirect.startUrl
            val orderNo = redirect.orderNo
            val navigation =
                fragment.findNavController().graph.findNode(R.id.nav_ticket) as NavGraph
            // The start destination is set on the controller's own nav_ticket graph before
            // navigating, so the navigation opens ticket3dsWebViewFragment; the change stays on
            // that graph object afterwards.
            navigation.setStartDestination(R.id.ticket3dsWebViewFragment)
            // startUrl and orderNo reach the destination as bundle arguments under those keys.
            val pairs = arrayOf(Pair("startUrl", startUrl), Pair("orderNo", orderNo))
            val bundle = bundleOf(*pairs)
            fragment.findNavController().navigate(
                R.id.nav_ticket,
                bundle,
                null
            )
            Unit
        }
        20 -> {
            val fragment = owner as PriveLixConfirmationFragment
            val payment = extra as OpeningPayPayUrl
            val startUrl = payment.startUrl
            val orderNo = payment.orderNo
            val navigation =
                fragment.findNavController().graph.findNode(R.id.nav_ticket) as NavGraph
            // Same steps as kind 19, except the nav_ticket graph now starts at
            // ticketBuyingPaymentCheckDialog.
            navigation.setStartDestination(R.id.ticketBuyingPaymentCheckDialog)
            val pairs = arrayOf(Pair("startUrl", startUrl), Pair("orderNo", orderNo))
            val bundle = bundleOf(*pairs)
            fragment.findNavController().navigate(
                R.id.nav_ticket,
                bundle,
                null
            )
            Unit
        }
        13 -> (owner as RouteLambda).invoke(
            (extra as List<*>)[(p1 as Number).toInt()]
        )
        15 -> {
            val builder = owner as CustomTabsIntentBuilder
            val lock = builder.lock
            val continuation = extra as CancellableContinuation<*>
            // The removal holds builder.lock, so it cannot interleave with other code
            // synchronizing on that lock; removing a continuation that is not in waiters changes
            // nothing.
            synchronized(lock) {
                (builder.waiters as ArrayList<Any?>).remove(continuation)
            }
            Unit
        }
        // Kind 18 indexes like the other list branches; the else below covers kind 14 and every
        // value not matched above.
        18 -> (owner as TicketActionLambda).invoke(
            (extra as List<*>)[(p1 as Number).toInt()]
        )
        else -> (owner as MyPageNavigationHandler).invoke(
            (extra as List<*>)[(p1 as Number).toInt()]
        )
    }
}
