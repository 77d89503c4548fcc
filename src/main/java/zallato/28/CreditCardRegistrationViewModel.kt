/*
 * Holds the credit card form's inputs as state flows, revalidates after each edit, and on save
 * submits the card through the payment repository, then reports the outcome with a snackbar or a
 * dialog. Each input handler writes its flow and calls updateValidity, which builds a CardInfo
 * with the expiry as year then month and stores the result in uiState's isValid flag. Saving reads
 * the same flows and validates again inside a coroutine. It then fetches any existing card to
 * choose the registered or updated message. setCardInfo prefills a registered card and marks it
 * deletable, and deleteCard removes the card and sets isFinished.
 */
package zallato.`28`

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.material.snackbar.Snackbar

import listener.ClickListener

import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import jp.co.toyota.myroute.R

import payment.CardInfo
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.PaymentRepository

import state.CardRegistrationState

import trace.ArgsTracer

import logging.Logger

import dialog.showDialog

class CreditCardRegistrationViewModel(
    private val paymentRepository: PaymentRepository,
) : ViewModel() {

    // region Constant

    companion object {

        private val TAG = CreditCardRegistrationViewModel::class.simpleName
        /**
         * The upper bound also caps typing in onCardNumberChanged, so a 17-character entry is
         * dropped.
         */
        private val CARD_NUMBER_LENGTH_RANGE: IntRange = 10..16
        private val SECURITY_CODE_LENGTH_RANGE: IntRange = 3..4
        /**
         * The two-digit year comes before the two-digit month, e.g. year "27" and month "03" give
         * "2703", i.e. March 2027.
         */
        private val EXPIRY_FORMATTER = DateTimeFormatter.ofPattern("yyMM")

    }

    // endregion

    // region Field

    val cardNumber = MutableStateFlow("")
    val holderName = MutableStateFlow("")
    val expireMonth = MutableStateFlow("")
    val expireYear = MutableStateFlow("")

    // "yyMM" string built from the year and month inputs
    val expire: StateFlow<String> = combineTransform(expireMonth, expireYear) { first, second ->
        emit(second + first)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val securityCode = MutableStateFlow("")

    /**
     * Returns the deletable flag, which only setCardInfo sets to true; input validity lives in
     * uiStateFlow instead.
     */
    val isCardInfoValidFlag: Boolean
        get() {
            return deletable
        }

    /**
     * Only this class mutates the state; observers read the read-only uiStateFlow.
     */
    private val uiState: MutableStateFlow<CardRegistrationState> = MutableStateFlow(CardRegistrationState())
    val uiStateFlow: StateFlow<CardRegistrationState> = uiState.asStateFlow()

    private var deletable: Boolean = false

    // endregion

    // region Logic

    fun bindSaveButton(view: View) {
        // Builds a ClickListener whose callback saves with this view, and calls its onClick with
        // the same view right away.
        ClickListener { onSaveClicked(view, it) }.onClick(view)
    }

    private fun isCardInfoValid(cardInfo: CardInfo): Boolean {
        // The expiry is valid only if the combined string parses with EXPIRY_FORMATTER, so a month
        // of "13" or a one-digit month such as "3" fails.
        val isExpireValid = try {
            YearMonth.parse(cardInfo.expire, EXPIRY_FORMATTER)
            true
        } catch (e: DateTimeParseException) {
            false
        }

        // All four checks must hold, e.g. a 16-digit number, a non-empty name, "2703" and a
        // 3-digit code give true, while a 2-digit code gives false.
        return (cardInfo.cardNumber.length in CARD_NUMBER_LENGTH_RANGE && cardInfo.holderName.isNotEmpty()) &&
            isExpireValid &&
            cardInfo.securityCode.length in SECURITY_CODE_LENGTH_RANGE
    }

    @Suppress("TooGenericExceptionCaught")
    private fun onSaveClicked(view: View, sender: View) {
        ArgsTracer.traceArgs(view, this, sender)
        Logger.tree.info("#save args : view=$view")

        val cardNo = cardNumber.value
        // Year first, to match the yyMM pattern used by isCardInfoValid.
        val expire = "${ expireYear.value }${ expireMonth.value }"
        val securityCode = securityCode.value
        val holderName = holderName.value

        val cardInfo = CardInfo(cardNo, expire, securityCode, holderName)
        Logger.tree.info("#save : cardNo=${ mask(cardNo, 4) }")

        viewModelScope.launch {
            try {
                // Clears isValid while the request runs, and the finally block recomputes it.
                uiState.update { it.copy(isValid = false) }
                setLoading(true)

                // validate input info
                if (!isCardInfoValid(cardInfo)) {
                    Logger.tree.warn("#save invalid card : cardNo=${ mask(cardNo, 4) }")
                    // This early return still runs the finally block, so loading is cleared and
                    // validity restored.
                    return@launch
                }

                // fetch current card (if is registered)
                val card = paymentRepository.fetchCard()

                try {
                    // submit new card
                    paymentRepository.saveCard(cardInfo)

                    // notify success toast snack
                    if (card == null) {
                        Snackbar.make(view, R.string.snack_credit_info_registered, Snackbar.LENGTH_LONG).show()
                    } else {
                        Snackbar.make(view, R.string.snack_credit_info_updated, Snackbar.LENGTH_LONG).show()
                    }

                    uiState.update { it.copy(isFinished = true) }
                } catch (e: ActionRequiredApiException) {
                    // Rethrown so the generic error dialog is not shown for it, and the outer
                    // finally still runs.
                    throw e
                } catch (e: Exception) {
                    Logger.tree.error(e, "#save : e=$e")

                    // notify unknown error dialog
                    val title = view.context.getString(R.string.credit_card_registration_error_title)
                    // Uses the exception's message when there is one, else the generic
                    // unknown-error text.
                    val message = e.message ?: view.context.getString(R.string.credit_card_registration_error_message_unknown)
                    view.showDialog(
                        title,
                        message,
                        view.context.getString(R.string.credit_card_registration_error_ok),
                        tag = "register_credit_card"
                    )
                }
            } finally {
                setLoading(false)
                updateValidity()
            }
        }
    }

    fun onCardNumberChanged(newCardNo: String) {
        // Input longer than 16 characters is ignored, so the field keeps its previous value.
        if (newCardNo.length > CARD_NUMBER_LENGTH_RANGE.last) return
        // Non-digit input is also ignored, while an empty string counts as digits only, so
        // clearing the field works.
        if (TextUtils.isDigitsOnly(newCardNo)) {
            cardNumber.value = newCardNo
            updateValidity()
        }
    }

    fun onExpireMonthChanged(newExpireMonth: String) {
        expireMonth.value = newExpireMonth
        updateValidity()
    }

    fun onExpireYearChanged(newExpireYear: String) {
        expireYear.value = newExpireYear
        updateValidity()
    }

    fun onHolderNameChanged(newHolderName: String) {
        holderName.value = newHolderName
        updateValidity()
    }

    fun onSecurityCodeChanged(newSecurityCode: String) {
        securityCode.value = newSecurityCode
        updateValidity()
    }

    /**
     * Fills the name and expiry from a registered card but blanks the number and leaves the
     * security code as it is. It does not call updateValidity.
     */
    fun setCardInfo(card: CreditCardPaymentInfo) {
        // e.g. an expiry of March 2027 gives "03" here and "27" below.
        val expireMonth = card.expire.format(DateTimeFormatter.ofPattern("MM"))
        val expireYear = card.expire.format(DateTimeFormatter.ofPattern("yy"))

        holderName.value = card.holderName
        this.expireMonth.value = expireMonth
        this.expireYear.value = expireYear
        cardNumber.value = ""

        deletable = true
    }

    fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }

    fun updateValidity() {
        val cardInfo = CardInfo(cardNumber.value, "${ expireYear.value }${ expireMonth.value }", securityCode.value, holderName.value)

        uiState.update { it.copy(isValid = isCardInfoValid(cardInfo)) }
    }

    /**
     * If the repository call throws, loading is still cleared, but no snackbar is shown,
     * isFinished is left unchanged, and the exception reaches the caller.
     */
    suspend fun deleteCard(view: View) {
        Logger.tree.info("#delete args : view=$view")

        setLoading(true)
        try {
            paymentRepository.deleteCard()
        } finally {
            setLoading(false)
        }

        Snackbar.make(view, R.string.snack_credit_info_deleted, Snackbar.LENGTH_LONG).show()

        uiState.update { it.copy(isFinished = true) }
    }

    override fun toString(): String {
        // Shows only the last four card digits, hides every character of the expiry and security
        // fields, and prints the holder name in full.
        return "$TAG(cardNo=${ mask(cardNumber.value, 4) }, holderName=${ holderName.value }, expireMonth=${ mask(expireMonth.value) }, expireYear=${ mask(expireYear.value) }, expire=${ mask(expire.value) }, securityCode=${ mask(securityCode.value) }, deletable=$deletable)"
    }

    /**
     * e.g. mask("1234567890", 4) gives "******7890". With visible at 0, every character becomes
     * "*", and a value shorter than visible is shown whole.
     */
    private fun mask(value: String, visible: Int = 0): String {
        val shown = minOf(visible, value.length)
        return "*".repeat(value.length - shown) + value.takeLast(shown)
    }

    // endregion

}
