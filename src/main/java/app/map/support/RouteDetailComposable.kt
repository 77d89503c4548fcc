/*
 * Supplies the route detail screen's Compose content and a map-move callback for one fragment.
 * Content dispatches on caseIndex: 0 and 1 wrap a new instance for 2 or 4 in AppTheme, 2 shows
 * RouteDetailScreen wired to the fragment's guide handlers, and every other index shows
 * RouteDetailSummary. invoke ignores caseIndex and moves the map.
 */
package app.map.support

import androidx.compose.runtime.Composable
import app.mystation.ui.RouteDetailScreen
import app.mystation.ui.RouteDetailSummary
import app.ui.AppTheme
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment

/**
 * ルート詳細画面の Compose コンテンツ。
 * 0 / 1 はテーマを適用してそれぞれ 2 / 4 の内容を表示する。
 * 3 は [invoke] による地図の移動。
 */
class RouteDetailComposable(
    private val fragment: RouteDetailFragment,
    private val caseIndex: Int,
) : (Double, Double) -> Unit {

    @Composable
    fun Content() {
        when (caseIndex) {
            0 -> AppTheme {
                RouteDetailComposable(fragment, 2).Content()
            }
            1 -> AppTheme {
                RouteDetailComposable(fragment, 4).Content()
            }
            2 -> RouteDetailScreen(
                fragment.viewModel,
                fragment::startGuideButtonOnClick,
                fragment::goGuideAppButtonOnClick,
                fragment::showEndGuideDialog,
                fragment,
            )
            else -> RouteDetailSummary(fragment.viewModel)
        }
    }

    override fun invoke(latitude: Double, longitude: Double) {
        val targetLatLng =
            LatLng(
                /* latitude = */ latitude,
                /* longitude = */ longitude
            )
        // mapFragment must be set before this runs; if it is null the call throws
        // NullPointerException.
        fragment.mapFragment!!.moveToLatLng(
            targetLatLng,
            true,
        )
    }
}
