package zallato.`fun`.myroute.feature.ticket.using.qrscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.qrscan.QrScanFragmentArgs
import app.ui8.AppTheme
import qrscanning.QrScanContent

/**
 * The QR scan of a ticket in use: the camera reads the gate's code, which goes back to the ticket's screen, or the
 * ticket's own QR code is asked to be shown instead.
 */
class QrScanFragment : Fragment() {

    val args = navArgs<QrScanFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    QrScanContent(this@QrScanFragment)
                }
            }
        }
    }

    /** The code read goes back to the ticket's screen, which reloads its tickets with it. */
    fun onQrRead(qrInfo: String) = returnToTicket(KEY_QR_SCAN_FRAGMENT_QR_INFO, qrInfo)

    /** The ticket's screen shows its QR code large instead. */
    fun onDisplayQr() = returnToTicket(KEY_QR_SCAN_FRAGMENT_DISPLAY_QR, true)

    /** The result is put into the screen below's saved state, where it reads it on resume, and this screen closes. */
    private fun returnToTicket(key: String, value: Any) {
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
        navController.popBackStack()
    }

    companion object {
        const val KEY_QR_SCAN_FRAGMENT_QR_INFO = "KEY_QR_SCAN_FRAGMENT_QR_INFO"
        const val KEY_QR_SCAN_FRAGMENT_DISPLAY_QR = "KEY_QR_SCAN_FRAGMENT_DISPLAY_QR"
    }
}
