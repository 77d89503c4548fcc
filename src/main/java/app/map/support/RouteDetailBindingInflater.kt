/*
 * Exposes the route detail fragment binding's inflate method as a function value taking inflater,
 * parent and attach flag.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentRouteDetailBinding

/** [FragmentRouteDetailBinding] の `inflate` 関数参照 */
object RouteDetailBindingInflater
{
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRouteDetailBinding =
        FragmentRouteDetailBinding::inflate
}
