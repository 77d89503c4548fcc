package app.auth2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.goout.ui.NoticeBanner
import app.goout.ui.BrivoZoUiState
import app.ticket.domain.TicketType

// The home screen's notice section, moved as it stands out of NoticeScreenKt.kt (whose sample state is another version's).
/**
 * Shows the notice banner only when uiState.noticeModel.notice is non-null. With a null notice,
 * only the Column and its top padding remain.
 */
@Composable
fun BrivoZoNoticeSection(
    uiState: BrivoZoUiState,
    modifier: Modifier = Modifier,
) {
    // The 12dp top padding is on the Column itself, so it takes up space even when no banner is
    // drawn.
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 12.dp),
    ) {
        // Kept in a local so the click lambda calls noticeClicked on the same model whose notice
        // was read here.
        val noticeModel = uiState.noticeModel
        // A local val can be smart-cast after the null check below. A property read directly may
        // not allow that cast, and could return a different value between the check and the use.
        val notice = noticeModel.notice
        // お知らせがある場合のみバナーを表示する
        if (notice != null) {
            // isCampaign is true only for TicketType.CAMPAIGN. Every other type, MAINTENANCE
            // included, gets the non-campaign style. The 20dp side padding applies to the banner
            // alone, not to the Column.
            NoticeBanner(
                title = notice.title,
                isCampaign = notice.type == TicketType.CAMPAIGN,
                onClick = { noticeModel.noticeClicked(notice) },
                modifier = Modifier.padding(horizontal = 20.dp),
            )
            // Inside the if, so the 12dp gap under the banner exists only when a notice is shown.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
