package app.di2

import android.webkit.WebView

/**
 * スタンプラリー画面の状態
 *
 * @property action 次にとる主なアクション
 * @property isLoading [WebView]ロード中か
 * @property isForwardActive [WebView]の進むの活性状態
 * @property isBackwardActive [WebView]の戻るの活性状態
 * @property url 現在表示中の[WebView]のURL文字列
 * @property deepLinkUrl deeplinkのURL
 * @property isStampRallyApplication スタンプラリー申込状態かどうか
 * @property dialog 表示するダイアログ
 * @property onForwardClick 進むボタンをタップした時の処理
 * @property onBackwardClick 戻るボタンをタップした時の処理
 * @property onAgreeAndApplyClick 同意して申し込む時の処理
 */
data class StampRallyUiState(
    val action: StampRallyAction,
    val isLoading: Boolean,
    val isForwardActive: Boolean,
    val isBackwardActive: Boolean,
    val url: String,
    val deepLinkUrl: String?,
    val isStampRallyApplication: Boolean,
    val dialog: StampRallyDialog,
    val onForwardClick: (WebView) -> Unit,
    val onBackwardClick: (WebView) -> Unit,
    val onAgreeAndApplyClick: () -> Unit,
)
