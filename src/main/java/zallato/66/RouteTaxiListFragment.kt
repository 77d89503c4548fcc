/*
 * Lists taxi apps for a route leg and opens the one chosen, with a dialog that offers a store
 * link. onStart asks the view model for the list from the navigation arguments, and onViewCreated
 * gives the view model two callbacks, one to open an app and one to show the store dialog. The
 * dialog remembers the URI it was shown for and returns its button under RESULT_OPEN_TAXI_APP,
 * where a positive answer opens that URI with ACTION_VIEW. Both remembered URIs are cleared on
 * stop, so a dialog result arriving later is ignored.
 */
package zallato.`66`

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui8.observeNavResult
import app.core2.showCommonDialogForFragment
import app.dialogs.AlertButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTaxiListBinding
import jp.co.toyota.myroute.R
import logging.PerfLogger
import app.map.support.RouteTaxiListArgs
import app.map.support.RouteTaxiListBindingInflater
import taxi.ConfidentialInfoRepository
import viewbinding.ViewBindingFragment
import java.time.OffsetDateTime
import java.util.Objects

/**
 * タクシー（チケット）呼び出し
 */
@AndroidEntryPoint
class RouteTaxiListFragment :
    ViewBindingFragment<FragmentTaxiListBinding>(
        RouteTaxiListBindingInflater.INFLATER
    ) {
    private val args: RouteTaxiListArgs by navArgs()
    private val viewModel: ConfidentialInfoRepository by viewModels()
    private var taxiAppUri: Uri? = null
    private var storeUri: Uri? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        PerfLogger.D()
        // The view model calls these lambdas rather than starting activities itself; they are set
        // before the list can produce a tap.
        viewModel.launchTaxiApp = { uri ->
            openTaxiApp(uri)
        }
        observeNavResult<AlertButton>(
            R.id.route_taxi_list,
            "RESULT_OPEN_TAXI_APP"
        ) {
            // taxiAppUri is set only by showStore; while it is null the dialog result does
            // nothing.
            taxiAppUri?.let { uri ->
                if (it == AlertButton.Positive) {
                    openTaxiApp(uri)
                } else {
                    storeUri?.let { showStore(it) }
                }
            }
        }
        viewModel.launchStore = { uri ->
            showStore(uri)
        }
        binding!!.apply {
            viewModel = this@RouteTaxiListFragment.viewModel
            composeView.setContent {
                TaxiAppList()
            }
        }
    }

    override fun onStart() {
        PerfLogger.D()
        super.onStart()
        // Runs on every start, so returning to the screen fetches the list again;
        // OffsetDateTime.parse throws if pickupDatetime lacks an ISO offset form, for example a
        // plain local time.
        viewModel.fetchTaxiAppList(
            args.routeNo,
            args.pointNo,
            args.depLat.toBigDecimal(),
            args.depLng.toBigDecimal(),
            OffsetDateTime.parse(args.pickupDatetime),
            args.desLat.toBigDecimal(),
            args.desLng.toBigDecimal(),
        )
    }

    override fun onStop() {
        PerfLogger.D()
        super.onStop()
        // Clearing here makes a dialog answer after a restart find no URI and do nothing.
        taxiAppUri = null
        storeUri = null
    }

    private fun openTaxiApp(deeplink: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, deeplink))
    }

    private fun showStore(deeplink: Uri) {
        // The URI given here is the one the positive dialog button later opens.
        taxiAppUri = deeplink
        showCommonDialogForFragment(
            message = getString(R.string.route_taxi_store_dialog),
            positiveButton = getString(R.string.dialog_ok_button),
            negativeButton = getString(R.string.ma_common_close),
            resultKey = "RESULT_OPEN_TAXI_APP",
        )
    }
}
