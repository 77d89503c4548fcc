package app.map.support

import androidx.activity.result.ActivityResultCallback
import app.route.search.NearestSearchViewModel
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment

/** The nearby traffic list's location permission answer (CompositeCallback's kind 16): a grant starts the list's loaders. */
class NearbyTrafficPermissionCallback(private val fragment: MainMapNearbyTrafficFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // A false result is dropped, so the loaders only start on a grant.
        if (result) {
            (fragment.trafficViewModel.value as NearestSearchViewModel).launchLoaders()
        }
    }
}
