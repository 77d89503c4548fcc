/*
 * Returns a fragment, a dialog or another producer's result, chosen by arityOrArrayType, with
 * isSuspending holding the object that branch needs. Most indices from 0 to 25 come in pairs: a
 * cast at the even index and a delegating call at the odd one. A few indices read other producers
 * or certificates instead.
 */
package app.ticket.ui

import app.mystation.ui2.FragmentArgumentsLambda
import java.security.cert.X509Certificate
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationListFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSearchFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSortFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CouponInputFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingPaymentBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketSelectBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketHistoryFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import payment.history.HistoryFragmentAction

// Producers selected by index: even indices mostly return the captured fragment,
// odd ones return the owner produced by the wrapped producer.
class TicketFragmentLambda(
    val isSuspending: Any,
    val arityOrArrayType: Int
) : Function0<Any> {
    /**
     * Each branch casts isSuspending to the type its index expects, so a mismatched pair fails
     * with ClassCastException. For example, index 0 given a CouponInputFragment throws that
     * exception.
     */
    override fun invoke(): Any {
        when (arityOrArrayType) {
            0 -> return isSuspending as CatalogTicketFragment
            // Worked trace: TicketFragmentLambda(TicketFragmentLambda(fragment, 0), 1).invoke()
            // calls the inner producer, which casts and returns the CatalogTicketFragment.
            1 -> return (isSuspending as TicketFragmentLambda).invoke()
            2 -> return isSuspending as CouponInputFragment
            3 -> return (isSuspending as TicketFragmentLambda).invoke()
            4 -> return isSuspending as InsuranceContractFragment
            5 -> return (isSuspending as TicketFragmentLambda).invoke()
            6 -> return isSuspending as TicketBuyingFragment
            7 -> return (isSuspending as TicketFragmentLambda).invoke()
            8 -> return isSuspending as TicketBuyingPaymentBottomSheetDialog
            9 -> return (isSuspending as TicketFragmentLambda).invoke()
            10 -> return isSuspending as TicketDetailFragment
            11 -> return (isSuspending as TicketFragmentLambda).invoke()
            12 -> return isSuspending as TicketSelectBottomSheetDialog
            13 -> return (isSuspending as TicketFragmentLambda).invoke()
            14 -> return isSuspending as UsingTicketFragment
            15 -> return (isSuspending as TicketFragmentLambda).invoke()
            // Index 16 breaks the pattern. It casts isSuspending to q80.k and applies !! to its e
            // field, which throws NullPointerException when e is null. It then casts every element
            // of the result of a() to X509Certificate, so any other element type throws
            // ClassCastException.
            16 -> return (isSuspending as q80.k).e!!.a().map { it as X509Certificate }
            // Index 17 delegates to a FragmentArgumentsLambda rather than to another
            // TicketFragmentLambda.
            17 -> return (isSuspending as FragmentArgumentsLambda).invoke()
            18 -> return isSuspending as MyStationListFragment
            19 -> return (isSuspending as TicketFragmentLambda).invoke()
            20 -> return isSuspending as MyStationSearchFragment
            21 -> return (isSuspending as TicketFragmentLambda).invoke()
            22 -> return isSuspending as MyStationSortFragment
            23 -> return (isSuspending as TicketFragmentLambda).invoke()
            24 -> return isSuspending as DocomoBSReserveHistoryDetailFragment
            25 -> return (isSuspending as TicketFragmentLambda).invoke()
            // Index 26 delegates to HistoryFragmentAction, and from here the parity flips: 27
            // returns a fragment and 28 delegates.
            26 -> return (isSuspending as HistoryFragmentAction).invoke()
            27 -> return isSuspending as TicketHistoryFragment
            // Any index above 28, or any negative index, reaches the else branch and is cast to
            // TicketPurchaseHistoryDetailFragment.
            28 -> return (isSuspending as TicketFragmentLambda).invoke()
            else -> return isSuspending as TicketPurchaseHistoryDetailFragment
        }
    }
}
