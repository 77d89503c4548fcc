/*
 * Shows the detail of a mobility ticket passed in navigation arguments. The shared
 * MobilityViewModel is bound to the data-binding layout and loads the detail, and a Compose view
 * inside the layout draws the reserve button from the same view model. Each resume logs a
 * ticket-detail analytics event with the company name when the argument is present.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import app.events.AnalyticsEvent
import app.reserve.ReserveCommonDetailFragmentArgs
import app.ui8.ThemeAttrs
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import viewbinding.ViewBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.AbstractRouteListBinding
import zallato.`fun`.myroute.data.entity.common.BizCompany
import kotlinx.coroutines.launch
import reserve.ui.MobilityViewModel
import java.util.Objects

@AndroidEntryPoint
class ReserveCommonDetailFragment :
    ViewBindingFragment<AbstractRouteListBinding>(AbstractRouteListBinding::inflate) {
    private val viewModel: MobilityViewModel by viewModels()
    /**
     * mobility may be null, and every use below handles that case.
     */
    private val navArgs by navArgs<ReserveCommonDetailFragmentArgs>()

    override fun onResume() {
        super.onResume()

        // Logs on every resume, not only once. A null mobility logs nothing.
        navArgs.mobility?.apply {
            ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_OTOKU_TICKET_DETAIL, bizName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 生成時の引数をデバッグ出力
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        com.google.firebase.perf.metrics.h_2.D(arrayOf<Any>())

        binding!!.setModel(viewModel)
        // A footer tap only asks the view model for the next detail; this fragment does no
        // navigation itself.
        binding!!.footerLayout.setOnClickListener { viewModel.nextDetail() }
        navArgs.mobility?.let {
            // The six listed companies get CENTER_INSIDE so their whole image fits without
            // cropping. An unknown code or any other company keeps the layout's scale type.
            when (BizCompany.findByCompanyCode(it.bizCompanyCd)) {
                BizCompany.JAL_KOKUN, BizCompany.AEL, BizCompany.IBEX_AIRLINES, BizCompany.KOBE_AIRPORT, BizCompany.MII_AIRWAYS, BizCompany.SHARE_BIKE -> {
                    binding!!.includeBinding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                else -> {}
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null argument is still passed on, leaving its handling to loadDetail.
            viewModel.loadDetail(navArgs.mobility)
        }

        binding!!.reserveButtonComposeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The screen gets the same view model instance, so the detail loaded above is what
                // the button works with.
                ReserveCommonDetailScreen(viewModel)
            }
        }
    }
}
