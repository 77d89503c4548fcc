/*
 * Shows a user notice either by navigating to a screen for its URL or by opening a common dialog
 * with an OK button. In each message helper a non-empty URL takes precedence, a non-empty message
 * is the fallback, and when both are null or empty nothing happens. Before reaching the dialog,
 * every line break in title and message is replaced by the two characters backslash and n, so
 * "a⏎b" becomes a\nb written out literally.
 */
package app.ui7

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.compose3.RouteLambda
import app.core2.eventSender
import app.core2.onDestinationReached
import app.core2.showCommonDialogForFragmentWithDefaults
import app.core2.showCommonDialogWithDefaults
import app.mapimage.newActionItem
import app.prefs.AppPrefs
import jp.co.toyota.myroute.R

/**
 * Passes destinationId to onDestinationReached together with RouteLambda(6).
 */
fun Fragment.showDialog(@IdRes destinationId: Int) {
    onDestinationReached(destinationId, RouteLambda(6))
}
/**
 * ユーザへのお知らせメッセージ表示時
 */
fun View.showViewMessage(messageUrl: String?, message: String?, title: String?, showTitle: Boolean) {
    when {
        messageUrl.isNullOrEmpty().not() -> {
            // The item built from 124, the URL and the title is navigated to through this view's
            // nav controller.
            val entity = newActionItem(
                    124, messageUrl, title, null
            )
            navController().navigate(entity)
        }
        message.isNullOrEmpty().not() -> {
            // With showTitle false the dialog gets an empty title; with it true, a null title
            // stays null.
            val titleStr = if (showTitle) title?.replace("\n", "\\n") else ""
            showCommonDialogWithDefaults(
                    title = titleStr,
                    message = message?.replace("\n", "\\n"),
                    positiveButton = context.getString(R.string.dialog_ok_button),
                    style = R.style.Theme_Myroute_Dialog_CommonAlert
            )
        }
    }
}

/**
 * Unlike the View variant, this one always passes the title and navigates through eventSender.
 */
fun Fragment.showFragmentMessage(messageUrl: String?, message: String?, title: String?) {
    when {
        messageUrl.isNullOrEmpty().not() -> {
            val entity =
                newActionItem(
                    124,
                    messageUrl,
                    title,
                    null,
                )
            eventSender().navigate(entity)
        }

        message.isNullOrEmpty().not() -> {
            showCommonDialogForFragmentWithDefaults(
                title = title?.replace("\n", "\\n"),
                message = message?.replace("\n", "\\n"),
                positiveButton = getString(R.string.dialog_ok_button),
                style = R.style.Theme_Myroute_Dialog_CommonAlert
            )
        }
    }
}

/**
 * ユーザへのお知らせメッセージ表示時(機内モード追加時)
 * @param messageUrl　URL
 * @param message　メッセージ
 * @param title　タイトル
 * @param showTitle　タイトル表示有無
 * @param callbackIfOffline 機内モードで呼び出される
 */
fun Fragment.showMessageUnlessOffline(
    messageUrl: String?,
    message: String?,
    title: String?,
    showTitle: Boolean,
    callbackIfOffline: () -> Unit
) {
    when {
        messageUrl.isNullOrEmpty().not() -> {
            // Offline mode only diverts the URL branch to callbackIfOffline; a message dialog is
            // shown whether offline or not.
            if (AppPrefs.isOffline()) {
                callbackIfOffline()
            } else {
                val entity = newActionItem(
                        124, messageUrl, title, null
                )
                eventSender().navigate(entity)
            }
        }
        message.isNullOrEmpty().not() -> {
            val titleStr = if (showTitle) title?.replace("\n", "\\n") else ""
            showCommonDialogForFragmentWithDefaults(
                    title = titleStr,
                    message = message?.replace("\n", "\\n"),
                    positiveButton = getString(R.string.dialog_ok_button),
                    style = R.style.Theme_Myroute_Dialog_CommonAlert
            )
        }
    }
}
