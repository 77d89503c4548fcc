/*
 * Supplies a ViewModelProvider.Factory on demand. When invoked, it prefers the default factory of
 * the lazily resolved owner and falls back to the fragment's own default factory only when the
 * owner has none. The mode integer picks which fragment class the fragment is cast to for that
 * fallback; every branch otherwise does the same lookup. Nothing is cached here, so each invoke
 * repeats the check.
 */
package app.map.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import zallato.`fun`.myroute.feature.mypage.MyPageFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment
import zallato.`fun`.myroute.view.fragment.map.MapTypeSelectDialog
import zallato.`66`.MoreHistoryFragment
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import zallato.`66`.RouteReservationListFragment
import zallato.`66`.RouteSearchFragment
import zallato.`66`.RouteTaxiListFragment
import zallato.`66`.RouteTicketListFragment
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import zallato.`67`.MemoCreationFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment

/**
 * The fragment must be an instance of the class that mode selects (0 is
 * MainMapNearbyTrafficFragment through 13 PeltaRiaFragment, any other value MyPageFragment), or
 * the fallback cast throws ClassCastException.
 */
class FragmentViewModelFactoryLambda(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>, val mode: Int) : () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value resolves the Lazy on the first call, and later calls get that same
     * owner.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Use the owner's default factory when it has one, otherwise the fragment's own
        return when (mode) {
            // The elvis short-circuits: if the owner implements
            // HasDefaultViewModelProviderFactory, its factory is returned and the cast is never
            // evaluated. Example: mode 5 with an owner lacking that interface casts the fragment
            // to RouteDetailFragment and returns that fragment's default factory.
            0 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as MainMapNearbyTrafficFragment).defaultViewModelProviderFactory
            // Each numbered branch differs from mode 0 only in its cast target, so supporting
            // another fragment means adding a case with its own number.
            1 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as AltaRixSearchFragment).defaultViewModelProviderFactory
            2 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as MapSelectFragment).defaultViewModelProviderFactory
            3 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as MapTypeSelectDialog).defaultViewModelProviderFactory
            4 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as MoreHistoryFragment).defaultViewModelProviderFactory
            5 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as RouteDetailFragment).defaultViewModelProviderFactory
            6 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as RouteReservationListFragment).defaultViewModelProviderFactory
            7 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as RouteSearchFragment).defaultViewModelProviderFactory
            8 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as RouteTaxiListFragment).defaultViewModelProviderFactory
            9 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as RouteTicketListFragment).defaultViewModelProviderFactory
            10 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as ViewOnAMapFragment).defaultViewModelProviderFactory
            11 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as MemoCreationFragment).defaultViewModelProviderFactory
            12 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as MemoDetailFragment).defaultViewModelProviderFactory
            // 13 is the highest numbered case; any other value, negatives included, falls to the
            // MyPageFragment branch.
            13 -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as PeltaRiaFragment).defaultViewModelProviderFactory
            else -> ((owner.value) as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment as MyPageFragment).defaultViewModelProviderFactory
        }
    }
}
