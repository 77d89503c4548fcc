/*
 * Notice UI state: the notice, a clicked flag, click callback.
 */
package brivozo

import app.shared.NoticeUiModel

data class BrivoZoNoticeModel(
    val hasNoticeClicked: Boolean = false,
    val notice: NoticeUiModel? = null,
    val noticeClicked: (NoticeUiModel?) -> Unit = {}
)
