/*
 * Packs many small zero-argument functions into one class. classId picks the branch, and target is
 * cast to whatever that branch expects, so a wrong pairing fails with ClassCastException when
 * invoked, not when built. Branches either return target as a fragment, ask a nested
 * DispatchingLambda for its result and cast it to ViewModelStoreOwner, build a settings object, or
 * run a side effect and return Unit. Any id not listed, including negatives and values above 28,
 * takes the delegating else branch.
 */
package payment.history

import android.os.Trace
import androidx.lifecycle.ViewModelStoreOwner
import builder.SettingsBlock
import java.io.File
import zallato.`fun`.myroute.feature.accountWithdrawalDone.AccountWithdrawalDoneFragment
import zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail.PelviRaDetailsFragment
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.feature.ticket.using.galdebex.CPUsingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketUsageHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveCommonDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveTicketDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import karte.inappmessaging.InAppMessageView
import o70.x0_2
import payment.common.OwnerProducer
import ref.ViewReference
import app.ticket.usage.h0_2
import settings.SettingsBuilder

class DispatchingLambda(
    private val target: Any,
    private val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            // Id 0 narrows the producer's result, so a producer that returns something other than
            // a ViewModelStoreOwner throws here.
            0 -> return (target as OwnerProducer).invoke() as ViewModelStoreOwner
            1 -> return target as TicketUsageHistoryDetailFragment
            // The delegating ids (2, 10, 12, 14, 16, 18, 20, 25, 27 and else) need target to be
            // another DispatchingLambda whose own result is a ViewModelStoreOwner, such as one
            // built with a fragment-returning id like 1 or 9. The call recurses once per level of
            // nesting.
            2 -> return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            3 -> return (target as FragmentOwnerProducer).invoke() as ViewModelStoreOwner
            4 -> {
                // Ids 4 and 21 behave the same way: each call makes a fresh builder, lets the
                // block fill it in and returns it, so settings never carry over between
                // invocations.
                val builder = SettingsBuilder()
                (target as SettingsBlock).invoke(builder)
                return builder
            }
            5 -> {
                val dispatcher = target as r4.b_2
                dispatcher.h = null
                // endSection sits in finally so the trace section is closed even if a() throws. h
                // is cleared before the dispatch runs.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.a()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            6 -> {
                val playerView = target as rm.c_2
                // When v is false, only w runs. Otherwise a post happens only for a non-null video
                // id whose i equals HTML_5_PLAYER.
                if (!playerView.v) {
                    (playerView.w as Function0<*>).invoke()
                } else {
                    val resumer = playerView.i
                    val player = playerView.`getYouTubePlayer$core_release`()
                    val videoId = resumer.v
                    if (videoId != null) {
                        val active = resumer.e
                        if (active && resumer.i == nm.c_2.HTML_5_PLAYER) {
                            val startImmediately = resumer.d
                            val position = resumer.w
                            // The last argument is 0 only when e and d are both true. With e=true
                            // and d=false it is 1, and with e=false it is 1 whatever d holds.
                            if (startImmediately) {
                                player.i.post(rm.e_2(player, videoId, position, 0))
                            } else {
                                player.i.post(rm.e_2(player, videoId, position, 1))
                            }
                        } else if (!active && resumer.i == nm.c_2.HTML_5_PLAYER) {
                            val position = resumer.w
                            player.i.post(rm.e_2(player, videoId, position, 1))
                        }
                    }
                    // i is reset on every pass through this branch, even when nothing was posted,
                    // so a second invoke posts nothing until i is set again.
                    resumer.i = null
                }
                return Unit
            }
            7 -> {
                (target as InAppMessageView).pendingAction = null
                return Unit
            }
            8 -> {
                ((target as ViewReference).value as InAppMessageView).pendingAction = null
                return Unit
            }
            9 -> {
                return target as AccountWithdrawalDoneFragment
            }
            10 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            11 -> {
                return target as PelviRaDetailsFragment
            }
            12 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            13 -> {
                return target as DocomoBSReserveTicketFragment
            }
            14 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            15 -> {
                return target as ReserveCommonDetailFragment
            }
            16 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            17 -> {
                return target as ReserveTicketDetailFragment
            }
            18 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            19 -> {
                return target as TicketReserveConfirmFragment
            }
            20 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            21 -> {
                val builder = SettingsBuilder()
                (target as SettingsBlock).invoke(builder)
                return builder
            }
            22 -> {
                val lock = h0_2.e
                val file = target as File
                // The key is the absolute path, so File objects built from relative and absolute
                // forms of one path remove the same entry.
                synchronized(lock) {
                    h0_2.d.remove(file.absolutePath)
                }
                return Unit
            }
            23 -> {
                (target as x0_2).a()
                return Unit
            }
            24 -> {
                return target as PriveLixConfirmationFragment
            }
            25 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            26 -> {
                return target as CPUsingFragment
            }
            27 -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
            28 -> {
                return target as ShareReserveMapFragment
            }
            else -> {
                return (target as DispatchingLambda).invoke() as ViewModelStoreOwner
            }
        }
    }
}
