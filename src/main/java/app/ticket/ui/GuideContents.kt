package app.ticket.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core2.UnlockGuideCard
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

/** The bike-share guide's pages (zallato/59/DocomoBikeGuidDialog): how to unlock a bike and how to lock it for a while. */
object GuideContents {
    val howToUnlock: @Composable () -> Unit = { AppTheme { UnlockGuideContent() } }
    val temporarilyPart: @Composable () -> Unit = { AppTheme { LockGuideContent() } }
}

/** The ticket screens' footers: the return guide's page. */
object TicketScreen {
    val ticketFooterLambda: @Composable () -> Unit = { AppTheme { ReturnGuideContent() } }
}

/** Unlocking: start using the ticket in the app, then the bike's lock opens. */
@Composable
private fun UnlockGuideContent() {
    Column {
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(R.string.guide_unlock_start, stringResource(R.string.my_ticket_docomo_bike_share_start_using_button_text)),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(20.dp))
        UnlockGuideCard(null, text = R.string.guide_unlock_opened)
    }
}

/** Parking for a while: lock the bike by hand, then resume using it (app/core2/LockGuideScreens.java's steps). */
@Composable
private fun LockGuideContent() {
    Column {
        Spacer(Modifier.height(40.dp))
        UnlockGuideCard(R.drawable.use_step4_1_app_1, text = R.string.manually_lock, note = R.string.locking_method)
        Spacer(Modifier.height(24.dp))
        UnlockGuideCard(R.drawable.use_step4_2_app_1, text = R.string.resume_use)
    }
}

/** Returning: lock the bike by hand at a port, at a square or a round terminal (app/core2/ReturnGuideScreens.java's steps). */
@Composable
private fun ReturnGuideContent() {
    Column {
        Spacer(Modifier.height(20.dp))
        Text(stringResource(R.string.manually_lock_bicycle), style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(20.dp))
        UnlockGuideCard(R.drawable.ic_docomo_guide_square_operation, title = R.string.square_operation_terminal, text = R.string.return_completed)
        Spacer(Modifier.height(25.dp))
        UnlockGuideCard(R.drawable.ic_docomo_guide_circle_operation, title = R.string.round_operation_terminal, text = R.string.return_by_ring_glows_blue)
        Spacer(Modifier.height(20.dp))
        Text(stringResource(R.string.return_bicycle), style = MaterialTheme.typography.bodyMedium)
    }
}
