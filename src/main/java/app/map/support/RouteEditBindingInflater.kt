/*
 * Makes inflating the route edit screen's view binding a callable object, passing the inflater,
 * optional parent and attach flag straight to the generated inflate method.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentRouteEditBinding

object RouteEditBindingInflater {
    /**
     * Inflates a [FragmentRouteEditBinding].
     */
    operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRouteEditBinding {
        return FragmentRouteEditBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
