package zallato.`fun`.myroute.view.fragment.account.mobile

import ext.showCommonDialog
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope

/**
 * app.about.compose.ActionSuspendLambda's kind 2, moved out as it stands: shows the mobile authentication screen's
 * error dialog for each (title, message) pair it is handed. It stays outside the build:
 * MobileAuthenticationFragment (zallato/54) is outside the build, and no file holds the package ext
 * (showCommonDialog).
 */
class MobileAuthErrorDialogTask(private val target: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        val pair = value as Pair<String?, String?>?
        // A null pair shows nothing. Either title or message may be null on its own.
        if (pair != null) {
            val fragment = target as MobileAuthenticationFragment
            val title = pair.first?.replace("\n", "\\n")
            val message = pair.second?.replace("\n", "\\n")
            fragment.showCommonDialog(title, message, fragment.getString(R.string.dialog_ok_button))
        }
        return Unit
    }
}
