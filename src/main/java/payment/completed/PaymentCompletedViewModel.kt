/*
 * Reads the payment-completed screen's navigation arguments from saved state once, during
 * construction, then launches a coroutine that collects the repository's ticket map. Only
 * complete_type is required and must be non-null. The message, additional option and reserve title
 * become null when their key is absent, and isFromMainMap becomes false. Every failed check throws
 * from the constructor, so the arguments are never assigned in part.
 */
package payment.completed

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.ticket8.TicketRepository
import java.io.Serializable
import javax.inject.Inject
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navargs.PaymentCompletedArguments

class PaymentCompletedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
) : DebouncedClickView() {

    val arguments: PaymentCompletedArguments

    init {
        // Read the navigation arguments from the saved state
        if (!savedStateHandle.contains("complete_type")) {
            throw IllegalArgumentException("Required argument \"complete_type\" is missing and does not have an android:defaultValue")
        }
        // Both class references are fixed, so this check gives the same outcome on every
        // construction; it runs before the value is read.
        if (!Parcelable::class.java.isAssignableFrom(PaymentCompletedType::class.java)
            && !Serializable::class.java.isAssignableFrom(PaymentCompletedType::class.java)
        ) {
            throw UnsupportedOperationException(
                PaymentCompletedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but maps to null fails the same way as a missing key.
        val completedType = savedStateHandle.get<PaymentCompletedType>("complete_type")
            ?: throw IllegalArgumentException("Argument \"complete_type\" is marked as non-null but was passed a null value")
        // A missing key is allowed here, and a key that is present with a null value also yields
        // null.
        val purchaseCompletedMessage = if (savedStateHandle.contains("purchase_completed_message")) {
            savedStateHandle.get<String>("purchase_completed_message")
        } else {
            null
        }
        val ticketAdditionalOption: TicketAdditionalOption?
        if (savedStateHandle.contains("ticket_additional_option")) {
            // This is the same type check as above, but it runs only when the optional key is
            // present.
            if (!Parcelable::class.java.isAssignableFrom(TicketAdditionalOption::class.java)
                && !Serializable::class.java.isAssignableFrom(TicketAdditionalOption::class.java)
            ) {
                throw UnsupportedOperationException(
                    TicketAdditionalOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            ticketAdditionalOption = savedStateHandle.get<TicketAdditionalOption>("ticket_additional_option")
        } else {
            ticketAdditionalOption = null
        }
        val reserveTicketTitle = if (savedStateHandle.contains("reserve_ticket_title")) {
            savedStateHandle.get<String>("reserve_ticket_title")
        } else {
            null
        }
        val isFromMainMap: Boolean
        // A present key must hold a non-null Boolean. Only an absent key falls back to false.
        if (savedStateHandle.contains("isFromMainMap")) {
            isFromMainMap = savedStateHandle.get<Boolean>("isFromMainMap")
                ?: throw IllegalArgumentException("Argument \"isFromMainMap\" of type boolean does not support null values")
        } else {
            isFromMainMap = false
        }
        // The values are passed in positional order, so this order must match the parameter order
        // of the PaymentCompletedArguments constructor.
        arguments = PaymentCompletedArguments(
            completedType,
            purchaseCompletedMessage,
            ticketAdditionalOption,
            reserveTicketTitle,
            isFromMainMap
        )
        viewModelScope.launch {
            ticketRepository.getTicketsMap().collectLatest { }
        }
    }
}
