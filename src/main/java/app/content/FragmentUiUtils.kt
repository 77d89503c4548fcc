/*
 * Fragment extensions that connect navigation results to login requests, and that show snackbars
 * and a message dialog. The two listen functions register observeNavResult handlers under the
 * given requestCode and fixed result keys. Each handler reads booleans from the returned bundle
 * and forwards them through getTypeIdentifierWithLoginRequest().postLoginRequest or a callback.
 * Each snackbar helper attaches to the activity's content view and anchors above the bottom
 * navigation view. It then logs the same message text through EventLogger, so the logged text
 * matches what was shown.
 */
package app.content

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.core2.findNavControllerOfEvent
import app.core2.showCommonDialogForFragmentWithDefaults
import app.events.SingleActionFunction
import app.ui.compose.MultiActionFunction
import app.ui8.EventLogger
import app.ui8.observeNavResult
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import savemessage.ChildUiEvent
import savemessage.MultipleSaveMessage
import savemessage.SingleSaveMessage

@Suppress("LongParameterList")
/**
 * ログインが必要な旨の結果と認証結果を監視します。
 *
 * @param[requestCode] RequestCode
 * @param[context] Context
 * @param[fragment] フラグメント
 * @param[loginCallback] ログインが必要な旨の結果を受けたときに渡す関数
 */
fun Fragment.listenForLimitAndLogin(requestCode: Int,context: Context,fragment: Fragment,loginCallback: () -> Unit) {
    observeNavResult(requestCode, "RESULT_KEY_LIMIT_AND_LOGIN_NEED") { bundle ->
        val limitEffectiveWhenLogin = bundle.getBoolean(BUNDLE_KEY_LIMIT_AND_LOGIN_NEED_LIMITE_EFFECTIVE)
        val startLocationRequestAfterAuth = bundle.getBoolean(BUNDLE_KEY_LIMIT_AND_LOGIN_NEED_LOCATION_REQUEST)
        // Bundle.getBoolean returns false for a missing key, so a result sent without these flags
        // posts the request with both set to false.
        getTypeIdentifierWithLoginRequest().postLoginRequest(limitEffectiveWhenLogin,requestCode,context,fragment,startLocationRequestAfterAuth,loginCallback)
    }
    observeNavResult(requestCode, "authResult") { bundle ->
        val isSuccess = bundle.getBoolean(BUNDLE_KEY_AUTH_IS_SUCCESS)
        if (isSuccess) {
            // Only a successful sign-in is acted on here, with the first flag forced to true. A
            // failed sign-in is dropped, unlike listenForLogin, which passes both outcomes to its
            // callback.
            getTypeIdentifierWithLoginRequest().postLoginRequest(true,requestCode)
        }
    }
}


/**
 * ログインが必要な旨の結果と認証結果を監視します。
 *
 * @param[requestCode] RequestCode
 * @param[loginCallback] 認証結果を受け取る関数
 */
fun Fragment.listenForLogin(requestCode: Int,loginCallback: (Boolean) -> Unit) {
    observeNavResult(requestCode, "RESULT_KEY_LOGIN_NEED") { bundle ->
        val limitEffectiveWhenLogin = bundle.getBoolean(BUNDLE_KEY_IS_LOGIN_CONTENT)
        // The login callback is not called for this result; it runs only from the authResult
        // handler below.
        getTypeIdentifierWithLoginRequest().postLoginRequest(limitEffectiveWhenLogin,requestCode)
    }
    observeNavResult(requestCode, "authResult") { bundle ->
        val isSuccess = bundle.getBoolean(BUNDLE_KEY_AUTH_IS_SUCCESS)
        loginCallback(isSuccess)
    }
}

fun Fragment.showGroupAddedSnackbar(groupName: String, groupId: String, viewEventName: AnalyticsEvent, screenName: String?) {
    // The group name fills the string's format argument, and the action navigates to that group's
    // notes by groupId.
    val message = getString(R.string.saved_list_item_add_group_snack_msg, groupName)
    // This is resolved once while the snackbar is built and captured by the action lambda, which
    // may run much later when the button is tapped.
    val navController = findNavControllerOfEvent()
    val bottomNavigation = requireActivity().findViewById<View>(R.id.bottomNavigationView)
    Snackbar.make(
        requireActivity().findViewById(android.R.id.content),
        message,
        Snackbar.LENGTH_LONG
    ).apply {
        setAnchorView(bottomNavigation)
        setAction(R.string.snack_button_common_text) {
            // The snackbar is dismissed before navigating so it does not stay over the next
            // screen.
            dismiss()
            val action = FragmentSavedListCreateGroupSuccessDirections.actionFragmentSavedListCreateGroupSuccessToFragmentSavedListGroupNotes(groupId = groupId, groupName = groupName)
            navController.navigate(action)
        }
        show()
    }
    EventLogger.logViewSnackbar(viewEventName, screenName, message)
}

@Suppress("detekt.AvoidFunctionOverloading")
fun Fragment.showAddToGroupSnackbar(
    addToGroupSnackBar: ChildUiEvent, viewEventName: AnalyticsEvent, screenName: String?,
    singleAction: SingleActionFunction = SingleActionFunction { _, _ -> },
    multipleAction: MultiActionFunction = MultiActionFunction { _, _ -> }) {
    // The text is produced by the event itself, given this fragment, and the same string is shown
    // and logged.
    val message = addToGroupSnackBar.getText(this)
    val navController = findNavControllerOfEvent()
    val bottomNavigation = requireActivity().findViewById<View>(R.id.bottomNavigationView)
    Snackbar.make(
        requireActivity().findViewById(android.R.id.content),
        message,
        Snackbar.LENGTH_LONG
    ).apply {
        setAnchorView(bottomNavigation)
        // Only SingleSaveMessage and MultipleSaveMessage get an action button, and any other
        // ChildUiEvent shows a plain snackbar. The single case passes just its group, while the
        // multiple case passes the whole message. Both default actions do nothing.
        if (addToGroupSnackBar is SingleSaveMessage) {
            val saveMessage = addToGroupSnackBar.group
            setAction(R.string.snack_button_common_text) {
                dismiss()
                singleAction.invoke(navController, saveMessage)
            }
        } else if (addToGroupSnackBar is MultipleSaveMessage) {
            setAction(R.string.snack_button_common_text) {
                dismiss()
                multipleAction.invoke(navController, addToGroupSnackBar)
            }
        }
        show()
    }
    EventLogger.logViewSnackbar(viewEventName, screenName, message)
}

fun Fragment.showItemDeletedSnackbar(size: Int, viewEventName: AnalyticsEvent, screenName: String?) {
    // The deleted count is passed as the string's format argument.
    val message = getString(R.string.snack_saved_list_delete_msg, size)
    Snackbar.make(
        requireActivity().findViewById(android.R.id.content),
        message,
        Snackbar.LENGTH_LONG
    ).apply {
        setAnchorView(requireActivity().findViewById<View>(R.id.bottomNavigationView))
        show()
    }
    EventLogger.logViewSnackbar(viewEventName, screenName, message)
}

fun Fragment.showMessageDialog(text: String?) {
    // Each real newline character is replaced by the two characters backslash and n before the
    // text is handed on, and a null text stays null. For example, a two-line text "a", newline,
    // "b" becomes the four characters a, backslash, n, b.
    showCommonDialogForFragmentWithDefaults(text = text?.replace("\n", "\\n"), positiveButtonText = getString(R.string.dialog_ok_button))
}
