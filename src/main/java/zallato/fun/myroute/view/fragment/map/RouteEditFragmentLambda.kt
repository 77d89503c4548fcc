/*
 * A suspend function object that, when invoked, builds a RouteEditCallback for the given fragment
 * and registers it to receive navigation results for the route edit destination under
 * RouteEditFragment.searchResultKeys.
 */
package zallato.`fun`.myroute.view.fragment.map

import app.map.support.RouteEditCallback
import util.observeNavResults
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope

class RouteEditFragmentLambda(
    private val fragment: RouteEditFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(sendChannel: CoroutineScope) {
        val callback = RouteEditCallback(fragment, 2)
        (fragment).observeNavResults(
            R.id.routeEditFragment,
            RouteEditFragment.searchResultKeys,
            callback)
    }
}
