/*
 * Shows two kinds of prompts: a fixed confirmation before leaving for an external reservation app,
 * and an image popup whose text depends on whether the user is logged in. In the login popup,
 * guests get full contents, a warning and an action button, and showing it also sends an analytics
 * event. Logged-in users get only a title and a cancel label. The popup's answer comes back
 * asynchronously through a nav result keyed by the request code and a string key, and it is
 * observed right after the popup is shown.
 */
package app.content

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import app.map.support.FacilityDialogAction
import app.tracking.EventCodes
import app.ui8.observeNavResult
import app.core2.showImagePopupDialog
import animation.CommonHelpers
import java.util.Objects
import jp.co.toyota.myroute.R
import app.prefs.AppPrefs
import text.StringBuilderHelper
import app.perf.PerfLogger

object DialogHelper {
  /**
   * Wraps each handler in a DialogClickListener tagged 0 for the positive button and 1 for the
   * negative one. show() is called inside the builder block, so the dialog appears immediately and
   * no dialog handle is returned to the caller.
   */
  fun showReserveExternalDialog(
      context: Context, onPositiveClick: FacilityDialogAction, onNegativeClick: (DialogInterface, Int) -> Unit) {
    val builder = AlertDialog.Builder(context)
    with(builder) { setTitle(R.string.ma_about_reservations_and_usage)
      setMessage(R.string.ma_move_to_external_app)
      setPositiveButton(R.string.dialog_reserve_external_ok_button, DialogClickListener(0, onPositiveClick))
      setNegativeButton(R.string.dialog_reserve_external_cancel_button, DialogClickListener(1, onNegativeClick))
      show() }
  }

  fun showLoginInductionDialog(
      context: Context, fragment: Fragment, requestCode: Int, loginCallback: () -> Unit) {
    val title = context.getString(R.string.dialog_limit_function_induction_title)
    val contents: String?
    val warning: String?
    val positiveButtonTxt: String?
    val negativeButtonTxt: String
    // The logged-in branch leaves contents null and sets warning and the positive label to null.
    // Those two then reach the popup as empty strings through orEmpty, while contents is passed as
    // null.
    if (!AppPrefs.isLoggedIn()) {
      contents = context.getString(R.string.dialog_limit_guest_function_induction_contents)
      warning = context.getString(R.string.dialog_limit_guest_function_induction_warning_message)
      positiveButtonTxt = context.getString(
          R.string.dialog_limit_guest_function_induction_action_button)
      // The event carries the type code OB_032 and a fixed event name. It goes out through
      // sendEvent with the perf logger and an empty argument array, only on the guest path.
      val logEvent = StringBuilderHelper.buildFive("type", EventCodes.OB_032.value,
          "view_popup_member_registration_invitation", "eventName", "value")
      val perfLogger = PerfLogger.logger
      Objects.toString(logEvent)
      StringBuilderHelper.sendEvent(perfLogger, arrayOf<Any?>(),
          "view_popup_member_registration_invitation", logEvent)
      negativeButtonTxt = context.getString(R.string.dialog_function_induction_cancel_button)
    } else {
      contents = null
      warning = null
      positiveButtonTxt = null
      negativeButtonTxt = context.getString(R.string.dialog_limit_user_function_induction_cancel_button)
    }
    // The result key passed here must match the key observed below. If one changes without the
    // other, the observer never receives the answer and loginCallback cannot run.
    fragment.showImagePopupDialog(
        2131165793,
        title,
        contents,
        warning.orEmpty(),
        null,
        positiveButtonTxt.orEmpty(),
        negativeButtonTxt,
        "MY_COLLECTION_LIMIT_RESULT")
    // The sign-in runs only when the dialog answers false.
    fragment.observeNavResult(requestCode, "MY_COLLECTION_LIMIT_RESULT") { flag: Boolean -> if (!flag) loginCallback() }
  }

}
