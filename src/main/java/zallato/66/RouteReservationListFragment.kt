package zallato.`66`

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import common.logEvent
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRouteReservationListBinding
import jp.co.toyota.myroute.R
import app.map.support.RouteReservationListInflater
import viewbinding.ViewBindingFragment
import app.route.search.ReservationInfoViewModel

/**
 * 経路詳細画面（MaaS）：タクシー呼び出し・チケット利用
 */
@AndroidEntryPoint
class RouteReservationListFragment :
    ViewBindingFragment<FragmentRouteReservationListBinding, RouteReservationListInflater>(RouteReservationListInflater) {

    private val viewModel: ReservationInfoViewModel by viewModels()

    /**
     * Runs on every resume, so returning from another screen logs the event again.
     */
    override fun onResume() {
        super.onResume()
        logEvent(AnalyticsEvent.APP_MAP_ROUTE_DETAIL_TICKET_AVAILABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setContent(viewModel)

        binding.horizontalCardsView.setContent {
            RouteReservationList(
                list = viewModel.reservationInfoList,
                onClickReservationQr = {
                    viewModel.fetchTaxiTicket(it)
                },
                onClickCacheQr = {
                    viewModel.getCacheTicket(it)
                }
            )
        }

        // 自画面名をキーとして遷移先からの結果を受け取る
        observeNavResult<List<ReservationInfo>>(
            R.id.routeReservationListFragment,
            SCREEN_NAME
        ) {
            // The returned list is not read; any result delivered under this key triggers a full
            // reload.
            viewModel.reload()
        }
    }

    private companion object {
        /**
         * Senders must post their result under this exact string for the observer above to fire.
         */
        const val SCREEN_NAME = "RouteReservationListFragment"
    }
}
