/*
 * Holds only a button's text label, which is required.
 */
package app.settlement

data class ButtonNoEnableControl(
    val text: String             // ボタンテキスト
)
