/*
 * Shows a route's reservation entries as a Compose row of cards and, on a tap of an entry's QR
 * action, navigates to that entry's reservation page. onViewCreated first hands the view model to
 * the binding, then renders its infos in the horizontal cards view. An analytics view event is
 * logged on every resume.
 */
package zallato.`66`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui8.ThemeAttrs
import app.mapimage.MapHelpers
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FragmentRouteReservationListBinding
import jp.co.toyota.myroute.R
import app.map.support.RouteReservationListInflater
import viewbinding.ViewBindingFragment
import app.route.search.ReservationInfoViewModel

/**
 * 経路詳細画面（MaaS）：タクシー呼び出し・チケット利用
 */
@AndroidEntryPoint
class RouteReservationListFragment :
    ViewBindingFragment<FragmentRouteReservationListBinding>(RouteReservationListInflater) {

    private val viewModel: ReservationInfoViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_ROUTE_DETAIL_TICKET_AVAILABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! relies on the view having been inflated by the time onViewCreated runs.
        binding!!.setContent(viewModel)

        binding!!.horizontalCardsView.setContent {
            // A null resrvUrl becomes an empty string, so the navigation action is always built;
            // the page title goes through unchanged.
            RouteReservationList(
                list = viewModel.infos,
                onClickReservationQr = {
                    findNavController().navigate(MapHelpers.newActionItem(it.resrvUrl.orEmpty(), it.resrvPageTitle))
                }
            )
        }
    }
}
