package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import app.core2.addBackPressedCallback
import app.core2.showCommonDialogForFragmentWithDefaults
import app.dialogs.AlertButton
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import payment.PaymentServiceOpeningContent
import payment.PaymentServiceOpeningFragmentArgs

/**
 * The dialog and its result observer must use this same key, or the answer is never received.
 */
private const val PAYMENT_SERVICE_CANCEL_KEY = "PAYMENT_SERVICE_CANCEL_KEY"

@AndroidEntryPoint
class PaymentServiceOpeningFragment : Hilt_PaymentServiceOpeningFragment() {

    internal val orderArgs: PaymentServiceOpeningFragmentArgs by navArgs()

    internal val viewModel: PaymentServiceOpeningViewModel by viewModels()

    /** View構築 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 戻るボタン制御
        addBackPressedCallback { showCancelDialog() }
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentServiceOpeningContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.PAYMENT_SERVICE_WAITING)
        // On first open only the pending action is cleared (and the screen counts as opened); on later
        // resumes, back from the payment service, the order's payment is checked instead.
        if (viewModel.uiStateFlow.value.isScreenFirstOpen) {
            // 初回表示時は初期化
            viewModel.uiState.update {
                it.copy(
                    passArgs = PassArgs.Cleared,
                    isScreenFirstOpen = false,
                )
            }
        } else {
            // The check runs only with a non-blank order number and while no dialog shows.
            if (orderArgs.orderNo.isNotBlank() &&
                viewModel.uiStateFlow.value.termsArgs == TermsArgs.Idle
            ) {
                viewModel.checkPayment(orderArgs.orderNo)
            }
        }
    }

    /** 「戻る」ダイアログを表示する */
    private fun showCancelDialog() {
        // The observer registered below listens on the same request key, so the dialog's yes
        // leads to viewModel.cancel.
        showCommonDialogForFragmentWithDefaults(
            this,
            getString(R.string.payment_service_opening_cancel_title),
            getString(R.string.payment_service_opening_cancel_content),
            getString(R.string.dialog_yes_btn),
            getString(R.string.dialog_no_btn),
            null,
            PAYMENT_SERVICE_CANCEL_KEY,
            16
        )
        // コールバック
        observeNavResult<AlertButton>(
            destinationId = R.id.paymentServiceOpeningFragment,
            key = PAYMENT_SERVICE_CANCEL_KEY,
            onResult = {
                if (it == AlertButton.Positive) viewModel.cancel()
            }
        )
    }

}
