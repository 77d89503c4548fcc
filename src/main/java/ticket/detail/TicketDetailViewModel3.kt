/*
 * Drives the ticket detail screen: on creation it loads the ticket named by the navigation
 * arguments into ticketSource and into uiState, whose purchase button state comes from that
 * ticket. canBuy, canSelect and ticketItems are mapped from ticketSource, so they change only when
 * a new ticket object is stored there. The purchase button fetches the sale conditions, copies
 * them onto the loaded ticket and posts a GoSelectNumberOfTicketPage action in uiState, which the
 * screen resets with clearAction once it has acted. isLoading is held true around each repository
 * call, and a refused call surfaces as a NormalMessage in error.
 */
package ticket.detail

import app.core2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.ticket.ui.TicketDetailFragmentArgs2
import app.ticket8.FavoriteRepository
import app.ticket8.TicketRepository
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import mapper.mapToSectionItem
import ticket.ErrorResult
import ticket.SuccessResult
import app.prefs.AppPrefs
import ticket.TicketCampaignType
import app.auth.LoginFlow

/**
 * ViewModel quản lý Màn Chi tiết vé.
 */
class TicketDetailViewModel3(
    private val ticketRepository: TicketRepository,
    userRepository: LoginFlow,
    savedStateHandle: SavedStateHandle,
    private val favoriteRepository: FavoriteRepository
) : DebouncedClickView() {

    /**
     * Reads the navigation arguments once from the saved state; ticketId and the initial close
     * icon come from here.
     */
    val args = TicketDetailFragmentArgs2.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts with no ticket, a disabled purchase button with empty text and the neutral
     * TicketDetailAction; the click callbacks are bound references to this instance's methods.
     */
    val uiState = MutableStateFlow(
        TicketDetailUiState(
            isCloseIcon = args.isCloseIcon,
            isRentaTix = false,
            ticketData = null,
            ticketPurchasesButtonEnable = false,
            ticketPurchasesButtonText = "",
            action = TicketDetailAction,
            onClickSelectNumberOfTicket = this::onClickSelectNumberOfTicket,
            onClickRentaTix = this::onClickRentaTix
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    internal val isRentaTixEnabled = MutableStateFlow(false)

    internal val selectedTicket = MutableStateFlow<Ticket?>(null)
    private val ticketSource = MutableStateFlow<Ticket?>(null)
    private val ticket = ticketSource

    /**
     * Starts sharing on the first collection and then stays active for the ViewModel's scope; the
     * value is false while there is no ticket or no purchase button.
     */
    internal val canBuy = ticket.map { it?.purchaseButton?.enable ?: false }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Null until a ticket is loaded, then whether its price list is non-empty.
     */
    internal val canSelect = ticket.map { it?.ticketPrice?.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val ticketId = args.ticketId
    /**
     * distinctUntilChanged drops repeated equal results, so collectors see only changed section
     * lists.
     */
    internal val ticketItems = ticket.map { it?.mapToSectionItem() }
        .distinctUntilChanged()

    /**
     * Until the login flow emits, the value is the stored flag from AppPrefs.
     */
    internal val isLoggedIn = userRepository.observeLoginStatus()
        .stateIn(viewModelScope, SharingStarted.Lazily, AppPrefs.isLoggedIn())

    internal val loadStatus = MutableStateFlow(TicketCampaignType.NONE)

    /**
     * Loại vé.
     */
    internal val typeTicket = MutableStateFlow(TicketTypePattern.TICKET_SINGLE)

    internal val isLoading = MutableStateFlow(false)
    internal val selectedItem = MutableStateFlow<TicketSectionItem?>(null)
    internal val isCloseIcon = MutableStateFlow(false)

    var lastTicketId: String? = null
    var lastOrderNo: String? = null

    /**
     * Loading starts as soon as the ViewModel is built and is cancelled with viewModelScope when
     * the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            loadTicketDetail()
        }
    }

    /**
     * Null while no message is pending; TicketActionLambda variant 0 resets it.
     */
    val error = MutableStateFlow<DetailMessage?>(null)

    /**
     * A true enabled is logged as enable 0 and a false one as 1, alongside the ticket's name and
     * cd, which are both null before the load finishes.
     */
    fun trackRentaTixTap(enabled: Boolean) {
        val name = ticket.value?.name
        val params = mapOf(
            "title" to name,
            "ID" to ticket.value?.cd,
            "enable" to (if (enabled) 0 else 1)
        )

        AnalyticsTracker.logEvent("tap_ticket_detail_buy_later", params)
    }

    /**
     * Loads the ticket's detail into the state: its name and contents, and the purchase button as the server gives it.
     * A refused load leaves no ticket, so the purchase button stays disabled.
     */
    private suspend fun loadTicketDetail() {
        isLoading.value = true
        // ticketId must be numeric, since toInt throws NumberFormatException otherwise.
        val detail = ticketRepository.searchByCoordinates(ticketId.toInt(), null)
        ticketSource.value = detail
        // Example: a ticket whose purchaseButton is null gives a disabled button with empty text.
        uiState.update {
            it.copy(
                ticketData = detail,
                ticketPurchasesButtonEnable = detail?.purchaseButton?.enable == true,
                ticketPurchasesButtonText = detail?.purchaseButton?.text.orEmpty(),
            )
        }
        isLoading.value = false
    }

    /**
     * The purchase button: the conditions the ticket is sold under (its count sheet's button, cautions and notes) are
     * applied to it, then its count select sheet opens; a refused load shows the server's message instead.
     */
    fun onClickSelectNumberOfTicket() {
        // Does nothing until a ticket has been loaded.
        val current = ticketSource.value ?: return
        viewModelScope.launch {
            isLoading.value = true
            when (val result = ticketRepository.getBenefitInfo(current.cd)) {
                is SuccessResult -> {
                    val conditions = result.data
                    // The conditions are written onto the loaded ticket object itself, so
                    // ticketSource keeps the same reference and its derived flows do not emit
                    // again.
                    current.bottomSheetPurchaseButton = conditions.bottomSheetPurchaseButton
                    current.insurance = conditions.insurance
                    // A ticket sold with insurance is bought through its insurance contract
                    if (conditions.insurance != null) typeTicket.value = TicketTypePattern.TICKET_WITH_INSURANCE
                    current.additionalPurchase = conditions.additionalPurchase
                    current.incidentals = conditions.incidentals
                    current.paymentDetailMessage = conditions.paymentDetailMessage
                    current.prePurchaseNotes = conditions.prePurchaseNotes
                    uiState.update { it.copy(action = GoSelectNumberOfTicketPage(current)) }
                }
                is ErrorResult -> error.value = NormalMessage(result.message.orEmpty())
            }
            // Runs after either branch, so isLoading drops on success and on a refused load alike.
            isLoading.value = false
        }
    }

    /** The buy-later button: marks the ticket to buy later, or unmarks it, and logs the tap. */
    fun onClickRentaTix() {
        // The new state is the negation of what uiState holds now, and the tap is logged with that
        // new value before either flow is updated.
        val enabled = !uiState.value.isRentaTix
        trackRentaTixTap(enabled)
        isRentaTixEnabled.value = enabled
        uiState.update { it.copy(isRentaTix = enabled) }
    }

    /** The state's action was carried out. */
    fun clearAction() = uiState.update { it.copy(action = TicketDetailAction) }

}
