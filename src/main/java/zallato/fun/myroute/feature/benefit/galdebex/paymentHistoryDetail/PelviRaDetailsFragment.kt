package zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import pelviRa.PaymentHistoryDetailLambda
import pelviRa.RefundViewModel
import runtime.snapshot.ComposerArguments

/**
 * The commuter-pass payment history detail screen (destinations pelviRaDetailsFragment and priveLixDetailFragment;
 * its arguments are pelviRa.PelviRaDetailsFragmentArgs). Its themed content is PaymentHistoryDetailLambda's kind 0;
 * on the app's Hilt base, its view model comes from the app's factory.
 */
@AndroidEntryPoint
class PelviRaDetailsFragment : HiltBaseFragment() {

    val viewModel: RefundViewModel by viewModels()

    /** The graph node this screen stands at: its back and its repeat purchase act only while it is the current one. */
    var destinationId = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            destinationId = findNavController().currentDestination?.id ?: 0
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposerArguments(PaymentHistoryDetailLambda(0, this@PelviRaDetailsFragment))(currentComposer, 0) }
        }
}
