/*
 * Finds the NavController from the hosting Compose view at tap time, so no controller is passed
 * in; the row has 16 dp padding, and the title starts 16 dp after the icon.
 */
package app.account.notice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import jp.co.toyota.myroute.R

/** The notices screen's header: the back arrow, which leaves the screen, and the title. */
@Composable
fun BrileRexContent() {
    val view = LocalView.current
    Row(Modifier.padding(16.dp)) {
        // A null content description leaves the icon without an accessibility label;
        // popBackStack's Boolean result is ignored.
        Icon(painterResource(R.drawable.ic_common_back), null, Modifier.clickable { view.findNavController().popBackStack() })
        Text(stringResource(R.string.ma_setting_notice), Modifier.padding(start = 16.dp))
    }
}
