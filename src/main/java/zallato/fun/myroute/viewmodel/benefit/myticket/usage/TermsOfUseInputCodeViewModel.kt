/*
 * Holds the code the user types and sends it, with the ticket code and owned keys, to the
 * repository for checking. Loading is shown while the check runs, and the outcome goes back
 * through the callback.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.usage

import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.ResultStatus

/**
 * 利用規約 副合言葉入力 VM
 * */
class TermsOfUseInputCodeViewModel(private val ticketRepository: TicketRepository) : BaseViewModel() {


    val inputCode = MutableStateFlow<String?>(null)


    fun submitCode(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
        callBack: (ResultStatus) -> Unit
    ) {
        viewModelScope.launch {
            setLoading(true)
            // Expects inputCode to be set before submitCode is called, since the non-null
            // assertion throws if it is still null.
            val resultStatus =
                ticketRepository.verifyTicketInput(ticketCd, ownKeyList, inputCode.value!!)
            setLoading(false)
            callBack(resultStatus)
        }

    }
}
