/*
 * Acts on the answer of the external-app confirm dialog. Given the pressed button, it opens the
 * link held in host from the fragment in payload and logs that opening under the source string in
 * owner. Only the positive button does anything, and the link's kind then picks the path. A web
 * link goes to WebPageOpener. Any other URI link is started as an ACTION_VIEW intent, with the
 * label as a fallback URI. A package link launches the app, or opens its label as a deep link when
 * the app has no launch activity.
 */
package app.editor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.banner.LinkInfo as NavigationButton
import app.banner.LinkKind as LinkType
import app.dialogs.AlertButton as ButtonResult
import app.ui8.EventLogger
import com.google.firebase.perf.metrics.h_2
import content.WebNavigationButton
import ext.WebPageOpener
import java.util.Objects

/**
 * ActionFunction's kind 28, moved out of that merged class as it stands: the external-app confirm dialog's result
 * (RouteDetailUtils.openExternalApp observes it). host is the link, payload the fragment, owner the link's title.
 */
class ExternalAppConfirmResult(
    val host: Any?,
    val payload: Any?,
    val owner: Any?,
) : (Any?) -> Unit {

    /**
     * The three constructor values and the argument are cast on every call, so a value of another
     * type throws ClassCastException here rather than at construction.
     */
    override fun invoke(p1: Any?) {
        val button = host as NavigationButton
        val fragment = payload as Fragment
        val linkSource = owner as String
        val dialogButtonClick = p1 as ButtonResult
        Objects.toString(dialogButtonClick)
        button.toString()
        h_2.i()
        if (dialogButtonClick == ButtonResult.Positive) {
            button.toString()
            h_2.D()
            when (button.getKind()) {
                LinkType.URI -> {
                    if (button is WebNavigationButton) {
                        val view = fragment.view
                        if (view != null) {
                            // A link with no page URI is opened with an empty URL, and nothing
                            // opens while the fragment has no view.
                            val url = button.pageUri?.toString() ?: ""
                            WebPageOpener.open(view, url, button.getLabel(), button.targetId, null, null, linkSource)
                        }
                    } else {
                        val uri = button.getUri()
                        if (uri != null) {
                            val url = button.getLabel()
                            uri.toString()
                            h_2.D()
                            // The service is logged only after startActivity returns, so a start
                            // that fails logs nothing.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                fragment.startActivity(intent)
                                EventLogger.logExternalService(linkSource, uri.toString())
                            } catch (e: ActivityNotFoundException) {
                                uri.toString()
                                h_2.G()
                                // When no activity takes the link's URI, the label is parsed as a
                                // URI and tried once more; if that also fails, the tap ends with
                                // nothing opened.
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    fragment.startActivity(intent)
                                    EventLogger.logExternalService(linkSource, url)
                                } catch (e2: ActivityNotFoundException) {
                                    uri.toString()
                                    h_2.G()
                                }
                            }
                        }
                    }
                }
                LinkType.PACKAGE_NAME -> {
                    val packageName = button.getPackageName()
                    if (packageName != null) {
                        val deepLink = button.getLabel()
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            val context = fragment.requireContext()
                            // This is null when the package is not installed or has no launcher
                            // entry, and the label is then opened as a deep link instead.
                            val resolveActivity = context.packageManager
                                .getLaunchIntentForPackage(packageName)?.component?.className
                            if (resolveActivity != null) {
                                intent.setClassName(packageName, resolveActivity)
                                EventLogger.logExternalService(linkSource, packageName)
                            } else {
                                // In both branches the log comes before startActivity, so an
                                // opening is logged even when no activity takes the intent.
                                EventLogger.logExternalService(linkSource, deepLink)
                                intent.data = Uri.parse(deepLink)
                            }
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            h_2.F()
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
