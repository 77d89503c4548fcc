/*
 * Keeps one checked flag for ticket selection, exposed read-only and changed only through
 * setChecked.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket

import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TicketSelectViewModel : BaseViewModel() {
    private val checkedState = MutableStateFlow(false)
    val checked = checkedState.asStateFlow()

    fun setChecked(checked: Boolean) {
        checkedState.value = checked
    }
}
