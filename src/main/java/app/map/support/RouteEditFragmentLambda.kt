/*
 * Supplies the wrapped route edit fragment on demand; the result is the same fragment whatever
 * value overlaySourceKind holds.
 */
package app.map.support

import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment

class RouteEditFragmentLambda(
    private val fragment: RouteEditFragment,
    private val overlaySourceKind: Int,
) : () -> RouteEditFragment {
    override operator fun invoke(): RouteEditFragment = if (overlaySourceKind != 0) fragment else fragment
}
