/*
 * Carries a registered count and a limit flag, both nullable strings.
 */
package app.result

data class GroupCountInfo(
    val registeredCount: String?, //登録済の件数
    val limitReachedFlg: String? //グループ登録制限判定用フラグ
)
