package mypage

import app.action.MyPageMemoModel as PageMemoModel

/**
 * Navigation to a memo card tapped in the memo list.
 *
 * [memo] is the tapped memo's display model.
 */
internal data class GoToMemo(val memo: PageMemoModel) : GoTarget
