/*
 * Handles taps on the ticket-buying screen. Each instance holds a controller and an integer kind,
 * and invoking it runs the action for that kind. Kinds 0 and 1 read the fragment's view model
 * state to pick one of two actions passed to the nav controller, for campaigns and for payment
 * methods. Kinds 2 to 4 open fixed URLs from string resources. Kind 5 logs a purchase event and
 * then either stores the card selection or launches a payment job, and kind 6 or any other value
 * calls the fragment's cancel handler. Nothing happens when the controller is null, and a non-null
 * controller must be a TicketBuyingFragment or the cast throws.
 */
package app.purchase

import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import kotlinx.coroutines.launch
import ticket.detail.PaymentRequestJob
import ticket.ui.CardSelection
import app.analytics4.EventLogger
import app.prefs.AppPrefs
import app.ticket8.PaymentType
import app.core2.navController
import app.core2.toPaymentLists
import app.navigation.args.CampaignSelectAction
import app.navigation.args.PaymentRegisterAction
import app.navigation.args.PaymentSelectAction

/**
 * Implements a no-argument function, so an instance can be passed straight in as a click callback;
 * TicketBuyingItemLambda builds kind 5 for confirm and kind 6 for cancel.
 */
class TicketBuyingClickHandler(
    private val target: BenefitReserveController?,
    private val kind: Int
) : () -> Unit {
    override fun invoke(): Unit {
        // Read once into a local, and every branch checks it for null before casting.
        val controller = target
        when (kind) {
            0 -> {
                if (controller != null) {
                    val fragment = controller as TicketBuyingFragment
                    val couponList = fragment.ticketBuyingViewModel.uiState.value.campaignList
                    val campaigns = couponList?.campaigns
                    
                    // Campaign selection is offered only when the list exists and holds at least
                    // one campaign; a null list, or null or empty campaigns, falls through to the
                    // coupon input destination.
                    if (couponList != null && !campaigns.isNullOrEmpty()) {
                        val action = CampaignSelectAction(couponList)
                        fragment.navController().j(action)
                    } else {
                        val action = androidx.navigation.ActionOnlyNavDirections(R.id.action_global_couponInputFragment)
                        fragment.navController().j(action)
                    }
                }
            }
            1 -> {
                if (controller != null) {
                    val fragment = controller as TicketBuyingFragment
                    val paymentLists = fragment.ticketBuyingViewModel.creditCardState.value
                    // The payment store is reset only when card state is present; a null state
                    // skips the reset and yields an empty list.
                    val paymentList = if (paymentLists != null) {
                        fragment.ticketBuyingViewModel.paymentManager.store.reset()
                        val firstOrNull = toPaymentLists(paymentLists)
                        // A null result from toPaymentLists is treated as having no payment
                        // methods.
                        firstOrNull ?: emptyList()
                    } else {
                        emptyList()
                    }
                    val paymentItems = paymentList.toTypedArray()
                    // With no payment methods the register action is built; otherwise the select
                    // action gets the whole array, so two converted methods give a two-element
                    // array.
                    if (paymentItems.isEmpty()) {
                        val action = PaymentRegisterAction(false, "")
                        fragment.navController().j(action)
                    } else {
                        val action = PaymentSelectAction(paymentItems, "")
                        fragment.navController().j(action)
                    }
                }
            }
            2 -> {
                if (controller != null) {
                    val fragment = controller as TicketBuyingFragment
                    val url = fragment.getString(R.string.url_myroute_trems_and_conditions)
                    fragment.openUrl(url)
                }
            }
            3 -> {
                if (controller != null) {
                    val fragment = controller as TicketBuyingFragment
                    val url = fragment.getString(R.string.url_myroute_trems_of_service)
                    fragment.openUrl(url)
                }
            }
            4 -> {
                if (controller != null) {
                    val fragment = controller as TicketBuyingFragment
                    val url = fragment.getString(R.string.url_myroute_commercial_transactions_about)
                    fragment.openUrl(url)
                }
            }
            5 -> {
                if (controller != null) {
                    val ticketBuyingViewModel = (controller as TicketBuyingFragment).ticketBuyingViewModel
                    val cardStateFlow = ticketBuyingViewModel.creditCardState
                    ticketBuyingViewModel.selectionParams.ticket.toString()
                    com.google.firebase.perf.metrics.h_2.D()
                    // The card state's code is logged as the id only while isLoading is true, and
                    // it is null if the card state is null; otherwise an empty string is logged.
                    val userId = if (ticketBuyingViewModel.isLoading.value) cardStateFlow.value?.code else ""

                    // Counts start at zero, so each key is present even when the ticket has no
                    // matching price type.
                    val countMap = mutableMapOf<String, Int>().apply {
                        put("adult", 0)
                        put("child", 0)
                        put("student", 0)
                    }
                    // Price code 1 sets adult, 5 sets child and 11 sets student; a later entry
                    // with the same code overwrites an earlier one, and other codes change no
                    // count.
                    ticketBuyingViewModel.selectionParams.ticket.ticketPrice.forEach { pt ->
                        when (pt.cd) {
                            1 -> countMap["adult"] = pt.currentCount
                            5 -> countMap["child"] = pt.currentCount
                            11 -> countMap["student"] = pt.currentCount
                            else -> {
                                pt.toString()
                                com.google.firebase.perf.metrics.h_2.l()
                            }
                        }
                    }
                    // total is added after the loop, so it sums only the three categories; adult
                    // 2, child 1 and student 0 give total 3.
                    countMap["total"] = countMap.values.sum()
                    
                    // Event parameters combine the counts with the stored device id.
                    val paramMap = mutableMapOf<String, Any>().apply {
                        putAll(countMap)
                        put("device_id", AppPrefs.deviceId)
                    }
                    
                    val selectionParams = ticketBuyingViewModel.selectionParams
                    val tap = selectionParams
                    EventLogger.sendEvent("tap_otoku_ticket_detail_purchase", tap.ticket.name ?: "", tap.ticket.cd.toString(), tap.ticket.company?.name ?: "", userId, paramMap)
                    
                    val creditCardInfo = cardStateFlow.value
                    val customer = creditCardInfo?.customerId
                    val defaultCardId = creditCardInfo?.defaultCardId
                    // A card selection is stored only when both the customer id and the default
                    // card id are non-empty.
                    val hasCustomer = !customer.isNullOrEmpty() && !defaultCardId.isNullOrEmpty()
                    val repository = ticketBuyingViewModel.priceState
                    if (hasCustomer) {
                        val priceState = repository
                        // Retries until compareAndSet succeeds, so a change made to priceState
                        // between the read and the write is not lost.
                        while (true) {
                            val current = priceState.value
                            val update = current.copy(cardSelection = CardSelection(creditCardInfo?.customerId ?: "", creditCardInfo?.defaultCardId ?: ""))
                            if (priceState.compareAndSet(current, update)) break
                        }
                    } else {
                        val errorMessage = ticketBuyingViewModel.errorMessageState.value
                        if (errorMessage != null) {
                            // The error message value is compared with PaymentType values:
                            // CREDIT_CARD and the wallet type start PaymentRequestJob with 1 and
                            // PAYPAY starts it with 0, while any other value or null launches
                            // nothing.
                            when (errorMessage) {
                                PaymentType.CREDIT_CARD.value, PaymentType.TOYOTA_WALLET.value -> {
                                    val scope = ticketBuyingViewModel.viewModelScope
                                    val block = PaymentRequestJob(ticketBuyingViewModel, null, 1)
                                    // The job runs in viewModelScope, so its lifetime follows the
                                    // view model rather than the fragment.
                                    scope.launch(block = block)
                                }
                                PaymentType.PAYPAY.value -> {
                                    val scope = ticketBuyingViewModel.viewModelScope
                                    val block = PaymentRequestJob(ticketBuyingViewModel, null, 0)
                                    scope.launch(block = block)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                if (controller != null) {
                    val ticketBuyingFragment = controller as TicketBuyingFragment
                    ticketBuyingFragment.onCancelClick()
                }
            }
            else -> {
                // Any kind outside 0 to 6 behaves like cancel.
                if (controller != null) {
                    val ticketBuyingFragment = controller as TicketBuyingFragment
                    ticketBuyingFragment.onCancelClick()
                }
            }
        }
    }
}
