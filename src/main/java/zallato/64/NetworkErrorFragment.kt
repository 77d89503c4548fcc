/*
 * Hosts the network error screen in a ComposeView, passing it the navigation arguments, and pops
 * the back stack when the user dismisses it. Each resume logs the MODAL_ERROR analytics screen,
 * and each stop clears the error handler's isReporting flag under its lock.
 */
package zallato.`64`

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.shared.ErrorHandler as ErrorHandlerModel
import app.ui8.AppTheme as MyRouteComposeTheme
import javax.inject.Inject
import logging.FirebaseLoggingUtils
import app.view.navigation.NetworkErrorFragmentArgs
import timber.log.Timber

@AndroidEntryPoint
class NetworkErrorFragment : Hilt_NetworkErrorFragment() {

    @Inject
    lateinit var errorHandlerModel: ErrorHandlerModel

    internal val args: NetworkErrorFragmentArgs by navArgs()

    /**
     * Only logs; all the content is built in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("view=$view, savedInstanceState=$savedInstanceState")
    }

    override fun onResume() {
        Timber.d("")
        super.onResume()
        FirebaseLoggingUtils.logAnalyticsMyRouteScreen(AnalyticsScreen.MODAL_ERROR)
    }

    override fun onStop() {
        Timber.d("")
        super.onStop()
        // Reading and resetting isReporting under errorHandlerModel.lock keeps the pair atomic for
        // any other code that locks the same object.
        synchronized(errorHandlerModel.lock) {
            if (errorHandlerModel.isReporting) {
                errorHandlerModel.isReporting = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The remembered flag survives recomposition; once it is true, the content emits
                // nothing, so the screen is not drawn again while the back-stack pop is in
                // progress.
                var shouldDismiss by remember { mutableStateOf(false) }
                if (shouldDismiss) return@setContent
                MyRouteComposeTheme {
                    NetworkErrorScreen(args = args, onDismiss = {
                        shouldDismiss = true
                        findNavController().popBackStack()
                    })
                }
            }
        }
    }
}
