/*
 * Checks a scanned QR string against the ticket code from the navigation arguments and the keys
 * the caller owns. Loading is toggled around the repository call, and the result is handed back
 * with the same key list it was given.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.usage

import base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketPreUsingQrScanArgs
import kotlinx.coroutines.launch
import result.ResultStatus

/**
 * QRコード読み取り VM
 * */
class TicketPreUsingQrScanDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository
) :
    BaseViewModel() {

    /**
     * The ticket code is read from saved state, so callers pass only the scanned string and the
     * keys.
     */
    private val args = TicketPreUsingQrScanArgs.fromSavedStateHandle(savedStateHandle)

    fun submitQrCode(
        qrCodeInfo: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
        callBack: (ResultStatus, List<MyTicketInfoTicketKey>) -> Unit
    ) {
        viewModelScope.launch {
            setLoading(true)
            val result = ticketRepository.verifyQrCode(args.ticketCd, ownKeyList, qrCodeInfo)

            setLoading(false)
            callBack(result, ownKeyList)
        }
    }
}
