/*
 * Exposes the taxi route list fragment binding's inflate method as a function value taking
 * inflater, parent and attach flag.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentRouteTaxiListBinding

/** `fragment_route_taxi_list.xml` 用 **inflate** 関数参照 */
object RouteTaxiListBindingInflater
{
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRouteTaxiListBinding =
        FragmentRouteTaxiListBinding::inflate
}
