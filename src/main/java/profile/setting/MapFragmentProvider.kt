/*
 * Returns an object chosen by an integer kind. For some kinds it is the target itself, cast to one
 * fixed fragment type. For the others it is the result of invoking the target as a provider, cast
 * to ViewModelStoreOwner. Providers can wrap other MapFragmentProviders, so a call walks the chain
 * until it reaches a kind that returns its target directly. A target whose type does not match its
 * kind throws ClassCastException only when invoked, not at construction.
 */
package profile.setting

import agreement2.FragmentProviderLambda
import androidx.lifecycle.ViewModelStoreOwner
import app.map.support.RouteEditFragmentLambda
import app.walkthrough.lambdas.FragmentProviderFunction
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import zallato.`66`.FacilityDetailFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment
import zallato.`fun`.myroute.view.fragment.map.MapTypeSelectDialog
import zallato.`66`.MoreHistoryFragment
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import zallato.`66`.RouteReservationListFragment
import zallato.`66`.RouteSearchFragment
import zallato.`66`.RouteTaxiListFragment

/**
 * Both fields are fixed at construction, and kind alone decides how target is read.
 */
class MapFragmentProvider(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0, 7, 22 and 23 call another lambda type, while every other odd kind and the
            // else branch call a nested MapFragmentProvider.
            0  -> (target as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            1  -> target as BaseMapFragment
            // Example: kind 2 wrapping a kind 1 provider around a BaseMapFragment returns that
            // fragment, which must also be a ViewModelStoreOwner.
            2  -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            3  -> target as BusRouteMapFragment
            4  -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            5  -> target as FacilityDetailFragment
            6  -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            7  -> (target as FragmentProviderFunction).invoke() as ViewModelStoreOwner
            8  -> target as MainMapFragment
            9  -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            10 -> target as MainMapNearbyTrafficFragment
            11 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            12 -> target as AltaRixSearchFragment
            13 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            14 -> target as MapSelectFragment
            15 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            16 -> target as MapTypeSelectDialog
            17 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            18 -> target as MoreHistoryFragment
            19 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            20 -> target as RouteDetailFragment
            21 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            22 -> (target as RouteEditFragmentLambda).invoke() as ViewModelStoreOwner
            23 -> (target as RouteEditFragmentLambda).invoke() as ViewModelStoreOwner
            24 -> target as RouteReservationListFragment
            25 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            26 -> target as RouteSearchFragment
            27 -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
            // Any kind above 28 or below 0 falls to the else branch and delegates like the odd
            // kinds.
            28 -> target as RouteTaxiListFragment
            else -> (target as MapFragmentProvider).invoke() as ViewModelStoreOwner
        }
    }
}
