/*
 * Builds one insurance entry per purchased ticket from the Ticket in the navigation arguments,
 * then checks the names entered for them. On creation, loadInsuranceUsers expands each price entry
 * with a positive currentCount into that many TicketInsuranceUser items and emits the list.
 * validate sets isValid, and updateTicketInsuranceUsers writes the edited list back onto the
 * ticket.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket

import base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ticket.TicketInsuranceUser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import validation.NameValidator

import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractArgs

class InsuranceContractViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Read once at construction, and the ticket flow below starts from it.
     */
    private val args = InsuranceContractArgs.fromSavedStateHandle(savedStateHandle = savedStateHandle)
    val ticket = MutableStateFlow<Ticket>(args.ticket)
    val insuranceUsers = MutableStateFlow(emptyList<TicketInsuranceUser>())
    val isValid = MutableStateFlow(false)

    init {
        loadInsuranceUsers()
    }

    private fun setValid(valid: Boolean) = viewModelScope.launch { isValid.emit(valid) }

    private fun loadInsuranceUsers() = viewModelScope.launch {
        val users = ArrayList<TicketInsuranceUser>()
        ticket.value.ticketPrice.filter {
            it?.currentCount!! > 0
        }.forEach {
            // For example, an entry named "Adult" with currentCount 2 yields "Adult1" and
            // "Adult2", both using its cd as typeCd.
            val count = it!!.currentCount
            // one insurance user per purchased ticket, numbered from 1
            repeat(count) { idx ->
                users.add(
                    TicketInsuranceUser(
                        it.cd,
                        it.name,
                        it.name + (idx + 1),
                        typeCd = it.cd!!
                    )
                )
            }
        }
        insuranceUsers.emit(users)
    }

    fun updateTicketInsuranceUsers(list: List<TicketInsuranceUser>) {
        ticket.value.setTicketInsuranceUserInfo(list)
    }

    fun validate(list: List<TicketInsuranceUser>) {
        // isValid becomes true only when no user has an empty first or last name and every name
        // passes NameValidator; an empty list yields true.
        val emptyList = list.filter { it.firstName.isNullOrEmpty() or it.lastName.isNullOrEmpty() }
        val invalidList = list.filter { !NameValidator.isValid(it.firstName) or !NameValidator.isValid(it.lastName) }
        setValid(emptyList.isEmpty() and invalidList.isEmpty())
    }
}
