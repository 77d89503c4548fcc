/*
 * Draws the top bar of the push settings screen in Compose and ties its back arrow to the hosting
 * fragment's navigation controller.
 */
package zallato.`fun`.myroute.view.fragment.account.push

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import jp.co.toyota.myroute.R

/** The push settings' header: the back arrow, which leaves the screen, and the title. */
@Composable
fun PushSettingHeader(fragment: PushSettingFragment) {
    Row(Modifier.padding(16.dp)) {
        // The icon has no content description, and tapping it pops the fragment's navigation back
        // stack, which leaves the settings screen.
        Icon(painterResource(R.drawable.ic_common_back), null, Modifier.clickable { fragment.findNavController().popBackStack() })
        Text(stringResource(R.string.ma_suggest_device_push_notice_setting), Modifier.padding(start = 16.dp))
    }
}
