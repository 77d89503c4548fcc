/*
 * Collects a Boolean that says whether the first-collection notice should show. When it is true,
 * the collector shows the notice dialog on the map screen (kind 21) or on the route edit screen
 * (any other kind). It then records the notice as shown in that screen's view model's
 * collectionPreferences. target must be a MainMapFragment for kind 21 and a RouteEditFragment for
 * every other kind, or the cast throws. The two branches differ only in the fragment type, the
 * view model getter and the dialog's result key.
 */
package app.coroutines

import app.core2.showCommonDialogForFragmentWithDefaults
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment

// Shows the first-collection notice on the map (kind 21) or the route edit screen (any other kind) and records it as shown
// (DispatchLambda's kinds 21 and else, moved out: the screens' view models and collectionPreferences are in no file).
class FirstCollectionDialogCollector(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        when (kind) {
            21 -> {
                val it = value as Boolean
                val fragment = target as MainMapFragment
                // False does nothing, so the preference is written only on a run that shows the
                // dialog.
                if (it) {
                    val messageRes = fragment.getString(R.string.dialog_my_collection_map_is_first)
                    val negativeRes = fragment.getString(R.string.dialog_ok_button)
                    // The map screen's dialog reports under "alert_isFirstCollection_result"; the
                    // route edit branch uses its own key.
                    showCommonDialogForFragmentWithDefaults(fragment, null, messageRes, null, negativeRes, R.style.Theme_Myroute_Dialog_DeletionAlert, "alert_isFirstCollection_result", 5)
                    val vm = fragment.getMapViewModel()
                    // Written right after the dialog is requested, so the notice counts as shown
                    // even if OK is never tapped.
                    vm.collectionPreferences.isFirstCollectionShown.m(null, true)
                }
                Unit
            }
            else -> {
                val it = value as Boolean
                val fragment = target as RouteEditFragment
                if (it) {
                    val messageRes = fragment.getString(R.string.dialog_my_collection_map_is_first)
                    val negativeRes = fragment.getString(R.string.dialog_ok_button)
                    // Same message, button text and style as the map branch, but with this
                    // screen's own result key.
                    showCommonDialogForFragmentWithDefaults(fragment, null, messageRes, null, negativeRes, R.style.Theme_Myroute_Dialog_DeletionAlert, "RESULT_KEY_ROUTE_EDIT_NO_MEMO", 5)
                    val vm = fragment.getSearchViewModel()
                    // The flag is written through the search view model here, while the map branch
                    // writes it through the map view model.
                    vm.collectionPreferences.isFirstCollectionShown.m(null, true)
                }
                Unit
            }
        }
    }
}
