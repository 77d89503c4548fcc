package zallato.`fun`.myroute.feature.mypage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/**
 * My page's content, drawn from its view model's state: the title, the user's display name and, for a
 * logged-out user, the sign-up entry. The first commit's full screen (mypage.MyPageComposables.showContent) is
 * in compiled form over names that no file holds.
 */
@Composable
internal fun MyPageFragment.MyPageOutlets() {
    val state by viewModel.viewStateFlow.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_my_page))
        Text(state.displayName, Modifier.clickable(onClick = state.onClickProfileName))
        if (!state.isLoggedIn) {
            Text(stringResource(R.string.ma_setting_sign_up_title), Modifier.clickable(onClick = state.onClickMemberRegisterButton))
        }
    }
}
