/*
 * Resolves a ViewModelProvider.Factory on demand for one of many screens. Each call reads a lazily
 * computed store owner and uses that owner's default factory if it offers one; otherwise it falls
 * back to the default factory of the fragment given at construction. The integer given at
 * construction picks the concrete fragment type that fragment is cast to, so that integer and the
 * real fragment class must agree. Because the class is itself a no-argument function returning a
 * factory, an instance can be passed wherever such a producer function is accepted. Nothing is
 * cached here beyond what the Lazy caches, so every call re-checks the owner.
 */
package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import payment.history.PaymentHistoryFragment
import payment.history.TicketUsageHistoryFragment
import zallato.`fun`.myroute.feature.benefit.galdebex.applicationDetail.CPApplicationDetailFragment
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationLinkDetailFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationListFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSearchFragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSortFragment
import zallato.`fun`.myroute.feature.ticket.cyroTix.CyroTixDeviceFragment
import zallato.`fun`.myroute.feature.ticket.ticketReceive.TicketReceiveChangeDeviceFragment
import zallato.`fun`.myroute.view.fragment.benefit.completed.PaymentCompletedFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog
import zallato.`59`.RentaTixFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CouponInputFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import zallato.`fun`.myroute.feature.ticketBuyingPaymentBottomSheet.TicketBuyingPaymentBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragment
import zallato.`59`.TicketSelectBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketHistoryFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketUsageHistoryDetailFragment

/**
 * Supplies the default view model factory: the lazily resolved owner's own default
 * factory when it has one, otherwise the fragment's (the fragment type is chosen by [index]).
 */
class DefaultFactorySupplier(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val index: Int,
) : () -> ViewModelProvider.Factory {
    /**
     * Returns a factory on every call and has no side effect of its own apart from forcing
     * ownerLazy on first use. A standard lazy keeps the owner it computed, so later calls see the
     * same owner.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Cases 0 through 28 each name one fragment type. Any other value, whether negative or 29
        // and above, falls to the else branch. For example, index 8 casts to
        // TimetableFilterFragment, while index 29 and index -1 both cast to
        // TicketUsageHistoryFragment.
        when (index) {
            0 -> {
                // The owner is read here and not in the constructor, so a supplier can be built
                // before its owner can be computed. The owner's initializer first runs when a
                // factory is requested.
                val owner = ownerLazy.value
                // The safe cast gives null when the owner does not implement
                // HasDefaultViewModelProviderFactory, and the elvis then uses the fragment's
                // factory. An owner that does implement it always wins, even over the fragment.
                // The fragment cast is a hard cast: for index 0, a fragment that is not a
                // GaldeBexFragment throws ClassCastException. That happens only when the owner has
                // no default factory, because the right side of ?: is evaluated only then.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as GaldeBexFragment).defaultViewModelProviderFactory
            }

            1 -> {
                val owner = ownerLazy.value
                // Example for index 1: an owner that is itself a Fragment, which implements
                // HasDefaultViewModelProviderFactory, returns its own factory. An owner that only
                // implements ViewModelStoreOwner makes this return the PaymentCompletedFragment's
                // factory instead.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as PaymentCompletedFragment).defaultViewModelProviderFactory
            }

            2 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as CyroTixDeviceFragment).defaultViewModelProviderFactory
            }

            3 -> {
                val owner = ownerLazy.value
                // Same owner-first rule as above. A mismatched index, such as 3 paired with a
                // TicketDetailFragment, fails only on the fallback path and only when that path is
                // taken.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as CouponDetailFragment).defaultViewModelProviderFactory
            }

            4 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as CouponInputCodeDialog).defaultViewModelProviderFactory
            }

            5 -> {
                val owner = ownerLazy.value
                // The dialog entries follow exactly the same rule as the screen fragments. The
                // only requirement is that the passed fragment really is this class.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as ObleRiaListBottomSheetDialog).defaultViewModelProviderFactory
            }

            6 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as CPApplicationDetailFragment).defaultViewModelProviderFactory
            }

            7 -> {
                val owner = ownerLazy.value
                // For index 7, the fallback is the LoginTwoStepAuthFragment's factory. The owner
                // is still consulted first and may replace it.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as LoginTwoStepAuthFragment).defaultViewModelProviderFactory
            }

            8 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TimetableFilterFragment).defaultViewModelProviderFactory
            }

            9 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TimetableFragment).defaultViewModelProviderFactory
            }

            10 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketReceiveChangeDeviceFragment).defaultViewModelProviderFactory
            }

            11 -> {
                val owner = ownerLazy.value
                // Index 11 maps to RentaTixFragment, which is imported from a different package
                // than its neighbours. Only the cast target changes, not the lookup order.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as RentaTixFragment).defaultViewModelProviderFactory
            }

            12 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as CatalogTicketFragment).defaultViewModelProviderFactory
            }

            13 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as CouponInputFragment).defaultViewModelProviderFactory
            }

            14 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as InsuranceContractFragment).defaultViewModelProviderFactory
            }

            15 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketBuyingFragment).defaultViewModelProviderFactory
            }

            16 -> {
                val owner = ownerLazy.value
                // For index 16, the fallback cast targets TicketBuyingPaymentBottomSheetDialog.
                // Any other fragment type reaching this branch throws when the owner lacks a
                // default factory.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketBuyingPaymentBottomSheetDialog).defaultViewModelProviderFactory
            }

            17 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketDetailFragment).defaultViewModelProviderFactory
            }

            18 -> {
                val owner = ownerLazy.value
                // For index 18, the fallback is TicketSelectBottomSheetDialog's factory. This case
                // is reached only with exactly 18.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketSelectBottomSheetDialog).defaultViewModelProviderFactory
            }

            19 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as UsingTicketFragment).defaultViewModelProviderFactory
            }

            20 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as MyStationLinkDetailFragment).defaultViewModelProviderFactory
            }

            21 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as MyStationListFragment).defaultViewModelProviderFactory
            }

            22 -> {
                val owner = ownerLazy.value
                // Indexes 20 through 23 all cover MyStation screens. Each still needs its own
                // matching fragment class, so these indexes cannot be swapped for one another.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as MyStationSearchFragment).defaultViewModelProviderFactory
            }

            23 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as MyStationSortFragment).defaultViewModelProviderFactory
            }

            24 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as DocomoBSReserveHistoryDetailFragment).defaultViewModelProviderFactory
            }

            25 -> {
                val owner = ownerLazy.value
                // For index 25, PaymentHistoryFragment is the fallback. It is a different class
                // from the TicketUsageHistoryFragment used by the default branch, even though both
                // come from the same payment history package.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as PaymentHistoryFragment).defaultViewModelProviderFactory
            }

            26 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketHistoryFragment).defaultViewModelProviderFactory
            }

            27 -> {
                val owner = ownerLazy.value
                // For index 27, the cast target is TicketPurchaseHistoryDetailFragment. The owner,
                // if it exposes a default factory, is returned untouched.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketPurchaseHistoryDetailFragment).defaultViewModelProviderFactory
            }

            28 -> {
                val owner = ownerLazy.value
                // Index 28 is the last explicit case. Any value above it goes to the else branch
                // rather than failing here.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketUsageHistoryDetailFragment).defaultViewModelProviderFactory
            }

            else -> {
                // The catch-all handles every index without its own case, including negative ones.
                // Its fallback therefore casts to TicketUsageHistoryFragment. For example, an
                // out-of-range index paired with any other fragment type throws ClassCastException
                // whenever the owner supplies no default factory.
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (fragment as TicketUsageHistoryFragment).defaultViewModelProviderFactory
            }
        }
    }
}
