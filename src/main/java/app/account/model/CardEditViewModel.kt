/*
 * Holds a card registration form as one immutable state in a StateFlow. The state is prefilled
 * from an optional "card" argument, and every field event is followed by validateCard, which
 * recomputes the register button flag. buildCardInfo turns the form into a CardInfo whose expiry
 * is reordered from the typed MMYY to YYMM, and isValidCardInfo checks that shape. registerCard
 * and deleteCard raise isLoading around their payment calls. A success is sent as a one-shot event
 * through a channel, while a refused registration stays in the state as a dialog.
 */
package app.account.model

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cardregistration.CardRegistrationEvent
import app.cardregistration.CommonAlertDialog
import app.cardregistration.CreditCardRegistrationUiState
import app.cardregistration.OnCardNoChanged
import app.cardregistration.OnExpireDateChanged
import app.cardregistration.OnHolderNameChanged
import app.cardregistration.OnSecurityCodeChanged
import app.cardregistration.LoadingDialog
import app.cardregistration.ShowSnackBarAndGoBack
import app.resources.ResourceProvider
import app.ticket8.GmoPaymentClient
import java.io.Serializable
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.gmo.CardInfo
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class CardEditViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentRepository: GmoPaymentClient,
    private val resourceProvider: ResourceProvider
): ViewModel() {

    private val _uiState = MutableStateFlow(CreditCardRegistrationUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * One-shot events go through a buffered channel: receiveAsFlow hands each event to a single
     * collector, and send suspends only when the buffer is full.
     */
    private val eventChannel = Channel<ShowSnackBarAndGoBack>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        if (!savedStateHandle.contains("card")) {
            throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
        }
        // The check is made on the class rather than on a value, so an argument type that cannot
        // live in saved state fails construction even when the stored value is null.
        if (!Parcelable::class.java.isAssignableFrom(CreditCardPaymentInfo::class.java) &&
            !Serializable::class.java.isAssignableFrom(CreditCardPaymentInfo::class.java)
        ) {
            throw UnsupportedOperationException(
                CreditCardPaymentInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A present key holding null leaves the form at its defaults; only a non-null card
        // prefills the fields.
        val card: CreditCardPaymentInfo? = savedStateHandle.get<CreditCardPaymentInfo>("card")
        if (card != null) {
            // The form keeps the expiry as MMYY: for an expire in March 2027, month is "03" and
            // year is "27", so expireDate becomes "0327".
            val month = card.expire.format(DateTimeFormatter.ofPattern("MM"))
            val year = card.expire.format(DateTimeFormatter.ofPattern("yy"))
            _uiState.update {
                it.copy(
                    cardNo = "",
                    holderName = card.holderName,
                    expireDate = "$month$year"
                )
            }
            // Runs after the prefill so that registerButtonEnabled reflects it; with cardNo empty,
            // the result here is false.
            validateCard()
        }
    }

    private fun setLoading(loading: Boolean) {
        _uiState.update {
            it.copy(isLoading = loading)
        }
    }

    /**
     * Replaces the current dialog with LoadingDialog; registerCard wires both the dismiss and the
     * confirm action of its error dialog to this method.
     */
    fun clearErrorMessage() {
        _uiState.update {
            it.copy(dialog = LoadingDialog)
        }
    }

    /**
     * Recomputes the flag from the current state, so it must run after every field change, as
     * onEvent and init do.
     */
    fun validateCard() {
        _uiState.update {
            it.copy(
                registerButtonEnabled = isValidCardInfo(buildCardInfo())
            )
        }
    }

    fun buildCardInfo(): CardInfo = uiState.value.run {
        // The form holds MMYY while validation reads yyMM, so "0327" becomes "2703". Input of any
        // other length is passed on as typed and then fails the fixed-width yyMM parse.
        val formattedExpire = if (expireDate.length == 4) {
            "${expireDate.substring(2)}${expireDate.substring(0, 2)}" // MM + YY → YY + MM
        } else {
            expireDate
        }

        CardInfo(
            cardNo = cardNo,
            expire = formattedExpire,
            securityCode = securityCode,
            holderName = holderName
        )
    }

    /** An input of the form: the field takes the new text, and the register button follows the form's validity. */
    fun onEvent(event: CardRegistrationEvent) {
        // Event types not listed fall into the else branch and leave the state unchanged, but
        // validateCard still runs afterwards.
        _uiState.update {
            when (event) {
                is OnCardNoChanged -> it.copy(cardNo = event.cardNo)
                is OnExpireDateChanged -> it.copy(expireDate = event.expireDate)
                is OnHolderNameChanged -> it.copy(holderName = event.holderName)
                is OnSecurityCodeChanged -> it.copy(securityCode = event.securityCode)
                else -> it
            }
        }
        validateCard()
    }

    /**
     * Registers the card with the payment service: registered, the screen goes back with its notice; refused, the
     * registration error dialog shows.
     */
    suspend fun registerCard() {
        // isLoading is raised only for the duration of the suspend payment call.
        setLoading(true)
        val registered = paymentRepository.registerCard(buildCardInfo())
        setLoading(false)
        // A success leaves as a one-shot event for the screen to show and go back. A refusal is
        // kept in uiState as a dialog, so it stays until clearErrorMessage replaces it.
        if (registered) {
            eventChannel.send(ShowSnackBarAndGoBack(message = resourceProvider.formatString(R.string.ma_common_registration)))
        } else {
            _uiState.update {
                it.copy(
                    dialog = CommonAlertDialog(
                        title = resourceProvider.formatString(R.string.credit_card_registration_error_title),
                        message = resourceProvider.formatString(R.string.credit_card_registration_error_message_unknown),
                        confirmButtonText = resourceProvider.formatString(R.string.credit_card_registration_error_ok),
                        onDismissRequest = ::clearErrorMessage,
                        onConfirmRequest = ::clearErrorMessage,
                    ),
                )
            }
        }
    }

    suspend fun deleteCard() {
        setLoading(true)
        // The deleted notice is sent once syncPaymentStatus returns, whatever that call does.
        paymentRepository.syncPaymentStatus()
        setLoading(false)
        eventChannel.send(
            ShowSnackBarAndGoBack(
                message = resourceProvider.formatString(R.string.ma_snack_credit_info_deleted)
            )
        )
    }

    companion object {
        /**
         * Parsing with this pattern: "2703" gives March 2027, while "2713" fails on month 13 and a
         * three-character string fails on width.
         */
        private val expiryFormatter = DateTimeFormatter.ofPattern("yyMM")

        /**
         * These are inclusive bounds on string length only; the characters themselves are not
         * checked to be digits.
         */
        private val cardNumberLengthRange = 10..16
        private val securityCodeLengthRange = 3..4

        fun isValidCardInfo(cardInfo: CardInfo): Boolean {
            val isExpireValid = try {
                // 有効期限は yyMM なので、YearMonth.parseでパースできるか確認
                YearMonth.parse(cardInfo.getExpire(), expiryFormatter)

                true // パースに成功すればOK (未来の日付でも許容)
            } catch (e: DateTimeParseException) {
                false // パース失敗は無効とみなす
            }

            // All four checks must hold; for example, a 16-character number, a non-empty holder,
            // the expiry "2703" and a 3-character code pass.
            return cardInfo.run {
                getCardNo().length in cardNumberLengthRange &&
                        getHolderName().isNotEmpty() &&
                        isExpireValid &&
                        getSecurityCode().length in securityCodeLengthRange
            }
        }
    }
}
