/*
 * Action holding one notice model, printed by toString as GoToNotice.
 */
package app.goout.ui

import app.shared.NoticeUiModel

data class GoToNoticeAction(
    val notice: NoticeUiModel
): EmptyMarker {
    override fun toString(): String = "GoToNotice(notice=$notice)"
}
