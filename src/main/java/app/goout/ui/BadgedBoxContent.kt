/*
 * Draws the indicator for a box: a 16 dp alert icon when the alert flag is set, otherwise a count
 * badge, with both values fixed at construction and read on each composition.
 */
package app.goout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui3.ComponentContent
import app.ui8.primaryContainerArgb
import jp.co.toyota.myroute.R

class BadgedBoxContent(private val showAlert: Boolean, private val badgeCount: Int) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The alert wins over the count, so a nonzero badgeCount is not shown while showAlert is
        // true.
        if (showAlert) {
            Image(
                painter = painterResource(R.drawable.ic_alert_notification),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        } else {
            // A zero or negative count draws nothing at all, not an empty badge.
            if (badgeCount > 0) {
                Badge(
                    containerColor = primaryContainerArgb(
                        MaterialTheme.colorScheme
                    ),
                    content = {
                        ComponentContent(
                            content = badgeCount,
                            index = 3
                        )(this)
                    }
                )
            }
        }
    }
}
