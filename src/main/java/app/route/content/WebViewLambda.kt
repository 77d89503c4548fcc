/*
 * Turns one WebView into a one-argument function whose behaviour is picked by caseIndex: index 1
 * destroys the WebView on dispose, and every other index returns the WebView.
 */
package app.route.content

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope

// Function object shared by AndroidView factories (returning the WebView) and a DisposableEffect
class WebViewLambda(
  @JvmField val webView: WebView,
  @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      // Any argument other than a Context throws here.
      0 -> p1 as Context
      1 -> {
        p1 as DisposableEffectScope
        return p1.onDispose { webView.destroy() }
      }
      2 -> p1 as Context
      3 -> p1 as Context
      4 -> p1 as Context
      else -> p1 as Context
    }
    return webView
  }
}
