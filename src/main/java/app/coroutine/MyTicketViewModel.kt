/*
 * Reads a ticket screen's navigation arguments from a SavedStateHandle once, during construction,
 * into a fixed TicketPreUsingQrScanDialogArgs, then starts using tickets with a scanned code.
 * Construction throws if a required key is absent or a non-null value is stored as null, so
 * activateTicket only ever runs with valid arguments. activateTicket reads uiState.ticketCd and
 * passes it to the repository inside viewModelScope. The request is cancelled with the view model,
 * and the callback receives both the result and the key list that was sent.
 */
package app.coroutine

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.ticket5.TicketActivationResult
import app.ticket.usage2.TicketPreUsingQrScanDialogArgs
import app.ticket8.TicketRepository
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import kotlinx.coroutines.launch

class MyTicketViewModel(
    savedStateHandle: SavedStateHandle,
    internal val ticketRepository: TicketRepository,
) : DebouncedClickView() {

    /**
     * Assigned exactly once in init and never changed, so these arguments stay the same for the
     * view model's whole life despite the name.
     */
    val uiState: TicketPreUsingQrScanDialogArgs

    // Reads the navigation arguments, failing on missing or null required values.
    init {
        // contains is checked before get because get returns null both for an absent key and for a
        // stored null; checking separately gives each case its own message.
        if (!savedStateHandle.contains("ticketCd")) {
            throw IllegalArgumentException("Required argument \"ticketCd\" is missing and does not have an android:defaultValue")
        }
        val ticketCd = savedStateHandle.get<String>("ticketCd")
            ?: throw IllegalArgumentException("Argument \"ticketCd\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("ticketPreScanQrPopup")) {
            throw IllegalArgumentException("Required argument \"ticketPreScanQrPopup\" is missing and does not have an android:defaultValue")
        }
        // This tests the declared class, not the passed value, so it fails whenever PreScanQrPopup
        // implements neither interface. Enums pass because java.lang.Enum implements Serializable.
        if (!Parcelable::class.java.isAssignableFrom(PreScanQrPopup::class.java) &&
            !Serializable::class.java.isAssignableFrom(PreScanQrPopup::class.java)
        ) {
            throw UnsupportedOperationException(
                PreScanQrPopup::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike ticketCd, a stored null is accepted here, so ticketPreScanQrPopup in the args may
        // be null; catalogInfo below is handled the same way.
        val ticketPreScanQrPopup = savedStateHandle.get<PreScanQrPopup>("ticketPreScanQrPopup")
        if (!savedStateHandle.contains("ticketKeyList")) {
            throw IllegalArgumentException("Required argument \"ticketKeyList\" is missing and does not have an android:defaultValue")
        }
        // The array comes back as Array<Parcelable> and each element is cast, so an element of any
        // other type throws ClassCastException. An empty array passes and gives an empty key
        // array.
        val ticketKeyList = savedStateHandle.get<Array<Parcelable>>("ticketKeyList")
            ?.map { it as MyTicketInfoTicketKey }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"ticketKeyList\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("ticketDisplayInfoList")) {
            throw IllegalArgumentException("Required argument \"ticketDisplayInfoList\" is missing and does not have an android:defaultValue")
        }
        val ticketDisplayInfoList = savedStateHandle.get<Array<Parcelable>>("ticketDisplayInfoList")
            ?.map { it as TicketDisplayInfo }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"ticketDisplayInfoList\" is marked as non-null but was passed a null value")
        // Optional argument: an absent key defaults to false, but a key that is present with a
        // null value throws.
        val isFromCatalogTicket = if (savedStateHandle.contains("isFromCatalogTicket")) {
            savedStateHandle.get<Boolean>("isFromCatalogTicket")
                ?: throw IllegalArgumentException("Argument \"isFromCatalogTicket\" of type boolean does not support null values")
        } else {
            false
        }
        if (!savedStateHandle.contains("catalogInfo")) {
            throw IllegalArgumentException("Required argument \"catalogInfo\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(TicketCatalogInfo::class.java) &&
            !Serializable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)
        ) {
            throw UnsupportedOperationException(
                TicketCatalogInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val catalogInfo = savedStateHandle.get<TicketCatalogInfo>("catalogInfo")
        // Optional argument: an absent key gives MyTicketMode.Default, and the class check runs
        // only when the key is present. A present null throws.
        val myTicketMode = if (savedStateHandle.contains("myTicketMode")) {
            if (!Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java) &&
                !Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)
            ) {
                throw UnsupportedOperationException(
                    MyTicketMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<MyTicketMode>(key = "myTicketMode")
                ?: throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value")
        } else {
            MyTicketMode.Default
        }
        uiState = TicketPreUsingQrScanDialogArgs(
            ticketCd = ticketCd,
            ticketPreScanQrPopup = ticketPreScanQrPopup,
            ticketKeyList = ticketKeyList,
            ticketDisplayInfoList = ticketDisplayInfoList,
            catalogInfo = catalogInfo,
            isFromCatalogTicket = isFromCatalogTicket,
            myTicketMode = myTicketMode
        )
    }

    /**
     * Starts using the held tickets [ownKeyList] with the code read at the gate ([qrCodeInfo]); [onResult] gets the
     * ticket server's answer and the keys sent.
     */
    fun activateTicket(qrCodeInfo: String, ownKeyList: List<*>, onResult: (TicketActivationResult, List<*>) -> Any?) {
        // ownKeyList is untyped, so each element is cast here on the caller's thread before
        // launch; a wrong element type throws to the caller, not inside the coroutine.
        val keys = ownKeyList.map { it as MyTicketInfoTicketKey }
        viewModelScope.launch {
            // onResult runs on viewModelScope's main dispatcher after the suspend call returns,
            // and it is skipped if the scope is cancelled first. Its return value is ignored.
            onResult(ticketRepository.activateByQrInfo(qrCodeInfo, uiState.ticketCd, keys), keys)
        }
    }
}
