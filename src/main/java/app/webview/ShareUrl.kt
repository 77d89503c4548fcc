package app.webview

/**
 * URLの共有を指示するイベント
 * @param url 共有する対象のURL
 */
data class ShareUrl(val url: String) : UrlAction
