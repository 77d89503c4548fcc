/*
 * Connects the reserve-ticket fragment to Android callbacks. One object serves as both a
 * window-insets listener and an activity-result callback, and caseId decides how a result is read.
 * The insets handler pads the view's top and the ad overlay's bottom. With caseId 0 the result is
 * taken as a Boolean grant, and a true value re-clicks the reserve-cancel button. Any other caseId
 * reads a scan result and starts an unlock on the fragment's view model.
 */
package app.reserve

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.viewModelScope
import com.journeyapps.barcodescanner.ScanIntentResult
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment
import kotlinx.coroutines.launch
import logging.PerformanceData
import app.ui7.AppContextHolder

class ReserveTicketCallbacks(
    private val fragment: DocomoBSReserveTicketFragment,
    private val caseId : Int,
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        AppContextHolder.record(arrayOf<Any?>(fragment, v, windowInsets))

        val insets = windowInsets.getInsets(519)

        val topInset = insets.top
        v.updatePadding(top = topInset)

        val bottomInset = insets.bottom
        fragment.binding.adOverlay.root.updatePadding(bottom = bottomInset)

        // The same insets object is returned, so it is not marked consumed and child views still
        // receive it.
        return windowInsets
    }

    override fun onActivityResult(result: Any?) {
        when(caseId) {
            0 -> {
                val isGranted = result as Boolean

                if (isGranted) {
                    // 権限が付与された場合の処理
                    fragment.binding.btReserveCancel.performClick()
                }
            }

            else -> {
                // A null contents value skips the unlock entirely.
                val scanResult = result as ScanIntentResult
                scanResult.contents
                    ?.let {
                        fragment.viewModel.apply {
                            "#unlockDocomoBSBicycle args : qrCodeText=$it".let {
                                PerformanceData.localAnalytics.D()
                            }
                            // If the error flow has no value or no CSA type, an empty string is
                            // passed instead of blocking the unlock.
                            val bikeCsaType = errorFlow.value?.bikeCSAType.orEmpty()

                            // The unlock runs in viewModelScope, so it is tied to the view model's
                            // lifetime rather than to this callback.
                            viewModelScope.launch {
                                unlockDocomoBSBicycle(
                                    bikeCsaType = bikeCsaType,
                                    qrText = it,
                                )
                            }
                        }
                    }
            }
        }
    }
}
