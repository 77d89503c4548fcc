/*
 * Extension helpers for fragments, views and navigation: screen position of a view, showing and
 * hiding the soft keyboard, one-time saved-state results, actions gated on the current
 * destination, back handling, a camera-permission popup that leads to app settings, opening a PDF,
 * and the text after a last dot.
 */
package app.core2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationInfoFragment
import timber.log.Timber

fun View.getScreenPoint(): Point {
    val location = IntArray(2)
    // getLocationOnScreen fills index 0 with x and index 1 with y.
    this.getLocationOnScreen(location)
    return Point(location[0], location[1])
}

fun Fragment.showKeyboardDelayed(view: View) {
    val onKeyboardShown: () -> Unit = {}
    // The 50 ms delay posts the request to the view's message queue instead of running it at once.
    view.postDelayed({
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        onKeyboardShown()
    }, 50)
}

fun RegistrationInfoFragment.observeSavedStateValue(key: String, onChanged: (value: Any) -> Unit) {
    // With no current back stack entry, nothing is observed.
    val navBackStackEntry = findNavController().currentBackStackEntry ?: return

    navBackStackEntry.savedStateHandle.getLiveData<Any>(key)
        .observe(viewLifecycleOwner) {
            onChanged(it)
            // Removing the key after delivery means each stored value is handled once and is not
            // replayed when the observer becomes active again.
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
        }
}

/**
 * 指定された目的地に到達した場合のみ実行する
 */
fun Fragment.onDestinationReached(
    @IdRes destinationId: Int,
    action: (NavController) -> Any?
) {
    // Returning early keeps findNavController from being called on a fragment that is not
    // attached.
    if (!isAdded) return
    val navController = findNavController()
    val currentDestinationId = navController.currentDestination?.id
    // A null current destination never equals an Int id, so the action is skipped then.
    if (destinationId == currentDestinationId) {
        action(navController)
    }
}

fun NavController.onNavDestinationReached(
    @IdRes destinationId: Int,
    action: (NavController) -> Unit
) {
    val currentDestinationId = currentDestination?.id
    if (destinationId == currentDestinationId) {
        action.invoke(this)
    }
}

fun Fragment.hideKeyboard() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
}

/**
 * システムバックキーが押された場合の処理
 */
fun Fragment.addBackPressedCallback(callback: () -> Unit) {
    // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed; while it is
    // registered, it handles back presses in place of the default.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        callback.invoke()
    }
}

fun Fragment.requestCameraPermission(@IdRes destinationId: Int) {
    showImagePopupDialog(
        imageResId = 2131165793,
        title = getString(R.string.dialog_camera_permission_title),
        contents = getString(R.string.dialog_camera_permission_contents),
        actionButtonIconResId = R.drawable.ic_common_album,
        actionButton = getString(R.string.dialog_camera_permission_button),
        cancelButton = getString(R.string.dialog_function_induction_cancel_button),
        resultKey = "CAMERA_PERMISSION",
    )

    // When a result arrives under the same key the popup uses, this opens the system details
    // screen for this app so the user can grant the permission there.
    observeNavResult<Any?>(destinationId, "CAMERA_PERMISSION") {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
        )
    }
}

fun Fragment.openPdf(url: Uri, callback: () -> Unit) {
    if (!isAdded) return
    val intent = Intent(Intent.ACTION_VIEW)
    try {
        intent.setDataAndType(url, "application/pdf")
        requireActivity().startActivity(intent)
        // The callback runs only after startActivity returns; if no app can show a PDF, the
        // exception is logged and the callback is skipped.
        callback()
    } catch (e: ActivityNotFoundException) {
        Timber.e(e.toString())
    }
}

fun getSubstringAfterDot(input: String?): String? {
    if (input == null) {
        return null
    }

    // Uses the last dot, so "a.b.pdf" gives "pdf", "name." gives an empty string, and text without
    // a dot gives null.
    val dotIndex = input.lastIndexOf(".")
    if (dotIndex == -1) {
        return null
    }

    return input.substring(dotIndex + 1)
}
