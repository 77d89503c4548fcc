/*
 * Runs one numbered UI action against the receiver it was built with, casting that receiver to the
 * type the action needs. Most ids pass a click to a ClickDebouncer. Ids 11 to 16 work on a
 * CouponUseViewModel's dialog state, and ids 19 to 21 rewrite a PaymentServiceOpeningViewModel's
 * uiState. Id 5 marks a View for content capture. Each state change uses a read and compareAndSet
 * retry loop, so the change applies to the value current at write time. A receiver of the wrong
 * type fails with ClassCastException when invoked, not when built.
 */
package app.benefit.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import app.coupon.detail.CouponDetailUiState
import app.coupon.detail.CouponUseConfirmDialogEvent
import app.coupon.usage.CouponTaskLambda
import app.coupon.usage.CouponUseViewModel
import app.ui.compose5.ClickDebouncer
import kotlinx.coroutines.launch
import payment.BenefitFilterAll
import payment.BenefitFilterNone
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningViewModel

// Runs the action selected by actionId against the bound receiver; ids 0 to 2 (the benefit header's clicks, the in-use
// ticket card among them) stand in TicketClickReference.
class ActionFunctionRef(private val receiver: Any, private val actionId: Int) : Function0<Any?> {
    /**
     * Every id returns Unit except 5, which returns null or whatever na.e_2 returns.
     */
    override fun invoke(): Any? = when (actionId) {
        3 -> {
            // Ids 3, 4, 6 to 10, 17, 18 and 22 to 28 take this same single step, and so do 0 to 2
            // and any other unlisted id through else: the click goes to handleClick.
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        4 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        5 -> {
            val view = receiver as View
            // 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, and it is set before the session is
            // read; both calls need API 29 or later.
            view.setImportantForContentCapture(1)
            val session = view.contentCaptureSession
            // With no capture session the action returns null and na.e_2 is not called.
            if (session == null) null else na.e_2(session, view)
        }

        6 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        7 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        8 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        9 -> {
            val guard = receiver as ClickDebouncer
            guard.handleClick()
            Unit
        }

        10 -> {
            val guard = receiver as ClickDebouncer
            guard.handleClick()
            Unit
        }

        11 -> {
            val couponVm = receiver as CouponUseViewModel
            // The tracked value is always the opposite of the flag read here: true launches task 4
            // and tracks false, while false launches task 0 and tracks true.
            val dialogState = (couponVm.dialogStateReadOnly.value as CouponDetailUiState).isUseLater
            if (dialogState) {
                // launch only schedules the task, so trackUseLaterTap is not guaranteed to run
                // after it finishes.
                couponVm.viewModelScope.launch(block = CouponTaskLambda(couponVm, null, 4))
                couponVm.trackUseLaterTap(isUseLaterSelected = false)
            } else {
                couponVm.viewModelScope.launch(block = CouponTaskLambda(couponVm, null, 0))
                couponVm.trackUseLaterTap(isUseLaterSelected = true)
            }
            Unit
        }

        12 -> {
            val couponVm = receiver as CouponUseViewModel
            // Ids 12, 13 and 16 all do exactly this and nothing more.
            couponVm.clearDialog()
            Unit
        }

        13 -> {
            val couponVm = receiver as CouponUseViewModel
            couponVm.clearDialog()
            Unit
        }

        14 -> {
            val couponVm = receiver as CouponUseViewModel
            val flow = couponVm.dialogState
            val dialog = (flow.value as CouponDetailUiState).dialog
            // This first read only decides whether to enter the loop; the loop reads again on
            // every attempt.
            if (dialog is CouponUseConfirmDialogEvent) {
                // The new number is computed from the dialog read in each attempt, so a retry
                // decrements the latest number once. Other dialog fields also come from that read,
                // and a dialog that is no longer shown is left as it is.
                do {
                    val current = flow.value
                    val currentDialog = (current as CouponDetailUiState).dialog as? CouponUseConfirmDialogEvent ?: break
                    val prop = currentDialog.properties
                    // Example: 3 is written back as 2; nothing here stops 0 from becoming -1.
                    val newNumber = prop.selectedNumber - 1
                    val newDialog = CouponUseConfirmDialogEvent(prop.copy(selectedNumber = newNumber))
                } while (!flow.compareAndSet(current, current.copy(dialog = newDialog)))
            }
            Unit
        }

        15 -> {
            val couponVm = receiver as CouponUseViewModel
            val flow = couponVm.dialogState
            val dialog = (flow.value as CouponDetailUiState).dialog
            if (dialog is CouponUseConfirmDialogEvent) {
                // As with id 14, the increment comes from the dialog read in each attempt, so a retry
                // increments the latest number once.
                do {
                    val current = flow.value
                    val currentDialog = (current as CouponDetailUiState).dialog as? CouponUseConfirmDialogEvent ?: break
                    val prop = currentDialog.properties
                    // Example: 3 is written back as 4; no upper limit is checked here.
                    val newNumber = prop.selectedNumber + 1
                    val newDialog = CouponUseConfirmDialogEvent(prop.copy(selectedNumber = newNumber))
                } while (!flow.compareAndSet(current, current.copy(dialog = newDialog)))
            }
            Unit
        }

        16 -> {
            val couponVm = receiver as CouponUseViewModel
            couponVm.clearDialog()
            Unit
        }

        17 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        18 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        19 -> {
            val serviceVm = receiver as PaymentServiceOpeningViewModel
            // compareAndSet on a MutableStateFlow compares by equality, so the loop repeats only
            // if another write changed the state between the read and the set; every other field
            // keeps the value of the read that succeeded.
            do {
                val current = serviceVm.uiState.value
            } while (!serviceVm.uiState.compareAndSet(current, current.copy(action = BenefitFilterAll)))
            Unit
        }

        20 -> {
            // Ids 20 and 21 are identical and set dialog, not action, to BenefitFilterNone.
            val serviceVm = receiver as PaymentServiceOpeningViewModel
            do {
                val current = serviceVm.uiState.value
            } while (!serviceVm.uiState.compareAndSet(current, current.copy(dialog = BenefitFilterNone)))
            Unit
        }

        21 -> {
            val serviceVm = receiver as PaymentServiceOpeningViewModel
            do {
                val current = serviceVm.uiState.value
            } while (!serviceVm.uiState.compareAndSet(current, current.copy(dialog = BenefitFilterNone)))
            Unit
        }

        22 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        23 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        24 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        25 -> {
            val guard = receiver as ClickDebouncer
            guard.handleClick()
            Unit
        }

        26 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        27 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        28 -> {
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }

        else -> {
            // Reached by ids 0 to 2, any negative id and any id above 28.
            val debouncer = receiver as ClickDebouncer
            debouncer.handleClick()
            Unit
        }
    }
}
