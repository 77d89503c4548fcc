/*
 * Packs many small producers into one zero-argument function whose id picks the body, so each call
 * site passes only a captured value and an id. Most ids either cast the captured value to a
 * fragment or dialog type and return it, or invoke a nested producer and cast its result to
 * ViewModelStoreOwner, which lets one producer feed another. A few ids run side effects instead:
 * scheduling a session refresh, emitting an event, performing an action, or reading a fragment's
 * arguments.
 */
package threeds

import actions.ActionTarget
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel2.GaldeBexFragment
import flows.FlowHolder
import zallato.`fun`.myroute.feature.benefit.galdebex.applicationDetail.CPApplicationDetailFragment
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginOnlyDialog
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterFragment
import zallato.`fun`.myroute.feature.ticket.cyroTix.CyroTixDeviceFragment
import zallato.`fun`.myroute.feature.ticket.ticketReceive.TicketReceiveChangeDeviceFragment
import zallato.`fun`.myroute.view.fragment.benefit.BenefitDetailDeepLinkFragment
import zallato.`fun`.myroute.view.fragment.benefit.completed.PaymentCompletedFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.RentaTixFragment
import kotlinx.coroutines.launch
import providers.ScopedProvider
import providers.ScopedProviderHolder
import refresh.SessionRefreshCallback
import refresh.SessionRefreshTask
import kotlin.jvm.internal.Ref

// The id selects which producer body runs.
class Ticket3dsFactoryLambda(private val value: Any, private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(id) {
            // Ids 0, 22 and 25 accept any Function0, while the other owner ids require the nested
            // value to be this class; a result that is not a ViewModelStoreOwner throws
            // ClassCastException.
            0 -> return (value as Function0<*>).invoke() as ViewModelStoreOwner
            1 -> return value as BenefitDetailDeepLinkFragment
            2 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            3 -> {
                val task = value as SessionRefreshTask
                // Time is sampled before taking the lock, so elapsed counts from this call even if
                // the lock is held elsewhere for a while.
                val nanoTime = System.nanoTime()
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                // Both fields are read together under task.lock, and the LongRef boxes carry the
                // computed values into the launched callback.
                synchronized(task.lock) {
                    elapsed.element = nanoTime - task.lastRefreshNanos
                    // Integer nanoseconds per refresh: a rate of 60 gives 16666666, and a rate of
                    // zero throws ArithmeticException.
                    interval.element = 1000000000L / task.refreshRate
                }
                // The refresh work runs asynchronously in the task's scope; this producer returns
                // Unit without waiting for it.
                task.scope.launch(block = SessionRefreshCallback(elapsed, interval, task, nanoTime))
                return Unit
            }
            4 -> {
                val events = (value as FlowHolder).events
                // Unit is returned whether or not tryEmit accepted the event.
                events.tryEmit(Unit)
                return Unit
            }
            5 -> return ScopedProvider(value as ScopedProviderHolder, 0)
            6 -> return value as GaldeBexFragment
            7 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            8 -> return value as PaymentCompletedFragment
            9 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            10 -> {
                (value as ActionTarget).perform()
                return Unit
            }
            11 -> return value as CyroTixDeviceFragment
            12 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            13 -> return value as CouponDetailFragment
            14 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            15 -> return value as CouponInputCodeDialog
            16 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            17 -> return value as ObleRiaListBottomSheetDialog
            18 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            19 -> return value as CPApplicationDetailFragment
            20 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            21 -> {
                val fragment = value as LoginOnlyDialog
                // A fragment whose arguments are null makes this throw IllegalStateException
                // naming the fragment instead of returning null.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            22 -> return (value as Function0<*>).invoke() as ViewModelStoreOwner
            23 -> return value as TimetableFilterFragment
            24 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            25 -> return (value as Function0<*>).invoke() as ViewModelStoreOwner
            26 -> return value as TicketReceiveChangeDeviceFragment
            27 -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
            28 -> return value as RentaTixFragment
            else -> return (value as Ticket3dsFactoryLambda).invoke() as ViewModelStoreOwner
        }
    }
}
