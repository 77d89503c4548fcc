/*
 * Draws a bordered banner row with the device-change notice's message on the left and an outlined
 * confirm button on the right. The button passes each click to a ClickDebouncer, which in turn
 * runs the data's device-change callback. The row remembers that debouncer for each data object,
 * so recompositions keep the same one.
 */
package app.ui8

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.compose5.ClickDebouncer
import app.ui3.StyledText
import app.ticket.nav.MyIxsaVanChangingInUseData
import designsystem.borderColor
import designsystem.primaryBodyDefault

@Composable
fun DeviceChangingInUseDialog(deviceChangingInUseData: MyIxsaVanChangingInUseData) {
    // The border and the background share the 12 dp corner so the fill stays inside the outline.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = borderColor(MaterialTheme.colorScheme),
                shape = RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(top = 3.dp, bottom = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 1 the message takes whatever width the button leaves in the row.
        StyledText(
            text = deviceChangingInUseData.cyroTixDeviceNotification.msg,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            style = primaryBodyDefault(MaterialTheme.typography)
        )
        // 連続タップを防ぐ
        val clickDebouncer = remember(deviceChangingInUseData) { ClickDebouncer {
            // Runs the callback of the data the debouncer was built with; the remember key renews
            // it when that data changes.
            deviceChangingInUseData.onClickDeviceChangingButton()
        } }
        // The 1 dp minimum size replaces the button's default minimum, so its small content
        // padding sets its size.
        OutlinedButton(
            onClick = clickDebouncer::handleClick,
            modifier = Modifier
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                .padding(start = 12.dp, end = 16.dp),
            border = BorderStroke(
                width = 1.dp,
                color = borderColor(MaterialTheme.colorScheme)
            ),
            contentPadding = PaddingValues(
                start = 10.dp,
                top = 6.dp,
                end = 6.dp,
                bottom = 6.dp
            )
        ) {
            StyledText(text = deviceChangingInUseData.cyroTixDeviceNotification.confirmButton)
        }
    }
}
