/*
 * Hosts the purchase confirmation screen in Compose and forwards navigation results from the
 * payment flows into the shared payment state holder. The view model belongs to the nested nav
 * graph's back stack entry, so its paymentStateHolder is the same instance that other fragments in
 * that graph use. onViewCreated registers result listeners keyed on this destination and
 * lifecycle-bound completion collectors. It also makes a single check of any PayPay order number
 * left in saved state.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import androidx.navigation.fragment.findNavController

import galdebex.PriveLixConfirmationScreen
import app.galdebex.ui.GaldeBexViewModel

import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

import kotlinx.coroutines.launch

import app.ui8.observeNavResult

import payment.onRequestEndAfterSuccessPay
import payment.receivePayPayFailed
import payment.sendEventPaymentError
import payment.sendEventPaymentSuccess

@AndroidEntryPoint
internal class PriveLixConfirmationFragment : HiltBaseFragment() {
    /**
     * Resolved lazily on first access. getBackStackEntry throws IllegalArgumentException if the
     * graph is not on the back stack, so the view model must not be read before this fragment sits
     * inside that graph.
     */
    private val viewModel: GaldeBexViewModel by viewModels(
        /**
         * 1つのネストされたグラフのViewModelは共有されています
         */
        ownerProducer = { findNavController().getBackStackEntry(R.id.benefit_commuter_pass_nav_graph) },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, so it is rebuilt with
            // the view instead of staying alive while the fragment waits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // The screen gets a lambda instead of the instance, so the shared view model is looked
            // up only when composition reads it.
            setContent { PriveLixConfirmationScreen(viewModelAccessor = { viewModel }) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once here, so every callback below captures this same holder.
        val paymentStateHolder = viewModel.paymentStateHolder

        // 3DSカード・サービス決済の背景状態の受信
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "3DS_PAYMENT_SERVICE_FAIL_KEY"
        ) { sendEventPaymentError(paymentStateHolder) }
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "3DS_PAYMENT_SERVICE_SUCCESS_KEY"
        ) { sendEventPaymentSuccess(paymentStateHolder) }
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "3DS_PAYMENT_SERVICE_CANCEL_KEY"
        ) { paymentStateHolder.notifyPaymentCanceled() }
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "3DS_PAYMENT_SERVICE_TIMEOUT_KEY"
        ) { sendEventPaymentError(paymentStateHolder) }
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "ticket_purchase_payment_error_close"
        ) { paymentStateHolder.onPaymentErrorClosed() }

        // 支払い成功、キャンセル、またはエラーを通知します。
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancelled when the view drops below STARTED and relaunched when it returns, so
            // completion is handled only while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentStateHolder.observePaymentCompleted(
                    fragment = this@PriveLixConfirmationFragment,
                    paymentCompletedType = PaymentCompletedType.COMPLETED_COMMUTER_PASS
                )
            }
        }

        // PayPay決済から戻った際の注文番号を受け取り、一度だけ処理します。
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.let { entry ->
            entry.savedStateHandle.let { saved ->
                val orderNo = saved.get<String>("ticket_purchase_payment_paypay_ORDERNO")
                // Null or empty means there is nothing to check. The key is overwritten with an
                // empty string before the check, so a recreated view (after order number A1 was
                // handled) reads an empty value and does not check A1 again.
                if (!orderNo.isNullOrEmpty()) {
                    saved["ticket_purchase_payment_paypay_ORDERNO"] = ""
                    paymentStateHolder.checkPayPayPaymentResult(orderNo = orderNo)
                }
            }
        }

        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "PAYMENT_SERVICE_CANCEL_KEY"
        ) { paymentStateHolder.notifyPaymentCanceled() }
        // Success on this path ends through onRequestEndAfterSuccessPay with the commuter pass
        // type instead of through the holder, unlike the 3DS success key above.
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "PAYMENT_SERVICE_SUCCESS_KEY"
        ) { onRequestEndAfterSuccessPay(completedType = PaymentCompletedType.COMPLETED_COMMUTER_PASS) }
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "PAYMENT_SERVICE_FAILURE_KEY"
        ) { receivePayPayFailed() }
        observeNavResult<Boolean>(
            R.id.priveLixConfirmationFragment,
            "ticket_purchase_payment_error_close"
        ) { paymentStateHolder.onPaymentErrorClosed() }

        // 支払い成功、キャンセル、またはエラーを通知します。
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentStateHolder.observePaymentCompleted(
                    fragment = this@PriveLixConfirmationFragment,
                    paymentCompletedType = PaymentCompletedType.COMPLETED_COMMUTER_PASS
                )
            }
        }
    }
}
