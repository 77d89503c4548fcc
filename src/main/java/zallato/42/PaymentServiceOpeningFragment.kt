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
import dagger.hilt.android.AndroidEntryPoint
import extensions.setCallback
import helper.showCommonDialogForFragmentWithDefaults
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import payment.BenefitFilterNone
import payment.PaymentServiceOpeningContent
import payment.PaymentServiceOpeningFragmentArgs

/**
 * The dialog and its result observer must use this same key, or the answer is never received.
 */
private const val PAYMENT_SERVICE_CANCEL_KEY = "PAYMENT_SERVICE_CANCEL_KEY"

@AndroidEntryPoint
class PaymentServiceOpeningFragment : Hilt_PaymentServiceOpeningFragment() {

    private val orderArgs: PaymentServiceOpeningFragmentArgs by navArgs()

    private val viewModel: PaymentServiceOpeningViewModel by viewModels()

    /** View構築 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 戻るボタン制御
        requireActivity().onBackPressedDispatcher.setCallback(
            viewLifecycleOwner,
            callback = { showCancelDialog() }
        )
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentServiceOpeningContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.PAYMENT_SERVICE_WAITING)
        // On first open only the pending action is cleared; on later resumes the order's payment
        // data may be checked instead.
        if (viewModel.uiStateFlow.value.isScreenFirstOpen) {
            // 初回表示時は初期化
            viewModel.uiState.update {
                it.copy(
                    action = null,
                )
            }
        } else {
            // The check runs only with a non-blank order number and while onClickPaymentCheck
            // equals BenefitFilterNone.
            if (orderArgs.orderNo.isNotBlank() &&
                viewModel.uiStateFlow.value.onClickPaymentCheck == BenefitFilterNone
            ) {
                viewModel.checkPaymentServiceData(orderArgs.orderNo)
            }
        }
    }

    /** 「戻る」ダイアログを表示する */
    private fun showCancelDialog() {
        // The observer registered below listens on the same request key, so the dialog's result
        // leads to viewModel.cancel.
        showCommonDialogForFragmentWithDefaults(
            title = getString(R.string.payment_service_opening_cancel_title),
            message = getString(R.string.payment_service_opening_cancel_content),
            positiveLabel = getString(R.string.dialog_yes_btn),
            negativeLabel = getString(R.string.dialog_no_btn),
            requestKey = PAYMENT_SERVICE_CANCEL_KEY
        )
        // コールバック
        observeNavResult<Boolean?>(
            destinationId = R.id.paymentServiceOpeningFragment,
            key = PAYMENT_SERVICE_CANCEL_KEY,
            onResult = {
                viewModel.cancel()
            }
        )
    }

}
