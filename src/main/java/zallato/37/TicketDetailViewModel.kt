/*
 * Drives a ticket detail screen: on creation it loads the ticket for the id in the navigation
 * arguments, falling back to a ticket mapped from the passed section item, and publishes it into
 * several state flows plus one combined UI state. Loading derives the ticket type pattern and the
 * last campaign's state, then launches separate coroutines that build the price list and the
 * purchase-button state, so those can finish after loadTicket does. A number-selection tap
 * refetches purchase conditions and writes them onto the held ticket before opening a dialog.
 * Favorite state comes from three repository calls, each updating the favorite flow and the UI
 * state.
 */
package zallato.`37`

import analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import base.BaseViewModel
import benefit.PurchaseLimit
import benefit.TicketCampaign
import benefit.TicketCampaignState
import benefit.TicketConditionsData
import benefit.TicketPrice
import benefit.TicketPriceItem
import benefit.TicketResult
import contents.MainSpotScreenState
import contents.TermsArgs
import directions.NavActions
import helper.AppStateHelper
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.FavoriteRepository
import zallato.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import mapper.TicketMapper
import mapper.TimetableFilter
import results.FavoriteResult
import uistate.TicketDetailUiState
import user.UserRepository

/**
 * チケット詳細画面のViewModel
 *
 * 画面表示・ロジックを担当する。
 *
 */
class TicketDetailViewModel(
    // リポジトリ（チケット情報）
    private val ticketRepository: TicketRepository,
    // リポジトリ（ユーザー情報）
    userRepository: UserRepository,
    // SavedStateHandle(画面引数処理のため)
    savedStateHandle: SavedStateHandle,
    // リポジトリ（お気に入り）
    private val favoriteRepository: FavoriteRepository,
) : BaseViewModel() {

    // 画面引数(Jetpack Navigationの安全引数)
    private val args = TicketDetailArgs.fromSavedStateHandle(savedStateHandle)
    // 画面状態
    private val _uiState = MutableStateFlow(
        TicketDetailUiState(
            fromMyTicket = args.fromMyTicket,
            dialog = DialogState.Dismiss,
            onOptionSelect = ::onClickSelectNumberOfTicket,
            onRentaTixTap = ::onClickRentaTix
        )
    )
    /**
     * Writers go through _uiState.update, which applies copy to the latest state, so coroutines
     * changing different fields keep each other's changes.
     */
    val uiState: StateFlow<TicketDetailUiState> = _uiState.asStateFlow()
    var selectedOptionId: String? = null
    var pendingCode: String? = null
    /// お気に入り登録状態
    private val _favorite = MutableStateFlow(false)
    /**
     * Exposes the backing MutableStateFlow itself, so code outside this class can also set the
     * value.
     */
    val favoriteFlow: MutableStateFlow<Boolean> get() = _favorite
    /// お気に入り登録のエラー状態（未確定時は null）
    private val _favoriteError = MutableStateFlow<Boolean?>(null)
    /**
     * Null until loadFavoriteStatus finishes and again after clearFavoriteError; false after a
     * successful fetch, true after an error or a null result.
     */
    val favoriteError: MutableStateFlow<Boolean?> get() = _favoriteError
    /// チケット情報
    private val _ticket = MutableStateFlow<Ticket?>(null)
    /**
     * Holds the same Ticket object that applyTicketPrice and applyPurchaseConditions change in
     * place; those changes emit nothing new to collectors.
     */
    val ticket: StateFlow<Ticket?> = _ticket
    //// 先頭オプションの種別が1かどうか
    val optionKindOne: StateFlow<Boolean> = _ticket
        .map { ticket ->
            val option = ticket?.optionList?.firstOrNull()
            // False while no ticket is loaded, when the option list is null or empty, or when the
            // first option's kind is not 1; Eagerly keeps the value current from construction.
            option != null && option.kind == 1
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    //// チケットオプションテキスト（空の場合は null）
    val optionText: StateFlow<String?> = _ticket
        .map {
            // An empty first-option text becomes null, so collectors need only a null check.
            it?.optionList?.firstOrNull()?.text?.ifEmpty { null }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /// チケットID
    private val ticketId  = args.ticketId
    /// チケット名称
    val ticketNameFlow: Flow<String> = _ticket
        .mapNotNull { it?.name }
        .distinctUntilChanged()

    /**
     * Assigned in init; holds AppStateHelper.isLoggedIn() until observeLoggedIn emits.
     */
    val loggedIn: StateFlow<Boolean>


    /// キャンペーンの情報
    private val _campaignState = MutableStateFlow(TicketCampaignState.NONE)

    /// キャンペーンの情報
    val campaignStateValue: MutableStateFlow<TicketCampaignState> get() = _campaignState

    /**
     * Starts as TICKET_SINGLE until loadTicket derives the pattern; updatePriceList and
     * onClickSelectNumberOfTicket read its current value.
     */
    private val _ticketTypePattern = MutableStateFlow(TicketTypePattern.TICKET_SINGLE)
    val ticketTypePattern: MutableStateFlow<TicketTypePattern> get() = _ticketTypePattern
    private val _purchasable = MutableStateFlow(false)
    /**
     * Starts false and is only set to true, by updatePriceList; a later reload never turns it back
     * off.
     */
    val purchasable: MutableStateFlow<Boolean> get() = _purchasable
    private val _priceList = MutableStateFlow<List<TicketPriceItem>?>(null)
    /**
     * Null until the first price list is built; an empty list means it was built with no items.
     */
    val priceList: MutableStateFlow<List<TicketPriceItem>?> get() = _priceList
    private val _purchaseButtonEnabled = MutableStateFlow(false)
    val purchaseButtonEnabled: MutableStateFlow<Boolean> get() = _purchaseButtonEnabled

    //// ダイアログ状態
    private val _dialogState = MutableStateFlow<Triple<TermsArgs, String, String>?>(null)
    init {
        // ログイン状態
        loggedIn = userRepository.observeLoggedIn().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AppStateHelper.isLoggedIn()
        )

        // Runs after every property above is initialized, because its coroutine writes to those
        // flows.
        loadTicket()
    }

    /**
     * 価格リストを更新する
     */
    private fun updatePriceList(ticket: Ticket) =
        viewModelScope.launch {
            // Items are appended in a fixed order: timetable, then catalog, then coupon.
            val list = mutableListOf<TicketPriceItem>()

            // Depends on loadTicket having emitted this ticket's pattern before calling here.
            if (_ticketTypePattern.value.hasTimetable()) {
                list.addAll(TimetableFilter.timetableItems(ticket))
            }

            if (ticket.catalogList.isNotEmpty()) list.addAll(
                TimetableFilter.catalogItems(
                    ticket
                )
            )
            if (ticket.couponList.isNotEmpty()) list.addAll(
                TimetableFilter.couponItems(
                    ticket
                )
            )

            // Emitted even when empty, so collectors can tell a built list from the initial null.
            _priceList.emit(list)

            // Example: a TICKET_SINGLE ticket with one coupon gives a one-item list and sets
            // purchasable; the same list under TICKET_ANOTHER_FACILITY leaves it unchanged.
            if (list.isNotEmpty() &&
                _ticketTypePattern.value != TicketTypePattern.TICKET_ANOTHER_FACILITY
            ) {
                _purchasable.emit(true)
            }
        }

    /**
     * チケット情報を取得する
     */
    fun loadTicket(): Job =
        viewModelScope.launch {
            try {
                // Loading is shown before the network call and cleared on the success and
                // generic-error paths.
                setLoading(true)
                // チケット取得
                val o = ticketRepository.fetchTicketDetail(
                    ticketId.toInt(),
                    forPurchase = !args.isPurchased
                )
                // Both the response and its ticket may be null.
                var ticket: Ticket? = o?.ticket

                if (null == ticket) {
                    // Falls back to the section item passed in the arguments; stays null when that
                    // is absent too.
                    ticket = args.ticketSectionItem?.run { TicketMapper.toTicket(this) }
                }

                // Emitted even when null, and the UI state gets the same value.
                _ticket.emit(ticket)

                _uiState.update { state->
                    state.copy(ticket = ticket)
                }

                // With no ticket, pattern, campaign, prices and button are left as they were.
                if (ticket != null) {
                    val pattern = TicketTypePattern.from(ticket)
                    _ticketTypePattern.emit(pattern)
                    Logger.log(_ticketTypePattern.value.toString())

                    // 最後のキャンペーンの状態を取得する
                    ticket.campaigns.takeIf { it.isNotEmpty() }?.let { campaigns ->
                        val campaign: TicketCampaign = campaigns.last()
                        // Only the last campaign decides the state; an empty list keeps the
                        // previous value, NONE at first.
                        _campaignState.emit(TicketCampaignState.from(campaign))
                    }
                    Logger.log(_campaignState.value.toString())

                    // Both calls launch their own coroutines, so prices and button may update
                    // after the setLoading(false) below.
                    updatePriceList(ticket)
                    updatePurchaseButton(ticket)
                }
                setLoading(false)

            } catch (e: ActionRequiredApiException) {
                // Rethrown so it reaches the coroutine's exception handling; setLoading(false) is
                // not called on this path.
                throw e
            } catch (e: Exception) {
                // Any other exception is logged and swallowed, and loading is cleared.
                Logger.logError(e)
                setLoading(false)
            }
        }

    /**
     * 枚数選択ボタンを押下した時の処理
     *
     */
    private fun onClickSelectNumberOfTicket(ticket: Ticket) {
        viewModelScope.launch {
            // 「その他」：その他施設のチケット
            if (_ticketTypePattern.value == TicketTypePattern.TICKET_ANOTHER_FACILITY) {
                // Other-facility tickets open the selection dialog with the tapped ticket without
                // refetching conditions.
                _uiState.update { it.copy(dialog = DialogState.SelectNumber(ticket)) }
            } else {
                val ticketFetchResult = fetchTicket()
                when (ticketFetchResult) {
                    is TicketResult.Success -> {
                        // Conditions are written onto the ticket held in _ticket, not the tapped
                        // one; with no held ticket the result is null and no dialog opens.
                        applyPurchaseConditions(
                            ticketFetchResult.data
                        )?.let { updatedTicket ->
                            _uiState.update { it.copy(dialog = DialogState.SelectNumber(updatedTicket)) }
                        }
                    }

                    is TicketResult.Error -> {
                        _uiState.update { it.copy(dialog = DialogState.Error(ticketFetchResult.error)) }
                    }
                }

            }
        }
    }

    /**
     * お気に入り状態を取得して画面に反映する
     */
    fun checkFavorite() {
        viewModelScope.launch {
            var favorite = false
            val input = KeyInfoInput(
                MainSpotScreenState.TICKET.code,
                contentId = args.ticketId
            )
            // "== true" turns a null result into false.
            favorite = favoriteRepository.fetchFavorite(keyInfoInput = input) == true
            // Unlike checkCollection, this also sets the FavoriteUpdated dialog below.
            _favorite.emit(favorite)

            // 画面状態を更新する
            _uiState.update { state->
                state.copy(favorite = favorite, dialog = DialogState.FavoriteUpdated)
            }
        }
    }

    /**
     * 購入ボタンを更新する
     *
     */
    private fun updatePurchaseButton(ticket: Ticket) {
        viewModelScope.launch {
            // 外部サイト販売のチケットの場合
            if (ticket.externalSiteSalesInfo != null) {
                // An external sale without a URL leaves both enabled flags unchanged; only the
                // text is set.
                if (ticket.externalSiteSalesInfo?.url != null) {
                    _purchaseButtonEnabled.emit(true)
                    _uiState.update { it.copy(purchaseButtonEnabled = true) }
                }
            } else {
                // The flow and the UI state use different rules: with text present, enable false
                // and not purchased, the flow gets true but the UI state gets false.
                _purchaseButtonEnabled.emit(
                    ticket.purchaseButton.text.isNotEmpty() && !args.isPurchased
                )
                _uiState.update { it.copy(purchaseButtonEnabled = ticket.purchaseButton.enable) }
            }
            // Set in both branches, from purchaseButton even for external sales.
            _uiState.update { it.copy(purchaseButtonText = ticket.purchaseButton.text) }
        }
    }

    /// ===== ダイアログ関連処理 =====
    /**
     * ダイアログ状態をクリアする
     */
    fun clearDialogState(): Job =
        viewModelScope.launch {
            // Clears through the same mutable flow that ticketDialogFlow returns.
            ticketDialogFlow().emit(null)
        }

    /**
     * ダイアログ状態を取得するFlowを返す
     */
    fun ticketDialogFlow(): MutableStateFlow<Triple<TermsArgs, String, String>?> {
        // Returns the mutable backing flow, so callers can both observe and set the dialog's terms
        // data.
        return _dialogState
    }

    /**
     * コレクションからお気に入り状態を取得する
     */
    fun checkCollection() {
        viewModelScope.launch {
            var favorite = false
            val input = KeyInfoInput(
                MainSpotScreenState.TICKET.code,
                contentId = args.ticketId
            )
            // Requests only entries flagged "1" and checks the first returned content; no item
            // means not favorite.
            val item = favoriteRepository.fetchCollection(
                keyInfoInputs = listOf(input),
                favoriteFlg = "1"
            )?.myCollectionContentList?.firstOrNull()
            favorite = item?.favoriteFlg == "1"
            _favorite.emit(favorite)

            // 画面状態を更新する
            _uiState.update { state->
                state.copy(favorite = favorite)
            }
        }
    }

    /**
     * チケットの購入条件を取得する
     */
    private suspend fun fetchTicket(): TicketResult {
        return ticketRepository.fetchTicketResult(ticketId.toInt())
    }

    /**
     * ダイアログを閉じる
     */
    fun dismissDialog() {
        // Runs synchronously, with no coroutine.
        _uiState.update { it.copy(dialog = DialogState.Dismiss) }
    }

    /**
     * チケットに価格情報を設定する
     */
    fun applyTicketPrice(data: List<TicketPrice>): Ticket? {
        val value = _ticket.value
        // Changes the current ticket object in place; with no ticket nothing changes and null is
        // returned.
        value?.ticketPrice = data
        return value
    }

    /**
     * 購入条件をチケットに反映する
     */
    fun applyPurchaseConditions(conditionsData: TicketConditionsData): Ticket? {
        // No ticket loaded means nothing is applied and null is returned.
        val value = _ticket.value ?: return null
        value.bottomSheetPurchaseButton = conditionsData.bottomSheetPurchaseButton
        value.insurance = conditionsData.insurance
        value.additionalPurchase = conditionsData.additionalPurchase
        value.incidentals = conditionsData.incidentals
        value.paymentDetailMessage = conditionsData.paymentDetailMessage
        value.prePurchaseNotes = conditionsData.prePurchaseNotes
        // Limit counts and dialog texts are bundled in the order total, set, individual, title,
        // message.
        value.purchaseLimit = PurchaseLimit(
            conditionsData.totalLimitCount,
            conditionsData.setLimitCount,
            conditionsData.individualLimitCounts,
            conditionsData.dialogTitle,
            conditionsData.dialogMessage
        )
        return value
    }

    /**
     * お気に入り登録のエラー状態をクリアする
     */
    fun clearFavoriteError() {
        viewModelScope.launch {
            _favoriteError.emit(null)
        }
    }

    //// ユーザーアクション
    /**
     * 後で買うボタンを押下した時の動作
     */
    private fun onClickRentaTix() {
        val favorite = _uiState.value.favorite
        // Reads the UI state's flag: not favorite calls loadFavoriteStatus, favorite calls
        // checkFavorite, which also shows FavoriteUpdated.
        if (!favorite) {
            loadFavoriteStatus()
        } else {
            checkFavorite()
        }
        // Passes the negated flag: a UI favorite of true gives isFavorite false and logs "enable"
        // as 1.
        logRentaTixTap(!favorite)
    }

    /**
     * 後で買うログを送信する
     */
    private fun logRentaTixTap(isFavorite: Boolean) {
        // Both values come from the same ticket, one for its name and one for its cd; each logs
        // null when no ticket is loaded.
        val labelTitle = ticket.value
        val ID = ticket.value
        AnalyticsLogger.logEvent(
            "tap_ticket_detail_buy_later",
            mapOf(
                "title" to labelTitle?.name,
                "ID" to ID?.cd,
                "enable" to if (isFavorite) 0 else 1
            )
        )
    }

    /**
     * お気に入りの情報を取得する
     */
    fun loadFavoriteStatus() {
        viewModelScope.launch {
            val input = KeyInfoInput(
                MainSpotScreenState.TICKET.code,
                contentId = args.ticketId
            )
            val result =
                favoriteRepository.fetchFavoriteStatus(input)
            // A null result is handled as an error.
            when (result) {
                is FavoriteResult.Success -> {
                    _favorite.emit(result.isFavorite)
                    _uiState.update { state->
                        state.copy(favorite = result.isFavorite)
                    }
                    // Success clears the error flag to false, not to null.
                    _favoriteError.emit(false)
                }

                is FavoriteResult.Error, null -> _favoriteError.emit(true)
            }
        }
    }

    /**
     * 利用案内を開けるアクション
     */
    fun openUsageGuide(view: View) {
        // Uses the last option's guide URL and the service detail text; both are null until a
        // ticket is loaded.
        val url = ticket?.let { it.value?.optionList?.lastOrNull()?.usageGuideUrl }
        val replaceInfo = ticket?.let { it.value?.serviceDetail?.text }
        val n: NavDirections = NavActions.UsageGuide.create(
            url,
            replaceInfo
        )
        // Needs the view to sit inside a navigation host so a NavController can be found.
        Navigation.findNavController(view).navigate(n)
    }

}
