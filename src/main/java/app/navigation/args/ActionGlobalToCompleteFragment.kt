/*
 * Navigation action to the completion screen that packs a Bundle from a required completion type,
 * an optional message, ticket option and title, and a main-map flag. Object arguments are stored
 * as Parcelable or Serializable, depending on which interface their declared class implements.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

data class ActionGlobalToCompleteFragment(
    val completeType: PaymentCompletedType,
    val purchaseCompletedMessage: String?,
    val ticketAdditionalOption: TicketAdditionalOption?,
    val reserveTicketTitle: String?,
    val isFromMainMap: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_complete_fragment
    override val arguments: Bundle get() = Bundle().apply {
        // The test is on the declared class, not the instance, so the same branch runs on every
        // call. An enum class takes the Serializable branch because every enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(PaymentCompletedType::class.java)) {
            putParcelable("complete_type", completeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCompletedType::class.java)) {
            putSerializable("complete_type", completeType as Serializable)
        } else {
            throw UnsupportedOperationException(
                PaymentCompletedType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putString("purchase_completed_message", purchaseCompletedMessage)
        // This check has no else branch. If the class implements neither interface, the key is
        // simply not written; a null option is stored as null.
        if (Parcelable::class.java.isAssignableFrom(TicketAdditionalOption::class.java)) {
            putParcelable("ticket_additional_option", ticketAdditionalOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TicketAdditionalOption::class.java)) {
            putSerializable("ticket_additional_option", ticketAdditionalOption as Serializable?)
        }
        putString("reserve_ticket_title", reserveTicketTitle)
        putBoolean("isFromMainMap", isFromMainMap)
    }
}
