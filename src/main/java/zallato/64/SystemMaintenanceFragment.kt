/*
 * Hosts the system maintenance screen in a ComposeView with its navigation arguments; dismissing
 * the screen pops the back stack, while the system back press finishes the whole activity. Each
 * resume logs the MODAL_MAINTENANCE analytics screen, and each stop clears the error handler's
 * isReporting flag under its lock.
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
import app.core2.addBackPressedCallback as addOnBackPressedCallback
import app.ui8.AppTheme as MyRouteComposeTheme
import javax.inject.Inject
import logging.FirebaseLoggingUtils
import app.view.navigation.SystemMaintenanceFragmentArgs
import timber.log.Timber

@AndroidEntryPoint
class SystemMaintenanceFragment : Hilt_SystemMaintenanceFragment() {

    @Inject
    lateinit var errorHandlerModel: ErrorHandlerModel

    private val args: SystemMaintenanceFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back finishes the activity instead of popping, so the user cannot return to the screens
        // behind the maintenance notice.
        addOnBackPressedCallback {
            requireActivity().finish()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Remembered flag; after dismissal the content emits nothing, so the screen is not
                // composed again before the pop completes.
                var shouldDismiss by remember { mutableStateOf(false) }
                if (shouldDismiss) return@setContent
                MyRouteComposeTheme {
                    SystemMaintenanceScreen(args = args, onDismiss = {
                        shouldDismiss = true
                        findNavController().popBackStack()
                    })
                }
            }
        }
    }

    override fun onResume() {
        Timber.d("")
        super.onResume()
        FirebaseLoggingUtils.logAnalyticsMyRouteScreen(AnalyticsScreen.MODAL_MAINTENANCE)
    }

    override fun onStop() {
        Timber.d("")
        super.onStop()
        // The check and the reset run under the shared lock, so they are atomic for any other code
        // holding it.
        synchronized(errorHandlerModel.lock) {
            if (errorHandlerModel.isReporting) {
                errorHandlerModel.isReporting = false
            }
        }
    }
}
