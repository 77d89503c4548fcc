package zallato.`fun`.myroute.feature.mypage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import auth2.navigateToAuth
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import mypage.ActionMyPageToInviteFriend
import mypage.ActionMyPageToProfileSetting
import mypage.ActionMyPageToRegistrationInfo
import mypage.Banner
import mypage.GoReferFriendPageTarget
import mypage.GoToMemberRegist
import mypage.GoToPage
import mypage.GoToProfileEdit
import mypage.Profile
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber

/**
 * My page's content, drawn from its view model's state: the title, the user's display name, the profile setting and
 * registration info rows, for a logged-out user the sign-up entry, then the notices, the outing settings (logged in,
 * as MyPageMenuBuilder's section 2 has them), the buy-later and (logged in) ticket change rows, my spots, the push settings and the help and terms rows. The app's full screen
 * (mypage.MyPageComposables.showContent) is in compiled form over names that no file holds. A posted action is
 * navigated to once, then cleared.
 */
@Composable
internal fun MyPageFragment.MyPageOutlets() {
    val state by viewModel.viewStateFlow.collectAsState()
    val action = state.action
    LaunchedEffect(action) {
        when (action) {
            GoToMemberRegist -> navigateToAuth()
            is GoToPage -> action.navigate(findNavController())
            is GoReferFriendPageTarget -> findNavController().navigate(ActionMyPageToInviteFriend(action.campaignCd))
            is GoToProfileEdit -> findNavController().navigate(ActionMyPageToProfileSetting(action.displayName))
            is Profile -> findNavController().navigate(action.registrationInfo.let {
                ActionMyPageToRegistrationInfo(
                    it?.phoneNo?.let { phoneNo -> RealPhoneNumber("+" + it.isdCode, phoneNo) },
                    false,
                    RealPersonalName.from(it?.kanaFirstName, it?.kanaLastName),
                    it?.eMail?.let(::RealMailAddress),
                    it?.notificationEMailAddress,
                    it?.accountType ?: -1,
                )
            })
            else -> return@LaunchedEffect
        }
        viewModel.viewState.update { it.copy(action = null) }
    }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_my_page))
        Text(state.displayName, Modifier.clickable(onClick = state.onClickProfileName))
        Text(stringResource(R.string.setting_profile), Modifier.clickable(onClick = state.onClickProfileSetting))
        Text(stringResource(R.string.ma_setting_registration_info), Modifier.clickable(onClick = state.onClickRegistrationInfo))
        if (!state.isLoggedIn) {
            Text(stringResource(R.string.ma_setting_sign_up_title), Modifier.clickable(onClick = state.onClickMemberRegisterButton))
        }
        Text(stringResource(R.string.ma_setting_notice), Modifier.clickable(onClick = state.onClickNotification))
        if (state.isLoggedIn) {
            Text(stringResource(R.string.ma_outing_settings), Modifier.clickable(onClick = state.onClickOutgoingSetting))
        }
        // The ticket rows (MyPageMenuBuilder's section 3): the buy-later list, and logged in the ticket device change.
        Text(stringResource(R.string.ma_buy_use_later), Modifier.clickable(onClick = state.onClickBuyUseLater))
        if (state.isLoggedIn) {
            Text(stringResource(R.string.ma_using_ticket_change_use), Modifier.clickable(onClick = state.onClickCyroTix))
        }
        Text(stringResource(R.string.ma_common_my_spot), Modifier.clickable(onClick = state.onClickMySpot))
        Text(stringResource(R.string.ma_saved), Modifier.clickable(onClick = state.onClickSaved))
        // The friend referral is offered while a campaign runs (SettingsScreens' rule), the promotion code always.
        val campaign = state.campaignState
        Text(stringResource(R.string.ma_refer_friend), Modifier.clickable(enabled = campaign is Banner && campaign.code != null, onClick = state.onClickReferFriend))
        Text(stringResource(R.string.promotion_code), Modifier.clickable(onClick = state.onClickSpecialCoupon))
        Text(stringResource(R.string.ma_suggest_device_push_notice_setting), Modifier.clickable(onClick = state.onClickPushSetting))
        Text(stringResource(R.string.ma_help_terms_of_use_instructions), Modifier.clickable(onClick = state.onClickJaltaVik))
    }
}
