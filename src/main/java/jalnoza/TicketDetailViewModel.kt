/*
 * Drives the ticket detail screen through a single CPUsingUiState flow. The constructor reads the
 * arguments from SavedStateHandle and seeds the state with the offline flag, the ticket key and
 * callbacks bound to this ViewModel, then exposes it read-only as uiState. Click handlers set
 * either a pending action, which the screen clears through onActionHandled, or a dialog, which
 * closeDialog clears. refresh and ticket reload fetch the detail from TicketRepository and merge
 * it into the state. Analytics events read the name and code of the detail currently held in the
 * state.
 */
package jalnoza

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.auth.ProductionFlavorConfig as GaldeBexFlavorConfig
import app.auth.LoginFlow as UserRepository
import app.screen.AnalyticsEvent
import app.ticket8.TicketRepository
import java.io.Serializable
import javax.inject.Inject
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticketdata.Failure as ForceStop
import ticketdata.ServerFailure as Loaded
import ticket.ReplaceItem
import ticketdata.UpdateFavoriteContinuation
import app.prefs.AppPrefs
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

/**
 * 「定期詳細」画面のViewModel
 */
class TicketDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository,
    config: GaldeBexFlavorConfig,
    private val karteClient: KarteClient,
) : ViewModel() {

    /**
     * Built in init from SavedStateHandle; its ticket key and mode drive every fetch.
     */
    private val args: MyTicketDetailArgs

    /**
     * Every change goes through update, which applies each copy atomically against the latest
     * value.
     */
    private val _state: MutableStateFlow<CPUsingUiState>

    val uiState: StateFlow<CPUsingUiState>

    private fun onAvailableAreaClick(replaceInfo: ReplaceInfo) {
        val action = OpenAvailableArea(replaceInfo)

        _state.update {
            it.copy(
                action = action
            )
        }
    }

    private fun onLinkClick(replaceItem: ReplaceItem) {
        val action = OpenLink(replaceItem)
        _state.update {
            it.copy(
                action = action
            )
        }
    }

    /**
     * Public so the screen can raise it; dismissing the dialog routes to closeDialog.
     */
    fun showNetworkErrorDialog() {
        _state.update {
            it.copy(
                dialog = NetworkErrorDialog(::closeDialog)
            )
        }
    }

    private fun onShowGaldeBexClick() {
        _state.update {
            it.copy(
                dialog = ScreenshotWarningDialog(::closeDialog)
            )
        }
    }

    /**
     * Clears the force-stop dialog and requests a return to login in a single update, so the
     * screen sees both changes together.
     */
    private fun onForceStopDismiss() {
        _state.update {
            it.copy(
                dialog = BenefitReserveController,
                action = ReturnToLogin
            )
        }
    }

    init {
        // Mirrors MyTicketDetailArgs.fromBundle: the key must exist, but its value may be null. A
        // null value leaves ticketKey null, and each fetch then uses an empty key list.
        if (!savedStateHandle.contains("myTicketInfo")) {
            throw IllegalArgumentException("Required argument \"myTicketInfo\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java) &&
            !Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)
        ) {
            throw UnsupportedOperationException(MyTicketInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val myTicketInfo = savedStateHandle.get<MyTicketInfo>("myTicketInfo")
        val myTicketMode: MyTicketMode
        if (savedStateHandle.contains("myTicketMode")) {
            if (!Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java) &&
                !Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)
            ) {
                throw UnsupportedOperationException(MyTicketMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            myTicketMode = savedStateHandle.get<MyTicketMode>("myTicketMode")
                ?: throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value")
        } else {
            // An absent mode key defaults to MyTicketMode.Default, while a present null value is
            // rejected above.
            myTicketMode = MyTicketMode.Default
        }
        args = MyTicketDetailArgs(myTicketInfo, myTicketMode)

        val ticketKey = myTicketInfo?.ticketKey
        val isOffline = AppPrefs.isOffline()

        // The state starts in LARGE_COMMUTER_PASS mode. Its dialog starts as
        // BenefitReserveController, the value closeDialog restores, and its action as
        // ConfirmationAction, the value onActionHandled restores. The empty lambda gives one
        // callback no effect.
        _state = MutableStateFlow(
            CPUsingUiState(
                false,
                isOffline,
                false,
                PassType.LARGE_COMMUTER_PASS,
                null,
                ticketKey,
                BenefitReserveController,
                ConfirmationAction,
                TicketBackground(),
                ::onBackClick,
                {},
                ::onShowGaldeBexClick,
                ::onAvailableAreaClick,
                ::onPaymentHistoryClick,
                ::onUsageHistoryClick,
                ::onLinkClick,
                ::onClickTicketReload,
            )
        )
        uiState = _state.asStateFlow()
    }

    fun closeDialog() {
        _state.update {
            it.copy(
                dialog = BenefitReserveController
            )
        }
    }

    /**
     * Logs the tap before setting the action, so the event carries the detail shown at that
     * moment.
     */
    private fun onUsageHistoryClick() {
        sendKarteEvent(AnalyticsEvent.TAP_TEIKI_USAGE_HISTORY_BUTTON)
        _state.update {
            it.copy(
                action = OpenUsageHistory
            )
        }
    }

    private fun onPaymentHistoryClick() {
        sendKarteEvent(AnalyticsEvent.TAP_TEIKI_CHARGE_USAGE_HISTORY)
        _state.update {
            it.copy(
                action = OpenPaymentHistory
            )
        }
    }

    /**
     * The pass's detail, loaded again each time the screen resumes (CPUsingFragment.onResume).
     */
    fun refresh() {
        _state.update { it.copy(isLoading = true) }
        // isLoading is set before the launch so the screen shows loading at once, and it is reset
        // only after the fetch returns, whatever the result.
        viewModelScope.launch {
            fetchTicketDetail(args.myTicketInfo?.ticketKey)
            _state.update { it.copy(isLoading = false) }
        }
    }

    /** The action has been carried out: none is pending. */
    fun onActionHandled() {
        _state.update { it.copy(action = ConfirmationAction) }
    }

    /**
     * Unlike refresh, this fetch does not touch isLoading.
     */
    private fun onClickTicketReload() {
        viewModelScope.launch {
            fetchTicketDetail(args.myTicketInfo?.ticketKey)
        }
    }

    fun onBackClick() {
        // Back first leaves the large pass view for DETAIL. From DETAIL it emits OnReloadClick as
        // the action instead of changing the mode.
        when (_state.value.displayMode) {
            PassType.LARGE_COMMUTER_PASS -> {
                sendKarteEvent(AnalyticsEvent.TAP_TEIKI_PRESENTATION_CLOSE)

                _state.update {
                    it.copy(
                        displayMode = PassType.DETAIL
                    )
                }
            }

            PassType.DETAIL -> {
                sendKarteEvent(AnalyticsEvent.TAP_TEIKI_DETAIL_CLOSE)

                _state.update {
                    it.copy(
                        action = OnReloadClick,
                    )
                }
            }
        }
    }
    
    private suspend fun fetchTicketDetail(ticketKey: List<MyTicketInfoTicketKey>?) {
        // A null ticket key becomes an empty list, and the mode's requiresUserAction flag is
        // passed as the second argument.
        when (val repositoryResult = ticketRepository.getUsingTicketDetail(
            ticketKey.orEmpty(),
            args.myTicketMode.requiresUserAction
        )) {
            is Loaded -> {
                val cpUsingTicketDetail = repositoryResult.usingTicketDetail
                // bgColor is null when the result carries no detail, and parseStyle then returns
                // the default style.
                val bgColor = cpUsingTicketDetail?.imageBackgroundColor

                // 取得した詳細には申込IDを引き継がないため、表示中の値を残す
                _state.update {
                    it.copy(
                        cpUsingTicketDetail = cpUsingTicketDetail?.copy(
                            applicationId = it.cpUsingTicketDetail?.applicationId
                        ),
                        ticketBackground = BackgroundStyles.parseStyle(bgColor)
                    )
                }

            }

            // Shows the force-stop dialog, whose dismissal leads to login, and also clears
            // isLoading here.
            ForceStop -> {
                _state.update {
                    it.copy(
                        dialog = ForceStopDialog(::onForceStopDismiss),
                        isLoading = false,
                    )
                }
            }

            is UpdateFavoriteContinuation -> {
                val bgColor = repositoryResult.usingTicketDetail?.imageBackgroundColor

                // Unlike the Loaded branch, this replaces the detail without keeping the
                // applicationId currently shown.
                _state.update {
                    it.copy(
                        cpUsingTicketDetail = repositoryResult.usingTicketDetail,
                        ticketBackground = BackgroundStyles.parseStyle(bgColor)
                    )
                }
            }
        }
    }

    /**
     * Reads the detail from uiState at call time, so both values are null before any detail has
     * loaded.
     */
    fun sendKarteEvent(eventId: AnalyticsEvent) {
        karteClient.track(
            eventId,
            mapOf(
                "title" to uiState.value.cpUsingTicketDetail?.name,
                "ID" to uiState.value.cpUsingTicketDetail?.cd
            )
        )
    }

}
