/*
 * Holds one immutable snapshot of the my page screen: display data, flags, campaign result, a
 * pending action, debug dialog fields and click handlers. Changes go through copy, which keeps
 * every handler and replaces only the named fields, as MyPageCallback does.
 */
package mypage

import app.action.MemoUiState

data class MyPageUiState(
    val displayName: String,
    val memoUiState: MemoUiState,
    val action: GoTarget?,
    val isNewNotice: Boolean,
    val isLoggedIn: Boolean,
    val isProduction: Boolean,
    val isDigitalPassportUser: Boolean,
    val campaignState: CampaignState,

    val onClickProfileSetting: () -> Unit,
    val onClickNotification: () -> Unit,

    val onClickReferFriend: () -> Unit,

    val onClickSpecialCoupon: () -> Unit,
    val onClickMemberRegisterButton: () -> Unit,
    val onClickRegistrationInfo: () -> Unit,
    val onClickPurchaseHistoryAndRefund: () -> Unit,
    val onClickPaymentInfo: () -> Unit,
    val onClickCyroTix: () -> Unit,
    val onClickMyTicket: () -> Unit,
    val onClickOutgoingSetting: () -> Unit,
    val onClickMyStation: () -> Unit,
    val onClickMySpot: () -> Unit,

    val onClickSaved: () -> Unit,
    val onClickBuyUseLater: () -> Unit,
    val onClickPushSetting: () -> Unit,
    val onClickJaltaVik: () -> Unit,

    val onSavedListClick: () -> Unit,
    val onClickCreateMemoButton: () -> Unit,
    val onClickProfileName: () -> Unit,

    val dialog: DebugDialogState,
    val visibleDebugActivatePassCodeDialog: Boolean,
    val passCode: String,
)
