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
import mypage.ActionMyPageToProfileSetting
import mypage.ActionMyPageToRegistrationInfo
import mypage.GoToMemberRegist
import mypage.GoToProfileEdit
import mypage.Profile
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber

/**
 * My page's content, drawn from its view model's state: the title, the user's display name, the profile setting and
 * registration info rows and, for a logged-out user, the sign-up entry. The first commit's full screen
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
    }
}
