/*
 * Handles two insurance contract callbacks chosen by kind. Kind 0 navigates to an action item
 * built from a URL and a title. Any other kind checks the insured users' names, reports the result
 * to the view model and stores the list on the ticket.
 */
package app.ticket.ui

import androidx.lifecycle.viewModelScope
import app.core2.EventSender
import app.mapimage.MapHelpers
import app.purchase.InputValidityUpdater
import ticket.TicketInsuranceUserInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractFragment
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class InsuranceContractHandler(
   private val fragment: InsuranceContractFragment,
   private val kind: Int
) : Function2<Any?, Any?, Unit> {
   override operator fun invoke(first: Any?, second: Any?) {
      when (kind) {
         0 -> {
            val url = first as String
            val title = second as String
            val directions = MapHelpers.newActionItem(url, title)
            EventSender.of(fragment).navigate(directions)
         }
         else -> {
            // The list cast is unchecked, so element types are not verified here; a second
            // argument that is not a Boolean makes the cast throw.
            @Suppress("UNCHECKED_CAST")
            invoke(first as List<TicketInsuranceUserInfo>, second as Boolean)
         }
      }
   }

   operator fun invoke(list: List<TicketInsuranceUserInfo>, checked: Boolean) {
      val viewModel = fragment.viewModel
      // Users whose first or last name is missing
      val missingNames = list.filter {
         val firstName = it.firstName
         val lastName = it.lastName
         firstName.isNullOrEmpty() || lastName.isNullOrEmpty()
      }
      // Users whose first or last name is not written in katakana
      val invalidNames = list.filter {
         val firstName = it.firstName
         // A null name counts as invalid. The pattern must match the whole name, so an empty name
         // fails, and so does a katakana name with one Latin letter added.
         val firstNameValid = if (firstName == null) false else Pattern.compile("^[\\u30A0-\\u30FF]+\$").matcher(firstName).matches()
         val lastName = it.lastName
         val lastNameValid = if (lastName == null) false else Pattern.compile("^[\\u30A0-\\u30FF]+\$").matcher(lastName).matches()
         !lastNameValid || !firstNameValid
      }
      val isValid = missingNames.isEmpty() && invalidNames.isEmpty()
      // The validity flag goes to InputValidityUpdater with the constant 6, launched in the view
      // model's scope, so the update may run after this method returns.
      viewModel.viewModelScope.launch(block = InputValidityUpdater(viewModel, isValid, 6))
      // The list is stored whether or not it is valid.
      fragment.viewModel.ticket.value.ticketInsuranceUserInfo = list
   }
}
