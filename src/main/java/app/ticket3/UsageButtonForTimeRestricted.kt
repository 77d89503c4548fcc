/*
 * Immutable value pair; as a data class it compares and copies by both fields.
 */
package app.ticket3

data class UsageButtonForTimeRestricted(
    // ボタンに表示する文字列
    val text: String,
    // ボタンが押せるかどうかのフラグ
    val enable: Boolean
)
