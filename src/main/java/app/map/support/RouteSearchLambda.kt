/*
 * Compose content and list item binding for the route search screen, chosen by kind. Kinds 0 and 2
 * theme new instances of kinds 1 and 4. Kind 1 shows the route result list from searchResultState
 * with four remembered fragment method references. Kind 3 fills an ActionIconBinding for one
 * transport type, and kind 4 or any other value shows the search result UI with fixed padding
 * numbers.
 */
package app.map.support

import callbacks.CapturedCallback
import components.AppTheme
import components.StateCollector
import ui.binding.ActionIconBinding
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.Route
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.view.fragment.map.RouteSearchFragment
import app.ui.actions.DebouncedClickListener
import searchresult.RouteResultListView
import searchresult.SearchResultState
import searchresult.SearchResultView
import app.route.search.ResultSettings
import androidx.compose.runtime.Composer

class RouteSearchLambda(
    val fragment: RouteSearchFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                // Runs the content unless the composer allows skipping it
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Kind 0 wraps a new kind 1 instance in the app theme.
                    AppTheme.McTheme(c3.h_2.f(-1956568126, RouteSearchLambda(fragment, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                // Empty marks a slot that has nothing remembered yet.
                val empty = Composer.Empty
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val state = StateCollector.collectWithLifecycle(fragment.viewModel.searchResultState, composer)
                        .value as SearchResultState
                    val viewModel = fragment.viewModel

                    // Function references are remembered per fragment instance
                    val routeDetailChanged = composer.changedInstance(fragment)
                    var goRouteDetail = composer.rememberedValue()
                    if (routeDetailChanged || goRouteDetail === empty) {
                        goRouteDetail = fragment::goRouteDetail
                        composer.updateRememberedValue(goRouteDetail)
                    }
                    val speedSettingsChanged = composer.changedInstance(fragment)
                    var goSpeedSettings = composer.rememberedValue()
                    if (speedSettingsChanged || goSpeedSettings === empty) {
                        goSpeedSettings = fragment::goSpeedSettings
                        composer.updateRememberedValue(goSpeedSettings)
                    }
                    val multimodalSettingChanged = composer.changedInstance(fragment)
                    var goMultimodalSetting = composer.rememberedValue()
                    if (multimodalSettingChanged || goMultimodalSetting === empty) {
                        goMultimodalSetting = fragment::goMultimodalSetting
                        composer.updateRememberedValue(goMultimodalSetting)
                    }
                    val webInfoDialogChanged = composer.changedInstance(fragment)
                    var showWebInfoDialog = composer.rememberedValue()
                    if (webInfoDialogChanged || showWebInfoDialog === empty) {
                        showWebInfoDialog = fragment::showWebInfoDialog
                        composer.updateRememberedValue(showWebInfoDialog)
                    }

                    // The casts assume each remembered value is the reference stored above, so it
                    // matches its function type.
                    RouteResultListView.RouteResultList(
                        state,
                        viewModel,
                        goRouteDetail as (Route) -> Unit,
                        goSpeedSettings as () -> Unit,
                        goMultimodalSetting as () -> Unit,
                        showWebInfoDialog as (String) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Kind 2 wraps a new kind 4 instance in the app theme.
                    AppTheme.McTheme(c3.h_2.f(-235782549, RouteSearchLambda(fragment, 4), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                // Kind 3 expects an ActionIconBinding and a SearchTrsType. The two when blocks
                // below map every listed type to one label string and one drawable.
                val binding = p1 as ActionIconBinding
                val type = p2 as SearchTrsType
                val root = binding.e
                val itemLayout = binding.itemLayout

                val context = root.context
                val labelRes = when (type) {
                    SearchTrsType.Bus -> R.string.ma_route_search_trs_type_train_bus
                    SearchTrsType.Car -> R.string.ma_common_car
                    SearchTrsType.Walking -> R.string.ma_common_walking
                    SearchTrsType.Bicycle -> R.string.ma_common_bicycle
                    SearchTrsType.McMobility -> R.string.ma_electric_kickboard
                    SearchTrsType.Multiple -> R.string.ma_route_search_trs_type_multiple_mode
                }
                // Every property change follows the same steps: set the field, OR its bit into
                // dirtyFlags while locked on the binding, then call a with a number and then p.
                // The label uses bit 8, the icon 2, the click listener 1 and enabled 4.
                binding.label = context.getString(labelRes)
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 8L
                }
                binding.a(56)
                binding.p()

                val iconContext = binding.e.context
                val iconRes = when (type) {
                    SearchTrsType.Bus -> R.drawable.ic_mobility_train
                    SearchTrsType.Car -> R.drawable.ic_mobility_car
                    SearchTrsType.Walking -> R.drawable.ic_mobility_walk_normal
                    SearchTrsType.Bicycle -> R.drawable.ic_mobility_bicycle
                    SearchTrsType.McMobility -> R.drawable.ic_mobility_kickboard
                    SearchTrsType.Multiple -> R.drawable.ic_mobility_multiple_mode
                }
                binding.icon = iconContext.getDrawable(iconRes)
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 2L
                }
                binding.a(24)
                binding.p()

                // The click listener wraps a CapturedCallback holding the fragment and this type.
                binding.clickListener = DebouncedClickListener(0, CapturedCallback(25, fragment, type))
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.a(2)
                binding.p()

                binding.enabled = true
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 4L
                }
                binding.a(28)
                binding.p()

                // The item is selected only when this type equals the trsType in the current
                // search settings. refreshDrawableState then redraws the selected look.
                itemLayout.isSelected = (fragment.viewModel.searchState.d.value as ResultSettings).trsType == type
                itemLayout.refreshDrawableState()
            }

            else -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The default branch also serves kind 4. The modifier is built from j3.l.d
                    // with four numbers passed as given.
                    SearchResultView.SearchResultUI(
                        StateCollector.collectWithLifecycle(fragment.viewModel.searchResultState, composer)
                            .value as SearchResultState,
                        k1.d_2.w(j3.l.d, 12f, 6f, 16f, 14f),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
