package zallato.`fun`.myroute.feature.profile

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
import profile.setting.ProfileSettingViewModel

/**
 * The profile setting screen's content, drawn from its view model's state: the title and the display name that My
 * page passed. This version's view model has no editing or saving members (app/ui8/DisplayNameScreens.kt draws
 * another version's editor over names that no file holds).
 */
@Composable
internal fun ProfileSettingScreen(viewModel: ProfileSettingViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.profile_title))
        Text(stringResource(R.string.ma_profile_display_name_title))
        Text(state.displayName)
    }
}
