/*
 * UrlAction variant holding an Android Intent rather than a URL string.
 */
package app.webview

import android.content.Intent

data class LaunchIntent(val intent: Intent) : UrlAction
