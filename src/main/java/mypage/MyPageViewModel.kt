/*
 * Holds My page's UI state in one StateFlow and feeds profile, campaign and notice data into it.
 * Init starts coroutines that keep the display name and the new-notice flag in step with
 * repository flows, and it loads the campaign. Click handlers don't navigate themselves: they post
 * an action, often a GoToPage that wraps a NavController callback, for the screen to run. The
 * needsRefresh flag links buyGoodsRegistration to MyPageEventHandler, which navigates once on the
 * next Loading login event.
 */
package mypage

import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import app.auth.AccountTypeStore
import app.auth.NoticeRepository
import app.auth.ProductionFlavorConfig
import app.auth.ProfileRepository
import app.analytics2.KarteClient
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraph
import app.ui.compose.MultiActionFunction
import androidx.lifecycle.viewModelScope
import campaign.CampaignRepository
import featureflag.DigitalPassportFlagController
import jp.co.toyota.myroute.R
import app.action.MyPageMemoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.action.MemoUiState
import remoteconfig.RemoteConfigRepository
import app.resources.ResourceProvider
import app.ticket8.ConfidentialInfoManager
import app.ticket8.FlagHolder
import repository.MemoRepository
import app.ticket8.SessionKeys
import app.prefs.AppPrefs
import usecase.AvailableArea2

class MyPageViewModel(
    private val brileRexRepository: NoticeRepository,
    private val registrationInfoRepository: ProfileRepository,
    internal val campaignRepository: CampaignRepository,
    internal val memoRepository: MemoRepository,
    internal val isOfficialMemoUseCase: AvailableArea2,
    private val resourceProvider: ResourceProvider,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugRepository: FlagHolder,
    private val confidentialInfoRepository: ConfidentialInfoManager,
    private val karteClient: KarteClient,
    private val featureFlags: DigitalPassportFlagController,
    private val accountTypeRepository: AccountTypeStore,
    config: ProductionFlavorConfig,
) : ViewModel() {
    /**
     * The initial name, notice flag and login state are read synchronously from current values.
     * Init's collectors then replace the name and notice flag, and every click handler writes its
     * result here as the action.
     */
    internal val viewState = MutableStateFlow(
        MyPageUiState(
            displayName = registrationInfoRepository.profile.value?.displayName.orEmpty(),
            memoUiState = MemoUiState(onMemoClick = { onMemoClick(it as MyPageMemoModel) }, onReloadClick = ::fetchMemoList),
            action = null,
            isNewNotice = brileRexRepository.allReadFlow.value,
            isLoggedIn = AppPrefs.isLoggedIn(),
            isProduction = config.isGooglePlay,
            isDigitalPassportUser = false,
            campaignState = Banner(null),
            onClickProfileSetting = ::onClickProfileSetting,
            onClickNotification = ::onClickNotification,
            onClickReferFriend = ::onClickReferFriend,
            onClickSpecialCoupon = ::onClickSpecialCoupon,
            onClickMemberRegisterButton = ::onClickMemberRegisterButton,
            onClickRegistrationInfo = ::goRegistrationInfoPage,
            onClickPurchaseHistoryAndRefund = ::goPurchaseHistoryAndRefundPage,
            onClickPaymentInfo = ::goPaymentInfoPage,
            onClickCyroTix = ::goCyroTixPage,
            onClickMyTicket = ::onClickMyTicketPage,
            onClickOutgoingSetting = ::goOutgoingSettingPage,
            onClickMyStation = ::goMyStationPage,
            onClickMySpot = ::goMySpotPage,
            onClickSaved = ::onClickSaved,
            onClickBuyUseLater = ::onClickBuyUseLater,
            onClickPushSetting = ::goPushSettingPage,
            onClickJaltaVik = ::goJaltaVikPage,
            onSavedListClick = ::onSavedListClick,
            onClickCreateMemoButton = ::goToCreateMemo,
            onClickProfileName = ::showDebugActivatePassCodeDialog,
            dialog = DebugActivatePassCodeDialog(::closeDialog, ::updatePassCode, ::checkPassword),
            visibleDebugActivatePassCodeDialog = false,
            passCode = "",
        )
    )

    /**
     * Set only by buyGoodsRegistration and cleared only through resetNeedsRefresh.
     */
    private var needsRefresh = false
    val viewStateFlow = viewState.asStateFlow()

    val registrationInfoFlow = registrationInfoRepository.profile

    init {
        // Each launch is its own coroutine, so the collectors suspend separately and don't block
        // the campaign load or each other.
        viewModelScope.launch {
            // A null profile counts as a guest, so the name falls back to the formatted stored
            // user id.
            registrationInfoFlow.collect { registrationInfo ->
                val displayName = resolveDisplayName(registrationInfo != null)
                viewState.update { it.copy(displayName = displayName) }
            }
        }
        viewModelScope.launch(block = { CampaignLoadLambda(this@MyPageViewModel)() })
        viewModelScope.launch {
            brileRexRepository.allReadFlow.collect { isNewNotice ->
                viewState.update { it.copy(isNewNotice = isNewNotice) }
            }
        }
    }

    /**
     * Also wired as the memo section's reload callback in the initial state. Each call starts a
     * new coroutine without cancelling earlier ones, so repeated taps can overlap.
     */
    fun fetchMemoList() {
        viewModelScope.launch {
            MemoListLoadLambda(this@MyPageViewModel)()
        }
    }

    /**
     * Called by MyPageResultHandler after a profile change. It reads the profile's current value
     * instead of waiting for a new emission.
     */
    fun onProfileChanged() {
        viewModelScope.launch {
            val displayName = resolveDisplayName(registrationInfoFlow.value != null)
            viewState.update { it.copy(displayName = displayName) }
        }
    }

    /**
     * MyPageEventHandler reads this on a Loading login event and calls resetNeedsRefresh right
     * after it navigates.
     */
    fun getNeedsRefresh(): Boolean {
        return needsRefresh
    }

    fun resetNeedsRefresh() {
        needsRefresh = false
    }

    private fun onMemoClick(memo: MyPageMemoModel) {
    }

    private fun onClickProfileSetting() {
        MyPageAccountCallback(8, this)()
    }

    private fun onClickNotification() {
        // The handler kind picks the destination: 1 navigates to the BrileRex action and 0 to the
        // special coupon page, as MyPageNavigationHandler shows.
        viewState.update { it.copy(action = GoToPage(MyPageNavigationHandler(1))) }
    }

    private fun onClickReferFriend() {
        // Only a running campaign's code opens the referral page; otherwise nothing happens.
        val campaignCd = (viewState.value.campaignState as? Banner)?.code ?: return
        viewState.update { it.copy(action = GoReferFriendPageTarget(campaignCd.toInt())) }
    }

    private fun onClickSpecialCoupon() {
        viewState.update { it.copy(action = GoToPage(MyPageNavigationHandler(0))) }
    }

    private fun onClickMemberRegisterButton() {
        MyPageAccountCallback(3, this)()
    }

    private fun goRegistrationInfoPage() {
        MyPageAccountCallback(12, this)()
    }

    private fun goPurchaseHistoryAndRefundPage() {
    }

    private fun goPaymentInfoPage() {
    }

    private fun goCyroTixPage() {
        // The device change screen starts the ticket graph, as My tickets opens it.
        viewState.update {
            // The cast throws if nav_ticket is not a graph node in the current graph. The start
            // destination stays changed on that graph object for later navigations to nav_ticket.
            it.copy(action = GoToPage { nav ->
                (nav.graph.findNode(R.id.nav_ticket) as NavGraph).setStartDestination(R.id.cyroTixDeviceFragment)
                nav.navigate(R.id.nav_ticket)
            })
        }
    }

    private fun onClickMyTicketPage() {
    }

    private fun goOutgoingSettingPage() {
        viewState.update { it.copy(action = GoToPage { nav -> nav.navigate(R.id.outingSettingFragment) }) }
    }

    private fun goMyStationPage() {
    }

    private fun goMySpotPage() {
        viewState.update { it.copy(action = GoToPage { nav -> nav.navigate(R.id.myPageMySpot) }) }
    }

    private fun onClickSaved() {
        // Opens the collection on its LIST tab, with the bottom bar shown by default.
        viewState.update { it.copy(action = GoToPage { nav -> nav.navigate(ActionMyPageToMyCollectionFragment(SelectCollectionPagerTag.LIST)) }) }
    }

    private fun onClickBuyUseLater() {
        viewState.update { it.copy(action = GoToPage(MultiActionFunction(18))) }
    }

    private fun goPushSettingPage() {
        viewState.update { it.copy(action = GoToPage { nav -> nav.navigate(R.id.pushSetting) }) }
    }

    private fun goJaltaVikPage() {
        viewState.update { it.copy(action = GoToPage { nav -> nav.navigate(R.id.jaltaVikFragment) }) }
    }

    private fun onSavedListClick() {
    }

    private fun goToCreateMemo() {
    }

    /**
     * The sign-up entry's step (MyPageAccountCallback kind 3): posts the member registration and login screen as
     * the action that My page's content navigates to; the login it starts leaves a refresh pending.
     */
    internal fun buyGoodsRegistration() {
        // Set before the action is posted, so the Loading event from the login that follows finds
        // the flag already raised.
        needsRefresh = true
        viewState.update { it.copy(action = GoToMemberRegist) }
    }

    private fun showDebugActivatePassCodeDialog() {
    }

    private fun closeDialog() {
    }

    private fun updatePassCode(passCode: String) {
    }

    private fun checkPassword() {
    }

    /**
     * A registered user gets the display name, then the inquiry number, then an empty string. A
     * guest gets the stored user id, formatted into the guest display string.
     */
    private suspend fun resolveDisplayName(isRegistered: Boolean): String {
        val registrationInfo = registrationInfoFlow.value
        if (isRegistered) {
            return registrationInfo?.displayName ?: registrationInfo?.inquiryNumber ?: ""
        }
        // This suspending lookup is why the method is suspend and why its callers run it inside
        // viewModelScope coroutines.
        val storedUserId = confidentialInfoRepository.fetchWithTimeout(SessionKeys.userIdKey)
        // Keeps the last ten characters of the zero-padded id and swaps its two halves.
        val formatted = ("0000000000" + storedUserId).substring(storedUserId.length).let { padded ->
            val firstHalf = padded.substring(0, 5)
            val secondHalf = padded.substring(5)
            // For id "123" the padded text is "0000000000123" and substring(3) gives "0000000123".
            // Its halves "00000" and "00123" are swapped to "0012300000". A twelve-character id
            // "ABCDEFGHIJKL" keeps "CDEFGHIJKL" and becomes "HIJKLCDEFG".
            secondHalf + firstHalf
        }
        return resourceProvider.formatString(R.string.ma_setting_guest_display_name, formatted)
    }
}
