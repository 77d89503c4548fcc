/*
 * Matches the (String, Boolean) callback shape that KanaTextWatcher calls, so one instance can be
 * attached per name field. The user info object is changed in place.
 */
package ticket.catalog.adapter

import app.facility.ui.MultiViewTypeListAdapter

import ticket.TicketInsuranceUserInfo

import app.ticket.ui.InsuranceContractHandler

/** Stores the edited first name (kind 0) or last name (other kinds) and notifies the adapter's listener. */
class NameChangeListener(
    val userInfo: TicketInsuranceUserInfo,
    val listAdapter: MultiViewTypeListAdapter,
    val kind: Int,
) : Function2<String, Boolean, Unit> {

    override fun invoke(text: String, isValid: Boolean) {
        // Any kind other than 0, not only 1, writes lastName.
        when (kind) {
            0 -> {
                // The write happens before the handler runs, so if userInfo is an element of
                // currentList, the list passed on already holds the new text.
                userInfo.firstName = text
                (listAdapter.onItemsChanged as InsuranceContractHandler?)
                    ?.invoke(listAdapter.currentList, isValid)
            }
            else -> {
                userInfo.lastName = text
                (listAdapter.onItemsChanged as InsuranceContractHandler?)
                    ?.invoke(listAdapter.currentList, isValid)
            }
        }
    }
}
