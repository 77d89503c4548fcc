package app.di2

/**
 * スタンプラリー完了画面への遷移を指示する
 *
 * @property encryptedUserId 暗号化されたユーザーID
 */
data class GoToCompletePage(val encryptedUserId: String) : StampRallyAction
